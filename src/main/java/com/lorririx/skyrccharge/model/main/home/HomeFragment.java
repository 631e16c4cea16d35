/*
 * Drives the home screen by reacting to HomeViewModel events: "next" opens a charge or
 * regenerative-discharge screen for the selection on mojorView, and other calls fill the battery
 * wheel, switch layouts, send DC settings or start a QR scan handled in onActivityResult. In DC
 * mode setDcValue reads the device's stored voltage, current and remaining power, and setMojorView
 * builds both wheels. Each wheel change then shrinks the other wheel's list so voltage times
 * current stays within the remaining power. The two lists, two indexes and three values are shared
 * by these methods and setPower.
 */
package com.lorririx.skyrccharge.model.main.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.lorririx.module_base.permission.PermissionUtil;
import com.lorririx.module_base.utils.TUtil;
import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.base.BaseFragment;
import com.lorririx.skyrccharge.bean.ChannelInfo;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.bean.SnBean;
import com.lorririx.skyrccharge.databinding.MainFragmentHomeBinding;
import com.lorririx.skyrccharge.model.qr.QrProgramEditActivity;
import com.lorririx.skyrccharge.model.regenerative.RegenerativeDischargeActivity;
import com.lorririx.skyrccharge.model.scan.CloudScanActivity;
import com.lorririx.skyrccharge.model.scanselect.ScanSelectActivity;
import com.lorririx.skyrccharge.model.startcharge.NewStartChargeActivity;
import com.lorririx.skyrccharge.model.startcharge.StartChargeActivity;
import com.lorririx.skyrccharge.utils.DecimalUtil;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.lorririx.skyrccharge.view.pickerView.OnItemSelectedListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment<MainFragmentHomeBinding, HomeViewModel> {
    private SDialog sDialog;
    /**
     * Formats computed wheel limits to one decimal; with RoundingMode.DOWN set in initData it
     * truncates, so 16.67 becomes 16.6 and a limit is never rounded up past the power budget.
     */
    DecimalFormat df = new DecimalFormat("0.0");
    ArrayList<String> setVoltageList = new ArrayList<>();//设定电压List
    ArrayList<String> setCurrentList = new ArrayList<>();//设定电流List

    int curIndex1 = 0;//电压
    int curIndex2 = 0;//电流

    private float curSetVoltageValue;
    private float curSetCurrentValue;
    /**
     * Whole watts: the device value divided by 10 and truncated in setDcValue.
     */
    private int remainingTotalPower;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.main_fragment_home;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        df.setRoundingMode(RoundingMode.DOWN);
        viewModel.getNext().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                SelectChargeBean selectChargeBean = binding.mojorView.getSelectChargeBean();
                Bundle bundle = new Bundle();
                bundle.putSerializable("select", selectChargeBean);
                Log.e("关于232反向放电", "next   isRegenerativeMode:" + binding.mojorView.isRegenerativeMode());
                // Regenerative discharge is only opened when mojorView is in that mode and the
                // device is a 201 or 230 type or a 232 type that supports it; everything else goes
                // to a charge screen.
                if ((viewModel.is201Device().get() || viewModel.is230Device().get() || viewModel.isSupportRegenerativeModeFor232Type().get()) && binding.mojorView.isRegenerativeMode()) {
                    startActivity(RegenerativeDischargeActivity.class, bundle);
                } else {
                    // Only a Li battery with a nonzero cycle number in "balance" or "Parallel
                    // Charging" mode opens NewStartChargeActivity; every other case, including
                    // cycle number 0 or a non-Li type, opens StartChargeActivity.
                    if (selectChargeBean.getMode().getCycleNumber() != 0 && selectChargeBean.getBatteryType().getType().equals("Li")) { //循环标志
                        if (selectChargeBean.getMode().getName().equals("balance")||selectChargeBean.getMode().getName().equals("Parallel Charging")) {
                            Log.e("xxxx", "NewStartChargeActivity");
                            startActivity(NewStartChargeActivity.class, bundle);
                        } else {
                            Log.e("xxxx", "StartChargeActivity");
                            startActivity(StartChargeActivity.class, bundle);
                        }
                    } else {
                        Log.e("xxxx", "StartChargeActivity");
                        startActivity(StartChargeActivity.class, bundle);
                    }
                }
            }
        });
        viewModel.getInitCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (viewModel.getInfo() != null) {
                    // The wheel is left untouched until both the device module and its battery
                    // list exist.
                    if (viewModel.getInfo().getDeviceModule() == null) return;
                    if (viewModel.getInfo().getDeviceModule().getBatterys() != null) {
                        binding.mojorView.setWheelOptions(viewModel.getInfo().getDeviceModule().getBatterys());
                    }
                }
            }
        });

        viewModel.getRefreshRegenerativeCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                binding.mojorView.refreshRegenerativeOption();
            }
        });


        viewModel.getDcModeCall().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True shows the DC layout and hides the normal one; false does the reverse.
                if (aBoolean) {
                    binding.normalUiLl.setVisibility(View.GONE);
                    binding.dcUiLl.setVisibility(View.VISIBLE);
                } else {
                    binding.normalUiLl.setVisibility(View.VISIBLE);
                    binding.dcUiLl.setVisibility(View.GONE);
                }


            }
        });

        viewModel.getSetDcCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Nothing is changed when the device reports no DC info.
                if (viewModel.getInfo().getDcInfo() == null) return;
                //如果有2个通道，并且支持直流   && 都正在充电工作  就不支持 改变电压电流
                ArrayList<ChannelInfo> channels = viewModel.getInfo().getChannels();
                if (channels!=null &&channels.size() == 2) {
                    // When this matches, only the dialog is shown; no progress, status change or
                    // request follows.
                    if ((channels.get(0).getModel() == 7 || channels.get(1).getModel() == 7) && channels.get(0).getState() == 1 && channels.get(1).getState() == 1) {
                        showDialog();
                        return;
                    }
                }

                viewModel.showProgress();
                // Status 1 is set on the stored DC info before the new values, so the object
                // passed to setDcPower carries both.
                viewModel.getInfo().getDcInfo().setWorkStatus(1);
                String[] currentValue = binding.setMojorView.getCurrentValue();
                // The two wheel values are parsed to floats and scaled to tenths, so 12.5 becomes
                // 125; if the wheel does not return two values, the previously stored settings are
                // sent unchanged.
                if (currentValue != null && currentValue.length == 2) {
                    viewModel.getInfo().getDcInfo().setSetVoltage( (int)(StaticUtils.replace(currentValue[0])*10));
                    viewModel.getInfo().getDcInfo().setSetCurrent( (int)(StaticUtils.replace(currentValue[1])*10));
                }
                viewModel.setDcPower(viewModel.getInfo().getDcInfo());
            }
        });

        viewModel.getInitDcDataCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                setDcValue();
            }
        });


        viewModel.getScan().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewModel.getInfo().getDeviceType();
                if (viewModel.getInfo().getDeviceModule() == null) return;
                // Single-channel devices need camera permission before the scanner opens with
                // request code 1001, which onActivityResult matches; other devices open
                // ScanSelectActivity without a permission check.
                if (viewModel.getInfo().getDeviceModule().getChannel() == 1) {
                    PermissionUtil.checkAndRequest(getContext(), new String[]{Manifest.permission.CAMERA},
                            new PermissionUtil.OnPermissionListener() {
                                @Override
                                public void granted() {
                                    Intent intent = new Intent(getActivity(), CloudScanActivity.class);
                                    intent.putExtra("deviceUrl", viewModel.getInfo().getImage());
                                    startActivityForResult(intent, 1001);
                                }

                                @Override
                                public void denied(String[] permission) {
                                    toast(R.string.permission_rationale);
                                }
                            });
                } else {
                    startActivity(ScanSelectActivity.class);
                }


            }
        });
    }

    /**
     * 直流模式下的数据
     */
    private void setDcValue() {
        if (viewModel.isDcModeChannel()){
            if (viewModel.getInfo().getDcInfo()==null) return;
            // The device stores tenths, so 125 becomes 12.5; formatting with Locale.UK keeps a dot
            // separator and rounds to one decimal, making the value comparable with the wheel
            // entries in setMojorView.
            curSetVoltageValue=StaticUtils.str2Float(String.format(Locale.UK, "%.1f", viewModel.getInfo().getDcInfo().getSetVoltage() / 10.0f));
            curSetCurrentValue=StaticUtils.str2Float(String.format(Locale.UK, "%.1f", viewModel.getInfo().getDcInfo().getSetCurrent() / 10.0f));
            // Truncated to whole watts: 2005 gives 200.
            remainingTotalPower=(int)(viewModel.getInfo().getDcInfo().getRemainingTotalPower()/10.0f);
            Log.e("setDcValue","  curSetVoltage:"+curSetVoltageValue+ "   curSetCurrent:"+curSetCurrentValue +"  remainingTotalPower:"+remainingTotalPower );
            setMojorView(curSetVoltageValue,curSetCurrentValue);
            setPower();
        }
    }

    private void setMojorView(float curSetVoltage, float curSetCurrent) {
        setVoltageList.clear();
        setCurrentList.clear();
        curIndex1 = 0;
        curIndex2 = 0;
        int m = 0;
        // Voltages run from 5.0 to 36.0 V in 0.1 steps through StaticUtils.sum; m counts entries
        // from 1, so a stored 12.5 V matched exactly on the 76th pass gives index 75 after the
        // decrement below.
        for (float i = 5.0f; i <= 36.0f; i = StaticUtils.sum(i, 0.1f)) {
            m++;
            if (curSetVoltage == i) {
                curIndex1 = m;
            }
            setVoltageList.add(String.format(Locale.UK, "%.1fV", i));
        }

        int k = 0;
        // Currents run from 0.2 to 32.0 A the same way, so 0.2 A is entry 1 and 1.0 A is entry 9.
        for (float i = 0.2f; i <= 32.0f; i = StaticUtils.sum(i, 0.1f)) {
            k++;
            if (curSetCurrent == i) {
                curIndex2 = k;
            }
            setCurrentList.add(String.format(Locale.UK, "%.1fA", i));
        }

        // The counters are 1-based, so matches shift down by one; a value with no exact match
        // leaves the index at 0, the first entry.
        if (curIndex1 > 0) {
            curIndex1 = curIndex1 - 1;
        }
        if (curIndex2 > 0) {
            curIndex2 = curIndex2 - 1;
        }

        // The first build shows the full ranges; power limits are applied only once a wheel is
        // moved.
        binding.setMojorView.setWheelOptions(setVoltageList,setCurrentList,curIndex1,curIndex2);
        binding.setMojorView.setOnItemSelectedListener(new OnItemSelectedListener() {
                                       @Override
                                       public void onItemSelected(int index) {
                                           // The size check skips indexes beyond the list, which
                                           // can be shorter after voltageList trimmed it.
                                           if (setVoltageList.size() > index) {
                                               Log.e("onItemSelected_111", "     " + setVoltageList.get(index) + "      " + StaticUtils.replace(setVoltageList.get(index)));
                                               // Each listener stores its value and index,
                                               // refreshes the power display, then rebuilds the
                                               // opposite wheel from the new value.
                                               curSetVoltageValue = StaticUtils.replace(setVoltageList.get(index));
                                               curIndex1 = index;
                                               setPower();
                                               currentList(setVoltageList, index, curIndex2);
                                           }
                                       }
                                   },
                new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        if (setCurrentList.size() > index) {
                            Log.e("onItemSelected_222", "     " + setCurrentList.get(index) + "      " + StaticUtils.replace(setCurrentList.get(index)));
                            curSetCurrentValue = StaticUtils.replace(setCurrentList.get(index));
                            curIndex2 = index;
                            setPower();
                            voltageList(setCurrentList, curIndex1, index);
                        }
                    }
                });
    }

    private void currentList(ArrayList voltageList, int voltageIndex, int currentIndex) {
        setCurrentList.clear();
        // The current limit is remaining power over the set voltage, truncated and capped at 32 A:
        // 200 W at 12.0 V gives 16.6, so the list runs 0.2 to 16.6 A; if the limit falls below 0.2
        // the list is empty.
        float max = StaticUtils.str2Float(df.format(remainingTotalPower / curSetVoltageValue));
        if (max > 32.0f) {
            max = 32.0f;
        }
        for (float i = 0.2f; i <= max; i = StaticUtils.sum(i, 0.1f)) {
            setCurrentList.add(String.format(Locale.UK, "%.1fA", i));
        }
        binding.setMojorView.setWheelOptions(voltageList, setCurrentList, voltageIndex, currentIndex);
    }

    private void voltageList(ArrayList currentList, int voltageIndex, int currentIndex) {
        setVoltageList.clear();
        // Same for voltage, capped at 36 V: 200 W at 10.0 A gives 20.0, listing 5.0 to 20.0 V; a
        // limit under 5.0 leaves the list empty.
        float max = StaticUtils.str2Float(df.format(remainingTotalPower / curSetCurrentValue));
        if (max > 36.0f) {
            max = 36.0f;
        }
        for (float i = 5.0f; i <= max; i = StaticUtils.sum(i, 0.1f)) {
            setVoltageList.add(String.format(Locale.UK, "%.1fV", i));
        }
        binding.setMojorView.setWheelOptions(setVoltageList, currentList, voltageIndex, currentIndex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started with request code 1001 is handled.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String str = data.getStringExtra(Constant.KEY_DATA);
            // The Constant flag picks the expected code: a 16-character string opens
            // QrProgramEditActivity for a new program, anything else shows code_failure.
            if (Constant.isSupportScanningFunction) {
                if (!TextUtils.isEmpty(str) && str.length() == 16) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IS_EDIT", false);
                    bundle.putSerializable("SN", str);
                    startActivity(QrProgramEditActivity.class, bundle);
                } else {
                    TUtil.getInstance().s(getString(R.string.code_failure));
                    return;
                }
            } else {
                String sn_name = getString(R.string.sn_name);
                try {
                    // Otherwise the code must be JSON whose key comes from the sn_name string
                    // resource; invalid JSON or a missing key throws JSONException and shows
                    // code_failure, while an empty serial shows scan_failed.
                    JSONObject jsonObject = new JSONObject(str);
                    if (TextUtils.isEmpty(jsonObject.getString(sn_name))) {
                        TUtil.getInstance().s(getString(R.string.scan_failed));
                        return;
                    }
                    SnBean snBean = new SnBean();
                    snBean.setQ200_sn(jsonObject.getString(sn_name));
                    snBean.setData(jsonObject.getString("data"));
                    viewModel.snStart(snBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    TUtil.getInstance().s(getString(R.string.code_failure));
                }
            }
        }
    }

    void setPower() {
        // Power is multiplied through DecimalUtil on the string forms; 12.0 V and 16.6 A give
        // 199.2 W, which against 200 W is (int) 99.6 = 99 percent, capped at 100.
        float power = StaticUtils.str2Float(DecimalUtil.multiply(String.valueOf(curSetVoltageValue), String.valueOf(curSetCurrentValue)));
        int percentage = (int) (power / remainingTotalPower * 100);
        if (percentage > 100) {
            percentage = 100;
        }
        viewModel.getPercentageValue().set(percentage + "%");

        // The shown power is rounded to one decimal and capped at the budget, so an over-budget
        // product shows as, for example, "200.0W".
        power = StaticUtils.str2Float(String.format(Locale.UK, "%.1f", power));
        if (power > remainingTotalPower) {
            power = remainingTotalPower;
        }
        viewModel.getPowerValue().set(power + "W");
    }

    /**
     * 弹窗提示
     */
    private void showDialog() {
        // Returns early while a previous dialog is still showing, so repeated taps do not stack
        // dialogs.
        if (sDialog!=null && sDialog.isShowing()) return;
        sDialog = new SDialog.Builder(getContext())
                .setStyle(SDialog.DialogStyle.bottom)
                .setTitle("")
                .setMessage(R.string.err_common_regen_dc)
                .addItem(getString(R.string.AlertCancel))
                .setCancelColor(com.lorririx.module_base.R.color.warning_blue)
                .setItemListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int position) {
                        dialog.dismiss();
                    }
                })
                .create();
        // The screen is kept on while the dialog is open, and touches outside it do not close it,
        // leaving its button to dismiss it.
        sDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

}
