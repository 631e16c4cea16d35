package com.dorbero.lab.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a whole RecyclerView list, including the rows scrolled out of sight, into one bitmap.
 */
public class ScreenshotUtils {

    /**
     * Binds every item of the adapter into a fresh holder, lays it out at the list's width and
     * stacks the rows top to bottom on the list's background. Returns null for an empty list or
     * a list that has not been laid out yet.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int width = recyclerView.getWidth();
        if (adapter == null || adapter.getItemCount() == 0 || width <= 0) {
            return null;
        }
        List<Bitmap> rows = new ArrayList<>();
        int totalHeight = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View itemView = holder.itemView;
            itemView.measure(widthSpec, heightSpec);
            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
            if (itemView.getMeasuredHeight() <= 0) {
                continue;
            }
            Bitmap row = Bitmap.createBitmap(width, itemView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            itemView.draw(new Canvas(row));
            rows.add(row);
            totalHeight += row.getHeight();
        }
        if (totalHeight == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = recyclerView.getBackground();
        if (background != null) {
            background.setBounds(0, 0, width, totalHeight);
            background.draw(canvas);
        }
        int top = 0;
        for (Bitmap row : rows) {
            canvas.drawBitmap(row, 0, top, null);
            top += row.getHeight();
            row.recycle();
        }
        return bitmap;
    }
}
