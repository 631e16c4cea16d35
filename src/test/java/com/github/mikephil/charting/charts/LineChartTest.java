/*
 * Checks that the chart library's LineChart draws two data sets of different ranges and lengths
 * inside its content rectangle. The chart is measured and laid out at 400 by 300 and drawn on a
 * RecordingCanvas, which stores each drawLines segment under its paint colour without painting
 * anything. The test then counts segments per colour, checks that every end point lies within the
 * content rect, and checks the y spread, the right edge and that larger values are drawn higher. A
 * plain Application runs the test, so the app's own application class is not started.
 */
package com.github.mikephil.charting.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LineChartTest {

    /** Keeps the line segments drawn, by colour. */
    static class RecordingCanvas extends Canvas {
        /**
         * Maps a paint colour to its segments, each stored as x0, y0, x1, y1.
         */
        final Map<Integer, List<float[]>> lines = new HashMap<>();

        RecordingCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawLines(float[] pts, int offset, int count, Paint paint) {
            // Groups by paint colour, which set gives per data set; four floats make one segment
            // and a trailing partial group is dropped, so a count of 12 from offset 0 yields three
            // segments.
            List<float[]> list = lines.computeIfAbsent(paint.getColor(), c -> new ArrayList<>());
            for (int i = offset; i + 3 < offset + count; i += 4) {
                list.add(new float[]{pts[i], pts[i + 1], pts[i + 2], pts[i + 3]});
            }
        }
    }

    /**
     * x is each value's index 0, 1, 2 and so on; circles and value labels are off, so only the
     * line itself is drawn.
     */
    private static LineDataSet set(String label, int color, float... ys) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < ys.length; i++) entries.add(new Entry(i, ys[i]));
        LineDataSet s = new LineDataSet(entries, label);
        s.setColor(color);
        s.setDrawCircles(false);
        s.setDrawValues(false);
        return s;
    }

    @Test
    public void twoDataSetsAreBothDrawnWithinTheAxes() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        // The right axis is switched off, so only the left axis takes space beside the content
        // area.
        chart.getAxisRight().setEnabled(false);
        // Two sets far apart in y and of different lengths: the axes must take in both.
        LineData data = new LineData(set("Ch1", Color.BLUE, 1f, 2f, 1.5f, 1.2f),
                set("Ch2", Color.RED, 9f, 5f, 7f, 8f, 6f, 9f));
        chart.setData(data);
        // EXACTLY specs fix the view at 400 by 300, so the content rect is worked out for that
        // size before draw.
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 300);

        RecordingCanvas canvas = new RecordingCanvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);

        RectF content = chart.getContentRect();
        assertTrue("content area inside the view", content.left > 0 && content.right < 400
                && content.top >= 0 && content.bottom < 300 && content.width() > 100);
        // n points give n − 1 segments: the 4 blue points give 3 and the 6 red points give 5.
        assertEquals(3, canvas.lines.get(Color.BLUE).size());
        assertEquals(5, canvas.lines.get(Color.RED).size());
        // eps allows for float rounding at the content edges.
        float eps = 0.01f;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        for (int color : new int[]{Color.BLUE, Color.RED}) {
            for (float[] seg : canvas.lines.get(color)) {
                for (int k = 0; k < 4; k += 2) {
                    assertTrue("x " + seg[k] + " within " + content, seg[k] >= content.left - eps && seg[k] <= content.right + eps);
                    assertTrue("y " + seg[k + 1] + " within " + content, seg[k + 1] >= content.top - eps && seg[k + 1] <= content.bottom + eps);
                    minY = Math.min(minY, seg[k + 1]);
                    maxY = Math.max(maxY, seg[k + 1]);
                    maxX = Math.max(maxX, seg[k]);
                }
            }
        }
        // The sets use the height (higher values higher up) and the longer one reaches the right edge.
        assertTrue(maxY - minY > content.height() * 0.6f);
        // The red set's last x, 5, is the largest x of both sets, so its end lands on
        // content.right within half a pixel.
        assertEquals(content.right, maxX, 0.5f);
        float firstBlueY = canvas.lines.get(Color.BLUE).get(0)[1];
        float firstRedY = canvas.lines.get(Color.RED).get(0)[1];
        // Screen y grows downward, so the red start at 9 has a smaller y than the blue start at 1.
        assertTrue("9 is drawn above 1", firstRedY < firstBlueY);
    }
}
