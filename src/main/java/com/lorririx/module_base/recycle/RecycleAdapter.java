/*
 * Shows a raw List in a RecyclerView with a single view type. onCreateViewHolder inflates layoutId
 * through DataBindingUtil. onBindViewHolder sets the item at the position into variableId and
 * binds it at once. The binding ViewAdapter creates the adapter once and afterwards only calls
 * setDatas, so layoutId and variableId stay fixed.
 */
package com.lorririx.module_base.recycle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list of item view models: each row inflates layoutId and binds
 * its item to the variable variableId.
 */
public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.BindingViewHolder> {
    /**
     * Raw and nullable; a null list counts as zero items.
     */
    private List datas;
    private final int layoutId;
    private final int variableId;

    public RecycleAdapter(List datas, int layoutId, int variableId) {
        this.datas = datas;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setDatas(List datas) {
        this.datas = datas;
        // Always a full refresh with no per-item animation. The list is kept by reference, so
        // later edits to it show only after another notify.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        holder.binding.setVariable(variableId, datas.get(position));
        // Binds now instead of on the next frame, so a recycled row shows the new item before it
        // is measured rather than briefly showing the old one.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class BindingViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding binding) {
            // The binding's root is the row view that RecyclerView recycles, and the binding goes
            // with it.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
