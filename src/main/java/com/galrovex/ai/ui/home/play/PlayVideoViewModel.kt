/*
 * An empty view model that supplies PlayVideoFragment's required type argument.
 */
package com.galrovex.ai.ui.home.play

import com.example.base.viewmodel.BaseViewModel

class PlayVideoViewModel : BaseViewModel()
