package com.lorririx.skyrccharge.model;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.NcBean;
import com.lorririx.skyrccharge.data.Repository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.BleStandIn;
import standin.StandIns;

/**
 * One run of a charger job on the program's own classes: MyApp from the manifest (Robolectric), the
 * server replacements, the charger stand-in set up as one model (advertised name, answers to the home screen's
 * polls), the app's Repository connecting to it over BLE, the machine typed and given its channel beans as
 * DevicesViewModel.verifyPasswordSuccess does before it opens the model's home screen, then that screen.
 */
public final class ChargerJob implements AutoCloseable {

    public final Application app;
    public final BleStandIn charger;
    public final MachineBean machine;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    private ChargerJob(Application app, BleStandIn charger, MachineBean machine) {
        this.app = app;
        this.charger = charger;
        this.machine = machine;
    }

    /** Starts the servers and the stand-in the input text describes, and connects the app to it. */
    public static ChargerJob connect(String standIn, DeviceType type, int channels) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            servers.StubServers.start();
        } catch (java.net.BindException e) {
            // Another run on this machine already serves 127.0.0.1:80 and :443 with the same replacements.
        }
        BleStandIn charger = StandIns.load(app, standIn).get(0);
        Repository repository = (Repository) Utils.getRepository();
        MachineBean machine = new MachineBean();
        machine.setMac(charger.getMac());
        machine.setName(charger.getName());
        machine.setPassword("5793");
        repository.connect(machine);
        for (int t = 0; t < 5000 && machine.getConnectState() != 2; t += 50) {
            idle(50);
        }
        if (machine.getConnectState() != 2) {
            throw new AssertionError("the app did not connect to " + charger.getName());
        }
        // As DevicesViewModel.verifyPasswordSuccess before it opens the home screen of the type.
        machine.setDeviceType(type);
        if (channels > 0) {
            NcBean[] ncs = new NcBean[channels];
            for (int i = 0; i < channels; i++) {
                ncs[i] = new NcBean();
                ncs[i].setId(i);
            }
            machine.setNcs(ncs);
        }
        return new ChargerJob(app, charger, machine);
    }

    /** The screens of a charger that ChargerRig joined (app info and profile from the server replacements). */
    public static ChargerJob of(ChargerRig.Joined joined) {
        return new ChargerJob(RuntimeEnvironment.getApplication(), joined.charger, joined.machine);
    }

    /** Lets the main looper and the app's polling threads run for that long. */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Idles as above until done, or for ms at most; then 200 ms more, as a user would take: the app holds a frame
     * sent within 150 ms of the last answer until the next one, and the screen asked next may not poll.
     */
    public static void until(java.util.function.BooleanSupplier done, long ms) {
        for (long t = 0; t < ms && !done.getAsBoolean(); t += 50) {
            idle(50);
        }
        idle(200);
    }

    public <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        screens.add(controller);
        idle(100);
        return controller.get();
    }

    /**
     * Opens the screen of that class that the app started (within ms), as the system would: the screen on top
     * is paused and stopped first.
     */
    public <T extends Activity> T follow(Class<T> screen, long ms) {
        Intent[] next = new Intent[1];
        until(() -> {
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, ms);
        if (next[0] == null) {
            throw new AssertionError("the app did not start " + screen.getSimpleName());
        }
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause().stop();
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, next[0]).setup();
        screens.add(controller);
        idle(100);
        return controller.get();
    }

    /**
     * The screen on top closes (it finished, or the user went back), so do the ones below that finished
     * meanwhile, and the next one comes back.
     */
    public Activity back() {
        screens.remove(screens.size() - 1).pause().stop().destroy();
        while (screens.get(screens.size() - 1).get().isFinishing()) {
            screens.remove(screens.size() - 1).destroy();
        }
        ActivityController<? extends Activity> below = screens.get(screens.size() - 1);
        below.restart().resume();
        idle(100);
        return below.get();
    }

    /**
     * The system makes the screen on top anew from its saved state (its fragments too), as after a process
     * restore or a configuration change.
     */
    public Activity recreate() {
        ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
        top.recreate();
        idle(100);
        return top.get();
    }

    /** The user leaves the screen on top (the home key), and a moment later comes back to it. */
    public void leaveAndReturn() {
        ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
        top.pause().stop();
        idle(500);
        top.restart().resume();
        idle(100);
    }

    /**
     * Closes the screens, so their view models stop polling: their threads outlive the test in this JVM and
     * would otherwise write to the next test's charger.
     */
    @Override
    public void close() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = screens.get(i);
            if (i == screens.size() - 1) {
                c.pause().stop();
            }
            c.destroy();
        }
        screens.clear();
        idle(600);
        // FastBle keeps its links by MAC: the next test's connect would find this test's stand-in (ChargerRig.finish)
        com.clj.fastble.BleManager.getInstance().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        com.lorririx.skyrccharge.utils.ErrorShow.dismissError();
    }

    /** The dialog shown last, if it still shows. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Clicks the shown view with that text under root (or its nearest clickable parent), as a user would. */
    public static void click(View root, String text) {
        View v = find(root, text);
        // as a user scrolls a list down to the row
        for (View list = start.Reach.scrollable(root); v == null && list != null; list = start.Reach.scrollable(root)) {
            list.scrollBy(0, list.getHeight() / 2);
            idle(50);
            v = find(root, text);
        }
        if (v == null) {
            throw new AssertionError("no shown view with text " + text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                // a row of a list or a spinner's drop-down: the list takes the tap on that row
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                com.dorbero.lab.LabRig.reach(v);
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                idle(100);
                return;
            }
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Clicks the view, which a user must be able to reach (start.Reach), as the start command's click. */
    public static void click(View v) {
        com.dorbero.lab.LabRig.reach(v);
        v.performClick();
        idle(100);
    }

    /**
     * The view of the screen's layout that its binding binds as binding_N (a row with no id, given its click
     * command by the binding), to be clicked as a user would.
     */
    public static View bound(Object screen, int n) {
        return com.dorbero.lab.LabRig.bound(screen, "mboundView" + n);
    }

    /** Types into the field a user can reach: he taps it (it takes the focus), then types the text. */
    public static void type(View field, String text) {
        com.dorbero.lab.LabRig.type(field, text);
        idle(50);
    }

    /** Scrolls the wheel of that id under root by that many items, as a finger would, and lets it settle. */
    public static void turn(View root, int wheelId, int items) {
        com.contrarywind.view.WheelView wheel = root.findViewById(wheelId);
        com.dorbero.lab.LabRig.reach(wheel);
        float step = wheel.getItemHeight();
        long t = android.os.SystemClock.uptimeMillis();
        float y = 200;
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, y - items * step, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, y - items * step, 0));
        idle(50);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Turns a wheel (the app's pickerView.WheelView, five rows in view) by that many rows, one tap on the row
     * above or below the middle at a time, and waits until it has settled there and told its listener.
     */
    public static void turn(View wheel, int rows) {
        until(() -> wheel.isShown() && wheel.getHeight() > 0, 2000);
        if (wheel.getHeight() <= 0) {
            throw new AssertionError("the wheel is not laid out");
        }
        com.dorbero.lab.LabRig.reach(wheel);
        float row;
        try {
            java.lang.reflect.Field f = com.lorririx.skyrccharge.view.pickerView.ShortWheelView.class.getDeclaredField("itemHeight");
            f.setAccessible(true);
            row = ((Number) f.get(wheel)).floatValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (int i = 0; i < Math.abs(rows); i++) {
            float y = wheel.getHeight() / 2f + Math.signum(rows) * row;
            long down = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
            idle(600);
        }
    }

    /** Whether the app wrote a frame starting with these bytes to the charger. */
    public boolean wrote(String prefix) {
        byte[] p = BleStandIn.bytes(prefix);
        for (byte[] frame : charger.getWritten()) {
            if (frame.length >= p.length) {
                boolean same = true;
                for (int i = 0; i < p.length && same; i++) {
                    same = frame[i] == p[i];
                }
                if (same) return true;
            }
        }
        return false;
    }

    /** Waits (up to 5 s) until the app writes one more frame whose command byte is cmd, such as a home's next poll. */
    public void nextFrame(int cmd) {
        int before = frames(cmd);
        until(() -> frames(cmd) > before, 5000);
    }

    private int frames(int cmd) {
        int n = 0;
        for (byte[] f : charger.getWritten()) {
            n += f.length > 2 && (f[2] & 0xff) == cmd ? 1 : 0;
        }
        return n;
    }

    public String written() {
        StringBuilder sb = new StringBuilder();
        for (byte[] frame : charger.getWritten()) {
            sb.append(BleStandIn.hex(frame)).append('\n');
        }
        return sb.toString();
    }

    /** The texts the screen shows. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
