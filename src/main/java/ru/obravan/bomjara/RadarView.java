/*
 * Places map objects on the screen in two ways. paint draws an icon at a point scaled by mscale,
 * with a distance label above it and a count label below it. paint_linear draws an icon along the
 * bottom edge, positioned by its angle offset. calculateMetrics derives range and mscale from the
 * zoom level and screen density; the constructor runs it once, so a changed zoom needs another
 * call.
 */
package ru.obravan.bomjara;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class RadarView  {

    public DataView view;
    public float bearing;
    public float degreetopixel;
    private float mscale;
    float angleToShift, range;

    double x = 0;
    double y = 0;
    double yaw = 0;
    DisplayMetrics DisplayMetrics;
    int zoom;

    public RadarView(DataView view, DisplayMetrics DisplayMetrics, int zoom) {

        this.DisplayMetrics = DisplayMetrics;
        this.zoom = zoom;

        calculateMetrics();
    }

    public void calculateMetrics() {

        // This value changes to adjust to zoom level.

        float range_koef = 27f;

        // range_koef is divided by density while range multiplies it by 10 dp in pixels, so range
        // stays about the same pixel count on every screen. At zoom 16 and density 2 this gives 20
        // * 13.5 = 270. Zoom levels outside 14 to 17 keep 27 undivided.
        switch(zoom) {

            case 14:

                // Smallest zoom
                range_koef = 135f / DisplayMetrics.density;

                break;

            case 15:

                // Smaller zoom
                range_koef = 72f / DisplayMetrics.density;

                break;

            case 16:

                // Medium zoom
                range_koef = 27f / DisplayMetrics.density;

                break;

            case 17:

                // Larger zoom
                range_koef = 18f / DisplayMetrics.density;

                break;
        }

        range = convertDpToPix(10) * range_koef;
        // mscale is range divided by 256 dp. At density 2 and zoom 16 that is 270/512, about 0.53,
        // so 100 units become about 190 pixels in paint.
        mscale = range / convertDpToPix(256);

    }

    public int convertDpToPix(float val)
    {
        // The result is truncated to whole pixels.
        return (int)TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, val, DisplayMetrics);
    }

    public void paint(PaintUtils dw, double xi, double zi, float distance, int text_size, int object, int object_count, int image_size, boolean paintCircle, float RADIUS) {
        float x, y;

        // The image is centred at (x + RADIUS, y + RADIUS), so RADIUS shifts every point from the
        // canvas origin.
        x = (float)(xi / mscale);
        y = (float)(zi / mscale);

        dw.setFill(true);

        dw.setFontSize(text_size);
        String sdistance = String.valueOf(Math.round(distance)+"m.");
        float distanceTextWidth = dw.getTextWidth(sdistance);

        String sobject_count = String.valueOf(object_count);
        float object_countTextWidth = dw.getTextWidth(sobject_count);

        dw.setColor(Color.rgb(200, 200, 200));
        // The grey box sits above the image and is 3 pixels larger than the distance text on each
        // side.
        dw.paintRect((x + RADIUS - (distanceTextWidth / 2)) - 3, (y + RADIUS - image_size / 2) - 3 - text_size, 4 + distanceTextWidth, text_size + 4);
        dw.setColor(Color.rgb(0, 0, 0));
        dw.paintText((x + RADIUS - (distanceTextWidth / 2)), ((y + RADIUS - image_size / 2) - 4), sdistance);

        dw.paintImg(x + RADIUS - image_size / 2, y + RADIUS - image_size / 2, object, image_size);

        dw.setColor(Color.rgb(220, 180, 180));
        dw.paintRect((x + RADIUS - (object_countTextWidth / 2)) - 3, (y + RADIUS + image_size / 2) + 3, 5 + object_countTextWidth, text_size + 4);
        dw.setColor(Color.rgb(0, 0, 0));
        dw.paintText((x + RADIUS - (object_countTextWidth / 2)), ((y + RADIUS + image_size / 2) + 2) + text_size, sobject_count);

    }

    public void paint_linear(PaintUtils dw, float delta, float distance, int text_size, int object, int image_size) {
        float x,y;

        // A delta within ±120 maps linearly across the width: 0 is the centre and 60 is three
        // quarters across. Any other delta puts x at -5000, off the screen.
        if(delta > -120 && delta < 120)
            x = (int)( dw.width/2 + (delta/120f)*(dw.width/2) );
        else
            x = -5000f;

        y = dw.height - image_size/2;

        dw.setFill(true);
        dw.setColor(Color.rgb(0, 0, 0));

        dw.setFontSize(text_size);
        String sdistance = String.valueOf(Math.round(distance));
        dw.paintText((x - (dw.getTextWidth(sdistance)/2)), (y - image_size/2) - 3, sdistance);

        dw.paintImg(x - image_size/2, y - image_size/2, object, image_size);

    }
}
