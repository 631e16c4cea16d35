package com.lorririx.library.binding.view;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.lorririx.library.command.BindingCommand;

public class ViewAdapter {

    /**
     * Clicks pass through ThrottleClickListener, so a double tap runs the command once.
     */
    @BindingAdapter(value = {"onClickCommand"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand) {
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            protected void onSingleClick() {
                clickCommand.execute();
            }
        });
    }
}
