/*
 * Shows a list of strings as single-select chips in a FlowLayout. The position field holds the
 * selected index, and onBindViewHolder styles each chip by comparing its index with it. A click
 * stores the new index, tells the listener and redraws every chip, and setPosition changes the
 * selection from code.
 */
package com.lorririx.skyrccharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanqix.flowlayout.FlowAdapter;
import com.lanqix.flowlayout.FlowLayout;
import com.lorririx.skyrccharge.R;

import java.util.List;

public class MyFlowAdapter extends FlowAdapter<View> {

    /**
     * Starts at 0, so the first chip is highlighted until something else is chosen; an index
     * outside the list highlights no chip.
     */
    private int position = 0;
    private Context context;
    /**
     * Kept by reference, so changes to the caller's list appear after the next redraw.
     */
    private List<String> data;
    private OnItemClickListener<String> itemClickListener;


    public MyFlowAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
        // Rebinding every chip clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

    @Override
    public View onCreateViewHolder(FlowLayout flowLayout, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.feedback_item, flowLayout, false);
    }

    @Override
    public void onBindViewHolder(View view, final int position) {
        TextView textView = view.findViewById(R.id.tv);
        textView.setText(data.get(position));
        if (this.position == position) {
            textView.setTextColor(context.getColor(com.lorririx.module_base.R.color.white));
            view.setBackgroundResource(R.drawable.shape_feedback_select);
        } else {
            textView.setTextColor(context.getColor(com.lorririx.module_base.R.color.text_color));
            view.setBackgroundResource(R.drawable.shape_feedback_normal);
        }
        view.setOnClickListener(v -> {
            // With no listener set, a click does nothing, and the selection does not move either.
            if (itemClickListener != null) {
                // The outer field must be qualified because the parameter shadows it; it is set
                // before redrawing so the clicked chip is the one highlighted.
                MyFlowAdapter.this.position = position;
                itemClickListener.onItemClick(position, data.get(position), textView);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setItemClickListener(OnItemClickListener<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item, View view);
    }
}
