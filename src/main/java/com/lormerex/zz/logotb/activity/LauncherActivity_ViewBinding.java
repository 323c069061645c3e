package com.lormerex.zz.logotb.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.c;

import com.lormerex.zz.logotb.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = c.c(source
                , R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }
}
