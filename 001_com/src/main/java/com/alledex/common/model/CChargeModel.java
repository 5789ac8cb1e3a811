package com.alledex.common.model;

/**
 * One row of the charge info list.
 */
public class CChargeModel {
    private String leftTop;
    private String text;
    private String img;
    private String info;
    private String icon;
    private String rightBottom;
    private String rightBottomLine;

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
