// Stands in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves:
// a point in pixels, as the chart's marker offset.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
