/*
 * A plain data holder for one charge info row, with only getters public, so Gson or a subclass
 * fills the values.
 */
package com.alledex.common.model;

/**
 * One row of the charge info list.
 */
public class CChargeModel {
    /**
     * Protected so a subclass can set them; each one is null when not given.
     */
    protected String leftTop;
    protected String text;
    protected String img;
    protected String info;
    protected String icon;
    protected String rightBottom;
    protected String rightBottomLine;

    public String getLeftTop() {
        return leftTop;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public String getIcon() {
        return icon;
    }

    public String getRightBottom() {
        return rightBottom;
    }

    public String getRightBottomLine() {
        return rightBottomLine;
    }
}
