package com.lormerex.zz.logotb.preset;

import android.app.Application;

import com.lormerex.zz.logotb.R;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up at start what the app's other parts need: the HTTP layer's server address.
 */
public class AppInitializer {
    public static void init(Application app) {
        // Relative request URLs resolve against this address, so this must run before the first
        // request.
        RxHttp.setBaseUrl(app.getString(R.string.config_server_url));
    }
}
