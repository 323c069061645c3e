package com.lormerex.zz.logotb.adapter;

import java.util.List;

public class CropAdapter extends ImageAdapter {
    public CropAdapter(List<Integer> iconRes) {
        super(iconRes);
    }
}
