package com.lorririx.skyrccharge.view.pickerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.lorririx.skyrccharge.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical picker wheel showing three rows, the middle one being the selection. Drags move it
 * directly; a fling runs ShortInertiaTimerTask, and every scroll ends in ShortSmoothScrollTimerTask,
 * which lines the nearest row up with the middle before the listener hears of it.
 * <p>
 * totalScrollY is the distance scrolled since initPosition was set, in pixels; one row is
 * itemHeight. A non-looping wheel stays between its first and last item.
 */
public class ShortWheelView extends View {
    /** Redraw after a scroll step. */
    static final int MSG_INVALIDATE = 1000;
    /** A fling has run out: line the nearest row up with the middle. */
    static final int MSG_SMOOTH_SCROLL = 2000;
    /** The wheel has come to rest: report the selection. */
    static final int MSG_ITEM_SELECTED = 3000;

    private static final int VISIBLE_ITEMS = 3;
    private static final float LINE_SPACING_MULTIPLIER = 2.0F;
    private static final long SELECTED_DELAY_MS = 200L;
    private static final long TAP_TIMEOUT_MS = 120L;

    /** One daemon thread drives the scroll tasks of every wheel. */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "wheel-scroll");
        t.setDaemon(true);
        return t;
    });

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case MSG_ITEM_SELECTED:
                    invalidate();
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };

    OnItemSelectedListener onItemSelectedListeners;
    volatile int totalScrollY;
    float itemHeight;
    int initPosition;
    boolean isLoop = true;

    private final int itemsVisible;
    private ArrayWheelAdapter<?> adapter;
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintBg = new Paint();
    private float textSize;
    private int gravity = Gravity.CENTER;
    private boolean showBg;
    private float previousY;
    private long downTime;

    public ShortWheelView(Context context) {
        this(context, null);
    }

    public ShortWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, VISIBLE_ITEMS);
    }

    protected ShortWheelView(Context context, AttributeSet attrs, int itemsVisible) {
        super(context, attrs);
        this.itemsVisible = itemsVisible;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        int textColorOut = Color.parseColor("#A8A8A8");
        int textColorCenter = Color.parseColor("#2A2A2A");
        int dividerColor = Color.parseColor("#D5D5D5");
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.wheelview);
            gravity = a.getInt(R.styleable.wheelview_gravity, gravity);
            textColorOut = a.getColor(R.styleable.wheelview_textColorOut, textColorOut);
            textColorCenter = a.getColor(R.styleable.wheelview_textColorCenter, textColorCenter);
            dividerColor = a.getColor(R.styleable.wheelview_dividerColor, dividerColor);
            textSize = a.getDimension(R.styleable.wheelview_textSize, textSize);
            showBg = a.getBoolean(R.styleable.wheelview_isShowBg, false);
            a.recycle();
        }
        paintOuter.setColor(textColorOut);
        paintCenter.setColor(textColorCenter);
        paintDivider.setColor(dividerColor);
        paintBg.setColor(dividerColor);
        paintBg.setAlpha(60);
        setTextSize(textSize);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    private void setTextSize(float size) {
        textSize = size;
        paintOuter.setTextSize(size);
        paintCenter.setTextSize(size);
        // Whole pixels, so that lining a row up with the middle leaves no remainder.
        itemHeight = Math.round(size * LINE_SPACING_MULTIPLIER);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListeners = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.isLoop = cyclic;
    }

    public boolean isCyclic() {
        return isLoop;
    }

    /**
     * Shows the item at once, stopping any scroll under way. The listener is not told.
     */
    public void setCurrentItem(int currentItem) {
        cancelFuture();
        this.initPosition = currentItem;
        this.totalScrollY = 0;
        invalidate();
    }

    /**
     * The item nearest the middle: a looping wheel wraps around its items, a non-looping one stops
     * at its first and last. An empty wheel gives 0.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int change = itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0;
        int position = initPosition + change;
        if (isLoop) {
            position %= count;
            if (position < 0) {
                position += count;
            }
        } else if (position < 0) {
            position = 0;
        } else if (position > count - 1) {
            position = count - 1;
        }
        return position;
    }

    int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    void cancelFuture() {
        ScheduledFuture<?> f = future;
        if (f != null && !f.isCancelled()) {
            f.cancel(true);
        }
        future = null;
    }

    /**
     * Lines the row nearest the middle up with it.
     */
    void smoothScroll() {
        if (itemHeight <= 0) {
            return;
        }
        int height = (int) itemHeight;
        int mod = ((totalScrollY % height) + height) % height;
        smoothScrollBy(mod > height / 2 ? height - mod : -mod);
    }

    private void smoothScrollBy(int offset) {
        cancelFuture();
        future = EXECUTOR.scheduleWithFixedDelay(new ShortSmoothScrollTimerTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    private void scrollBy(float velocityY) {
        cancelFuture();
        future = EXECUTOR.scheduleWithFixedDelay(new ShortInertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    private void onItemSelected() {
        if (onItemSelectedListeners != null) {
            handler.postDelayed(new ShortOnItemSelectedRunnable(this), SELECTED_DELAY_MS);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getEventTime();
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                int scrollY = totalScrollY + (int) dy;
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    if (scrollY < top) {
                        scrollY = (int) top;
                    } else if (scrollY > bottom) {
                        scrollY = (int) bottom;
                    }
                }
                totalScrollY = scrollY;
                invalidate();
                break;
            default:
                if (!fling) {
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && event.getEventTime() - downTime < TAP_TIMEOUT_MS && itemHeight > 0) {
                        // A tap moves the tapped row to the middle.
                        int rows = Math.round((event.getY() - getHeight() / 2F) / itemHeight);
                        int height = (int) itemHeight;
                        int mod = ((totalScrollY % height) + height) % height;
                        int align = mod > height / 2 ? height - mod : -mod;
                        int offset = rows * height + align;
                        if (!isLoop && getItemsCount() > 0) {
                            int scrolled = totalScrollY;
                            int target = Math.max(-initPosition * height,
                                    Math.min((getItemsCount() - 1 - initPosition) * height, scrolled + offset));
                            offset = target - scrolled;
                        }
                        smoothScrollBy(offset);
                    } else {
                        smoothScroll();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int length = adapter == null ? ArrayWheelAdapter.DEFAULT_LENGTH : adapter.getLength();
        int width = (int) (length * textSize) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2F;
        float lineTop = centerY - itemHeight / 2F;
        float lineBottom = centerY + itemHeight / 2F;
        if (showBg) {
            canvas.drawRect(0, lineTop, getWidth(), lineBottom, paintBg);
        }
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float remainder = totalScrollY - change * itemHeight;
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index %= count;
                if (index < 0) {
                    index += count;
                }
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight - remainder;
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2F ? paintCenter : paintOuter;
            String text = String.valueOf(adapter.getItem(index));
            // A row wider than the wheel is drawn smaller, so that its text shows whole.
            float room = getWidth() - getPaddingLeft() - getPaddingRight();
            paint.setTextSize(textSize);
            float textWidth = paint.measureText(text);
            if (textWidth > room && room > 0) {
                paint.setTextSize(textSize * room / textWidth);
                textWidth = paint.measureText(text);
            }
            float x;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = getPaddingLeft();
                    break;
                case Gravity.RIGHT:
                    x = getWidth() - getPaddingRight() - textWidth;
                    break;
                default:
                    x = (getWidth() - textWidth) / 2F;
                    break;
            }
            canvas.drawText(text, x, rowCenter - (paint.descent() + paint.ascent()) / 2F, paint);
        }
        canvas.drawLine(0, lineTop, getWidth(), lineTop, paintDivider);
        canvas.drawLine(0, lineBottom, getWidth(), lineBottom, paintDivider);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
    }
}
