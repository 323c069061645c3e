// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: it reaches no network
// and answers every load with a blank placeholder ad view.
// The splash shows a blank view and its time runs out after three seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class TTSplashAd {
    private final View view;

    TTSplashAd(Context context) {
        view = new View(context);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /**
     * Empty in this stub, while the SDK reports a download ad's progress to this listener.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        listener.onAdShow(view, getInteractionType());
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, 3000);
    }
}
