/*
 * Flattens a list of lap segments into one RecyclerView row per displayed lap: a removed segment
 * gives no rows, a segment without children gives one row, and a segment with children gives one
 * row per child that is not removed. findSectionAndRow turns an adapter position back into a
 * (section, display row) pair, and both bind and the swipe menu work from that pair. Durations
 * come from LapSegmentEditHelper, speed comes from track length and unit settings in RTAppManager,
 * and duration colour comes from an optional rank listener. Menu taps go out through
 * OnLapSegmentActionListener as section, row and one of the ACTION_ codes. submitList replaces the
 * data and recounts valid laps, and every setter except setTopRankQueryListener refreshes all
 * rows.
 */
package com.dorbero.lab.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.FpLapItem;
import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.helper.LapSegmentEditHelper;
import com.dorbero.lab.manager.RTAppManager;
import com.dorbero.lab.utils.TimeUtils;
import com.dorbero.lab.view.swipe.SwipeLayout;
import com.lorririx.library.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈数适配器
 */
public class LapSegmentAdapter extends RecyclerView.Adapter<LapSegmentAdapter.SectionViewHolder> {

    private static final String TAG = "LapSegmentAdapter";

    /**
     * Holds the list given to submitList by reference, not a copy, so edits by the caller appear
     * at the next notify.
     */
    private List<RTHistoryLapSegment> sections = new ArrayList<>();

    // 【Top3颜色】外部Top3查询监听器
    private OnTopRankQueryListener topRankQueryListener;

    // 菜单操作监听器
    public interface OnLapSegmentActionListener {
        /**
         * section and row are the adapter's section index and display row, except ACTION_RESTORE,
         * whose section can be a later segment (see the restore branch below).
         */
        void onAction(int section, int row, int action);
    }

    // 【Top3颜色】Top3查询监听器
    public interface OnTopRankQueryListener {
        /**
         * 查询圈数的全局rank
         * @param section 父圈索引
         * @param row 显示行索引
         * @return 全局rank，未上榜返回-1
         */
        int getTopRank(int section, int row);
    }

    /**
     * Action codes passed as the third argument of onAction, numbered 0 to 5.
     */
    public static final int ACTION_SPLIT = 0;
    public static final int ACTION_UNSPLIT = 1;
    public static final int ACTION_REMOVE = 2;
    public static final int ACTION_RESTORE = 3;
    public static final int ACTION_IGNORE = 4;
    public static final int ACTION_UNIGNORE = 5; // 取消屏蔽

    /**
     * May be null, in which case menu taps do nothing.
     */
    private final OnLapSegmentActionListener actionListener;
    /*** 总圈数（包括 ignored 和 removed） */
    private int totalLapsCount = 0;
    /*** 有效圈数（不包括 ignored 和 removed） */
    private int validLapsCount = 0;
    /**
     * Controls only tvSpeed visibility; the speed text is still computed.
     */
    private boolean showAverageSpeed = true;
    /**
     * When true, bind clears the row background after the ignored and normal colours are chosen.
     */
    private boolean isRaceFinished = false;

    public LapSegmentAdapter(OnLapSegmentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    // 【Top3颜色】设置Top3查询监听器
    public void setTopRankQueryListener(OnTopRankQueryListener listener) {
        // No refresh is triggered here, so rows bound earlier keep rank -1 (white) until the next
        // notify.
        this.topRankQueryListener = listener;
    }

    public void setShowAverageSpeed(boolean show) {
        this.showAverageSpeed = show;
        notifyDataSetChanged();
    }

    /***
     * 设置比赛是否已结束
     * @param isFinished 比赛是否已结束
     */
    public void setRaceFinished(boolean isFinished) {
        this.isRaceFinished = isFinished;
        notifyDataSetChanged();
    }

    public void submitList(List<RTHistoryLapSegment> newSections, int totalLapsCount) {
        // A null list becomes an empty list, so getItemCount returns 0 instead of throwing.
        this.sections = newSections == null ? new ArrayList<>() : newSections;
        this.totalLapsCount = totalLapsCount;

        // 计算有效圈数
        calculateValidLapsCount();

        // Called after the count, so getValidLapsCount is already current when rows rebind.
        notifyDataSetChanged();
    }

    /**
     * 获取有效圈数（不包括 ignored 和 removed）
     */
    public int getValidLapsCount() {
        return validLapsCount;
    }

    /**
     * 计算有效圈数（总圈数 - ignored - removed）
     */
    private void calculateValidLapsCount() {
        // Reset first so repeated submitList calls do not add to an old total.
        validLapsCount = 0;
        // Example: [single lap, removed segment, parent whose countVisibleChildren is 2] gives 1 +
        // 0 + 2 = 3.
        for (int section = 0; section < sections.size(); section++) {
            RTHistoryLapSegment segment = sections.get(section);
            // 跳过 removed 和 ignored 的圈
            if (segment.isRemoved() || segment.isIgnored()) {
                continue;
            }
            // 计算这个父圈的有效子圈数
            if (segment.getChildren() == null || segment.getChildren().isEmpty()) {
                // 无子圈的父圈计 1 个
                validLapsCount++;
            } else {
                // 统计有效子圈数
                validLapsCount += FpLapItem.countVisibleChildren(segment);
            }
        }
    }

    private long getLapDuration(RTHistoryLapSegment section, int row) {
        // Result is in 10 ms units and depends on the display row, so each child row of a parent
        // can show its own duration.
        return LapSegmentEditHelper.getDisplayDuration10msForStorageRow(section, row);
    }

    /**
     * Works per segment, not per row, so all child rows of one parent share the same speed.
     */
    private long getSpeedDuration(RTHistoryLapSegment section) {
        return LapSegmentEditHelper.getSpeedDuration10msForSegment(section);
    }

    /**
     * 计算速度
     * @param timeDiffHundredths 时间差，单位：0.01秒
     */
    private String calculateSpeed(long timeDiffHundredths) {
        // Track length stays null when no function data is loaded, and that case returns "0.00"
        // below.
        Integer trackLength = null;
        if (RTAppManager.getInstance().getFunctionData() != null) {
            trackLength = RTAppManager.getInstance().getFunctionData().getTrackLength();
        }

        // 速度单位：1 = 英里/小时，其他 = 公里/小时
        int speedUnit = 1;
        // With no setting data the unit stays 1 (miles per hour).
        if (RTAppManager.getInstance().getSettingData() != null) {
            speedUnit = RTAppManager.getInstance().getSettingData().getSpeedUnit();
        }

        // Covers missing track length and prevents dividing by a zero or negative time.
        if (trackLength == null || trackLength <= 0 || timeDiffHundredths <= 0) {
            return "0.00";
        }

        // Example: track 400 m and 4000 hundredths (40 s) gives 0.4 km / (40/3600 h) = 36.00 km/h,
        // or 0.2485 mi / 0.01111 h = 22.37 mph.
        double timeDiffSeconds = timeDiffHundredths / 100.0;
        double speed;

        if (speedUnit == 1) {
            double trackLengthMiles = trackLength / 1609.344;
            double hours = timeDiffSeconds / 3600.0;
            speed = trackLengthMiles / hours;
        } else {
            double trackLengthKm = trackLength / 1000.0;
            double hours = timeDiffSeconds / 3600.0;
            speed = trackLengthKm / hours;
        }

        // String.format uses the default locale, so some locales show a comma as the decimal
        // separator.
        return String.format("%.2f", speed);
    }

    private boolean isLastLap(int section, int row, List<RTHistoryLapSegment> sections) {
        // Only the final segment can hold the last lap, whatever its state.
        if (section != sections.size() - 1) {
            return false;
        }

        // Uses the displayed row count, so a final parent's last visible child is the last lap.
        int rowCount = getRowCount(section);
        return row == rowCount - 1;
    }

    /**
     * 获取指定 section 的显示行数
     * 根据子圈状态动态计算
     */
    private int getRowCount(int section) {
        RTHistoryLapSegment segment = sections.get(section);

        // Removed segments vanish from the list, while ignored ones stay visible.
        if (segment.isRemoved()) {
            return 0;
        }

        if (segment.getChildren() == null || segment.getChildren().isEmpty()) {
            return 1;
        }

        // 统计非删除的子圈数
        int visibleCount = 0;
        // Ignored children are still counted here, so they keep their own rows.
        for (RTHistoryLapSegment child : segment.getChildren()) {
            if (!child.isRemoved()) {
                visibleCount++;
            }
        }

        return visibleCount;
    }

    /**
     * 检查下一行是否被 remove
     * 决策点：是否显示 split 按钮
     */
    private boolean isNextLapRemoved(int section, int row, List<RTHistoryLapSegment> sections) {
        RTHistoryLapSegment segment = sections.get(section);

        if (segment.getChildren() != null && !segment.getChildren().isEmpty()) {
            // 有子圈：检查下一个可见子圈是否被移除
            int rawIndex = segment.getChildren().indexOf(FpLapItem.getChildAtDisplayRow(segment, row));
            for (int i = rawIndex + 1; i < segment.getChildren().size(); i++) {
                RTHistoryLapSegment child = segment.getChildren().get(i);
                // 跳过被屏蔽的子圈；第一个未屏蔽的子圈决定结果
                if (!child.isIgnored()) {
                    // Only the first later child that is not ignored decides the result, whether
                    // removed or not.
                    return child.isRemoved();
                }
            }
        }

        // 无子圈或最后一行：检查下一个未屏蔽的父圈
        for (int sIdx = section + 1; sIdx < sections.size(); sIdx++) {
            RTHistoryLapSegment nextSegment = sections.get(sIdx);
            if (nextSegment.isIgnored()) {
                continue;
            }
            return nextSegment.isRemoved();
        }

        // No later segment that is not ignored means no next lap, so false.
        return false;
    }

    /**
     * 获取指定父圈、子行的 TOP 名次（全局）
     *
     * 返回值：-1=未上榜, 0=TOP1, 1=TOP2, 2=TOP3, 10/11=其他特殊名次
     */
    private int getTopRank(int section, int row) {
        if (topRankQueryListener != null) {
            // The row passed is the display row, not the raw child index.
            int rank = topRankQueryListener.getTopRank(section, row);

            Log.d("===SyncIOS===", "【Top3】getTopRank: section=" + section +
                    ", row=" + row + ", 原始rank=" + rank);
            return rank;
        }
        Log.d("===SyncIOS===", "【Top3】getTopRank: topRankQueryListener is NULL");
        // Without a listener every row gets -1 and shows white.
        return -1;
    }

    /**
     * 应用Top3颜色到textView
     * 根据topRank设置文本颜色
     */
    private void applyTop3Color(TextView textView, int topRank) {
        Log.d("===SyncIOS===", "【Top3】applyTop3Color: 传入topRank=" + topRank);

        int color;
        // Any rank not listed, including -1, falls through to white.
        switch (topRank) {
            case 0: // TOP1 - 粉色
                color = Utils.getContext().getColor(R.color.rt_text_hot_pink_color);
                Log.d("===SyncIOS===", "【Top3】✅ 匹配全局第1，设置粉色");
                break;
            case 1: // TOP2 - 青色
                color = Utils.getContext().getColor(R.color.rt_text_cyan_blue_color);
                Log.d("===SyncIOS===", "【Top3】✅ 匹配全局第2，设置青色");
                break;
            case 2: // TOP3 - 绿色
                color = Utils.getContext().getColor(R.color.rt_green_color);
                Log.d("===SyncIOS===", "【Top3】✅ 匹配全局第3，设置绿色");
                break;
            case 10: // 紫色
                color = Utils.getContext().getColor(R.color.rt_text_purple_color);
                break;
            case 11: // 绿色
                color = Utils.getContext().getColor(R.color.rt_green_color);
                break;
            case -1:
            default: // 未上榜 - 白色
                color = Color.WHITE;
                Log.d("===SyncIOS===", "【Top3】❌ 未匹配任何TOP_RANK，topRank=" + topRank + "，设置白色");
                break;
        }
        textView.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        // Recomputed on each call by summing getRowCount over all segments, so it always matches
        // the current flags of the held list.
        int count = 0;
        for (int i = 0; i < sections.size(); i++) {
            count += getRowCount(i);
        }
        return count;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lap_segment, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        // Every bind walks the segments from the start to find its row.
        int[] sectionAndRow = findSectionAndRow(position);
        int section = sectionAndRow[0];
        int row = sectionAndRow[1];

        RTHistoryLapSegment segment = sections.get(section);
        int topRank = getTopRank(section, row);

        // 绑定数据到 ViewHolder
        holder.bind(segment, section, row, sections, totalLapsCount, topRank);

        // Runs after bind, which has already closed any open swipe menu on this reused holder.
        holder.setupMenuButtons(section, row, segment, sections, actionListener);
    }

    /**
     * 根据展平后的 position 找到对应的 section 和 row
     */
    private int[] findSectionAndRow(int position) {
        // Example: row counts [1, 0, 3] and position 2: section 0 covers position 0, section 1
        // adds nothing, section 2 covers 1 to 3, giving {2, 1}.
        int currentPos = 0;
        for (int section = 0; section < sections.size(); section++) {
            int rowCount = getRowCount(section);
            if (position < currentPos + rowCount) {
                return new int[]{section, position - currentPos};
            }
            currentPos += rowCount;
        }
        // A position past the last row maps to section 0, row 0.
        return new int[]{0, 0}; // fallback
    }

    /**
     * Inner, not static, so bind can call the adapter's private helpers and read showAverageSpeed
     * and isRaceFinished.
     */
    class SectionViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView tvSerialNum, tvTimeStamp, tvDuration, tvSpeed, tvDelta;
        TextView btnSplit, btnUnsplit, btnRemove, btnRestore, btnIgnore;
        View contentLayout;

        SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            // swipeLayout may be null; bind and setupMenuButtons both check for it.
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            tvSerialNum = itemView.findViewById(R.id.tv_serial_num);
            tvTimeStamp = itemView.findViewById(R.id.tv_time_stamp);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvSpeed = itemView.findViewById(R.id.tv_speed);
            tvDelta = itemView.findViewById(R.id.tv_delta);

            btnSplit = itemView.findViewById(R.id.btn_split);
            btnUnsplit = itemView.findViewById(R.id.btn_unsplit);
            btnRemove = itemView.findViewById(R.id.btn_remove);
            btnRestore = itemView.findViewById(R.id.btn_restore);
            btnIgnore = itemView.findViewById(R.id.btn_ignore);

            contentLayout = itemView.findViewById(R.id.content_layout);

            // 初始化控件可见性
            tvDuration.setVisibility(View.VISIBLE); // 默认显示圈速
            // bind never makes tvDelta visible, so it stays hidden for every row.
            tvDelta.setVisibility(View.GONE); // 默认隐藏间隔
        }

        void bind(RTHistoryLapSegment section, int secIdx, int row, List<RTHistoryLapSegment> allSections, int totalLapsCount, int topRank) {
            if (swipeLayout != null) {
                // Holders are reused, so a menu left open on the previous row would otherwise stay
                // open on this one.
                swipeLayout.closeDeleteMenu();
            }

            // 获取当前行的数据
            RTHistoryLapSegment currentLap = null;
            if (section.getChildren() != null && !section.getChildren().isEmpty()) {
                // A null result means the display row has no child, and the row is reset below.
                currentLap = FpLapItem.getChildAtDisplayRow(section, row);
            } else {
                currentLap = section;
            }

            if (currentLap == null) {
                resetViews();
                return;
            }

            boolean isLastLap = LapSegmentAdapter.this.isLastLap(secIdx, row, allSections);
            boolean isNextRemoved = LapSegmentAdapter.this.isNextLapRemoved(secIdx, row, allSections);
            // A row is active only when its segment, and for parents also its child, is neither
            // removed nor ignored.
            boolean isActiveLap = !section.isRemoved() && !section.isIgnored();

            if (section.getChildren() != null && !section.getChildren().isEmpty()) {
                isActiveLap = isActiveLap && !currentLap.isRemoved() && !currentLap.isIgnored();
            }

            // 1. 序号（总有效圈数递减）
            if (section.isIgnored()) {
                // Ignored segments show "-" instead of a number.
                tvSerialNum.setText("-");
            } else {
                // Numbers count down from the top. Example: 5 valid laps, 2 valid laps in earlier
                // segments, row 1 gives 5 - 1 - 2 - 1 = 1.
                int precedingValidCount = 0;
                for (int i = 0; i < secIdx; i++) {
                    RTHistoryLapSegment s = allSections.get(i);
                    // 跳过 removed 和 ignored 的 section
                    if (s.isRemoved() || s.isIgnored()) {
                        continue;
                    }
                    // 统计有子圈的父圈的有效子圈数
                    if (s.getChildren() != null && !s.getChildren().isEmpty()) {
                        precedingValidCount += FpLapItem.countVisibleChildren(s);
                    } else {
                        // 无子圈的父圈计算为 1 个圈
                        precedingValidCount += 1;
                    }
                }
                // 计算总的有效圈数（从后往前的倒数序号的起点）
                int totalValidCount = 0;
                // Same counting rule as calculateValidLapsCount, repeated for every bound row.
                for (RTHistoryLapSegment s : allSections) {
                    // 跳过 removed 和 ignored 的 section
                    if (s.isRemoved() || s.isIgnored()) {
                        continue;
                    }
                    // 统计有效圈
                    if (s.getChildren() != null && !s.getChildren().isEmpty()) {
                        totalValidCount += FpLapItem.countVisibleChildren(s);
                    } else {
                        totalValidCount += 1;
                    }
                }
                // 倒数序号 = totalValidCount - 1 - precedingValidCount - row
                int reverseNum = totalValidCount - 1 - precedingValidCount - row;
                // The row offset is added directly, so the number is based on display position
                // within the parent.
                tvSerialNum.setText(String.valueOf(reverseNum));
            }

            // 2. 时间戳
            tvTimeStamp.setText(TimeUtils.formatTimeFrom10ms(currentLap.getEndTime()));

            // 3. 时间显示
            long timeValue10ms = 0;
            // Both stay 0 for inactive rows, so a non-last inactive row shows a zero duration and
            // "0.00" speed.
            long speedTimeValue10ms = 0;

            if (!isLastLap && isActiveLap) {
                timeValue10ms = getLapDuration(section, row);
                speedTimeValue10ms = getSpeedDuration(section);
            }

            // 圈速条显示：只有非最后一圈才显示时间
            if (isLastLap) {
                // The last lap gets no Top3 colour, so the colour is set to white explicitly to
                // clear any colour left by reuse.
                tvDuration.setText("--");
                tvSpeed.setText("--");
                tvDuration.setTextColor(Color.WHITE);
                tvSpeed.setVisibility(showAverageSpeed ? View.VISIBLE : View.GONE);
            } else {
                tvDuration.setText(TimeUtils.formatTimeFrom10ms(timeValue10ms));
                tvSpeed.setText(LapSegmentAdapter.this.calculateSpeed(speedTimeValue10ms));
                tvSpeed.setVisibility(showAverageSpeed ? View.VISIBLE : View.GONE);

                // 【Top3颜色】将Top3排名颜色应用到tvDuration
                applyTop3Color(tvDuration, topRank);
            }
            // tvDelta 已在初始化时设置为 GONE，这里不再需要操作

            tvSpeed.setTextColor(Color.WHITE);
            // Reset on every bind because reused views keep their old colours.
            tvTimeStamp.setTextColor(Color.WHITE);

            // 4. 背景高亮：只有非最后一圈才显示高亮
            if (isNextRemoved && !isLastLap && isActiveLap) {
                // Dark grey duration background marks an active lap whose next lap was removed,
                // matching menu rule 3.
                tvDuration.setBackgroundColor(Color.parseColor("#555555"));
            } else {
                tvDuration.setBackgroundColor(Color.TRANSPARENT);
            }

            if (section.isIgnored()) {
                // White at alpha 51 of 255 gives a faint tint for ignored segments.
                contentLayout.setBackgroundColor(Color.argb(51, 255, 255, 255));
            } else {
                contentLayout.setBackgroundResource(R.color.rt_item_color);
            }

            // 比赛结束后，清除背景色
            if (isRaceFinished) {
                // Overrides both background choices above.
                contentLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        /**
         * Used when no lap maps to the row; the menu is still set up afterwards from the segment.
         */
        private void resetViews() {
            tvSerialNum.setText("?");
            tvTimeStamp.setText("--");
            tvDuration.setText("--");
            tvSpeed.setText("--");
            tvDuration.setVisibility(View.VISIBLE);
            tvDelta.setVisibility(View.GONE);
            tvDuration.setBackgroundColor(Color.TRANSPARENT);
            // contentLayout is checked here, although bind uses it without a check.
            if (contentLayout != null) {
                contentLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        /**
         * 菜单按钮逻辑
         *
         * 规则1：有子圈时，第一行显示split和unsplit，其余行只显示remove
         * 规则2：被屏蔽的圈只显示restore（取消屏蔽）
         * 规则3：下一圈已被删除时，显示remove和restore
         * 规则4：其他情况显示split、remove和ignore
         *
         * @param secIdx 当前 segment 索引
         * @param lapIdx 当前可见子圈索引（用于父圈内的位置）
         * @param section 当前 segment
         * @param allSections 所有 segment 列表
         * @param listener 操作监听器
         */
        void setupMenuButtons(int secIdx, int lapIdx, RTHistoryLapSegment section, List<RTHistoryLapSegment> allSections, OnLapSegmentActionListener listener) {
            // 先隐藏所有按钮
            hideAllButtons();

            // 检查 swipeLayout 是否为空
            if (swipeLayout == null) {
                // All buttons were hidden above, so the row shows no menu.
                return;
            }

            // 最后一个 segment 禁用右滑
            boolean isLastLap = secIdx == allSections.size() - 1;
            // Swipe is disabled for every row of the final segment, while bind's isLastLap covers
            // only its last row.
            if (isLastLap) {
                swipeLayout.setSwipeEnable(false);
            } else {
                swipeLayout.setSwipeEnable(true);
            }

            // 定义点击监听器
            View.OnClickListener btnListener = v -> {
                // With a null listener, taps do nothing and the menu stays open. A restore on a
                // lap that is not ignored is reported as ACTION_RESTORE for the next section that
                // is not ignored, because rule 3 shows restore when that lap was removed.
                if (listener != null) {
                    // Buttons are told apart by identity against this holder's fields.
                    if (v == btnSplit) {
                        listener.onAction(secIdx, lapIdx, ACTION_SPLIT);
                    } else if (v == btnUnsplit) {
                        listener.onAction(secIdx, lapIdx, ACTION_UNSPLIT);
                    } else if (v == btnRemove) {
                        listener.onAction(secIdx, lapIdx, ACTION_REMOVE);
                    } else if (v == btnRestore) {
                        // 区分屏蔽和删除的恢复
                        if (section.isIgnored()) {
                            // 屏蔽的圈数：点击 restore 取消屏蔽
                            listener.onAction(secIdx, lapIdx, ACTION_UNIGNORE);
                        } else {
                            // 删除的圈数：点击 restore 恢复删除
                            int target = secIdx + 1;
                            // Example: secIdx 2, section 3 ignored, section 4 not ignored gives
                            // target 4. The loop stops at the last index, so the restore goes to
                            // the final segment when all segments in between are ignored.
                            while (target < allSections.size() - 1 && allSections.get(target).isIgnored()) {
                                target++;
                            }
                            // lapIdx is sent as it is, even though the target may be a different
                            // segment.
                            listener.onAction(target, lapIdx, ACTION_RESTORE);
                        }
                    } else if (v == btnIgnore) {
                        listener.onAction(secIdx, lapIdx, ACTION_IGNORE);
                    }
                    // Closes the menu only after an action was sent.
                    swipeLayout.closeDeleteMenu();
                }
            };

            // 规则1：有子圈的父圈
            if (section.getChildren() != null && !section.getChildren().isEmpty()) {
                // 第一行
                boolean hasLogoLap = lapIdx == 0;

                // Display row 0 of a parent gets split and unsplit, and other rows get remove.
                if (hasLogoLap) {
                    // 第一行：只显示split和unsplit
                    btnUnsplit.setVisibility(View.VISIBLE);
                    btnSplit.setVisibility(View.VISIBLE);
                    btnUnsplit.setOnClickListener(btnListener);
                    btnSplit.setOnClickListener(btnListener);
                } else {
                    // 其他子圈行：只显示remove
                    btnRemove.setVisibility(View.VISIBLE);
                    btnRemove.setOnClickListener(btnListener);
                }
                // 强制刷新菜单宽度，确保右对齐正确
                swipeLayout.refreshMenuWidth();
                // Returning here means an ignored parent with children still gets rule 1 buttons,
                // not restore.
                return;
            }

            // 规则2：如果是被屏蔽的圈数，只显示 restore 按钮
            if (section.isIgnored()) {
                btnRestore.setVisibility(View.VISIBLE);
                // Restore text is set only here, and the text stays on the reused view.
                btnRestore.setText(com.lorririx.library.R.string.restore);
                btnRestore.setOnClickListener(btnListener);
                // 强制刷新菜单宽度，确保右对齐正确
                swipeLayout.refreshMenuWidth();
                return;
            }

            // 规则3、4：无子圈情况
            boolean nextIsRemoved = isNextLapRemoved(secIdx, lapIdx, allSections);

            // Called with the display row, so a single lap's result depends on the next segment
            // that is not ignored.
            if (nextIsRemoved) {
                // 规则3：下一圈已被删除，显示 remove 和 restore
                btnRemove.setVisibility(View.VISIBLE);
                btnRestore.setVisibility(View.VISIBLE);
                btnRemove.setOnClickListener(btnListener);
                btnRestore.setOnClickListener(btnListener);
            } else {
                // 规则4：正常情况，显示 split、remove、ignore 按钮
                btnSplit.setVisibility(View.VISIBLE);
                btnRemove.setVisibility(View.VISIBLE);
                btnIgnore.setVisibility(View.VISIBLE);
                btnSplit.setOnClickListener(btnListener);
                btnRemove.setOnClickListener(btnListener);
                btnIgnore.setOnClickListener(btnListener);
            }
            // 强制刷新菜单宽度，确保右对齐正确
            swipeLayout.refreshMenuWidth();
        }

        /**
         * Each button is checked for null separately, so a layout without one of them still binds.
         */
        private void hideAllButtons() {
            if (btnSplit != null) btnSplit.setVisibility(View.GONE);
            if (btnUnsplit != null) btnUnsplit.setVisibility(View.GONE);
            if (btnRemove != null) btnRemove.setVisibility(View.GONE);
            if (btnRestore != null) btnRestore.setVisibility(View.GONE);
            if (btnIgnore != null) btnIgnore.setVisibility(View.GONE);
        }
    }
}
