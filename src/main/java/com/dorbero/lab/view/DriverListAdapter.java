/*
 * Shows a list of RTDriver entries as recycled list cells, each with the driver's name, bound car
 * number and match/unmatch buttons. getView inflates a cell only when none is recycled, caches its
 * child views in a ViewHolder stored as the cell's tag, and then fills them from the driver at
 * that position. Colors come from the shared isMatchPattern flag, and setMatchPattern redraws the
 * rows when it changes. Button taps are passed, with the row's driver and position, to whichever
 * listener has been set.
 */
package com.dorbero.lab.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.RTDriver;

import java.util.List;

public class DriverListAdapter extends BaseAdapter {

    private Context context;

    private List<RTDriver> drivers;

    private LayoutInflater inflater;

    /**
     * When true, rows are drawn fully opaque with white text and an orange match button. When
     * false, they are dimmed to half alpha with muted colors. Every row uses the same value.
     */
    private boolean isMatchPattern;

    public interface OnMatchClickListener {
        void onMatchClick(RTDriver driver, int position);
    }

    public interface OnUnMatchClickListener {
        void onUnMatchClick(RTDriver driver, int position);
    }

    private OnMatchClickListener onMatchClickListener;

    private OnUnMatchClickListener onUnMatchClickListener;

    public DriverListAdapter(Context context, List<RTDriver> drivers) {
        this.context = context;
        this.drivers = drivers;
        this.inflater = LayoutInflater.from(context);
    }

    public void setMatchPattern(boolean matchPattern) {
        isMatchPattern = matchPattern;
        // Rebinds the rows already on screen so they pick up the new colors; without it only rows
        // bound later would change.
        notifyDataSetChanged();
    }

    public void setOnMatchClickListener(OnMatchClickListener onMatchClickListener) {
        this.onMatchClickListener = onMatchClickListener;
    }

    public void setOnUnMatchClickListener(OnUnMatchClickListener onUnMatchClickListener) {
        this.onUnMatchClickListener = onUnMatchClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return drivers == null ? 0 : drivers.size();
    }

    @Override
    public Object getItem(int position) {
        return drivers == null ? null : drivers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled cell reuses the holder from its tag, which avoids repeating the findViewById
        // lookups on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_edit_driver, parent, false);
            holder = new ViewHolder();
            holder.vBg = convertView.findViewById(R.id.v_bg);
            holder.tvDriverName = convertView.findViewById(R.id.tv_driver_name);
            holder.tvCarId = convertView.findViewById(R.id.tv_car_id);
            holder.btnMatch = convertView.findViewById(R.id.btn_match);
            holder.btnUnMatch = convertView.findViewById(R.id.btn_unmatch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For a null entry, the recycled cell keeps its previous text and colors, but the buttons
        // below are still rebound with a null driver.
        final RTDriver driver = drivers.get(position);
        if (driver != null) {
            holder.tvDriverName.setText(driver.getDriverName());
            // Pads the car number to at least two digits: with 7 the text is the label followed by
            // "07", while 123 stays "123".
            holder.tvCarId.setText(String.format("%s %02d", context.getString(com.lorririx.library.R.string.car_id), driver.getBindCarId()));
            if (isMatchPattern) {
                holder.vBg.setAlpha(1f);
                holder.tvDriverName.setTextColor(context.getColor(android.R.color.white));
                holder.tvCarId.setTextColor(context.getColor(android.R.color.white));
                holder.btnUnMatch.setTextColor(context.getColor(R.color.rt_orange));
                holder.btnMatch.setTextColor(context.getColor(android.R.color.white));
                holder.btnMatch.setBackgroundColor(context.getColor(R.color.rt_orange));
                holder.vBg.setBackgroundColor(context.getColor(R.color.rt_black_gray));
            } else {
                holder.vBg.setAlpha(0.5f);
                holder.tvDriverName.setTextColor(context.getColor(R.color.rt_common_sel_dev_text_color));
                holder.tvCarId.setTextColor(context.getColor(R.color.rt_common_sel_dev_text_color));
                holder.btnUnMatch.setTextColor(context.getColor(R.color.rt_common_sel_dev_text_color));
                holder.btnMatch.setTextColor(context.getColor(R.color.rt_common_sel_dev_text_color));
                holder.btnMatch.setBackgroundColor(context.getColor(R.color.rt_common_pop_bg_color));
                holder.vBg.setBackgroundColor(context.getColor(com.lorririx.library.R.color.gray));
            }
        }
        // Listeners are reattached on every bind so a recycled cell reports its current driver and
        // position. The null check runs at tap time, so a listener set after binding still
        // receives taps.
        holder.btnMatch.setOnClickListener(v -> {
            if (onMatchClickListener != null) {
                onMatchClickListener.onMatchClick(driver, position);
            }
        });
        holder.btnUnMatch.setOnClickListener(v -> {
            if (onUnMatchClickListener != null) {
                onUnMatchClickListener.onUnMatchClick(driver, position);
            }
        });
        return convertView;
    }

    /**
     * Holds one cell's child views, looked up once when the cell is inflated.
     */
    static class ViewHolder {
        View vBg;
        TextView tvDriverName;
        TextView tvCarId;
        Button btnMatch;
        Button btnUnMatch;
    }
}
