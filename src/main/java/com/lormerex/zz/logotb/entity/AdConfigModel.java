/*
 * Holds the config server's reply as parsed: a numeric code and a string-to-string settings map.
 */
package com.lormerex.zz.logotb.entity;

import java.util.Map;

/**
 * The config server's answer: {"code":200,"obj":{"appName":…,"status":"1",…}}.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}
