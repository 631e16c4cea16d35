/*
 * Holds observable toolbar state for data binding: the two title texts, left and right texts and
 * icons, a device icon string, their visibility, and two alpha flags. The setters that supply a
 * text or icon also make it visible, because those items start INVISIBLE while the left icon and
 * the toolbar itself start VISIBLE. Taps arrive through BindingCommands that call overridable
 * hooks. The left icon's default hook calls finish(), and the other hooks do nothing unless a
 * subclass overrides them.
 */
package com.lorririx.skyrccharge.view;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lorririx.module_base.base.BaseViewModel;
import com.lorririx.module_base.command.BindingAction;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.data.Repository;

public class ToolbarViewModel extends BaseViewModel<Repository> {
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> titleSecondText = new ObservableField<>("");

    /**
     * Starts with a preset label but stays hidden until setRightText replaces it and shows it.
     */
    public ObservableField<String> rightText = new ObservableField<>("更多");
    public ObservableInt rightTextVisibleObservable = new ObservableInt(View.INVISIBLE);
    public ObservableInt rightIconVisibleObservable = new ObservableInt(View.INVISIBLE);
    public ObservableInt rightIconVisibleObservable1 = new ObservableInt(View.INVISIBLE);

    public ObservableInt devIconVisibleObservable = new ObservableInt(View.INVISIBLE);

    public ObservableInt leftIconVisibleObservable = new ObservableInt(View.VISIBLE);
    public ObservableInt toolbarVisibleObservable = new ObservableInt(View.VISIBLE);
    /**
     * No initial value. setRightIcon and setRightIcon1 fill these with resource ids and show the
     * icons.
     */
    public ObservableField<Integer> rightIcon = new ObservableField<>();
    public ObservableField<Integer> rightIcon1 = new ObservableField<>();

    public ObservableField<Integer> leftIcon = new ObservableField<>(R.mipmap.back);

    public ObservableField<String> devIcon = new ObservableField<>();

    public ObservableField<Boolean> isAlpha = new ObservableField<>(true);
    public ObservableField<Boolean> isRightIconAlpha = new ObservableField<>(true);

    public ObservableField<String> leftText = new ObservableField<>("");
    public ObservableInt leftTextVisibleObservable = new ObservableInt(View.INVISIBLE);

    /**
     * Points back to this instance. It is assigned as the last step of the constructor.
     */
    public ToolbarViewModel toolbarViewModel;
    public BindingCommand rightTextOnClick;
    public BindingCommand rightIconOnClick;
    public BindingCommand rightIconOnClick1;
    public BindingCommand leftTextOnClick;


    /**
     * Wraps each hook in a BindingCommand so that a tap in the layout calls the hook. To change
     * the behaviour, a subclass overrides the hook, not the command.
     */
    public ToolbarViewModel() {
        super();
        leftTextOnClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                leftTextOnClick();
            }
        });
        rightTextOnClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                rightTextOnClick();
            }
        });
        rightIconOnClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                rightIconOnClick();
            }
        });
        rightIconOnClick1 = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                rightIconOnClick1();
            }
        });
        toolbarViewModel = this;
    }

    @Override
    public void initData() {
    }

    public void setTitleText(String text) {
        titleText.set(text);
    }

    public void setTitleSecondText(String titleSecondText) {
        this.titleSecondText.set(titleSecondText);
    }

    public void setToolbarVisibleObservable(int toolbarVisibleObservable) {
        this.toolbarVisibleObservable.set(toolbarVisibleObservable);
    }

    /**
     * Setting the text also makes it visible; setRightTextVisible can hide it again.
     */
    public void setRightText(String text) {
        rightText.set(text);
        rightTextVisibleObservable.set(View.VISIBLE);
    }

    public void setRightIcon(int img) {
        rightIcon.set(img);
        rightIconVisibleObservable.set(View.VISIBLE);
    }

    /**
     * Takes a string rather than a resource id, and shows the device icon once it is set.
     */
    public void setDevIcon(String img) {
        devIcon.set(img);
        devIconVisibleObservable.set(View.VISIBLE);
    }

    public void setRightIcon1(int img) {
        rightIcon1.set(img);
        rightIconVisibleObservable1.set(View.VISIBLE);
    }

    public void setAlpha(boolean isAlpha) {
        this.isAlpha.set(isAlpha);
    }

    public void setRightIcon1Alpha(boolean isAlpha) {
        this.isRightIconAlpha.set(isAlpha);
    }

    public void setLeftText(String text) {
        leftText.set(text);
        leftTextVisibleObservable.set(View.VISIBLE);

    }

    /**
     * Takes a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setRightTextVisible(int visible) {
        rightTextVisibleObservable.set(visible);
    }

    public void setRightIconVisible(int visible) {
        rightIconVisibleObservable.set(visible);
    }

    public void setRightIconVisible1(int visible) {
        rightIconVisibleObservable1.set(visible);
    }

    public void setLeftIconVisible(int visible) {
        leftIconVisibleObservable.set(visible);
    }

    public void setLeftIcon(int img) {
        leftIcon.set(img);
    }

    /**
     * Field initializers run before the constructor body, so both back commands exist before the
     * other commands are created. backOnClick routes to leftIconOnClick and backOnClick1 routes to
     * leftIconOnClick1.
     */
    public final BindingCommand backOnClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            leftIconOnClick();
        }
    });

    public final BindingCommand backOnClick1 = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            leftIconOnClick1();
        }
    });

    /*---------------------------左侧按钮事件-------------------------*/
    public void leftIconOnClick() {
        // The default back action calls finish() from the base view model. This hook is public,
        // unlike the others, so it can also be called from outside a subclass.
        finish();
    }

    /**
     * Empty hooks that subclasses override. Their commands are created in the constructor.
     */
    protected void leftIconOnClick1() {
    }

    protected void leftTextOnClick() {
    }

    /*---------------------------右侧按钮事件-------------------------*/
    protected void rightIconOnClick() {

    }

    protected void rightIconOnClick1() {

    }

    protected void rightTextOnClick() {

    }


}
