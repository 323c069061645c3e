package com.lormerex.zz.logotb;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.g_2;
import com.lormerex.zz.logotb.preset.AppInitializer;

import f.b.a.j_2;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        e.q.a.l(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        j_2.i(true);
        g_2.d(this);
        AppInitializer.init(this);
        LitePal.initialize(this);
    }
}
