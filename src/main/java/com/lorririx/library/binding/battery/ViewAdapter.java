/*
 * Connects attributes in data-binding layouts to the setters of the two battery views. Each static
 * method is chosen by data binding from its attribute name and the view type, and it forwards the
 * bound value to the view unchanged. The one exception is the background attribute, which skips
 * the value 0.
 */
package com.lorririx.library.binding.battery;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.lorririx.library.view.BatteryView;
import com.lorririx.library.view.PowerConsumptionRankingsBatteryView;

public class ViewAdapter {

    /**
     * 设置电池百分比
     */
    @BindingAdapter(value = {"power"})
    public static void setLevelHeight(PowerConsumptionRankingsBatteryView batteryView, int power) {
        // Data binding calls this each time the bound "power" expression changes. The int is
        // passed to setLevelHeight without clamping, so the view alone decides the valid range.
        batteryView.setLevelHeight(power);
    }

    /**
     * This shares its method name with the BatteryView adapter below. Data binding tells the two
     * overloads apart by view type, and this one listens to "onLine" rather than "isOnline".
     */
    @BindingAdapter(value = {"onLine"})
    public static void isOnline(PowerConsumptionRankingsBatteryView batteryView, boolean isOnline) {
        batteryView.isOnline(isOnline);
    }

    /**
     * 设置电池百分比
     */
    @BindingAdapter(value = {"battery"})
    public static void setBatteryLevel(BatteryView batteryView, int batteryLevel) {
        batteryView.setBatteryLevel(batteryLevel);
    }

    /**
     * 设置是否在线
     */
    @BindingAdapter(value = {"isOnline"})
    public static void isOnline(BatteryView batteryView, boolean isOnline) {
        batteryView.setIsOnline(isOnline);
    }

    /**
     * 设置背景图片
     */
    @BindingAdapter(value = {"backgroundImage"})
    public static void setBatteryBackground(BatteryView batteryView, @DrawableRes int background) {
        // Zero is never a valid Android resource ID. A binding that evaluates to 0 therefore
        // leaves the current background in place instead of passing an empty ID.
        if (background != 0)
            batteryView.setBackgroundImage(background);
    }

    /**
     * 是否显示百分比数量
     */
    @BindingAdapter(value = {"showPercentText"})
    public static void setShowPercentage(BatteryView batteryView, boolean isShowPercentage) {
        batteryView.setShowPercentText(isShowPercentage);
    }

    /**
     * 文本颜色
     */
    @BindingAdapter(value = {"textColor"})
    public static void setTextColor(BatteryView batteryView, @ColorInt int textColor) {
        batteryView.setTextColor(textColor);
    }

    /**
     * 电池边框颜色
     */
    @BindingAdapter(value = {"borderColor"})
    public static void setBorderColor(BatteryView batteryView, @ColorInt int borderColor) {
        batteryView.setBorderColor(borderColor);
    }

    /**
     * 高电量时颜色
     */
    @BindingAdapter(value = {"highBatteryColor"})
    public static void setHighBatteryColor(BatteryView batteryView, @ColorInt int highBatteryColor) {
        batteryView.setHighBatteryColor(highBatteryColor);
    }

    /**
     * 中电量时颜色
     */
    @BindingAdapter(value = {"mediumBatteryColor"})
    public static void setMediumBatteryColor(BatteryView batteryView, @ColorInt int mediumBatteryColor) {
        batteryView.setMediumBatteryColor(mediumBatteryColor);
    }

    /**
     * 低电量时颜色
     */
    @BindingAdapter(value = {"lowBatteryColor"})
    public static void setLowBatteryColor(BatteryView batteryView, @ColorInt int lowBatteryColor) {
        batteryView.setLowBatteryColor(lowBatteryColor);
    }

    /**
     * 电池圆角半径
     */
    @BindingAdapter(value = {"cornerRadius"})
    public static void setCornerRadius(BatteryView batteryView, float cornerRadius) {
        // The float is passed through as is, so the view defines its unit.
        batteryView.setCornerRadius(cornerRadius);
    }


}
