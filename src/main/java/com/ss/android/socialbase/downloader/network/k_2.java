package com.ss.android.socialbase.downloader.network;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 用于统计当前网络状态
 */
public class k_2 {

    private static final String a_4 = "k";
    private final d_2 b;
    private volatile boolean c = false;
    private AtomicReference<l> e;
    private int g;
    private final AtomicReference<l> d = new AtomicReference<l>(l.UNKNOWN);

    private final ArrayList<b> f = new ArrayList<>();

    private k_2() {
        b = new d_2(0.05);
    }

    public static k_2 a() {
        return a.a;
    }

    private l a(double speedMbps) {
        if (speedMbps < 0) {
            return l.UNKNOWN;
        }
        if (speedMbps < 150) {
            return l.POOR;
        } else if (speedMbps < 550.0) {
            return l.MODERATE;
        } else if (speedMbps < 2000) {
            return l.GOOD;
        } else {
            return l.EXCELLENT;
        }
    }

    private boolean c() {
        if (b == null) return false;
        try {
            l currentLvl = d.get();
            double inf = 150;
            double sup = 550;
            switch (currentLvl) {
                case POOR:
                    inf = 0;
                    sup = 150;
                    break;
                case MODERATE:
                    sup = 550;
                    inf = 150;
                    break;
                case GOOD:
                    sup = 2000;
                    inf = 550;
                    break;
                case EXCELLENT:
                    inf = 2000;
                    sup = Float.MAX_VALUE;
                    break;
                case UNKNOWN:
                default:
                    return true;
            }
            double value = b.a();
            if (value > sup) {
                if (value > sup * 1.25d) return true;
                return false;
            }
            if (value < inf * 0.8d) return true;
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public interface b {
        void a(l level);
    }

    private void d() {
        try {
            int count = f.size();
            for (int i = 0; i < count; i++) {
                f.get(i).a(d.get());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public synchronized void a(long bytes, long deltaTime) {
        double mbps = bytes * 1.0 / deltaTime * 8;
        if (deltaTime == 0 || mbps < 3d) {
            return;
        }
        try {
            b.a(mbps);
            // Probe current level
            l probed = b();

            if (c) {
                // Validate probe
                g++;
                if (probed != e.get()) {
                    // Reset
                    c = false;
                    g = 1;
                }

                if (g >= 5 && c()) {
                    // Commit pending level
                    c = false;
                    g = 1;
                    d.set(e.get());
                    d();
                }
                return;
            }

            if (d.get() != probed) {
                c = true;
                e = new AtomicReference<>(probed);
            }
        } catch (Throwable e) {
        }
    }

    public synchronized l b() {
        if (b == null) return l.UNKNOWN;
        try {
            double current = b.a();
            // 当前质量档
            l level = a(current);
            return level;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return l.UNKNOWN;
    }

    private static class a {
        public static final k_2 a = new k_2();
    }
}
