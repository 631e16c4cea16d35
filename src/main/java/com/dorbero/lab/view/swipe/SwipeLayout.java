/*
 * Lays the content child across the whole row and places the menu child just past its right edge.
 * Swiping moves this view's own scrollX between 0 and menuWidth, which slides the menu into view.
 * A drag is measured from the position of the down event and from the scroll at that moment. On
 * release the row snaps open or shut through a Scroller animation that computeScroll drives frame
 * by frame. The SwipeLayoutManager singleton records the one open row: opening a row, or a down on
 * another row, closes the recorded one, and detaching a row clears it.
 */
package com.dorbero.lab.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A row whose first child is the content and whose second child is the delete menu, laid out to
 * the right of the content. Swiping left reveals the menu; only one row is open at a time
 * (SwipeLayoutManager).
 */
public class SwipeLayout extends FrameLayout {

    public interface OnSwipeLayoutClickListener {
        void onClick(View view);
    }

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Set in onMeasure or refreshMenuWidth, and 0 when there is no visible menu; every swipe path
     * is skipped while it is 0.
     */
    private int menuWidth;
    private boolean swipeEnable = true;
    private OnSwipeLayoutClickListener onSwipeLayoutClickListener;

    private float downX;
    private float downY;
    /**
     * Scroll at the down event, so a drag can start from an open row.
     */
    private int downScrollX;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
        // Disabling also closes an open row at once, without animation.
        if (!enable) {
            closeDeleteMenu();
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setOnSwipeLayoutClickListener(OnSwipeLayoutClickListener listener) {
        onSwipeLayoutClickListener = listener;
    }

    /**
     * Re-reads the menu's width, e.g. after its buttons were shown or hidden.
     */
    public void refreshMenuWidth() {
        View menu = getMenuView();
        // Uses the width from the last measure pass, or 0 when the menu is absent or GONE.
        menuWidth = menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
        // If the menu shrank, the row is pulled back to the new edge: scrollX 200 with a new width
        // of 120 becomes 120.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
        requestLayout();
    }

    public boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    public void openDeleteMenu() {
        if (menuWidth <= 0) {
            return;
        }
        SwipeLayoutManager manager = SwipeLayoutManager.getInstance();
        // Closes any other open row before registering this one.
        if (!manager.isOpenInstance(this)) {
            manager.closeOpenInstance();
        }
        manager.setOpenInstance(this);
        smoothScrollTo(menuWidth);
    }

    public void closeDeleteMenu() {
        SwipeLayoutManager.getInstance().clearOpenInstance(this);
        // Stops any running snap so the animation cannot scroll the row open again after the jump
        // to 0.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scrollTo(0, 0);
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View menu = getMenuView();
        if (menu != null && menu.getVisibility() != GONE) {
            // The menu keeps its own width and takes the row's height.
            int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            // A positive layout width is used exactly; MATCH_PARENT and WRAP_CONTENT are negative,
            // so they fall to UNSPECIFIED and the menu takes its natural width.
            int widthSpec = menu.getLayoutParams().width > 0
                    ? MeasureSpec.makeMeasureSpec(menu.getLayoutParams().width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(widthSpec, heightSpec);
            menuWidth = menu.getMeasuredWidth();
        } else {
            menuWidth = 0;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is laid out at the full row size, whatever it measured.
            content.layout(0, 0, width, height);
        }
        View menu = getMenuView();
        if (menu != null && menu.getVisibility() != GONE) {
            // Placed off-screen to the right: a row width of 1080 and a menu width of 240 put it
            // at 1080 to 1320, and scrollX 240 brings it fully into view.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                dragging = false;
                // A touch on another row closes the row that is open.
                SwipeLayoutManager manager = SwipeLayoutManager.getInstance();
                // A down on a different row closes the open one before this gesture goes on.
                if (manager.hasOpenInstance() && !manager.isOpenInstance(this)) {
                    manager.closeOpenInstance();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (swipeEnable && menuWidth > 0) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    // Takes over only for a mostly horizontal move beyond the slop: with a slop of
                    // 8, dx -20 and dy 5 intercept, while dx -20 and dy 30 do not.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // Stops the parent, such as a scrolling list, from taking the rest of the
                        // gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down lets moves arrive here when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!swipeEnable || menuWidth <= 0) {
                    break;
                }
                float dx = ev.getX() - downX;
                // Reached when the moves came straight here rather than through interception, so
                // dragging is started here.
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A leftward move is a negative dx and so raises the scroll: downScrollX 0 and
                    // dx -100 give 100, clamped to the range 0 to menuWidth.
                    int target = (int) (downScrollX - dx);
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Past half the menu width the menu snaps open, otherwise it closes.
                    if (getScrollX() > menuWidth / 2) {
                        openDeleteMenu();
                    } else {
                        // The record is cleared before the close animation so the manager no
                        // longer counts this row as open.
                        SwipeLayoutManager.getInstance().clearOpenInstance(this);
                        smoothScrollTo(0);
                    }
                    dragging = false;
                    return true;
                }
                // A tap on an open row closes it instead of firing the click listener.
                if (isMenuOpen()) {
                    closeDeleteMenu();
                } else if (onSwipeLayoutClickListener != null) {
                    onSwipeLayoutClickListener.onClick(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Same half-width rule as on release, but closing here is an immediate jump
                    // rather than an animation.
                    if (getScrollX() > menuWidth / 2) {
                        openDeleteMenu();
                    } else {
                        closeDeleteMenu();
                    }
                    dragging = false;
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollTo(int x) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // Starts a 200 ms animation from the current scroll to x; the distance is measured from
        // where the row stands now.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each frame applies the Scroller's position and asks for another
        // frame until it is finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the manager's reference to this row before it leaves the window.
        SwipeLayoutManager.getInstance().clearOpenInstance(this);
        super.onDetachedFromWindow();
    }
}
