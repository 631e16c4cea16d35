package com.dorbero.lab.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbero.lab.BR;
import com.dorbero.lab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout that the lap timer's DataBinderMapperImpl lists through DataBindingUtil, as
 * the screens, fragments and adapters do, and binds each variable its binding declares. A layout
 * without its root tag, a bound view without its tag or id, an include under the wrong parent, a
 * view of another class than the binding casts to, or a variable the binding does not take fails
 * here, named by its layout. A plain Application hosts it, with the two libraries' Utils set up as
 * MyApp sets them up (binding adapters read their context), so view models that need the lap
 * timer's repository are bound as null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LabLayoutBindingTest {

    @Test
    public void everyLayoutOfTheMapperInflatesAndBindsItsVariables() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.lorririx.module_base.utils.Utils.init(app);
        com.lorririx.library.utils.Utils.init(app, BR.viewModel);
        Context context = new ContextThemeWrapper(app, com.lorririx.skyrccharge.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);

        Field lookupField = Class.forName("com.dorbero.lab.DataBinderMapperImpl")
                .getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookupField.setAccessible(true);
        SparseIntArray lookup = (SparseIntArray) lookupField.get(null);
        assertTrue(lookup.size() > 0);

        List<String> failures = new ArrayList<>();
        for (int i = 0; i < lookup.size(); i++) {
            int layoutId = lookup.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                assertNotNull(name + " gave no binding", binding);
                for (Field variable : variablesOf(binding.getClass())) {
                    String variableName = Character.toLowerCase(variable.getName().charAt(1))
                            + variable.getName().substring(2);
                    int id = BR.class.getField(variableName).getInt(null);
                    if (!binding.setVariable(id, instantiate(variable.getType(), 0))) {
                        failures.add(name + ": variable " + variableName + " (" + id + ") not taken");
                    }
                }
                binding.executePendingBindings();
            } catch (Throwable t) {
                failures.add(name + ": " + t);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** The @Bindable fields (mViewModel, mToolbarViewModel, mItem, mName...) of the abstract binding. */
    private static List<Field> variablesOf(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Bindable.class)) {
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /**
     * A value for a variable: built through a public constructor where one can be called with
     * values built the same way, or null where none can, which the bindings must bear as well.
     */
    private static Object instantiate(Class<?> type, int depth) {
        if (type == int.class || type == long.class || type == short.class || type == byte.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == boolean.class) return false;
        if (type == String.class) return "";
        if (depth > 3 || type.isInterface() || type.isPrimitive()) return null;
        for (Constructor<?> constructor : type.getConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            Object[] args = new Object[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                args[i] = instantiate(parameters[i], depth + 1);
            }
            try {
                return constructor.newInstance(args);
            } catch (Throwable ignored) {
                // the next constructor, else null
            }
        }
        return null;
    }
}
