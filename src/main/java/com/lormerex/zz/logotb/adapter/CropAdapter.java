/*
 * Lists the crop icons, each labelled with its ratio.
 */
package com.lormerex.zz.logotb.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lormerex.zz.logotb.R;

import java.util.List;

public class CropAdapter extends ImageAdapter {
    /** The crop ratios, in the order of the icons. */
    private static final String[] RATIOS = {"1:1", "4:3", "3:4", "16:9"};

    public CropAdapter(List<Integer> iconRes) {
        super(iconRes);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer res) {
        super.convert(holder, res);
        // The cell's position picks the label, so position 3 reads 16:9. The icon list must not
        // hold more than four entries.
        holder.setText(R.id.tv, RATIOS[holder.getAdapterPosition()]);
    }
}
