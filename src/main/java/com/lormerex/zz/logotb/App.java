/*
 * Application subclass that installs MultiDex, keeps a static reference to itself and initializes
 * the permission, swipe-back, app-preset and LitePal libraries when the process starts.
 */
package com.lormerex.zz.logotb;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.lormerex.zz.logotb.preset.AppInitializer;

import com.hjq.permissions.XXPermissions;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes from secondary dex files load before any
        // library is initialized.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XXPermissions.setScopedStorage(true);
        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);
        LitePal.initialize(this);
    }
}
