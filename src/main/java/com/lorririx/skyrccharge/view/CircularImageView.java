/*
 * Clips the image to the largest circle that fits the view, then draws a stroke ring over the
 * clip's edge. The constructor reads the styled attributes once into paints and widths. onDraw
 * picks the ring width from the pressed state on every draw. drawableStateChanged redraws on press
 * changes so the selector tint follows the finger.
 */
package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorririx.skyrccharge.R;

/**
 * An image shown in a circle, for avatars. border draws a ring of border_width in border_color;
 * selector tints the circle with selector_color while pressed, ringed in selector_stroke_color;
 * shadow puts a soft shadow under the ring.
 */
public class CircularImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused and reset on each draw, so onDraw allocates no path.
     */
    private final Path clip = new Path();
    private boolean hasBorder;
    private boolean hasSelector;
    private int borderWidth;
    private int selectorStrokeWidth;

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.circularImageViewStyle);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView, defStyleAttr, 0);
        hasBorder = a.getBoolean(R.styleable.CircularImageView_border, false);
        // Defaults to 2 dp in pixels: at density 3 that is 6 px. The selector stroke uses the same
        // default.
        borderWidth = a.getDimensionPixelOffset(R.styleable.CircularImageView_border_width, (int) (2 * density));
        borderPaint.setColor(a.getColor(R.styleable.CircularImageView_border_color, Color.WHITE));
        hasSelector = a.getBoolean(R.styleable.CircularImageView_selector, false);
        selectorPaint.setColor(a.getColor(R.styleable.CircularImageView_selector_color, Color.TRANSPARENT));
        selectorStrokeWidth = a.getDimensionPixelOffset(R.styleable.CircularImageView_selector_stroke_width, (int) (2 * density));
        selectorStrokePaint.setColor(a.getColor(R.styleable.CircularImageView_selector_stroke_color, Color.BLUE));
        boolean shadow = a.getBoolean(R.styleable.CircularImageView_shadow, false);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        selectorStrokePaint.setStyle(Paint.Style.STROKE);
        selectorStrokePaint.setStrokeWidth(selectorStrokeWidth);
        if (shadow) {
            // A software layer lets the border paint's shadow layer render. The shadow sits only
            // on borderPaint, so it shows only with a border and not while pressed.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        // Half the shorter side. In a 100 x 80 view with a 6 px border, radius is 40 and inner is
        // 34.
        float radius = Math.min(cx, cy);
        boolean pressed = hasSelector && isPressed();
        // When pressed, the selector stroke replaces the border. With neither, ring is 0 and the
        // image fills the whole circle.
        float ring = pressed ? selectorStrokeWidth : (hasBorder ? borderWidth : 0);
        float inner = radius - ring;
        clip.reset();
        clip.addCircle(cx, cy, inner, Path.Direction.CW);
        canvas.save();
        // Keeps both the image and the pressed tint inside the inner circle.
        canvas.clipPath(clip);
        super.onDraw(canvas);
        if (pressed) {
            canvas.drawCircle(cx, cy, inner, selectorPaint);
        }
        // Restored before the ring is drawn so the stroke is not clipped. Centered at radius -
        // ring / 2 (37 in the example), the stroke spans 34 to 40.
        canvas.restore();
        if (pressed) {
            canvas.drawCircle(cx, cy, radius - ring / 2F, selectorStrokePaint);
        } else if (hasBorder) {
            canvas.drawCircle(cx, cy, radius - ring / 2F, borderPaint);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (hasSelector) {
            // Press changes do not redraw on their own; without this, onDraw would miss the new
            // isPressed value.
            invalidate();
        }
    }
}
