package com.lormerex.zz.logotb.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A saved logo, kept in the app's database.
 */
public class PictureModel extends LitePalSupport {
    /**
     * LitePal stores each field as a column of this model's table.
     */
    private String path;

    public void setPath(String path) {
        this.path = path;
    }
}
