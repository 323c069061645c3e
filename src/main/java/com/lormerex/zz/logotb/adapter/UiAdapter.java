/*
 * Fills each item_data cell from a DataModel: the image goes into iv and the name into tv.
 */
package com.lormerex.zz.logotb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.entity.DataModel;

import java.util.List;

/**
 * Items shown with their image and name.
 */
public class UiAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public UiAdapter(List<DataModel> data) {
        super(R.layout.item_data, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // Each bind sets both views, so a recycled cell never keeps the previous item's picture or
        // name.
        holder.setImageResource(R.id.iv, item.getImageRes());
        holder.setText(R.id.tv, item.getName());
    }
}
