/*
 * Holds the toolbar's display state as observable fields for a data-bound layout and routes its
 * clicks to overridable hooks. Setters write the fields. Setting right text or a right icon also
 * makes that element visible, since both start INVISIBLE. The binding commands call
 * leftIconOnClick, rightTextOnClick, rightIconOnClick and rightIconOnClick1. The left hook calls
 * the inherited finish(), and the right hooks do nothing unless a subclass overrides them.
 */
package com.dorbero.lab.view;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorbero.lab.data.Repository;
import com.lorririx.library.base.BaseViewModel;
import com.lorririx.library.command.BindingAction;
import com.lorririx.library.command.BindingCommand;

public class ToolbarViewModel extends BaseViewModel<Repository> {


    /**
     * Refers to this same instance; in a subclass it points at the subclass object.
     */
    public ToolbarViewModel toolbarViewModel = this;

    /**
     * Delegates to leftIconOnClick, so overriding that method also changes what this command does.
     */
    public final BindingCommand backOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            leftIconOnClick();
        }
    });

    //标题
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> leftText = new ObservableField<>("");
    public ObservableField<String> titleSecondText = new ObservableField<>("");
    public ObservableField<String> connectStatusText = new ObservableField<>("");
    /**
     * Drawable resource id for the status dot, grey by default; clearConnectStatus empties the
     * text but leaves this id untouched.
     */
    public ObservableField<Integer> connectStatusDot = new ObservableField<>(com.dorbero.lab.R.drawable.ic_connect_dot_gray);
    //右边文字
    public ObservableField<String> rightText = new ObservableField<>("更多");
    //右边文字是否显示
    public ObservableInt rightTextVisibleObservable = new ObservableInt(View.INVISIBLE);
    //右边图标是否显示
    public ObservableInt rightIconVisibleObservable = new ObservableInt(View.INVISIBLE);

    /**
     * Visibility of a second right icon, managed separately from the first through the members
     * ending in 1.
     */
    public ObservableInt rightIconVisibleObservable1 = new ObservableInt(View.INVISIBLE);

    //左边图标是否显示
    public ObservableInt leftIconVisibleObservable = new ObservableInt(View.VISIBLE);
    //标题栏是否显示
    public ObservableInt toolbarVisibleObservable = new ObservableInt(View.VISIBLE);

    //右边图标
    public ObservableField<Integer> rightIcon = new ObservableField<>(com.lorririx.library.R.mipmap.ic_set);

    public ObservableField<Integer> rightIcon1 = new ObservableField<>(com.lorririx.library.R.mipmap.ic_set);
    //左边图标
    public ObservableField<Integer> leftIcon = new ObservableField<>(com.lorririx.library.R.mipmap.nav_icon_back);

    public ObservableField<Integer> leftIcon1 = new ObservableField<>(com.lorririx.library.R.mipmap.nav_icon_back);

    //右边文字点击
    public BindingCommand rightTextOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            rightTextOnClick();
        }
    });

    public void setTitleText(String title) {
        // Null or empty titles become "", so this setter never stores null.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        titleText.set(title);
    }

    public void setLeftText(String leftText) {
        if (TextUtils.isEmpty(leftText)) {
            leftText = "";
        }
        this.leftText.set(leftText);
    }

    public void setConnectStatus(String connectStatusText, @DrawableRes int connectStatusDotRes) {
        // Null text becomes ""; the dot id is stored as given.
        this.connectStatusText.set(connectStatusText == null ? "" : connectStatusText);
        this.connectStatusDot.set(connectStatusDotRes);
    }

    public void clearConnectStatus() {
        this.connectStatusText.set("");
    }

    public void setTitleSecondText(String titleSecondText) {
        // Unlike setTitleText, this stores null as it is.
        this.titleSecondText.set(titleSecondText);
    }

    public void setToolbarVisibleObservable(int toolbarVisible) {
        this.toolbarVisibleObservable.set(toolbarVisible);
    }

    public BindingCommand rightIconOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            rightIconOnClick();
        }
    });
    public BindingCommand rightIconOnClick1 = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            rightIconOnClick1();
        }
    });

    public void setRightText(String rightText) {
        // Setting the text also shows it; setRightTextVisible hides it again.
        this.rightText.set(rightText);
        rightTextVisibleObservable.set(View.VISIBLE);
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon.set(rightIcon);
        // Setting the icon also shows it; setRightIconVisible hides it again.
        rightIconVisibleObservable.set(View.VISIBLE);
    }

    public void setRightIcon1(int rightIcon) {
        this.rightIcon1.set(rightIcon);
        rightIconVisibleObservable1.set(View.VISIBLE);
    }

    public void setRightTextVisible(int right) {
        rightTextVisibleObservable.set(right);
    }

    public void setRightIconVisible(int right) {
        rightIconVisibleObservable.set(right);
    }

    public void setRightIconVisible1(int right) {
        rightIconVisibleObservable1.set(right);
    }

    public void setLeftIconVisible(int left) {
        leftIconVisibleObservable.set(left);
    }

    public void setLeftIcon(int left) {
        leftIcon.set(left);
    }

    public void setLeftIcon1(int left) {
        leftIcon1.set(left);
    }

    //左边返回

     public void leftIconOnClick() {
        // finish() comes from BaseViewModel; a subclass can override this method to handle back
        // differently.
        finish();
    }

    //右边图标监听
    protected void rightIconOnClick() {
    }

    protected void rightIconOnClick1() {
    }

    //右边文字监听
    protected void rightTextOnClick() {
    }


}
