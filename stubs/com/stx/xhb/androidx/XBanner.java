// Stands in for XBanner, androidx edition (com.stx.xhb.androidx), which no registry here serves:
// a banner carousel. It shows one page per model (an ImageView the caller's XBannerAdapter fills),
// turns the pages by itself when auto-play is on, turns them with a swipe, reports a tap on a page to
// its OnItemClickListener, marks the current page with dots, and shows a placeholder while empty.
package com.stx.xhb.androidx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks one ImageView per model and shows only the current one, so a turn is an instant switch
 * rather than the sliding pager of the library. A swipe acts only once the finger lifts, when it
 * has moved more than 48dp: a move to the left shows the next page and a move to the right the
 * previous one, wrapping at either end.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final int AUTO_PLAY_INTERVAL = 5000;

    private final List<Object> models = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private final ImageView placeholder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private boolean autoPlayAble = true;
    private int current;
    private float downX;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                show(current + 1);
                handler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        placeholder = new ImageView(context);
        placeholder.setVisibility(GONE);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void setBannerPlaceholderImg(int placeholderResId, ImageView.ScaleType scaleType) {
        placeholder.setScaleType(scaleType);
        placeholder.setImageResource(placeholderResId);
        placeholder.setVisibility(models.isEmpty() ? VISIBLE : GONE);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    /** One page per model; the models go back to the adapter and the click listener as they are. */
    public void setBannerData(List<?> data) {
        for (ImageView page : pages) removeView(page);
        pages.clear();
        models.clear();
        if (data != null) models.addAll(data);
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, models.get(position), v, position);
                }
            });
            pages.add(page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        placeholder.setVisibility(models.isEmpty() ? VISIBLE : GONE);
        loadPages();
        show(0);
        restartAutoPlay();
    }

    /** The adapter fills each page's ImageView from its model. */
    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        loadPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void loadPages() {
        if (adapter == null) return;
        for (int i = 0; i < pages.size(); i++) {
            adapter.loadBanner(this, models.get(i), pages.get(i), i);
        }
    }

    private void show(int position) {
        if (pages.isEmpty()) return;
        current = ((position % pages.size()) + pages.size()) % pages.size();
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == current ? VISIBLE : INVISIBLE);
        }
        invalidate();
    }

    private void restartAutoPlay() {
        handler.removeCallbacks(autoPlay);
        if (autoPlayAble && models.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            handler.removeCallbacks(autoPlay);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 16 * density) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                handler.removeCallbacks(autoPlay);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > 48 * density) show(dx < 0 ? current + 1 : current - 1);
                restartAutoPlay();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int n = pages.size();
        if (n < 2) return;
        float r = 3 * density;
        float gap = 10 * density;
        float x = (getWidth() - (n - 1) * gap) / 2f;
        float y = getHeight() - 10 * density;
        for (int i = 0; i < n; i++) {
            dotPaint.setColor(i == current ? Color.WHITE : Color.argb(128, 255, 255, 255));
            canvas.drawCircle(x + i * gap, y, r, dotPaint);
        }
    }
}
