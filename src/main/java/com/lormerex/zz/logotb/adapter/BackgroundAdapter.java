/*
 * Shows image resources exactly as ImageAdapter does, adding nothing of its own.
 */
package com.lormerex.zz.logotb.adapter;

import java.util.List;

public class BackgroundAdapter extends ImageAdapter {
    public BackgroundAdapter(List<Integer> imageRes) {
        super(imageRes);
    }
}
