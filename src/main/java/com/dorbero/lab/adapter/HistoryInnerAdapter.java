/*
 * Displays a list of history records as swipeable rows and reports taps, selections and deletions
 * back to the caller through three callback interfaces. The caller sets the mode once in the
 * constructor, then feeds data through submitList. In normal mode a row tap goes to
 * OnItemClickListener and a swipe exposes a delete button that goes to OnDeleteListener. In edit
 * mode swiping is off and a checkbox is shown whose checked state is read from OnSelectedChecker
 * on every bind. Each ViewHolder registers its click handlers once and reads the record last bound
 * to it.
 */
package com.dorbero.lab.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.RTHistoryData;
import com.dorbero.lab.utils.TimeUtils;
import com.dorbero.lab.view.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史数据内部RecyclerView的Adapter
 */
public class HistoryInnerAdapter extends RecyclerView.Adapter<HistoryInnerAdapter.ViewHolder> {

    // 接口定义
    public interface OnItemClickListener {
        /**
         * Receives the bound record on a row tap outside edit mode, and on every checkbox click in
         * edit mode, where the receiver uses it as a selection toggle.
         */
        void onItemClick(RTHistoryData history);
    }

    public interface OnDeleteListener {
        /**
         * Called with the row's record after the swipe menu has been closed; the adapter does not
         * remove the record itself.
         */
        void onDelete(RTHistoryData history);
    }

    // 选中状态判断接口
    public interface OnSelectedChecker {
        /**
         * Asked on each bind in edit mode to set the checkbox, so the caller owns the selection
         * state.
         */
        boolean isSelected(RTHistoryData history);
    }

    private List<RTHistoryData> items = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;
    private final OnDeleteListener onDeleteListener;
    /**
     * Fixed for the adapter's lifetime, so switching between edit and normal mode needs a new
     * adapter.
     */
    private final boolean isEditMode;
    private final OnSelectedChecker onSelectedChecker;


    public HistoryInnerAdapter(OnItemClickListener onItemClickListener,
                               OnDeleteListener onDeleteListener,
                               boolean isEditMode,
                               OnSelectedChecker onSelectedChecker) {
        this.onItemClickListener = onItemClickListener;
        this.onDeleteListener = onDeleteListener;
        this.isEditMode = isEditMode;
        this.onSelectedChecker = onSelectedChecker;
    }

    /**
     * Keeps the passed list reference itself, and null becomes an empty list so getItemCount and
     * onBindViewHolder never dereference null. A full refresh is also needed because each row's
     * divider depends on the total count.
     */
    public void submitList(List<RTHistoryData> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        // Each holder gets the adapter's listeners and mode so its click handlers can work without
        // a reference back to the adapter.
        return new ViewHolder(view, onItemClickListener, onDeleteListener, isEditMode, onSelectedChecker);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passing the count lets bind tell whether this row is the last one and hide its divider.
        holder.bind(items.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final OnItemClickListener onItemClickListener;
        private final OnDeleteListener onDeleteListener;
        private final boolean isEditMode;
        private final OnSelectedChecker onSelectedChecker;

        private final SwipeLayout swipeLayout;
        private final CheckBox cbSelect;
        private final TextView tvDateTime;
        private final TextView tvSessionName;
        private final TextView tvSessionType;
        private final TextView btnDelete;
        private final View contentLayout;
        private final View lineView;

        /**
         * Set by bind and read by click handlers registered once in the constructor, so a recycled
         * holder reports the record it currently shows; it is null before the first bind, which
         * each handler checks.
         */
        private RTHistoryData currentHistory;
        private int currentPosition;

        public ViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener, OnDeleteListener onDeleteListener, boolean isEditMode, OnSelectedChecker onSelectedChecker) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            this.onDeleteListener = onDeleteListener;
            this.isEditMode = isEditMode;
            this.onSelectedChecker = onSelectedChecker;

            // 初始化视图
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            // cbSelect and btnDelete are used without null checks, so the item layout must contain
            // them, while the other views are treated as optional.
            cbSelect = itemView.findViewById(R.id.cb_select);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            tvSessionName = itemView.findViewById(R.id.tv_session_name);
            tvSessionType = itemView.findViewById(R.id.tv_session_type);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            contentLayout = itemView.findViewById(R.id.content_layout);
            lineView = itemView.findViewById(R.id.line_view);

            // 设置点击监听
            initClickListeners();
        }

        /**
         * 初始化点击监听
         */
        private void initClickListeners() {
            // Item点击事件：编辑模式下切换选择框，否则回调点击
            if (contentLayout != null) {
                // Edit mode is captured in the holder, so this branch choice never changes for a
                // given holder.
                contentLayout.setOnClickListener(v -> {
                    if (isEditMode) {
                        // performClick toggles the checkbox and fires its OnClickListener, so this
                        // tap reaches onItemClick just like a direct tap on the checkbox.
                        if (cbSelect.getVisibility() == View.VISIBLE) {
                            cbSelect.performClick();
                        }
                    } else {
                        if (onItemClickListener != null && currentHistory != null) {
                            onItemClickListener.onItemClick(currentHistory);
                        }
                    }
                });
            }

            // 选择框点击事件
            cbSelect.setOnClickListener(v -> {
                // By the time this runs the checkbox has already flipped its own checked state;
                // the next bind overwrites it with the caller's answer from onSelectedChecker.
                if (onItemClickListener != null && currentHistory != null) {
                    onItemClickListener.onItemClick(currentHistory);
                }
            });

            // 删除按钮点击事件
            btnDelete.setOnClickListener(v -> {
                if (onDeleteListener != null && currentHistory != null) {
                    if (swipeLayout != null) {
                        // The menu is closed before the callback so the row is not left open when
                        // the caller changes the list and the holder is reused.
                        swipeLayout.closeDeleteMenu();
                    }
                    onDeleteListener.onDelete(currentHistory);
                }
            });
        }

        /**
         * 绑定数据
         */
        public void bind(RTHistoryData historyData, int position, int totalCount) {
            currentHistory = historyData;
            currentPosition = position;

            String sessionType;
            int colorId;
            // Match types 0 to 3 each pick a label and colour; any other value gets the generic
            // session label with the practice colour.
            switch (historyData.getMatchType()) {
                case 0:
                    sessionType = itemView.getContext().getString(com.lorririx.library.R.string.practice_parttern);
                    colorId = R.color.rt_practice_color;
                    break;
                case 1:
                    sessionType = itemView.getContext().getString(com.lorririx.library.R.string.qualifying_parttern);
                    colorId = R.color.rt_qualifying_color;
                    break;
                case 2:
                    sessionType = itemView.getContext().getString(com.lorririx.library.R.string.race_parttern);
                    colorId = R.color.rt_race_color;
                    break;
                case 3:
                    sessionType = itemView.getContext().getString(com.lorririx.library.R.string.free_parttern);
                    colorId = R.color.rt_free_color;
                    break;
                default:
                    sessionType = itemView.getContext().getString(com.lorririx.library.R.string.session);
                    colorId = R.color.rt_practice_color;
                    break;
            }

            // A null or empty name falls back to the type label plus the session label, so a type
            // 2 record with no name shows the race label followed by the session label.
            String sessionName = (historyData.getSessionName() != null && !historyData.getSessionName().isEmpty())
                    ? historyData.getSessionName()
                    : sessionType + " " + itemView.getContext().getString(com.lorririx.library.R.string.session);
            String dateTime = TimeUtils.formatYearMonthDayHourMinute(historyData.getTime());

            tvDateTime.setText(dateTime);
            tvSessionName.setText(sessionName);
            tvSessionType.setTextColor(ContextCompat.getColor(itemView.getContext(), colorId));
            tvSessionType.setText(sessionType);

            // 设置编辑模式
            if (isEditMode) {
                cbSelect.setVisibility(View.VISIBLE);
                // Both branches set visibility, checked state and swipe, because a recycled holder
                // may still carry the values of the previous row.
                cbSelect.setChecked(onSelectedChecker != null && onSelectedChecker.isSelected(historyData));
                if (swipeLayout != null) {
                    // Swiping is disabled while selecting, so the delete menu cannot open in edit
                    // mode.
                    swipeLayout.setSwipeEnable(false);
                }
            } else {
                cbSelect.setVisibility(View.GONE);
                if (swipeLayout != null) {
                    swipeLayout.setSwipeEnable(true);
                }
            }

            // 最后一项隐藏分割线
            if (lineView != null) {
                // With 3 items, positions 0 and 1 show the divider and position 2 hides it; with 1
                // item, position 0 is already the last row and hides it.
                if (position == totalCount - 1) {
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }
            }

        }
    }
}
