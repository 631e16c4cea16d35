/*
 * Shows a list of UserInfo entries by email in the popup-row layout and puts a tick only on the
 * row whose position equals flag. The flag is fixed at construction, so changing the marked row
 * needs a new adapter. Row views are recycled through a view holder.
 */
package com.lorririx.skyrccharge.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.UserInfo;

import java.util.List;

public class AccountListAdapter extends BaseAdapter {
    private Context context;
    private List<UserInfo> list;
    /**
     * This is the position shown as selected. A value that matches no position, such as -1, shows
     * no tick.
     */
    private int flag;

    public AccountListAdapter(Context context, List<UserInfo> list, int flag) {
        this.context = context;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is given. The holder is stored in the tag,
        // so each row view does its findViewById lookups only once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_energy_popup_window, parent, false);
            holder = new ViewHolder();
            holder.portNameTv = (TextView) convertView.findViewById(R.id.energy_pupup_window_port);
            holder.tickIv = (ImageView) convertView.findViewById(R.id.energy_pupup_window_tick);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The tick is hidden first because a recycled view may still show the tick from the row it
        // held before.
        holder.tickIv.setVisibility(View.GONE);
        convertView.setVisibility(View.VISIBLE);
        holder.portNameTv.setVisibility(View.VISIBLE);
        holder.portNameTv.setText(list.get(position).getEmail());
        if (flag == position) {
            holder.tickIv.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView portNameTv;
        private ImageView tickIv;
    }
}
