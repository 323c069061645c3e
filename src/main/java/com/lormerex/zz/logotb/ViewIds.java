/*
 * Gathers the view ids that the screens pass to findViewById into one class. Each constant holds
 * the value of the R.id field of the same name, so ViewIds.topbar finds the same view as
 * R.id.topbar. Nothing here is computed or changes at run time, so each screen's lookups stay in
 * one place.
 */
package com.lormerex.zz.logotb;

/**
 * The view ids that the screens look up, under the names they use.
 */
public final class ViewIds {
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int biv_picture_edit = R.id.biv_picture_edit;
    public static final int cb_picture_edit1 = R.id.cb_picture_edit1;
    public static final int cb_picture_edit2 = R.id.cb_picture_edit2;
    public static final int cb_picture_edit3 = R.id.cb_picture_edit3;
    public static final int cb_picture_edit4 = R.id.cb_picture_edit4;
    public static final int cropClose = R.id.cropClose;
    public static final int cropDone = R.id.cropDone;
    public static final int empty_view = R.id.empty_view;
    public static final int fl_container = R.id.fl_container;
    public static final int fl_picture_edit = R.id.fl_picture_edit;
    /**
     * hbType1 to hbType7 are separate ids, as are ratio1 to ratio7 below, and nothing in this
     * class ties one to another. Each maps only to its own R.id field.
     */
    public static final int hbType1 = R.id.hbType1;
    public static final int hbType2 = R.id.hbType2;
    public static final int hbType3 = R.id.hbType3;
    public static final int hbType4 = R.id.hbType4;
    public static final int hbType5 = R.id.hbType5;
    public static final int hbType6 = R.id.hbType6;
    public static final int hbType7 = R.id.hbType7;
    public static final int pager = R.id.pager;
    public static final int qib_color = R.id.qib_color;
    public static final int qib_pics = R.id.qib_pics;
    public static final int ratio1 = R.id.ratio1;
    public static final int ratio2 = R.id.ratio2;
    public static final int ratio3 = R.id.ratio3;
    public static final int ratio4 = R.id.ratio4;
    public static final int ratio5 = R.id.ratio5;
    public static final int ratio6 = R.id.ratio6;
    public static final int ratio7 = R.id.ratio7;
    public static final int rlall = R.id.rlall;
    public static final int rv = R.id.rv;
    public static final int submit = R.id.submit;
    public static final int tabSegment = R.id.tabSegment;
    public static final int topbar = R.id.topbar;
    public static final int stickerList = R.id.stickerList;
    public static final int text = R.id.text;
    public static final int typeList = R.id.typeList;
}
