/*
 * Supplies the fixed drawable, color and label presets for a logo editor as lists of Android
 * resource ids. Each static method creates and fills a new list on every call, so a caller may
 * sort, add to or remove from its copy without changing what the next caller receives. The class
 * holds no fields. getIconsForType is the one method that chooses among the others, picking an
 * icon list by an integer type code. The lists are plain positional sequences, and several pairs
 * are built to line up index by index.
 */
package com.lormerex.zz.logotb.preset;

import com.lormerex.zz.logotb.R;
import com.lormerex.zz.logotb.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * LOGO 预设数据池
 */
public class LogoPresets {

    /**
     * Returns four entries, each pairing a mipmap id with a label for basic, letter, border and
     * nature materials, in that order. getMaterialTypeNames lists its short names in the same
     * order, so index i in both lists names the same category.
     */
    public static List<DataModel> getMaterialItems() {
        List<DataModel> mMaterialItems = new ArrayList<>();
        mMaterialItems.add(new DataModel(R.mipmap.jichu_icon, "基础素材"));
        mMaterialItems.add(new DataModel(R.mipmap.zimu_icon, "字母素材"));
        mMaterialItems.add(new DataModel(R.mipmap.biankuan_icon, "边框素材"));
        mMaterialItems.add(new DataModel(R.mipmap.ziran_icon, "自然素材"));
        return mMaterialItems;
    }

    /**
     * Builds 22 ids: bgd_21 and bgd_14 lead, then bgd_1 through bgd_20 follow in number order.
     * getBgImages uses the same numbering at every position, so both lists have equal length and
     * index i yields bgd_N and bg_N with the same N. Keep the two in step when adding or
     * reordering entries.
     */
    public static ArrayList<Integer> getBgdImages() {
        ArrayList<Integer> bgdImages = new ArrayList<>();
        bgdImages.add(R.mipmap.bgd_21);
        bgdImages.add(R.mipmap.bgd_14);
        bgdImages.add(R.mipmap.bgd_1);
        bgdImages.add(R.mipmap.bgd_2);
        bgdImages.add(R.mipmap.bgd_3);
        bgdImages.add(R.mipmap.bgd_4);
        bgdImages.add(R.mipmap.bgd_5);
        bgdImages.add(R.mipmap.bgd_6);
        bgdImages.add(R.mipmap.bgd_7);
        bgdImages.add(R.mipmap.bgd_8);
        bgdImages.add(R.mipmap.bgd_9);
        bgdImages.add(R.mipmap.bgd_10);
        bgdImages.add(R.mipmap.bgd_11);
        bgdImages.add(R.mipmap.bgd_12);
        bgdImages.add(R.mipmap.bgd_13);
        bgdImages.add(R.mipmap.bgd_14);
        bgdImages.add(R.mipmap.bgd_15);
        bgdImages.add(R.mipmap.bgd_16);
        bgdImages.add(R.mipmap.bgd_17);
        bgdImages.add(R.mipmap.bgd_18);
        bgdImages.add(R.mipmap.bgd_19);
        bgdImages.add(R.mipmap.bgd_20);
        return bgdImages;
    }

    /**
     * Mirrors getBgdImages with the bg_ prefix: 22 ids, with bg_21 and bg_14 first and then bg_1
     * to bg_20. For example, index 2 holds bg_1 just as that list holds bgd_1 at index 2.
     */
    public static ArrayList<Integer> getBgImages() {
        ArrayList<Integer> bgImages = new ArrayList<>();
        bgImages.add(R.mipmap.bg_21);
        bgImages.add(R.mipmap.bg_14);
        bgImages.add(R.mipmap.bg_1);
        bgImages.add(R.mipmap.bg_2);
        bgImages.add(R.mipmap.bg_3);
        bgImages.add(R.mipmap.bg_4);
        bgImages.add(R.mipmap.bg_5);
        bgImages.add(R.mipmap.bg_6);
        bgImages.add(R.mipmap.bg_7);
        bgImages.add(R.mipmap.bg_8);
        bgImages.add(R.mipmap.bg_9);
        bgImages.add(R.mipmap.bg_10);
        bgImages.add(R.mipmap.bg_11);
        bgImages.add(R.mipmap.bg_12);
        bgImages.add(R.mipmap.bg_13);
        bgImages.add(R.mipmap.bg_14);
        bgImages.add(R.mipmap.bg_15);
        bgImages.add(R.mipmap.bg_16);
        bgImages.add(R.mipmap.bg_17);
        bgImages.add(R.mipmap.bg_18);
        bgImages.add(R.mipmap.bg_19);
        bgImages.add(R.mipmap.bg_20);
        return bgImages;
    }

    /**
     * Returns 20 ids, bk_1 to bk_20 in order, so index i holds bk_(i+1). getIconsForType hands
     * this list out for type 2.
     */
    public static ArrayList<Integer> getBkImages() {
        ArrayList<Integer> bkImages = new ArrayList<>();
        bkImages.add(R.mipmap.bk_1);
        bkImages.add(R.mipmap.bk_2);
        bkImages.add(R.mipmap.bk_3);
        bkImages.add(R.mipmap.bk_4);
        bkImages.add(R.mipmap.bk_5);
        bkImages.add(R.mipmap.bk_6);
        bkImages.add(R.mipmap.bk_7);
        bkImages.add(R.mipmap.bk_8);
        bkImages.add(R.mipmap.bk_9);
        bkImages.add(R.mipmap.bk_10);
        bkImages.add(R.mipmap.bk_11);
        bkImages.add(R.mipmap.bk_12);
        bkImages.add(R.mipmap.bk_13);
        bkImages.add(R.mipmap.bk_14);
        bkImages.add(R.mipmap.bk_15);
        bkImages.add(R.mipmap.bk_16);
        bkImages.add(R.mipmap.bk_17);
        bkImages.add(R.mipmap.bk_18);
        bkImages.add(R.mipmap.bk_19);
        bkImages.add(R.mipmap.bk_20);
        return bkImages;
    }

    /**
     * Collects R.color resource ids, not ARGB values, in a list of eight entries. Each id has to
     * be resolved through the app resources, for instance with ContextCompat.getColor, before it
     * can be used as a paint color.
     */
    public static ArrayList<Integer> getColors() {
        ArrayList<Integer> mColors = new ArrayList<>();
        mColors.add(R.color.colora4);
        mColors.add(R.color.topBarTitle);
        mColors.add(R.color.colorfa64);
        mColors.add(R.color.colorf7b5);
        mColors.add(R.color.color6dd4);
        mColors.add(R.color.color32c5);
        mColors.add(R.color.color0091);
        mColors.add(R.color.color0091);

        return mColors;
    }

    /**
     * Returns four tab icon ids. getUnselectedTabIcons also returns four, so a new tab needs an
     * entry in both lists to keep their lengths equal.
     */
    public static ArrayList<Integer> getSelectedTabIcons() {
        ArrayList<Integer> img_selected = new ArrayList<>();
        img_selected.add(R.mipmap.select_1s);
        img_selected.add(R.mipmap.select_2);
        img_selected.add(R.mipmap.select_3);
        img_selected.add(R.mipmap.select_4);
        return img_selected;
    }

    /**
     * Holds the same number of ids as getSelectedTabIcons, added one by one. Each position is set
     * separately, so check the id at each index when changing an icon.
     */
    public static ArrayList<Integer> getUnselectedTabIcons() {
        ArrayList<Integer> img_unselected = new ArrayList<>();
        img_unselected.add(R.mipmap.select_1);
        img_unselected.add(R.mipmap.select_2s);
        img_unselected.add(R.mipmap.select_3s);
        img_unselected.add(R.mipmap.select_4s);
        return img_unselected;
    }

    /**
     * Returns zr_1 through zr_20. zr_21 is left out here and appears only at the end of
     * getJcImages. getIconsForType returns this list for type 0.
     */
    public static ArrayList<Integer> getZrImages() {
        ArrayList<Integer> zrImages = new ArrayList<>();
        zrImages.add(R.mipmap.zr_1);
        zrImages.add(R.mipmap.zr_2);
        zrImages.add(R.mipmap.zr_3);
        zrImages.add(R.mipmap.zr_4);
        zrImages.add(R.mipmap.zr_5);
        zrImages.add(R.mipmap.zr_6);
        zrImages.add(R.mipmap.zr_7);
        zrImages.add(R.mipmap.zr_8);
        zrImages.add(R.mipmap.zr_9);
        zrImages.add(R.mipmap.zr_10);
        zrImages.add(R.mipmap.zr_11);
        zrImages.add(R.mipmap.zr_12);
        zrImages.add(R.mipmap.zr_13);
        zrImages.add(R.mipmap.zr_14);
        zrImages.add(R.mipmap.zr_15);
        zrImages.add(R.mipmap.zr_16);
        zrImages.add(R.mipmap.zr_17);
        zrImages.add(R.mipmap.zr_18);
        zrImages.add(R.mipmap.zr_19);
        zrImages.add(R.mipmap.zr_20);
        return zrImages;
    }


    /**
     * Four short names, in the same count and order as the labels built by getMaterialItems.
     */
    public static ArrayList<String> getMaterialTypeNames() {
        ArrayList<String> mains = new ArrayList<>();
        mains.add("基础");
        mains.add("字母");
        mains.add("边框");
        mains.add("自然");
        return mains;
    }

    /**
     * Returns sy_1 through sy_20. The only caller shown is getIconsForType, for type 4, a code
     * beyond the four entries of getMaterialItems.
     */
    public static ArrayList<Integer> getSyImages() {
        ArrayList<Integer> syImages = new ArrayList<>();
        syImages.add(R.mipmap.sy_1);
        syImages.add(R.mipmap.sy_2);
        syImages.add(R.mipmap.sy_3);
        syImages.add(R.mipmap.sy_4);
        syImages.add(R.mipmap.sy_5);
        syImages.add(R.mipmap.sy_6);
        syImages.add(R.mipmap.sy_7);
        syImages.add(R.mipmap.sy_8);
        syImages.add(R.mipmap.sy_9);
        syImages.add(R.mipmap.sy_10);
        syImages.add(R.mipmap.sy_11);
        syImages.add(R.mipmap.sy_12);
        syImages.add(R.mipmap.sy_13);
        syImages.add(R.mipmap.sy_14);
        syImages.add(R.mipmap.sy_15);
        syImages.add(R.mipmap.sy_16);
        syImages.add(R.mipmap.sy_17);
        syImages.add(R.mipmap.sy_18);
        syImages.add(R.mipmap.sy_19);
        syImages.add(R.mipmap.sy_20);
        return syImages;
    }

    /**
     * Maps a type code to one preset icon list by calling its builder: 0 gives getZrImages, 1
     * getZmImages, 2 getBkImages, 3 getJcImages and 4 getSyImages. The result is a fresh list and
     * is never null.
     */
    public static ArrayList<Integer> getIconsForType(int type) {
        // Any code outside 0 to 4, such as -1 or 5, falls to the default branch and returns this
        // empty list, so callers get zero items rather than null.
        ArrayList<Integer> data = new ArrayList<>();
        switch (type) {
            case 0:
                data = LogoPresets.getZrImages();
                break;
            case 1:
                data = LogoPresets.getZmImages();
                break;
            case 2:
                data = LogoPresets.getBkImages();
                break;
            case 3:
                // Type 3 yields 21 ids, one more than the other cases, because getJcImages ends
                // with zr_21.
                data = LogoPresets.getJcImages();
                break;
            case 4:
                data = LogoPresets.getSyImages();
                break;
            default:
                break;
        }

        return data;
    }

    public static ArrayList<Integer> getZmImages() {
        ArrayList<Integer> zmImages = new ArrayList<>();
        zmImages.add(R.mipmap.zm_1);
        zmImages.add(R.mipmap.zm_2);
        zmImages.add(R.mipmap.zm_3);
        zmImages.add(R.mipmap.zm_4);
        zmImages.add(R.mipmap.zm_5);
        zmImages.add(R.mipmap.zm_6);
        zmImages.add(R.mipmap.zm_7);
        zmImages.add(R.mipmap.zm_8);
        zmImages.add(R.mipmap.zm_9);
        zmImages.add(R.mipmap.zm_10);
        zmImages.add(R.mipmap.zm_11);
        zmImages.add(R.mipmap.zm_12);
        zmImages.add(R.mipmap.zm_13);
        zmImages.add(R.mipmap.zm_14);
        zmImages.add(R.mipmap.zm_15);
        zmImages.add(R.mipmap.zm_16);
        zmImages.add(R.mipmap.zm_17);
        zmImages.add(R.mipmap.zm_18);
        zmImages.add(R.mipmap.zm_19);
        zmImages.add(R.mipmap.zm_20);
        return zmImages;
    }

    /**
     * Returns jc_1 to jc_20 and then zr_21, 21 ids in all. zr_21 is not in getZrImages, so this is
     * the only list in this class that includes it.
     */
    public static ArrayList<Integer> getJcImages() {
        ArrayList<Integer> jcImages = new ArrayList<>();
        jcImages.add(R.mipmap.jc_1);
        jcImages.add(R.mipmap.jc_2);
        jcImages.add(R.mipmap.jc_3);
        jcImages.add(R.mipmap.jc_4);
        jcImages.add(R.mipmap.jc_5);
        jcImages.add(R.mipmap.jc_6);
        jcImages.add(R.mipmap.jc_7);
        jcImages.add(R.mipmap.jc_8);
        jcImages.add(R.mipmap.jc_9);
        jcImages.add(R.mipmap.jc_10);
        jcImages.add(R.mipmap.jc_11);
        jcImages.add(R.mipmap.jc_12);
        jcImages.add(R.mipmap.jc_13);
        jcImages.add(R.mipmap.jc_14);
        jcImages.add(R.mipmap.jc_15);
        jcImages.add(R.mipmap.jc_16);
        jcImages.add(R.mipmap.jc_17);
        jcImages.add(R.mipmap.jc_18);
        jcImages.add(R.mipmap.jc_19);
        jcImages.add(R.mipmap.jc_20);
        jcImages.add(R.mipmap.zr_21);
        return jcImages;
    }

    /**
     * Twenty entries pairing qiye_1 to qiye_20 with a label that carries the same number, for
     * example qiye_7 with the label ending in (7). Labels one to nine have a space before the
     * full-width closing parenthesis, so they have the same character count as the two-digit
     * labels.
     */
    public static List<DataModel> getEnterpriseLogos() {
        List<DataModel> enterprise_logos = new ArrayList<>();
        enterprise_logos.add(new DataModel(R.mipmap.qiye_1,"企业LOGO（1 ）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_2,"企业LOGO（2 ）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_3,"企业LOGO（3 ）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_4,"企业LOGO（4 ）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_5,"企业LOGO（5 ）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_6,"企业LOGO（6 ）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_7,"企业LOGO（7 ）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_8,"企业LOGO（8 ）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_9,"企业LOGO（9 ）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_10,"企业LOGO（10）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_11,"企业LOGO（11）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_12,"企业LOGO（12）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_13,"企业LOGO（13）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_14,"企业LOGO（14）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_15,"企业LOGO（15）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_16,"企业LOGO（16）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_17,"企业LOGO（17）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_18,"企业LOGO（18）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_19,"企业LOGO（19）"));
        enterprise_logos.add(new DataModel(R.mipmap.qiye_20,"企业LOGO（20）"));
        return enterprise_logos;
    }
}
