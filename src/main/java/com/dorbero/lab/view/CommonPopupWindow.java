/*
 * Builds a dropdown menu in a rounded popup from a list of MenuItem rows, set up through Builder.
 * The private constructor builds the whole view tree at once, with one RelativeLayout row per
 * item, a text on the left and a check icon on the right. A ScrollView is wrapped around it when
 * the rows are tall enough. The PopupWindow itself is created lazily on the first show. Clicking a
 * row checks it alone, reports it to the listener and dismisses the popup.
 */
package com.dorbero.lab.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorbero.lab.R;

import java.util.List;

/**
 * 通用圆角PopupWindow工具类，支持自定义宽度、圆角背景、点击回调
 */
public class CommonPopupWindow {
    private Context context;
    /**
     * Null until showAsDropDown or showAtLocation first runs; after that the same window is
     * reused.
     */
    private PopupWindow popupWindow;
    /**
     * Either the row container or a ScrollView holding it, fixed once built.
     */
    private View contentView;
    private List<MenuItem> items;
    private OnItemClickListener listener;
    /**
     * Stored in dp and converted to pixels only when the window is created.
     */
    private int mWidth;

    // 菜单点击回调接口（返回Object类型数据）
    public interface OnItemClickListener {
        /**
         * 菜单项点击回调
         * @param position 菜单项索引
         * @param data 关联数据（tag为空时为菜单项本身）
         */
        void onItemClick(int position, Object data);
    }

    // 菜单项数据模型
    public static class MenuItem {
        private String text;
        private Object tag; // 关联任意类型数据
        /**
         * Rewritten by updateSelection on each click, so the caller's MenuItem objects reflect the
         * latest choice.
         */
        private boolean isChecked; // 选中状态

        public MenuItem(String text) {
            this.text = text;
        }

        public MenuItem(String text, boolean isChecked) {
            this.text = text;
            this.isChecked = isChecked;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        // 获取/设置关联数据
        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        // 获取/设置选中状态
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }

    // 建造者模式构建PopupWindow
    public static class Builder {
        private Context context;
        private List<MenuItem> items;
        private int width = 150; // 默认宽度dp
        private int itemHeight = 50; // 菜单项高度dp
        /**
         * This is a color resource id resolved through ContextCompat, not an ARGB value.
         */
        private int textColor = android.R.color.white; // 文字颜色
        private int textSize = 14; // 文字大小sp
        private int checkmarkRes = android.R.drawable.checkbox_on_background; // 勾选图标资源ID
        private int horizontalPadding = 15; // 水平边距（文字左边距、勾选右边距）
        private OnItemClickListener listener;
        /**
         * This one is a raw ARGB value (opaque dark gray), used directly by the GradientDrawable.
         */
        private int bgColor = 0xFF333333; // 默认纯色背景
        private int cornerRadius = 8; // 圆角大小dp

        public Builder(Context context) {
            this.context = context;
        }

        // 设置菜单项数据
        public Builder setItems(List<MenuItem> items) {
            this.items = items;
            return this;
        }

        // 设置窗口宽度（dp）
        public Builder setWidth(int widthDp) {
            this.width = widthDp;
            return this;
        }

        // 设置菜单项高度（dp）
        public Builder setItemHeight(int heightDp) {
            this.itemHeight = heightDp;
            return this;
        }

        // 设置圆角背景
        public Builder setRoundBackground(int color, int radiusDp) {
            // Unlike setTextColor, color here is an ARGB value rather than a resource id.
            this.bgColor = color;
            this.cornerRadius = radiusDp;
            return this;
        }

        // 设置文字颜色
        public Builder setTextColor(int colorRes) {
            this.textColor = colorRes;
            return this;
        }

        // 设置文字大小（sp）
        public Builder setTextSize(int sizeSp) {
            this.textSize = sizeSp;
            return this;
        }

        // 设置勾选图标
        public Builder setCheckmark(int checkmarkRes) {
            this.checkmarkRes = checkmarkRes;
            return this;
        }

        // 设置水平边距（文字左边距、勾选右边距，单位dp）
        public Builder setHorizontalPadding(int paddingDp) {
            this.horizontalPadding = paddingDp;
            return this;
        }

        // 设置点击监听
        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        // 构建PopupWindow实例
        public CommonPopupWindow build() {
            // Views are created right here, so setItems must have been called with a non-null list
            // first; createContentView reads its size.
            return new CommonPopupWindow(this);
        }
    }

    private CommonPopupWindow(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.items = builder.items;
        this.mWidth = builder.width;
        createContentView(builder);
    }

    private void createContentView(Builder builder) {
        LinearLayout containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);

        // 设置圆角背景
        GradientDrawable roundDrawable = createRoundDrawable(builder);
        containerLayout.setBackground(roundDrawable);

        // 添加菜单项
        for (int i = 0; i < builder.items.size(); i++) {
            // The index in the items list, which is what the listener later gets as position.
            final int position = i;
            MenuItem item = builder.items.get(i);
            View itemView = createMenuItemView(item, position, builder);
            containerLayout.addView(itemView);
        }

        // 总高度超过300dp时添加滚动视图
        if (builder.items.size() * builder.itemHeight > 300) {
            // The check compares dp values: 7 rows of 50dp give 350 > 300 and get a ScrollView,
            // while 6 rows give exactly 300 and do not.
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(containerLayout);
            contentView = scrollView;
        } else {
            contentView = containerLayout;
        }
    }

    // 创建圆角Drawable
    private GradientDrawable createRoundDrawable(Builder builder) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Both the radius and the row height go through dpToPx, so they scale with screen density.
        drawable.setCornerRadius(dpToPx(builder.cornerRadius));
        drawable.setColor(builder.bgColor);
        return drawable;
    }

    // 创建菜单项视图（文字居左、勾选居右）
    private View createMenuItemView(MenuItem item, int position, Builder builder) {
        RelativeLayout itemLayout = new RelativeLayout(context);
        itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                dpToPx(builder.itemHeight)
        ));

        // 创建文字控件
        TextView textView = new TextView(context);
        textView.setText(item.getText());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        // Throws if textColor is not a valid color resource.
        textView.setTextColor(getColor(builder.textColor));
        textView.setSingleLine(true);

        // 文字布局参数（左边距可配置）
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textParams.leftMargin = dpToPx(builder.horizontalPadding);
        textView.setLayoutParams(textParams);
        itemLayout.addView(textView);

        // 创建勾选标记（右边距可配置）
        ImageView checkView = new ImageView(context);
        checkView.setImageResource(builder.checkmarkRes);
        // INVISIBLE rather than GONE keeps the icon laid out, so showing it on selection does not
        // move anything.
        checkView.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);

        // The check icon is a fixed 18dp square, whatever the row height.
        RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(
                dpToPx(18),
                dpToPx(18)
        );
        checkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
        checkParams.rightMargin = dpToPx(builder.horizontalPadding); // 与文字左边距同步
        checkView.setLayoutParams(checkParams);
        itemLayout.addView(checkView);

        // 存储勾选状态和数据关联
        itemLayout.setTag(R.id.tag_check_view, checkView);
        itemLayout.setTag(R.id.tag_item_data, item);

        // 点击事件
        itemLayout.setOnClickListener(v -> {
            final Object itemData = item;
            // Selection is updated before the listener runs, so the listener already sees the
            // clicked item checked and all others unchecked.
            updateSelection(itemLayout, checkView, item);

            if (listener != null) {
                // 优先传递tag，否则传递菜单项本身
                listener.onItemClick(position, item.getTag() != null ? item.getTag() : itemData);
            }
            // Every click closes the popup, so a menu allows one choice per showing.
            dismiss();
        });

        return itemLayout;
    }

    // 更新选中状态
    private void updateSelection(View clickedLayout, ImageView clickedCheck, MenuItem clickedItem) {
        // The parent is always the row LinearLayout, since any ScrollView wraps that container and
        // not the rows themselves.
        ViewGroup parent = (ViewGroup) clickedLayout.getParent();
        if (parent instanceof LinearLayout) {
            LinearLayout containerLayout = (LinearLayout) parent;
            for (int i = 0; i < containerLayout.getChildCount(); i++) {
                View childView = containerLayout.getChildAt(i);
                ImageView checkView = (ImageView) childView.getTag(R.id.tag_check_view);
                if (checkView != null) {
                    checkView.setVisibility(View.INVISIBLE);
                }
                MenuItem item = (MenuItem) childView.getTag(R.id.tag_item_data);
                if (item != null) {
                    item.setChecked(false);
                }
            }
        }
        // Rows are cleared first, then the clicked one is set, so exactly one item ends up
        // checked.
        clickedCheck.setVisibility(View.VISIBLE);
        clickedItem.setChecked(true);
    }

    // 显示在指定视图下方
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        if (popupWindow == null) {
            int widthPx = dpToPx(mWidth);
            // The final true makes the window focusable. Height follows the content, with width
            // from mWidth, for example 150dp at density 2.0 gives 300px.
            popupWindow = new PopupWindow(contentView, widthPx, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    // 显示在屏幕指定位置
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow == null) {
            int widthPx = dpToPx(mWidth);
            // Same lazy creation as showAsDropDown, so whichever show method runs first creates
            // the window.
            popupWindow = new PopupWindow(contentView, widthPx, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // Checking isShowing first makes dismiss() safe to call repeatedly or before any show.
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        // Only works once the window exists, that is after the first show; calls made earlier are
        // dropped.
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(listener);
        }
    }

    // 工具方法：dp转px（像素）
    private int dpToPx(int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates: 15dp at density 2.75 gives 41.25 and becomes 41px.
        return (int) (dp * metrics.density);
    }

    // 工具方法：通过资源ID获取颜色
    private int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
