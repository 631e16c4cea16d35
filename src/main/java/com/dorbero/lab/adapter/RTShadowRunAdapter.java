/*
 * Lists shadow-run records with one optional matched record, which submitData puts first and whose
 * id it remembers. Binding marks a row as matched only when selection is enabled and the row's
 * record id equals the remembered id. Tapping the check icon or the row body sends a match or
 * unmatch callback based on the state from the last bind. The adapter never changes the matched id
 * itself, so the caller must resubmit data for the tick to move. The delete button closes the
 * swipe menu and then reports the record. Each holder keeps the listener that was set when it was
 * created, so setOnActionListener has to run before rows are created.
 */
package com.dorbero.lab.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.bean.room.RTShadowRunRecord;
import com.dorbero.lab.utils.TimeUtils;
import com.dorbero.lab.view.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 影子练车记录列表 Adapter
 * 支持手势操作：点击整个 item 区域触发勾选/取消
 * 支持滑动删除
 */
public class RTShadowRunAdapter extends RecyclerView.Adapter<RTShadowRunAdapter.ItemViewHolder> {

    /**
     * 列表项操作回调
     */
    public interface OnItemActionListener {
        /**
         * 点击勾选图标或 item 区域 - 匹配该记录
         */
        void onMatchClick(RTShadowRunRecord record);

        /**
         * 点击勾选图标或 item 区域 - 取消该记录的匹配
         */
        void onUnmatchClick(RTShadowRunRecord record);

        /**
         * 点击删除按钮 - 删除该记录
         */
        void onDeleteClick(RTShadowRunRecord record);
    }

    /**
     * Always ordered with the matched records first and the unmatched ones after; it is cleared
     * and refilled on every submission.
     */
    private final List<RTShadowRunRecord> records = new ArrayList<>();
    /**
     * Null when no matched list was given. Any row whose id equals this value is drawn as matched,
     * not only the first one.
     */
    private String matchedRecordId;
    private boolean selectionEnabled;
    /**
     * Copied into each holder when the holder is created, not read at click time.
     */
    private OnItemActionListener actionListener;

    /**
     * 设置操作回调
     */
    public void setOnActionListener(OnItemActionListener listener) {
        // Holders that already exist keep the listener they were built with, so a change here only
        // reaches rows created afterwards.
        this.actionListener = listener;
    }

    /**
     * 提交新数据（允许勾选匹配）
     *
     * @param matched   匹配记录（单元素列表或空）
     * @param unmatched 其他记录
     */
    public void submitData(List<RTShadowRunRecord> matched, List<RTShadowRunRecord> unmatched) {
        // Selection defaults to enabled in this form.
        submitData(matched, unmatched, true);
    }

    /**
     * 提交新数据（可配置是否允许勾选匹配）
     *
     * @param matched          匹配记录（单元素列表或空）
     * @param unmatched        其他记录
     * @param selectionEnabled 是否允许点击匹配
     */
    public void submitData(List<RTShadowRunRecord> matched, List<RTShadowRunRecord> unmatched, boolean selectionEnabled) {
        // Both the list and the matched id are reset, so a submission with no matched records also
        // clears an earlier tick.
        records.clear();
        matchedRecordId = null;
        this.selectionEnabled = selectionEnabled;
        if (matched != null && !matched.isEmpty()) {
            // recordId 将用于列表项的匹配状态判断
            matchedRecordId = matched.get(0).getRecordId();
            records.addAll(matched);
        }
        if (unmatched != null) {
            records.addAll(unmatched);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shadow_run, parent, false);
        return new ItemViewHolder(view, actionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        RTShadowRunRecord record = records.get(position);
        // For example, with selection disabled a row shows the unchecked icon even when its id
        // equals matchedRecordId.
        boolean isMatched = selectionEnabled && (matchedRecordId != null && matchedRecordId.equals(record.getRecordId()));
        holder.bind(record, isMatched, selectionEnabled);
    }

    /**
     * 列表项 ViewHolder
     * 支持点击整个 item 区域触发勾选操作（相当于点击勾选图标）
     * 支持滑动删除
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final SwipeLayout swipeLayout;
        private final View contentLayout;
        private final ImageView ivCheck;
        private final TextView tvDriverName;
        private final ImageView ivShadowIcon;
        private final TextView tvSessionName;
        private final TextView tvSessionTime;
        private final TextView tvDuration;
        private final TextView tvLaps;
        private final TextView tvBestLap;
        private final TextView tvAvgLap;
        private final TextView btnDelete;
        private final OnItemActionListener actionListener;

        /**
         * 当前绑定的记录，用于事件回调
         */
        private RTShadowRunRecord currentRecord;
        /**
         * These flags are saved at bind time so the shared click lambda knows which callback to
         * send and whether to ignore the tap.
         */
        private boolean isMatched;
        private boolean selectionEnabled;

        ItemViewHolder(@NonNull View itemView, @Nullable OnItemActionListener actionListener) {
            super(itemView);
            this.actionListener = actionListener;
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            contentLayout = itemView.findViewById(R.id.content_layout);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvDriverName = itemView.findViewById(R.id.tv_driver_name);
            ivShadowIcon = itemView.findViewById(R.id.iv_shadow_icon);
            tvSessionName = itemView.findViewById(R.id.tv_session_name);
            tvSessionTime = itemView.findViewById(R.id.tv_session_time);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvLaps = itemView.findViewById(R.id.tv_laps);
            tvBestLap = itemView.findViewById(R.id.tv_best_lap);
            tvAvgLap = itemView.findViewById(R.id.tv_avg_lap);
            btnDelete = itemView.findViewById(R.id.btn_delete);

            // 点击整个 item 区域（非长按）触发勾选/取消操作
            // 与点击勾选图标逻辑一致
            View.OnClickListener itemClickListener = v -> {
                if (!selectionEnabled) {
                    return;
                }
                if (currentRecord == null || actionListener == null) {
                    return;
                }
                // The choice depends on the state from the last bind. The row's look changes only
                // after the caller responds by resubmitting data.
                if (isMatched) {
                    actionListener.onUnmatchClick(currentRecord);
                } else {
                    actionListener.onMatchClick(currentRecord);
                }
                // The delete menu is closed after a toggle too, so a half-open row does not stay
                // revealed.
                if (swipeLayout != null) {
                    swipeLayout.closeDeleteMenu();
                }
            };
            // Unlike the row body, the check icon and delete button are used without null checks,
            // so the layout must contain them.
            ivCheck.setOnClickListener(itemClickListener);
            if (contentLayout != null) {
                contentLayout.setOnClickListener(itemClickListener);
            }

            // 删除按钮的点击事件
            btnDelete.setOnClickListener(v -> {
                // 关闭删除菜单
                if (swipeLayout != null) {
                    swipeLayout.closeDeleteMenu();
                }
                // 触发删除事件
                if (actionListener != null && currentRecord != null) {
                    actionListener.onDeleteClick(currentRecord);
                }
            });
        }

        /**
         * 绑定数据到列表项
         *
         * @param record 影子练车记录
         * @param isMatched 是否为匹配记录
         * @param selectionEnabled 是否允许点击匹配
         */
        void bind(RTShadowRunRecord record, boolean isMatched, boolean selectionEnabled) {
            // These fields are stored before any view work so that clicks right after a rebind act
            // on the new record.
            this.currentRecord = record;
            this.isMatched = isMatched;
            this.selectionEnabled = selectionEnabled;
            bindDriverTitle(record);

            // 车辆类型图标
            ivShadowIcon.setImageResource(R.drawable.ic_shadow_run_cars);

            // An empty or null name falls back to a name built from the record's match type.
            String sessionName = record.getSessionName();
            if (sessionName == null || sessionName.isEmpty()) {
                sessionName = resolveDefaultSessionName(record);
            }
            tvSessionName.setText(sessionName);

            // 场次时间
            tvSessionTime.setText(TimeUtils.formatYearMonthDayHourMinute(record.getSessionTime()));

            bindCheck(isMatched, selectionEnabled);

            // 时长/圈数/最快/平均
            bindStats(record);

            // This matches the early return in the click lambda: when selection is disabled the
            // body is not clickable at all.
            if (contentLayout != null) {
                contentLayout.setClickable(selectionEnabled);
            }

            // 允许滑动删除
            if (swipeLayout != null) {
                // Swiping to delete is allowed whether or not selection is enabled.
                swipeLayout.setSwipeEnable(true);
            }

            // 设置删除按钮文本
            btnDelete.setText(itemView.getContext().getString(com.lorririx.library.R.string.delete));
        }

        /**
         * 更新勾选图标（已勾选 / 未勾选）
         */
        private void bindCheck(boolean isMatched, boolean selectionEnabled) {
            // When disabled, the icon is drawn at 40% opacity and does not respond to taps.
            ivCheck.setImageResource(isMatched
                    ? R.drawable.rt_bg_shadow_check_on
                    : R.drawable.rt_bg_shadow_check_off);
            ivCheck.setEnabled(selectionEnabled);
            ivCheck.setClickable(selectionEnabled);
            ivCheck.setAlpha(selectionEnabled ? 1.0f : 0.4f);
        }

        private void bindDriverTitle(RTShadowRunRecord record) {
            String driverName = record.getDriverName();
            int bindCarId = record.getBindCarId();
            // A driver name counts as custom only if it is non-empty and differs from the default
            // name for the bound car id; otherwise a car-number title is drawn instead.
            boolean hasCustomDriver = !TextUtils.isEmpty(driverName)
                    && !driverName.equals(RTDriver.defaultDriverName(bindCarId));
            if (hasCustomDriver) {
                tvDriverName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.rt_text_white_color));
                tvDriverName.setText(driverName);
                return;
            }

            // The non-breaking space keeps the label and the number together on one line.
            String prefix = itemView.getContext().getString(com.lorririx.library.R.string.car_id) + "\u00a0";
            // For example, car id 7 gives "07" and car id 12 gives "12"; any negative id gives
            // "--".
            String number = bindCarId >= 0
                    ? String.format(Locale.US, "%02d", bindCarId)
                    : "--";
            SpannableString title = new SpannableString(prefix + number);
            int normalColor = ContextCompat.getColor(itemView.getContext(), R.color.rt_text_normal_color);
            int numberColor = ContextCompat.getColor(itemView.getContext(), R.color.rt_green_color);
            // The label takes the normal colour and the number, from the end of the prefix to the
            // end of the text, takes the green colour.
            title.setSpan(new ForegroundColorSpan(normalColor), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setSpan(new ForegroundColorSpan(numberColor), prefix.length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDriverName.setText(title);
        }

        /**
         * 圈数、时长、最快、平均。
         */
        private void bindStats(RTShadowRunRecord r) {
            // The duration is the last lap-trigger end time, in 10 ms units. A null or empty list,
            // or a null last element, leaves 0, which is shown as "0:00".
            List<Long> triggerTimes = r.getLapTriggerEndTimes();
            // 最后一次触发结束时间（10ms 单位）作为时长
            long sessionMatchTime10ms = 0L;
            if (triggerTimes != null && !triggerTimes.isEmpty()) {
                Long last = triggerTimes.get(triggerTimes.size() - 1);
                if (last != null) {
                    sessionMatchTime10ms = last;
                }
            }
            tvDuration.setText(formatDurationMmSs(sessionMatchTime10ms));

            // A negative lap count is shown as 0.
            int lapsDisplay = Math.max(0, r.getEffectiveLaps());
            tvLaps.setText(String.valueOf(lapsDisplay));

            long bestRaw = r.getBestLapTime();
            // A best lap of zero or less is shown as "--" instead of a formatted time.
            tvBestLap.setText(bestRaw > 0 ? TimeUtils.formatTimeFrom10ms(bestRaw) : "--");

            double avgMs = r.getAverageLapTime();
            if (avgMs > 0) {
                // The average is rounded to the nearest whole value before the cast, for example
                // 4567.6 becomes 4568. It is then passed to the same formatter as the best lap.
                double avgMsForFmt = Math.round(avgMs);
                tvAvgLap.setText(TimeUtils.formatTimeFrom10ms((long) avgMsForFmt));
            } else {
                tvAvgLap.setText("--");
            }
        }

        private String resolveDefaultSessionName(RTShadowRunRecord record) {
            // Types 0 to 3 choose the practice, qualifying, race or free label; any other value
            // falls back to practice, and the session word is appended after a space.
            int type = record.getHistoryMatchType();
            String base;
            switch (type) {
                case 0:
                    base = itemView.getContext().getString(com.lorririx.library.R.string.practice_parttern);
                    break;
                case 1:
                    base = itemView.getContext().getString(com.lorririx.library.R.string.qualifying_parttern);
                    break;
                case 2:
                    base = itemView.getContext().getString(com.lorririx.library.R.string.race_parttern);
                    break;
                case 3:
                    base = itemView.getContext().getString(com.lorririx.library.R.string.free_parttern);
                    break;
                default:
                    base = itemView.getContext().getString(com.lorririx.library.R.string.practice_parttern);
                    break;
            }
            return base + " " + itemView.getContext().getString(com.lorririx.library.R.string.session);
        }

        /**
         * 秒表时长 {@code time10ms} 为 10ms 计，格式化为 {@code M:SS}（两位秒）。
         */
        private static String formatDurationMmSs(long time10ms) {
            // Values of zero or less give "0:00". Leftover hundredths are dropped and minutes are
            // not capped: 12345 gives 123 s and so "2:03", while 1080000 gives "180:00".
            if (time10ms <= 0) {
                return "0:00";
            }
            long seconds = time10ms / 100L;
            long minutes = seconds / 60L;
            long sec = seconds % 60L;
            return String.format(Locale.US, "%d:%02d", minutes, sec);
        }
    }
}
