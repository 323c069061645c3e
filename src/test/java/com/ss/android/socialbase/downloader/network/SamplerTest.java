package com.ss.android.socialbase.downloader.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SamplerTest {

    @Test
    public void samplesMoveTheLevelAndTinyOnesAreIgnored() {
        k_2 sampler = k_2.a();
        assertEquals(l.UNKNOWN, sampler.b());
        for (int i = 0; i < 6; i++) {
            sampler.a(125_000, 1_000);
        }
        assertEquals(l.GOOD, sampler.b());
        sampler.a(0, 1_000);
        sampler.a(300, 1_000);
        sampler.a(125_000, 0);
        assertEquals(l.GOOD, sampler.b());
        for (int i = 0; i < 200; i++) {
            sampler.a(10_000, 1_000);
        }
        assertEquals(l.POOR, sampler.b());
    }
}
