// Stands in for the FlowLayout library of package com.lanqix.flowlayout, which no registry here serves:
// makes and fills the child views of a FlowLayout; notifyDataSetChanged has the layout rebuild them.
package com.lanqix.flowlayout;

import android.view.View;

public abstract class FlowAdapter<T extends View> {
    private FlowLayout flowLayout;

    public abstract T onCreateViewHolder(FlowLayout flowLayout, int viewType);

    public abstract void onBindViewHolder(T view, int position);

    public abstract Object getItem(int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    public void notifyDataSetChanged() {
        if (flowLayout != null) {
            flowLayout.populate();
        }
    }

    void attach(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }
}
