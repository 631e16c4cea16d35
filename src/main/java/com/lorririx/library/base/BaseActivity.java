/*
 * Base screen that wires a data binding to a view model and turns the view model's UI events into
 * progress dialogs, toasts, navigation and finishing. onCreate runs a fixed order: it builds the
 * binding from the subclass, registers with LapActivityManager, resolves the view model, binds it
 * and observes its events, then sets the content view and calls initData. The view model class
 * comes from the second type argument a subclass gives BaseActivity. A single ProgressDialog field
 * is shared by the show and dismiss methods, so a later request reuses a dialog that is already
 * showing.
 */
package com.lorririx.library.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lorririx.library.R;
import com.lorririx.library.progress.ProgressDialog;
import com.lorririx.library.utils.LapActivityManager;
import com.lorririx.library.utils.NewStatusBarUtil;
import com.lorririx.library.utils.ToastUtil;
import com.lorririx.library.utils.Utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    protected Activity context;
    private ProgressDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = getDataBinding();
        LapActivityManager.getInstance().ensureInitialized();
        LapActivityManager.getInstance().addActivity(this);
        // The view model must exist before the binding variable, lifecycle observer and event
        // observers below are set up; if it could not be created, all three are skipped.
        initViewModel();
        if (viewModel != null) {
            binding.setVariable(Utils.getBr(), viewModel);
            getLifecycle().addObserver(viewModel);
            registorUIChangeLiveDataCallBack(viewModel);
        }
        setContentView(binding.getRoot());
        // initData runs only after setContentView, so overrides can reach the views; getExtras()
        // is null when the intent carries no extras.
        initData(getIntent().getExtras());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    private void initViewModel() {
        if (viewModel != null) {
            return;
        }
        Class<VM> modelClass;
        Type type = getClass().getGenericSuperclass();
        // For MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel>, the generic
        // superclass is parameterized and index 1 gives MainViewModel. A class that extends such a
        // subclass sees a plain superclass and falls back to BaseViewModel.
        if (type instanceof ParameterizedType) {
            modelClass = getViewModelClass();
        } else {//如果没有指定泛型参数，则默认使用BaseViewModel
            modelClass = (Class<VM>) BaseViewModel.class;
        }
        if (modelClass == null) {
            modelClass = (Class<VM>) BaseViewModel.class;
        }
        try {
            // ViewModelProvider scopes the instance to this activity so it survives configuration
            // changes. If that fails, newInstance builds an unscoped copy, and if both fail
            // viewModel stays null.
            viewModel = new ViewModelProvider(this).get(modelClass);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                viewModel = modelClass.newInstance();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private Class<VM> getViewModelClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            try {
                // A type argument that is not a plain Class, such as a parameterized type, fails
                // this cast; the exception is caught and null is returned, which the caller turns
                // into BaseViewModel.
                return (Class<VM>) types[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public abstract V getDataBinding();

    /**
     * 初始化一些参数的
     */
    protected void initData(Bundle bundle) {
        NewStatusBarUtil.setStatusBarMode(this, false, R.color.rt_gradient_mid);

        if (viewModel != null) viewModel.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //记录当前activity
        LapActivityManager.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed before the window goes away so it does not leak, and the activity
        // is then dropped from LapActivityManager to match the add in onCreate.
        dismissDialog();
        LapActivityManager.getInstance().removeActivity(this);
    }


    public void showDialog(String emsg) {
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        // A dialog already on screen gets the new message instead of a second dialog being stacked
        // on top of it.
        if (dialog != null && dialog.isShowing()) {
            dialog.setContext(emsg);
        } else {
            dismissDialog();
            try {
                dialog = new ProgressDialog(this, emsg);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same as showDialog but passes timing to the ProgressDialog; the short progress event calls
     * it with 2000. An open dialog only has its text changed and keeps its earlier settings.
     */
    public void showDialogOfTiming(String emsg, int timing) {
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.setContext(emsg);
        } else {
            dismissDialog();
            try {
                dialog = new ProgressDialog(this, emsg, timing);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void dismissDialog() {
        // Only a dialog that is showing is dismissed and forgotten; a reference to one that is not
        // showing stays until the next show call replaces it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 弹吐司
     */
    public void toast(String message) {
        // context is set at the start of onCreate, so a toast requested before that is dropped.
        if (context != null) {
            ToastUtil.showShort(context, message);
        }
    }

    /**
     * 弹吐司
     */
    public void toast(int message) {
        if (context != null) {
            ToastUtil.showShort(context, message);
        }
    }



    protected void registorUIChangeLiveDataCallBack(BaseViewModel viewModel) {
        // Each observer is bound to this activity's lifecycle, so it only fires while the activity
        // is at least started, and it is removed on destroy.
        if (viewModel != null && viewModel.getUc() != null) {
            //显示加载框信号
            viewModel.getUc().getShowProgressEvent().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String msg) {
                    showDialog(msg);
                }
            });
            //关闭加载框信号
            viewModel.getUc().getDismissProgressEvent().observe(this, new Observer<Void>() {
                @Override
                public void onChanged(Void v) {
                    dismissDialog();
                }
            });

            viewModel.getUc().getShowShortProgressEvent().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String msg) {
                    showDialogOfTiming(msg, 2000);
                }
            });
            //关闭加载框信号
            viewModel.getUc().getDismissShortProgressEvent().observe(this, new Observer<Void>() {
                @Override
                public void onChanged(Void v) {
                    dismissDialog();
                }
            });
            //吐司错误信号
            viewModel.getUc().getShowToastEvent().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String msg) {
                    toast(msg);
                }
            });
            //跳转Activity
            viewModel.getUc().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
                @Override
                public void onChanged(Map<String, Object> params) {
                    if (params == null) return;
                    // An Intent in the map wins; otherwise one is built from CLASS and BUNDLE.
                    // CODE 0 means a plain start, and any other value starts for a result, e.g.
                    // CODE 100 makes onActivityResult receive requestCode 100.
                    Intent intent = (Intent) params.get(UIChangeLiveData.ParameterField.INTENT);
                    if (intent == null) {
                        Class<?> clz = (Class<?>) params.get(UIChangeLiveData.ParameterField.CLASS);
                        Bundle bundle = (Bundle) params.get(UIChangeLiveData.ParameterField.BUNDLE);
                        int requestCode = (int) params.get(UIChangeLiveData.ParameterField.CODE);
                        if (requestCode == 0)
                            startActivity(clz, bundle);
                        else {
                            Intent intent_ = new Intent(context, clz);
                            if (bundle != null) intent_.putExtras(bundle);
                            startActivityForResult(intent_, requestCode);
                        }
                    } else {
                        startActivity(intent);
                    }
                }
            });
            //退出Activity
            viewModel.getUc().getFinishEvent().observe(this, new Observer<Void>() {
                @Override
                public void onChanged(Void v) {
                    if (context == null || context.isFinishing() || context.isDestroyed()) {
                        return;
                    }
                    finish();
                }
            });
        }
    }

    /**
     * Extras are copied onto the intent only when a bundle is given; the one-argument form passes
     * null.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }
}
