/*
 * Form dialog that collects a driver name and a car number from 1 to 99, either blank or prefilled
 * from an RTDriver, with an option to lock the number field. onCreate builds the views, attaches
 * input filters, a shared text watcher and button handlers, fills the fields, and then applies the
 * lock. Every edit re-runs validation, which enables and restyles Save. Save passes the trimmed
 * name and a zero-padded number to the listener and dismisses. setCarIdLocked works before or
 * after the dialog is created; before creation it only stores the flag, and onCreate applies it.
 */
package com.dorbero.lab.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.RTDriver;
import com.lorririx.library.utils.Utils;

public class AddMatchNewDriverDialog extends Dialog {

    private RTDriver driver;
    /**
     * Read by applyCarIdLockState; false keeps the number editable.
     */
    private boolean isCarIdLocked = false; // 车号锁定状态，默认不锁定

    public AddMatchNewDriverDialog(@NonNull Context context) {
        // A null driver means new-entry mode with empty fields.
        this(context, null);
    }

    public AddMatchNewDriverDialog(@NonNull Context context, RTDriver driver) {
        super(context);
        this.driver = driver;
    }

    public interface OnSaveListener {
        void onSave(String driverName, String carId);
    }

    private EditText etDriverName;
    private EditText etCarId;
    private Button btnCancel;
    private Button btnSave;
    private OnSaveListener onSaveListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // The layout must be set before initViews, because findViewById on a Dialog returns null
        // until content exists.
        setContentView(R.layout.dialog_add_new_driver);

        initViews();
        setupInputLimits();
        setupTextWatchers();
        // Watchers are attached before the prefill below, so the setText calls already trigger
        // validation.
        setupButtonActions();

        // 初始化完成后，如果编辑模式，可以在这里填充数据
        if (driver != null) {
            // The car number is zero-padded with %02d, so a bound id of 7 shows as "07".
            etDriverName.setText(driver.getDriverName());
            // 编辑模式：格式化车号（01-99格式）
            etCarId.setText(String.format("%02d", driver.getBindCarId()));
            // Re-checks once both fields are filled, so Save starts enabled when the stored data
            // is valid.
            updateSaveButtonState();
        } else {
            // 新增模式：确保按钮状态正确
            updateSaveButtonState();
        }
        
        // 应用车号锁定状态
        applyCarIdLockState();
    }

    private void initViews() {
        etDriverName = findViewById(R.id.et_driver_name);
        etCarId = findViewById(R.id.et_car_id);
        btnCancel = findViewById(R.id.btn_cancel);
        btnSave = findViewById(R.id.btn_save);
    }

    private void setupInputLimits() {
        // 设置昵称输入上限为20字符
        InputFilter[] nameFilters = new InputFilter[1];
        // The name is capped at 20 characters.
        nameFilters[0] = new InputFilter.LengthFilter(20);
        etDriverName.setFilters(nameFilters);

        // 设置车号输入上限为2位数字，只能输入数字
        InputFilter[] carIdFilters = new InputFilter[2];
        carIdFilters[0] = new InputFilter.LengthFilter(2);
        // If any inserted character is not a digit, returning "" drops the whole insertion; null
        // keeps it unchanged. Pasting "1a" inserts nothing.
        carIdFilters[1] = (source, start, end, dest, dstart, dend) -> {
            // 只允许输入数字
            for (int i = start; i < end; i++) {
                if (!Character.isDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null; // 接受输入
        };
        etCarId.setFilters(carIdFilters);
    }

    private void setupTextWatchers() {
        // A single watcher instance is shared by both fields, so an edit to either one revalidates
        // the whole form.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 不需要实现
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButtonState();
            }
        };

        etDriverName.addTextChangedListener(textWatcher);
        etCarId.addTextChangedListener(textWatcher);
    }

    private void updateSaveButtonState() {
        // Trimmed, so a name of only spaces counts as empty and keeps Save disabled.
        String driverName = etDriverName.getText().toString().trim();
        String carId = etCarId.getText().toString().trim();

        // 检查昵称不为空且车号是否输入（可以是1-2位）
        boolean isDriverNameValid = !driverName.isEmpty();
        boolean isCarIdValid = isValidCarId(carId);
        boolean isFormValid = isDriverNameValid && isCarIdValid;

        btnSave.setEnabled(isFormValid);

        // 更新保存按钮的背景和文字颜色
        if (isFormValid) {
            // A valid form gets the green background and green text; otherwise grey background
            // with white text.
            btnSave.setBackgroundResource(R.drawable.rt_circle_green_bg);
            btnSave.setTextColor(ContextCompat.getColor(getContext(), R.color.rt_green_color));
        } else {
            btnSave.setBackgroundResource(R.drawable.rt_circle_grey_bg);
            btnSave.setTextColor(ContextCompat.getColor(getContext(), R.color.rt_text_white_color));
        }
    }

    /**
     * 检查车号是否有效（可以是1-2位数字，范围1-99）
     */
    private boolean isValidCarId(String carIdStr) {
        // Empty input is rejected before parsing, which would otherwise throw.
        if (carIdStr.isEmpty()) {
            return false;
        }
        try {
            int carId = Integer.parseInt(carIdStr);
            // The digit filter and the length cap make 0–99 reachable, so this mainly rejects 0:
            // "00" gives false and "5" gives true.
            return carId >= 1 && carId <= 99;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    
    /**
     * 获取格式化后的车号（01-99格式）
     */
    private String getFormattedCarId() {
        String carIdStr = etCarId.getText().toString().trim();
        if (carIdStr.isEmpty()) {
            return "";
        }
        try {
            // Pads one digit to two, so "5" becomes "05" and "42" stays "42".
            int carId = Integer.parseInt(carIdStr);
            return String.format("%02d", carId);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private void setupButtonActions() {
        btnCancel.setOnClickListener(v -> dismiss());

        btnSave.setOnClickListener(v -> {
            // Guards against a click arriving while the form is invalid.
            if (!btnSave.isEnabled()) {
                return;
            }

            String driverName = etDriverName.getText().toString().trim();
            // 使用格式化后的车号
            String carId = getFormattedCarId();

            if (onSaveListener != null) {
                onSaveListener.onSave(driverName, carId);
            }

            // The dialog closes whether or not a listener was set.
            dismiss();
        });
    }
    
    /**
     * 设置车号是否锁定
     * @param locked true表示锁定（禁止编辑），false表示不锁定（可以编辑）
     */
    public void setCarIdLocked(boolean locked) {
        this.isCarIdLocked = locked;
        // Before onCreate the views are null, so only the flag is stored for onCreate to apply.
        if (etCarId != null) {
            applyCarIdLockState();
        }
    }
    
    /**
     * 应用车号锁定状态
     */
    private void applyCarIdLockState() {
        if (etCarId == null) {
            return;
        }
        // Disabling the field and also clearing both focus modes stops it from taking focus or
        // keyboard input while locked.
        etCarId.setEnabled(!isCarIdLocked);
        if (isCarIdLocked) {
            etCarId.setFocusable(false);
            etCarId.setFocusableInTouchMode(false);
            // 锁定时设置浅灰色
            etCarId.setTextColor(Utils.getContext().getColor(com.lorririx.library.R.color.rt_text_gray));
        } else {
            etCarId.setFocusable(true);
            etCarId.setFocusableInTouchMode(true);
            // 未锁定时设置白色
            etCarId.setTextColor(Utils.getContext().getColor(R.color.rt_text_white_color));
        }
    }

    public void setOnSaveListener(OnSaveListener listener) {
        this.onSaveListener = listener;
    }
}
