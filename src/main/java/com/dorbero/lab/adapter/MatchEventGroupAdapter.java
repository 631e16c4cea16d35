/*
 * Shows match events grouped by date, each outer row holding a nested vertical RecyclerView fed by
 * its own MatchEventInnerAdapter. Clicks and deletes in inner rows are forwarded to this adapter's
 * two listeners, and each inner adapter gets the device filter when its holder is created.
 * submitList replaces the groups and the view model together, and each bind passes the current
 * view model on to the inner adapter.
 */
package com.dorbero.lab.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.MatchEventRaceGroup;
import com.dorbero.lab.bean.room.RTMatchEventData;
import com.dorbero.lab.model.main.fragment.MatchEventViewModel;

import java.util.ArrayList;
import java.util.List;

public class MatchEventGroupAdapter extends RecyclerView.Adapter<MatchEventGroupAdapter.GroupViewHolder> {

    private List<MatchEventRaceGroup> groups = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;
    private final OnDeleteListener onDeleteListener;
    /**
     * Null until the first submitList.
     */
    private MatchEventViewModel viewModel;
    /**
     * Set once at construction and handed to every inner adapter created by the holders.
     */
    private String filterSharedDeviceMac;

    public MatchEventGroupAdapter(OnItemClickListener onItemClickListener, OnDeleteListener onDeleteListener, String filterSharedDeviceMac) {
        this.onItemClickListener = onItemClickListener;
        this.onDeleteListener = onDeleteListener;
        this.filterSharedDeviceMac = filterSharedDeviceMac;
    }

    public void submitList(List<MatchEventRaceGroup> list, MatchEventViewModel viewModel) {
        // A null list becomes empty, so the outer list shows no rows.
        this.groups = list == null ? new ArrayList<>() : list;
        this.viewModel = viewModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match_event_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        holder.bind(groups.get(position), viewModel, filterSharedDeviceMac);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDate;
        private final RecyclerView rvMatchList;
        private final MatchEventInnerAdapter innerAdapter;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            rvMatchList = itemView.findViewById(R.id.rv_match_list);

            // 初始化内层 Adapter
            rvMatchList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Turning off nested scrolling lets the outer list handle all scrolling.
            rvMatchList.setNestedScrollingEnabled(false); // 禁用内部滚动，让外部 RecyclerView 统一滚动

            // Created once per holder. The lambdas read the outer listener fields at tap time, and
            // a null listener drops the event.
            innerAdapter = new MatchEventInnerAdapter(
                    data -> {
                        // 转发点击事件
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(data);
                        }
                    },
                    data -> {
                        // 转发删除事件
                        if (onDeleteListener != null) {
                            onDeleteListener.onDelete(data);
                        }
                    },
                    filterSharedDeviceMac
            );
            rvMatchList.setAdapter(innerAdapter);
        }

        public void bind(MatchEventRaceGroup group, MatchEventViewModel viewModel, String filterSharedDeviceMac) {
            tvDate.setText(group.getDate());
            // 每次绑定都更新 viewModel（ViewHolder 复用时需要更新）
            innerAdapter.updateViewModel(viewModel);
            // Replaces the inner rows with this group's events, so a reused holder shows only the
            // new group.
            innerAdapter.submitList(group.getList());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RTMatchEventData data);
    }

    public interface OnDeleteListener {
        void onDelete(RTMatchEventData data);
    }
}
