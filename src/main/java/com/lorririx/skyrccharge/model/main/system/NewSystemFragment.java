/*
 * Runs the system settings screen for a connected charger. It binds the view model and seeds
 * stepper buttons, then registers LiveData observers in initData that open a dialog or refresh
 * button values each time the view model posts an event. The sDialog field is shared by the
 * firmware progress dialog and the reset dialog. The upgrading observer writes its text into
 * whichever of the two that field currently holds. The firmware path runs from the verDialog
 * prompt to shwoUpgrade, then a download, then the repository call that receives the downloaded
 * bytes.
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
import com.lorririx.skyrccharge.base.BaseFragment;
import com.lorririx.skyrccharge.bean.TempBean;
import com.lorririx.skyrccharge.databinding.NewMainFragmentSystemBinding;
import com.lorririx.skyrccharge.dialog.QrCodeDialog;
import com.lorririx.skyrccharge.dialog.TempMaxDialog;
import com.lorririx.skyrccharge.modules.SettingModule;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.lorririx.skyrccharge.view.AddSubtractionArrayButton;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The binding and viewModel fields come from BaseFragment; initData relies on both being ready
 * when it runs.
 */
public class NewSystemFragment extends BaseFragment<NewMainFragmentSystemBinding, NewSystemViewModel> {

    /**
     * Kept between events so that a new temperature event arriving while this dialog is still
     * showing is ignored rather than stacking a second dialog.
     */
    private TempMaxDialog tempMaxDialog;
    /**
     * Kept for the same reason as tempMaxDialog: an event is skipped while the previous QR dialog
     * is still showing.
     */
    private QrCodeDialog qrCodeDialog;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.new_main_fragment_system;
    }

    // data binding variable id of the view model
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Holds the most recently created firmware or reset dialog. shwoUpgrade and showResetDialog
     * both return early while it is showing, so neither can open over the other.
     */
    private SDialog sDialog;
    @Override
    public void initData() {
        super.initData();
        // The four buttons start from the setting module's values, each with its unit label; their
        // selected values are set later in the initDataCall observer.
        binding.systemSafetyTimerBt.setInitNum230(viewModel.getSettingModule().get().getTime(),getString(R.string.min),false);
        binding.systemCapacityBt.setInitNum230(viewModel.getSettingModule().get().getCapacity(),getString(R.string.mah),false);
        binding.systemInputPowerBt.setInitNum(viewModel.getSettingModule().get().getPower(),"W",false);
        binding.systemInputLowBt.setInitNum(viewModel.getSettingModule().get().getVoltage(),getString(R.string.v1),false);
        // The only added item is the confirm choice, so the listener ignores position and starts
        // the upgrade before closing this prompt.
        viewModel.getVerDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                new SDialog.Builder(getContext())
                        .setMessage(R.string.firmware_update_hint)
                        .addItem(getString(R.string.AlertCancel))
                        .setItemListener(new SDialog.OnItemClickListener() {
                            @Override
                            public void itemClick(SDialog dialog, int position) {
                                shwoUpgrade();
                                dialog.dismiss();
                            }
                        })
                        .setCancel(
                                getString(R.string.Cancel)).create().show();
            }
        });
        viewModel.getUpgrading().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                // Upgrade text can arrive before shwoUpgrade has created a dialog, so it is
                // dropped while the field is null; if the reset dialog is the current one, the
                // text goes to it.
                if (sDialog!=null)
                sDialog.setMessage(string);
            }
        });
        viewModel.getNameDialog().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Pre-filled with the device's current local name and capped at 20 characters by
                // the length filter.
                EditText edit = new EditText(getActivity());
                edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                edit.setLayoutParams(layoutParams);
                edit.setBackgroundResource(R.drawable.dialog_edit_text);
                edit.setTextColor(getActivity().getColor(com.lorririx.module_base.R.color.x_text_color_black));
                edit.setHint(getString(R.string.name));
                edit.setText(viewModel.getInfo().getLocalName());
                // This local variable shadows the sDialog field, so the rename dialog is not
                // tracked by the field and does not block the firmware or reset dialogs.
                SDialog sDialog = new SDialog.Builder(getActivity())
                        .setTitle(getString(R.string.name))
                        .setInsetContent(edit)
                        .addItem(getString(R.string.AlertCancel))
                        .setItemListener(new SDialog.OnItemClickListener() {
                            @Override
                            public void itemClick(SDialog dialog, int position) {
                                // The name is set on the info object first, then saved through the
                                // repository keyed by the device MAC, then notifyChange refreshes
                                // every bound view of the info object.
                                viewModel.getInfo().setLocalName(edit.getText().toString());
                                viewModel.getRepository().updateDevicesByName(viewModel.getInfo().getLocalName(), viewModel.getInfo().getMac());
                                viewModel.getInfo().notifyChange();

                                dialog.dismiss();
                            }
                        }).setCancel(
                                getString(R.string.Cancel)).create();
                sDialog.show();
            }
        });
        viewModel.getShowVersionDialog().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // The posted string becomes the dialog title, and the dialog's only button is
                // Cancel.
                new SDialog.Builder(getActivity())
                        .setTitle(msg)
                        .setCancel(
                                getString(R.string.Cancel)).create().show();
            }
        });

        viewModel.getCreateQrCodeDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // If the previous QR dialog is still open, a repeated event does nothing.
                if (qrCodeDialog!=null&&qrCodeDialog.isShowing())return;
                long now  ;
                // Both branches produce milliseconds since the epoch; Instant is used only on API
                // 26 and above, where it is available.
                if ( Build.VERSION.SDK_INT >= 26) {
                    Instant instant = Instant.now();
                    now = instant.toEpochMilli();
                }else {
                    now = System.currentTimeMillis();
                }
                // The code content and the label are the same string, "SN0" followed by the
                // millisecond count; for example, now = 123 gives "SN0123", drawn as a 200 by 200
                // image.
                qrCodeDialog = new QrCodeDialog(getActivity(), R.style.ActionSheetDialogStyle, StaticUtils.createQRImage("SN0" + now, 200, 200), "SN0" + now);
                qrCodeDialog.setOnSelectClickListener(new QrCodeDialog.OnSelectClickListener() {
                    @Override
                    public void onSavePhotos() {

                    }
                });
                qrCodeDialog.show();
            }
        });

        // Each bean bounds a button to indexes into its label array with a step of 1. The sound
        // beans allow 0 to 3 and share soundArray, end beep and warning allow 0 to 1, LCD allows 0
        // to 2, and sleep time allows 0 to 8.
        AddSubtractionArrayButton.SubtractionBean systemSoundBean = new AddSubtractionArrayButton.SubtractionBean();
        systemSoundBean.setMinNum(0);
        systemSoundBean.setMaxNum(3);
        systemSoundBean.setSpan(1);
        systemSoundBean.setArray(viewModel.soundArray);

        AddSubtractionArrayButton.SubtractionBean keyboardSoundBean = new AddSubtractionArrayButton.SubtractionBean();
        keyboardSoundBean.setMinNum(0);
        keyboardSoundBean.setMaxNum(3);
        keyboardSoundBean.setSpan(1);
        keyboardSoundBean.setArray(viewModel.soundArray);


        AddSubtractionArrayButton.SubtractionBean endNotifyBeepBean = new AddSubtractionArrayButton.SubtractionBean();
        endNotifyBeepBean.setMinNum(0);
        endNotifyBeepBean.setMaxNum(1);
        endNotifyBeepBean.setSpan(1);
        endNotifyBeepBean.setArray(viewModel.endNotifyBeepArray);

        AddSubtractionArrayButton.SubtractionBean lcdBean = new AddSubtractionArrayButton.SubtractionBean();
        lcdBean.setMinNum(0);
        lcdBean.setMaxNum(2);
        lcdBean.setSpan(1);
        lcdBean.setArray(viewModel.lcdArray);

        AddSubtractionArrayButton.SubtractionBean sleepTimeBean = new AddSubtractionArrayButton.SubtractionBean();
        sleepTimeBean.setMinNum(0);
        sleepTimeBean.setMaxNum(8);
        sleepTimeBean.setSpan(1);
        sleepTimeBean.setArray(viewModel.sleepTimeArray);

        AddSubtractionArrayButton.SubtractionBean warningBean = new AddSubtractionArrayButton.SubtractionBean();
        warningBean.setMinNum(0);
        warningBean.setMaxNum(1);
        warningBean.setSpan(1);
        warningBean.setArray(viewModel.warningArray);


        // The beans were built once above and are captured here, so every initDataCall event
        // reapplies the same bounds before selecting the view model's current positions.
        viewModel.getInitDataCall().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                binding.newSystemSoundBt.setInitNum(systemSoundBean);
                binding.newSystemSoundBt.setSelectNum(viewModel.getSystemSoundPosition());
                binding.newKeyboardSoundBt.setInitNum(keyboardSoundBean);
                binding.newKeyboardSoundBt.setSelectNum(viewModel.getButtonSoundPosition());
                binding.endNotifyBeepBt.setInitNum(endNotifyBeepBean);
                binding.endNotifyBeepBt.setSelectNum(viewModel.getEndNotifyBeepPosition());
                binding.lcdBrightBt.setInitNum(lcdBean);
                binding.lcdBrightBt.setSelectNum(viewModel.getLcdPosition());
                binding.screenOffTimeBt.setInitNum(sleepTimeBean);
                binding.screenOffTimeBt.setSelectNum(viewModel.getSleepTimePosition());
                binding.warningBt.setInitNum(warningBean);
                binding.warningBt.setSelectNum(viewModel.getWarningPosition());


                // When the timer is disabled in the current channel's setting, the button shows 0
                // instead of the stored time.
                if (!viewModel.getInfo().getCurChannel().getSetting().isTimeEnable()) {
                    binding.systemSafetyTimerBt.setSelectNum(0);
                } else {
                    binding.systemSafetyTimerBt.setSelectNum(viewModel.getInfo().getCurChannel().getSetting().getTime());
                }

                // The capacity button follows the same rule, showing 0 when capacity is disabled.
                if (!viewModel.getInfo().getCurChannel().getSetting().isCapacityEnable()) {
                    binding.systemCapacityBt.setSelectNum(0);
                } else {
                    binding.systemCapacityBt.setSelectNum(viewModel.getInfo().getCurChannel().getSetting().getCapacity());
                }

                // The stored low voltage is divided by 1000 and the power multiplied by 10 for
                // display; for example, 11500 shows as 11.5 and 5 shows as 50.0.
                binding.systemInputLowBt.setSelectNum(viewModel.getInfo().getCurChannel().getSetting().getVoltageLow()/(float)1000);
                binding.systemInputPowerBt.setSelectNum(viewModel.getInfo().getCurChannel().getSetting().getPower()*(float)10);

            }
        });
        viewModel.getTempMaxDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (tempMaxDialog != null && tempMaxDialog.isShowing()) return;
                // The integer fields become flags: tempSwitch 1 means open, tempUnit 0 gives true,
                // and tempMaxDialogUnit 0 gives true.
                tempMaxDialog = new TempMaxDialog(getActivity(), R.style.ActionSheetDialogStyle, viewModel.getInfo().getTempBeans(), viewModel.getInfo().getTempSwitch() == 1, viewModel.getInfo().getTempUnit() == 0,viewModel.getInfo().getTempMaxDialogUnit()==0);
                tempMaxDialog.setOnSelectClickListener(new TempMaxDialog.OnSelectClickListener() {
                    @Override
                    public void onClick(ArrayList<TempBean> tempBeans, boolean isOpen, boolean unit) {
                        // The listener maps the choice back the same way (isOpen becomes 1 or 0,
                        // unit true becomes 0), saves the whole info object, then updates the
                        // on/off label from the value just stored.
                        viewModel.getInfo().setTempBeans(tempBeans);
                        viewModel.getInfo().setTempSwitch(isOpen ? 1 : 0);
                        viewModel.getInfo().setTempMaxDialogUnit(unit ? 0 : 1);
                        viewModel.getRepository().updateDevices(viewModel.getInfo());
                        viewModel.getTempSwitchStr().set(getString(viewModel.getInfo().getTempSwitch() == 1 ? R.string.curve_open : R.string.off));

                    }
                });

                // setCancelable(false) is applied after show, so only the dialog's own controls
                // close it.
                if (!tempMaxDialog.isShowing()) {
                    tempMaxDialog.show();
                    tempMaxDialog.setCancelable(false);
                }

                // The width is set on the window after show, at 4 pixels less than the display
                // width; for example, a 1080-pixel display gives 1076.
                Display d = getActivity().getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = tempMaxDialog.getWindow().getAttributes();
                p.width = d.getWidth() -4;
                tempMaxDialog.getWindow().setAttributes(p);
            }
        });

        viewModel.getShowResetDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                showResetDialog();
            }
        });
    }

    /**
     * Each attempt creates its own cancel flag, captured by both the cancel listener and the
     * download listener. Cancelling one attempt therefore suppresses only that attempt's download
     * result.
     */
    private void shwoUpgrade(){
        if (sDialog!=null&&sDialog.isShowing())return;
        final AtomicBoolean upgradeCancelled = new AtomicBoolean(false);
        sDialog = new SDialog.Builder(getContext()).setTitle(R.string.firmware_update)
                .setMessage(R.string.waitmsg)
                .setCancel(
                        getString(R.string.Cancel),new SDialog.OnCancelListener() {
                            @Override
                            public void cancel(SDialog dialog) {

                                LogUtil.error("SystemFragment.java", "cancel 161\t: ");
                                upgradeCancelled.set(true);
                                // Removes the keep-screen-on flag that was added before the dialog
                                // was shown.
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                dialog.dismiss();

                                // data binding property id 24
                                viewModel.getInfo().notifyPropertyChanged(24);

                            }
                        }).create();
        // The screen stays on while downloading, and touches outside the dialog are ignored, so
        // only the Cancel button ends the dialog, and that button is what sets the cancel flag.
        sDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();

        BleUtil.getInstance().download(viewModel.getInfo().getUrl(), new NetUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(byte[] bytes) {
                LogUtil.error("SystemFragment.java", "onDownloadSuccess 133\t: ");
                // A download that finishes after the user cancelled is dropped, and the repository
                // is never called.
                if (upgradeCancelled.get()) return;


                 // The bytes are stored in the view model before upgreadePerpape is called with
                 // the device info.
                 viewModel.setUpdateData(bytes);
                 viewModel.getRepository().upgreadePerpape(viewModel.getInfo());
            }

            @Override
            public void onDownloading(int i) {
                LogUtil.error("SystemFragment.java", "onDownloading 141\t: ");
            }

            @Override
            public void onDownloadFailed() {
                LogUtil.error("SystemFragment.java", "onDownloadFailed 146\t: ");
                // On failure the progress dialog stays open with the failure text, and the user
                // closes it with Cancel.
                sDialog.setMessage(getString(R.string.firmware_update_failed));

            }
        });
    }

    /**
     * Shares the sDialog guard, so a reset request is ignored while the firmware progress dialog
     * or an earlier reset dialog is showing.
     */
    private void showResetDialog() {
        if (sDialog != null && sDialog.isShowing()) return;
        sDialog = new SDialog.Builder(getContext())
                .setMessage(R.string.sure_recoversystem)
                .addItem(getString(R.string.AlertCancel))
                .setItemListener(new SDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(SDialog dialog, int position) {
                        // The confirm item calls viewModel.reset before closing the dialog; Cancel
                        // only closes it.
                        viewModel.reset();
                        dialog.dismiss();
                    }
                })
                .setCancel(
                        getString(R.string.Cancel),new SDialog.OnCancelListener() {
                            @Override
                            public void cancel(SDialog dialog) {
                                dialog.dismiss();
                            }
                        }).create();
        // Keeps the screen on while the confirmation is open, and touches outside the dialog do
        // not close it.
        sDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sDialog.setCanceledOnTouchOutside(false);

        sDialog.show();

    }
}
