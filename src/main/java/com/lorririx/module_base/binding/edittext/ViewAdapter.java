/*
 * Data binding adapters that forward an EditText's text changes and focus changes to
 * BindingCommands. Either command may be null, in which case its event is ignored.
 */
package com.lorririx.module_base.binding.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import com.lorririx.module_base.command.BindingCommand;

public class ViewAdapter {

    /**
     * The command gets the whole text after every change.
     */
    @BindingAdapter(value = {"textChanged"}, requireAll = false)
    public static void addTextChangedListener(EditText editText, final BindingCommand<String> textChanged) {
        // Adds a watcher rather than replacing one, so watchers set elsewhere keep running
        // alongside it.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (textChanged != null) {
                    // Sent from onTextChanged, while the edit is in progress, with the field's
                    // full current text rather than only the changed part.
                    textChanged.execute(text.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The command gets true when the field gains focus and false when it loses it.
     */
    @BindingAdapter(value = {"onFocusChangeCommand"}, requireAll = false)
    public static void setFocusListener(EditText editText, final BindingCommand<Boolean> onFocusChangeCommand) {
        // setOnFocusChangeListener replaces any earlier focus listener on the field.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onFocusChangeCommand != null) {
                    onFocusChangeCommand.execute(hasFocus);
                }
            }
        });
    }
}
