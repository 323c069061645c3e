/*
 * Home screen that builds a three-tab bottom bar over a non-swipeable pager of three fragments,
 * then shows ads when they are on. initViews runs setupTabs first, so the tabs exist before
 * setupPager binds the pager to the tab segment without adapter titles, and it runs setupAds last.
 * Views come through findCachedView, a map from id to view that fills as views are looked up.
 * AppSettings.adClosed decides whether the banner and the AdBaseActivity ad are shown.
 */
package com.lormerex.zz.logotb.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.ViewIds;
import com.lormerex.zz.logotb.ad.AdBaseActivity;
import com.lormerex.zz.logotb.ad.AppSettings;
import com.lormerex.zz.logotb.ad.BannerAdManager;
import com.lormerex.zz.logotb.adapter.MainPagerAdapter;
import com.lormerex.zz.logotb.base.BaseFragment;
import com.lormerex.zz.logotb.fragment.CanvasRatioFragment;
import com.lormerex.zz.logotb.fragment.SettingFragment;
import com.lormerex.zz.logotb.fragment.Tab1Fragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class MainActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The builder is shared across tabs: each call overwrites its icons and text, while the size,
     * colour and tinting settings made in setupTabs carry over to every tab.
     */
    private final QMUITab buildTab(QMUITabBuilder builder, int normalId, int selectId, String label) {
        builder.setNormalDrawable(ContextCompat.getDrawable(this, normalId));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, selectId));
        builder.setText(label);

        return builder.build(this);
    }

    private final void setupPager() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new Tab1Fragment());
        fragments.add(new CanvasRatioFragment());
        fragments.add(new SettingFragment());

        QMUIViewPager pager  = (QMUIViewPager)this.findCachedView(ViewIds.pager);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));

        // A limit equal to the fragment count, 3, keeps every page alive as tabs switch. The
        // segment is then bound with adapter titles off, so the tabs added in setupTabs stay.
        pager.setOffscreenPageLimit(fragments.size());

        ((QMUITabSegment) this.findCachedView(ViewIds.tabSegment)).setupWithViewPager((QMUIViewPager) this.findCachedView(ViewIds.pager), false);


        ((QMUITabSegment) this.findCachedView(ViewIds.tabSegment)).addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {

            @Override
            public void onTabSelected(int i) {
            }

            @Override
            public void onTabUnselected(int i) {
            }

            @Override
            public void onTabReselected(int i) {
            }

            // A double tap on any tab jumps to page 1, the canvas fragment, whichever tab was
            // tapped.
            @Override
            public void onDoubleTap(int i) {
                ((QMUIViewPager) MainActivity.this.findCachedView(ViewIds.pager)).setCurrentItem(1);
            }


        });

    }

    /**
     * Swiping is turned off, so only the tabs and the double-tap jump change pages; the three tabs
     * are added in the same order as fragments 0 to 2.
     */
    private final void setupTabs() {
        ((QMUIViewPager) this.findCachedView(ViewIds.pager)).setSwipeable(false);
        QMUITabBuilder builder = ((QMUITabSegment) this.findCachedView(ViewIds.tabSegment)).tabBuilder();

        builder.setSelectedIconScale(1.0F);
        // Text is 10 sp in both states, converted to pixels. Normal text is grey and selected text
        // is purple, and icons keep their own colours because dynamic tinting is off.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
        builder.setColor(Color.parseColor("#AAAAAA"), Color.parseColor("#AA6CDF"));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUIBasicTabSegment segment = (QMUITabSegment)this.findCachedView(ViewIds.tabSegment);
        segment.addTab(this.buildTab(builder, R.mipmap.tab1_nor, R.mipmap.tab1_sel, "素材"));
        ((QMUITabSegment)this.findCachedView(ViewIds.tabSegment)).addTab(this.buildTab(builder, R.mipmap.tab2_nor, R.mipmap.tab2_nor, "画布"));
        ((QMUITabSegment)this.findCachedView(ViewIds.tabSegment)).addTab(this.buildTab(builder, R.mipmap.tab3_nor, R.mipmap.tab3_sel, "我的"));

        ((QMUITabSegment)this.findCachedView(ViewIds.tabSegment)).notifyDataChanged();
    }

    private final void setupAds() {
        // With ads off, neither the banner nor the AdBaseActivity ad is shown.
        if (AppSettings.adClosed) {
            return;
        }

        BannerAdManager bannerAdManager = BannerAdManager.getInstance();
        bannerAdManager.setActivity(this);
        // The banner is hosted by this activity, marked not closeable, and placed in the
        // bannerContainer view.
        bannerAdManager.setCloseable(false);

        bannerAdManager.showBanner((FrameLayout) this.findCachedView(ViewIds.bannerContainer));

        showAd();
    }

    @Override
    protected void initViews() {
        // Sets fade animations for the transition into this screen.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setupTabs();
        setupPager();
        setupAds();
    }

    private HashMap viewCache;

    /**
     * Ids missing from the layout are stored as null and searched again on the next call.
     */
    public View findCachedView(int i) {

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(i);

        View findViewById;

        if (view != null) {
            return view;
        }

        findViewById = findViewById(i);

        this.viewCache.put(i, findViewById);

        return findViewById;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
