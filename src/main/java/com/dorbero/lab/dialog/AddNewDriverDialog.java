/*
 * Dialog that collects a driver name and a car number from 1 to 99 for a new or existing RTDriver,
 * using the same layout as the match variant but with no lock option. onCreate finds the views,
 * limits input, attaches one watcher to both fields and sets the button handlers, then prefills
 * from the driver if one was given. Each edit recomputes whether Save is enabled and how it is
 * colored. Save sends the trimmed name and the zero-padded number to the listener, if any, and
 * closes.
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

public class AddNewDriverDialog extends Dialog {

    private RTDriver driver;

    public AddNewDriverDialog(@NonNull Context context) {
        // Passing null selects add mode, which leaves both fields empty.
        this(context, null);
    }
    
    public AddNewDriverDialog(@NonNull Context context, RTDriver driver) {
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
        // Content is set before the view lookups, which depend on it.
        setContentView(R.layout.dialog_add_new_driver);

        initViews();
        setupInputLimits();
        setupTextWatchers();
        // Handlers are in place before the prefill, so filling the fields also fires validation.
        setupButtonActions();
        
        // 初始化完成后，如果编辑模式，可以在这里填充数据
        if (driver != null) {
            // The car number below is formatted with %02d, so 3 becomes "03".
            etDriverName.setText(driver.getDriverName());
            // 编辑模式：格式化车号（01-99格式）
            etCarId.setText(String.format("%02d", driver.getBindCarId()));
            // Validates the prefilled values so Save starts in the right state.
            updateSaveButtonState();
        } else {
            // 新增模式：确保按钮状态正确
            updateSaveButtonState();
        }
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
        // The driver name accepts at most 20 characters.
        nameFilters[0] = new InputFilter.LengthFilter(20);
        etDriverName.setFilters(nameFilters);

        // 设置车号输入上限为2位数字，只能输入数字
        InputFilter[] carIdFilters = new InputFilter[2];
        carIdFilters[0] = new InputFilter.LengthFilter(2);
        // Any non-digit in an insertion makes the filter return "", which discards the whole
        // insertion; returning null accepts it. With the 2-character cap, typed input is limited
        // to "0" through "99".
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
        // One watcher object serves both fields; only afterTextChanged does any work.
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
        // Trimming means whitespace-only names are treated as empty.
        String driverName = etDriverName.getText().toString().trim();
        String carId = etCarId.getText().toString().trim();

        // 检查昵称不为空且车号是否输入（可以是1-2位）
        boolean isDriverNameValid = !driverName.isEmpty();
        boolean isCarIdValid = isValidCarId(carId);
        boolean isFormValid = isDriverNameValid && isCarIdValid;

        // Enabled state and colors are always set together, from the same validity result.
        btnSave.setEnabled(isFormValid);
        
        // 更新保存按钮的背景和文字颜色
        if (isFormValid) {
            // 可以保存状态：绿色文字
            btnSave.setBackgroundResource(R.drawable.rt_circle_green_bg);
            btnSave.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.rt_green_color));
        } else {
            // 不可点击状态：灰色背景 + 白色文字
            btnSave.setBackgroundResource(R.drawable.rt_circle_grey_bg);
            btnSave.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.rt_text_white_color));
        }
    }
    
    /**
     * 检查车号是否有效（可以是1-2位数字，范围1-99）
     */
    private boolean isValidCarId(String carIdStr) {
        // An empty string is rejected up front, before the parse.
        if (carIdStr.isEmpty()) {
            return false;
        }
        try {
            int carId = Integer.parseInt(carIdStr);
            // Accepts 1 to 99 only; "0" or "00" parse to 0 and fail.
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
            int carId = Integer.parseInt(carIdStr);
            // Two-digit padding: "9" becomes "09".
            return String.format("%02d", carId);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private void setupButtonActions() {
        btnCancel.setOnClickListener(v -> dismiss());

        btnSave.setOnClickListener(v -> {
            // Ignores clicks while the form is invalid.
            if (!btnSave.isEnabled()) {
                return;
            }

            // The name is trimmed again at save time to match what validation checked.
            String driverName = etDriverName.getText().toString().trim();
            // 使用格式化后的车号
            String carId = getFormattedCarId();

            if (onSaveListener != null) {
                onSaveListener.onSave(driverName, carId);
            }

            // Closes after notifying, even when no listener is set.
            dismiss();
        });
    }

    public void setOnSaveListener(OnSaveListener listener) {
        this.onSaveListener = listener;
    }
}
