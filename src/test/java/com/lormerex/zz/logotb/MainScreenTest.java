/*
 * Robolectric tests open MainActivity with ads off before each test and click through its three
 * tab pages and the screens they start. They check each started intent's target and int extra
 * through Screens. page finds a page's view by fragment type, and tap sends a down and up pair 50
 * ms apart, which the double-tap check relies on. Tests that need ads on flip the static
 * AppSettings.adClosed only around the open call, then restore it.
 */
package com.lormerex.zz.logotb;

import static com.lormerex.zz.logotb.Screens.assertOpened;
import static com.lormerex.zz.logotb.Screens.click;
import static com.lormerex.zz.logotb.Screens.clickItem;
import static com.lormerex.zz.logotb.Screens.idle;
import static com.lormerex.zz.logotb.Screens.open;
import static com.lormerex.zz.logotb.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormerex.zz.logotb.activity.AboutActivity;
import com.lormerex.zz.logotb.activity.FeedbackActivity;
import com.lormerex.zz.logotb.activity.HbActivity;
import com.lormerex.zz.logotb.activity.MHbActivity;
import com.lormerex.zz.logotb.activity.MainActivity;
import com.lormerex.zz.logotb.activity.PrivacyActivity;
import com.lormerex.zz.logotb.activity.SuckActivity;
import com.lormerex.zz.logotb.ad.AppSettings;
import com.lormerex.zz.logotb.fragment.CanvasRatioFragment;
import com.lormerex.zz.logotb.fragment.SettingFragment;
import com.lormerex.zz.logotb.fragment.Tab1Fragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void openMainScreen() {
        // Set before open so that the screen builds without the ad banner; the flag is static and
        // shared by all tests.
        AppSettings.adClosed = true;
        main = open(MainActivity.class, null);
    }

    /**
     * Returns the view of the first fragment of that type; a page that is not created yet fails
     * the test.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static void tap(View view, long at) {
        // Touches (5, 5) in the view's own coordinates; both events share the down time, so they
        // form one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void tabsDrivePagerAndDoubleTapGoesToCanvas() {
        QMUITabSegment tabs = main.findViewById(R.id.tabSegment);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, tabs.getTabCount());
        assertEquals("素材", tabs.getTab(0).getText());
        assertEquals("画布", tabs.getTab(1).getText());
        assertEquals("我的", tabs.getTab(2).getText());
        assertEquals(3, pager.getAdapter().getCount());

        tabs.selectTab(2);
        idle();
        assertEquals(2, pager.getCurrentItem());
        // False means the pager does not handle a touch down itself, so the page follows the tab
        // selection.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));

        // Index 2 inside the segment's first child is the third tab's view, the one just selected.
        View selectedTab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(2);
        long now = SystemClock.uptimeMillis();
        // Two taps 150 ms apart on the already selected tab count as a double tap, which moves the
        // pager to the canvas page at index 1.
        tap(selectedTab, now);
        tap(selectedTab, now + 150);
        idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void bannerShowsOnlyWithAdsOn() {
        // With ads off from @Before, the banner container stays empty.
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.bannerContainer)).getChildCount());
        AppSettings.adClosed = false;
        MainActivity withAds = open(MainActivity.class, null);
        // Restored as soon as open has read the flag, so the later assertion and other tests see
        // ads off.
        AppSettings.adClosed = true;
        assertEquals(1, ((FrameLayout) withAds.findViewById(R.id.bannerContainer)).getChildCount());
    }

    @Test
    public void materialTabOpensStickersAndLogos() {
        View tab1 = page(Tab1Fragment.class);
        // Item 2 of the first list opens the sticker screen at position 2. The header image opens
        // it at 0, and item 4 of qiyelogoList opens the editor with pos and flag both set to 4.
        clickItem(tab1, R.id.uiList, 2);
        assertOpened(main, SuckActivity.class, "pos", 2);
        click(tab1, R.id.iv_show);
        assertOpened(main, SuckActivity.class, "pos", 0);
        clickItem(tab1, R.id.qiyelogoList, 4);
        assertEquals(4, assertOpened(main, HbActivity.class, "pos", 4).getIntExtra("flag", -1));
    }

    @Test
    public void canvasRatiosOpenTheEditor() {
        View canvas = page(CanvasRatioFragment.class);
        assertEquals("选择画布比例", title(canvas));
        click(canvas, R.id.ratio3);
        assertOpened(main, HbActivity.class, "type", 3);

        // MHbActivity is opened on its own; its hbType7 button passes type 7 to the editor.
        MHbActivity ratios = open(MHbActivity.class, null);
        click(ratios.getWindow().getDecorView(), R.id.hbType7);
        assertOpened(ratios, HbActivity.class, "type", 7);
    }

    @Test
    public void settingsOpenFeedbackAgreementAndPolicy() {
        View settings = page(SettingFragment.class);
        assertEquals("我的", title(settings));
        click(settings, R.id.feedback);
        // -1 is assertOpened's default, so this also holds when feedback is started with no type
        // extra.
        assertOpened(main, FeedbackActivity.class, "type", -1);

        click(settings, R.id.policy);
        // Feeds the captured intent back in to open the agreement screen; type 1 selects the
        // agreement text and type 0 the privacy policy.
        Activity agreement = open(PrivacyActivity.class, assertOpened(main, PrivacyActivity.class, "type", 1));
        assertEquals("用户协议", title(agreement.getWindow().getDecorView()));
        assertEquals(main.getString(R.string.user_agreement), ((TextView) agreement.findViewById(R.id.text)).getText().toString());

        click(settings, R.id.layoutPrivacy);
        Activity policy = open(PrivacyActivity.class, assertOpened(main, PrivacyActivity.class, "type", 0));
        assertEquals(main.getString(R.string.privacy_policy), ((TextView) policy.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void feedbackThanksAndCloses() {
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        assertEquals("给点意见", title(feedback.getWindow().getDecorView()));
        click(feedback.getWindow().getDecorView(), R.id.submit);
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        // Submitting thanks the user with a toast and finishes the screen.
        assertTrue(feedback.isFinishing());

        FeedbackActivity back = open(FeedbackActivity.class, null);
        click(back.getWindow().getDecorView(), R.id.qmui_topbar_item_left_back);
        assertTrue(back.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndCloses() {
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals("关于我们", title(about.getWindow().getDecorView()));
        assertEquals("V1.2", ((TextView) about.findViewById(R.id.version)).getText().toString());
        click(about.getWindow().getDecorView(), R.id.top_bar_right_image);
        assertTrue(about.isFinishing());
    }
}
