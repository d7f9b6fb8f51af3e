/*
 * Adds nothing to BaseViewModel; it types PlayVideoFragment's view model.
 */
package com.galrovex.ai.ui.mine.work.play

import com.example.base.viewmodel.BaseViewModel

class PlayVideoViewModel : BaseViewModel() {

}
