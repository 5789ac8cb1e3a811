package com.alledex.home.model;

/**
 * One row of the charge info dialog.
 */
public class HChargeModel {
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

    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRightBottom() {
        return rightBottom;
    }

    public void setRightBottom(String rightBottom) {
        this.rightBottom = rightBottom;
    }

    public String getRightBottomLine() {
        return rightBottomLine;
    }

    public void setRightBottomLine(String rightBottomLine) {
        this.rightBottomLine = rightBottomLine;
    }
}
