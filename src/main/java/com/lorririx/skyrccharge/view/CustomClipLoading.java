/*
 * Animates a ClipDrawable inside an inflated battery layout to show charging, discharging and
 * fixed fill levels. Each direction has its own background thread that steps the shared mProgress
 * field every 40 ms. After each step the thread posts an empty message to a handler, and the
 * handler applies mProgress as the drawable's level on the looper that built the view. setMode is
 * the entry point: it clears both loops' fields through init(), swaps the drawable and starts one
 * loop, or writes a fixed level. The loops and the fixed-level methods all write the same
 * mProgress.
 */
package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorririx.skyrccharge.R;

public class CustomClipLoading extends FrameLayout {

    private boolean isClose = false;
    private ClipDrawable mClipDrawable;
    private ImageView imageView;
    private Thread mThread;
    private Thread mDischargeThread;

    /**
     * ClipDrawable levels run from 0 to 10000, so MAX_PROGRESS draws the whole image; MIN_PROGRESS
     * is the level the charge loop wraps back to.
     */
    private static final int MAX_PROGRESS = 10000;
    private static final int MIN_PROGRESS = 1000;
    private int mProgress = 0;
    private boolean running = false;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the view. Both message codes read mProgress when the message is handled, not when it was
     * sent.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x123:
                    mClipDrawable.setLevel(mProgress);
                    break;
                case 0x124:
                    mClipDrawable.setLevel(mProgress);
                    break;
            }
        }
    };

    Runnable chargeRunnable = new Runnable() {

        public void run() {
            // The loop also ends once mThread no longer points at this thread, so nulling mThread
            // in stop() or init() retires an old loop after its current sleep.
            while (running && Thread.currentThread() == mThread) {
                handler.sendEmptyMessage(0x123);
                // The current level is posted before the wrap check. Example: at 9960 the pass
                // posts 9960 and moves to 10040; the next pass posts 10040, resets to 1000 and
                // adds 80, giving 1080.
                if (mProgress > MAX_PROGRESS) {
                    mProgress = MIN_PROGRESS;
                }
                mProgress += 80;
                try {
                    // At 80 per 40 ms, one sweep from 1000 to 10000 takes about 112 steps, roughly
                    // 4.5 s.
                    Thread.sleep(40);
                } catch (InterruptedException e) {

                }
            }
        }
    };

    private boolean dischargeRunning = false;

    private Handler dischargeHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x124:
                    mClipDrawable.setLevel(mProgress);
                    break;
                case 0x123:
                    mClipDrawable.setLevel(mProgress);
                    break;
            }
        }
    };

    /**
     * Drain animation, the mirror of chargeRunnable. The level drops by 80 every 40 ms and jumps back to 10000
     * once it falls below 1000.
     */
    Runnable dischargeRunnable = new Runnable() {
        @Override
        public void run() {
            while (dischargeRunning && Thread.currentThread() == mDischargeThread) {
                dischargeHandler.sendEmptyMessage(0x124);
                // Example: at 1040 a pass posts 1040 and drops to 960; the next pass posts 960,
                // resets to 10000 and subtracts 80, giving 9920.
                if (mProgress < MIN_PROGRESS) {
                    mProgress = MAX_PROGRESS;
                }
                mProgress -= 80;
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public CustomClipLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomClipLoading(Context context) {
        this(context, null);
    }

    public CustomClipLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        // With a null parent, the root's layout_ attributes are not applied; addView gives it this
        // FrameLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.mc_battery_loading, null);
        addView(view);
        imageView = findViewById(R.id.iv_progress);
        //获得clipDrawable
        mClipDrawable = (ClipDrawable) imageView.getDrawable();
    }

    public void setBg(int source) {
        if (imageView != null) {
            imageView.setBackgroundResource(source);
        }
    }

    public void setSrc(int source) {
        if (imageView != null) {
            imageView.setImageResource(source);
            // The new resource must also be a ClipDrawable or the cast throws. The field is
            // refreshed because both loops and handlers draw only through mClipDrawable.
            mClipDrawable = (ClipDrawable) imageView.getDrawable();
        }
    }

    /**
     * Because the second check needs mThread to be null, calling this while a thread is still
     * recorded only interrupts that thread's sleep. A new loop starts only after stop() or init()
     * has cleared the field.
     */
    public void start() {
        if (mThread != null)
            mThread.interrupt();
        if (mThread == null && !running) {
            running = true;
            mThread = new Thread(chargeRunnable);
            mThread.start();
        }
    }

    /**
     * Same rule as start(): a recorded discharge thread is only interrupted, never replaced here.
     */
    public void discharge() {
        if (mDischargeThread != null)
            mDischargeThread.interrupt();
        if (mDischargeThread == null && !dischargeRunning) {
            dischargeRunning = true;
            mDischargeThread = new Thread(dischargeRunnable);
            mDischargeThread.start();
        }

    }

    /**
     * This call posts no message, so it does not itself redraw the drawable.
     */
    public void stop() {
        if (mThread != null) {
            //需要修改下面的条件才能停止动画
            running = false;
            mProgress = 0;
            mThread = null;
        }
    }

    public void stop1() {
        if (mDischargeThread != null) {
            //需要修改下面的条件才能停止动画
            dischargeRunning = false;
            mProgress = 0;
            mDischargeThread = null;
        }
    }

    /**
     * Both handlers do the same thing, so the full level is applied twice.
     */
    public void complet() {
        mProgress = MAX_PROGRESS;
        handler.sendEmptyMessage(0x124);
        dischargeHandler.sendEmptyMessage(0x124);
    }

    public void exist() {
        // 10000 * 8 / 10 = 8000, which is 80% of the image.
        mProgress = MAX_PROGRESS * 8 / 10;
        handler.sendEmptyMessage(0x124);
        dischargeHandler.sendEmptyMessage(0x124);
    }

    /**
     * Clears the fields without interrupting; a running loop sees that its thread field is null
     * and exits after its sleep.
     */
    public void init() {
        mProgress = 0;
        mThread = null;
        mDischargeThread = null;
        running = false;
        dischargeRunning = false;
    }

    /**
     * Takes a fraction of the full level, truncated by the int cast; 0.25 gives 2500.
     */
    public void setProgress(double voltProgress) {
        mProgress = (int) (voltProgress * MAX_PROGRESS);
        handler.sendEmptyMessage(0x124);
        dischargeHandler.sendEmptyMessage(0x124);
    }

    int mode = 0;

    /**
     * mode-- 0 null 1.chrging 2.discharing 3.good 4.bad
     */
    public void setMode(int mode) {
        // Repeating the current mode is ignored, so an animation is not restarted.
        if (this.mode == mode) {
            return;
        }
        this.mode = mode;
        // Clearing both thread fields first lets start() or discharge() below pass their null
        // check and makes any loop from the previous mode exit.
        init();
        switch (mode) {
            case 1:
                setSrc(R.drawable.clip_loading);
                start();
                break;
            case 2:
                setSrc(R.drawable.clip_loading_red);
                discharge();
                break;
            // Modes 3 and 4 queue messages from both complet() and setProgress(). All of them are
            // handled later and read mProgress then, so the drawable shows only the setProgress
            // value.
            case 3:
                complet();
                setProgress(100);
                break;
            case 4:
                complet();
                setProgress(00);
                break;
            // init() has already nulled both thread fields, so stop() and stop1() find nothing to
            // do here.
            case 0:
                setProgress(0);
                stop();
                stop1();
                this.mode = 0;
                break;
        }
    }

}
