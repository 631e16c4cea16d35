/*
 * Shows a saved program as a QR code and can store that code as a PNG image. setProgram fills the
 * dialog before it is shown: it sets the type and settings text through decodeBean and builds a
 * battery id from the program type, cell count, the current time and a random byte. It then
 * encodes the sn_name label, that id and the hex form of the Cmd.startCharge command into the QR
 * bitmap. The save button dismisses the dialog and writes a bitmap of the QR area to the app
 * directory, named after the id text; cancel only dismisses.
 */
package com.lorririx.skyrccharge.model.main.program;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.lorririx.module_base.utils.LogUtil;
import com.lorririx.module_base.utils.TUtil;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Cmd;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.SelectChargeBean;
import com.lorririx.skyrccharge.databinding.MainDialogProgramQrBinding;
import com.lorririx.skyrccharge.modules.BatteryItemModule;
import com.lorririx.skyrccharge.modules.BatteryModule;
import com.lorririx.skyrccharge.modules.BatteryOptionsModule;
import com.lorririx.skyrccharge.modules.DeviceModule;
import com.lorririx.skyrccharge.utils.BitmapUtil;
import com.lorririx.skyrccharge.utils.FileUtils;
import com.lorririx.skyrccharge.utils.StaticUtils;
import com.lorririx.skyrccharge.utils.ZxingUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class QrDialog extends Dialog {
    private final Context context;
    private final MainDialogProgramQrBinding binding;

    public QrDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The layout is inflated with no parent and then set as the content view, so the binding
        // and the window share one view tree.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_dialog_program_qr, null, false);
        // The button reads as set when the app_id string resource equals "5", and as save
        // otherwise.
        if (context.getString(R.string.app_id).equals("5"))
            binding.windowSave.setText(context.getString(R.string.set));
        else
            binding.windowSave.setText(context.getString(R.string.save));
        setContentView(binding.getRoot());
        binding.windowSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The image is taken from the QR container view right after dismiss. The file name
                // comes from the battery id view, which setProgram filled with the program name, a
                // newline and the id.
                saveMyBitmap(binding.windowBatteryId.getText().toString(),
                        BitmapUtil.getViewBitmap(binding.windowQrcodeRl));
            }
        });
        binding.windowCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private Bitmap bitmap;

    public void setProgram(ProgramBean temprogramBean, MachineBean machineBean) {
        decodeBean(getContext(), temprogramBean, machineBean);
        // In the id built below, the type is one-based and both type and cells are padded to two
        // decimal digits. Each time field goes through toHexString, so only its low byte is kept.
        // For type 0 and 3 cells the id starts with 0103 and has 16 characters, and the random
        // byte ranges from 00 to FE.
        long timeStamp = System.currentTimeMillis();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(timeStamp);
        // type, cells, then year, day of year, hour, minute, second and a random byte as hex
        String batteryId = String.format(Locale.getDefault(), "%02d%02d%s%s%s%s%s%s", temprogramBean.getType() + 1, temprogramBean.getCells(), toHexString(mCalendar.get(Calendar.YEAR)), toHexString(mCalendar.get(Calendar.DAY_OF_YEAR)), toHexString(mCalendar.get(Calendar.HOUR_OF_DAY)), toHexString(mCalendar.get(Calendar.MINUTE)), toHexString(mCalendar.get(Calendar.SECOND)), toHexString((int) (Math.random() * 255)));
        binding.windowBatteryId.setText(temprogramBean.getName() + "\n" + batteryId);
        LogUtil.error("QrDialog.java", "  windowBatteryId " + binding.windowBatteryId.getText().toString() + " |");
        StringBuilder temp = new StringBuilder();
        // Each command byte is sign-extended to int and masked back to 0 to 255 by toHexString. A
        // byte of -1 therefore becomes FF, and the string has two characters per byte.
        byte[] op = setChargeData(temprogramBean, machineBean);
        for (int i = 0; i < op.length; i++) {
            temp.append(toHexString(op[i]));
        }
        bitmap = ZxingUtils.createBitmap(ZxingUtils.setQRCode(getContext().getString(R.string.sn_name), batteryId, temp.toString()));
        binding.windowQrcode.setImageBitmap(bitmap);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the QR container fills the width and
        // wraps its content's height.
        binding.windowQrcodeRl.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
    }

    /**
     * Finds the battery whose position equals the program type, then the mode in that battery
     * whose position equals the program model, and builds the start-charge command bytes from
     * these choices. Whatever does not match is left unset in the SelectChargeBean passed to
     * Cmd.startCharge.
     */
    private byte[] setChargeData(ProgramBean temprogramBean, MachineBean machineBean) {
        SelectChargeBean selectChargeBean = new SelectChargeBean();
        DeviceModule DeviceModule = machineBean.getDeviceModule();
        for (int i = 0; i < DeviceModule.getBatterys().size(); i++) {
            if (DeviceModule.getBatterys().get(i).getPosition() == temprogramBean.getType()) {
                selectChargeBean.setBatteryType(DeviceModule.getBatterys().get(i));
                selectChargeBean.setCell(temprogramBean.getCells());
                for (int j = 0; j < selectChargeBean.getBatteryType().getModel().size(); j++) {
                    if (selectChargeBean.getBatteryType().getModel().get(j).getPosition() == temprogramBean.getModel()) {
                        selectChargeBean.setMode(selectChargeBean.getBatteryType().getModel().get(j));
                        break;
                    }
                }
                // Stops at the first matching battery even if no mode in it matched.
                break;
            }
        }

        return Cmd.startCharge(machineBean, temprogramBean, selectChargeBean);
    }

    /**
     * Formats the low byte of any int as two upper-case hex digits: 5 gives 05, and 300 keeps 300
     * & 255 = 44 and gives 2C.
     */
    private String toHexString(int radix) {
        String str = Integer.toHexString(radix & 255);
        if (str.length() < 2) {
            str = "0".concat(str);
        }
        return str.toUpperCase();
    }

    /**
     * Writes the bitmap as a PNG into FileUtils.getDir, creating the file if needed and
     * overwriting its contents. A failure to get the directory, create the file or open the stream
     * shows the failure toast and returns. A failed flush is only logged.
     */
    public void saveMyBitmap(String bitName, Bitmap mBitmap) {
        String fileName;
        File file;

        File dir = FileUtils.getDir(MyApp.getInstance());
        if (null != dir) {
            fileName = bitName + ".png";
            file = new File(dir, fileName);
        } else {
            TUtil.getInstance().s(R.string.save_code_failure);
            return;
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            TUtil.getInstance().s(R.string.save_code_failure);
            return;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            TUtil.getInstance().s(R.string.save_code_failure);
            return;
        }
        // The quality value 100 has no effect for PNG, which is lossless.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
            // The success toast shows the full path. On Android Q and later the file goes through
            // FileUtils.saveFor29; earlier versions ask the media scanner to scan the saved file.
            TUtil.getInstance().l(getContext().getString(R.string.save_code_ok) + "\n" + dir.getPath() + "/" + fileName);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FileUtils.saveFor29(MyApp.getInstance(), fileName);
            } else {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                getContext().sendBroadcast(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            TUtil.getInstance().s(R.string.save_code_failure);
        }
    }

    /**
     * Fills the dialog's type line and settings line the same way ProgramItemViewModel builds its
     * row text. Here every setting is separated by a single space, and the cycle fields are shown
     * even when the cycle number is zero.
     */
    private void decodeBean(Context application, ProgramBean temprogramBean, MachineBean machineBean) {
        BatteryModule BatteryModule = machineBean.getDeviceModule().getBatterys().get(temprogramBean.getType());
        // Unlike setChargeData, this uses the program's model directly as an index into the mode
        // list, not as a position to match.
        BatteryItemModule itemModule = BatteryModule.getModel().get(temprogramBean.getModel());
        String major;
        if (StaticUtils.isNormal(BatteryModule.getName(), itemModule.getName())) {
            major = String.format("%s  %s", application.getString(StaticUtils.getStringIdByName(BatteryModule.getName())),
                    application.getString(R.string.pb_charge));
        } else {
            major = String.format("%s  %s", application.getString(StaticUtils.getStringIdByName(BatteryModule.getName())),
                    application.getString(StaticUtils.getStringIdByName(itemModule.getName())));
        }
        binding.windowType.setText(major);

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(String.format("%s:%s", StaticUtils.getString(application, R.string.cells1), temprogramBean.getCells() + ""));

        // Values stored in thousandths are divided by 1000, so a discharge current of 1000 prints
        // as 1.0A. Trickle current is shown as stored, in mA, and unknown option ids add nothing.
        for (int i = 0; i < itemModule.getOptions().size(); i++) {
            switch (itemModule.getOptions().get(i).getId()) {
                case 0:
                    stringBuffer.append(String.format(" %s:%.1fA", StaticUtils.getString(application, R.string.charge_current1), temprogramBean.getChargeCurrent() / 1000.0f));
                    break;
                case 1:
                    stringBuffer.append(String.format(" %s:%.1fA", StaticUtils.getString(application, R.string.discharge_current1), temprogramBean.getDischargeCurrent() / 1000.0f));
                    break;
                case 2:
                    // Only an option named voltage_charge shows the charge voltage; any other name
                    // shows the discharge voltage.
                    if (itemModule.getOptions().get(i).getName().equals("voltage_charge"))
                        stringBuffer.append(String.format(" %s:%.2fV", StaticUtils.getString(application, R.string.voltage), temprogramBean.getVoltageCharge() / 1000.0f));
                    else
                        stringBuffer.append(String.format(" %s:%.2fV", StaticUtils.getString(application, R.string.voltage), temprogramBean.getVoltageDischarge() / 1000.0f));
                    break;
                case 3:
                    stringBuffer.append(String.format(" %s:%smA",  StaticUtils.getString(application,R.string.trickle), temprogramBean.getTrickleCurrent() + ""));
                    break;
                case 4:
                    stringBuffer.append(String.format(" %s:%s", StaticUtils.getString(application, R.string.cycle_model),

                            StaticUtils.getString(application, temprogramBean.getCycleModel() == 0 ? R.string.chg_dchg : R.string.dchg_chg)));
                    break;
                case 5:
                    stringBuffer.append(String.format(" %s:%s", StaticUtils.getString(application, R.string.cycle_number), temprogramBean.getCycleNumber() + ""));
                    break;
                case 6:
                    stringBuffer.append(String.format(" %s:%s", StaticUtils.getString(application, R.string.repeak_number), temprogramBean.getRepeakNumber() + ""));
                    break;
                case 7:
                    stringBuffer.append(String.format(" %s%s",  StaticUtils.getString(application,R.string.v), temprogramBean.getV() + ""));
                    break;
                default:
                    break;
            }
        }
        String secondary = stringBuffer.toString();
        binding.windowOperation.setText(secondary);
    }
}
