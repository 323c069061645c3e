package com.ss.android.socialbase.downloader.network;

/**
 * Exponential moving average of bandwidth samples.
 */
public class ExponentialMovingAverage {
    private final double decay;
    private double value = -1;

    public ExponentialMovingAverage(double decay) {
        this.decay = decay;
    }

    /** Adds one sample. */
    public void addSample(double sample) {
        // The first sample is taken as is, because the value starts at -1. With decay 0.05, an
        // average of 100 and a sample of 200 give 105.
        value = value < 0 ? sample : value * (1 - decay) + sample * decay;
    }

    /** The average, negative before any sample. */
    public double getAverage() {
        return value;
    }
}
