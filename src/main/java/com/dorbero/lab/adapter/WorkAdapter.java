/*
 * Shows the same per-driver rows through data binding instead of manual view lookups. Each bind
 * passes the row's DriverDisplayData, both column flags and a click handler into the binding,
 * which reports the tapped row's driver to OnItemClickListener. The flags live in the adapter, and
 * each setter rebinds all rows so every row gets the new value.
 */
package com.dorbero.lab.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.databinding.ItemRacingWorkBinding;
import com.dorbero.lab.model.work.WorkViewModel;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.ViewHolder> {

    private List<WorkViewModel.DriverDisplayData> items = new ArrayList<>();
    private boolean showAverageSpeed = true;
    private boolean showForecast = true;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(RTDriver driver, int position);
    }

    /**
     * The listener may be null; clicks are then ignored.
     */
    public WorkAdapter(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void submitList(List<WorkViewModel.DriverDisplayData> newItems) {
        // A null list becomes empty; the list is kept by reference.
        this.items = newItems != null ? newItems : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setShowAverageSpeed(boolean show) {
        this.showAverageSpeed = show;
        notifyDataSetChanged();
    }

    public void setShowForecast(boolean show) {
        this.showForecast = show;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRacingWorkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_racing_work, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Flags and listener are passed on every bind, so rows rebound after a setter pick up the
        // new values.
        holder.bind(items.get(position), showAverageSpeed, showForecast, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemRacingWorkBinding binding;

        public ViewHolder(ItemRacingWorkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WorkViewModel.DriverDisplayData item, boolean showAverageSpeed, boolean showForecast,
                OnItemClickListener listener) {
            binding.setItem(item);
            binding.setShowAverageSpeed(showAverageSpeed);
            binding.setShowForecast(showForecast);
            // A new handler is created on each bind, capturing this row's item, so the reported
            // driver matches the bound data. The position is read at click time and can be
            // NO_POSITION, which is -1, if the row is being removed.
            binding.setOnItemClick(v -> {
                if (listener != null) {
                    listener.onItemClick(item.getDriver(), getAdapterPosition());
                }
            });
            // Applies the new variables immediately instead of at the next frame, so a recycled
            // row does not briefly show the previous driver's values.
            binding.executePendingBindings();
        }
    }
}
