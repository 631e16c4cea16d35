/*
 * Binds one row per driver of timing columns taken from WorkViewModel.DriverDisplayData: laps,
 * total time, best and last lap, averages, forecast and speed. Two adapter-wide flags hide column
 * groups. showAverageSpeed controls the Avg, Avg5, Avg10 and speed columns together, and
 * showForecast controls the forecast column. Each flag setter rebinds all rows so the change
 * applies at once.
 */
package com.dorbero.lab.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.model.work.WorkViewModel;

import java.util.ArrayList;
import java.util.List;

public class ScrollableColumnAdapter extends RecyclerView.Adapter<ScrollableColumnAdapter.ScrollableViewHolder> {

    private List<WorkViewModel.DriverDisplayData> items = new ArrayList<>();
    private boolean showAverageSpeed = true;
    private boolean showForecast = true;

    /**
     * A null list becomes empty, and the given list is stored by reference without copying.
     */
    public void submitList(List<WorkViewModel.DriverDisplayData> newItems) {
        this.items = newItems != null ? newItems : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * This one flag controls four columns: Avg, Avg5, Avg10 and the speed column.
     */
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
    public ScrollableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scrollable_column, parent, false);
        return new ScrollableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScrollableViewHolder holder, int position) {
        WorkViewModel.DriverDisplayData item = items.get(position);
        holder.tvLaps.setText(item.getLaps());
        holder.tvTotalTime.setText(item.getTotalTime());
        holder.tvBest.setText(item.getBestLapTime());
        holder.tvLast.setText(item.getLastLapTime());
        
        // Avg 列的显示由 showAverageSpeed 控制
        holder.tvAvg.setVisibility(showAverageSpeed ? View.VISIBLE : View.GONE);
        // Text is set even while the column is hidden, so the value is current whenever the flag
        // turns it back on.
        holder.tvAvg.setText(item.getAvgLapTime());
        
        // 控制Avg5、Avg10列的显示
        holder.tvAvg5.setVisibility(showAverageSpeed ? View.VISIBLE : View.GONE);
        holder.tvAvg5.setText(item.getAvg5Time());
        holder.tvAvg10.setVisibility(showAverageSpeed ? View.VISIBLE : View.GONE);
        holder.tvAvg10.setText(item.getAvg10Time());
        
        // Forecast 列的显示由 showForecast 控制
        holder.tvForecast.setVisibility(showForecast ? View.VISIBLE : View.GONE);
        // One cell shows forecast laps above forecast time, joined by a newline.
        holder.tvForecast.setText(item.getForecastLaps() + "\n" + item.getForecastTime());
        
        // Avg Speed 列在avgSpeed区域的visibility由showAverageSpeed控制
        holder.tvSpeed.setVisibility(showAverageSpeed ? View.VISIBLE : View.GONE);
        holder.tvSpeed.setText(item.getAvgSpeed());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the nine column views once per holder so binding only sets text and visibility.
     */
    static class ScrollableViewHolder extends RecyclerView.ViewHolder {
        TextView tvLaps;
        TextView tvTotalTime;
        TextView tvBest;
        TextView tvLast;
        TextView tvAvg;
        TextView tvAvg5;
        TextView tvAvg10;
        TextView tvForecast;
        TextView tvSpeed;

        public ScrollableViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLaps = itemView.findViewById(R.id.tv_laps);
            tvTotalTime = itemView.findViewById(R.id.tv_total_time);
            tvBest = itemView.findViewById(R.id.tv_best);
            tvLast = itemView.findViewById(R.id.tv_last);
            tvAvg = itemView.findViewById(R.id.tv_avg);
            tvAvg5 = itemView.findViewById(R.id.tv_avg5);
            tvAvg10 = itemView.findViewById(R.id.tv_avg10);
            tvForecast = itemView.findViewById(R.id.tv_forecast);
            tvSpeed = itemView.findViewById(R.id.tv_speed);
        }
    }
}
