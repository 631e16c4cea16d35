/*
 * Shows the fixed left-hand column of a ranking table, one row per DriverDisplayData, with the
 * rank, the driver name and optional self-join and shadow icons. submitList replaces all rows at
 * once. setShowShadowDriver decides whether shadow drivers are marked with their icon, and a row
 * tap reports the driver and the row position to the click listener.
 */
package com.dorbero.lab.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.model.work.WorkViewModel;

import java.util.ArrayList;
import java.util.List;

public class FixedColumnAdapter extends RecyclerView.Adapter<FixedColumnAdapter.FixedViewHolder> {
    private List<WorkViewModel.DriverDisplayData> items = new ArrayList<>();
    private OnItemClickListener listener;

    /**
     * When false, shadow drivers are shown like any other driver, with the icon hidden.
     */
    private boolean showShadowDriver = false;

    public interface OnItemClickListener {
        void onItemClick(RTDriver driver, int position);
    }

    /**
     * The passed list is stored as is, and null is treated as empty. Every change redraws all
     * rows.
     */
    public void submitList(List<WorkViewModel.DriverDisplayData> newItems) {
        this.items = newItems != null ? newItems : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setShowForecast(boolean show) {
        notifyDataSetChanged();
    }

    public void setShowShadowDriver(boolean show) {
        this.showShadowDriver = show;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FixedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fixed_column, parent, false);
        return new FixedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FixedViewHolder holder, int position) {
        // getDriver may return null. The shadow check guards against that, and a click then
        // reports a null driver.
        WorkViewModel.DriverDisplayData data = items.get(position);
        RTDriver driver = data.getDriver();
        // Shadow drivers are bound to car id -88888
        boolean isShadowDriver = driver != null && driver.getBindCarId() == -88888;
        // A rank of 0 or below falls back to the row order. Example: rank 0 at position 2 shows
        // "3".
        int displayRank = data.getRank() > 0 ? data.getRank() : (position + 1);
        holder.tvRank.setText(String.valueOf(displayRank));

        Log.d("FixedColumnAdapter", "position=" + position + ", isShadowDriver=" + isShadowDriver + ", showShadowDriver=" + showShadowDriver + ", driverName=" + data.getDriverName());

        String displayName = data.getDriverName();
        // Only the icon depends on the shadow state. The name text is set identically in both
        // branches.
        if (isShadowDriver && showShadowDriver) {
            holder.ivShadowIcon.setVisibility(View.VISIBLE);
            holder.tvDriverName.setText(displayName);
        } else {
            holder.ivShadowIcon.setVisibility(View.GONE);
            holder.tvDriverName.setText(displayName);
        }

        // Set myself join
        if (data.isMySelfJoin()) {
            // The icon visibility is set on every bind so a recycled row does not keep the
            // previous driver's icon.
            holder.ivMySelfJoin.setVisibility(View.VISIBLE);
        } else {
            holder.ivMySelfJoin.setVisibility(View.GONE);
        }

        // The click lambda captures the driver and the position of this bind. Rebinding replaces
        // it.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(driver, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The fields are package-visible so onBindViewHolder can write to them directly. They are
     * looked up once when the holder is created.
     */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        TextView tvDriverName;
        ImageView ivMySelfJoin;
        ImageView ivShadowIcon;

        public FixedViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            ivShadowIcon = itemView.findViewById(R.id.iv_shadow_icon);
            ivMySelfJoin = itemView.findViewById(R.id.iv_my_self_join);
            tvDriverName = itemView.findViewById(R.id.tv_driver_name);
        }
    }
}
