/*
 * Runs the creation steps every screen shares, leaving the layout id and the view setup to
 * subclasses.
 */
package com.lormerex.zz.logotb.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the screen's layout, binds its views and hands over to {@link #initViews()}.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The layout must be set before ButterKnife binds its views, and binding must finish
        // before initViews uses them.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }
}
