/*
 * Adds nothing to BaseViewModel; it only gives the image browser its own ViewModel type.
 */
package com.galrovex.ai.ui.mine.work.image.browser

import com.example.base.viewmodel.BaseViewModel

class ImageBrowserViewModel : BaseViewModel()
