/*
 * Fragment counterpart of BaseActivity: it builds a data binding once, resolves a view model from
 * the second type argument, binds it, and relays the view model's UI events to dialogs, toasts,
 * navigation and finishing the host activity before calling initData with the fragment arguments.
 * The binding object outlives view destruction and is reused. The observers are tied to the view's
 * lifecycle and set up again each time a view is created.
 */
package com.lorririx.library.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lorririx.library.progress.ProgressDialog;
import com.lorririx.library.utils.ToastUtil;
import com.lorririx.library.utils.Utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    protected Activity context;
    private ProgressDialog dialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment's view is recreated, for example on return from the back stack, the
        // old binding is reused and the same root view is returned rather than a newly inflated
        // layout.
        if (binding == null)
            binding = getDataBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // On the second and later views the view model already exists, so only the binding
        // variable, the observers on the new view lifecycle and initData are redone.
        if (viewModel != null) {
            binding.setVariable(Utils.getBr(), viewModel);
            getLifecycle().addObserver(viewModel);
            registorUIChangeLiveDataCallBack(viewModel);
            initData(getArguments());//数据初始化
        } else if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            // Unlike BaseActivity, the cast of the second type argument is caught here, so an
            // argument that is not a Class falls back directly to BaseViewModel.
            if (type instanceof ParameterizedType) {
                try {
                    modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
                } catch (Exception e) {
                    modelClass = BaseViewModel.class;
                }
            } else {
                modelClass = BaseViewModel.class;
            }
            try {
                // The view model is scoped to this fragment, not the activity. If both this and
                // newInstance fail, the method returns without binding, observing or calling
                // initData.
                viewModel = (VM) new ViewModelProvider(this).get(modelClass);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    viewModel = (VM) modelClass.newInstance();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            binding.setVariable(Utils.getBr(), viewModel);
            getLifecycle().addObserver(viewModel);
            registorUIChangeLiveDataCallBack(viewModel);
            initData(getArguments());

        }
    }

    public abstract V getDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 初始化一些参数的
     */
    protected void initData(Bundle bundle) {
        if (viewModel != null) viewModel.initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is closed with the view; onDestroy repeats the call, which does nothing once
        // the reference has been cleared.
        dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    public void showDialog(String emsg) {
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.setContext(emsg);
        } else {
            dismissDialog();
            try {
                // The dialog uses the fragment's context, while the guard above checks the host
                // activity captured in onViewCreated.
                dialog = new ProgressDialog(getContext(), emsg);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 弹吐司
     */
    public void toast(String message) {
        ToastUtil.showShort(context, message);
    }

    /**
     * 弹吐司
     */
    public void toast(int message) {
        ToastUtil.showShort(context, message);
    }

    protected void registorUIChangeLiveDataCallBack(BaseViewModel viewModel) {
        // Observing with getViewLifecycleOwner removes these observers when the view is destroyed,
        // so registering again in each onViewCreated does not stack duplicates.
        if (viewModel != null && viewModel.getUc() != null) {
            //显示加载框信号
            viewModel.getUc().getShowProgressEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String msg) {
                    showDialog(msg);
                }
            });
            //关闭加载框信号
            viewModel.getUc().getDismissProgressEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
                @Override
                public void onChanged(Void v) {
                    dismissDialog();
                }
            });
            //吐司错误信号
            viewModel.getUc().getShowToastEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String msg) {
                    toast(msg);
                }
            });
            //跳转Activity
            viewModel.getUc().getStartActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
                @Override
                public void onChanged(Map<String, Object> params) {
                    if (params == null) return;
                    // An Intent comes first; otherwise CLASS and BUNDLE are used. A nonzero CODE
                    // such as 100 goes to the fragment's startActivityForResult, so the result
                    // arrives in this fragment's onActivityResult.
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
            viewModel.getUc().getFinishEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
                @Override
                public void onChanged(Void v) {
                    if (context == null || context.isFinishing() || context.isDestroyed()) {
                        return;
                    }
                    // Finishes the host activity, not just this fragment, after the same finishing
                    // and destroyed check that BaseActivity uses.
                    getActivity().finish();
                }
            });
        }
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // The intent is built from the host activity, so this must run while the fragment is
        // attached.
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }
}
