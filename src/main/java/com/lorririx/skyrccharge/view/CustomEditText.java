package com.lorririx.skyrccharge.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose length limit is set from code.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * At most length characters can be typed or pasted; longer input is cut at the limit.
     */
    public void setLimitLength(int length) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
