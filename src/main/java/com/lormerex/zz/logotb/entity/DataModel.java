package com.lormerex.zz.logotb.entity;

/**
 * An item shown with its image and name.
 */
public class DataModel {
    /**
     * An item's image resource and its name, both fixed at creation.
     */
    private final int imageRes;
    private final String name;

    public DataModel(int imageRes, String name) {
        this.imageRes = imageRes;
        this.name = name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getName() {
        return name;
    }
}
