/*
 * Empty view model that gives MainFragment its BaseViewModel type argument.
 */
package com.galrovex.ai.ui.main

import com.example.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

}
