package com.lorririx.library.binding.image;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

public class ViewAdapter {

    /**
     * Shows a drawable resource; 0 clears the image.
     */
    @BindingAdapter(value = {"res"}, requireAll = false)
    public static void setRes(ImageView imageView, int res) {
        imageView.setImageResource(res);
    }

    /**
     * Loads an image from a url or a path (file:///android_asset/... for a bundled one); null
     * clears the image.
     */
    @BindingAdapter(value = {"img"}, requireAll = false)
    public static void setImg(ImageView imageView, String img) {
        Glide.with(imageView.getContext()).load(img).into(imageView);
    }
}
