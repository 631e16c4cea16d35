package com.lorririx.module_base.binding.recycler;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.module_base.recycle.RecycleAdapter;

import java.util.List;

public final class ViewAdapter {

    /**
     * Shows data with one itemLayout row per item, its item bound to the variable br. A rebind
     * only swaps the data of the adapter already set.
     */
    @BindingAdapter(value = {"reAdapters", "itemLayout", "br"}, requireAll = false)
    public static void setReAdapters(RecyclerView recyclerView, List data, int itemLayout, int br) {
        if (recyclerView.getAdapter() instanceof RecycleAdapter) {
            ((RecycleAdapter) recyclerView.getAdapter()).setDatas(data);
        } else {
            recyclerView.setAdapter(new RecycleAdapter(data, itemLayout, br));
        }
    }
}
