/*
 * Data-binding adapters that write bound values straight to TextView and EditText: text from
 * resource ids or spans, compound drawables, text color and movement method.
 */
package com.lorririx.module_base.binding.text;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class ViewAdapter {

    @BindingAdapter({"text"})
    public static void setText(TextView textView, int resId) {
        // resId must name a string resource; an invalid id throws Resources.NotFoundException.
        textView.setText(textView.getResources().getText(resId));
    }

    @BindingAdapter({"android:requestMovementMethod"})
    public static void requestMovementMethod(TextView textView, MovementMethod  mode) {
        textView.setMovementMethod(mode);
    }

    @BindingAdapter(value = {"textDrawableLeft", "textDrawableTop", "textDrawableRight", "textDrawableBottom"}, requireAll = false)
    public static void setTextDrawable(TextView textView, Drawable textDrawableLeft, Drawable textDrawableTop, Drawable textDrawableRight, Drawable textDrawableBottom) {
        // setCompoundDrawables draws each drawable within its own bounds, so bounds must be set
        // beforehand. Attributes left out arrive as null and clear that side.
        textView.setCompoundDrawables(textDrawableLeft, textDrawableTop, textDrawableRight, textDrawableBottom);
    }

    @BindingAdapter(value = {"textColor"}, requireAll = false)
    public static void setTextColor(TextView textView, int textColor) {
        // textColor is a color resource id, not an ARGB value; it is resolved through the context.
        textView.setTextColor(textView.getContext().getColor(textColor));
    }

    @BindingAdapter({"text"})
    public static void setText(EditText editText, int resId) {
        editText.setText(editText.getContext().getText(resId));
    }


    @BindingAdapter({"text"})
    public static void setText(EditText view, Spanned text) {
        view.setText(text);
        // Moves the cursor to the end: text of length 5 puts it at index 5. A null text throws
        // here.
        view.setSelection(text.length());
    }

    @BindingAdapter({"text"})
    public static void setText(EditText view, SpannableStringBuilder text) {
        view.setText(text);
        view.setSelection(text.length());
    }
}
