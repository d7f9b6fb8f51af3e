// Stand-in for Umeng share's UMShareAPI (com.umeng.umsdk:share-core, not served here). No WeChat
// service is reached: isInstall asks the PackageManager, and sign-in answers with one identity
// kept for this device, so the same device signs in as the same WeChat user.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Ignores the platform and checks only for WeChat, whereas Umeng's isInstall checks the client
     * of the platform given.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isWeChatInstalled(activity);
    }

    static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Drops the config, unlike Umeng, which applies it to later calls.
     */
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences prefs = activity.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("id", id).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", "o" + id);
        data.put("unionid", "u" + id);
        data.put("name", "WeChat " + id.substring(0, 6));
        data.put("iconurl", "");
        data.put("gender", "");
        data.put("province", "");
        data.put("city", "");
        data.put("accesstoken", "t" + id);
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }
}
