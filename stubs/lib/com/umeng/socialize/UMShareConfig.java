// Stand-in for Umeng share's UMShareConfig (com.umeng.umsdk:share-core, not served here).
package com.umeng.socialize;

public class UMShareConfig {

    /** Whether each user info request authorises again; the stand-in always answers at once. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
