/*
 * Flattens an optional overall-stats block and a list of sessions into one RecyclerView sequence
 * of row kinds: overall stats, session header, stats card (expanded sessions only), column header,
 * then one row per lap item. getItemCount and findPosition walk the groups with the same counting
 * rules, and both getItemViewType and onBindViewHolder depend on findPosition to map a flat
 * position back to a group index and an inner offset. Column-header and lap rows size their
 * columns through applyFullRowColumns. Their horizontal scroll views are kept in a weak set, so
 * scrolling one row moves every other registered row to a shared X offset. Lap rows derive serial
 * number, shown duration, diff and speed from the session's lap list, where a higher index means
 * an older lap.
 */
package com.dorbero.lab.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.FpLapItem;
import com.dorbero.lab.bean.FpOverallStats;
import com.dorbero.lab.bean.FpSessionData;
import com.dorbero.lab.bean.FpSessionStats;
import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.helper.LapSegmentEditHelper;
import com.dorbero.lab.manager.RTAppManager;
import com.dorbero.lab.utils.TimeUtils;
import com.lorririx.library.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * FP 多格式 Adapter：使用 item_fp_lap_segment 展示圈段数据，支持左右滑动列联动
 */
public class FpSessionHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; TYPE_LAP_ITEM doubles as the fallback when a
     * position cannot be resolved.
     */
    private static final int TYPE_OVERALL_STATS = 0;
    private static final int TYPE_SESSION_HEADER = 1;
    private static final int TYPE_STATS_CARD = 2;
    private static final int TYPE_COLUMN_HEADER = 3;
    private static final int TYPE_LAP_ITEM = 4;

    /**
     * Lap rows are read by index from each group's getLapSegments(). A collapsed group only loses
     * its stats card row; its header, column header and lap rows are still counted.
     */
    private List<FpSessionData> sessionGroups;
    /**
     * Keyed by group.getSessionId(), not by list index. A missing entry gives null stats: the
     * header then shows a "0.00" total and the stats card leaves its views unchanged.
     */
    private Map<Integer, FpSessionStats> sessionStatsMap;
    /**
     * When non-null, this block takes position 0 and shifts every session row down by one.
     */
    private FpOverallStats overallStats;
    /**
     * Drives Speed column visibility in both the column header and the lap rows.
     */
    private boolean showAverageSpeed = true;
    private boolean isLandscape = false; // 是否为横向模式

    /**
     * Either listener may be null. The session listener goes to header and overall holders, and
     * the lap listener is handed to each lap holder.
     */
    public FpSessionHeaderAdapter(OnSessionActionListener sessionListener, OnLapActionListener lapListener) {
        this.onSessionActionListener = sessionListener;
        this.onLapActionListener = lapListener;
    }

    /** 更新是否显示平均速度 */
    public void setShowAverageSpeed(boolean show) {
        // Rebinds everything only on a real change, because every visible row must re-apply its
        // columns.
        if (showAverageSpeed != show) {
            showAverageSpeed = show;
            notifyDataSetChanged();
        }
    }

    /** 设置横向/竖向模式（决定是否需要左右滑动） */
    public void setLandscape(boolean landscape) {
        // Switching orientation changes column widths and scroll behaviour in every header and lap
        // row, hence the full rebind.
        if (isLandscape != landscape) {
            isLandscape = landscape;
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the current overall stats, so the overall block survives updates that only carry
     * session data.
     */
    public void submitData(List<FpSessionData> groups, Map<Integer, FpSessionStats> statsMap) {
        submitData(groups, statsMap, overallStats);
    }

    /**
     * The lists are stored by reference. Since the row count is derived from them on every call,
     * later changes to the groups (collapse state, lap list) need another submitData or notify
     * call before the list is laid out again.
     */
    public void submitData(List<FpSessionData> groups, Map<Integer, FpSessionStats> statsMap, FpOverallStats overall) {
        this.sessionGroups = groups;
        this.sessionStatsMap = statsMap;
        this.overallStats = overall;
        notifyDataSetChanged();
    }

    // 全局统计固定使用 -1 作为 ID
    public static final int OVERALL_STATS_ID = -1;

    @Override
    public int getItemViewType(int position) {
        // Example: with overall stats set and a first expanded group, positions 0..3 map to
        // overall, header, stats card and column header, and position 4 is that group's first lap.
        PositionInfo info = findPosition(position);
        // Positions past the end resolve to null; onBindViewHolder then leaves such a holder
        // unbound.
        if (info == null) return TYPE_LAP_ITEM;
        
        // info.groupIndex == -1 代表全局统计区
        if (info.groupIndex < 0) return TYPE_OVERALL_STATS;

        // innerType 0, 1 and 2 are the fixed rows; 3 and above encode the lap index plus 3. Value
        // 1 is only produced for expanded groups.
        switch (info.innerType) {
            case 0: return TYPE_SESSION_HEADER;
            case 1: return TYPE_STATS_CARD;
            case 2: return TYPE_COLUMN_HEADER;
            default: return TYPE_LAP_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Must match findPosition row for row. Example: overall present, group A expanded with 3
        // laps, group B collapsed with 2 laps gives 1 + (1+1+1+3) + (1+1+2) = 11.
        int count = 0;
        // 全局统计
        if (overallStats != null) {
            count += 1;
        }

        if (sessionGroups == null || sessionGroups.isEmpty()) return count;
        for (FpSessionData g : sessionGroups) {
            // Session 标题
            count++;
            // 统计卡片（仅展开时）
            if (!g.isCollapsed()) {
                count++;
            }
            // 列名
            count++;
            // 圈列表
            count += g.getLapSegments().size();
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The column-header and lap holders receive the adapter itself so they can join the linked
        // horizontal scrolling.
        switch (viewType) {
            case TYPE_OVERALL_STATS:
                return new OverallStatsViewHolder(inflater.inflate(R.layout.item_fp_overall_session_stats, parent, false), onSessionActionListener);
            case TYPE_SESSION_HEADER:
                return new SessionHeaderViewHolder(inflater.inflate(R.layout.item_fp_session_header, parent, false), onSessionActionListener);
            case TYPE_COLUMN_HEADER:
                return new ColumnHeaderViewHolder(inflater.inflate(R.layout.item_fp_column_header, parent, false), this);
            case TYPE_STATS_CARD:
                return new StatsCardViewHolder(inflater.inflate(R.layout.item_fp_session_stats, parent, false));
            case TYPE_LAP_ITEM:
            default:
                // Lap holders also take the adapter's dark-mode flag, which bind refreshes each
                // time.
                return new LapItemViewHolder(inflater.inflate(R.layout.item_fp_lap_segment, parent, false), onLapActionListener, this.isDarkMode, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is resolved again here rather than cached, because collapse state may have
        // changed since the view type was chosen.
        PositionInfo info = findPosition(position);
        if (info == null) return;

        // 全局统计绑定
        if (holder instanceof OverallStatsViewHolder) {
            ((OverallStatsViewHolder) holder).bind(overallStats);
            return;
        }

        // groupIndex is non-negative here: the overall row returned above, and a non-null result
        // for a session row implies sessionGroups is set.
        FpSessionData group = sessionGroups.get(info.groupIndex);

        if (holder instanceof SessionHeaderViewHolder) {
            // Stats are looked up by session id. The header tolerates null and falls back to
            // "0.00".
            FpSessionStats stats = sessionStatsMap != null ? sessionStatsMap.get(group.getSessionId()) : null;
            ((SessionHeaderViewHolder) holder).bind(group, stats, isLandscape);
            return;
        }
        if (holder instanceof StatsCardViewHolder) {
            FpSessionStats stats = sessionStatsMap != null ? sessionStatsMap.get(group.getSessionId()) : null;
            ((StatsCardViewHolder) holder).bind(stats, group, isLandscape);
            return;
        }
        if (holder instanceof ColumnHeaderViewHolder) {
            ((ColumnHeaderViewHolder) holder).bind(showAverageSpeed, isLandscape, this);
            return;
        }
        
        // 绑定圈列表
        if (holder instanceof LapItemViewHolder) {
            // 调整索引：header(0), stats(1), column(2), laps(3...)
            int lapIndex = info.innerType - 3; 
            // The range check keeps a stale position from indexing past a lap list that shrank
            // before notify was called.
            if (lapIndex >= 0 && lapIndex < group.getLapSegments().size()) {
                FpLapItem lapItem = group.getLapSegments().get(lapIndex);
                ((LapItemViewHolder) holder).bind(lapItem, group, lapIndex, isDarkMode, showAverageSpeed, isLandscape, this);
            }
        }
    }

    /**
     * Consumes rows group by group until pos hits zero inside one. Trace with the earlier example,
     * position 5: the overall row leaves pos 4; A's header leaves 3, stats 2, column 1; 1 < 3 laps
     * gives innerType 4, which is lap index 1 of group A.
     */
    private PositionInfo findPosition(int globalPos) {
        int pos = globalPos;
        
        // 检查全局统计
        if (overallStats != null) {
            if (pos == 0) {
                PositionInfo info = new PositionInfo();
                info.groupIndex = -1; // 特殊标记
                info.innerType = 0;   // 唯一类型
                return info;
            }
            pos -= 1;
        }

        // With no groups only the overall row resolves; any other position gives null.
        if (sessionGroups == null) return null;

        for (int g = 0; g < sessionGroups.size(); g++) {
            FpSessionData group = sessionGroups.get(g);
            // Session header
            if (pos == 0) {
                PositionInfo info = new PositionInfo();
                info.groupIndex = g;
                info.innerType = 0;
                return info;
            }
            pos--;
            // Stats card (expanded only)
            if (!group.isCollapsed()) {
                if (pos == 0) {
                    PositionInfo info = new PositionInfo();
                    info.groupIndex = g;
                    info.innerType = 1;
                    return info;
                }
                pos--;
            }
            // Column header
            if (pos == 0) {
                PositionInfo info = new PositionInfo();
                info.groupIndex = g;
                info.innerType = 2;
                return info;
            }
            pos--;
            // Lap items
            int lapCount = group.getLapSegments().size();
            if (pos < lapCount) {
                PositionInfo info = new PositionInfo();
                info.groupIndex = g;
                info.innerType = 3 + pos;
                return info;
            }
            pos -= lapCount;
        }
        // Reached only for positions at or beyond getItemCount().
        return null;
    }

    /**
     * groupIndex -1 marks the overall row; innerType follows the 0/1/2/3+ scheme described in
     * getItemViewType.
     */
    private static class PositionInfo {
        int groupIndex;
        int innerType;
    }

    /** Session 标题行 */
    static class SessionHeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvSessionTitle;
        private final TextView tvSessionClock;
        private final TextView tvSessionTime;
        private final ImageView ivArrow;
        private final OnSessionActionListener listener;

        SessionHeaderViewHolder(@NonNull View itemView, OnSessionActionListener listener) {
            super(itemView);
            this.listener = listener;
            tvSessionTitle = itemView.findViewById(R.id.tv_session_title);
            tvSessionClock = itemView.findViewById(R.id.tv_session_clock);
            tvSessionTime = itemView.findViewById(R.id.tv_session_time);
            ivArrow = itemView.findViewById(R.id.iv_arrow);

            // The session id is read from the tag that bind sets. Before the first bind the tag is
            // not an Integer and clicks are ignored.
            itemView.setOnClickListener(v -> {
                if (listener != null && itemView.getTag() instanceof Integer) {
                    listener.onToggleCollapse((Integer) itemView.getTag());
                }
            });
        }

        void bind(FpSessionData group, FpSessionStats stats, boolean isLandscape) {
            if (group == null) return;
            // Tagging on each bind makes a recycled holder report the id of the group it currently
            // shows.
            itemView.setTag(group.getSessionId());
            // The session id is shown 1-based: id 0 shows the session label followed by " 1.".
            tvSessionTitle.setText(Utils.getContext().getString(com.lorririx.library.R.string.session) + " " + (group.getSessionId() + 1) + ".");
            String clockTimeStr;
            // Landscape shows only hours and minutes of the clock time; portrait uses TimeUtils'
            // hour-minute-second form.
            if (isLandscape) {
                clockTimeStr = formatSessionClockHm(group.getSessionClockTimeSec());
            } else {
                clockTimeStr = TimeUtils.formatHourMinuteSecond(group.getSessionClockTimeSec());
            }
            // An empty or null result hides the clock view. formatSessionClockHm returns "" for
            // non-positive times.
            if (clockTimeStr != null && !clockTimeStr.isEmpty()) {
                tvSessionClock.setVisibility(View.VISIBLE);
                tvSessionClock.setText(clockTimeStr);
            } else {
                tvSessionClock.setVisibility(View.GONE);
                tvSessionClock.setText("");
            }
            if (isLandscape) {
                tvSessionTime.setVisibility(View.GONE);
            } else {
                tvSessionTime.setVisibility(View.VISIBLE);
                // Falls back to "0.00" when there are no stats or the duration string is null.
                String totalTime = "0.00";
                if (stats != null && stats.getSessionDuration() != null) {
                    totalTime = stats.getSessionDuration();
                }
                String totalTimeLabel = Utils.getContext().getString(com.lorririx.library.R.string.total_time);
                tvSessionTime.setText(totalTimeLabel + ": " + totalTime);
            }
            // A down arrow marks a collapsed session and an up arrow an expanded one; the tint is
            // reapplied each bind.
            ivArrow.setImageResource(group.isCollapsed() ? R.drawable.ic_bottom_arrow : R.drawable.ic_top_arrow);
            int textNormalColor = Utils.getContext().getColor(R.color.rt_text_normal_color);
            ivArrow.setColorFilter(textNormalColor);
        }

        /**
         * Treats the value as seconds since the epoch, converting to milliseconds before
         * formatting with the formatter's default time zone. Non-positive input returns "", which
         * hides the clock.
         */
        private String formatSessionClockHm(long sessionClockTimeSec) {
            if (sessionClockTimeSec <= 0L) return "";
            return new SimpleDateFormat("HH:mm", Locale.US)
                    .format(new Date(sessionClockTimeSec * 1000L));
        }
    }

    /** 圈列表列头 */
    static class ColumnHeaderViewHolder extends RecyclerView.ViewHolder {
        private final HorizontalScrollView hsvColumns;
        private final View columnsRow;
        private final TextView tvHash;
        private final TextView tvTime;
        private final TextView tvDelta;
        private final TextView tvTimestamp;
        private final TextView tvSpeed;

        ColumnHeaderViewHolder(@NonNull View itemView, FpSessionHeaderAdapter parent) {
            super(itemView);
            // Works whether the inflated root is the scroll view itself or contains one with id
            // hsv_columns.
            hsvColumns = itemView instanceof HorizontalScrollView
                    ? (HorizontalScrollView) itemView
                    : itemView.findViewById(R.id.hsv_columns);
            // The row of column cells is the scroll view's first child. If it is missing,
            // applyFullRowColumns does nothing for this holder.
            columnsRow = hsvColumns != null && hsvColumns.getChildCount() > 0 ? hsvColumns.getChildAt(0) : null;
            tvHash = itemView.findViewById(R.id.tv_column_hash);
            tvTime = itemView.findViewById(R.id.tv_column_time);
            tvDelta = itemView.findViewById(R.id.tv_column_delta);
            tvTimestamp = itemView.findViewById(R.id.tv_column_timestamp);
            tvSpeed = itemView.findViewById(R.id.tv_column_speed);

            // Registered once at creation. Later calls from bind find the view already in the set,
            // so no second listener is added; they only re-sync the scroll offset.
            parent.bindLinkedColumnScroll(hsvColumns);
        }

        void bind(boolean showAverageSpeed, boolean isLandscape, FpSessionHeaderAdapter parent) {
            tvHash.setText("#");
            tvHash.setTextColor(Utils.getContext().getColor(R.color.rt_text_white_color));
            tvTime.setText(Utils.getContext().getString(com.lorririx.library.R.string.time));
            tvDelta.setText(Utils.getContext().getString(com.lorririx.library.R.string.fp_diff));
            tvTimestamp.setText(Utils.getContext().getString(com.lorririx.library.R.string.timestamp));
            // Visibility is set here and again inside applyFullRowColumns, with the same result.
            tvSpeed.setVisibility(showAverageSpeed ? View.VISIBLE : View.GONE);
            tvSpeed.setText(getSpeedColumnTitle());
            applyFullRowColumns(isLandscape, showAverageSpeed, hsvColumns, columnsRow,
                    tvHash, tvTime, tvDelta, tvTimestamp, tvSpeed);
            // Portrait rows join the linked horizontal scroll
            if (!isLandscape) {
                parent.bindLinkedColumnScroll(hsvColumns);
            }
        }

        /**
         * Speed unit 1, or no settings at all, gives the mph label; any other value gives kph.
         * calculateSpeed uses the same rule, so header and values agree.
         */
        private String getSpeedColumnTitle() {
            int speedUnit = RTAppManager.getInstance().getSettingData() != null
                    ? RTAppManager.getInstance().getSettingData().getSpeedUnit() : 1;
            String unitStr = speedUnit == 1
                    ? Utils.getContext().getString(com.lorririx.library.R.string.mph)
                    : Utils.getContext().getString(com.lorririx.library.R.string.kph);
            String titleSpeed = Utils.getContext().getString(com.lorririx.library.R.string.speed);
            return titleSpeed + "(" + unitStr + ")";
        }
    }

    /** 圈段行（item_fp_lap_segment 布局） */
    static class LapItemViewHolder extends RecyclerView.ViewHolder {
        private final HorizontalScrollView hsvColumns;
        private final View columnsRow;
        private final TextView tvSerialNum;
        private final TextView tvDuration;
        private final TextView tvDelta;
        private final TextView tvTimeStamp;
        private final TextView tvSpeed;
        /**
         * Not final: bind overwrites it with the adapter's current value.
         */
        private boolean isDarkMode;
        private final OnLapActionListener listener;

        LapItemViewHolder(@NonNull View itemView, OnLapActionListener listener, boolean isDarkMode, FpSessionHeaderAdapter parent) {
            super(itemView);
            this.listener = listener;
            this.isDarkMode = isDarkMode;

            hsvColumns = itemView.findViewById(R.id.hsv_columns);
            // content_layout is the cell row that applyFullRowColumns switches between weighted
            // and fixed widths.
            columnsRow = itemView.findViewById(R.id.content_layout);
            tvSerialNum = itemView.findViewById(R.id.tv_serial_num);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvDelta = itemView.findViewById(R.id.tv_delta);
            tvTimeStamp = itemView.findViewById(R.id.tv_time_stamp);
            tvSpeed = itemView.findViewById(R.id.tv_speed);
            tvSerialNum.setTextColor(Utils.getContext().getColor(R.color.rt_text_white_color));

            // Joining at creation lets a freshly inflated row match the shared scroll offset
            // before its first bind finishes.
            parent.bindLinkedColumnScroll(hsvColumns);
        }

        /**
         * @param indexInSession 在 Session group.getLapSegments()（展开）列表中的索引，用于计算 serial/delta。
         */
        void bind(FpLapItem lapItem, FpSessionData group, int indexInSession, boolean isDarkMode, boolean showAverageSpeed, boolean isLandscape, FpSessionHeaderAdapter parent) {
            // Column layout is applied before the null checks, so even placeholder rows get
            // correct widths.
            this.isDarkMode = isDarkMode;
            // UI 列顺序：# / Time / Diff / Timestamp / Speed
            applyFullRowColumns(isLandscape, showAverageSpeed, hsvColumns, columnsRow,
                    tvSerialNum, tvDuration, tvDelta, tvTimeStamp, tvSpeed);
            if (!isLandscape) {
                parent.bindLinkedColumnScroll(hsvColumns);
            }
            // resetViews only changes text to "?" and "--"; colours and backgrounds keep whatever
            // the last bind set.
            if (lapItem == null || lapItem.getSegment() == null) {
                resetViews();
                return;
            }

            // For a split segment the row stands for one visible child, chosen by
            // getOriginalRow(). The parent is still used for serial, duration and speed lookups.
            RTHistoryLapSegment segment = lapItem.getSegment();
            // 实际显示的 child（用于 TimeStamp 等）
            RTHistoryLapSegment childToDisplay = segment;
            boolean hasChildren = segment.getChildren() != null && !segment.getChildren().isEmpty();
            if (hasChildren) {
                // No visible child for this row means there is nothing to show, so the row falls
                // back to placeholders.
                RTHistoryLapSegment visibleChild = FpLapItem.getVisibleChild(segment, lapItem.getOriginalRow());
                if (visibleChild != null) {
                    childToDisplay = visibleChild;
                } else {
                    resetViews();
                    return;
                }
            }

            // Index size-1 is the oldest lap in the session. It never shows a duration, diff,
            // timestamp or speed.
            boolean isLastInSession = indexInSession == group.getLapSegments().size() - 1;
            // For split rows both the parent and the displayed child must be neither removed nor
            // ignored.
            boolean isActive = !segment.isRemoved() && !segment.isIgnored();
            if (hasChildren) isActive = isActive && !childToDisplay.isRemoved() && !childToDisplay.isIgnored();
            // A segment whose start and end are both 0 is treated as invalid for display.
            boolean isInvalid = childToDisplay.getStartTime() == childToDisplay.getEndTime() && childToDisplay.getEndTime() == 0;
            boolean isSessionZeroSerial = lapItem.isSessionZeroSerial();

            // Eligibility looks at the visible child for split rows, so a removed child shows "-"
            // even if its parent is active.
            boolean serialEligible = countsForFpSerial(segment, lapItem.getOriginalRow());
            tvSerialNum.setTextColor(Utils.getContext().getColor(R.color.rt_text_white_color));
            if (segment.isIgnored() || segment.isRemoved() || !serialEligible) {
                tvSerialNum.setText("-");
            } else {
                // The serial counts the eligible laps older than this one, so the oldest eligible
                // lap is 0. Example: laps [L0,L1,L2,L3] with L2 ignored give L0 serial 2 (L1 and
                // L3 count).
                tvSerialNum.setText(String.valueOf(calculateSerialNumber(group, indexInSession)));
            }

            // 按 segment + 原始拆分行 取显示时长
            long durationToDisplay = 0;
            // Inactive, invalid, session-zero and oldest rows keep 0. A negative helper result is
            // clamped to 0.
            if (!isLastInSession && !isInvalid && !isSessionZeroSerial && isActive) {
                durationToDisplay = LapSegmentEditHelper.getDisplayDuration10msForRow(segment, lapItem.getOriginalRow());
                if (durationToDisplay < 0) durationToDisplay = 0;
            }
            // Speed uses the whole segment's duration even when the row shows only one split
            // child.
            long speedDurationToUse = LapSegmentEditHelper.getSpeedDuration10msForSegment(segment); // Speed 用整段时长
            // The diff compares against the next older lap that is neither removed nor ignored.
            long prevDuration = findPreviousLapDuration10ms(group, indexInSession);

            // Fixed text colour from the dark-mode flag; only the duration cell may be recoloured
            // by rank.
            int emptyTextColor = isDarkMode ? Color.WHITE : Color.BLACK;
            if (!isLastInSession && !isInvalid && !isSessionZeroSerial) {
                // Within this branch the first three flags are false, so inactive rows pass
                // durationToDisplay (0, giving "0.00") and active rows pass the whole-segment
                // duration.
                String displaySpeedStr = calculateSpeed((isLastInSession || isInvalid || isSessionZeroSerial || !isActive) ? durationToDisplay : speedDurationToUse);
                tvDuration.setText(TimeUtils.formatTimeFrom10ms(durationToDisplay));
                // Rank codes 10 and 11 get distinct colours; other ranks use the plain text
                // colour.
                applyMarkColor(tvDuration, lapItem.getTopRank(), emptyTextColor);
                tvDelta.setText(formatDiffVsPrevious(durationToDisplay, prevDuration));
                tvDelta.setTextColor(emptyTextColor);
                // Timestamp is the displayed child's end time, formatted from 10 ms units.
                tvTimeStamp.setText(TimeUtils.formatTimeFrom10ms(childToDisplay.getEndTime()));
                tvTimeStamp.setTextColor(emptyTextColor);
                tvSpeed.setText(displaySpeedStr);
            } else {
                tvDuration.setText("--");
                tvDuration.setTextColor(emptyTextColor);
                tvDelta.setText("--");
                tvDelta.setTextColor(emptyTextColor);
                tvTimeStamp.setText("--");
                tvTimeStamp.setTextColor(emptyTextColor);
                tvSpeed.setText("--");
            }
            // Applied after the text so placeholder rows also follow the Speed toggle.
            tvSpeed.setVisibility(showAverageSpeed ? View.VISIBLE : View.GONE);
            tvSpeed.setTextColor(emptyTextColor);

            // Shades the duration cell when the next older lap was removed, but only on rows that
            // actually show a duration.
            boolean showNextInvalidBackground = lapItem.isNextOlderLapRemoved()
                    && !isLastInSession && !isInvalid && isActive && !isSessionZeroSerial;

            if (showNextInvalidBackground) {
                tvDuration.setBackgroundColor(Color.parseColor("#555555"));
            } else {
                tvDuration.setBackgroundColor(Color.TRANSPARENT);
            }
            // Diff and timestamp backgrounds are reset on each bind because holders are recycled.
            tvDelta.setBackgroundColor(Color.TRANSPARENT);
            tvTimeStamp.setBackgroundColor(Color.TRANSPARENT);

            // 背景与圆角：被忽略 / 普通行 / 父级+子行（按系列整体）
            hasChildren = segment.getChildren() != null && !segment.getChildren().isEmpty();
            // Rounded corners group split rows visually. Example: with 3 visible children, row 0
            // gets top corners, row 2 bottom corners and row 1 none; a single visible child is
            // fully rounded.
            int rowIndex = lapItem.getOriginalRow();
            int childCount = hasChildren ? FpLapItem.countVisibleChildren(segment) : 0;
            boolean isFirstRowOfParent = hasChildren && rowIndex == 0;
            boolean isLastRowOfParent = hasChildren && rowIndex == childCount - 1;
            boolean isIgnored = segment.isIgnored();
            // Ignored rows take priority over split-row rounding and get a flat translucent tint.
            if (isIgnored) {
                // The alpha is 51 of 255 (about 20%) white on dark and 31 of 255 (about 12%) black
                // on light.
                int bgColor = isDarkMode ? Color.argb(51, 255, 255, 255) : Color.argb(31, 0, 0, 0);
                itemView.setBackgroundColor(bgColor);
            } else if (hasChildren) {
                int bgColor = ContextCompat.getColor(itemView.getContext(), R.color.rt_item_color);
                if (isFirstRowOfParent && isLastRowOfParent) {
                    // GradientDrawable radii are in pixels, so 8 here is 8 px, not dp.
                    itemView.setBackground(createRoundRectDrawable(bgColor, 8));
                } else if (isFirstRowOfParent) {
                    itemView.setBackground(createTopRoundRectDrawable(bgColor, 8));
                } else if (isLastRowOfParent) {
                    itemView.setBackground(createBottomRoundRectDrawable(bgColor, 8));
                } else {
                    itemView.setBackgroundColor(bgColor);
                }
            } else {
                int bgColor = ContextCompat.getColor(itemView.getContext(), R.color.rt_item_color);
                itemView.setBackground(createRoundRectDrawable(bgColor, 8));
            }
        }

        /**
         * Each call builds a new drawable, so recycled rows never share one mutable background.
         */
        private Drawable createRoundRectDrawable(int color, float radius) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(radius);
            return drawable;
        }

        /**
         * setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
         * bottom-left; only the first two corners are rounded.
         */
        private Drawable createTopRoundRectDrawable(int color, float radius) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            float[] radii = new float[]{
                    radius, radius,
                    radius, radius,
                    0.0f, 0.0f,
                    0.0f, 0.0f
            };
            drawable.setCornerRadii(radii);
            return drawable;
        }

        /**
         * Same pair order; only bottom-right and bottom-left are rounded.
         */
        private Drawable createBottomRoundRectDrawable(int color, float radius) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            float[] radii = new float[]{
                    0.0f, 0.0f,
                    0.0f, 0.0f,
                    radius, radius,
                    radius, radius
            };
            drawable.setCornerRadii(radii);
            return drawable;
        }

        private void applyMarkColor(TextView tv, int topRank, int defaultColor) {
            switch (topRank) {
                case 10:
                    tv.setTextColor(Utils.getContext().getColor(R.color.rt_green_color));
                    break;
                case 11:
                    tv.setTextColor(Utils.getContext().getColor(R.color.rt_text_purple_color));
                    break;
                default:
                    tv.setTextColor(defaultColor);
                    break;
            }
        }

        /**
         * 与上一圈对比：本圈 - 上一圈。比上一圈慢为正数（不带符号），比上一圈快带负号 -，相等显示 0.00。
         */
        private String formatDiffVsPrevious(long duration10ms, long prevDuration10ms) {
            // A non-positive duration shows "-". Example: 6523 against 6400 gives diff 123,
            // formatted unsigned; against 6600 it gives "-" plus the format of 77; a previous
            // value of 0 makes the diff the full duration.
            if (duration10ms <= 0) return "-";
            long prev = Math.max(0, prevDuration10ms);
            long diff = duration10ms - prev;
            if (diff == 0) return "0.00";
            if (diff < 0) {
                return "-" + TimeUtils.formatTimeFrom10ms(-diff);
            }
            return TimeUtils.formatTimeFrom10ms(diff);
        }

        /**
         * 上一圈时长（用于 Diff 比较）：向后（更旧）查找第一个未被 remove/ignore 的圈并取其显示时长；
         * 遇到 Session Zero 或找不到时返回 0。
         */
        private long findPreviousLapDuration10ms(FpSessionData group, int indexInSession) {
            // Scans toward older laps (higher indices) and skips null items, removed and ignored
            // segments.
            if (group == null || group.getLapSegments() == null) return 0L;
            List<FpLapItem> list = group.getLapSegments();
            for (int i = indexInSession + 1; i < list.size(); i++) {
                FpLapItem next = list.get(i);
                if (next == null || next.getSegment() == null) continue;
                RTHistoryLapSegment s = next.getSegment();
                if (s.isRemoved() || s.isIgnored()) continue;
                // Reaching a session-zero lap stops the search, so the diff is measured against 0.
                if (next.isSessionZeroSerial()) return 0L;
                long prev = LapSegmentEditHelper.getDisplayDuration10msForRow(s, next.getOriginalRow());
                return Math.max(0L, prev);
            }
            return 0L;
        }

        private void resetViews() {
            tvSerialNum.setText("?");
            tvDuration.setText("--");
            tvDelta.setText("--");
            tvTimeStamp.setText("--");
            tvSpeed.setText("--");
        }

        /**
         * Returns -1 only when the list is null. Null items are skipped and do not count.
         */
        private int calculateSerialNumber(FpSessionData group, int indexInSession) {
            List<FpLapItem> list = group.getLapSegments();
            if (list == null) return -1;
            
            int serial = 0;
            // 当前圈本身是有效圈，所以从它开始（serial=0）
            // 向后遍历（index 越来越大，代表越旧），每找到一个有效圈，serial +1
            for (int i = indexInSession + 1; i < list.size(); i++) {
                FpLapItem item = list.get(i);
                if (item == null) continue;
                
                // 无效圈不参与计数
                if (isValidLapForSerial(item.getSegment(), item.getOriginalRow())) {
                    // Counting uses the same eligibility rule as the "-" check in bind, so shown
                    // serials run without gaps over eligible laps.
                    serial++;
                }
            }
            
            return serial;
        }

        /** 是否计入序号：父段及可见子段均未被 remove/ignore，且时长 > 0 或起止时间均为 0 */
        private boolean countsForFpSerial(RTHistoryLapSegment segment, int originalRow) {
            // A null segment, or a removed or ignored parent, never counts.
            if (segment == null) return false;
            if (segment.isRemoved() || segment.isIgnored()) return false;
            boolean hasChildren = segment.getChildren() != null && !segment.getChildren().isEmpty();
            // A negative originalRow skips the child lookup and judges the parent alone.
            if (hasChildren && originalRow >= 0) {
                segment = FpLapItem.getVisibleChild(segment, originalRow);
                if (segment == null) return false;
                if (segment.isRemoved() || segment.isIgnored()) return false;
            }
            // Segments with both times 0 still count. This differs from bind, which hides the
            // duration for them.
            if (segment.getStartTime() == segment.getEndTime() && segment.getEndTime() == 0L) return true;
            // Otherwise only a strictly positive end-minus-start counts; zero or negative spans
            // are excluded.
            long duration = segment.getEndTime() - segment.getStartTime();
            return duration > 0L;
        }

        private boolean isValidLapForSerial(RTHistoryLapSegment segment, int originalRow) {
            // Thin delegate so calculateSerialNumber and bind share one rule.
            return countsForFpSerial(segment, originalRow);
        }

        /** Speed = 赛道长度 / 圈时，按设置的单位输出 mph 或 km/h */
        private String calculateSpeed(long duration10ms) {
            // Boxed because the track length may be null; the null check comes below.
            Integer trackLength = 0;
            if (RTAppManager.getInstance().getFunctionData() != null) {
                trackLength = RTAppManager.getInstance().getFunctionData().getTrackLength();
            }
            int speedUnit = RTAppManager.getInstance().getSettingData() != null
                    ? RTAppManager.getInstance().getSettingData().getSpeedUnit() : 1;
            // Missing or non-positive track length, or a non-positive duration, gives "0.00"
            // instead of dividing by zero.
            if (trackLength == null || trackLength <= 0 || duration10ms <= 0) return "0.00";
            // Example: track 2000 m and duration 9000 (90 s) give 0.025 h, so 2.0 km / 0.025 =
            // 80.00 km/h, or 1.2427 mi / 0.025 = 49.71 mph.
            double lapTimeHours = (duration10ms / 100.0) / 3600.0;
            double speed = speedUnit == 1 ? (trackLength / 1609.344) / lapTimeHours : (trackLength / 1000.0) / lapTimeHours;
            // String.format without a locale uses the default one, so the decimal separator
            // follows the device setting.
            return String.format("%.2f", speed);
        }
    }

    /** 统计卡片 */
    static class StatsCardViewHolder extends RecyclerView.ViewHolder {
        private final View layoutPortrait;
        private final View layoutLandscape;
        private final TextView tvBest1, tvAvg1, tvAvgLabel2, tvAvgLabel3, tvAvg2, tvAvg3;
        private final TextView tvBest1Land, tvAvg1Land, tvAvgLabel2Land, tvAvgLabel3Land, tvAvg2Land, tvAvg3Land;

        StatsCardViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both portrait and landscape blocks live in one layout; bind only toggles which is
            // visible.
            layoutPortrait = itemView.findViewById(R.id.layout_stats_portrait);
            layoutLandscape = itemView.findViewById(R.id.layout_stats_landscape);

            tvBest1 = itemView.findViewById(R.id.tv_best_lap);
            tvAvg1 = itemView.findViewById(R.id.tv_avg_1_lap);
            tvAvgLabel2 = itemView.findViewById(R.id.tv_avg_2_label);
            tvAvgLabel3 = itemView.findViewById(R.id.tv_avg_3_label);
            tvAvg2 = itemView.findViewById(R.id.tv_avg_2_laps);
            tvAvg3 = itemView.findViewById(R.id.tv_avg_3_laps);

            tvBest1Land = itemView.findViewById(R.id.tv_best_lap_land);
            tvAvg1Land = itemView.findViewById(R.id.tv_avg_1_lap_land);
            tvAvgLabel2Land = itemView.findViewById(R.id.tv_avg_2_label_land);
            tvAvgLabel3Land = itemView.findViewById(R.id.tv_avg_3_label_land);
            tvAvg2Land = itemView.findViewById(R.id.tv_avg_2_laps_land);
            tvAvg3Land = itemView.findViewById(R.id.tv_avg_3_laps_land);
        }

        void bind(FpSessionStats stats, FpSessionData group, boolean isLandscape) {
            // Null stats return early, so a recycled card keeps the values from its previous bind.
            if (stats == null) return;

            // 根据横竖屏切换布局
            if (layoutPortrait != null) layoutPortrait.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
            // Null checks allow layouts that define only one of the two blocks.
            if (layoutLandscape != null) layoutLandscape.setVisibility(isLandscape ? View.VISIBLE : View.GONE);

            // Non-positive raw values show "--" rather than a zero time.
            String best1 = formatStatTime(stats.getBestLapRaw());
            String avg1 = formatStatTime(stats.getAvgLapRaw());
            String avg2 = formatStatTime(stats.getAvg2LapsRaw());
            String avg3 = formatStatTime(stats.getAvg3LapsRaw());

            // The number is prefixed to the localized laps label, giving rows for 2 and 3
            // consecutive laps.
            String l2Label = "2 " + Utils.getContext().getString(com.lorririx.library.R.string.race_laps);
            String l3Label = "3 " + Utils.getContext().getString(com.lorririx.library.R.string.race_laps);

            // 根据横竖屏设置数据
            if (!isLandscape) {
                // 竖向模式
                tvBest1.setText(best1);
                tvAvg1.setText(avg1);
                tvAvg2.setText(avg2);
                tvAvg3.setText(avg3);
                tvBest1.setTextColor(Utils.getContext().getColor(R.color.rt_text_white_color));
                // Looked up on each bind and null-checked, so layouts without these views still
                // bind.
                TextView tvAvgTitle = itemView.findViewById(R.id.tv_avg_title);
                TextView tvAvgConsecutive = itemView.findViewById(R.id.tv_avg_consecutive);
                if (tvAvgTitle != null) tvAvgTitle.setTextColor(Utils.getContext().getColor(R.color.rt_text_white_color));
                if (tvAvgConsecutive != null) {
                    tvAvgConsecutive.setVisibility(View.VISIBLE);
                    tvAvgConsecutive.setText(Utils.getContext().getString(com.lorririx.library.R.string.consecutive));
                    tvAvgConsecutive.setTextColor(Utils.getContext().getColor(R.color.rt_text_white_color));
                }
                tvAvgLabel2.setText(l2Label);
                tvAvgLabel3.setText(l3Label);

            } else {
                // 横向模式
                tvBest1Land.setText(best1);
                tvAvg1Land.setText(avg1);
                tvAvg2Land.setText(avg2);
                tvAvg3Land.setText(avg3);
                // Landscape fills only the landscape views; the hidden portrait views keep older
                // text.
                tvAvgLabel2Land.setText(l2Label);
                tvAvgLabel3Land.setText(l3Label);
            }
        }

        private String formatStatTime(long time10ms) {
            return time10ms > 0 ? TimeUtils.formatTimeFrom10ms(time10ms) : "--";
        }
    }

    /**
     * Receives a session id for a session header, or OVERALL_STATS_ID (-1) for the overall block.
     */
    public interface OnSessionActionListener {
        void onToggleCollapse(int sessionId);
    }

    public interface OnLapActionListener {
        void onAction(int sessionIndex, int rowInSession, int action);
    }

    private OnSessionActionListener onSessionActionListener;
    private OnLapActionListener onLapActionListener;
    /**
     * Fixed at true here and passed to every lap holder at creation and bind.
     */
    private boolean isDarkMode = true; // 用于列表项颜色适配
    public static final int ACTION_SPLIT = 0;
    public static final int ACTION_UNSPLIT = 1;
    public static final int ACTION_REMOVE = 2;
    public static final int ACTION_RESTORE = 3;
    public static final int ACTION_IGNORE = 4;
    public static final int ACTION_UNIGNORE = 5;


    /**
     * The overall block is one row whose collapse hides content inside the row, instead of
     * removing adapter rows like session collapse does.
     */
    static class OverallStatsViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final ImageView ivArrow;
        private final View content;
        private final TextView tvTotalTimeLabel, tvTotalTimeValue;
        private final TextView tvTotalLapsLabel, tvTotalLapsValue;
        private final TextView tvBestLapLabel, tvBestLapValue;
        private final TextView tvAvgLapLabel, tvAvgLapValue;
        private final TextView tvMedianLapLabel, tvMedianLapValue;
        private final View rowBestSpeed, rowAvgSpeed;
        private final TextView tvBestSpeedLabel, tvBestSpeedValue;
        private final TextView tvAvgSpeedLabel, tvAvgSpeedValue;

        OverallStatsViewHolder(@NonNull View itemView, OnSessionActionListener listener) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_overall_title);
            ivArrow = itemView.findViewById(R.id.iv_overall_arrow);
            content = itemView.findViewById(R.id.layout_overall_content);

            View header = itemView.findViewById(R.id.layout_overall_header);

            // Every stat row reuses the ids tv_label and tv_value, so each lookup is scoped to its
            // own row view.
            View rowTotalTime = itemView.findViewById(R.id.row_total_time);
            tvTotalTimeLabel = rowTotalTime.findViewById(R.id.tv_label);
            tvTotalTimeValue = rowTotalTime.findViewById(R.id.tv_value);

            View rowTotalLaps = itemView.findViewById(R.id.row_total_laps);
            tvTotalLapsLabel = rowTotalLaps.findViewById(R.id.tv_label);
            tvTotalLapsValue = rowTotalLaps.findViewById(R.id.tv_value);

            View rowBestLap = itemView.findViewById(R.id.row_best_lap);
            tvBestLapLabel = rowBestLap.findViewById(R.id.tv_label);
            tvBestLapValue = rowBestLap.findViewById(R.id.tv_value);

            View rowAvgLap = itemView.findViewById(R.id.row_avg_lap);
            tvAvgLapLabel = rowAvgLap.findViewById(R.id.tv_label);
            tvAvgLapValue = rowAvgLap.findViewById(R.id.tv_value);

            View rowMedianLap = itemView.findViewById(R.id.row_median_lap);
            tvMedianLapLabel = rowMedianLap.findViewById(R.id.tv_label);
            tvMedianLapValue = rowMedianLap.findViewById(R.id.tv_value);

            rowBestSpeed = itemView.findViewById(R.id.row_best_speed);
            tvBestSpeedLabel = rowBestSpeed.findViewById(R.id.tv_label);
            tvBestSpeedValue = rowBestSpeed.findViewById(R.id.tv_value);

            rowAvgSpeed = itemView.findViewById(R.id.row_avg_speed);
            tvAvgSpeedLabel = rowAvgSpeed.findViewById(R.id.tv_label);
            tvAvgSpeedValue = rowAvgSpeed.findViewById(R.id.tv_value);

            // The whole header strip toggles, always reporting the fixed id -1.
            header.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onToggleCollapse(OVERALL_STATS_ID);
                }
            });
        }

        void bind(FpOverallStats stats) {
            if (stats == null) return;

            String title = Utils.getContext().getString(com.lorririx.library.R.string.session_stats) + ": " + stats.getDateText();
            tvTitle.setText(title);

            // Collapse state comes from the stats object, so the caller must flip it and resubmit
            // for the arrow and content to change.
            boolean collapsed = stats.isCollapsed();
            content.setVisibility(collapsed ? View.GONE : View.VISIBLE);
            ivArrow.setImageResource(collapsed ? R.drawable.ic_bottom_arrow : R.drawable.ic_top_arrow);
            int textNormalColor = Utils.getContext().getColor(R.color.rt_text_normal_color);
            ivArrow.setColorFilter(textNormalColor);

            bindRow(tvTotalTimeLabel, tvTotalTimeValue, com.lorririx.library.R.string.total_time, stats.getTotalTime(), false);
            bindRow(tvTotalLapsLabel, tvTotalLapsValue, com.lorririx.library.R.string.total_laps, stats.getTotalLaps(), false);
            bindRow(tvBestLapLabel, tvBestLapValue, com.lorririx.library.R.string.best_lap, stats.getBestLap(), false);
            bindRow(tvAvgLapLabel, tvAvgLapValue, com.lorririx.library.R.string.avg_lap, stats.getAvgLap(), false);
            bindRow(tvMedianLapLabel, tvMedianLapValue, com.lorririx.library.R.string.median_lap, stats.getMedianLap(), false);

            // Speed rows are hidden entirely when there is no track length, and their values are
            // then not rebound.
            boolean hasSpeed = stats.isHasTrackLength();
            rowBestSpeed.setVisibility(hasSpeed ? View.VISIBLE : View.GONE);
            rowAvgSpeed.setVisibility(hasSpeed ? View.VISIBLE : View.GONE);

            if (hasSpeed) {
                bindRow(tvBestSpeedLabel, tvBestSpeedValue, com.lorririx.library.R.string.best_speed, stats.getBestSpeed(), false);
                bindRow(tvAvgSpeedLabel, tvAvgSpeedValue, com.lorririx.library.R.string.avg_speed, stats.getAvgSpeed(), false);
            }
        }

        /**
         * Null values show "--". Every call in this holder passes highlight false, so all rows use
         * the normal text colour.
         */
        private void bindRow(TextView label, TextView value, int labelResId, String valueText, boolean highlight) {
            label.setText(Utils.getContext().getString(labelResId));
            value.setText(valueText != null ? valueText : "--");

            int color = highlight ? 
                    Utils.getContext().getColor(R.color.rt_text_white_color) : 
                    Utils.getContext().getColor(R.color.rt_text_normal_color);
            label.setTextColor(color);
            value.setTextColor(color);
        }
    }

    // Shared horizontal scroll position across all linked column rows
    private int linkedColumnsScrollX = 0;
    /**
     * Set while the adapter itself scrolls views, so the scroll listeners it triggers do not start
     * another sync.
     */
    private boolean syncingColumnScroll = false;
    /**
     * Weak keys let discarded scroll views be collected without explicit removal; the set's add()
     * also tells whether a view is new.
     */
    private final Set<HorizontalScrollView> linkedColumnScrollViews =
        Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Registers a scroll view for linked scrolling (first call only) and then moves it to the
     * shared offset if it differs.
     */
    void bindLinkedColumnScroll(@Nullable HorizontalScrollView scrollView) {
        if (scrollView == null) return;
        // Only the first registration creates and installs a listener, so repeated binds do not
        // stack listeners.
        if (linkedColumnScrollViews.add(scrollView)) {
            final ViewTreeObserver.OnScrollChangedListener listener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // ViewTreeObserver fires for any scroll in the window, so each listener checks
                    // its own view's X against the shared value.
                    if (syncingColumnScroll) return;
                    if (!linkedColumnScrollViews.contains(scrollView)) return;
                    int currentScrollX = scrollView.getScrollX();
                    // An unchanged offset ends the chain; without this, views moved by a sync
                    // would re-broadcast the same value.
                    if (currentScrollX == linkedColumnsScrollX) return;
                    linkedColumnsScrollX = currentScrollX;
                    syncLinkedColumnScroll(scrollView);
                }
            };
            // The listener is registered only while the view is attached to a window.
            scrollView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                // Attach and detach keep the listener on the current ViewTreeObserver, which
                // changes as rows are recycled.
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.getViewTreeObserver().addOnScrollChangedListener(listener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnScrollChangedListener(listener);
                }
            });
            // A view that is already attached will not get an attach callback, so the listener is
            // added directly.
            if (scrollView.isAttachedToWindow()) {
                scrollView.getViewTreeObserver().addOnScrollChangedListener(listener);
            }
        }
        // A new or rebound row catches up to the shared offset, for example 120 px after the user
        // panned another row.
        int target = linkedColumnsScrollX;
        if (scrollView.getScrollX() != target) {
            // Posted so the scroll applies after layout. The shared value is read again when the
            // task runs, in case it changed meanwhile.
            scrollView.post(() -> {
                syncingColumnScroll = true;
                try {
                    if (scrollView.getScrollX() != linkedColumnsScrollX) {
                        scrollView.scrollTo(linkedColumnsScrollX, 0);
                    }
                } finally {
                    syncingColumnScroll = false;
                }
            });
        }
    }

    private void syncLinkedColumnScroll(@NonNull HorizontalScrollView sourceScrollView) {
        syncingColumnScroll = true;
        try {
            // Iterates a copy because the weak set can drop entries, and scrolling fires callbacks
            // during the loop.
            List<HorizontalScrollView> snapshot = new ArrayList<>(linkedColumnScrollViews);
            for (HorizontalScrollView scrollView : snapshot) {
                // The source already sits at the new offset; only the other views are moved.
                if (scrollView == null || scrollView == sourceScrollView) continue;
                if (scrollView.getScrollX() != linkedColumnsScrollX) {
                    scrollView.scrollTo(linkedColumnsScrollX, 0);
                }
            }
        } finally {
            syncingColumnScroll = false;
        }
    }

    /**
     * Applies column widths for a full row. Landscape: weighted columns filling the row, no horizontal scroll.
     * Portrait: fixed dp columns inside the horizontal scroll view. Speed column visibility follows showAverageSpeed.
     * Column order: #/Time/Diff/Timestamp/Speed.
     */
    private static void applyFullRowColumns(
            boolean isLandscape,
            boolean showAverageSpeed,
            @Nullable HorizontalScrollView hsvColumns,
            @Nullable View columnsRow,
            @Nullable View colHash,
            @Nullable View colTime,
            @Nullable View colDelta,
            @Nullable View colTimestamp,
            @Nullable View colSpeed) {
        // Without both the scroll view and its row there is nothing to size.
        if (hsvColumns == null || columnsRow == null) return;
        if (isLandscape) {
            // Landscape: the row fills the viewport and scroll resets to 0, so columns share the
            // width by weight.
            hsvColumns.setFillViewport(true);
            hsvColumns.scrollTo(0, 0);
            ViewGroup.LayoutParams rowLp = columnsRow.getLayoutParams();
            if (rowLp != null) {
                rowLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                columnsRow.setLayoutParams(rowLp);
            }
            // Weights sum to 5.4 with Speed and 4.1 without. Example: the # column gets 0.7/5.4,
            // about 13% of the row.
            setColumnWeight(colHash, 0.7f);
            setColumnWeight(colTime, 1.2f);
            setColumnWeight(colDelta, 1.0f);
            setColumnWeight(colTimestamp, 1.2f);
            if (showAverageSpeed) {
                colSpeed.setVisibility(View.VISIBLE);
                setColumnWeight(colSpeed, 1.3f);
            } else {
                colSpeed.setVisibility(View.GONE);
            }
        } else {
            // Portrait: the row wraps fixed-width cells and may be wider than the viewport, which
            // the scroll view pans across.
            hsvColumns.setFillViewport(false);
            ViewGroup.LayoutParams rowLp = columnsRow.getLayoutParams();
            if (rowLp != null) {
                rowLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                columnsRow.setLayoutParams(rowLp);
            }
            // Fixed widths total 424 dp with Speed or 324 dp without, before conversion to pixels.
            setColumnFixedDp(colHash, 48);
            setColumnFixedDp(colTime, 96);
            setColumnFixedDp(colDelta, 80);
            setColumnFixedDp(colTimestamp, 100);
            setColumnFixedDp(colSpeed, 100);
            colSpeed.setVisibility(showAverageSpeed ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only LinearLayout params carry a weight; width 0 lets the weight decide. Other parameter
     * types are left unchanged.
     */
    private static void setColumnWeight(@Nullable View columnView, float weight) {
        if (columnView == null) return;
        ViewGroup.LayoutParams lp0 = columnView.getLayoutParams();
        if (lp0 instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lp0;
            lp.width = 0;
            lp.weight = weight;
            columnView.setLayoutParams(lp);
        }
    }

    /** Sets a fixed width in dp and clears any layout weight. */
    private static void setColumnFixedDp(@Nullable View columnView, int dp) {
        if (columnView == null) return;
        // dp become pixels by display density. Example: 96 dp at density 2.75 gives 264 px.
        float d = columnView.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp0 = columnView.getLayoutParams();
        if (lp0 instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lp0;
            lp.width = Math.round(dp * d);
            lp.weight = 0f;
            columnView.setLayoutParams(lp);
        } else if (lp0 != null) {
            lp0.width = Math.round(dp * d);
            columnView.setLayoutParams(lp0);
        }
    }
}
