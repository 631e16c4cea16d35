/*
 * Shows match events as swipeable rows, with the row text and colours taken from the view model
 * handed in through updateViewModel. submitList replaces the whole list and redraws every row.
 * Each holder keeps the event it last bound so its click handlers, set up once in the constructor,
 * report the row currently shown. A tap on the row body closes an open delete menu if there is
 * one, and only otherwise reaches the click listener. The delete button closes the menu and then
 * reports the event.
 */
package com.dorbero.lab.adapter;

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
import com.dorbero.lab.bean.room.RTMatchEventData;
import com.dorbero.lab.model.main.fragment.MatchEventViewModel;
import com.dorbero.lab.utils.TimeUtils;
import com.dorbero.lab.view.swipe.SwipeLayout;
import com.dorbero.lab.view.swipe.SwipeLayoutManager;
import com.lorririx.library.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛事件列表 Adapter
 */
public class MatchEventInnerAdapter extends RecyclerView.Adapter<MatchEventInnerAdapter.ViewHolder> {

    /**
     * Replaced as a whole by submitList and never null, because a null submission becomes an empty
     * list.
     */
    private List<RTMatchEventData> items = new ArrayList<>();

    /**
     * Stays null until updateViewModel is called; while null, bind returns before touching any
     * view.
     */
    private MatchEventViewModel viewModel;

    private final OnItemClickListener onItemClickListener;

    private final OnItemDeleteListener onDeleteListener;
    /**
     * When this holds any non-empty value, rows are never greyed out, whatever the device or share
     * state.
     */
    private final String filterSharedDeviceMac;


    public interface OnItemClickListener {
        void onItemClick(RTMatchEventData matchEvent);
    }

    public interface OnItemDeleteListener {
        void onDelete(RTMatchEventData matchEvent);
    }

    public MatchEventInnerAdapter(@Nullable OnItemClickListener onItemClickListener,
                                  @Nullable OnItemDeleteListener onDeleteListener,
                                  @Nullable String filterSharedDeviceMac) {
        this.onItemClickListener = onItemClickListener;
        this.onDeleteListener = onDeleteListener;
        this.filterSharedDeviceMac = filterSharedDeviceMac;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * show up at the next bind without any notify call.
     */
    public void submitList(List<RTMatchEventData> newItems) {
        this.items = newItems != null ? newItems : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Triggers no redraw, so a new view model only affects rows bound afterwards, for example
     * after the next submitList.
     */
    public void updateViewModel(MatchEventViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match_event, parent, false);
        // The listeners and filter are handed to each holder at creation, because its click
        // lambdas are built once and reused across every later bind.
        return new ViewHolder(view, onItemClickListener, onDeleteListener, filterSharedDeviceMac);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position), viewModel);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder  {
        private final SwipeLayout swipeLayout;
        private final TextView tvMatchName;
        private final TextView tvMatchDateTime;
        private final TextView tvMatchStatus;
        private final TextView tvExpireStatus;
        private final TextView btnDelete;
        private final View contentLayout;
        private final ImageView ivCloud;
        private final ImageView ivArrow;

        /**
         * Set on every bind, even to null, so a recycled row never reports the event it showed
         * before.
         */
        private RTMatchEventData currentMatchEvent;

        private final OnItemClickListener onItemClickListener;
        private final OnItemDeleteListener onDeleteListener;
        private final String filterSharedDeviceMac;

        public ViewHolder(@NonNull View itemView,
                          @Nullable OnItemClickListener onItemClickListener,
                          @Nullable OnItemDeleteListener onDeleteListener,
                          @Nullable String filterSharedDeviceMac) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            this.onDeleteListener = onDeleteListener;
            this.filterSharedDeviceMac = filterSharedDeviceMac;

            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            tvMatchName = itemView.findViewById(R.id.tv_match_name);
            tvMatchDateTime = itemView.findViewById(R.id.tv_match_date_time);
            tvMatchStatus = itemView.findViewById(R.id.tv_match_status);
            tvExpireStatus = itemView.findViewById(R.id.tv_expire_status);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            contentLayout = itemView.findViewById(R.id.content_layout);
            ivCloud = itemView.findViewById(R.id.iv_cloud);
            ivArrow = itemView.findViewById(R.id.iv_arrow);

            if (contentLayout != null) {
                contentLayout.setOnClickListener(v -> {
                    // 如果 SwipeLayout 有打开的删除菜单，直接关闭，不触发点击事件
                    if (swipeLayout != null && SwipeLayoutManager.getInstance().isOpenInstance(swipeLayout)) {
                        SwipeLayoutManager.getInstance().closeOpenInstance();
                    } else if (this.onItemClickListener != null && this.currentMatchEvent != null) {
                        this.onItemClickListener.onItemClick(this.currentMatchEvent);
                    }
                });
            }
            // 删除按钮的点击事件
            if (btnDelete != null) {
                btnDelete.setOnClickListener(v -> {
                    // 关闭删除菜单
                    if (swipeLayout != null) {
                        swipeLayout.closeDeleteMenu();
                    }
                    // 触发删除事件
                    if (this.onDeleteListener != null && this.currentMatchEvent != null) {
                        this.onDeleteListener.onDelete(this.currentMatchEvent);
                    }
                });
            }
        }

        public void bind(RTMatchEventData matchEvent, MatchEventViewModel viewModel) {
            this.currentMatchEvent = matchEvent;
            // The event is stored before this early return, so clicks still report it even when a
            // missing view model leaves the row's texts from an earlier bind.
            if (matchEvent == null || viewModel == null) return;

            boolean isExpired = viewModel.isMatchEventExpired(matchEvent);
            String statusText = viewModel.getStatusText(matchEvent);
            int statusColorRes = viewModel.getStatusColor(matchEvent);

            tvMatchStatus.setText(statusText);

            // 按共享设备过滤、从分享加入或设备在线时不置灰
            boolean shouldDisable = (filterSharedDeviceMac == null || filterSharedDeviceMac.isEmpty())
                    && !matchEvent.isJoinedFromShare()
                    && !viewModel.isDeviceOnline();
            // 默认颜色 rt_text_normal_color
            int normalColor = ContextCompat.getColor(itemView.getContext(), R.color.rt_text_normal_color);
            // The status colour ignores the greyed-out state: the status keeps its view-model
            // colour even when the title, arrow and cloud are dimmed.
            tvMatchStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), statusColorRes));

            // A missing event info gives an empty name, and an empty or null name then falls back
            // to the library's generic match-event string, read through the application context
            // from Utils.
            String sessionName = matchEvent.getMatchEventInfo() != null ? matchEvent.getMatchEventInfo().getSessionName() : "";
            if (sessionName == null || sessionName.isEmpty()) {
                sessionName = Utils.getContext().getString(com.lorririx.library.R.string.match_event);
            }
            tvMatchName.setText(sessionName);

            String date = TimeUtils.formatYearMonthDayHourMinute(matchEvent.getMeCreateTime());
            tvMatchDateTime.setText(date);

            String expireStatus = viewModel.getExpireStatusText(matchEvent);
            // The suffix is shown after the date as, for example, " / " plus the text. Visibility
            // is set in both branches because a recycled holder may still show the previous
            // event's suffix.
            if (expireStatus != null && !expireStatus.isEmpty()) {
                tvExpireStatus.setVisibility(View.VISIBLE);
                tvExpireStatus.setText(" / " + expireStatus);
            } else {
                tvExpireStatus.setVisibility(View.GONE);
            }

            // Greyed rows always get the normal colour. Otherwise, for example, an unexpired event
            // with an online device gets white, and an expired one gets the normal colour again.
            int titleColor = shouldDisable ? normalColor :
                    ContextCompat.getColor(itemView.getContext(), isExpired ? R.color.rt_text_normal_color : R.color.rt_text_white_color);
            tvMatchName.setTextColor(titleColor);
            tvMatchDateTime.setTextColor(normalColor);
            tvExpireStatus.setTextColor(normalColor);

            if (ivArrow != null) {
                // The filter is cleared explicitly in the other branch, because a reused holder
                // could still carry a tint from a greyed row.
                if (shouldDisable) {
                    ivArrow.setColorFilter(normalColor);
                } else {
                    ivArrow.clearColorFilter();
                }
            }

            if (ivCloud != null) {
                // The cloud icon appears only for shared events, and its tint follows the same
                // greyed-out rule as the arrow.
                ivCloud.setVisibility(matchEvent.isShare() ? View.VISIBLE : View.GONE);
                if (shouldDisable) {
                    ivCloud.setColorFilter(normalColor);
                } else {
                    ivCloud.clearColorFilter();
                }
            }

            // 根据是否过期设置不同的背景
            if (isExpired) {
                contentLayout.setBackgroundResource(R.drawable.rt_shape_item_expired);
            } else {
                contentLayout.setBackgroundResource(R.drawable.rt_shape_item);
            }

            // 关闭打开的删除菜单并允许滑动删除
            if (swipeLayout != null) {
                // A holder may be reused from a row that was left swiped open, so its menu is shut
                // before the new event is shown, and swiping is re-enabled on every bind.
                swipeLayout.closeDeleteMenu();
                swipeLayout.setSwipeEnable(true);
            }
        }

    }
}
