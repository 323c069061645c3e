/*
 * Binds SettingFragment's views to the fragment. The constructor fetches the top bar and gives the
 * feedback, policy and privacy views debounced listeners that all call viewClick. unbind clears
 * only the top bar field. Each lookup throws if its id is missing from source or has the wrong
 * type.
 */
package com.lormerex.zz.logotb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lormerex.zz.logotb.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    /**
     * The quoted descriptions appear only in the exception message of a failed lookup.
     */
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
        // double tap starts only one activity.
        Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.viewClick(v);
                    }
                });
        Utils.findRequiredView(source, R.id.policy, "method 'viewClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.viewClick(v);
                    }
                });
        Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.viewClick(v);
                    }
                });
    }

    @Override
    public void unbind() {
        // The click listeners stay on the views; only the fragment's field reference is dropped.
        target.topBar = null;
    }
}
