// Stand-in for Umeng share's UMImage (com.umeng.umsdk:share-core, not served here): a thumbnail,
// from a resource or a url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /**
     * Keeps nothing.
     */
    public UMImage(Context context, int drawableRes) {
    }

    public UMImage(Context context, String url) {
    }
}
