// Stands in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves:
// up to three wheels of options, shown over the activity's content (or in a dialog), that report
// their selection to the builder's listeners.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final Context context;
    /** Holds the picker's layout as its only child. */
    private final FrameLayout contentContainer;
    /** The dimmed full-screen layer over the activity content, in the non-dialog mode. */
    private FrameLayout rootView;
    private Dialog dialog;
    private final WheelView[] wheels = new WheelView[3];
    private final List<List<T>> items = new ArrayList<>();
    private boolean showing;
    private OnDismissListener onDismissListener;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        for (int i = 0; i < 3; i++) items.add(null);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        View layout;
        if (options.layoutRes != 0) {
            layout = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(layout);
            findWheels(layout);
            if (options.customListener != null) {
                options.customListener.customLayout(layout);
            }
        } else {
            layout = defaultLayout();
            contentContainer.addView(layout);
        }
        layout.setBackgroundColor(options.bgColorWheel);
        for (int i = 0; i < 3; i++) {
            WheelView w = wheels[i];
            if (w == null) continue;
            w.setCyclic(false);
            w.setTextSize(options.textSizeContent);
            w.setTextColorOut(options.textColorOut);
            w.setTextColorCenter(options.textColorCenter);
            w.setDividerColor(options.dividerColor);
            w.setDividerType(options.dividerType);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.setItemsVisibleCount(options.itemsVisibleCount);
            w.setAlphaGradient(options.isAlphaGradient);
            w.setOnItemSelectedListener(index -> {
                if (options.optionsSelectChangeListener != null) {
                    int[] s = currentItems();
                    options.optionsSelectChangeListener.onOptionsSelectChanged(s[0], s[1], s[2]);
                }
            });
        }
    }

    /** The wheels of a custom layout: ids options1..options3, else its WheelViews in order. */
    private void findWheels(View layout) {
        String pkg = context.getPackageName();
        for (int i = 0; i < 3; i++) {
            int id = context.getResources().getIdentifier("options" + (i + 1), "id", pkg);
            View v = id != 0 ? layout.findViewById(id) : null;
            if (v instanceof WheelView) wheels[i] = (WheelView) v;
        }
        if (wheels[0] == null) {
            List<WheelView> found = new ArrayList<>();
            collectWheels(layout, found);
            for (int i = 0; i < 3 && i < found.size(); i++) wheels[i] = found.get(i);
        }
    }

    private static void collectWheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectWheels(g.getChildAt(i), out);
        }
    }

    /** The library's own layout: a bar with Cancel and Submit over three wheels side by side. */
    private View defaultLayout() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        TextView cancel = new TextView(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(context);
        submit.setText("Submit");
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        LinearLayout picker = new LinearLayout(context);
        picker.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            picker.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(picker);
        return root;
    }

    // ---------------------------------------------------------------- data

    private void setColumn(int i, List<T> list) {
        items.set(i, list);
        WheelView w = wheels[i];
        if (w == null) return;
        if (list == null) {
            w.setVisibility(View.GONE);
            return;
        }
        w.setVisibility(View.VISIBLE);
        w.setAdapter(new WheelAdapter<Object>() {
            @Override
            public int getItemsCount() {
                return list.size();
            }

            @Override
            public Object getItem(int index) {
                return index >= 0 && index < list.size() ? list.get(index) : "";
            }

            @Override
            public int indexOf(Object o) {
                return list.indexOf(o);
            }
        });
    }

    /** One column. */
    public void setPicker(List<T> options1Items) {
        setNPicker(options1Items, null, null);
    }

    /** Up to three independent columns; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setColumn(0, options1Items);
        setColumn(1, options2Items);
        setColumn(2, options3Items);
        applySelection(options.option1, options.option2, options.option3);
    }

    /** Two independent columns with their selected indexes, replacing what the wheels showed. */
    public void setNPicker1(List<T> options1Items, List<T> options2Items, int option1, int option2) {
        setColumn(0, options1Items);
        setColumn(1, options2Items);
        setColumn(2, null);
        options.option1 = option1;
        options.option2 = option2;
        applySelection(option1, option2, 0);
    }

    public void setSelectOptions(int option1) {
        options.option1 = option1;
        applySelection(option1, options.option2, options.option3);
    }

    public void setSelectOptions(int option1, int option2) {
        options.option1 = option1;
        options.option2 = option2;
        applySelection(option1, option2, options.option3);
    }

    private void applySelection(int o1, int o2, int o3) {
        int[] o = {o1, o2, o3};
        for (int i = 0; i < 3; i++) {
            if (wheels[i] != null && items.get(i) != null) wheels[i].setCurrentItem(o[i]);
        }
    }

    private int[] currentItems() {
        int[] s = new int[3];
        for (int i = 0; i < 3; i++) {
            s[i] = wheels[i] != null && items.get(i) != null ? wheels[i].getCurrentItem() : 0;
        }
        return s;
    }

    /** Hands the wheels' current indexes to the builder's select listener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            int[] s = currentItems();
            options.optionsSelectListener.onOptionsSelect(s[0], s[1], s[2]);
        }
    }

    // ---------------------------------------------------------------- showing

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) return;
        if (options.isDialog || !(context instanceof Activity)) {
            showDialog();
        } else {
            ViewGroup decor = ((Activity) context).findViewById(android.R.id.content);
            if (rootView == null) {
                rootView = new FrameLayout(context);
                rootView.setBackgroundColor(Color.parseColor("#60000000"));
                rootView.setClickable(true);
                rootView.setOnClickListener(v -> {
                    if (options.cancelable) dismiss();
                });
                rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            // The dimmed layer goes into the activity's content view and appears at once; the
            // library adds it to the window's decor view and slides the picker in from the bottom.
            decor.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    private void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(options.cancelable);
            dialog.setContentView(contentContainer);
            dialog.setOnDismissListener(d -> closed());
        }
        dialog.show();
    }

    public void dismiss() {
        if (!showing) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The layer is removed at once; the library first plays a slide-out animation and removes
        // the view when it ends.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        closed();
    }

    private void closed() {
        if (!showing) return;
        showing = false;
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public OptionsPickerView<T> setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }
}
