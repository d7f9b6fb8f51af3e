/*
 * Empty view model supplying MineFragment's BaseViewModel type argument.
 */
package com.galrovex.ai.ui.mine

import com.example.base.viewmodel.BaseViewModel

class MineViewModel : BaseViewModel() {


}
