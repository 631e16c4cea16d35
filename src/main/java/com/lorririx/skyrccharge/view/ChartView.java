/*
 * Draws a line chart of integer readings with six voltage labels down the left edge. onLayout sets
 * the left margin and plot height from the view bounds, and setDatas swaps in a new list and
 * requests a redraw. onDraw takes the Y range from getMax and getMin and scales each point into
 * the view.
 */
package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorririx.module_base.R;

import java.util.ArrayList;
import java.util.Locale;

public class ChartView extends View {
    private String[] YLabel = {"", "", "", "", "", ""};
    private Paint mPaint = new Paint();
    /**
     * Held by reference from setDatas, so later changes to the caller's list appear on the next
     * redraw.
     */
    private ArrayList<Integer> datas = new ArrayList<>();

    float pointSpacing = 5;
    int yMax = 0, yMin = 0;
    float XPoint = 72;
    int YPoint = 328;


    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // One eleventh of the width is the left margin where the first point sits; a width of 1100
        // px gives 100.
        XPoint = (right - left) / 11f;
        YPoint = bottom - top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.green));

        //定义最大值和最小值
        yMax = (int) (getMax() + 100f);
        // Padding by 100 on each side keeps a flat trace from having zero range: readings all at
        // 4000 give an axis from 3900 to 4100.
        yMin = (int) (getMin() - 100f);
        if (yMin < 0) {
            yMin = 0;
        }
        //点太多时缩小点间距,使所有点都能画在可用宽度内
        float availableWidth = 11 * XPoint - XPoint * 1.5f;
        // The usable width is nine and a half margins, 950 px when XPoint is 100, so 400 points
        // shrink the spacing from 5 to 2.375.
        pointSpacing = 5;
        if (availableWidth < pointSpacing * datas.size()) {
            pointSpacing = availableWidth / datas.size();
        }
        //Y方向的坐标点增量
        int increment = YPoint / 6;
        mPaint.setTextSize(16f);
        //绘制Y方向坐标刻度
        for (int i = 0; i < 6; i++) {
            int value = (yMin + (yMax - yMin) * i / 5);
            // Values print as volts from thousandths, dropping the third decimal. With yMin 3900,
            // yMax 4100 and i 2 the value is 3980, shown as "3.98V"; i 0 is the lowest label.
            YLabel[i] = String.format(Locale.ENGLISH, "%d.%d%dV", value / 1000, value % 1000 / 100, value % 100 / 10);
            canvas.drawText(YLabel[i], 15f, YPoint - increment * (i + 1) + 50, mPaint);
        }

        //绘制图形
        for (int i = 1; i < datas.size(); i++) {
            float startValue = datas.get(i - 1);
            float endValue = datas.get(i);
            // A zero reading ends the trace, so nothing after the first zero is drawn.
            if (endValue == 0) {
                break;
            }
            canvas.drawLine(XPoint + (i - 1) * pointSpacing, YPoint - YPoint * (startValue - yMin) / (yMax - yMin),
                    XPoint + i * pointSpacing, YPoint - YPoint * (endValue - yMin) / (yMax - yMin), mPaint);
        }
    }

    /**
     * 获取最大值
     */
    public float getMax() {
        if (datas.size() > 0) {
            float max = datas.get(0);
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) > max) {
                    max = datas.get(i);
                }
            }
            return max;
        } else {
            return 0;
        }
    }

    /**
     * 获取最小值(只比较大于0的值)
     */
    public float getMin() {
        if (datas.size() > 0) {
            float min = datas.get(0);
            for (int i = 0; i < datas.size(); i++) {
                // Starts from the first entry and only lowers to readings above zero, so later
                // zeros do not pull the axis down.
                if (datas.get(i) < min && datas.get(i) > 0) {
                    min = datas.get(i);
                }
            }
            return min;
        } else {
            return 0;
        }
    }

    public void setDatas(ArrayList<Integer> datas) {
        this.datas = datas;
        invalidate();
    }
}
