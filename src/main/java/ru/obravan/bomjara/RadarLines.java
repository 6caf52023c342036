package ru.obravan.bomjara;

/**
 * A point on the radar, for the end of a line of sight: set, turned about the centre and moved.
 */
public class RadarLines {

    public float x, y;

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void rotate(float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float nx = x * cos + y * sin;
        float ny = -x * sin + y * cos;
        x = nx;
        y = ny;
    }

    public void add(float x, float y) {
        this.x += x;
        this.y += y;
    }
}
