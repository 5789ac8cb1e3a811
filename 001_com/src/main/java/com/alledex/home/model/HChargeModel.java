/*
 * Adds setters to CChargeModel so code can build a charge row one field at a time. Each setter
 * writes straight into the inherited field, so those fields must stay visible to this subclass.
 */
package com.alledex.home.model;

import com.alledex.common.model.CChargeModel;

/**
 * One row of the charge info dialog, filled from the event's CChargeModel.
 */
public class HChargeModel extends CChargeModel {

    /**
     * There is no validation; null is stored as given.
     */
    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRightBottom(String rightBottom) {
        this.rightBottom = rightBottom;
    }

    public void setRightBottomLine(String rightBottomLine) {
        this.rightBottomLine = rightBottomLine;
    }
}
