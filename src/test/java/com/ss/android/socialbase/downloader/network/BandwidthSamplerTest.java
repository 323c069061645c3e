/*
 * Feeds BandwidthSampler.getInstance() samples and checks its quality level. The level starts at
 * UNKNOWN and becomes GOOD after six samples of 125_000 over 1_000. A zero, a 300 or a
 * zero-duration sample does not move it. Two hundred samples at 10_000 over 1_000 drop it to POOR.
 */
package com.ss.android.socialbase.downloader.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BandwidthSamplerTest {

    @Test
    public void samplesMoveTheLevelAndTinyOnesAreIgnored() {
        BandwidthSampler sampler = BandwidthSampler.getInstance();
        assertEquals(NetworkQuality.UNKNOWN, sampler.getCurrentQuality());
        for (int i = 0; i < 6; i++) {
            sampler.addSample(125_000, 1_000);
        }
        assertEquals(NetworkQuality.GOOD, sampler.getCurrentQuality());
        sampler.addSample(0, 1_000);
        sampler.addSample(300, 1_000);
        sampler.addSample(125_000, 0);
        assertEquals(NetworkQuality.GOOD, sampler.getCurrentQuality());
        for (int i = 0; i < 200; i++) {
            sampler.addSample(10_000, 1_000);
        }
        assertEquals(NetworkQuality.POOR, sampler.getCurrentQuality());
    }
}
