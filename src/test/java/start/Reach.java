package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What a user can touch: a view that is shown, has a width and a height, lies inside its window, and whose
 * window is the top one at that point (a shown dialog takes every touch; the screen under it gets none, unless
 * the dialog is not touch-modal and the point lies outside it).
 */
public final class Reach {
    private Reach() {
    }

    /** Throws an AssertionError saying why a user can't touch v, if he can't. */
    public static void check(View v) {
        String name = name(v);
        if (!v.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            throw new AssertionError(name + " has no size (" + v.getWidth() + "x" + v.getHeight() + ")");
        }
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            throw new AssertionError(name + " lies outside its window (or is scrolled away)");
        }
        View root = v.getRootView();
        int x = frame(root).left + seen.centerX();
        int y = frame(root).top + seen.centerY();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            if (w == root) {
                return;
            }
            WindowManager.LayoutParams p = params(w);
            if (p != null && (p.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                continue;
            }
            if (p != null && (p.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) != 0 && !frame(w).contains(x, y)) {
                continue;
            }
            throw new AssertionError(name + " is covered by " + windowName(w));
        }
        throw new AssertionError(name + " is not in a shown window of the top screen");
    }

    /**
     * A user's leftward drag across v, which he must be able to reach: the finger goes down near its right edge,
     * moves to near its left edge at its middle height and lifts, through v's window (its parents see the moves as
     * on a phone), the main looper running 16 ms between the events.
     */
    public static void swipe(View v) {
        check(v);
        Rect seen = new Rect();
        v.getGlobalVisibleRect(seen);
        View root = v.getRootView();
        float y = seen.exactCenterY();
        float from = seen.right - 1 - seen.width() / 20f;
        float to = seen.left + seen.width() / 20f;
        long down = android.os.SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, from, y);
        for (int i = 1; i <= 10; i++) {
            touch(root, down, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y);
        }
        touch(root, down, MotionEvent.ACTION_UP, to, y);
        // the menu settles
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * A user's long press on v, which he must be able to reach: the finger goes down at its middle, stays for the
     * long-press timeout and lifts, through v's window (the view there that takes long presses acts, e.g. a list row).
     */
    public static void press(View v) {
        check(v);
        Rect seen = new Rect();
        v.getGlobalVisibleRect(seen);
        View root = v.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        touch(root, down, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY());
    }

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** The top window's root: the newest shown dialog or popup of the top screen, else the screen's own. */
    public static View topWindowRoot() {
        List<View> windows = windows();
        return windows.isEmpty() ? null : windows.get(windows.size() - 1);
    }

    /**
     * The roots of the shown windows of the top screen, bottom first: the screen itself, then its dialogs and
     * popups, newest last. The top screen is the newest screen not stopped or destroyed.
     */
    public static List<View> windows() {
        List<View> all = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        Activity top = null;
        for (int i = all.size() - 1; i >= 0 && top == null; i--) {
            Activity a = activityOf(all.get(i));
            if (a != null && !a.isDestroyed() && !ReflectionHelpers.<Boolean>getField(a, "mStopped")) {
                top = a;
            }
        }
        List<View> shown = new ArrayList<>();
        for (View w : all) {
            if (activityOf(w) == top && w.getVisibility() == View.VISIBLE && w.isAttachedToWindow()) {
                // the screen's own window lies under its dialogs, also under one shown before it was added
                WindowManager.LayoutParams p = params(w);
                shown.add(p != null && p.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : shown.size(), w);
            }
        }
        return shown;
    }

    /**
     * Where the window manager puts a window on the screen: by its gravity and offsets, at its root's size
     * (Robolectric lays every window out at the screen's top left).
     */
    public static Rect frame(View root) {
        Rect frame = new Rect();
        WindowManager.LayoutParams p = params(root);
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
        if (p == null || p.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
            frame.set(0, 0, root.getWidth(), root.getHeight());
            return frame;
        }
        int gravity = p.gravity == 0 ? android.view.Gravity.CENTER : p.gravity;
        android.view.Gravity.apply(gravity, root.getWidth(), root.getHeight(),
                new Rect(0, 0, screen.widthPixels, screen.heightPixels), p.x, p.y, frame);
        return frame;
    }

    /** The screen a window root belongs to: its window's context (a dialog's, a popup's anchor's). */
    /** The first shown list or page under v that can still scroll down, as a user looks for one. */
    public static View scrollable(View v) {
        if (!v.isShown()) {
            return null;
        }
        if (v.canScrollVertically(1) && v.getHeight() > 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = scrollable(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /** The first shown clickable view under v (a list row's switch beside its label). */
    public static View clickableIn(View v) {
        if (!v.isShown()) {
            return null;
        }
        if (v.isClickable()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = clickableIn(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    static Activity activityOf(View root) {
        Context c = root.getContext();
        if (root.getClass().getName().equals("com.android.internal.policy.DecorView")) {
            c = ReflectionHelpers.<android.view.Window>getField(root, "mWindow").getContext();
        }
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        WindowManager.LayoutParams p = params(root);
        if (!(c instanceof Activity) && p != null && p.token != null) {
            // a popup made with the application's context belongs, as on a phone, to the screen it was shown on
            for (View w : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
                if (w != root && w.getWindowToken() == p.token) {
                    return activityOf(w);
                }
            }
        }
        return (Activity) (c instanceof Activity ? c : null);
    }

    private static WindowManager.LayoutParams params(View root) {
        ViewGroup.LayoutParams p = root.getLayoutParams();
        return p instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) p : null;
    }

    private static String windowName(View root) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                return "the shown dialog " + d.getClass().getName();
            }
        }
        return "the shown window " + root.getClass().getSimpleName();
    }

    private static String name(View v) {
        String id = v.getClass().getSimpleName();
        if (v.getId() != View.NO_ID) {
            try {
                id += " id=" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                id += " id=" + v.getId();
            }
        }
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            id += " \"" + ((android.widget.TextView) v).getText() + "\"";
        }
        return id;
    }
}
