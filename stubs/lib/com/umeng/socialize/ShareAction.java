// Stand-in for Umeng share's ShareAction (com.umeng.umsdk:share-core, not served here). Nothing is
// sent: share() reports success when WeChat is installed, else an error.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (UMShareAPI.isWeChatInstalled(activity)) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, new IllegalStateException("WeChat is not installed"));
        }
    }
}
