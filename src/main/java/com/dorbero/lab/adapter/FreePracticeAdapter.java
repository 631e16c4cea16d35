/*
 * Shows the free practice driver list in a RecyclerView. The owner passes a click listener at
 * construction and replaces the whole list through submitList. Each row binds one
 * WorkViewModel.DriverDisplayData through the item_free_practice_work data binding, and tapping a
 * row reports that row's driver and current adapter position back to the listener.
 */
package com.dorbero.lab.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.databinding.ItemFreePracticeWorkBinding;
import com.dorbero.lab.model.work.WorkViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Free Practice work mode adapter.
 */
public class FreePracticeAdapter extends RecyclerView.Adapter<FreePracticeAdapter.ViewHolder> {

    /**
     * Replaced wholesale by submitList rather than edited in place, so the RecyclerView learns of
     * changes only through the full refresh there.
     */
    private List<WorkViewModel.DriverDisplayData> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Click listener interface
     */
    public interface OnItemClickListener {
        void onItemClick(RTDriver driver, int position);
    }

    public FreePracticeAdapter(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void submitList(List<WorkViewModel.DriverDisplayData> newList) {
        // A null list becomes an empty one so getItemCount and onBindViewHolder never hit null.
        // The caller's list object itself is kept, so later edits to it show only after the next
        // notify.
        this.items = newList != null ? newList : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFreePracticeWorkBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.item_free_practice_work,
            parent,
            false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WorkViewModel.DriverDisplayData item = items.get(position);
        holder.bind(item, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemFreePracticeWorkBinding binding;

        public ViewHolder(@NonNull ItemFreePracticeWorkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WorkViewModel.DriverDisplayData item, OnItemClickListener clickListener) {
            binding.setItem(item);
            binding.setOnItemClick(v -> {
                if (clickListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // reflects the row's place at that moment. It can be RecyclerView.NO_POSITION
                    // while the row is being removed.
                    clickListener.onItemClick(item.getDriver(), getAdapterPosition());
                }
            });

            // Show shadow icon when the driver is bound to car id -88888
            ImageView ivShadowIcon = binding.getRoot().findViewById(R.id.iv_shadow_icon);
            // Visibility is touched only when the layout has this view and the row has a driver.
            // Otherwise the icon keeps whatever an earlier bind of this recycled holder set.
            if (ivShadowIcon != null && item.getDriver() != null) {
                boolean isRemote = (item.getDriver().getBindCarId() == -88888);
                ivShadowIcon.setVisibility(isRemote ? View.VISIBLE : View.GONE);
            }

            // Applies the new item and listener to the views at once instead of on the next frame,
            // so a recycled row does not briefly show the previous driver.
            binding.executePendingBindings();
        }
    }
}
