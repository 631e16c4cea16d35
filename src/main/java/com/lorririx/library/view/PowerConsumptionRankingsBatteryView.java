/*
 * Custom view that reads its sizes, colors and low-power threshold once from styled attributes,
 * then redraws whenever setLevelHeight or isOnline changes state. onMeasure asks for just enough
 * room for the shell, its head and the stroke, plus padding. onDraw centers everything
 * horizontally and stacks the head above the shell, starting from the top padding.
 */
package com.lorririx.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorririx.library.R;

/**
 * An upright battery for the power consumption ranking: a shell with its head on top and a level
 * that fills it from the bottom. The level is drawn in the online color, in the lower-power color
 * at or below lowerPowerLevel, and in the offline color (full height) while offline.
 */
public class PowerConsumptionRankingsBatteryView extends View {
    /**
     * Space between the level bar and the shell's bottom edge; twice this gap is taken from
     * shellHeight when capping the level.
     */
    private float batteryGap;
    private float batteryLevelWidth;
    /**
     * Upper bound on the level height. The drawn maximum is the smaller of this and shellHeight
     * minus two gaps; with the defaults, 36dp beats 42 - 4 = 38dp.
     */
    private float batteryLevelMaxHeight;
    private int lowerPowerColor;
    private int offlineColor;
    private int onlineColor;
    private float shellCornerRadius;
    private float shellHeadCornerRadius;
    private float shellHeadHeight;
    private float shellHeadWidth;
    private float shellHeight;
    private float shellStrokeWidth;
    private float shellWidth;
    /**
     * Percentage at or below which an online battery uses lowerPowerColor; with the default 20, a
     * power of 20 is low and 21 is not.
     */
    private int lowerPowerLevel;

    // 电量百分比 0-100
    private int power;
    private boolean online = true;

    private final Paint shellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One rectangle reused for the head, shell and level, so onDraw allocates nothing.
     */
    private final RectF rect = new RectF();

    public PowerConsumptionRankingsBatteryView(Context context) {
        this(context, null);
    }

    public PowerConsumptionRankingsBatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerConsumptionRankingsBatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dimension defaults are written in dp and multiplied by density, so at density 2 the
        // default shell width is 44px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PowerConsumptionRankingsBatteryView);
        batteryGap = a.getDimension(R.styleable.PowerConsumptionRankingsBatteryView_batteryGap, 2 * density);
        batteryLevelWidth = a.getDimension(R.styleable.PowerConsumptionRankingsBatteryView_batteryLevelWidth, 16 * density);
        batteryLevelMaxHeight = a.getDimension(R.styleable.PowerConsumptionRankingsBatteryView_batteryLevelMaxHeight, 36 * density);
        lowerPowerColor = a.getColor(R.styleable.PowerConsumptionRankingsBatteryView_batteryLowerPowerColor, Color.parseColor("#F44336"));
        offlineColor = a.getColor(R.styleable.PowerConsumptionRankingsBatteryView_batteryOfflineColor, Color.parseColor("#666666"));
        onlineColor = a.getColor(R.styleable.PowerConsumptionRankingsBatteryView_batteryOnlineColor, Color.parseColor("#4CAF50"));
        shellCornerRadius = a.getDimension(R.styleable.PowerConsumptionRankingsBatteryView_batteryShellCornerRadius, 3 * density);
        shellHeadCornerRadius = a.getDimension(R.styleable.PowerConsumptionRankingsBatteryView_batteryShellHeadCornerRadius, 1 * density);
        shellHeadHeight = a.getDimension(R.styleable.PowerConsumptionRankingsBatteryView_batteryShellHeadHeight, 3 * density);
        shellHeadWidth = a.getDimension(R.styleable.PowerConsumptionRankingsBatteryView_batteryShellHeadWidth, 8 * density);
        shellHeight = a.getDimension(R.styleable.PowerConsumptionRankingsBatteryView_batteryShellHeight, 42 * density);
        shellStrokeWidth = a.getDimension(R.styleable.PowerConsumptionRankingsBatteryView_batteryShellStrokeWidth, 1 * density);
        shellWidth = a.getDimension(R.styleable.PowerConsumptionRankingsBatteryView_batteryShellWidth, 22 * density);
        lowerPowerLevel = a.getInt(R.styleable.PowerConsumptionRankingsBatteryView_lowerPowerLevel, 20);
        a.recycle();

        shellPaint.setStyle(Paint.Style.STROKE);
        shellPaint.setStrokeWidth(shellStrokeWidth);
        levelPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置电量百分比，0-100
     */
    public void setLevelHeight(int power) {
        // Clamps into 0..100, so 150 is stored as 100 and -5 as 0; invalidate schedules onDraw
        // with the new value.
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    /**
     * 设置是否在线
     */
    public void isOnline(boolean online) {
        this.online = online;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width covers the wider of shell and head plus one stroke width. With the defaults at
        // density 1 this gives ceil(22 + 1) = 23px wide and ceil(42 + 3 + 1) = 46px high before
        // padding. resolveSize lets an exact or smaller at-most spec override these sizes.
        int w = (int) Math.ceil(Math.max(shellWidth, shellHeadWidth) + shellStrokeWidth);
        int h = (int) Math.ceil(shellHeight + shellHeadHeight + shellStrokeWidth);
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        // Offsets by half the stroke width, using the same stroke width that onMeasure adds to the
        // height.
        float top = getPaddingTop() + shellStrokeWidth / 2f;
        int color = !online ? offlineColor : (power <= lowerPowerLevel ? lowerPowerColor : onlineColor);

        // head
        levelPaint.setColor(online ? onlineColor : offlineColor);
        // The head is drawn with levelPaint before the level's color is set on that paint, so the
        // head keeps the online or offline color even when the level is low.
        rect.set(cx - shellHeadWidth / 2f, top, cx + shellHeadWidth / 2f, top + shellHeadHeight);
        canvas.drawRoundRect(rect, shellHeadCornerRadius, shellHeadCornerRadius, levelPaint);

        // shell
        float shellTop = top + shellHeadHeight;
        float shellBottom = shellTop + shellHeight;
        shellPaint.setColor(online ? onlineColor : offlineColor);
        rect.set(cx - shellWidth / 2f, shellTop, cx + shellWidth / 2f, shellBottom);
        canvas.drawRoundRect(rect, shellCornerRadius, shellCornerRadius, shellPaint);

        // level, from the bottom up; offline shows a full grey level
        float maxHeight = Math.min(batteryLevelMaxHeight, shellHeight - 2 * batteryGap);
        // Online height is proportional: with maxHeight 36dp and power 50 it is 18dp. Offline
        // always uses the full maxHeight, whatever power holds.
        float levelHeight = online ? maxHeight * power / 100f : maxHeight;
        levelPaint.setColor(color);
        // The bar rests one gap above the shell's bottom and grows upward, so its top is
        // levelBottom minus levelHeight.
        float levelBottom = shellBottom - batteryGap;
        rect.set(cx - batteryLevelWidth / 2f, levelBottom - levelHeight, cx + batteryLevelWidth / 2f, levelBottom);
        canvas.drawRect(rect, levelPaint);
    }
}
