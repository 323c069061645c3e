package com.lormerex.zz.logotb.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lormerex.zz.logotb.App;
import com.lormerex.zz.logotb.R;

/**
 * Starts the ad SDK with this app's ad app id and hands out its manager.
 */
public class AdSdkManager {

    /**
     * Must run before get() is used to load ads. The app id comes from the string resources.
     */
    public static void init(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(App.getContext().getString(R.string.ad_app_id))
                .build();
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
