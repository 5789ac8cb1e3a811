package com.pelvavik.plugin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the shape of the SDK's ad backgrounds with the installed style.
 */
public class DrawUtil {
    public interface ShapeDrawer {
        void draw(Canvas canvas, RectF rect, float radius, Paint paint);
    }

    public static ShapeDrawer shapeDrawer;
}
