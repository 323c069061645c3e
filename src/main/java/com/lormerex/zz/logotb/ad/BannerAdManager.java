/*
 * One shared instance loads a 600 by 90 banner for the activity last passed to setActivity and
 * puts it into the given container. The activity is held weakly, so the manager does not keep a
 * closed screen alive. setActivity must come before showBanner, which reads it at once. A load
 * error or an empty result leaves the container as it was.
 */
package com.lormerex.zz.logotb.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lormerex.zz.logotb.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Loads a banner through the ad SDK into a container; a closeable banner can be dismissed by the user.
 */
public class BannerAdManager {
    private static final BannerAdManager INSTANCE = new BannerAdManager();

    private WeakReference<Activity> activity;
    private boolean closeable = true;

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void showBanner(final FrameLayout container) {
        final Activity activity = this.activity.get();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(activity.getString(R.string.ad_banner_id))
                .setImageAcceptedSize(600, 90)
                .build();
        AdSdkManager.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // When closeable is on, the user's dislike choice empties the container. The flag
                // is read when a banner arrives, not when showBanner is called.
                if (closeable) {
                    ad.setDislikeCallback(activity, (position, value, enforce) -> container.removeAllViews());
                }
                // Clearing first leaves at most one banner in the container when showBanner runs
                // again.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
            }
        });
    }
}
