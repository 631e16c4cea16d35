/*
 * Horizontal selector of three mutually exclusive buttons, inflated from
 * view_race_pattern_selector. Each click paints the chosen button orange, paints the previous one
 * black and reports its index (0, 1 or 2) to the listener. lastSelectedBtn is the only selection
 * state, and getSelectedPattern reads it back.
 */
package com.dorbero.lab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorbero.lab.R;

/**
 * 三个按钮：训练（practice）、排位（qualify）、比赛（race）
 * 点击切换按钮，当前选中的填充橙色
 */
public class RacePatternSelector extends LinearLayout {
    private Button btnPractice;
    private Button btnQualify;
    private Button btnRace;
    /**
     * Used both to reset the previous button's colour and to work out getSelectedPattern.
     */
    private Button lastSelectedBtn; // 记录当前选中的按钮
    private OnPatternSelectedListener listener; // 回调监听器

    public RacePatternSelector(Context context) {
        super(context);
        init(context);
    }

    public RacePatternSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RacePatternSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 通过布局文件填充视图
        LayoutInflater.from(context).inflate(R.layout.view_race_pattern_selector, this, true);

        // 绑定按钮点击事件
        btnPractice = (Button) findViewById(R.id.btn_practice);
        btnQualify = (Button) findViewById(R.id.btn_qualify);
        btnRace = (Button) findViewById(R.id.btn_race);

        btnPractice.setOnClickListener(v -> clickPattern(0, btnPractice));
        btnQualify.setOnClickListener(v -> clickPattern(1, btnQualify));
        // The initial selection below runs during construction while listener is still null, so no
        // callback fires for it.
        btnRace.setOnClickListener(v -> clickPattern(2, btnRace));

        // 初始选中训练
        clickPattern(0, btnPractice);
    }

    // 处理模式选择，更新按钮背景并触发回调
    private void clickPattern(int pattern, Button button) {
        // 重置上一个选中按钮样式
        if (lastSelectedBtn != null) {
            // Only the one previous button is reset, which relies on every selection going through
            // this method.
            lastSelectedBtn.setBackgroundColor(getResources().getColor(android.R.color.black));
        }
        // 设置当前按钮为橙色
        button.setBackgroundColor(getResources().getColor(R.color.rt_orange));
        lastSelectedBtn = button;

        // 回调选中状态(比如0,1,2)
        if (listener != null) {
            // Fires even when the same button is clicked again.
            listener.onPatternSelected(pattern);
        }
    }

    // 设置选中监听器
    public void setOnPatternSelectedListener(OnPatternSelectedListener listener) {
        this.listener = listener;
    }

    // 选中模式回调接口
    public interface OnPatternSelectedListener {
        void onPatternSelected(int pattern); // 0训练 1排位 2比赛
    }

    // 对外提供获取当前选中模式的方法
    public int getSelectedPattern() {
        // Any button other than practice or qualify maps to 2.
        if (lastSelectedBtn == btnPractice) return 0;
        if (lastSelectedBtn == btnQualify) return 1;
        return 2;
    }

    // 对外提供设置选中模式的方法
    public void setSelectedPattern(int pattern) {
        // Values other than 0, 1 or 2 are ignored and leave the selection as it was; valid values
        // also fire the listener.
        switch (pattern) {
            case 0:clickPattern(0, btnPractice);break;
            case 1:clickPattern(1, btnQualify); break;
            case 2:clickPattern(2, btnRace); break;
        }
    }

}
