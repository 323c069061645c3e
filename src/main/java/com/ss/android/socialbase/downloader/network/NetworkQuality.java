package com.ss.android.socialbase.downloader.network;

/**
 * Network quality levels.
 */
public enum NetworkQuality {
    /**
     * UNKNOWN means there is no usable average yet. The rest rise with throughput.
     */
    UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT
}
