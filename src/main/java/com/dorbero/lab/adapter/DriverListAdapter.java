/*
 * Shows drivers in one RecyclerView as up to two sections, matched and unmatched, each made of a
 * header row followed by that section's drivers. The two lists arrive through separate update
 * calls, and row positions are mapped back to list indices by arithmetic on the two list sizes.
 * Each driver row is bound in one of two modes. In participant mode only entries the user joined
 * themselves can be swiped open to delete. In host mode rows show a bind or unbind button plus a
 * swipe edit/delete menu, and taps reach OnDriverActionListener as ACTION codes. The style fixed
 * at construction chooses between separate cards with titled headers and a flat list inside one
 * card.
 */
package com.dorbero.lab.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.view.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 车手列表 Adapter
 * 一个 RecyclerView 直接包含"已参赛车手"和"未参赛车手"
 */
public class DriverListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Item 类型
    private static final int TYPE_HEADER_MATCH = 0;     // "参赛车手" 标题
    /**
     * The view type values only need to be distinct. They are produced by getItemViewType and
     * consumed by onCreateViewHolder, so a new type must be handled in both places.
     */
    private static final int TYPE_HEADER_NOT_MATCH = 1; // "未参赛车手" 标题
    private static final int TYPE_ITEM_MATCH = 2;       // 已参赛车手 item
    private static final int TYPE_ITEM_NOT_MATCH = 3;   // 未参赛车手 item

    /**
     * The adapter keeps the list object passed to updateMatchDrivers, not a copy. Changing that
     * list without another update or notify call leaves getItemCount and the bound rows out of
     * step.
     */
    private List<RTDriver> matchDrivers = new ArrayList<>();
    private List<RTDriver> notMatchDrivers = new ArrayList<>();

    /**
     * In host mode this flag decides whether bind/unbind taps reach the listener and whether the
     * edit/delete swipe menu is enabled. It is read at bind time, so setMatchPattern rebinds every
     * row.
     */
    private boolean isMatchPattern = true;
    /** 参赛者模式：仅本人加入的车手可左滑删除 */
    private boolean isParticipantMode = false;
    /** 页面参赛开关状态（默认开启） */
    private boolean isPageParticipantSwitchOn = true;
    /** 设备是否在线：离线时列表卡片灰显只读 */
    private boolean deviceOnline = true;

    /**
     * This listener may be null. Every click lambda checks it before calling, so a null listener
     * just makes taps do nothing.
     */
    private OnDriverActionListener onActionListener;

    /** 默认样式：独立卡片 + 分区标题 */
    public static final int STYLE_CARD = 0;
    /** 扁平样式：在大卡片里列出车手 */
    public static final int STYLE_FLAT_IN_CARD = 1;

    /**
     * The style can only be set through the three-argument constructor, so it stays fixed for the
     * adapter's lifetime and views never have to be recreated for a style change.
     */
    private int listStyle = STYLE_CARD;

    /**
     * These codes are passed to onAction. MATCH comes from unmatched rows and UNMATCH from matched
     * rows in host mode. EDIT comes only from the host swipe menu, and DELETE comes from the swipe
     * menu in either mode.
     */
    public static final int ACTION_MATCH = 1;
    public static final int ACTION_UNMATCH = 2;
    public static final int ACTION_EDIT = 3;
    public static final int ACTION_DELETE = 4;

    public interface OnDriverActionListener {
        void onAction(RTDriver driver, int action);
    }

    /**
     * Leaves participant mode off and the style as STYLE_CARD.
     */
    public DriverListAdapter(OnDriverActionListener listener) {
        this.onActionListener = listener;
    }

    public DriverListAdapter(OnDriverActionListener listener, boolean isParticipantMode) {
        this.onActionListener = listener;
        this.isParticipantMode = isParticipantMode;
    }

    /**
     * The participant flag given here is also handed to each DriverViewHolder at creation.
     * Binding, however, reads the adapter's current flag, so a later setParticipantMode still
     * takes effect on rebind.
     */
    public DriverListAdapter(OnDriverActionListener listener, boolean isParticipantMode, int listStyle) {
        this.onActionListener = listener;
        this.isParticipantMode = isParticipantMode;
        this.listStyle = listStyle;
    }

    private boolean isFlatInCardStyle() {
        return listStyle == STYLE_FLAT_IN_CARD;
    }

    /**
     * 更新参赛车手数据
     */
    public void updateMatchDrivers(List<RTDriver> drivers, boolean raceSwitchOn) {
        // Both update methods overwrite the page switch state, so the last caller decides it for
        // the whole list.
        this.isPageParticipantSwitchOn = raceSwitchOn;
        // A null list becomes an empty list, which removes the matched section entirely, header
        // included.
        this.matchDrivers = drivers != null ? drivers : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * 更新未参赛车手数据
     */
    public void updateNotMatchDrivers(List<RTDriver> drivers, boolean raceSwitchOn) {
        // Same null handling as the matched list: null empties the unmatched section and removes
        // its header.
        this.isPageParticipantSwitchOn = raceSwitchOn;
        this.notMatchDrivers = drivers != null ? drivers : new ArrayList<>();
        Log.d("DriverListAdapter", "updateNotMatchDrivers: 未参赛车手数量=" + this.notMatchDrivers.size());
        notifyDataSetChanged();
    }

    /**
     * The new flag is captured by click lambdas only when a row is bound, so a full rebind is
     * needed for it to take effect.
     */
    public void setMatchPattern(boolean isMatchPattern) {
        this.isMatchPattern = isMatchPattern;
        notifyDataSetChanged();
    }

    /**
     * Each ViewHolder keeps the mode it was created with, but bind takes the adapter's flag. The
     * notify call makes existing rows switch branches on their next bind.
     */
    public void setParticipantMode(boolean participantMode) {
        this.isParticipantMode = participantMode;
        notifyDataSetChanged();
    }

    public void setPageParticipantSwitchOn(boolean pageParticipantSwitchOn) {
        this.isPageParticipantSwitchOn = pageParticipantSwitchOn;
        notifyDataSetChanged();
    }

    /**
     * 设置设备在线状态：离线时列表卡片变灰；在线时已参赛/开关等按原规则显示。
     */
    public void setDeviceOnline(boolean online) {
        // Skips the full rebind when the state is unchanged, so repeated online or offline reports
        // cause no extra redraws.
        if (deviceOnline == online) {
            return;
        }
        deviceOnline = online;
        notifyDataSetChanged();
    }

    /**
     * Mirrors getItemCount and bindDriverViewHolder. With 2 matched and 3 unmatched drivers the
     * types are, in position order: header, match, match, second header or divider, then three
     * unmatched items.
     */
    @Override
    public int getItemViewType(int position) {
        int matchCount = matchDrivers.size();
        int notMatchCount = notMatchDrivers.size();

        // When only one list has drivers, position 0 is that list's header and every later row
        // belongs to it. The else branch handles the case where both lists are filled.
        if (matchCount == 0 && notMatchCount > 0) {
            if (position == 0) return TYPE_HEADER_NOT_MATCH;
            return TYPE_ITEM_NOT_MATCH;
        } else if (matchCount > 0 && notMatchCount == 0) {
            if (position == 0) return TYPE_HEADER_MATCH;
            return TYPE_ITEM_MATCH;
        } else {
            if (position == 0) return TYPE_HEADER_MATCH;
            if (position >= 1 && position < 1 + matchCount) return TYPE_ITEM_MATCH;
            // The second header sits right after the last matched item. In the flat style it
            // becomes a divider, so no second title or spacer appears between the sections.
            if (position == 1 + matchCount) {
                return isFlatInCardStyle() ? TYPE_SECTION_DIVIDER : TYPE_HEADER_NOT_MATCH;
            }
            return TYPE_ITEM_NOT_MATCH;
        }
    }

    /**
     * Only produced in the flat style when both sections are present.
     */
    private static final int TYPE_SECTION_DIVIDER = 4;

    @Override
    public int getItemCount() {
        int matchCount = matchDrivers.size();
        int notMatchCount = notMatchDrivers.size();
        int total = 0;
        // Each non-empty section adds one header row plus its drivers. Example: 2 matched and 0
        // unmatched gives 3, 2 and 3 gives 7, and 0 and 0 gives 0, so with no drivers no header is
        // shown.
        if (matchCount > 0) total += 1 + matchCount;
        if (notMatchCount > 0) total += 1 + notMatchCount;
        Log.d("DriverListAdapter", "getItemCount: matchCount=" + matchCount + ", notMatchCount=" + notMatchCount + ", total=" + total);
        return total;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The style check comes before the type switch because the flat and card styles inflate
        // different layouts even for the same view type.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // In the flat style both header types share a spacer layout, and flatStyle=true keeps
        // HeaderViewHolder from writing a title into it.
        if (isFlatInCardStyle()) {
            switch (viewType) {
                case TYPE_HEADER_MATCH:
                case TYPE_HEADER_NOT_MATCH:
                    View spaceView = inflater.inflate(R.layout.item_race_create_driver_header_space, parent, false);
                    return new HeaderViewHolder(spaceView, viewType, true);
                case TYPE_SECTION_DIVIDER:
                    View dividerView = inflater.inflate(R.layout.item_race_create_driver_divider, parent, false);
                    return new HeaderViewHolder(dividerView, viewType, true);
                default:
                    View driverView = inflater.inflate(R.layout.item_race_create_driver, parent, false);
                    return new DriverViewHolder(driverView, isParticipantMode, true);
            }
        }
        
        // In the card style the header's title is chosen once, from the view type, inside the
        // HeaderViewHolder constructor. Headers therefore need no binding later.
        switch (viewType) {
            case TYPE_HEADER_MATCH:
            case TYPE_HEADER_NOT_MATCH:
                View headerView = inflater.inflate(R.layout.item_edit_driver_header, parent, false);
                return new HeaderViewHolder(headerView, viewType, false);

            case TYPE_ITEM_MATCH:
            case TYPE_ITEM_NOT_MATCH:
            default:
                View itemView = inflater.inflate(R.layout.item_edit_driver, parent, false);
                return new DriverViewHolder(itemView, isParticipantMode, false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current lists. bindDriverViewHolder needs it to tell
        // matched from unmatched rows when both sections exist.
        int viewType = getItemViewType(position);
        
        if (holder instanceof HeaderViewHolder) {
            // 标题不需要绑定数据
        } else if (holder instanceof DriverViewHolder) {
            DriverViewHolder driverHolder = (DriverViewHolder) holder;
            bindDriverViewHolder(driverHolder, position, viewType);
        }
    }

    /**
     * Closes any open swipe menu before the holder is reused. Without this, a recycled row could
     * show up with its delete menu already open for a different driver.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof DriverViewHolder) {
            ((DriverViewHolder) holder).closeSwipeMenu();
        }
    }

    /**
     * Converts an adapter position into an index into one of the two lists, then hands all of the
     * adapter's current flags to the holder.
     */
    private void bindDriverViewHolder(DriverViewHolder holder, int position, int viewType) {
        RTDriver driver;
        boolean isMatchSection;

        int matchCount = matchDrivers.size();
        int notMatchCount = notMatchDrivers.size();

        // With one section, position 0 is the header, so the list index is position - 1. Example:
        // position 3 maps to index 2.
        if (matchCount == 0 && notMatchCount > 0) {
            driver = notMatchDrivers.get(position - 1);
            isMatchSection = false;
        } else if (matchCount > 0 && notMatchCount == 0) {
            driver = matchDrivers.get(position - 1);
            isMatchSection = true;
        } else {
            // Matched items start at position 1, so they too use position - 1.
            if (viewType == TYPE_ITEM_MATCH) {
                driver = matchDrivers.get(position - 1);
                isMatchSection = true;
            } else {
                // position: 0=matchHeader, 1..matchCount=matchItems, matchCount+1=notMatchHeader
                // notMatchDrivers 索引从 0 开始，需要减去 (matchCount + 2)
                int notMatchIndex = position - matchCount - 2;
                // Two header rows and matchCount items come before the unmatched list. Example:
                // with 2 matched drivers, position 5 gives 5 - 2 - 2 = 1, the second unmatched
                // driver.
                driver = notMatchDrivers.get(notMatchIndex);
                isMatchSection = false;
            }
        }

        holder.bind(driver, isMatchSection, isMatchPattern, isParticipantMode, isPageParticipantSwitchOn, deviceOnline, onActionListener);
    }

    /**
     * 标题 ViewHolder
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * findViewById returns null when the inflated layout has no such id, so this field is only
         * used behind a null check.
         */
        private final TextView tvTitle;

        public HeaderViewHolder(@NonNull View itemView, int viewType, boolean flatStyle) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_section_title);
            // Spacer and divider rows get flatStyle=true and are left untouched. Only card-style
            // headers receive the participant or no-participant title.
            if (!flatStyle && tvTitle != null) {
                if (viewType == TYPE_HEADER_MATCH) {
                    tvTitle.setText(itemView.getContext().getString(com.lorririx.library.R.string.participant));
                } else {
                    tvTitle.setText(itemView.getContext().getString(com.lorririx.library.R.string.no_participant));
                }
            }
        }
    }

    /**
     * 车手 ViewHolder
     */
    static class DriverViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view reference is looked up once, when the holder is created, and reused on every
         * bind.
         */
        private final TextView tvDriverName;
        private final TextView tvCarId;
        private final ImageView isMySelfJoinIv;

        private final View contentLayout;
        private final Button btnMatch;
        private final Button btnUnmatch;
        private final TextView btnEdit;
        private final TextView btnDelete;

        /**
         * Both flags are captured when the holder is created. flatInCardStyle picks the car id
         * colour and the row background.
         */
        private final boolean isParticipantMode;
        private final boolean flatInCardStyle;

        /** 可能为 null，用于 closeDeleteMenu / onViewRecycled */
        private final SwipeLayout swipeLayout;

        public DriverViewHolder(@NonNull View itemView, boolean isParticipantMode, boolean flatInCardStyle) {
            super(itemView);
            this.isParticipantMode = isParticipantMode;
            this.flatInCardStyle = flatInCardStyle;

            // The swipe layout is looked up along with the other views. Every use of it checks for
            // null, so a layout without it still binds, just without swiping.
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            tvDriverName = itemView.findViewById(R.id.tv_driver_name);
            tvCarId = itemView.findViewById(R.id.tv_car_id);
            btnMatch = itemView.findViewById(R.id.btn_match);
            btnUnmatch = itemView.findViewById(R.id.btn_unmatch);
            btnEdit = itemView.findViewById(R.id.btn_edit);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            contentLayout = itemView.findViewById(R.id.content_layout);

            isMySelfJoinIv = itemView.findViewById(R.id.is_my_self_join_iv);
        }

        /**
         * Every bind fully resets the row for the chosen mode, because a recycled holder may still
         * carry a previous driver's colours, visibility and click listeners.
         */
        public void bind(RTDriver driver, boolean isMatchSection, boolean isMatchPattern,
                         boolean isParticipantMode, boolean pageParticipantSwitchOn, boolean deviceOnline,
                         OnDriverActionListener listener) {
            if (isParticipantMode) {
                bindParticipantMode(driver, deviceOnline, listener);
            } else {
                bindHostMode(driver, isMatchSection, isMatchPattern, pageParticipantSwitchOn, deviceOnline, listener);
            }
        }

        /**
         * Passing null selects the two-colour rendering, where only the car number is highlighted.
         */
        private void bindCarIdText(RTDriver driver) {
            bindCarIdText(driver, null);
        }

        /**
         * @param forceUniformTextColor 非 null 时 label 与车号同色；null 时车号单独着色（扁平样式白色，否则绿色）
         */
        private void bindCarIdText(RTDriver driver, @Nullable Integer forceUniformTextColor) {
            // The label gets a trailing space, and its length marks where the highlighted part of
            // the text starts.
            String driverId = itemView.getContext().getString(com.lorririx.library.R.string.car_id) + " ";
            // %02d pads the car id to at least two digits. Example: car 7 becomes the label
            // followed by "07", while car 12 stays "12".
            String carId = driverId + String.format("%02d", driver.getBindCarId());

            // In uniform mode the text is plain and a single colour applies to both label and
            // number. The host switch-off branch uses this to grey out the whole line.
            if (forceUniformTextColor != null) {
                tvCarId.setText(carId);
                tvCarId.setTextColor(forceUniformTextColor);
                return;
            }

            SpannableString spannableCarId = new SpannableString(carId);
            // The span runs from labelLen to the end, covering only the number. Example: with a
            // 5-character label-plus-space and "07", it covers characters 5 to 7.
            int labelLen = driverId.length();
            int total = carId.length();

            int colorCarIdValue;
            if (flatInCardStyle) {
                colorCarIdValue = ContextCompat.getColor(itemView.getContext(), android.R.color.white);
            } else {
                colorCarIdValue = ContextCompat.getColor(itemView.getContext(), R.color.rt_green_color);
            }
            spannableCarId.setSpan(new ForegroundColorSpan(colorCarIdValue), labelLen, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The label part takes the view's base text colour. The span above overrides it for
            // the number only.
            tvCarId.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.rt_text_normal_color));
            tvCarId.setText(spannableCarId);
        }

        private void bindParticipantMode(RTDriver driver, boolean deviceOnline, OnDriverActionListener listener) {
            // Participants never bind or unbind, so both buttons are hidden and disabled no matter
            // whose entry this is.
            btnMatch.setVisibility(View.GONE);
            btnUnmatch.setVisibility(View.GONE);
            btnMatch.setEnabled(false);
            btnUnmatch.setEnabled(false);
            btnEdit.setEnabled(false);
            contentLayout.setOnClickListener(null);

            tvDriverName.setText(driver.getDriverName());
            bindCarIdText(driver);

            // Only entries the user joined themselves stay fully opaque, show the self-join icon
            // and can be swiped to reveal delete. Every other entry is dimmed and locked.
            if (driver.isMySelfJoin()) {
                // 隐藏编辑入口，只保留删除
                btnEdit.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btnDelete.setEnabled(true);
                isMySelfJoinIv.setVisibility(View.VISIBLE);

                contentLayout.setAlpha(1.0f);
                tvDriverName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.rt_green_color));
                contentLayout.setClickable(false);
                contentLayout.setOnClickListener(null);

                // The menu width is measured now, because the swipe layout needs it to open
                // correctly.
                if (swipeLayout != null) {
                    swipeLayout.setSwipeEnable(true);
                    swipeLayout.setOnSwipeLayoutClickListener(null);
                    swipeLayout.refreshMenuWidth();
                    // 尚未完成布局时，post 后再刷新一次菜单宽度
                    if (swipeLayout.getWidth() == 0) {
                        // If the view has not been laid out yet its width is 0, so the measurement
                        // is repeated after layout via post.
                        swipeLayout.post(() -> swipeLayout.refreshMenuWidth());
                    }
                }
                // The menu is closed before notifying the listener, so it is not left open if the
                // listener removes the driver and the row is rebound.
                btnDelete.setOnClickListener(v -> {
                    if (listener != null) {
                        if (swipeLayout != null) {
                            swipeLayout.closeDeleteMenu();
                        }
                        listener.onAction(driver, ACTION_DELETE);
                    }
                });
            } else {
                // Both swipe menu buttons are hidden here, so entries from other users offer no
                // actions at all.
                btnEdit.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                btnDelete.setEnabled(false);
                isMySelfJoinIv.setVisibility(View.GONE);

                contentLayout.setAlpha(0.6f);
                tvDriverName.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));

                if (swipeLayout != null) {
                    swipeLayout.setSwipeEnable(false);
                    swipeLayout.setOnSwipeLayoutClickListener(null);
                    // Closing the menu matters when this holder last showed the user's own entry
                    // with its menu open.
                    swipeLayout.closeDeleteMenu();
                }
            }
        }

        /**
         * 主机模式：参赛开关未开且设备在线时，绑定/解绑按钮灰显且不可操作；
         * 设备离线时整条灰显只读。
         */
        private void bindHostMode(RTDriver driver, boolean isMatchSection, boolean isMatchPattern,
                                  boolean pageParticipantSwitchOn, boolean deviceOnline,
                                  OnDriverActionListener listener) {
            // 无条件重置所有视图状态，防止卡片复用污染
            resetViewState();
            // 主机模式不显示本人加入图标
            isMySelfJoinIv.setVisibility(View.GONE);
            // The swipe click listener is removed and the menu closed before the switch-off
            // branch, because that branch returns early.
            if (swipeLayout != null) {
                // 清除点击监听并关闭侧滑菜单，防止旧数据污染
                swipeLayout.setOnSwipeLayoutClickListener(null);
                swipeLayout.closeDeleteMenu();
            }
            tvDriverName.setText(driver.getDriverName());

            // The greyed, locked look applies only while the device is online and the page switch
            // is off. If the device is offline, the code falls through to the normal binding and
            // applyOfflineReadOnlyChrome at the end dims the row instead.
            if (!pageParticipantSwitchOn && deviceOnline) {
                // 开关未开：名称与车号统一颜色，绑定/解绑按钮灰显且不可点击
                contentLayout.setAlpha(1.0f);
                // One grey is used for the name, the whole car id line and the button text, so the
                // row reads as inactive while staying fully opaque.
                int grey = ContextCompat.getColor(itemView.getContext(), R.color.rt_text_normal_color);
                tvDriverName.setTextColor(grey);
                bindCarIdText(driver, grey);
                // The button still shows which action the row would offer, bind or unbind, just
                // greyed out.
                if (isMatchSection) {
                    btnMatch.setVisibility(View.GONE);
                    btnUnmatch.setVisibility(View.VISIBLE);
                    btnUnmatch.setText(itemView.getContext().getString(com.lorririx.library.R.string.unbind_match));
                    btnUnmatch.setBackgroundResource(R.drawable.rt_bg_btn_unmatch_grey);
                    btnUnmatch.setTextColor(grey);
                    applyMatchButtonPadding(btnUnmatch);
                } else {
                    btnMatch.setVisibility(View.VISIBLE);
                    btnUnmatch.setVisibility(View.GONE);
                    btnMatch.setText(itemView.getContext().getString(com.lorririx.library.R.string.bind_match));
                    btnMatch.setBackgroundResource(R.drawable.rt_bg_btn_unmatch_grey);
                    btnMatch.setTextColor(grey);
                    applyMatchButtonPadding(btnMatch);
                }
                // Disabling and clearing listeners together ensures a tap cannot fire an action
                // left over from an earlier bind.
                btnMatch.setEnabled(false);
                btnUnmatch.setEnabled(false);
                btnEdit.setEnabled(false);
                btnDelete.setEnabled(false);
                btnMatch.setClickable(false);
                btnUnmatch.setClickable(false);
                btnMatch.setAlpha(1.0f);
                btnUnmatch.setAlpha(1.0f);
                btnMatch.setOnClickListener(null);
                btnUnmatch.setOnClickListener(null);
                btnEdit.setOnClickListener(null);
                btnDelete.setOnClickListener(null);
                if (swipeLayout != null) {
                    swipeLayout.setSwipeEnable(false);
                }
                // The return skips the interactive wiring and the offline check below.
                return;
            }

            // 恢复正常绑定卡片：恢复车号与按钮配色
            bindCarIdText(driver);
            // Colours and backgrounds are set explicitly here because the switch-off branch may
            // have greyed this holder during an earlier bind.
            contentLayout.setAlpha(1.0f);
            btnMatch.setAlpha(1.0f);
            btnUnmatch.setAlpha(1.0f);
            btnMatch.setBackgroundResource(R.drawable.rt_bg_btn_green);
            btnMatch.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
            btnUnmatch.setBackgroundResource(R.drawable.rt_bg_btn_unmatch);
            btnUnmatch.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.rt_green_color));
            tvDriverName.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));

            // Matched rows offer unbind and unmatched rows offer bind. Exactly one of the two
            // buttons is visible.
            if (isMatchSection) {
                btnMatch.setVisibility(View.GONE);
                btnUnmatch.setVisibility(View.VISIBLE);
                btnUnmatch.setText(itemView.getContext().getString(com.lorririx.library.R.string.unbind_match));
                applyMatchButtonPadding(btnUnmatch);
                // isMatchPattern is captured here, so a tap sends nothing when it is false even
                // though the button is visible and enabled.
                btnUnmatch.setOnClickListener(v -> {
                    if (listener != null && isMatchPattern) {
                        listener.onAction(driver, ACTION_UNMATCH);
                    }
                });
            } else {
                btnMatch.setVisibility(View.VISIBLE);
                btnUnmatch.setVisibility(View.GONE);
                btnMatch.setText(itemView.getContext().getString(com.lorririx.library.R.string.bind_match));
                applyMatchButtonPadding(btnMatch);
                btnMatch.setOnClickListener(v -> {
                    if (listener != null && isMatchPattern) {
                        listener.onAction(driver, ACTION_MATCH);
                    }
                });
            }

            // The swipe edit/delete menu is only enabled while isMatchPattern is true.
            if (isMatchPattern) {
                if (swipeLayout != null) {
                    swipeLayout.setSwipeEnable(true);
                    swipeLayout.refreshMenuWidth();
                    // Same deferred re-measurement as in participant mode, for rows bound before
                    // layout.
                    if (swipeLayout.getWidth() == 0) {
                        swipeLayout.post(() -> swipeLayout.refreshMenuWidth());
                    }
                }
                // Like delete, edit closes the menu before calling the listener.
                btnEdit.setOnClickListener(v -> {
                    if (listener != null) {
                        if (swipeLayout != null) {
                            swipeLayout.closeDeleteMenu();
                        }
                        listener.onAction(driver, ACTION_EDIT);
                    }
                });
                btnDelete.setOnClickListener(v -> {
                    if (listener != null) {
                        if (swipeLayout != null) {
                            swipeLayout.closeDeleteMenu();
                        }
                        listener.onAction(driver, ACTION_DELETE);
                    }
                });
            } else {
                if (swipeLayout != null) {
                    swipeLayout.setSwipeEnable(false);
                }
            }

            // This runs last so it can override the listeners and swipe state set above. An
            // offline row keeps its normal colours but is dimmed and inert.
            if (!deviceOnline) {
                applyOfflineReadOnlyChrome();
            }
        }

        /**
         * 重置所有 view 到初始状态，防止 ViewHolder 复用时污染
         */
        private void resetViewState() {
            // This restores the baseline that the switch-off branch and applyOfflineReadOnlyChrome
            // alter: visibility, enabled and clickable state, alpha and button colours. It must
            // run before any branch customizes the row.
            btnMatch.setVisibility(View.GONE);
            btnUnmatch.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            btnMatch.setEnabled(true);
            btnUnmatch.setEnabled(true);
            btnEdit.setEnabled(true);
            btnDelete.setEnabled(true);
            btnMatch.setClickable(true);
            btnUnmatch.setClickable(true);
            btnMatch.setAlpha(1.0f);
            btnUnmatch.setAlpha(1.0f);
            // The green bind and outlined unbind backgrounds undo the grey drawable set while the
            // page switch was off.
            btnMatch.setBackgroundResource(R.drawable.rt_bg_btn_green);
            btnMatch.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
            btnUnmatch.setBackgroundResource(R.drawable.rt_bg_btn_unmatch);
            btnUnmatch.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.rt_green_color));
            contentLayout.setAlpha(1.0f);
            // The background is restored last, according to the style, so card and flat rows keep
            // their own look after reuse.
            restoreItemBackground();
        }

        /**
         * 设备离线：整条灰显，按钮与侧滑不可操作
         */
        private void applyOfflineReadOnlyChrome() {
            // Only the content area is dimmed, to 0.5, and the button listeners are cleared so
            // nothing can be tapped.
            contentLayout.setAlpha(0.5f);
            btnMatch.setClickable(false);
            btnUnmatch.setClickable(false);
            btnMatch.setOnClickListener(null);
            btnUnmatch.setOnClickListener(null);
            btnEdit.setOnClickListener(null);
            btnDelete.setOnClickListener(null);
            // The menu is also closed, in case it was open when the device went offline.
            if (swipeLayout != null) {
                swipeLayout.setSwipeEnable(false);
                swipeLayout.closeDeleteMenu();
            }
        }

        /**
         * 恢复 item 背景。
         */
        private void restoreItemBackground() {
            // A flat row is transparent so the surrounding card shows through, while a card row
            // draws its own item shape.
            if (flatInCardStyle) {
                contentLayout.setBackgroundResource(android.R.color.transparent);
            } else {
                contentLayout.setBackgroundResource(R.drawable.rt_shape_item);
            }
        }

        /**
         * 为匹配/解绑按钮应用合适的 padding（根据屏幕密度转换 dp 到 px）
         */
        private void applyMatchButtonPadding(Button btn) {
            // Converts dp to pixels. Example: at density 2.0 this gives 24 px horizontal and 12 px
            // vertical padding, and at 2.75 it gives 33 px and 17 px after rounding.
            float density = itemView.getResources().getDisplayMetrics().density;
            int paddingH = Math.round(12 * density); // 12dp
            int paddingV = Math.round(6 * density);   // 6dp
            // The minimum width is cleared so the button can wrap its text tightly instead of
            // keeping the default minimum size.
            btn.setMinWidth(0);
            btn.setPadding(paddingH, paddingV, paddingH, paddingV);
        }

        /**
         * 在 Adapter.onViewRecycled 中调用，确保复用前关闭swipe状态
         */
        void closeSwipeMenu() {
            // The menu is closed whatever the row's mode, and nothing happens when the layout has
            // no swipe layout.
            if (swipeLayout != null) {
                swipeLayout.closeDeleteMenu();
            }
        }
    }
}
