/*
 * Renders a settings list in a RecyclerView where each SettingItem's type picks one of five row
 * layouts: section header, switch, slider, text input, or a tappable row showing value text, an
 * arrow and a red dot. onCreateViewHolder maps the type to a holder class, and onBindViewHolder
 * dispatches to that holder's bind. Each interactive holder stores the item's key, position and
 * enabled flag at bind time, and its listeners read those fields when an event fires, reporting
 * through the one shared OnItemClickListener. The adapter never modifies a SettingItem, so user
 * changes only leave through the callback.
 */
package com.dorbero.lab.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.SettingItem;
import com.lorririx.library.view.SwitchCompat;

import java.util.ArrayList;
import java.util.List;

public class RacingSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are compared against SettingItem.type, which getItemViewType returns unchanged as the
     * view type. Any value other than header, switch, slider or input falls through to the arrow
     * layout, so TYPE_ARROW is also the default.
     */
    public static final int TYPE_HEADER = -1;
    public static final int TYPE_SWITCH = 0;
    public static final int TYPE_SLIDER = 1;
    public static final int TYPE_ARROW = 2;
    public static final int TYPE_INPUT = 3;

    private List<SettingItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    /**
     * The position passed to every callback is the adapter position stored at the holder's last
     * bind, not one looked up when the event happens.
     */
    public interface OnItemClickListener {
        void onSwitchClick(int position, boolean isChecked, String key);
        void onSliderChange(int position, int value, String key);
        void onArrowClick(int position, String key);
        /**
         * Fires on every text change after the 15-character cut, while onInputTextDone reports
         * only the finished value.
         */
        void onInputTextChanged(int position, String key, String text);
        /** 仅在编辑完成（回车/失焦）时回调 */
        void onInputTextDone(int position, String key, String text);
    }

    public RacingSettingAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void submitList(List<SettingItem> newItems) {
        // A null list becomes an empty one, so getItemCount and getItemViewType never see null.
        // The caller's list is kept by reference rather than copied, so later outside edits to it
        // only show after another notify. notifyDataSetChanged rebinds every visible row.
        this.items = newItems != null ? newItems : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_setting_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_SWITCH) {
            View view = inflater.inflate(R.layout.item_racing_setting_switch, parent, false);
            return new SwitchViewHolder(view, listener);
        } else if (viewType == TYPE_SLIDER) {
            View view = inflater.inflate(R.layout.item_racing_setting_slider, parent, false);
            return new SliderViewHolder(view, listener);
        } else if (viewType == TYPE_INPUT) {
            View view = inflater.inflate(R.layout.item_racing_setting_input, parent, false);
            return new InputViewHolder(view, listener);
        } else {
            // Reached for TYPE_ARROW and for any unrecognised type value.
            View view = inflater.inflate(R.layout.item_racing_setting_arrow, parent, false);
            return new ArrowViewHolder(view, listener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingItem item = items.get(position);
        // The holder classes are unrelated, so the order of these checks does not matter. Headers
        // get no position because they have no listener.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(item);
        } else if (holder instanceof SwitchViewHolder) {
            ((SwitchViewHolder) holder).bind(item, position);
        } else if (holder instanceof InputViewHolder) {
            ((InputViewHolder) holder).bind(item, position);
        } else if (holder instanceof SliderViewHolder) {
            ((SliderViewHolder) holder).bind(item, position);
        } else if (holder instanceof ArrowViewHolder) {
            ((ArrowViewHolder) holder).bind(item, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tv_header);
        }

        void bind(SettingItem item) {
            tvHeader.setText(item.title);
            // 如果设置了自定义文本颜色，应用它
            if (item.headerTextColor != 0) {
                tvHeader.setTextColor(item.headerTextColor);
            }
        }
    }

    /**
     * The lambda set in bind reads currentPosition, itemKey and isEnabled from these fields when
     * it fires, so a recycled holder always reports the item it was last bound to.
     */
    static class SwitchViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        SwitchCompat switchBtn;
        View vSeparator;
        private OnItemClickListener listener;
        private String itemKey;
        private int currentPosition;
        private boolean isEnabled;

        SwitchViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            tvTitle = itemView.findViewById(R.id.tv_title);
            switchBtn = itemView.findViewById(R.id.switch_btn);
            vSeparator = itemView.findViewById(R.id.v_separator);
        }

        void bind(SettingItem item, int position) {
            this.currentPosition = position;
            this.itemKey = item.key;
            this.isEnabled = item.isEnabled;
            
            tvTitle.setText(item.title);
            
            // 在设置监听器之前先设置状态
            switchBtn.setOnCheckedChangeListener(null);
            // The checked state is restored while no listener is attached, so rebinding a row does
            // not report a toggle the user never made.
            switchBtn.setChecked(item.isChecked);
            switchBtn.setEnabled(isEnabled);
            
            // 根据 isEnabled 状态设置视图的透明度
            if (!isEnabled) {
                // A disabled row is drawn at half opacity and the whole row view is disabled too,
                // not just the switch.
                itemView.setAlpha(0.5f);
                itemView.setEnabled(false);
            } else {
                itemView.setAlpha(1.0f);
                itemView.setEnabled(true);
            }
            
            // 移除之前的监听器
            switchBtn.setOnCheckedChangeListener(null);
            // 设置新的监听器
            switchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // 只有在 enabled 状态为 true 时才触发点击事件
                if (listener != null && isEnabled) {
                    listener.onSwitchClick(currentPosition, isChecked, itemKey);
                }
            });
        }
    }

    /**
     * Uses the same stored-field scheme as the switch row: bind caches key, position and enabled
     * flag, and the seek bar listener reads them when the user drags.
     */
    static class SliderViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        SeekBar seekBar;
        View vSeparator;
        private OnItemClickListener listener;
        private String itemKey;
        private int currentPosition;
        private boolean isEnabled;

        SliderViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            tvTitle = itemView.findViewById(R.id.tv_title);
            seekBar = itemView.findViewById(R.id.seek_bar);
            vSeparator = itemView.findViewById(R.id.v_separator);
        }

        void bind(SettingItem item, int position) {
            this.currentPosition = position;
            this.itemKey = item.key;
            this.isEnabled = item.isEnabled;
            
            tvTitle.setText(item.title);
            // This runs while the previous listener is still attached, but that listener ignores
            // it because fromUser is false for programmatic changes. SeekBar clamps the value to
            // its own range.
            seekBar.setProgress(item.value);
            seekBar.setEnabled(isEnabled);
            
            // 根据 isEnabled 状态设置视图的透明度
            if (!isEnabled) {
                // Unlike the switch row, only the opacity and the seek bar itself change here; the
                // row view stays enabled.
                itemView.setAlpha(0.5f);
            } else {
                itemView.setAlpha(1.0f);
            }
            
            // 移除之前的监听器
            seekBar.setOnSeekBarChangeListener(null);
            // 设置新的监听器
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 只有在 enabled 状态为 true 时才触发回调
                    if (fromUser && listener != null && isEnabled) {
                        // Called for every intermediate progress value while dragging, not only on
                        // release, because the tracking callbacks below do nothing.
                        listener.onSliderChange(currentPosition, progress, itemKey);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });
        }
    }

    static class ArrowViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvValue;
        View vSeparator;
        View redDot;
        ImageView ivArrow;
        private OnItemClickListener listener;
        private String itemKey;
        private int currentPosition;
        private boolean isEnabled;

        ArrowViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvValue = itemView.findViewById(R.id.tv_value);
            vSeparator = itemView.findViewById(R.id.v_separator);
            redDot = itemView.findViewById(R.id.view_red_dot);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            // The click listener is set once here and reads the current fields, so bind only has
            // to update those fields. Clicks are dropped when the row has no key or is disabled.
            itemView.setOnClickListener(v -> {
                if (listener != null && itemKey != null && isEnabled) {
                    listener.onArrowClick(currentPosition, itemKey);
                }
            });
        }

        void bind(SettingItem item, int position) {
            this.currentPosition = position;
            this.itemKey = item.key;
            this.isEnabled = item.isEnabled;
            
            tvTitle.setText(item.title);
            // 只有当 valueText 有实际内容时才显示 tvValue
            if (item.valueText != null && !item.valueText.isEmpty()) {
                tvValue.setText(item.valueText);
                tvValue.setVisibility(View.VISIBLE);
                // 根据 isEnabled 状态设置文本颜色
                if (!isEnabled) {
                    // Disabled rows use the normal text color, enabled rows the white one.
                    tvValue.setTextColor(ContextCompat.getColor(tvValue.getContext(), R.color.rt_text_normal_color));
                } else {
                    tvValue.setTextColor(ContextCompat.getColor(tvValue.getContext(), R.color.rt_text_white_color));
                }
            } else {
                tvValue.setVisibility(View.GONE);
            }
            
            // 控制箭头显示
            if (ivArrow != null) {
                ivArrow.setVisibility(item.showArrow ? View.VISIBLE : View.GONE);
            }
            
            // 控制红点显示
            if (redDot != null) {
                redDot.setVisibility(item.showRedDot ? View.VISIBLE : View.GONE);
            }
            
            // 根据 isEnabled 状态设置视图的透明度
            if (!isEnabled) {
                itemView.setAlpha(0.5f);
                itemView.setEnabled(false);
                // Disabling and making the row unclickable stops taps, and the listener's own
                // isEnabled check is a second guard.
                itemView.setClickable(false);
            } else {
                itemView.setAlpha(1.0f);
                itemView.setEnabled(true);
                itemView.setClickable(true);
            }
        }
    }

    static class InputViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        EditText etInput;
        View vSeparator;
        ImageView ivArrow;
        private OnItemClickListener listener;
        private String itemKey;
        private int currentPosition;
        private boolean isEnabled;
        /**
         * Kept as a field so bind can remove and re-add the same watcher instance around its own
         * setText.
         */
        private TextWatcher textWatcher;
        /** 上次已通知 onInputTextDone 的内容，用于去重 */
        private String lastNotifiedValue;
        /**
         * Set while an IME Done action is handled so the focus loss that may follow does not run
         * handleInputDone again. It is cleared after 100 ms. The lastNotifiedValue check would
         * also drop a repeat with identical text.
         */
        private boolean isHandlingInputDone;

        InputViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            tvTitle = itemView.findViewById(R.id.tv_title);
            etInput = itemView.findViewById(R.id.et_input);
            vSeparator = itemView.findViewById(R.id.v_separator);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            
            etInput.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
                    isHandlingInputDone = true;
                    handleInputDone();
                    // 延迟重置标志，避免焦点变化事件重复处理
                    etInput.postDelayed(() -> isHandlingInputDone = false, 100);
                    return true;
                }
                return false;
            });

            // Losing focus counts as finishing an edit, except inside the short window after Done.
            etInput.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus && !isHandlingInputDone) {
                    handleInputDone();
                }
            });
            
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A null sequence is treated as empty text.
                    String text = s != null ? s.toString() : "";
                    // 限制输入为15个字符
                    if (text.length() > 15) {
                        // For example, pasting 20 characters keeps the first 15.
                        String limitedText = text.substring(0, 15);
                        // The watcher is detached around setText so the shortened text does not
                        // re-enter onTextChanged, and the cursor is then placed at the end of the
                        // 15 characters.
                        etInput.removeTextChangedListener(this);
                        etInput.setText(limitedText);
                        etInput.setSelection(15);
                        etInput.addTextChangedListener(this);
                        text = limitedText;
                    }
                    // 只有在 enabled 状态为 true 时才触发输入变化事件（确定时由焦点/回车触发 onInputTextDone）
                    if (listener != null && isEnabled) {
                        // This reports live text; the Done and focus-loss paths report the final
                        // value separately.
                        listener.onInputTextChanged(currentPosition, itemKey, text);
                    }
                }
                
                @Override
                public void afterTextChanged(Editable s) {}
            };
        }

        /**
         * Returns without a callback when there is no listener or the row is disabled. Otherwise
         * it sends the current text only if it differs from the last value sent. For example,
         * pressing Done twice on "abc" reports once. Because bind resets lastNotifiedValue to
         * null, the first finish after a rebind always reports, even if the text is unchanged.
         */
        private void handleInputDone() {
            if (listener == null || !isEnabled) {
                return;
            }
            String text = etInput.getText().toString();
            // 避免重复调用：如果值相同则不重复通知
            if (TextUtils.equals(text, lastNotifiedValue)) {
                return;
            }
            lastNotifiedValue = text;
            listener.onInputTextDone(currentPosition, itemKey, text);
        }

        void bind(SettingItem item, int position) {
            // Fields are updated before any widget changes, so a callback fired during or after
            // this bind already carries the new item's key and position.
            this.currentPosition = position;
            this.itemKey = item.key;
            this.isEnabled = item.isEnabled;
            // 每次绑定新 item 时重置去重状态
            lastNotifiedValue = null;
            
            tvTitle.setText(item.title);
            // 先移除监听器，避免设置文本时触发回调
            etInput.removeTextChangedListener(textWatcher);
            // A null inputValue is shown as empty text. The 15-character cut is not applied here
            // because the watcher is detached, so a longer stored value shows in full until the
            // user edits it.
            String inputValue = item.inputValue != null ? item.inputValue : "";
            etInput.setText(inputValue);
            // Places the cursor after the restored text.
            etInput.setSelection(inputValue.length());
            etInput.setEnabled(isEnabled);
            
            // 根据 isEnabled 状态设置文本颜色
            if (!isEnabled) {
                etInput.setTextColor(ContextCompat.getColor(etInput.getContext(), R.color.rt_text_normal_color));
                etInput.setHintTextColor(ContextCompat.getColor(etInput.getContext(), R.color.rt_text_normal_color));
                // A disabled input cannot take focus or show a cursor, so it cannot be edited or
                // fire focus-loss callbacks.
                etInput.setFocusable(false);
                etInput.setFocusableInTouchMode(false);
                etInput.setCursorVisible(false);
                etInput.setClickable(false);
                // 设置整体透明度
                itemView.setAlpha(0.5f);
            } else {
                etInput.setTextColor(ContextCompat.getColor(etInput.getContext(), R.color.rt_text_white_color));
                etInput.setHintTextColor(ContextCompat.getColor(etInput.getContext(), R.color.rt_text_white_color));
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.setCursorVisible(true);
                etInput.setClickable(true);
                // 恢复整体透明度
                itemView.setAlpha(1.0f);
            }
            
            // 重新添加监听器
            etInput.addTextChangedListener(textWatcher);
            
            // 控制箭头显示
            if (ivArrow != null) {
                ivArrow.setVisibility(item.showArrow ? View.VISIBLE : View.GONE);
            }
        }
    }
}
