package com.lorririx.skyrccharge.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

/**
 * Keeps an EditText's text within maxBytes bytes of UTF-8 (a Chinese character takes 3). Input
 * that would go over is cut back from the end of what was just typed or pasted, one character at
 * a time, so the text before and after it stays. countView, when given, shows "used/max".
 */
public class ByteLimitWatcher implements TextWatcher {
    private final EditText editText;
    private final TextView countView;
    private final int maxBytes;
    private int changeStart;
    private int changeCount;
    private boolean trimming;

    public ByteLimitWatcher(EditText editText, TextView countView, int maxBytes) {
        this.editText = editText;
        this.countView = countView;
        this.maxBytes = maxBytes;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!trimming) {
            changeStart = start;
            changeCount = count;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (trimming) {
            return;
        }
        int start = changeStart;
        int end = Math.min(changeStart + changeCount, s.length());
        if (byteLength(s) > maxBytes) {
            trimming = true;
            try {
                while (byteLength(s) > maxBytes && end > start) {
                    int from = end - Character.charCount(Character.codePointBefore(s, end));
                    if (from < start) {
                        from = start;
                    }
                    s.delete(from, end);
                    end = from;
                }
            } finally {
                trimming = false;
            }
            if (editText != null && editText.getText() == s) {
                editText.setSelection(Math.min(end, s.length()));
            }
        }
        if (countView != null) {
            countView.setText(byteLength(s) + "/" + maxBytes);
        }
    }

    static int byteLength(CharSequence text) {
        return text.toString().getBytes(StandardCharsets.UTF_8).length;
    }
}
