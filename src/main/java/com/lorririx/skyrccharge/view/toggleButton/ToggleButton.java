package com.lorririx.skyrccharge.view.toggleButton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lorririx.skyrccharge.R;

/**
 * An on/off switch drawn as a rounded track with a round spot. A tap flips it and tells the
 * OnToggleChanged listener; setToggle only shows a state and tells no one.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int onColor = Color.parseColor("#4EBB7F");
    private int offColor = Color.parseColor("#FFFFFF");
    private int offBorderColor = Color.parseColor("#DADBDA");
    private int spotColor = Color.parseColor("#FFFFFF");
    private float borderWidth;
    private boolean animate = true;
    private boolean toggleOn;
    /** Where the spot is drawn, 0 at the off end and 1 at the on end. */
    private float spotPosition;
    private ValueAnimator animator;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton);
            onColor = a.getColor(R.styleable.ToggleButton_onColor, onColor);
            offColor = a.getColor(R.styleable.ToggleButton_offColor, offColor);
            offBorderColor = a.getColor(R.styleable.ToggleButton_offBorderColor, offBorderColor);
            spotColor = a.getColor(R.styleable.ToggleButton_spotColor, spotColor);
            borderWidth = a.getDimension(R.styleable.ToggleButton_borderWidth1, borderWidth);
            animate = a.getBoolean(R.styleable.ToggleButton_animate, animate);
            a.recycle();
        }
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    /**
     * Flips the state and tells the listener the new one.
     */
    public void toggle() {
        setState(!toggleOn, animate);
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    /**
     * Shows the given state at once; the listener is not told.
     */
    public void setToggle(boolean on) {
        setState(on, false);
    }

    /**
     * Whether the switch is on.
     */
    public boolean isClicked() {
        return toggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.listener = onToggleChanged;
    }

    public void setOnColor(int color) {
        this.onColor = color;
        invalidate();
    }

    private void setState(boolean on, boolean animated) {
        toggleOn = on;
        float target = on ? 1F : 0F;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animated) {
            animator = ValueAnimator.ofFloat(spotPosition, target);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                spotPosition = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            spotPosition = target;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2F;
        rect.set(0, 0, width, height);
        paint.setStyle(Paint.Style.FILL);
        // The track fades from the off colors to the on color as the spot moves.
        paint.setColor(blend(offBorderColor, onColor, spotPosition));
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inner = borderWidth * (1F - spotPosition);
        if (inner > 0) {
            rect.set(inner, inner, width - inner, height - inner);
            paint.setColor(offColor);
            canvas.drawRoundRect(rect, radius - inner, radius - inner, paint);
        }
        float spotRadius = radius - borderWidth;
        float cx = radius + (width - 2 * radius) * spotPosition;
        paint.setColor(spotColor);
        canvas.drawCircle(cx, radius, spotRadius, paint);
    }

    private static int blend(int from, int to, float fraction) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }
}
