/*
 * Shows history records grouped by date, each group row holding its own nested vertical list
 * driven by HistoryInnerAdapter. The outer adapter owns the edit-mode flag and the set of selected
 * records. All groups share that one set, so toggling a record in any group updates the count sent
 * to the selection listener and triggers a full rebind. Outside edit mode a record tap goes to the
 * click listener, while deletions are forwarded in either mode.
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
import com.dorbero.lab.bean.HistoryGroup;
import com.dorbero.lab.bean.room.RTHistoryData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * History Record Group Adapter
 * Records grouped by date, each group has a date title and an item list
 */
public class HistoryGroupAdapter extends RecyclerView.Adapter<HistoryGroupAdapter.GroupViewHolder> {

    private List<HistoryGroup> groups = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;
    private final OnDeleteListener onDeleteListener;
    
    // Whether in edit mode
    private boolean isEditMode = false;
    // Selected items
    private Set<RTHistoryData> selectedItems = new HashSet<>();
    // Selection change listener
    private OnSelectionChangeListener onSelectionChangeListener;
    // Item select listener
    private final OnItemSelectListener onItemSelectListener;
    
    public interface OnItemClickListener {
        void onItemClick(RTHistoryData data);
    }
    
    public interface OnDeleteListener {
        void onDelete(RTHistoryData data);
    }
    
    // Selection change listener
    public interface OnSelectionChangeListener {
        void onSelectionChanged(int selectedCount);
    }
    
    // Item select listener
    public interface OnItemSelectListener {
        void onItemSelect(RTHistoryData data, boolean isSelected);
    }
    
    public HistoryGroupAdapter(OnItemClickListener onItemClickListener, 
                              OnDeleteListener onDeleteListener,
                              OnItemSelectListener onItemSelectListener) {
        this.onItemClickListener = onItemClickListener;
        this.onDeleteListener = onDeleteListener;
        this.onItemSelectListener = onItemSelectListener;
    }
    
    public void submitList(List<HistoryGroup> list) {
        // A null list becomes an empty one so binding and counting always have a list to read.
        this.groups = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }
    
    /**
     * Set whether in edit mode
     */
    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
        // Leaving edit mode clears the selection first, so the selection listener hears 0 before
        // the list redraws in normal mode.
        if (!editMode) {
            clearSelection();
        }
        notifyDataSetChanged();
    }
    
    /**
     * Set selection change listener
     */
    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.onSelectionChangeListener = listener;
    }
    
    /**
     * Clear all selected items
     */
    public void clearSelection() {
        // Reports 0 and rebinds even when nothing was selected.
        selectedItems.clear();
        if (onSelectionChangeListener != null) {
            onSelectionChangeListener.onSelectionChanged(0);
        }
        notifyDataSetChanged();
    }
    
    /**
     * Check whether item is selected
     */
    public boolean isItemSelected(RTHistoryData historyData) {
        return selectedItems.contains(historyData);
    }
    
    /**
     * Get selected item count
     */
    public int getSelectedCount() {
        return selectedItems.size();
    }
    
    /**
     * Toggle selection state of item
     */
    private void toggleSelection(RTHistoryData historyData, boolean isSelected) {
        // The per-item listener hears the new state before the selection listener hears the total.
        // Example: selecting a third record calls onItemSelect(data, true) and then
        // onSelectionChanged(3).
        if (isSelected) {
            selectedItems.add(historyData);
            if (onItemSelectListener != null) {
                onItemSelectListener.onItemSelect(historyData, true);
            }
        } else {
            selectedItems.remove(historyData);
            if (onItemSelectListener != null) {
                onItemSelectListener.onItemSelect(historyData, false);
            }
        }
        
        if (onSelectionChangeListener != null) {
            onSelectionChangeListener.onSelectionChanged(selectedItems.size());
        }
        // A full refresh is needed because selection marks live in nested lists, which are rebuilt
        // only when their group row is rebound.
        notifyDataSetChanged();
    }
    
    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_history_group, parent, false);
        return new GroupViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        HistoryGroup group = groups.get(position);
        // Every group receives the same shared set and the current mode, so all inner lists agree
        // on what is selected.
        holder.bind(group, isEditMode, selectedItems);
    }
    
    @Override
    public int getItemCount() {
        return groups.size();
    }
    
    /**
     * Clears the selection; the given positions are not applied
     */
    public void setSelectedPositions(Set<com.dorbero.lab.adapter.HistoryGroupAdapter.Pair> positions) {
        // Unlike clearSelection, this does not report the new count to the selection listener.
        selectedItems.clear();
        for (com.dorbero.lab.adapter.HistoryGroupAdapter.Pair pos : positions) {
        }
        notifyDataSetChanged();
    }
    
    /**
     * Helper class for two-tuple
     */
    public static class Pair {
        public int first;
        public int second;
        
        public Pair(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }
    
    /**
     * Group ViewHolder
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDate;
        private final RecyclerView rvHistoryList;
        private boolean isExpanded = true; // Default expanded
        private HistoryGroup currentGroup; // Currently displayed group data
        
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            rvHistoryList = itemView.findViewById(R.id.rv_history_list);
            
            // Set sub-list
            // LinearLayoutManager: single-column linear layout, default vertical direction
            rvHistoryList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // The layout manager and nested-scrolling setting are applied once per holder, not per
            // bind. Turning nested scrolling off keeps the inner list from handling scroll
            // gestures separately from the outer list.
            rvHistoryList.setNestedScrollingEnabled(false);
        }
        
        public void bind(HistoryGroup group, boolean isEditMode, Set<RTHistoryData> selectedItems) {
            this.currentGroup = group;

            tvDate.setText(group.getDate());
            
            // Set sub-adapter
            HistoryInnerAdapter innerAdapter = new HistoryInnerAdapter(
                item -> {
                    // Handle click event in edit mode
                    if (isEditMode) {
                        // The edit-mode flag is the value captured at bind time; it matches the
                        // current mode because setEditMode rebinds every group. Selection is read
                        // at tap time, so each tap flips the record's current state.
                        boolean currentlySelected = selectedItems.contains(item);
                        toggleSelection(item, !currentlySelected);
                    } else {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(item);
                        }
                    }
                },
                item -> {
                    // Handle delete logic
                    if (onDeleteListener != null) {
                        onDeleteListener.onDelete(item);
                    }
                },
                isEditMode, // Pass whether in edit mode
                // Pass selection state judgment callback
                selectedItems::contains
            );
            // A new inner adapter is created on every bind, so each full refresh rebuilds every
            // group's rows with the current mode and selection.
            rvHistoryList.setAdapter(innerAdapter);
            
            innerAdapter.submitList(group.getList());
            
            // Apply expansion state
            rvHistoryList.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        }
    }
}
