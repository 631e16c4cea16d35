/*
 * Data-binding adapters that turn BindingCommand objects into click and long-click listeners,
 * toggle visibility from a Boolean and start an animation on a view.
 */
package com.lorririx.module_base.binding.view;

import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.BindingAdapter;

import com.lorririx.module_base.command.BindingCommand;

public class ViewAdapter {
    @BindingAdapter(value = {"onClickCommand"}, requireAll = false)
    public static void onClickCommand(View view, BindingCommand clickCommand) {
        // The command runs only when ThrottleClickListener invokes onSingleClick, not from a plain
        // onClick override.
        view.setOnClickListener(new ThrottleClickListener() {
            @Override
            protected void onSingleClick() {
                clickCommand.execute();
            }
        });
    }

    @BindingAdapter({"isVisible"})
    public static void isVisible(View view, Boolean isVisible) {
        // Unboxes the Boolean, so a null binding value throws. false uses GONE, so the view also
        // gives up its layout space.
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand(View view, BindingCommand clickCommand) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickCommand.execute();
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
    }

    @BindingAdapter(value = {"onLongClickCommand1"}, requireAll = false)
    public static void onLongClickCommand1(View view, BindingCommand clickCommand) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same as onLongClickCommand but passes the pressed view to the command.
                clickCommand.execute(v);
                return true;
            }
        });
    }

    @BindingAdapter(value = "animation", requireAll = false)
    public static void setAnimal(View view, Animation animation) {
        // A null value leaves the view's current animation untouched.
        if (animation==null) return;
        view.setAnimation(animation);
        view.startAnimation(animation);
    }
}
