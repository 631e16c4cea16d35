/*
 * Renders a session's result table, one row per driver in list order. A row's position alone
 * decides its P-number, colours and rank icon. submitList replaces the drivers and the history
 * record together, and setDarkMode stores a flag; both trigger a full rebind. For each row the
 * holder builds the laps, total, best and last-lap text from the driver's stored history fields.
 * When those are missing it falls back to the lap segment list, and it shows "--" when nothing
 * usable is found. Taps are forwarded with the driver and its bind-time position.
 */
package com.dorbero.lab.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.bean.room.RTHistoryData;
import com.dorbero.lab.manager.RTShadowRunStorage;
import com.dorbero.lab.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * History Detail Adapter
 */
public class HistoryDetailAdapter extends RecyclerView.Adapter<HistoryDetailAdapter.ViewHolder> {

    private List<RTDriver> drivers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private boolean isSelShadowRun; // Whether in shadow run selection mode
    private boolean isParticipantViewerMode; // Viewer mode
    private RTHistoryData historyData; // History data
    private boolean isDarkMode = false; // Dark mode flag
    
    public void setDarkMode(boolean isDark) {
        // The flag reaches rows only as a bind parameter, so the full refresh is what makes
        // visible rows receive the new value.
        this.isDarkMode = isDark;
        notifyDataSetChanged();
    }

    // Click listener interface
    public interface OnItemClickListener {
        void onItemClick(RTDriver driver, int position);
    }

    public HistoryDetailAdapter(OnItemClickListener listener, boolean isSelShadowRun, boolean isParticipantViewerMode) {
        this.onItemClickListener = listener;
        this.isSelShadowRun = isSelShadowRun;
        this.isParticipantViewerMode = isParticipantViewerMode;
    }
    
    public void submitList(List<RTDriver> list, RTHistoryData historyData) {
        // Null becomes an empty list so counting and binding have something to read. The list's
        // order is taken directly as the ranking, because rows are ranked purely by position.
        this.drivers = list != null ? list : new ArrayList<>();
        this.historyData = historyData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RTDriver driver = drivers.get(position);
        // The mode flags are passed in on every bind because the static holder cannot read the
        // adapter's fields.
        holder.bind(driver, position, isSelShadowRun, isParticipantViewerMode, isDarkMode);

        // Set click event
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is the bind-time index captured by the lambda. It stays current
                // because every data change here goes through notifyDataSetChanged, which rebinds
                // each row.
                onItemClickListener.onItemClick(driver, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvRank;           // Rank number
        private final TextView tvDriverName;     // Driver name
        private final TextView tvLaps;           // Lap count
        private final TextView tvTime;           // Total time
        private final TextView tvBest;           // Best time
        private final TextView tvLast;           // Last lap time
        private final ImageView ivRankLevel;     // Rank icon
        private final ImageView ivShadowRun;     // Shadow car icon

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            tvDriverName = itemView.findViewById(R.id.tv_driver_name);
            tvLaps = itemView.findViewById(R.id.tv_laps);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvBest = itemView.findViewById(R.id.tv_best);
            tvLast = itemView.findViewById(R.id.tv_last);
            ivRankLevel = itemView.findViewById(R.id.iv_rank_level);
            ivShadowRun = itemView.findViewById(R.id.iv_shadow_run);
        }

        public void bind(RTDriver driver, int position, boolean isSelShadowRun, boolean isParticipantViewerMode, boolean isDarkMode) {
            // Example: position 0 gives rank 1, shown as "P1" with the level1 colour and icon;
            // position 4 gives rank 5, shown as "P5" with the level colour and a white name.
            int rank = position + 1; // Rank starts from 1

            // First segment that is neither removed nor ignored, falling back to the first segment
            RTHistoryLapSegment histLapSeg = null;
            if (driver.getLapsTime() != null) {
                for (RTHistoryLapSegment seg : driver.getLapsTime()) {
                    if (seg.isRemoved() || seg.isIgnored()) continue;
                    histLapSeg = seg;
                    break;
                }
            }
            // Example: with [removed, ignored] no segment passes the loop, so the removed one at
            // index 0 is used anyway. A null or empty list leaves this null, and then the total
            // time and the calculated best both stay "--".
            if (histLapSeg == null) {
                if (driver.getLapsTime() != null && !driver.getLapsTime().isEmpty()) {
                    histLapSeg = driver.getLapsTime().get(0);
                }
            }

            // Read once and used twice: for the laps text and as the gate for the best time.
            int lapsCount = driver.getHistoryLapsCount();

            // Set rank
            tvRank.setText("P" + (position + 1));

            int textColor;
            //根据排名设置麦桥图标和字体颜色，第4名及以后司机名字为白色
            int driverNameColor; //司机名字颜色
            int rankLevelIcon; //麦桥图标资源
            if (rank == 1) {
                textColor = itemView.getContext().getColor(R.color.level1);
                driverNameColor = textColor;
                rankLevelIcon = R.mipmap.ic_level1;
            } else if (rank == 2) {
                textColor = itemView.getContext().getColor(R.color.level2);
                driverNameColor = textColor;
                rankLevelIcon = R.mipmap.ic_level2;
            } else if (rank == 3) {
                textColor = itemView.getContext().getColor(R.color.level3);
                driverNameColor = textColor;
                rankLevelIcon = R.mipmap.ic_level3;
            } else {
                textColor = itemView.getContext().getColor(R.color.level);
                driverNameColor = Color.WHITE; //司机名字默认白色
                rankLevelIcon = R.mipmap.ic_level; //默认麦桥
            }
            
            // Both colours are set on every bind because holders are recycled. A row first bound
            // as P1 must lose the level1 name colour when it is rebound at rank 5.
            tvRank.setTextColor(textColor);
            tvDriverName.setTextColor(driverNameColor);

            // Rank icon
            ivRankLevel.setImageResource(rankLevelIcon);

            // Set shadow car icon
            if (RTShadowRunStorage.isShadowDriver(driver)) {
                // Both branches set visibility explicitly, so a recycled row never keeps the icon
                // from a previous driver.
                ivShadowRun.setVisibility(View.VISIBLE);
            } else {
                ivShadowRun.setVisibility(View.GONE);
            }

            // Set driver name
            tvDriverName.setText(driver.getDriverName());

            // Set lap count
            String lapsStr = lapsCount > 0 ? String.valueOf(lapsCount) : "0";
            // Any count of zero or below shows "0"; for example, -1 becomes "0".
            tvLaps.setText(lapsStr);

            // Set total time
            String adjustedEndTimeStr = "--";
            if (histLapSeg != null) {
                // When the chosen segment has children, the first child's end time is shown
                // instead of the segment's own. Example: a segment ending at 9000 whose first
                // child ends at 4500 shows 4500, formatted as 10 ms units.
                if (histLapSeg.getChildren() != null && !histLapSeg.getChildren().isEmpty()) {
                    // Use endTime of first child
                    RTHistoryLapSegment firstChild = histLapSeg.getChildren().get(0);
                    adjustedEndTimeStr = TimeUtils.formatTimeFrom10ms(firstChild.getEndTime());
                } else {
                    adjustedEndTimeStr = TimeUtils.formatTimeFrom10ms(histLapSeg.getEndTime());
                }
            }
            tvTime.setText(adjustedEndTimeStr);
            // Set best time
            String bestTimeStr = "--";
            // A best time needs at least one lap. A stored duration of zero or below is skipped,
            // and a computed duration that is not positive also leaves "--".
            if (lapsCount >= 1) {
                // Prefer the stored best duration
                if (driver.getHistoryBestDuration() > 0) {
                    bestTimeStr = TimeUtils.formatTimeFrom10ms(driver.getHistoryBestDuration());
                } else if (histLapSeg != null) {
                    // Otherwise calculate it from the segment
                    long calculatedBestDuration = calculateLapDuration(histLapSeg);
                    if (calculatedBestDuration > 0) {
                        bestTimeStr = TimeUtils.formatTimeFrom10ms(calculatedBestDuration);
                    }
                }
            }
            tvBest.setText(bestTimeStr);

            // Last lap time: prefer historyAllDurationsArr[0], otherwise calculate from lapsTime
            {
                String lastTotalTimeStr = "--";
                List<Long> allDurations = driver.getHistoryAllDurationsArr();
                if (allDurations != null && !allDurations.isEmpty()) {
                    // Index 0 of the stored durations is taken as the last lap. If that value is
                    // zero or below, the row shows "--" without trying the segment calculation,
                    // because the fallback runs only when the list is null or empty.
                    long lastTotalMs = allDurations.get(0);
                    if (lastTotalMs > 0) lastTotalTimeStr = TimeUtils.formatTimeFrom10ms(lastTotalMs);
                } else {
                    // The segment fallback requires at least two segments; with one or none the
                    // text stays "--".
                    if (driver.getLapsTime() != null && driver.getLapsTime().size() > 1) {
                        RTHistoryLapSegment lastLapSeg = null;
                        for (RTHistoryLapSegment seg : driver.getLapsTime()) {
                            if (seg != null && !seg.isRemoved() && !seg.isIgnored()) {
                                lastLapSeg = seg; // First valid segment
                                break;
                            }
                        }
                        if (lastLapSeg != null) {
                            // First valid endTime from index 1 on, used as the lap start point
                            long prevEndTime = 0;
                            // Scans from index 1 for a valid segment other than the one already
                            // picked. The first match supplies the end time that is subtracted
                            // from the picked segment's end time.
                            for (int i = 1; i < driver.getLapsTime().size(); i++) {
                                RTHistoryLapSegment seg = driver.getLapsTime().get(i);
                                if (seg != null && seg != lastLapSeg && !seg.isRemoved() && !seg.isIgnored()) {
                                    prevEndTime = seg.getEndTime();
                                    break;
                                }
                            }
                            // Example: the picked segment ends at 12000 and the next valid one
                            // ends at 7000, giving 5000. If no match was found, prevEndTime stays
                            // 0 and the picked segment's own start time is subtracted instead.
                            long lastLapMs = lastLapSeg.getEndTime() - (prevEndTime > 0 ? prevEndTime : lastLapSeg.getStartTime());
                            if (lastLapMs > 0) lastTotalTimeStr = TimeUtils.formatTimeFrom10ms(lastLapMs);
                        }
                    }
                }
                tvLast.setText(lastTotalTimeStr);
            }
        }

        /**
         * Calculate lap duration in 10ms units
         */
        private long calculateLapDuration(RTHistoryLapSegment lapSegment) {
            if (lapSegment == null) return 0;

            long endTime;
            long startTime;

            // With children, the last child's span is returned without the positive-time check
            // used for childless segments. A child with unset times can therefore yield zero or a
            // negative value, which the best-time caller discards because it keeps only results
            // above zero.
            if (lapSegment.getChildren() != null && !lapSegment.getChildren().isEmpty()) {
                // Has children: duration = endTime - startTime of the last child segment
                RTHistoryLapSegment lastChild = lapSegment.getChildren().get(lapSegment.getChildren().size() - 1);
                endTime = lastChild.getEndTime();
                startTime = lastChild.getStartTime();
            } else {
                // No children: duration using current layer startTime/endTime
                if (lapSegment.getEndTime() <= 0 || lapSegment.getStartTime() <= 0) return 0;
                endTime = lapSegment.getEndTime();
                startTime = lapSegment.getStartTime();
            }

            // Example: start 1000 and end 5500 give 4500 units of 10 ms, which is 45 seconds.
            return endTime - startTime;
        }

    }
}
