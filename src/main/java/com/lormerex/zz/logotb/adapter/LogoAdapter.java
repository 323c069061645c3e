/*
 * Shows DataModel items exactly as UiAdapter does, with image and name.
 */
package com.lormerex.zz.logotb.adapter;

import com.lormerex.zz.logotb.entity.DataModel;

import java.util.List;

public class LogoAdapter extends UiAdapter {
    public LogoAdapter(List<DataModel> data) {
        super(data);
    }
}
