package com.ss.android.socialbase.downloader.network;

/**
 * Network quality levels.
 */
public enum l {
    UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT
}
