// Stand-in for Umeng share's ShareAction (com.umeng.umsdk:share-core, not served here). Nothing is
// sent: share() reports an error when WeChat is not installed, else success (or a cancel when the
// test says the user backs out in WeChat), and keeps the link shared last.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    /** Test side: the user backs out of the next share in WeChat (cleared once used). */
    public static boolean cancelNext;
    /** Test side: the link of the last share WeChat received. */
    public static UMWeb lastShared;

    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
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
        // Without a callback nothing happens here, while Umeng shares anyway.
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (!UMShareAPI.isWeChatInstalled(activity)) {
            listener.onError(platform, new IllegalStateException("WeChat is not installed"));
        } else if (cancelNext) {
            cancelNext = false;
            listener.onCancel(platform);
        } else {
            lastShared = media;
            listener.onResult(platform);
        }
    }
}
