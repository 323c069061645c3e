/*
 * Butter Knife binding that assigns LauncherActivity's splash container from the root view; the
 * lookup is required, so a missing or differently typed view fails at bind time.
 */
package com.lormerex.zz.logotb.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormerex.zz.logotb.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source
                , R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing is released here.
    }
}
