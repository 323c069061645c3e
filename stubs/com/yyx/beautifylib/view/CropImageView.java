// Stand-in for BeautifyLib's CropImageView (not served): only its crop ratios, which the app's canvas applies.
package com.yyx.beautifylib.view;

public class CropImageView {
    public enum CropMode {
        RATIO_1_1, RATIO_4_3, RATIO_3_4, RATIO_16_9
    }
}
