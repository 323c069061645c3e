/*
 * Static helpers shared by the Robolectric tests. open builds an activity through its full setup,
 * and clicks go through performClick. Every helper that changes the screen ends with idle, so
 * posted work has run before the caller checks results.
 */
package com.lormerex.zz.logotb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Opens screens as the app does and reads what they show. */
public final class Screens {

    /**
     * Advances the main looper by 200 ms so that posted work, and delayed work due within that
     * time, runs.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void clickItem(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // The item must already be laid out; otherwise findViewHolderForAdapterPosition returns
        // null and the test fails here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Checks that the activity opened the given screen with the given int extra, and returns that intent. */
    public static Intent assertOpened(Activity from, Class<?> to, String key, int value) {
        // Consumes the next started intent, so repeated calls check successive starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getIntExtra(key, -1));
        return next;
    }

    public static String title(View root) {
        return ((QMUITopBarLayout) root.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }
}
