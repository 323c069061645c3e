/*
 * Robolectric tests drive LauncherActivity until it starts MainActivity, pointing RxHttp at a
 * MockWebServer whose queued answers decide whether ads are enabled. The static
 * AppSettings.adClosed flag and the static launcher field carry state between launchWith,
 * splashViews and the assertions. Each test therefore reads them right after its own launch.
 * runLauncher is the shared wait: it polls for the next started intent while letting real threads
 * and the main looper both advance.
 */
package com.lormerex.zz.logotb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lormerex.zz.logotb.activity.LauncherActivity;
import com.lormerex.zz.logotb.activity.MainActivity;
import com.lormerex.zz.logotb.ad.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import rxhttp.wrapper.param.RxHttp;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Runs the launcher until it opens the next screen, and returns that screen's intent. */
    static Intent runLauncher(ActivityController<LauncherActivity> launcher) throws InterruptedException {
        // At most 200 rounds. Each one sleeps 20 ms of real time so background work such as the
        // config request can finish, then moves the main looper 100 ms on. The wait gives up after
        // about 4 s real time and 20 s looper time.
        for (int i = 0; i < 200; i++) {
            // getNextStartedActivity consumes the intent it returns, so a caller sees it only
            // once.
            Intent next = shadowOf(launcher.get()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("the launcher opened no screen");
    }

    /**
     * Appends the non-empty text of every visible view, depth-first; a view that is not VISIBLE
     * hides its whole subtree.
     */
    static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The start: the launcher intent, no config server, then the main screen (README's start command prints it). */
    @Test
    public void startOpensMainScreen() throws Exception {
        // The package's own launch intent, so the launcher starts the way the home screen would
        // start it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup();
        Intent next = runLauncher(launcher);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs work the new screen posted before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        print(main.getWindow().getDecorView(), texts);
        System.out.println("showing " + main.getClass().getSimpleName() + ":" + texts);
    }

    /** Starts the launcher against a local config server giving these answers; returns the next screen's intent. */
    private static Intent launchWith(MockWebServer server, MockResponse... answers) throws Exception {
        // MockWebServer serves these in order, one per request, so a later answer is reached only
        // if that many requests are sent.
        for (MockResponse answer : answers) {
            server.enqueue(answer);
        }
        // Set before the launcher is built so that its config request goes to this server.
        RxHttp.setBaseUrl(server.url("/").toString());
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = runLauncher(launcher);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static ActivityController<LauncherActivity> launcher;

    private static int splashViews() {
        return ((FrameLayout) launcher.get().findViewById(R.id.splash_container)).getChildCount();
    }

    @Test
    public void adsOnShowsTheSplashThenTheMainScreen() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            launchWith(server, new MockResponse().setBody(
                    "{\"code\":200,\"obj\":{\"appName\":\"Logo\",\"status\":\"1\",\"vivo\":\"1\"}}"));
            // The launcher posts its package name as the form field key.
            assertEquals("key=com.lormerex.zz.logotb", server.takeRequest().getBody().readUtf8());
            assertFalse(AppSettings.adClosed);
            assertEquals(1, splashViews());
        }
        // Reset after the server closes so that tests run later in the same JVM start with ads
        // off.
        AppSettings.adClosed = true;
    }

    @Test
    public void statusOtherThanOneKeepsAdsOff() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            launchWith(server, new MockResponse().setBody("{\"code\":200,\"obj\":{\"appName\":\"Logo\",\"status\":\"0\"}}"));
            assertTrue(AppSettings.adClosed);
            assertEquals(0, splashViews());
        }
    }

    @Test
    public void failingServerIsTriedThreeTimesThenAdsStayOff() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            MockResponse error = new MockResponse().setResponseCode(500);
            launchWith(server, error, error, error,
                    new MockResponse().setBody("{\"code\":200,\"obj\":{\"appName\":\"Logo\",\"status\":\"1\"}}"));
            // Three failures end the retries: the queued success is never requested and ads stay
            // off.
            assertEquals(3, server.getRequestCount());
            assertTrue(AppSettings.adClosed);
        }
    }

    @Test
    public void broughtToFrontFinishesAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(Robolectric.buildActivity(LauncherActivity.class, intent).setup().get().isFinishing());
    }
}
