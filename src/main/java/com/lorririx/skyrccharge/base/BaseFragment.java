/*
 * Gives data-bound fragments a shared setup. onCreateView inflates the subclass's layout into
 * binding, and onViewCreated then finds or creates the view model through the application's
 * provider. It sets the view model on the binding, attaches it to the fragment's lifecycle, hooks
 * its UI events to the host activity and finally calls initData. The view model is resolved once
 * per fragment instance, while the event observers are renewed with each new view.
 */
package com.lorririx.skyrccharge.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.lorririx.module_base.base.BaseApplication;
import com.lorririx.module_base.base.BaseViewModel;
import com.lorririx.module_base.base.SuperBaseActivity;
import com.lorririx.module_base.base.UIChangeLiveData;
import com.lorririx.module_base.utils.TUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Base of the charger app's pages inside a screen. Like BaseActivity: the layout comes from
 * initContentView, the view model of the second type argument is bound to initVariableId and its
 * UI events are routed to the host activity.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public V binding;
    public VM viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must be set here, because onViewCreated reads it when it binds the view model
        // variable.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Left as it is when already set, by a subclass or by an earlier view of this fragment, so
        // a recreated view keeps the same view model.
        if (viewModel == null) {
            Class<VM> modelClass;
            // The type arguments can be read only when the direct superclass is written with them,
            // as in Foo extends BaseFragment<FooBinding, FooViewModel>; a class that extends such
            // a subclass without type arguments gets plain BaseViewModel.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Index 1 is VM in <V, VM>.
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = (Class<VM>) BaseViewModel.class;
            }
            FragmentActivity activity = requireActivity();
            // The application must be a BaseApplication or the cast throws; its provider, given
            // the host activity, supplies the instance of modelClass.
            viewModel = (VM) ((BaseApplication) activity.getApplication()).getAppViewModelProvider(activity).get(modelClass);
        }
        // A subclass returns 0 to skip binding the view model to the layout.
        if (initVariableId() != 0) {
            binding.setVariable(initVariableId(), viewModel);
        }
        // The view model follows the fragment's lifecycle; ON_CREATE runs its initData.
        getLifecycle().addObserver(viewModel);
        // The observers are tied to the view's lifecycle, so each new view registers a fresh set
        // and the old set goes when its view is destroyed.
        registorUIChangeLiveDataCallBack(viewModel);
        // initData runs last, once the binding, the view model and the event routing are all in
        // place.
        initData();
    }

    /**
     * Routes the view model's dialog, navigation and finish events to the host activity, for as
     * long as this fragment's view lives.
     */
    protected void registorUIChangeLiveDataCallBack(BaseViewModel model) {
        model.getUC().getShowDialogEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                // The event is dropped when the fragment has no host or the host is not a
                // SuperBaseActivity, since only that class shows the dialog.
                if (getActivity() instanceof SuperBaseActivity) {
                    ((SuperBaseActivity<?, ?>) getActivity()).showDialog(msg);
                }
            }
        });
        model.getUC().getDismissDialogEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                if (getActivity() instanceof SuperBaseActivity) {
                    ((SuperBaseActivity<?, ?>) getActivity()).dismissDialog();
                }
            }
        });
        model.getUC().getStartActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                // A ready Intent in the map wins; otherwise one is built from CLASS and BUNDLE.
                Intent intent = (Intent) params.get(UIChangeLiveData.ParameterField.INTENT);
                if (intent == null) {
                    Class<?> clz = (Class<?>) params.get(UIChangeLiveData.ParameterField.CLASS);
                    Bundle bundle = (Bundle) params.get(UIChangeLiveData.ParameterField.BUNDLE);
                    // CODE must be present here, since casting a missing entry to int throws; 0
                    // starts the activity plainly, and any other value is the request code, e.g. 3
                    // gives startActivityForResult(intent, 3).
                    int code = (int) params.get(UIChangeLiveData.ParameterField.CODE);
                    if (code == 0) {
                        startActivity(clz, bundle);
                    } else {
                        Intent innerIntent = new Intent(getActivity(), clz);
                        if (bundle != null) {
                            innerIntent.putExtras(bundle);
                        }
                        startActivityForResult(innerIntent, code);
                    }
                } else {
                    // With a ready Intent, CODE is optional: a missing, non-Integer or zero value
                    // means no result is expected.
                    Object intentCode = params.get(UIChangeLiveData.ParameterField.CODE);
                    if (intentCode instanceof Integer && (Integer) intentCode != 0) {
                        startActivityForResult(intent, (Integer) intentCode);
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });
        model.getUC().getFinishEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                // Skipped when detached or already finishing, so repeated finish events do
                // nothing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });
        model.getUC().getOnBackPressedEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Builds an explicit intent to clz from this fragment's activity and copies in the bundle's
     * extras when a bundle is given.
     */
    public void startActivity(Class<?> clz, @Nullable Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void toast(String msg) {
        TUtil.getInstance().s(msg);
    }

    public void toast(int msgId) {
        TUtil.getInstance().s(msgId);
    }

    /**
     * 获取布局id
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 绑定的viewmodel的id，BR的id
     */
    public abstract int initVariableId();

    /**
     * Empty hook for subclasses, called at the end of onViewCreated once the view model is bound
     * and observed.
     */
    public void initData() {
    }
}
