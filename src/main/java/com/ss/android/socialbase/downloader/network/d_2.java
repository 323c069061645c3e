package com.ss.android.socialbase.downloader.network;

/**
 * Exponential moving average of bandwidth samples.
 */
public class d_2 {
    private final double decay;
    private double value = -1;

    public d_2(double decay) {
        this.decay = decay;
    }

    /** Adds one sample. */
    public void a(double sample) {
        value = value < 0 ? sample : value * (1 - decay) + sample * decay;
    }

    /** The average, negative before any sample. */
    public double a() {
        return value;
    }
}
