/*
 * install() replaces DrawUtil's shared shapeDrawer with one that draws rounded rectangles. The
 * same radius is used on both axes, so later draws through that drawer get evenly rounded corners.
 */
package com.pelvavik.plugin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 圆角矩形的样式
 */
public class RoundRectStyle extends RoundRectBase {

    @Override
    public void install() {
        DrawUtil.shapeDrawer = new DrawUtil.ShapeDrawer() {
            @Override
            public void draw(Canvas canvas, RectF rect, float radius, Paint paint) {
                canvas.drawRoundRect(rect, radius /*x-radius*/, radius /*y-radius*/, paint /*paint*/);
            }
        };
    }
}
