// Stand-in for TalkingData's TCAgent: its SDK is a jar served by no registry, so the page and init
// calls the app makes do nothing here.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static void init(Context context) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
