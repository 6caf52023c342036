/*
 * Wraps one Canvas and one anti-aliased Paint so radar code draws through a single object.
 * setCanvas must come before any paint method, and the colour, fill and font setters change the
 * shared Paint for every later call. paintObj hands an item's drawing to RadarView.paint inside a
 * moved, turned and scaled canvas, while paintObj_linear passes straight through with no
 * transform.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drawing on the radar's Canvas with one Paint: shapes, text, the items' small images, and the
 * items themselves through RadarView.
 */
public class PaintUtils {

    private Canvas canvas;
    private Paint paint;
    public int width, height;

    public PaintUtils(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        // The default text size is 12 density-independent pixels; on a screen of density 2 that is
        // 24 px.
        paint.setTextSize(context.getResources().getDisplayMetrics().density * 12);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setFill(boolean fill) {
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    public void setFontSize(int size) {
        // Unlike the constructor, this size is in raw pixels, with no density scaling.
        paint.setTextSize(size);
    }

    public float getTextWidth(String txt) {
        return paint.measureText(txt);
    }

    public float getTextAsc() {
        // Paint.ascent is negative above the baseline, so the sign is flipped to give a positive
        // height.
        return -paint.ascent();
    }

    public float getTextDesc() {
        return paint.descent();
    }

    public void paintLine(float x1, float y1, float x2, float y2) {
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    public void paintRect(float x, float y, float width, float height) {
        // Takes a size, not a far corner: x 10 with width 30 ends the rectangle at 40.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    public void paintCircle(float x, float y, float radius) {
        canvas.drawCircle(x, y, radius, paint);
    }

    public void paintText(float x, float y, String text) {
        canvas.drawText(text, x, y, paint);
    }

    public void paintImg(float x, float y, int object, int size) {
        // An index outside the image list, or a null image, draws nothing.
        if (object < 0 || object >= Game.images_ar_mini.size()) return;
        Bitmap bmp = Game.images_ar_mini.get(object);
        if (bmp != null) canvas.drawBitmap(bmp, x, y, paint);
    }

    public void paintObj(RadarView obj, float x, float y, float rotation, float scale, float xi, float zi, float distance, int text_size, int object, int object_count, int image_size, boolean paintCircle, float RADIUS) {
        // The canvas matrix is saved and restored around the item so its move, turn and scale
        // reach no later drawing; the turn is about the point (RADIUS, RADIUS) in the moved
        // coordinates.
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotation, RADIUS, RADIUS);
        canvas.scale(scale, scale);
        obj.paint(this, xi, zi, distance, text_size, object, object_count, image_size, paintCircle, RADIUS);
        canvas.restore();
    }

    public void paintObj_linear(RadarView obj, float delta, float distance, int text_size, int object, int image_size) {
        obj.paint_linear(this, delta, distance, text_size, object, image_size);
    }
}
