package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.google.zxing.BarcodeFormat;
import com.dorbero.lab.LabRig;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.view.pickerView.ShortWheelView;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** One run of the start command; see {@link StartApp}. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {PickedPicture.class, KeptData.class})
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartRun {
    private static final String LAUNCHER = "com.lorririx.skyrccharge.model.cover.CoverActivity";
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private String raceId = "";
    private int toastsSeen;
    private Bitmap screen;
    private int picked;
    /** The activities that the app started and the run has not opened yet, oldest first. */
    private final List<Intent> started = new ArrayList<>();
    /** The screens left and paused whose stop waits for the end of the screen change. */
    private final List<ActivityController<? extends Activity>> leaving = new ArrayList<>();

    /** As on a phone, Retrofit hands its answers to the main thread (it looks for the Dalvik VM). */
    @BeforeClass
    public static void dalvik() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("start: application " + app.getClass().getName());
        Hosts.startServers();
        Hosts.grantPermissions(app);
        LabRig.online();
        String appInfo = System.getProperty("start.appinfo", "");
        if (!appInfo.isEmpty()) {
            Hosts.publishAppInfo(app, appInfo);
        }
        String race = System.getProperty("start.race", "");
        if (!race.isEmpty()) {
            raceId = Hosts.hostRace(race);
        }
        String appId = System.getProperty("start.appid", "");
        if (!appId.isEmpty()) {
            // as MyApp takes it from R.string.app_id in the build of that app id
            com.lorririx.skyrccharge.app.Constant.sAppId = appId;
            com.lorririx.library.utils.AppUtil.sAppId = Integer.parseInt(appId);
        }
        String appVersion = System.getProperty("start.appversion", "");
        if (!appVersion.isEmpty()) {
            // the upgrade server answers the app id that the app asks with
            servers.DeviceServers.publishAppVersion(com.lorririx.skyrccharge.app.Constant.sAppId,
                    new String(java.nio.file.Files.readAllBytes(new File(appVersion).toPath()), "UTF-8"));
        }
        String media = System.getProperty("start.media", "");
        if (!media.isEmpty()) {
            servers.InfoServers.publishMedia(new File(media));
        }
        String device = System.getProperty("start.device", "");
        if (!device.isEmpty()) {
            Hosts.startDevice(app, device);
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(app, System.getProperty("start.activity", LAUNCHER)));
        for (String e : System.getProperty("start.extras", "").split("\n")) {
            int eq = e.indexOf('=');
            if (eq > 0) {
                intent.putExtra(e.substring(0, eq), e.substring(eq + 1));
            }
        }
        launch(intent);
        follow();
        toasts();
        for (String step : System.getProperty("start.steps", "").split("\n")) {
            if (!step.isEmpty()) {
                System.out.println("start: step " + step);
                step(step.trim());
                follow();
                toasts();
            }
        }
    }

    /** Prints the toasts shown since the last look (their text, or the texts of a toast's own view). */
    private void toasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            Toast t = shown.get(toastsSeen);
            String text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            if (text == null && t.getView() != null) {
                StringBuilder texts = new StringBuilder();
                for (String line : texts(t.getView())) {
                    texts.append(texts.length() == 0 ? "" : " / ").append(line);
                }
                text = texts.toString();
            }
            System.out.println("start: toast " + text);
        }
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private void step(String step) throws Exception {
        if (step.equals("dump")) {
            // the screen, then each shown dialog or popup over it, newest last
            for (View w : windows()) {
                System.out.println("[" + windowName(w) + "]");
                dump(w, "  ");
            }
        } else if (step.equals("back")) {
            // the phone's back key, to the top window
            View top = windows().get(windows().size() - 1);
            long now = SystemClock.uptimeMillis();
            top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            top.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        } else if (step.startsWith("click:id=")) {
            click(reach(byId(step.substring("click:id=".length()))));
        } else if (step.startsWith("click:text=")) {
            click(reach(byText(step.substring("click:text=".length()))));
        } else if (step.startsWith("tap:id=")) {
            // tap:id=NAME@X,Y touches the view at that fraction of its width and height (a wheel's left side)
            String[] at = step.substring("tap:id=".length()).split("[@,]");
            LabRig.tap(reach(byId(at[0])), Float.parseFloat(at[1]), Float.parseFloat(at[2]));
        } else if (step.startsWith("swipe:id=")) {
            // a leftward drag across the view (a list row's swipe menu opens)
            Reach.swipe(reach(byId(step.substring("swipe:id=".length()))));
        } else if (step.startsWith("press:id=")) {
            // a long press on the view (a list row's menu opens)
            Reach.press(reach(byId(step.substring("press:id=".length()))));
        } else if (step.startsWith("press:text=")) {
            Reach.press(reach(byText(step.substring("press:text=".length()))));
        } else if (step.startsWith("type:id=")) {
            String rest = step.substring("type:id=".length());
            int eq = rest.indexOf('=');
            View box = byId(rest.substring(0, eq));
            View v = box;
            if (!(v instanceof EditText) && v instanceof ViewGroup) {
                // a code box (VerificationCodeView) types into the EditText it holds
                v = editTextIn((ViewGroup) v);
            }
            if (!(v instanceof EditText)) {
                throw new AssertionError("not a text field: " + rest.substring(0, eq));
            }
            type(box, (EditText) reach(v), text(rest.substring(eq + 1)));
        } else if (step.startsWith("turn:id=")) {
            String rest = step.substring("turn:id=".length());
            int eq = rest.lastIndexOf('=');
            View v = byId(rest.substring(0, eq));
            if (!(v instanceof ShortWheelView || v instanceof com.contrarywind.view.WheelView) && v instanceof ViewGroup) {
                // a chooser (ShortMojorChooseView) turns the first wheel it holds
                v = wheelIn((ViewGroup) v);
            }
            turn(reach(v), Integer.parseInt(rest.substring(eq + 1)));
        } else if (step.startsWith("wait:")) {
            pass(Long.parseLong(step.substring("wait:".length())));
        } else if (step.startsWith("shot:")) {
            shot(step.substring("shot:".length()));
        } else if (step.startsWith("pick:qr=")) {
            pickQr(step.substring("pick:qr=".length()).replace("$race", raceId));
        } else {
            throw new AssertionError("unknown step: " + step);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a type: step; $mail:ADDRESS is the last code that the cloud mailed to that address. */
    private static String text(String text) {
        if (!text.startsWith("$mail:")) {
            return text;
        }
        String address = text.substring("$mail:".length());
        String code = servers.CloudApi.lastCode(address);
        if (code == null) {
            throw new AssertionError("no code was mailed to " + address);
        }
        System.out.println("start: mail to " + address + ": " + code);
        return code;
    }

    /**
     * Types the text over the field's own, as a user does: a tap on the field, select all, and the keyboard's
     * keys one by one; a code box that keeps its digits outside the field is emptied with the delete key first.
     */
    private static void type(View box, EditText field, String text) {
        LabRig.tap(field);
        field.requestFocus();
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        if (keyboard == null) {
            throw new AssertionError("the field takes no text");
        }
        for (int i = 0; box != field && i < 64 && !texts(box).isEmpty(); i++) {
            long now = SystemClock.uptimeMillis();
            field.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0));
            field.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, 0));
        }
        Selection.selectAll(field.getText());
        if (text.isEmpty()) {
            keyboard.commitText("", 1);
        }
        for (int i = 0; i < text.length(); i++) {
            keyboard.commitText(text.substring(i, i + 1), 1);
        }
    }

    /** Whether the later start, with FLAG_ACTIVITY_CLEAR_TOP, is of the class of the earlier one. */
    private static boolean clears(Intent later, Intent earlier) {
        return earlier.getComponent() != null && later.getComponent() != null
                && (later.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && later.getComponent().getClassName().equals(earlier.getComponent().getClassName());
    }

    /**
     * Lets the main looper and the app's threads run for that long, the looper's clock in step with the wall clock:
     * the screen's frames come as that clock moves, as a phone's display gives them (else each frame that a running
     * animation, e.g. a progress dialog's spinner, asks for moved the clock on by itself, far ahead of the wall clock).
     */
    private void pass(long ms) throws InterruptedException {
        // a screen change within a wait (launch) runs its own pass, and leaves the frames as this one holds them
        boolean paused = org.robolectric.shadows.ShadowChoreographer.isPaused();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            List<View> windows = Reach.windows();
            if (t % 250 == 0 && !windows.isEmpty() && Reach.activityOf(windows.get(0)) == current()) {
                // the phone draws the screen as time goes (a fade or an animated drawable moves on)
                draw(windows);
            }
        }
        org.robolectric.shadows.ShadowChoreographer.setPaused(paused);
        if (paused) {
            return;
        }
        // the frame asked for last comes (it lays out what the last tasks changed)
        long next = (org.robolectric.shadows.ShadowChoreographer.getNextVsyncTimeNanos() - SystemClock.uptimeNanos() + 999999) / 1000000;
        if (next > 0) {
            Thread.sleep(next);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(next));
            follow();
        }
    }

    /**
     * Turns a wheel by that many rows (negative: back), as a finger would, and lets it settle and tell its
     * listener: the app's pickerView wheel by one tap on the row below or above the middle per row, the
     * contrarywind wheel by one drag.
     */
    private void turn(View wheel, int rows) throws Exception {
        if (wheel == null || wheel.getHeight() <= 0) {
            throw new AssertionError("no wheel is laid out there");
        }
        long down = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        if (wheel instanceof com.contrarywind.view.WheelView) {
            com.contrarywind.view.WheelView w = (com.contrarywind.view.WheelView) wheel;
            float y = wheel.getHeight() / 2f;
            float to = y - rows * w.getItemHeight();
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, to, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, to, 0));
            pass(300);
            System.out.println("start: wheel at item " + w.getCurrentItem());
            return;
        }
        ChargerJob.turn(wheel, rows);
        ShortWheelView w = (ShortWheelView) wheel;
        System.out.println("start: wheel at " + (w.getAdapter() == null ? "nothing (empty)" : w.getAdapter().getItem(w.getCurrentItem())));
    }

    private void launch(Intent intent) {
        String name = intent.getComponent().getClassName();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            // as Android does: the screen left is paused, the new one created, started and resumed, then, once the
            // screen change has played (about half a second), the old one stopped
            ActivityController<? extends Activity> old = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            // FLAG_ACTIVITY_CLEAR_TOP: the running one of that class (a standard one) and the screens above it close
            List<ActivityController<? extends Activity>> cleared = new ArrayList<>();
            for (int k = 0; k < stack.size() && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; k++) {
                if (stack.get(k).get().getClass() == cls) {
                    cleared.addAll(stack.subList(k, stack.size()));
                    stack.removeAll(cleared);
                }
            }
            // a cleared one that is stopped (not shown) is destroyed at once; the shown one after the new one resumes
            for (ActivityController<? extends Activity> gone : cleared) {
                if (gone != old) {
                    System.out.println("start: <- " + gone.get().getClass().getName() + " cleared");
                    stopLeft(gone);
                    gone.destroy();
                }
            }
            if (old != null) {
                old.pause();
            }
            stack.add(c);
            System.out.println("start: -> " + name);
            c.setup();
            if (old == null) {
                return;
            }
            // the looper runs on meanwhile, and the activities started meanwhile are followed
            leaving.add(old);
            pass(500);
            if (stopLeft(old) && cleared.contains(old)) {
                System.out.println("start: <- " + old.get().getClass().getName() + " cleared");
                old.destroy();
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no such activity: " + name);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Stops the screen if its stop still waits for the end of a screen change; whether it did. */
    private boolean stopLeft(ActivityController<? extends Activity> c) {
        if (!leaving.remove(c)) {
            return false;
        }
        c.stop();
        return true;
    }

    /** Opens the activities that the app started and closes the ones that finished. */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int newer = started.size();
            for (Intent s = shadowOf(app).getNextStartedActivity(); s != null; s = shadowOf(app).getNextStartedActivity()) {
                // Robolectric hands the newest first
                started.add(newer, s);
            }
            if (!started.isEmpty()) {
                Intent next = started.remove(0);
                // as on a phone: started before its starter paused, then cleared by a later FLAG_ACTIVITY_CLEAR_TOP start
                // of its class, it (and what was started above it) is never launched
                int j = started.size() - 1;
                while (j >= 0 && !clears(started.get(j), next)) {
                    j--;
                }
                if (j >= 0) {
                    System.out.println("start: " + next.getComponent().getClassName() + " cleared before its launch");
                    started.subList(0, j).clear();
                    continue;
                }
                if (next.getComponent() != null) {
                    launch(next);
                } else {
                    // a chooser carries the shared intent (and its stream) inside
                    Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
                    Intent withStream = shared != null ? shared : next;
                    Object stream = withStream.getExtras() == null ? null : withStream.getExtras().get(Intent.EXTRA_STREAM);
                    System.out.println("start: intent " + next + (stream == null ? "" : " stream=" + stream));
                }
                continue;
            }
            if (!stack.isEmpty() && current().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                System.out.println("start: <- " + done.get().getClass().getName() + " finished");
                // paused; the screen below restarted, given the result and resumed; then stopped and destroyed
                done.pause();
                if (!stack.isEmpty()) {
                    // one not stopped yet (its screen change still playing) is only resumed
                    if (!leaving.remove(stack.get(stack.size() - 1))) {
                        stack.get(stack.size() - 1).restart();
                    }
                    giveResult(done.get());
                    stack.get(stack.size() - 1).resume();
                }
                done.stop().destroy();
                continue;
            }
            for (int k = stack.size() - 2; k >= 0; k--) {
                if (stack.get(k).get().isFinishing()) {
                    // a screen under the top one that finished itself (stopped first if its stop still waits)
                    System.out.println("start: <- " + stack.get(k).get().getClass().getName() + " finished");
                    ActivityController<? extends Activity> gone = stack.remove(k);
                    stopLeft(gone);
                    gone.destroy();
                }
            }
            break;
        }
        if (stack.isEmpty()) {
            throw new AssertionError("no activity is left open");
        }
    }

    /** The activity below gets the finished one's result, if it started it for one. */
    private void giveResult(Activity finished) {
        try {
            shadowOf(current()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started with startActivity: nothing to hand back
        }
    }

    /** The picker the current activity opened hands back a picture of a QR code of the text, else its camera sees it. */
    private void pickQr(String text) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(current()).getNextStartedActivityForResult();
        while (request != null && request.intent.getComponent() != null) {
            request = shadowOf(current()).getNextStartedActivityForResult();
        }
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        if (request == null) {
            // no picker is open: the screen's camera (the camera stand-in) sees the code
            standin.camera.PreviewCamera.setScene(bitmap);
            System.out.println("start: the camera sees a QR of " + text);
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + (++picked));
        shadowOf(current().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        System.out.println("start: picked a QR of " + text);
        shadowOf(current()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** The shown windows of the current screen, bottom first: the screen, then its dialogs and popups. */
    private List<View> windows() {
        List<View> windows = Reach.windows();
        if (windows.isEmpty() || Reach.activityOf(windows.get(0)) != current()) {
            throw new AssertionError("the screen on top is not " + current().getClass().getName());
        }
        return windows;
    }

    /** The windows top first. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>(windows());
        java.util.Collections.reverse(roots);
        return roots;
    }

    private String windowName(View root) {
        if (root == current().getWindow().getDecorView()) {
            return "activity " + current().getClass().getName();
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                return "dialog " + d.getClass().getName();
            }
        }
        return "window " + root.getClass().getName();
    }

    /** The view with that id in the top window that has one, a shown one first. */
    private View byId(String name) {
        View hidden = null;
        for (View root : roots()) {
            int id = root.getResources().getIdentifier(name, "id", current().getPackageName());
            List<View> found = new ArrayList<>();
            withId(root, id, found);
            for (View v : found) {
                if (v.isShown()) {
                    return v;
                }
            }
            hidden = hidden != null || found.isEmpty() ? hidden : found.get(0);
        }
        if (hidden == null) {
            throw new AssertionError("no view with id " + name);
        }
        return hidden;
    }

    private static void withId(View v, int id, List<View> found) {
        if (id != 0 && v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                withId(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /** The view, if a user can touch it (see {@link Reach}). */
    private static View reach(View v) {
        if (v == null) {
            throw new AssertionError("no such view there");
        }
        if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && !v.getGlobalVisibleRect(new android.graphics.Rect())
                && v.getRootView() == Reach.topWindowRoot()) {
            // as a user scrolls the top window to it
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Reach.check(v);
        return v;
    }

    private View byText(String text) {
        for (View root : roots()) {
            View v = findText(root, text);
            if (v != null) {
                return v;
            }
        }
        // as a user scrolls a list of the top window down to the row
        for (View root : roots().subList(0, 1)) {
            for (View list = Reach.scrollable(root); list != null; list = Reach.scrollable(root)) {
                list.scrollBy(0, list.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idle();
                View v = findText(root, text);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new AssertionError("no shown view with text " + text);
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())
                || !(v instanceof TextView) && v.getContentDescription() != null && text.contentEquals(v.getContentDescription())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View wheelIn(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            View found = c instanceof ShortWheelView || c instanceof com.contrarywind.view.WheelView ? c
                    : c instanceof ViewGroup ? wheelIn((ViewGroup) c) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View editTextIn(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            View found = c instanceof EditText ? c : c instanceof ViewGroup ? editTextIn((ViewGroup) c) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A tap on the view: it or the nearest view around it that takes taps (a list's row) acts, as on a phone; a
     * list row's label that takes none names the row (out of a list, the line it stands in), whose switch is tapped.
     */
    private static void click(View v) {
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int at = list.getPositionForView(target);
                list.performItemClick(target, at, list.getItemIdAtPosition(at));
                return;
            }
            target = (View) target.getParent();
        }
        if (!target.isClickable()) {
            // a list row's label names the row (out of a list, the line it stands in): the user taps the row's switch
            View row = v;
            while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            target = Reach.clickableIn(row.getParent() instanceof View ? row : (View) v.getParent());
            if (target == null) {
                throw new AssertionError(v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                        + ": neither it nor a view of its row takes a tap");
            }
            reach(target);
        }
        if (!target.isEnabled()) {
            throw new AssertionError(target.getClass().getSimpleName() + " is disabled: a tap does nothing");
        }
        if (!target.hasOnClickListeners() && !(target instanceof Checkable)) {
            // a view that acts on touches (a switch drawn by the app): a tap at its centre
            LabRig.tap(target);
        } else {
            target.performClick();
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" id=").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                line.append(" id=").append(v.getId());
            }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                line.append(" text=\"").append(t.toString().replace("\n", "\\n")).append('"');
            }
        }
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() == null) {
            line.append(" (no image)");
        }
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            line.append(" (no size)");
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /** A PNG of the screen and, over it, each shown dialog or popup where it lies (dimming what is behind). */
    private void shot(String name) throws Exception {
        Bitmap bitmap = draw(windows());
        File out = new File(System.getProperty("start.shots", "target/shots"), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream s = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        System.out.println("start: wrote " + out.getAbsolutePath());
    }

    /** Draws the windows, bottom first, as the phone's screen shows them. */
    private Bitmap draw(List<View> windows) {
        View root = windows.get(0);
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        if (screen == null || screen.getWidth() != w || screen.getHeight() != h) {
            screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        screen.eraseColor(Color.BLACK);
        Canvas canvas = new Canvas(screen);
        root.draw(canvas);
        View dimmer = null;
        for (View over : windows.subList(1, windows.size())) {
            if ((((WindowManager.LayoutParams) over.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                dimmer = over;
            }
        }
        for (View over : windows.subList(1, windows.size())) {
            if (over == dimmer) {
                // one dim, under the top window that asks for it
                canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) over.getLayoutParams()).dimAmount), 0, 0, 0));
            }
            android.graphics.Rect at = Reach.frame(over);
            canvas.save();
            canvas.translate(at.left, at.top);
            shadow(canvas, over);
            over.draw(canvas);
            canvas.restore();
        }
        return screen;
    }

    /**
     * The shadow that a raised window (a popup's background, e.g. a drop-down list) casts on what lies under it:
     * a phone's renderer draws it from the view's elevation and outline, a software canvas draws none.
     */
    private static void shadow(Canvas canvas, View window) {
        View card = window.getElevation() <= 0 && window instanceof ViewGroup && ((ViewGroup) window).getChildCount() > 0
                ? ((ViewGroup) window).getChildAt(0) : window;
        float z = card.getElevation();
        if (z <= 0 || card.getOutlineProvider() == null) {
            return;
        }
        android.graphics.Outline outline = new android.graphics.Outline();
        android.graphics.Rect r = new android.graphics.Rect();
        card.getOutlineProvider().getOutline(card, outline);
        if (outline.getAlpha() == 0 || !outline.getRect(r) || r.isEmpty()) {
            return;
        }
        r.offset(card == window ? 0 : card.getLeft(), card == window ? 0 : card.getTop());
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(60, 0, 0, 0));
        paint.setShadowLayer(z / 2, 0, z / 4, Color.argb(90, 0, 0, 0));
        canvas.drawRoundRect(new android.graphics.RectF(r), outline.getRadius(), outline.getRadius(), paint);
    }
}
