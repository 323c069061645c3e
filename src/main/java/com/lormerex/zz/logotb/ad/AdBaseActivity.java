/*
 * Gives screens a way to show a full-screen interstitial and a banner from the ad SDK, each
 * skipped while AppSettings.adClosed is set. onSaveClick runs savePicture, which subclasses
 * override, either at once or after the interstitial. loadInterstitial runs its callback on a load
 * error, on an empty result, when the screen is finishing, or when the shown ad is dismissed.
 */
package com.lormerex.zz.logotb.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.base.BaseActivity;

import java.util.List;

/**
 * A screen that shows interstitial and banner ads while ads are on.
 */
public abstract class AdBaseActivity extends BaseActivity {

    public void showAd() {
        if (!AppSettings.adClosed) {
            loadInterstitial(() -> {
            });
        }
    }

    public void showBanner(FrameLayout container) {
        if (AppSettings.adClosed) {
            return;
        }
        // BannerAdManager is one shared object that reads the activity it was last given, so this
        // screen must be set before showBanner is called.
        BannerAdManager.getInstance().setActivity(this);
        BannerAdManager.getInstance().showBanner(container);
    }

    /** Saves the picture, after the interstitial when ads are on; an ad that fails does not stop the save. */
    public void onSaveClick() {
        if (AppSettings.adClosed) {
            savePicture();
        } else {
            loadInterstitial(this::savePicture);
        }
    }

    protected void savePicture() {
    }

    private void loadInterstitial(final Runnable afterAd) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getString(R.string.ad_interstitial_id))
                .setImageAcceptedSize(600, 600)
                .build();
        AdSdkManager.get().createAdNative(this).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                afterAd.run();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Routing these cases through onError means the callback still runs, so a save is
                // not lost when no ad can be shown.
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    onError(0, "no ad");
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // These counters are static, so every screen adds to the same totals for
                        // this run.
                        AppSettings.adClickCount++;
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AppSettings.adShowCount++;
                    }

                    @Override
                    public void onAdDismiss() {
                        afterAd.run();
                    }
                });
                ad.showInteractionExpressAd(AdBaseActivity.this);
            }
        });
    }
}
