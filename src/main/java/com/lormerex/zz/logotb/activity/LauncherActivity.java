/*
 * Splash screen that decides at startup whether ads run, then either shows an opening ad or moves
 * on to MainActivity. initViews resets the ad counters and calls fetchConfig, which turns ads off,
 * asks the server for config, turns ads back on only for a matching reply, and retries failed
 * requests. Either way, scheduleInit waits a second and runs initAds, which starts Umeng and the
 * ad SDK and then calls loadSplashAd. The ads-off, SDK-failure, load-error, timeout, skip and
 * time-over paths all end in startMainActivity. The static AppSettings.adClosed flag carries the
 * outcome on to later screens.
 */
package com.lormerex.zz.logotb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.ad.AdSdkManager;
import com.lormerex.zz.logotb.ad.AppSettings;
import com.lormerex.zz.logotb.base.BaseActivity;
import com.lormerex.zz.logotb.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    private TTAdNative adNative;
    /**
     * Created with the activity on the main thread, so posted work runs there; onDestroy clears it
     * so a pending initAds never runs on a destroyed screen.
     */
    private final Handler handler = new Handler();

    private void startMainActivity() {
        // Finishing takes the launcher off the back stack, and the finish override below drops the
        // exit animation.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void initUmeng() {
        // Analytics start with the channel name from the string resources, and page collection is
        // set to automatic.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAds() {
        // fetchConfig sets this flag and only a matching server reply clears it, and a failed SDK
        // init sets it again; when it is set, Umeng is not initialized and no ad code runs.
        if (AppSettings.adClosed) {
            startMainActivity();
            return;
        }

        initUmeng();

        Log.i("广告TAG", "开始初始化");
        // If the ad SDK reports it is already initialized, the splash ad loads at once; otherwise
        // the init callbacks decide.
        if (TTAdSdk.isInitSuccess()) {
            Log.i("广告TAG", "初始化成功1");
            loadSplashAd();
        } else {
            AdSdkManager.init(new TTAdSdk.InitCallback() {
                @Override
                public void fail(int i, String s) {
                    Log.i("广告TAG", "初始化失败");
                    // Marking ads closed here also stops MainActivity.setupAds from showing a
                    // banner.
                    AppSettings.adClosed = true;
                    startMainActivity();
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    loadSplashAd();
                }
            });
        }
    }

    private void loadSplashAd() {
        adNative = AdSdkManager.get().createAdNative(LauncherActivity.this);

        // Requests a 1080 by 1920 image for the splash code id held in AppSettings.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppSettings.getSplashCodeId())
                .setImageAcceptedSize(1080, 1920)
                .build();

        // The trailing 3000 is the load timeout in milliseconds; if no ad arrives by then,
        // onTimeout sends the user on.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("广告TAG", String.valueOf(s));
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(final TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");

                if (ad == null) {
                    return;
                }

                View view = ad.getSplashView();

                // The ad view is attached only while the activity is not finishing and the
                // container is bound; otherwise the user moves on without it.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // Clearing first keeps exactly one ad view in the container.
                    mSplashContainer.removeAllViews();

                    mSplashContainer.addView(view);

                    mSplashContainer.setVisibility(View.VISIBLE);

                    // With adClosed set, the ad stays visible but neither the container nor the
                    // view takes clicks.
                    if (AppSettings.adClosed) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }

                } else {
                    startMainActivity();
                }

                // Only skip and time-over move on to MainActivity; clicks and impressions are just
                // logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        startMainActivity();
                    }
                });

                // A download listener is attached only for download-type ads, and its callbacks do
                // no work beyond setting a local flag.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean active = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!active) {
                                active = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }
        }, 3000);
    }

    /**
     * Counts request attempts. Starting at 1, the first two errors raise it to 3, so the third
     * failure stops retrying and calls scheduleInit, which makes three requests at most.
     */
    private int retryCount = 1;

    private void fetchConfig() {
        // Ads start off for each attempt and are turned back on only by a matching reply below, so
        // a failed or rejected config leaves them off.
        AppSettings.adClosed = true;

        // Posts a form to the config endpoint, keyed by the app's package name.
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "com.lormerex.zz.logotb");

        // RxLife delivers results on the main thread, tied to this activity's lifecycle, so the
        // callbacks can touch views and AppSettings.
        request
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(AdConfigModel result) {
                        // Ads turn on only when the code is 200, obj has an appName and status is
                        // "1". A reply with status "0", for example, stores no names and leaves
                        // ads off.
                        if (result.getCode() == 200) {
                            Map<String, String> obj = result.getObj();
                            if (obj != null && obj.containsKey("appName")) {
                                String status = obj.get("status");

                                if ("1".equals(status)) {
                                    AppSettings.setAppName(obj.get("appName"));
                                    AppSettings.setHuawei(obj.get("huawei"));
                                    AppSettings.setVivo(obj.get("vivo"));
                                    AppSettings.setXiaomi(obj.get("xiaomi"));
                                    AppSettings.setOppo(obj.get("oppo"));

                                    AppSettings.adClosed = false;
                                }
                            }
                        }

                        // Runs after every reply, whether or not ads were enabled.
                        scheduleInit();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Each retry calls fetchConfig again, which resets adClosed to true before
                        // the new request.
                        if (retryCount > 2) {
                            scheduleInit();
                        } else {
                            retryCount++;
                            fetchConfig();
                        }
                    }
                });
    }

    private void scheduleInit() {
        // Waits one second before initAds; onDestroy drops the pending run.
        handler.postDelayed(this::initAds, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {

        // When the launcher is brought to the front of an existing task, it closes at once instead
        // of running the startup flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // The per-session ad counters in AppSettings restart at zero on each fresh launch.
        AppSettings.adShowCount = 0;
        AppSettings.adClickCount = 0;

        fetchConfig();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations make every finish of the launcher, including the hand-off to
        // MainActivity, happen without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so the no-title and
        // fullscreen flags come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks cancels a pending initAds, and the splash view is then detached
        // from the container.
        handler.removeCallbacksAndMessages(null);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        super.onDestroy();
    }
}
