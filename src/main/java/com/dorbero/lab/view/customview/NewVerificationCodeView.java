/*
 * Builds its boxes once in the constructor from styled attributes, then moves focus between them
 * with two handlers per box: a text watcher that advances on input and a key listener that handles
 * delete. focusBox repaints every box with fresh copies of the two backgrounds, so the focus
 * background marks the box it picked. The listener hears when the last box fills while all boxes
 * are full, and on each handled delete press. getInputContent joins the boxes' text in order.
 */
package com.dorbero.lab.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorbero.lab.R;

/**
 * A row of one-character boxes for a numeric code (styleable VerificationCodeView, icv_et_*).
 * Typing moves to the next box; delete on an empty box goes back and clears the box before it.
 */
public class NewVerificationCodeView extends LinearLayout {

    public interface InputCompleteListener {
        /** Every box holds a character. */
        void inputComplete();

        /** A character was deleted. */
        void deleteContent();
    }

    /**
     * Box count when attrs are absent or lack icv_et_number; the defaults below give 40dp square
     * boxes and 18sp text, both in pixels.
     */
    private static final int DEFAULT_NUMBER = 4;

    private final EditText[] editTexts;
    private final Drawable bgFocus;
    private final Drawable bgNormal;
    /**
     * Optional; while null, completion and deletes go unreported.
     */
    private InputCompleteListener inputCompleteListener;

    public NewVerificationCodeView(Context context) {
        this(context, null);
    }

    public NewVerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewVerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        int number = DEFAULT_NUMBER;
        int etWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        int textColor = Color.BLACK;
        boolean pwd = false;
        Drawable divider = null;
        Drawable focus = null;
        Drawable normal = null;
        // Each attribute falls back to the code default above, so a layout may set any subset; the
        // TypedArray is recycled once read.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, defStyleAttr, 0);
            number = a.getInteger(R.styleable.VerificationCodeView_icv_et_number, DEFAULT_NUMBER);
            etWidth = a.getDimensionPixelSize(R.styleable.VerificationCodeView_icv_et_width, etWidth);
            textSize = a.getDimension(R.styleable.VerificationCodeView_icv_et_text_size, textSize);
            textColor = a.getColor(R.styleable.VerificationCodeView_icv_et_text_color, textColor);
            pwd = a.getBoolean(R.styleable.VerificationCodeView_icv_et_pwd, false);
            divider = a.getDrawable(R.styleable.VerificationCodeView_icv_et_divider_drawable);
            focus = a.getDrawable(R.styleable.VerificationCodeView_icv_et_bg_focus);
            normal = a.getDrawable(R.styleable.VerificationCodeView_icv_et_bg_normal);
            a.recycle();
        }
        bgFocus = focus;
        bgNormal = normal;
        // A divider drawable, if given, is drawn only between boxes, not at the row's ends.
        if (divider != null) {
            setDividerDrawable(divider);
            setShowDividers(SHOW_DIVIDER_MIDDLE);
        }

        // number comes straight from attrs: zero gives an empty row and an empty content, and a
        // negative value throws on array creation.
        editTexts = new EditText[number];
        for (int i = 0; i < number; i++) {
            EditText editText = new EditText(context);
            editText.setLayoutParams(new LayoutParams(etWidth, etWidth));
            editText.setGravity(Gravity.CENTER);
            // textSize is already in pixels from applyDimension or getDimension, so PX keeps it
            // from being scaled twice.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            editText.setTextColor(textColor);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // One character per box; a paste of several digits keeps only its first.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setCursorVisible(false);
            if (pwd) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Box 0 starts with the focus background; each box gets its own copy, so a state
            // change on one box's drawable does not show on the others.
            editText.setBackground(copy(i == 0 ? bgFocus : bgNormal));
            final int index = i;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box with setText("") also fires this watcher; empty text means a
                    // delete, which must not move focus.
                    if (s.length() == 0) {
                        return;
                    }
                    // Any box but the last passes focus on. The last reports only when all boxes
                    // are full: with four boxes, filling box 3 while box 1 is empty does not call
                    // inputComplete.
                    if (index < editTexts.length - 1) {
                        focusBox(index + 1);
                    } else if (inputCompleteListener != null
                            && getInputContent().length() == editTexts.length) {
                        inputCompleteListener.inputComplete();
                    }
                }
            });
            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of delete is handled; other keys and the key-up go on to
                    // the EditText's own handling.
                    if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                    // A box with text is cleared and keeps focus; an empty box clears its left
                    // neighbour and moves there; an empty box 0 clears nothing but still reports a
                    // delete.
                    if (editTexts[index].length() > 0) {
                        editTexts[index].setText("");
                    } else if (index > 0) {
                        editTexts[index - 1].setText("");
                        focusBox(index - 1);
                    }
                    if (inputCompleteListener != null) {
                        inputCompleteListener.deleteContent();
                    }
                    return true;
                }
            });
            editTexts[i] = editText;
            addView(editText);
        }
    }

    /**
     * Gives a fresh, mutable drawable from the shared constant state; a null drawable, or one
     * without constant state, is returned as it is and so may be shared between boxes.
     */
    private static Drawable copy(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) {
            return drawable;
        }
        return drawable.getConstantState().newDrawable().mutate();
    }

    /**
     * index must lie within 0 to length-1; every box is repainted before input focus moves to the
     * chosen one.
     */
    private void focusBox(int index) {
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setBackground(copy(i == index ? bgFocus : bgNormal));
        }
        editTexts[index].requestFocus();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    /** The characters typed so far, box by box. */
    public String getInputContent() {
        // Empty boxes add nothing, so the length counts filled boxes, not positions: with boxes 1
        // and 3 of four filled, the result has length 2.
        StringBuilder content = new StringBuilder();
        for (EditText editText : editTexts) {
            content.append(editText.getText());
        }
        return content.toString();
    }
}
