/*
 * Activity that takes all its behaviour from WXCallbackActivity and adds nothing.
 */
package com.galrovex.ai.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity:WXCallbackActivity() {
}
