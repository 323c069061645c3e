// Stand-in for QMUI's arch module (com.qmuiteam.qmui.arch, not served): no screen swipes back, so init has nothing to track.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
