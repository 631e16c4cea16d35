/*
 * Describes one row of a settings list. The type constant decides which of the public fields
 * matter: header rows use title and an optional color, switches use isChecked, sliders use value
 * with minValue/maxValue, arrow rows use valueText, and input rows use inputValue. Constructors
 * are told apart by their parameter types, and the static factories fix the type for the caller.
 * The updateX methods change a field only when the row has the matching type, while updateRedDot
 * applies to any row.
 */
package com.dorbero.lab.bean;

/**
 * 设置项 Bean 类
 */
public class SettingItem {
    // Item 类型常量
    public static final int TYPE_HEADER = -1;   // 头布局
    public static final int TYPE_SWITCH = 0;    // 开关
    public static final int TYPE_SLIDER = 1;    // 滑动条
    public static final int TYPE_ARROW = 2;     // 箭头
    public static final int TYPE_INPUT = 3;     // 输入框

    /**
     * Expected to be one of the TYPE_ constants. The fields are public, so code can change type or
     * any value directly, which skips the checks in the updateX methods.
     */
    public int type;            // Item 类型
    public String key;          // 设置项的键
    public String title;        // 标题文本
    public boolean isChecked;   // 开关状态
    public int value;           // 滑动条当前值
    public int minValue;        // 滑动条最小值
    /**
     * Sliders built without a range get the range 0–100, since minValue starts at the int default
     * 0.
     */
    public int maxValue = 100;  // 滑动条最大值（默认100）
    public String valueText;    // 箭头右侧显示的文本
    public String inputValue;   // 输入框当前值
    public boolean showRedDot;  // 是否显示小红点
    public boolean showArrow = true;  // 是否显示箭头（默认显示）
    public boolean isEnabled = true;  // 是否可用（true=启用，false=禁用）
    public int headerTextColor;  // 头布局标题颜色（0 表示使用默认颜色）

    /**
     * 构造方法 - 头布局
     */
    public SettingItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * 构造方法 - 头布局（支持自定义颜色）
     */
    public SettingItem(int type, String title, int headerTextColor) {
        this.type = type;
        this.title = title;
        this.headerTextColor = headerTextColor;
    }

    /**
     * 构造方法 - 开关
     */
    public SettingItem(int type, String key, String title, boolean isChecked) {
        this.type = type;
        this.key = key;
        this.title = title;
        this.isChecked = isChecked;
    }

    /**
     * 构造方法 - 滑动条
     */
    public SettingItem(int type, String key, String title, int value) {
        // Only value is set; minValue stays 0 and maxValue stays 100.
        this.type = type;
        this.key = key;
        this.title = title;
        this.value = value;
    }

    /**
     * 构造方法 - 滑动条（带范围）
     */
    public SettingItem(int type, String key, String title, int value, int minValue, int maxValue) {
        this.type = type;
        this.key = key;
        this.title = title;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * 构造方法 - 箭头/输入框
     */
    public SettingItem(int type, String key, String title, String valueText) {
        this.type = type;
        this.key = key;
        this.title = title;
        // The same String argument is stored in one of two fields depending on type. TYPE_INPUT
        // fills inputValue, and every other type, TYPE_ARROW included, fills valueText.
        if (type == TYPE_INPUT) {
            this.inputValue = valueText;
        } else {
            this.valueText = valueText;
        }
    }

    /**
     * 构造方法 - 开关（带控制）
     */
    public SettingItem(int type, String key, String title, boolean isChecked, boolean isEnabled) {
        this.type = type;
        this.key = key;
        this.title = title;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
    }

    /**
     * 构造方法 - 箭头/输入框
     */
    public SettingItem(int type, String key, String title, String valueText, boolean isEnabled) {
        // Chains into the four-argument String constructor, so the inputValue/valueText routing
        // still applies before isEnabled is set.
        this(type, key, title, valueText);
        this.isEnabled = isEnabled;
    }

    /**
     * 构造方法 - 箭头/输入框
     */
    public SettingItem(int type, String key, String title, String valueText, boolean isEnabled, boolean showRedDot) {
        this(type, key, title, valueText, isEnabled);
        this.showRedDot = showRedDot;
    }

    /**
     * 构造方法 - 箭头/输入框（带红点和箭头控制）
     */
    public SettingItem(int type, String key, String title, String valueText, boolean isEnabled, boolean showRedDot, boolean showArrow) {
        // Fourth level of the chain: type routing, then isEnabled, then showRedDot, then
        // showArrow, each step adding one field.
        this(type, key, title, valueText, isEnabled, showRedDot);
        this.showArrow = showArrow;
    }

    /**
     * 滑动条（可控制是否可用）
     */
    public SettingItem(int type, String key, String title, int value, boolean isEnabled) {
        // Same as the plain slider constructor plus isEnabled. The range stays at its 0–100
        // defaults.
        this.type = type;
        this.key = key;
        this.title = title;
        this.value = value;
        this.isEnabled = isEnabled;
    }

    /**
     * 静态工厂方法 - 创建头布局
     */
    public static SettingItem createHeader(String title) {
        return new SettingItem(TYPE_HEADER, title);
    }

    /**
     * 静态工厂方法 - 创建头布局（支持自定义颜色）
     */
    public static SettingItem createHeader(String title, int headerTextColor) {
        return new SettingItem(TYPE_HEADER, title, headerTextColor);
    }

    /**
     * 静态工厂方法 - 创建开关
     */
    public static SettingItem createSwitch(String key, String title, boolean isChecked) {
        return new SettingItem(TYPE_SWITCH, key, title, isChecked);
    }

    /**
     * 创建开关（带控制）
     */
    public static SettingItem createSwitch(String key, String title, boolean isChecked, boolean isEnabled) {
        return new SettingItem(TYPE_SWITCH, key, title, isChecked, isEnabled);
    }

    /**
     * 静态工厂方法 - 创建滑动条
     */
    public static SettingItem createSlider(String key, String title, int value) {
        return new SettingItem(TYPE_SLIDER, key, title, value);
    }

    /**
     * 静态工厂方法 - 创建滑动条（带范围）
     */
    public static SettingItem createSlider(String key, String title, int value, int minValue, int maxValue) {
        return new SettingItem(TYPE_SLIDER, key, title, value, minValue, maxValue);
    }

    /**
     * 滑动条（可控制是否可用）
     */
    public static SettingItem createSlider(String key, String title, int value, boolean isEnabled) {
        return new SettingItem(TYPE_SLIDER, key, title, value, isEnabled);
    }

    /**
     * 静态工厂方法 - 创建箭头条目
     */
    public static SettingItem createArrow(String key, String title, String valueText) {
        return new SettingItem(TYPE_ARROW, key, title, valueText);
    }

    /**
     * 创建箭头条目（带控制）
     */
    public static SettingItem createArrow(String key, String title, String valueText, boolean isEnabled, boolean showRedDot,
                                          boolean showArrow) {
        return new SettingItem(TYPE_ARROW, key, title, valueText, isEnabled, showRedDot, showArrow);
    }

    /**
     * 静态工厂方法 - 创建输入框
     */
    public static SettingItem createInput(String key, String title, String inputValue, boolean isEnabled) {
        // The TYPE_INPUT path stores the text in inputValue. For example, createInput("k", "Name",
        // "abc", false) leaves valueText null, inputValue "abc" and isEnabled false.
        SettingItem item = new SettingItem(TYPE_INPUT, key, title, inputValue);
        item.isEnabled = isEnabled;
        return item;
    }

    /**
     * 更新开关状态
     */
    public void updateSwitch(boolean isChecked) {
        // The call is ignored silently on a row of another type, so updateSwitch on a slider
        // changes nothing.
        if (this.type == TYPE_SWITCH) {
            this.isChecked = isChecked;
        }
    }

    /**
     * 更新滑动条值
     */
    public void updateSlider(int value) {
        // The new value is not clamped to minValue/maxValue.
        if (this.type == TYPE_SLIDER) {
            this.value = value;
        }
    }

    /**
     * 更新箭头文本
     */
    public void updateArrow(String valueText) {
        if (this.type == TYPE_ARROW) {
            this.valueText = valueText;
        }
    }

    /**
     * 更新输入框文本
     */
    public void updateInput(String inputValue) {
        // Writes inputValue, the same field the TYPE_INPUT constructor path fills.
        if (this.type == TYPE_INPUT) {
            this.inputValue = inputValue;
        }
    }

    /**
     * 更新小红点显示状态
     */
    public void updateRedDot(boolean showRedDot) {
        // Has no type check, so even a header row can show the red dot.
        this.showRedDot = showRedDot;
    }

    /**
     * 检查是否是头布局类型
     */
    public boolean isHeader() {
        return type == TYPE_HEADER;
    }

    /**
     * 检查是否是开关类型
     */
    public boolean isSwitch() {
        return type == TYPE_SWITCH;
    }

    /**
     * 检查是否是滑动条类型
     */
    public boolean isSlider() {
        return type == TYPE_SLIDER;
    }

    /**
     * 检查是否是箭头类型
     */
    public boolean isArrow() {
        return type == TYPE_ARROW;
    }

    /**
     * 检查是否是输入框类型
     */
    public boolean isInput() {
        return type == TYPE_INPUT;
    }

    @Override
    public String toString() {
        return "SettingItem{" +
                "type=" + type +
                ", key='" + key + '\'' +
                ", title='" + title + '\'' +
                ", isChecked=" + isChecked +
                ", value=" + value +
                ", valueText='" + valueText + '\'' +
                ", showRedDot=" + showRedDot +
                '}';
    }
}
