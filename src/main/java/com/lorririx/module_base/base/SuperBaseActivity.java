/*
 * Base activity that inflates a data-binding layout and obtains a view model whose class comes
 * from the subclass's second type argument. It binds that model to the layout and subscribes to
 * the model's UI events, so the model can show or hide a progress dialog, start activities, finish
 * the screen or go back. onCreate fixes the order: initParam, layout, view model, binding
 * variable, lifecycle observer, event observers, registration with ActivityManager, then initData.
 * onResume and onPause point ActivityManager's current activity at this screen only while it is in
 * the foreground.
 */
package com.lorririx.module_base.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.lorririx.module_base.progress.CustomProgressDialog;
import com.lorririx.module_base.utils.ActivityManager;
import com.lorririx.module_base.utils.TUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class SuperBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public V binding;
    public VM viewModel;
    private CustomProgressDialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is set, so binding is still null here; a subclass may assign
        // viewModel here to skip the reflective lookup below.
        initParam();

        binding = DataBindingUtil.setContentView(this, initLyaoutId());

        if (viewModel == null) {
            Class<VM> modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Index 1 is VM. For a class declared as extends
                // SuperBaseActivity<ActivityMainBinding, MainViewModel> this yields MainViewModel.
                // Only the direct superclass is read, so the argument there must be a concrete
                // class.
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = (Class<VM>) BaseViewModel.class;
            }

            // The cast requires the application object to be a BaseApplication, otherwise a
            // ClassCastException is thrown.
            viewModel = ((BaseApplication) getApplication()).getAppViewModelProvider(this).get(modelClass);
        }

        // Zero means the layout declares no view model variable, so no binding is set.
        if (initVariableId() != 0)
            binding.setVariable(initVariableId(), viewModel);

        // Lets the view model receive this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);
        //注册ViewModel到View的UI回调事件
        registorUIChangeLiveDataCallBack(viewModel);

        // Registered before initData, so the subclass's setup already runs with this activity in
        // ActivityManager.
        ActivityManager.getInstance().addActivity(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.getInstance().setCurActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared with null, so between this onPause and the next onResume of a subclass there is
        // no current activity.
        ActivityManager.getInstance().setCurActivity(null);
    }

    //显示加载对话框，已显示时只更新文字
    public void showDialog(String msg) {
        // A dialog that is already visible only gets new text, so repeated show events never stack
        // dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.setContext(msg);
            return;
        }
        dismissDialog();
        // Failures while creating or showing the dialog are printed and swallowed; dialog may then
        // refer to a dialog that is not showing.
        try {
            dialog = new CustomProgressDialog(this, msg);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The field is cleared only after a visible dialog is dismissed; a dialog that is not
            // showing is replaced by the next showDialog.
            dialog = null;
        }
    }

    public void toast(String msg) {
        TUtil.getInstance().s(msg);
    }

    public void toast(int msgId) {
        TUtil.getInstance().s(msgId);
    }


    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    protected void registorUIChangeLiveDataCallBack(BaseViewModel model) {
        //加载对话框显示
        model.getUC().getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                showDialog(msg);
            }
        });
        //加载对话框消失
        model.getUC().getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                dismissDialog();
            }
        });
        //跳入新页面
        model.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                // An explicit Intent takes precedence. Otherwise the map must carry CLASS and
                // CODE, because CODE is unboxed to int and a missing value throws
                // NullPointerException.
                Intent intent = (Intent) params.get(UIChangeLiveData.ParameterField.INTENT);
                if (intent == null) {
                    Class<?> clz = (Class<?>) params.get(UIChangeLiveData.ParameterField.CLASS);
                    Bundle bundle = (Bundle) params.get(UIChangeLiveData.ParameterField.BUNDLE);
                    int code = (int) params.get(UIChangeLiveData.ParameterField.CODE);
                    // CODE 0 means a plain start. Any other value, for example 100, starts for a
                    // result with request code 100, which arrives in onActivityResult.
                    if (code == 0) {
                        startActivity(clz, bundle);
                    } else {
                        Intent innerIntent = new Intent(SuperBaseActivity.this, clz);
                        if (bundle != null) {
                            innerIntent.putExtras(bundle);
                        }
                        startActivityForResult(innerIntent, code);
                    }
                } else {
                    // With an Intent, CODE is optional: a missing value, a non-Integer or 0 falls
                    // back to startActivity.
                    Object intentCode = params.get(UIChangeLiveData.ParameterField.CODE);
                    if (intentCode instanceof Integer && (Integer) intentCode != 0) {
                        startActivityForResult(intent, (Integer) intentCode);
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });
        //关闭界面
        model.getUC().getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                // Skips finish when the activity is already closing or destroyed, so a repeated
                // finish event has no effect.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                finish();
            }
        });

        model.getUC().getOnBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                onBackPressed();
            }
        });
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz, @Nullable Bundle bundle) {
        // bundle may be null, in which case no extras are added.
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 获取布局id
     */
    protected abstract int initLyaoutId();

    /**
     * 绑定的viewmodel的id，BR的id
     */
    protected abstract int initVariableId();


    /**
     * 初始化需要的参数
     */
    protected void initParam() {

    }

    protected void initData() {

    }


    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window closes while the activity window
        // still exists; removal from ActivityManager comes last.
        dismissDialog();
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);

    }
}
