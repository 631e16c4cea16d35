/*
 * Draws a horizontal battery icon: a rounded outline, a smaller terminal on its right, and an
 * inner bar filled from the left whose width is the charge level as a fraction of the inner width.
 * The constructors build the paints and then read optional XML attributes. onDraw recomputes every
 * rectangle from the current view size and fields on each pass. Public setters change a field and
 * call invalidate so the next onDraw picks the change up; only the border and text settings also
 * update a Paint, because the other values are read straight from fields while drawing.
 */
package com.lorririx.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lorririx.library.R;

/**
 * 自定义电池形状的视图，显示从左向右填充的电量及颜色变化
 */
public class BatteryView extends View {
    private static final String TAG = "BatteryView";

    // 电量值（0-100）
    private int batteryLevel = 100;
    // 电池颜色 - 高电量（>=40%）
    private int highBatteryColor = Color.parseColor("#007AFF");
    // 电池颜色 - 中等电量（20-39%）
    private int mediumBatteryColor = Color.parseColor("#FFC107");
    // 电池颜色 - 低电量（<20%）
    private int lowBatteryColor = Color.parseColor("#F44336");
    // 边框颜色
    private int borderColor = Color.WHITE;
    // 边框宽度
    private float borderWidth = 2f;
    // 圆角半径
    private float cornerRadius = 8f;
    // 电池头部宽度
    private float headWidth = 8f;
    // 电池头部高度比例（相对于电池主体）
    private float headHeightRatio = 0.4f;
    // 电池头部圆角半径
    private float headCornerRadius = 2f;
    // 内边距
    private float padding = 4f;
    // 是否在线状态（离线时所有电量显示为灰色）
    private boolean isOnline = true;
    /**
     * Used for the fill in place of any level colour while isOnline is false.
     */
    private int offlineColor = Color.parseColor("#666666");
    // 是否显示百分比文字
    private boolean showPercentText = false;
    // 百分比文字颜色
    private int textColor = Color.WHITE;
    // 百分比文字大小
    private float textSize = 12f;

    /**
     * The paints and rects are created once and reused by every onDraw; the fill colour is set on
     * bgPaint just before each fill is drawn.
     */
    private Paint bgPaint;
    private Paint borderPaint;
    private Paint textPaint;
    private RectF bodyRect;
    private RectF fillRect;
    private RectF headRect;
    /**
     * Drawn underneath everything else, scaled to fit the view; stays null until one of the
     * setBackgroundImage overloads is called.
     */
    private Bitmap backgroundBitmap;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyle) {
        // initPaints must run before getAttributes, because getAttributes writes the resolved
        // border and text values into the paints that initPaints creates.
        super(context, attrs, defStyle);

        // 初始化画笔
        initPaints();

        // 初始化矩形区域
        bodyRect = new RectF();
        fillRect = new RectF();
        headRect = new RectF();

        // 获取自定义属性（可选）
        getAttributes(context, attrs);
    }

    private void initPaints() {
        // 背景电量画笔
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);

        // 边框画笔
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        // 文本画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 获取自定义属性（如果需要在XML中配置）
     */
    private void getAttributes(Context context, AttributeSet attrs) {
        // Without attrs (a view created in code) the field defaults stay in place, but the paint
        // sync after this block still runs.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BatteryView);
            highBatteryColor = a.getColor(R.styleable.BatteryView_highBatteryColor, highBatteryColor);
            mediumBatteryColor = a.getColor(R.styleable.BatteryView_mediumBatteryColor, mediumBatteryColor);
            lowBatteryColor = a.getColor(R.styleable.BatteryView_lowBatteryColor, lowBatteryColor);
            borderColor = a.getColor(R.styleable.BatteryView_borderColor, borderColor);
            borderWidth = a.getDimension(R.styleable.BatteryView_borderWidth, borderWidth);
            cornerRadius = a.getDimension(R.styleable.BatteryView_cornerRadius, cornerRadius);
            headWidth = a.getDimension(R.styleable.BatteryView_headWidth, headWidth);
            headCornerRadius = a.getDimension(R.styleable.BatteryView_headCornerRadius, headCornerRadius);
            isOnline = a.getBoolean(R.styleable.BatteryView_isOnline, isOnline);
            textColor = a.getColor(R.styleable.BatteryView_textColor, textColor);
            textSize = a.getDimension(R.styleable.BatteryView_textSize, textSize);
            // Recycled once every value has been read; the TypedArray must not be read after this.
            a.recycle();
        }
        // The paints were set up with the defaults in initPaints, so the possibly overridden
        // values must be pushed into them here.
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获取视图尺寸
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is zero; returning here avoids building negative body and fill
        // rectangles.
        if (width <= 0 || height <= 0) {
            return;
        }

        // 计算电池主体尺寸（留出头部空间）
        float bodyWidth = width - headWidth;
        float bodyHeight = height - 2 * padding;
        float bodyLeft = padding;
        float bodyTop = padding;
        // Simplifies to width - headWidth - padding, which leaves room on the right for the head
        // plus the same padding as on the left. Example: width 100, height 40, headWidth 8 and
        // padding 4 give a body from (4,4) to (88,36).
        float bodyRight = bodyLeft + bodyWidth - 2 * padding;
        float bodyBottom = bodyTop + bodyHeight;

        // 设置主体矩形区域
        bodyRect.set(bodyLeft, bodyTop, bodyRight, bodyBottom);

        // 绘制背景图（如果有）
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            // 计算背景图的绘制区域，等比缩放并在视图中居中
            float bgWidth = backgroundBitmap.getWidth();
            float bgHeight = backgroundBitmap.getHeight();
            // Math.min keeps the whole image inside the view and leaves empty bands on the other
            // axis. Example: a 50x50 bitmap in a 100x40 view gets scale 0.8 and is drawn 40x40 at
            // left 30, top 0.
            float scale = Math.min(width / bgWidth, height / bgHeight);
            float left = (width - bgWidth * scale) / 2;
            float top = (height - bgHeight * scale) / 2;
            float right = left + bgWidth * scale;
            float bottom = top + bgHeight * scale;
            canvas.drawBitmap(backgroundBitmap, null, new RectF(left, top, right, bottom), null);
        }

        // 绘制电池主体边框
        canvas.drawRoundRect(bodyRect, cornerRadius, cornerRadius, borderPaint);

        // 计算填充区域（边框内侧）
        float fillRight = bodyRight - borderWidth;
        // Insetting by the full border width keeps the fill off the stroke, which is centred on
        // bodyRect and reaches half its width inward.
        float fillLeft = bodyLeft + borderWidth;
        float fillTop = bodyTop + borderWidth;
        float fillBottom = bodyBottom - borderWidth;
        // 计算填充宽度
        float actualFillWidth = (fillRight - fillLeft) * (batteryLevel / 100f);

        // 填充区域：从左向右（left固定，right = left + 已填充宽度）
        float actualFillLeft = fillLeft;
        // With the example body the inner span is 6 to 86, so level 50 fills 40 px and the bar
        // ends at 46; level 0 gives width 0, and nothing is drawn.
        float actualFillRight = actualFillLeft + actualFillWidth;
        // 设置填充矩形，用于背景填充
        float actualFillTop = fillTop;
        float actualFillBottom = fillBottom;

// 按电量显示对应的颜色
        int fillColor;
        // Offline is checked first, so it overrides every level band; resolveFillColorName repeats
        // this same order and must be kept in step with it.
        if (!isOnline) {
            fillColor = offlineColor; // 离线时：所有电量显示灰色
        } else if (batteryLevel < 20) {
            fillColor = lowBatteryColor; // 红色
        } else if (batteryLevel < 40) {
            fillColor = mediumBatteryColor; // 黄色
        } else {
            fillColor = highBatteryColor; // 蓝色
        }
        bgPaint.setColor(fillColor);

        if (actualFillWidth > 0) {
            fillRect.set(actualFillLeft, actualFillTop, actualFillRight, actualFillBottom);

// 使用 Path 来处理左侧圆角
            float rightR = cornerRadius - borderWidth;
            // The fill radius is the outline radius minus the border. A bar narrower than two
            // radii would make its left curves overlap, so the radius is cut to half the width.
            // Example: cornerRadius 8 and border 2 give 6, and a 4 px bar uses 2.
            if (actualFillWidth < rightR * 2) {
                rightR = actualFillWidth / 2;
            }

// 接近填满时四角都画圆角
            boolean isFull = actualFillRight >= fillRight - rightR;

            // Once the bar ends within one radius of the inner right edge, all four corners are
            // rounded. In the example, level 93 ends the bar at 80.4, past 86 - 6 = 80.
            if (isFull) {
                canvas.drawRoundRect(fillRect, rightR, rightR, bgPaint);
            } else {
                // Otherwise the path rounds only the two left corners with quadratic curves of
                // radius rightR and keeps the right edge square, so a partial bar looks cut off
                // rather than capped.
                Path fillPath = new Path();
                fillPath.moveTo(fillRect.left + rightR, fillRect.top);
                fillPath.lineTo(fillRect.right, fillRect.top);
                fillPath.lineTo(fillRect.right, fillRect.bottom);
                fillPath.lineTo(fillRect.left + rightR, fillRect.bottom);
                fillPath.quadTo(fillRect.left, fillRect.bottom, fillRect.left, fillRect.bottom - rightR);
                fillPath.lineTo(fillRect.left, fillRect.top + rightR);
                fillPath.quadTo(fillRect.left, fillRect.top, fillRect.left + rightR, fillRect.top);
                fillPath.close();
                canvas.drawPath(fillPath, bgPaint);
            }
        }


        // 计算电池头部位置和尺寸（主体右侧，垂直居中）
        float headTop = bodyTop + bodyHeight * (1 - headHeightRatio) / 2;
        // Centres the head vertically on the body at headHeightRatio of its height, 13.6 to 26.4
        // in the example. It starts at bodyRight, so it touches the body outline.
        float headBottom = headTop + bodyHeight * headHeightRatio;
        float headLeft = bodyRight;
        float headRight = headLeft + headWidth;

        // 设置头部矩形区域
        headRect.set(headLeft, headTop, headRight, headBottom);

        // 绘制电池头部（使用边框画笔）
        canvas.drawRoundRect(headRect, headCornerRadius, headCornerRadius, borderPaint);

        // Text is drawn only when it is enabled and the view is online; an offline view shows just
        // the grey fill.
        if (showPercentText && isOnline && batteryLevel <= 100) {
            String percentText = batteryLevel + "%";
            float textX = bodyRect.centerX();
            float textY = bodyRect.centerY();
            // 计算基线偏移，使文字垂直居中
            android.graphics.Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifts the baseline so the text box from ascent to descent is centred on textY.
            // Example: ascent -10 and descent 3 put the baseline 3.5 below the centre.
            float baseline = textY + (fm.descent - fm.ascent) / 2 - fm.descent;

            canvas.drawText(percentText, textX, baseline, textPaint);
        }
    }

    /**
     * 设置电量值
     *
     * @param level 电量值，范围0-100
     */
    public void setBatteryLevel(int level) {
        // 确保电量值在0-100范围内
        this.batteryLevel = Math.max(0, Math.min(100, level));
        // The value was clamped on the line above, e.g. 150 becomes 100 and -5 becomes 0; the log
        // reports both the raw and the stored value.
        Log.d(TAG, "setBatteryLevel: raw=" + level + ", clamped=" + this.batteryLevel
                + "%, isOnline=" + isOnline + ", color=" + resolveFillColorName());
        invalidate(); // 重绘视图
    }

    /**
     * Gives a label for the band onDraw will use, for logging only; it reads the same fields and
     * thresholds as the colour choice in onDraw.
     */
    private String resolveFillColorName() {
        if (!isOnline) return "offline(#666666)";
        if (batteryLevel < 20) return "low(<20%)";
        if (batteryLevel < 40) return "medium(20~39%)";
        return "high(>=40%)";
    }

    /**
     * 获取当前电量值
     *
     * @return 电量值，范围0-100
     */
    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * 设置电池在线状态，离线时电量显示为灰色
     *
     * @param isOnline 是否在线
     */
    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
        Log.d(TAG, "setIsOnline: " + isOnline + ", batteryLevel=" + this.batteryLevel
                + "%, color=" + resolveFillColorName());
        invalidate();
    }

    /**
     * @return 是否在线
     */
    public boolean isOnline() {
        return isOnline;
    }

    /**
     * 设置背景图
     *
     * @param imageResId 背景图片资源ID
     */
    public void setBackgroundImage(int imageResId) {
        // A zero resource id is ignored and the current bitmap is kept; the decode runs on the
        // calling thread.
        if (imageResId != 0) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), imageResId);
            invalidate();
        }
    }

    /**
     * 设置背景图
     *
     * @param bitmap 背景图片
     */
    public void setBackgroundImage(Bitmap bitmap) {
        // Passing null removes the background; a recycled bitmap is skipped in onDraw rather than
        // drawn.
        backgroundBitmap = bitmap;
        invalidate();
    }

    /**
     * 设置是否显示百分比文字
     *
     * @param showText 是否显示
     */
    public void setShowPercentText(boolean showText) {
        this.showPercentText = showText;
        invalidate();
    }

    /**
     * 设置百分比文字颜色
     *
     * @param color 颜色值
     */
    public void setTextColor(int color) {
        // The paint is updated as well as the field, because onDraw draws text with textPaint and
        // never reads textColor itself.
        this.textColor = color;
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置百分比文字大小
     *
     * @param size 文字大小
     */
    public void setTextSize(float size) {
        // Same reason as setTextColor: only textPaint's size is used when drawing.
        this.textSize = size;
        textPaint.setTextSize(size);
        invalidate();
    }

    /**
     * borderPaint draws both the body outline and the head, so both change colour.
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * Level colours need only the field and a redraw, because onDraw copies the chosen colour into
     * bgPaint on every pass.
     */
    public void setHighBatteryColor(int highBatteryColor) {
        this.highBatteryColor = highBatteryColor;
        invalidate();
    }

    public void setMediumBatteryColor(int mediumBatteryColor) {
        this.mediumBatteryColor = mediumBatteryColor;
        invalidate();
    }

    public void setLowBatteryColor(int lowBatteryColor) {
        this.lowBatteryColor = lowBatteryColor;
        invalidate();
    }

    /**
     * Sets the outline corners and, minus the border width, the radius of the fill's left corners.
     */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /**
     * The head width is taken out of the body width, so a larger head shortens the body and the
     * fill.
     */
    public void setHeadWidth(float headWidth) {
        this.headWidth = headWidth;
        invalidate();
    }

    /**
     * 设置内边距
     *
     * @param padding 内边距
     */
    public void setPadding(float padding) {
        // Sets only this view's own drawing padding, which onDraw reads; the View padding returned
        // by getPaddingLeft and similar methods stays as it was.
        this.padding = padding;
        invalidate();
    }

    /**
     * 设置离线时的电池颜色
     *
     * @param offlineColor 离线颜色
     */
    public void setOfflineColor(int offlineColor) {
        // Takes effect only while isOnline is false.
        this.offlineColor = offlineColor;
        invalidate();
    }
}
