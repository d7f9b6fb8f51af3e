/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.galrovex.ai.ui.image

import com.example.base.viewmodel.BaseViewModel

class ImageViewModel : BaseViewModel() {

}
