/*
 * Shows a large countdown label beside a smaller time-left label, centered in a transparent frame.
 * Two independent effects can run on the countdown: an alpha blink through a view Animation, and
 * an orange-to-red text color cycle through an ObjectAnimator. Both animation objects are built
 * once during construction and reused, so the start and stop methods toggle them rather than
 * create new ones. The color cycle is cancelled when the view leaves the window and restarted on
 * reattach if it was running, which colorBlinkWasRunning tracks. endCountdownMode and reset stop
 * both effects and restore the orange color.
 */
package com.dorbero.lab.view;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbero.lab.R;

/**
 * 计时器自定义View
 * 支持闪烁，颜色变化等功能
 */
public class RacingTimeView extends FrameLayout {
    
    private TextView countdownLabel;
    private TextView timeLeftLabel;
    private LinearLayout containerLayout;
    private Animation blinkAnimation;
    private ObjectAnimator colorAnimator;
    /**
     * Set only in onDetachedFromWindow to record that the color cycle was running. stopColorBlink
     * and reattach clear it, so an explicit stop while detached also cancels the pending resume.
     */
    private boolean colorBlinkWasRunning;
    
    public RacingTimeView(Context context) {
        super(context);
        initView();
    }
    
    public RacingTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    public RacingTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    
    private void initView() {
        // 设置背景透明
        setBackgroundColor(android.graphics.Color.TRANSPARENT);
        
        // 创建水平布局容器
        containerLayout = new LinearLayout(getContext());
        containerLayout.setOrientation(LinearLayout.HORIZONTAL);
        containerLayout.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // 设置布局参数，确保容器本身也居中
        LayoutParams containerParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // CENTER gravity on the frame's layout params centers the label pair inside this view.
        containerParams.gravity = android.view.Gravity.CENTER;
        containerLayout.setLayoutParams(containerParams);
        
        // 创建主要计时标签
        countdownLabel = new TextView(getContext());
        countdownLabel.setTextColor(getContext().getColor(R.color.rt_orange));
        countdownLabel.setTextSize(36);
        countdownLabel.setTypeface(countdownLabel.getTypeface(), android.graphics.Typeface.BOLD);
        countdownLabel.setGravity(android.view.Gravity.LEFT | android.view.Gravity.CENTER_VERTICAL);
        countdownLabel.setText("00:00");
        // 使用 LinearLayout.LayoutParams 而不是 LayoutParams
        LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        countdownLabel.setLayoutParams(countdownParams);
        
        // 创建"Time Left"标签
        timeLeftLabel = new TextView(getContext());
        timeLeftLabel.setTextColor(getContext().getColor(R.color.rt_common_sel_dev_text_color));
        timeLeftLabel.setTextSize(20);
        timeLeftLabel.setGravity(android.view.Gravity.LEFT | android.view.Gravity.CENTER_VERTICAL);
        timeLeftLabel.setText("00:00 Left");
        // 使用 LinearLayout.LayoutParams 而不是 LayoutParams
        LinearLayout.LayoutParams timeLeftParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Default gap of 10dp; at density 2.0 this becomes 20px.
        timeLeftParams.leftMargin = dpToPx(10);
        // setLabelMargin casts these params back to LinearLayout.LayoutParams, so they must stay
        // that type or the cast throws ClassCastException.
        timeLeftLabel.setLayoutParams(timeLeftParams);
        
        // 添加到容器
        containerLayout.addView(countdownLabel);
        containerLayout.addView(timeLeftLabel);
        addView(containerLayout);
        
        // 初始化动画
        initAnimations();
    }
    
    private void initAnimations() {
        // 闪烁动画
        blinkAnimation = new AlphaAnimation(1.0f, 0.3f);
        blinkAnimation.setDuration(500);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        
        // 颜色闪烁动画（从橙色到红色）
        colorAnimator = ObjectAnimator.ofInt(countdownLabel, "textColor", 
                getContext().getColor(R.color.rt_orange), 
                android.graphics.Color.RED);
        colorAnimator.setDuration(500);
        // ArgbEvaluator interpolates each color channel separately; interpolating the packed int
        // values numerically would pass through unrelated colors.
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        colorAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }
    
    /**
     * 设置计时文本
     * @param time 时间字符串，格式如 "00:30"
     */
    public void setCountdownText(String time) {
        countdownLabel.setText(time);
    }
    
    /**
     * 设置计时时间（秒）
     * @param seconds 秒数
     */
    public void setCountdownTime(int seconds) {
        // Integer division with no cap on minutes: 125 gives "02:05", and 3600 gives "60:00".
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        String timeText = String.format("%02d:%02d", minutes, remainingSeconds);
        countdownLabel.setText(timeText);
    }
    
    /**
     * 设置计时时间（毫秒）
     * @param milliseconds 毫秒数
     */
    public void setCountdownTimeMillis(long milliseconds) {
        // Fractions of a second are truncated, so 90999 ms becomes 90 s and shows "01:30".
        long totalSeconds = milliseconds / 1000;
        long minutes = totalSeconds / 60;
        long remainingSeconds = totalSeconds % 60;
        String timeText = String.format("%02d:%02d", minutes, remainingSeconds);
        countdownLabel.setText(timeText);
    }
    
    /**
     * 设置"Time Left"标签文本
     * @param text 标签文本
     */
    public void setTimeLeftText(String text) {
        timeLeftLabel.setText(text);
    }
    
    /**
     * 设置计时文本颜色
     * @param color 颜色值
     */
    public void setCountdownColor(int color) {
        countdownLabel.setTextColor(color);
    }
    
    /**
     * 设置计时文本颜色（通过资源ID）
     * @param colorResId 颜色资源ID
     */
    public void setCountdownColorRes(int colorResId) {
        countdownLabel.setTextColor(getContext().getColor(colorResId));
    }

    /**
     * 设置Time Left文本颜色
     */
    public void setTimeLeftColor(int color) {
        timeLeftLabel.setTextColor(color);
    }

    /**
     * 设置Time Left文本颜色（通过资源ID）
     */
    public void setTimeLeftColorRes(int colorResId) {
        timeLeftLabel.setTextColor(getContext().getColor(colorResId));
    }
    
    /**
     * 开始闪烁动画
     */
    public void startBlinkAnimation() {
        // The blink restarts only when no animation or a different one is attached, so repeated
        // calls don't snap the label back to full opacity.
        if (countdownLabel.getAnimation() == null || countdownLabel.getAnimation() != blinkAnimation) {
            countdownLabel.startAnimation(blinkAnimation);
        }
    }
    
    /**
     * 停止闪烁动画
     */
    public void stopBlinkAnimation() {
        // clearAnimation removes whatever animation is attached to the label, not only the blink.
        if (countdownLabel.getAnimation() != null) {
            countdownLabel.clearAnimation();
        }
    }
    
    /**
     * 开始颜色闪烁动画
     */
    public void startColorBlink() {
        // The isRunning guard keeps repeated calls from restarting the cycle at orange.
        if (colorAnimator != null && !colorAnimator.isRunning()) {
            colorAnimator.start();
        }
    }
    
    /**
     * 停止颜色闪烁动画
     */
    public void stopColorBlink() {
        // Clearing the flag first makes an explicit stop also suppress the automatic restart in
        // onAttachedToWindow.
        colorBlinkWasRunning = false;
        if (colorAnimator != null && colorAnimator.isRunning()) {
            // cancel leaves the text at whatever intermediate color it had reached;
            // endCountdownMode sets it back to orange afterwards.
            colorAnimator.cancel();
        }
    }
    
    /**
     * 开始倒计时模式
     */
    public void startCountdownMode() {
        // 设置为红色开始闪烁
        setCountdownColor(android.graphics.Color.RED);
        // Only the alpha blink starts here. The color cycle needs a separate startColorBlink call,
        // and if it is already running its next frame overwrites the red set above.
        startBlinkAnimation();
    }
    
    /**
     * 结束倒计时模式
     */
    public void endCountdownMode() {
        stopBlinkAnimation();
        stopColorBlink();
        // 恢复默认橙色
        setCountdownColorRes(R.color.rt_orange);
    }
    
    /**
     * 设置文本大小
     * @param size 文本大小（sp）
     */
    public void setCountdownTextSize(int size) {
        countdownLabel.setTextSize(size);
    }
    
    /**
     * 设置"Time Left"标签文本大小
     * @param size 文本大小（sp）
     */
    public void setTimeLeftTextSize(int size) {
        timeLeftLabel.setTextSize(size);
    }
    
    /**
     * 设置标签间距
     * @param dp 间距（dp）
     */
    public void setLabelMargin(int dp) {
        // The cast depends on the params type set in initView; calling setLayoutParams again
        // requests a layout so the new margin takes effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) timeLeftLabel.getLayoutParams();
        params.leftMargin = dpToPx(dp);
        timeLeftLabel.setLayoutParams(params);
    }
    
    /**
     * 隐藏"Time Left"标签
     */
    public void hideTimeLeftLabel() {
        timeLeftLabel.setVisibility(GONE);
    }
    
    /**
     * 显示"Time Left"标签
     */
    public void showTimeLeftLabel() {
        timeLeftLabel.setVisibility(VISIBLE);
    }
    
    /**
     * 获取计时TextView
     * @return 计时TextView
     */
    public TextView getCountdownTextView() {
        return countdownLabel;
    }
    
    /**
     * 获取"Time Left"标签TextView
     * @return "Time Left"标签TextView
     */
    public TextView getTimeLeftTextView() {
        return timeLeftLabel;
    }
    
    /**
     * 重置计时器
     */
    public void reset() {
        // reset leaves the time-left text empty rather than the "00:00 Left" set at construction,
        // and makes that label visible again.
        setCountdownText("00:00");
        setTimeLeftText("");
        endCountdownMode();
        showTimeLeftLabel();
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cycle resumes only if detach recorded that it was running; the flag is cleared so
        // the resume happens once.
        if (colorBlinkWasRunning) {
            colorBlinkWasRunning = false;
            startColorBlink();
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // The running state has to be captured before stopColorBlink, which clears the flag;
        // assigning it after the stop is what keeps it for reattach.
        boolean running = colorAnimator != null && colorAnimator.isRunning();
        stopColorBlink();
        colorBlinkWasRunning = running;
        super.onDetachedFromWindow();
    }
    
    private int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // plus 0.5 gives 5px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
