/*
 * Empty view model that only supplies the type RelatedFragment needs.
 */
package com.galrovex.ai.ui.mine.setting.related

import com.example.base.viewmodel.BaseViewModel

class RelatedViewModel : BaseViewModel(){

}
