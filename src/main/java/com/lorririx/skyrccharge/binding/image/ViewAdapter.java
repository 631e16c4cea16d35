/*
 * Binding adapters for ImageView that set the selected state, the alpha and a background resource.
 */
package com.lorririx.skyrccharge.binding.image;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.lorririx.skyrccharge.R;

public class ViewAdapter {

    @BindingAdapter("selected")
    public static void setSelect(ImageView view, boolean isOpen) {
        view.setSelected(isOpen);
    }

    @BindingAdapter("Background")
    public static void setBackground(ImageView imageView, int background){

        imageView.setBackgroundResource( background );
        // Only the battery-error background is started as an animation. The cast assumes that
        // resource inflates to an AnimationDrawable, and the check must follow
        // setBackgroundResource so that getBackground returns the new drawable.
        if (background == R.drawable.ic_battery_error)
            ((AnimationDrawable)imageView.getBackground()).start();
    }

    @BindingAdapter("Alpha")
    public static void setAlpha(ImageView imageView, float alpha){
        imageView.setAlpha(alpha);
    }
}
