/*
 * Process-wide sampler that turns transfer samples into a smoothed rate and a network quality
 * level with hysteresis. addSample drops tiny rates, feeds the rest to a moving average and
 * classifies the average through qualityOf. A level that differs from the committed one becomes a
 * candidate. The candidate is committed only after enough matching samples, and only when
 * outsideBand finds the average clear of the current band's margins; notifyListeners then reports
 * it. Quality starts as UNKNOWN.
 */
package com.ss.android.socialbase.downloader.network;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 用于统计当前网络状态
 */
public class BandwidthSampler {

    private final ExponentialMovingAverage average;
    /**
     * c is set while a candidate level awaits confirmation in addSample.
     */
    private volatile boolean c = false;
    private AtomicReference<NetworkQuality> candidate;
    /**
     * g counts samples during a confirmation and is reset to 1 after a reset or a commit.
     */
    private int g;
    private final AtomicReference<NetworkQuality> quality = new AtomicReference<>(NetworkQuality.UNKNOWN);

    private final ArrayList<Listener> listeners = new ArrayList<>();

    private BandwidthSampler() {
        average = new ExponentialMovingAverage(0.05);
    }

    public static BandwidthSampler getInstance() {
        // The holder class is initialized on the first call, so the single instance is created
        // lazily and only once under JVM class-initialization rules.
        return Holder.INSTANCE;
    }

    /**
     * Band edges are: below 0 UNKNOWN, 0 to under 150 POOR, 150 to under 550 MODERATE, 550 to
     * under 2000 GOOD, and 2000 or more EXCELLENT; for example, 400 is MODERATE.
     */
    private NetworkQuality qualityOf(double speedMbps) {
        if (speedMbps < 0) {
            return NetworkQuality.UNKNOWN;
        }
        if (speedMbps < 150) {
            return NetworkQuality.POOR;
        } else if (speedMbps < 550.0) {
            return NetworkQuality.MODERATE;
        } else if (speedMbps < 2000) {
            return NetworkQuality.GOOD;
        } else {
            return NetworkQuality.EXCELLENT;
        }
    }

    /**
     * For the committed level, the average must exceed the upper edge by more than 25% or fall
     * below 80% of the lower edge. For MODERATE, 150 to 550, only values above 687.5 or below 120
     * count, so 600 does not. UNKNOWN always counts as outside.
     */
    private boolean outsideBand() {
        if (average == null) return false;
        try {
            NetworkQuality currentLvl = quality.get();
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
            double value = average.getAverage();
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

    public interface Listener {
        void onQualityChanged(NetworkQuality level);
    }

    /**
     * The try wraps the whole loop, so an exception from one listener skips the listeners after
     * it.
     */
    private void notifyListeners() {
        try {
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                listeners.get(i).onQualityChanged(quality.get());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public synchronized void addSample(long bytes, long deltaTime) {
        // The rate is bytes times eight divided by deltaTime; for example, 100000 bytes over 2000
        // gives 400. Rates under 3 are ignored.
        double mbps = bytes * 1.0 / deltaTime * 8;
        if (deltaTime == 0 || mbps < 3d) {
            return;
        }
        try {
            average.addSample(mbps);
            // Probe current level
            NetworkQuality probed = getCurrentQuality();

            // While a candidate is pending, each sample counts toward it. A disagreeing probe
            // drops the candidate, and a later sample may start a new one. With g starting at 0,
            // the first candidate commits no earlier than its fifth following sample; later ones
            // start from 1 and need four.
            if (c) {
                // Validate probe
                g++;
                if (probed != candidate.get()) {
                    // Reset
                    c = false;
                    g = 1;
                }

                if (g >= 5 && outsideBand()) {
                    // Commit pending level
                    c = false;
                    g = 1;
                    quality.set(candidate.get());
                    notifyListeners();
                }
                return;
            }

            // Only a change of level opens a candidate; while the probe matches the committed
            // level, nothing happens.
            if (quality.get() != probed) {
                c = true;
                candidate = new AtomicReference<>(probed);
            }
        } catch (Throwable e) {
        }
    }

    public synchronized NetworkQuality getCurrentQuality() {
        if (average == null) return NetworkQuality.UNKNOWN;
        try {
            double current = average.getAverage();
            // 当前质量档
            return qualityOf(current);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return NetworkQuality.UNKNOWN;
    }

    private static class Holder {
        public static final BandwidthSampler INSTANCE = new BandwidthSampler();
    }
}
