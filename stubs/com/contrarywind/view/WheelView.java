// Stands in for Android-PickerView's wheelview module (com.contrarywind), which no registry here serves:
// a vertical wheel that draws its adapter's items around the selected one, scrolls with a drag, settles
// on the nearest item and tells its OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * No fling and no tap-to-select: a release snaps straight to the nearest row. The library's wheel,
 * by contrast, flings with inertia, animates the snap and scrolls to a row that is tapped.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isCyclic = true;
    private int textColorOut = 0xFFa8a8a8;
    private int textColorCenter = 0xFF2a2a2a;
    private int dividerColor = 0xFFd5d5d5;
    private DividerType dividerType = DividerType.FILL;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisible = 11;
    private boolean isAlphaGradient = false;

    private int selectedItem;
    /** Scroll offset in pixels from the selected item while dragging (positive: towards later items). */
    private float scrollY;
    private float lastTouchY;
    private boolean dragging;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.75f, context.getResources().getDisplayMetrics());
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
    }

    // ---------------------------------------------------------------- what callers set

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        clampSelection();
        requestLayout();
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        this.selectedItem = currentItem;
        this.scrollY = 0;
        clampSelection();
        invalidate();
    }

    /** The selected index (for a cyclic wheel, wrapped into the adapter's range). */
    public final int getCurrentItem() {
        if (adapter == null || adapter.getItemsCount() == 0) return 0;
        int n = adapter.getItemsCount();
        if (isCyclic) return ((selectedItem % n) + n) % n;
        return Math.max(0, Math.min(n - 1, selectedItem));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        if (size > 0.0F) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            requestLayout();
            invalidate();
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0) {
            lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, multiplier));
            requestLayout();
        }
    }

    /** How many rows show; an even count shows one more, so the selected row sits in the middle. */
    public void setItemsVisibleCount(int count) {
        if (count % 2 == 0) count += 1;
        itemsVisible = count + 2;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        isAlphaGradient = alphaGradient;
    }

    // ---------------------------------------------------------------- layout and drawing

    public float getItemHeight() {
        paintCenter.setTextSize(textSize);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        if (textHeight <= 0) textHeight = textSize;
        return lineSpacingMultiplier * textHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(getItemHeight() * (itemsVisible - 2));
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (textSize * 6);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private String textAt(int index) {
        if (adapter == null) return "";
        int n = adapter.getItemsCount();
        if (n == 0) return "";
        if (isCyclic) {
            index = ((index % n) + n) % n;
        } else if (index < 0 || index >= n) {
            return "";
        }
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        paintCenter.setColor(textColorCenter);
        paintCenter.setTextSize(textSize);
        paintOuter.setTextSize(textSize);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;

        int shift = (int) Math.floor(scrollY / itemHeight);
        float remainder = scrollY - shift * itemHeight;
        int half = getHeight() == 0 ? itemsVisible / 2 : (int) Math.ceil(getHeight() / itemHeight / 2f) + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedItem + shift + i;
            String text = textAt(index);
            if (text.isEmpty()) continue;
            // Rows sit at even steps of one item height and keep their full text size, unlike the
            // library, which lays them on a curved drum so that rows squash and crowd together
            // towards the edges.
            float y = centerY + i * itemHeight - remainder;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            Paint p = center ? paintCenter : paintOuter;
            if (!center) {
                paintOuter.setColor(textColorOut);
                if (isAlphaGradient) {
                    float distance = Math.abs(y - centerY) / (getHeight() / 2f);
                    paintOuter.setAlpha((int) (255 * Math.max(0.1f, 1f - distance)));
                }
            }
            canvas.drawText(text, getWidth() / 2f, y + baselineShift, p);
        }

        paintDivider.setColor(dividerColor);
        if (dividerType == DividerType.CIRCLE) {
            paintDivider.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, centerY, itemHeight / 2f, paintDivider);
        } else {
            float left = 0, right = getWidth();
            if (dividerType == DividerType.WRAP) {
                float w = paintCenter.measureText(textAt(selectedItem));
                left = (getWidth() - w) / 2f - 12;
                right = (getWidth() + w) / 2f + 12;
            }
            canvas.drawLine(left, top, right, top, paintDivider);
            canvas.drawLine(left, bottom, right, bottom, paintDivider);
        }
    }

    // ---------------------------------------------------------------- scrolling

    private void clampSelection() {
        if (adapter == null || isCyclic) return;
        int n = adapter.getItemsCount();
        if (n == 0) {
            selectedItem = 0;
        } else {
            selectedItem = Math.max(0, Math.min(n - 1, selectedItem));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                lastTouchY = event.getRawY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastTouchY - event.getRawY();
                lastTouchY = event.getRawY();
                scrollY += dy;
                if (!isCyclic) {
                    float itemHeight = getItemHeight();
                    float min = -selectedItem * itemHeight;
                    float max = (adapter.getItemsCount() - 1 - selectedItem) * itemHeight;
                    scrollY = Math.max(min, Math.min(max, scrollY));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return true;
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                settle();
                return true;
            default:
                return true;
        }
    }

    /** Moves the selection to the item nearest the scroll offset and reports it. */
    private void settle() {
        int steps = Math.round(scrollY / getItemHeight());
        scrollY = 0;
        selectedItem += steps;
        clampSelection();
        if (isCyclic && adapter != null && adapter.getItemsCount() > 0) {
            selectedItem = getCurrentItem();
        }
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }
}
