/*
 * Shows drawable resource ids in image cells and marks at most one as selected; subclasses change
 * how a cell is filled by overriding show.
 */
package com.lormerex.zz.logotb.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lormerex.zz.logotb.R;

import java.util.List;

/**
 * A list of image resources, one of which can be marked as chosen.
 */
public class ImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * -1 means nothing is selected, since adapter positions start at 0.
     */
    private int selectedPosition = -1;

    public ImageAdapter(List<Integer> imageRes) {
        super(R.layout.item_image, imageRes);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // All cells are redrawn so that the previously selected one loses its mark.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer res) {
        holder.itemView.setSelected(holder.getAdapterPosition() == selectedPosition);
        show(holder.getView(R.id.iv), res);
    }

    protected void show(ImageView view, int res) {
        view.setImageResource(res);
    }
}
