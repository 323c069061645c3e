package com.lormerex.zz.logotb.entity;

/**
 * A picture on the device.
 */
public class MediaModel {
    /**
     * A file path, kept as the picker gives it.
     */
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
