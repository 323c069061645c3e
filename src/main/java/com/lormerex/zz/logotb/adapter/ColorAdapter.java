package com.lormerex.zz.logotb.adapter;

import android.widget.ImageView;

import java.util.List;

/**
 * A list of colour resources, each shown as a swatch.
 */
public class ColorAdapter extends ImageAdapter {
    public ColorAdapter(List<Integer> colorRes) {
        super(colorRes);
    }

    /**
     * Sets the colour as the view's background instead of its image, so the resource can be a
     * plain colour.
     */
    @Override
    protected void show(ImageView view, int res) {
        view.setBackgroundResource(res);
    }
}
