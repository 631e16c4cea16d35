package com.lorririx.skyrccharge.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.bean.ChannelInfo;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.data.Repository;
import com.lorririx.skyrccharge.model.ChargerRig;
import com.lorririx.skyrccharge.model.programedit.ProgramEditViewModel;
import com.lorririx.skyrccharge.model.qr.QrProgramEditViewModel;
import com.lorririx.skyrccharge.model.startmore.NewStratMoreViewModel;
import com.lorririx.skyrccharge.model.startmore.StratMoreViewModel;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.module_base.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout that the charger app's DataBinderMapperImpl lists through DataBindingUtil,
 * the way the screens do, and binds each variable its binding declares. A layout without its root
 * tag, a bound view without its binding tag or id, a view of another class than the binding casts
 * to, or a variable the binding does not take fails here, named by its layout. The app's own
 * Application (MyApp) hosts it, as the screens' view models and the binding adapters read its
 * repositories and context.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargerLayoutBindingTest {

    @Test
    public void everyLayoutOfTheMapperInflatesAndBindsItsVariables() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        joinCharger();

        Field lookupField = Class.forName("com.lorririx.skyrccharge.DataBinderMapperImpl")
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
                    String variableName = Character.toLowerCase(variable.getName().charAt(1)) + variable.getName().substring(2);
                    int id = BR.class.getField(variableName).getInt(null);
                    Object value = instantiate(variable.getType(), 0);
                    if (value == null) {
                        value = itemOfAScreen(variable.getType(), context);
                    }
                    feed(value, context);
                    if (!binding.setVariable(id, value)) {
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

    /**
     * The charger a connection leaves in the repository (the D200neX profile of assets/battery.json,
     * as the device-info server holds it), which the program and option screens read.
     */
    private static void joinCharger() throws Exception {
        MachineBean machine = new MachineBean();
        machine.setName("D200neX");
        machine.setOem("0000");
        machine.setDeviceType(DeviceType.d200nex);
        machine.setDeviceModule(ChargerRig.profile(ChargerRig.D200NEX));
        ArrayList<ChannelInfo> channels = new ArrayList<>();
        for (int i = 0; i < machine.getDeviceModule().getChannel(); i++) {
            channels.add(new ChannelInfo());
        }
        machine.setChannels(channels);
        Repository repository = (Repository) Utils.getRepository();
        Field source = Repository.class.getDeclaredField("mBleDataSource");
        source.setAccessible(true);
        Object ble = source.get(repository);
        Field info = ble.getClass().getDeclaredField("info");
        info.setAccessible(true);
        info.set(ble, machine);
    }

    /** The first battery type, its first cell count and mode, as the program select screen hands them on. */
    private static SelectChargeBean firstSelection() {
        BatteryModule battery = ((Repository) Utils.getRepository()).getMachine().getDeviceModule().getBatterys().get(0);
        SelectChargeBean select = new SelectChargeBean();
        select.setBatteryType(battery);
        select.setCell(battery.getCells().get(0));
        select.setMode(battery.getModel().get(0));
        return select;
    }

    /** What the program and option screens hand their view model in initData (and onResume). */
    private static void feed(Object viewModel, Context context) {
        String[] paramentAll = context.getResources().getStringArray(R.array.paramentAll);
        if (viewModel instanceof ProgramEditViewModel) {
            ((ProgramEditViewModel) viewModel).setParamentAll(paramentAll);
            ((ProgramEditViewModel) viewModel).setSelectCharge(firstSelection());
            ((ProgramEditViewModel) viewModel).onResume();
        } else if (viewModel instanceof QrProgramEditViewModel) {
            ((QrProgramEditViewModel) viewModel).setParamentAll(paramentAll);
            ((QrProgramEditViewModel) viewModel).setSelectCharge(firstSelection());
        } else if (viewModel instanceof StratMoreViewModel) {
            ((StratMoreViewModel) viewModel).setParamentAll(paramentAll);
            ((StratMoreViewModel) viewModel).setProgramBean(new ProgramBean());
            ((StratMoreViewModel) viewModel).setSelect(firstSelection());
            ((StratMoreViewModel) viewModel).setDatas2();
        } else if (viewModel instanceof NewStratMoreViewModel) {
            ((NewStratMoreViewModel) viewModel).setParamentAll(paramentAll);
            ((NewStratMoreViewModel) viewModel).setProgramBean(new ProgramBean());
            ((NewStratMoreViewModel) viewModel).setSelect(firstSelection());
            ((NewStratMoreViewModel) viewModel).setDatas2();
        }
    }

    /** An item view model of the type as its screen's view model builds them (mDatas), or null. */
    private static Object itemOfAScreen(Class<?> type, Context context) {
        for (Object screen : new Object[]{new ProgramEditViewModel(), new QrProgramEditViewModel(),
                new StratMoreViewModel(), new NewStratMoreViewModel()}) {
            try {
                feed(screen, context);
                Field data = screen.getClass().getDeclaredField("mDatas");
                data.setAccessible(true);
                for (Object item : (List<?>) ((ObservableField<?>) data.get(screen)).get()) {
                    if (type.isInstance(item)) {
                        return item;
                    }
                }
            } catch (Throwable ignored) {
                // the next screen, else null
            }
        }
        return null;
    }

    /** The @Bindable fields (mViewModel, mToolbarViewModel, mBean, mPort) of the abstract binding. */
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
     * A value for a variable: the view model built the way the screens build it (no-argument
     * constructors; item view models get their parent), or null where none can be built, which the
     * bindings must bear as well.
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
