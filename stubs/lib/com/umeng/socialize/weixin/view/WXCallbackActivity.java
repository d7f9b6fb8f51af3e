// Stand-in for Umeng share's WXCallbackActivity (com.umeng.umsdk:share-wx, not served here): the
// WeChat entry activity, which has nothing to handle here and finishes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
