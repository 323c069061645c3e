package com.lormerex.zz.logotb.ad;

import com.lormerex.zz.logotb.App;
import com.lormerex.zz.logotb.R;

/**
 * Ad switches and counters for this run, and the store values from the config server.
 */
public class AppSettings {
    /** Ads stay off until the config server turns them on. */
    public static boolean adClosed = true;
    /**
     * Counters for this process only. They start at zero on every launch and are never stored.
     */
    public static int adShowCount;
    public static int adClickCount;

    /**
     * Store values from the config server. The class has setters for them but no getters.
     */
    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static String getSplashCodeId() {
        return App.getContext().getString(R.string.ad_splash_id);
    }
}
