/*
 * Drives the device system-settings screen: it fills the stepper buttons from the view model's
 * setting module, then turns view model LiveData events into dialogs and button state changes.
 * Events open dialogs for firmware update, renaming, version info, a QR code and a
 * temperature-limit editor, and enable or disable the DC current and voltage buttons. A firmware
 * update runs from the confirm dialog into shwoUpgrade, which keeps its progress dialog in the
 * sDialog field. The upgrading observer then rewrites that dialog's message. Choices made in the
 * dialogs are written onto the view model's device info and saved through its repository.
 */
package com.lorririx.skyrccharge.model.main.system;

import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.dorbero.ble.BleUtil;
import com.dorbero.ble.version.NetUtil;
import com.lorririx.module_base.utils.LogUtil;
import com.lorririx.module_base.view.SDialog;
import com.lorririx.skyrccharge.BR;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.DeviceType;
import com.lorririx.skyrccharge.base.BaseFragment;
import com.lorririx.skyrccharge.bean.TempBean;
import com.lorririx.skyrccharge.databinding.MainFragmentSystemBinding;
import com.lorririx.skyrccharge.dialog.QrCodeDialog;
import com.lorririx.skyrccharge.dialog.TempMaxDialog;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.lorririx.skyrccharge.view.AddSubtractionArrayButton;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Settings page bound to the main_fragment_system layout and backed by SystemViewModel.
 */
public class SystemFragment extends BaseFragment<MainFragmentSystemBinding, SystemViewModel> {

    /**
     * Kept so that a new QR event is ignored while the dialog from an earlier one is still on
     * screen.
     */
    private QrCodeDialog qrCodeDialog;

    /**
     * Progress dialog of the running firmware update, created by shwoUpgrade; it stays null until
     * the first update, so upgrading messages sent before that are dropped.
     */
    private SDialog sDialog;

    /**
     * Held for the same reason as qrCodeDialog: a new temperature-limit event is ignored while the
     * current dialog is showing.
     */
    private TempMaxDialog tempMaxDialog;

    /**
     * The layout's binding variable that receives the view model.
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.main_fragment_system;
    }

    /**
     * Buttons are initialised first from the current settings, and the event observers are
     * registered afterwards, all with this fragment as lifecycle owner.
     */
    @Override
    public void initData() {
        super.initData();

        // Each stepper gets its setting object and a unit label; the third argument is true only
        // for the protection-temperature button.
        binding.systemSafetyTimerBt.
                setInitNum(viewModel.getSettingModule().get().getTime(),
                        getString(R.string.min),
                        false);

        binding.systemCapacityBt
                .setInitNum(viewModel.getSettingModule().get().getCapacity(),
                        getString(R.string.mah),
                        false);

        binding.systemProtectTemBt
                .setInitNum(viewModel.getSettingModule().get().getTemperature(),
                        "℃",
                        true);

        binding.systemRestBt
                .setInitNum(viewModel.getSettingModule().get().getRecycle(),
                        getString(R.string.min),
                        false);

        binding.systemInputPowerBt
                .setInitNum(viewModel.getSettingModule().get().getPower(),
                        "W",
                        false);

        binding.systemDcPowerBt
                .setInitNum(viewModel.getSettingModule().get().getDcpower(),
                        "W",
                        false);

        // DC current and DC voltage are the only buttons set up through the five-argument
        // overload, each with a trailing 1.
        binding.systemDcCurrentBt
                .setInitNum(viewModel.getSettingModule().get().getDccurrent(),
                        "A",
                        false,
                        1);

        binding.systemDcVoltageBt
                .setInitNum(viewModel.getSettingModule().get().getDcvoltage(),
                        "V",
                        false,
                        1);


        // For type232 devices the voltage setting's range is narrowed to 8–34.5 before it is
        // handed to the button. The change is made on the shared setting object, so it remains in
        // the view model. Other device types keep whatever range the object already had.
        if (viewModel.getInfo().getDeviceType() == DeviceType.type232) {
            viewModel.getSettingModule().get().getVoltage().setMin(8);
            viewModel.getSettingModule().get().getVoltage().setMax(34.5f);
            binding.systemInputLowBt
                    .setInitNum(viewModel.getSettingModule().get().getVoltage(),
                            getString(R.string.v1),
                            false);
        } else {
            binding.systemInputLowBt
                    .setInitNum(viewModel.getSettingModule().get().getVoltage(),
                            getString(R.string.v1),
                            false);
        }

        // Confirm dialog for a firmware update; its one item starts the update through shwoUpgrade
        // and then closes the confirm dialog.
        viewModel.getVerDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                new SDialog.Builder(getContext())
                        .setMessage(R.string.firmware_update_hint)
                        .addItem(getString(R.string.AlertCancel))
                        .setItemListener(new SDialog.OnItemClickListener() {
                            @Override
                            public void itemClick(SDialog sDialog, int itemIndex) {
                                shwoUpgrade();
                                sDialog.dismiss();
                            }
                        })
                        .setCancel(getString(R.string.Cancel))
                        .create()
                        .show();
            }
        });

        // Passes each progress text to the open update dialog.
        viewModel.getUpgrading().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (sDialog != null) {
                    sDialog.setMessage(s);
                }
            }
        });

        // Rename dialog: the edit box is pre-filled with the current local name and takes at most
        // 20 characters.
        viewModel.getNameDialog().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                EditText edit = new EditText(getActivity());
                edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                edit.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                edit.setBackgroundResource(R.drawable.dialog_edit_text);
                edit.setTextColor(getActivity().getColor(com.lorririx.module_base.R.color.x_text_color_black));
                edit.setHint(getString(R.string.name));
                edit.setText(viewModel.getInfo().getLocalName());
                new SDialog.Builder(getActivity())
                        .setTitle(getString(R.string.name))
                        .setInsetContent(edit)
                        .addItem(getString(R.string.AlertCancel))
                        .setItemListener(new SDialog.OnItemClickListener() {
                            @Override
                            public void itemClick(SDialog sDialog, int itemIndex) {
                                // On confirm the text is stored as is, saved against the device
                                // MAC through the repository, and notifyChange refreshes the views
                                // bound to the info.
                                viewModel.getInfo().setLocalName(edit.getText().toString());
                                viewModel.getRepository().updateDevicesByName(viewModel.getInfo().getLocalName(), viewModel.getInfo().getMac());
                                viewModel.getInfo().notifyChange();
                                sDialog.dismiss();
                            }
                        })
                        .setCancel(getString(R.string.Cancel))
                        .create()
                        .show();
            }
        });

        // Shows the given string as the dialog title, with only a cancel button.
        viewModel.getShowVersionDialog().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                new SDialog.Builder(getActivity())
                        .setTitle(s)
                        .setCancel(getString(R.string.Cancel))
                        .create()
                        .show();
            }
        });

        // Skips the event while a QR dialog is already showing.
        viewModel.getCreateQrCodeDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
                    return;
                }
                long time;
                // Both branches give epoch milliseconds; Instant is used on API 26 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    time = Instant.now().toEpochMilli();
                } else {
                    time = System.currentTimeMillis();
                }

                // The same "SN0" + time string is both encoded into a 200×200 QR image and shown
                // as text; for example, a time of 1234 gives "SN01234".
                qrCodeDialog = new QrCodeDialog(getActivity(),
                        R.style.ActionSheetDialogStyle,
                        StaticUtils.createQRImage("SN0" + time, 200, 200),
                        "SN0" + time);

                qrCodeDialog.setOnSelectClickListener(new QrCodeDialog.OnSelectClickListener() {
                    @Override
                    public void onSavePhotos() {
                    }

                });
                qrCodeDialog.show();
            }
        });

        // Enables or disables the DC current stepper according to the pushed flag.
        viewModel.getDcCurrentIsClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isClick) {
                binding.systemDcCurrentBt.setOnClick(isClick);
            }
        });

        viewModel.getDcVoltageIsClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isClick) {
                binding.systemDcVoltageBt.setOnClick(isClick);
            }
        });


       // Two cycle beans share the view model's soundArray, with selectable positions 0 to 3 in
       // steps of 1. They are built once and reused, so each init event only sets the selected
       // positions and re-applies the beans to both buttons.
       AddSubtractionArrayButton.SubtractionBean systemSoundBean =  new AddSubtractionArrayButton.SubtractionBean();
       systemSoundBean.setMinNum(0);
       systemSoundBean.setMaxNum(3);
       systemSoundBean.setSpan(1);
       systemSoundBean.setArray(viewModel.soundArray);

        AddSubtractionArrayButton.SubtractionBean keyboardSoundBean =  new AddSubtractionArrayButton.SubtractionBean();
        keyboardSoundBean.setMinNum(0);
        keyboardSoundBean.setMaxNum(3);
        keyboardSoundBean.setSpan(1);
        keyboardSoundBean.setArray(viewModel.soundArray);
        viewModel.getInitSoundBt().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                systemSoundBean.setSelectNum(viewModel.getSystemSoundPosition());
                keyboardSoundBean.setSelectNum(viewModel.getButtonSoundPosition());

                binding.newSystemSoundBt.setInitNum(
                       systemSoundBean);

                binding.newKeyboardSoundBt.setInitNum(
                       keyboardSoundBean);
            }
        });

        // Temperature-limit dialog, skipped while one is already showing.
        viewModel.getTempMaxDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (tempMaxDialog != null && tempMaxDialog.isShowing()) {
                    return;
                }
                // The int fields become booleans: tempSwitch 1 gives true, while tempUnit 0 and
                // tempMaxDialogUnit 0 give true.
                tempMaxDialog = new TempMaxDialog(getActivity(),
                        R.style.ActionSheetDialogStyle,
                        viewModel.getInfo().getTempBeans(),
                        viewModel.getInfo().getTempSwitch() == 1 ? true : false,
                        viewModel.getInfo().getTempUnit() == 0 ? true : false,
                        viewModel.getInfo().getTempMaxDialogUnit() == 0 ? true : false);
                // On confirm the dialog's values are mapped back, for example isOpen true gives 1
                // and isCelsius true gives 0. The whole info is then saved through updateDevices,
                // and the switch label is refreshed.
                tempMaxDialog.setOnSelectClickListener(new TempMaxDialog.OnSelectClickListener() {
                    @Override
                    public void onClick(ArrayList<TempBean> tempBeans, boolean isOpen, boolean isCelsius) {
                        viewModel.getInfo().setTempBeans(tempBeans);
                        viewModel.getInfo().setTempSwitch(isOpen ? 1 : 0);
                        viewModel.getInfo().setTempMaxDialogUnit(isCelsius ? 0 : 1);
                        viewModel.getRepository().
                                updateDevices(viewModel.getInfo());
                        viewModel.getTempSwitchStr().set(getString(viewModel.getInfo().getTempSwitch() == 1 ? R.string.curve_open : R.string.off));
                    }
                });
                // Once shown, the dialog cannot be dismissed with the back key.
                if (!tempMaxDialog.isShowing()) {
                    tempMaxDialog.show();
                    tempMaxDialog.setCancelable(false);
                }
                Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                WindowManager.LayoutParams p = tempMaxDialog.getWindow().getAttributes(); //获取对话框当前的参数值
                // The width is set after show, to the display width in pixels minus 4; for
                // example, 1080 gives 1076.
                p.width = d.getWidth() - 4; //宽度设置为屏幕
                tempMaxDialog.getWindow().setAttributes(p);//设置生效
            }
        });
    }

    /**
     * Shows a progress dialog, then downloads the firmware from the info URL. The cancelled flag
     * is shared by the cancel button and the download callback, so that bytes arriving after a
     * cancel are dropped.
     */
    private void shwoUpgrade() {
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        sDialog = new SDialog.Builder(getContext())
                .setTitle(R.string.firmware_update)
                .setMessage(R.string.waitmsg)
                .setCancel(getString(R.string.Cancel), new SDialog.OnCancelListener() {
                    @Override
                    public void cancel(SDialog sDialog) {
                        LogUtil.error("SystemFragment.java", "cancel 161\t: ");
                        cancelled.set(true);
                        sDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        sDialog.dismiss();
                        viewModel.getInfo().notifyPropertyChanged(24);
                    }
                })
                .create();
        // Keep-screen-on is added before the dialog is shown, so the screen stays on for the whole
        // download.
        sDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Outside touches cannot close the dialog; only the cancel button can.
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
        BleUtil.getInstance().download(viewModel.getInfo().getUrl(), new NetUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(byte[] data) {
                LogUtil.error("SystemFragment.java", "onDownloadSuccess 133\t: ");
                if (cancelled.get()) {
                    return;
                }
                viewModel.setUpdateData(data);
                viewModel.getRepository().upgreadePerpape(viewModel.getInfo());
            }

            @Override
            public void onDownloading(int i) {
                LogUtil.error("SystemFragment.java", "onDownloading 141\t: ");
            }

            @Override
            public void onDownloadFailed() {
                LogUtil.error("SystemFragment.java", "onDownloadFailed 146\t: ");
                // On failure the progress dialog stays open and shows the failure text.
                sDialog.setMessage(getString(R.string.firmware_update_failed));
            }
        });
    }
}
