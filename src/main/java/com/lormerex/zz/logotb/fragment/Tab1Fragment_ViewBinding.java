/*
 * Fills Tab1Fragment's three bound fields from the root view and throws if any id is missing or of
 * the wrong type. unbind nulls all three, so the fragment keeps no view references after teardown,
 * and none of those fields may be used again until the fragment is bound again.
 */
package com.lormerex.zz.logotb.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormerex.zz.logotb.R;

public class Tab1Fragment_ViewBinding implements Unbinder {
    private Tab1Fragment target;

    public Tab1Fragment_ViewBinding(Tab1Fragment target, View source) {
        this.target = target;
        target.uiList = Utils.findRequiredViewAsType(source, R.id.uiList, "field 'uiList'", RecyclerView.class);
        target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
        target.qiyelogoList = Utils.findRequiredViewAsType(source, R.id.qiyelogoList, "field 'qiyelogoList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        target.uiList = null;
        target.iv_show = null;
        target.qiyelogoList = null;
    }
}
