/*
 * Builds a table header as a vertical stack: a horizontal row of weighted, centered text columns
 * above a one-pixel divider line. configure picks one of three column sets. A finished race takes
 * precedence over the match type, free practice gets a short four-column set, and every other
 * match type value, including unknown ones, falls through to the ten-column full set. Each
 * configure call clears the row before adding columns, so calling it again replaces the columns
 * instead of appending to them. refreshForOrientation restyles only the columns already present,
 * so it must run after configure.
 */
package com.dorbero.lab.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorbero.lab.R;

/**
 * Racing表格表头自定义View
 * 基于LinearLayout实现，支持根据条件动态显示不同的表头
 */
public class RacingTableHeaderView extends LinearLayout {

    // 赛事类型定义
    public static final int MATCH_TYPE_PRACTICE = 0;      // Practice
    public static final int MATCH_TYPE_QUALIFYING = 1;    // Qualifying
    public static final int MATCH_TYPE_RACE = 2;          // Race
    public static final int MATCH_TYPE_FREE_PRACTICE = 3; // Free Practice
    
    /**
     * Row that holds the header columns; configure empties and refills it, and getColumnCount and
     * refreshForOrientation read it.
     */
    private LinearLayout headersContainer;
    /**
     * Stays 0 (practice) until configure runs; in this class only isFreePractice reads it.
     */
    private int currentMatchType = 0;
    private boolean currentIsRaceFinished = false;
    
    public RacingTableHeaderView(Context context) {
        super(context);
        init();
    }

    public RacingTableHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RacingTableHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化方法
     */
    private void init() {
        // 设置为垂直方向
        setOrientation(VERTICAL);
        
        // 创建表头容器
        headersContainer = new LinearLayout(getContext());
        headersContainer.setOrientation(HORIZONTAL);
        headersContainer.setLayoutParams(new LayoutParams(
            LayoutParams.MATCH_PARENT, 
            LayoutParams.WRAP_CONTENT
        ));
        // The row is added before the divider, so in this vertical layout the divider sits beneath
        // it.
        addView(headersContainer);
        
        // 添加底部分隔线
        View dividerView = new View(getContext());
        dividerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rt_line));
        // The height is a raw pixel count, not dp, so the line stays one physical pixel thick at
        // any screen density.
        dividerView.setLayoutParams(new LayoutParams(
            LayoutParams.MATCH_PARENT, 
            1  // 1px
        ));
        addView(dividerView);
    }

    /**
     * 配置表头
     * @param matchType 赛事类型，0:Practice, 1:Qualifying, 2:Race, 3:Free Practice
     * @param isRaceFinished 比赛是否已完成
     */
    public void configure(int matchType, boolean isRaceFinished) {
        this.currentMatchType = matchType;
        this.currentIsRaceFinished = isRaceFinished;
        
        // 移除所有表头项
        headersContainer.removeAllViews();
        
        // 根据条件设置不同的表头
        if (isRaceFinished) {
            setupMatchDoneHeader();
        } else if (matchType == MATCH_TYPE_FREE_PRACTICE) {
            setupFreePracticeHeader();
        } else {
            setupFullHeader();
        }
    }

    /**
     * 配置表头（参数为null时使用默认值）
     * @param matchType 赛事类型，0:Practice, 1:Qualifying, 2:Race, 3:Free Practice
     * @param isRaceFinished 比赛是否已完成
     */
    public void configure(Integer matchType, Boolean isRaceFinished) {
        // A null match type maps to practice and a null flag maps to false, so configure(null,
        // null) builds the ten-column full header.
        configure(matchType != null ? matchType : MATCH_TYPE_PRACTICE, 
                 isRaceFinished != null ? isRaceFinished : false);
    }
    
    /**
     * Free Practice赛事表头
     */
    private void setupFreePracticeHeader() {
        // The weights sum to 3.5, so "#" takes 0.5/3.5, about 14% of the width, and each other
        // column about 29%.
        addHeaderColumn("#", 0.5f);
        addHeaderColumn(getString(com.lorririx.library.R.string.time), 1.0f);
        addHeaderColumn(getString(com.lorririx.library.R.string.speed), 1.0f);
        addHeaderColumn(getString(com.lorririx.library.R.string.fp_diff), 1.0f);
    }
    
    /**
     * Match Done表头（比赛完成状态）
     */
    private void setupMatchDoneHeader() {
        // The weights sum to 7.2, so the driver column takes 1.8/7.2 = 25% of the width.
        addHeaderColumn("#", 0.8f);
        addHeaderColumn(getString(com.lorririx.library.R.string.race_driver), 1.8f);
        addHeaderColumn(getString(com.lorririx.library.R.string.race_laps), 1.0f);
        addHeaderColumn(getString(com.lorririx.library.R.string.time), 1.2f);
        addHeaderColumn(getString(com.lorririx.library.R.string.race_best), 1.2f);
        addHeaderColumn(getString(com.lorririx.library.R.string.race_last), 1.2f);
    }
    
    /**
     * 完整表头（Practice/Race/Qualifying）
     */
    private void setupFullHeader() {
        // The weights sum to 11.6, so the driver column gets about 17%; the last average columns
        // reuse the same label with "5" and "10" appended.
        addHeaderColumn(getString(com.lorririx.library.R.string.race_driver), 2.0f);
        addHeaderColumn(getString(com.lorririx.library.R.string.race_laps), 0.8f);
        addHeaderColumn(getString(com.lorririx.library.R.string.time), 1.2f);
        addHeaderColumn(getString(com.lorririx.library.R.string.race_best), 1.2f);
        addHeaderColumn(getString(com.lorririx.library.R.string.race_last), 1.2f);
        addHeaderColumn(getString(com.lorririx.library.R.string.average), 1.2f);
        addHeaderColumn(getString(com.lorririx.library.R.string.average) + "5", 1.0f);
        addHeaderColumn(getString(com.lorririx.library.R.string.average) + "10", 1.0f);
        addHeaderColumn(getString(com.lorririx.library.R.string.race_forecast), 1.0f);
        addHeaderColumn(getString(com.lorririx.library.R.string.speed), 1.0f);
    }
    
    /**
     * 添加表头列
     * @param text 列标题
     * @param weight 权重（类似flex）
     */
    private void addHeaderColumn(String text, float weight) {
        TextView headerText = new TextView(getContext());
        headerText.setText(text);
        headerText.setTextColor(ContextCompat.getColor(getContext(), R.color.rt_text_normal_color));
        headerText.setTextSize(14);
        headerText.setGravity(Gravity.CENTER);
        // The padding is in raw pixels; refreshForOrientation restores these same values in
        // portrait.
        headerText.setPadding(8, 12, 8, 12);
        
        // A zero width combined with a weight makes LinearLayout split the row in proportion to
        // the weights instead of to the text lengths.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            0, 
            LayoutParams.WRAP_CONTENT,
            weight  // 使用权重实现flex效果
        );
        headerText.setLayoutParams(params);
        
        headersContainer.addView(headerText);
    }
    
    /**
     * 获取字符串资源
     * @param resId 资源ID
     * @return 字符串
     */
    private String getString(int resId) {
        return getContext().getString(resId);
    }
    
    /**
     * 获取当前表头列数
     * @return 表头列数
     */
    public int getColumnCount() {
        // Counts only the row's children, not the divider: 0 before configure, then 4, 6 or 10
        // depending on the chosen set.
        return headersContainer.getChildCount();
    }
    
    /**
     * 是否为Free Practice模式
     * @return true表示当前是Free Practice模式
     */
    public boolean isFreePractice() {
        return currentMatchType == MATCH_TYPE_FREE_PRACTICE;
    }
    
    /**
     * 根据当前屏幕方向刷新布局
     */
    public void refreshForOrientation() {
        // Orientation is read when the method is called; nothing in this class calls it on a
        // configuration change, and columns added later by configure get the portrait size and
        // padding again.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // 横屏更紧凑，其余情况使用默认字号/内边距
        // 仅更新现有文本的字号/内边距
        for (int i = 0; i < headersContainer.getChildCount(); i++) {
            android.view.View child = headersContainer.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                if (isLandscape) {
                    tv.setTextSize(12);
                    tv.setPadding(6, 8, 6, 8);
                } else {
                    tv.setTextSize(14);
                    tv.setPadding(8, 12, 8, 12);
                }
            }
        }
    }
}
