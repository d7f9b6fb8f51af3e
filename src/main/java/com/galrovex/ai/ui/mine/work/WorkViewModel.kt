/*
 * Empty view model that supplies WorkFragment's type argument and holds no state.
 */
package com.galrovex.ai.ui.mine.work

import com.example.base.viewmodel.BaseViewModel

class WorkViewModel : BaseViewModel() {

}
