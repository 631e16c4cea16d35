/*
 * Drives the charger-search screen, which scans for Bluetooth devices and lists them. scan, check
 * and requestPermission each verify location permission, reset the title, hide the scan button,
 * clear mDatas and cancel any running scan. Each then posts a delayed message to scanHandler. The
 * handler starts the repository scan, and its callbacks add a row per found device; when the scan
 * finishes they record the time and show the scan button again. That time delays the next scan
 * until 5000 ms after the previous one ended.
 */
package com.lorririx.skyrccharge.model.mix.local;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.clj.fastble.data.BleDevice;
import com.dorbero.ble.listener.BleScanListener;
import com.lorririx.module_base.base.BaseViewModel;
import com.lorririx.module_base.base.SingleLiveData;
import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.command.BindingAction;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.module_base.permission.PermissionUtil;
import com.lorririx.module_base.utils.LogUtil;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.AppVersionBean;
import com.lorririx.skyrccharge.data.Repository;
import com.lorririx.skyrccharge.listener.OnAppVersionListener;
import com.lorririx.skyrccharge.model.language.LanguageActivity;
import com.lorririx.skyrccharge.model.mc_home.McHomeActivity;
import com.lorririx.skyrccharge.utils.StaticUtils;

import java.util.List;

public class LocalBleViewModel extends BaseViewModel<Repository> {
    // local ble ui change event
    public SingleLiveData<Void> showPrivateDialog = new SingleLiveData<>();
    // app version
    public AppVersionBean appVersionBean;
    public SingleLiveData<Void> showUpgradeDialog = new SingleLiveData<>();
    // mDatas
    public ObservableArrayList<LocalBleItemViewModel> mDatas = new ObservableArrayList<>();
    // title
    public ObservableString title = new ObservableString(getApplication().getString(R.string.find_charger));
    public ObservableString language = new ObservableString(getApplication().getString(R.string.language));
    /**
     * Also serves as scan state: GONE while a scan is pending or running, VISIBLE once it
     * finishes; onResume picks the title from it.
     */
    public ObservableInt scanVisible = new ObservableInt(View.VISIBLE);
    public int layoutId = R.layout.local_ble_item;
    // binding variable id of the item view model
    public int br = 3;
    // error dialog
    public SingleLiveData<Void> errorDialog = new SingleLiveData<>();
    /**
     * Time in ms when the last scan finished; it stays 0 before the first scan, which gives a 1 ms
     * delay.
     */
    private long scanOverTime;
    /**
     * Bound as the click handler of the fragment's text view.
     */
    public BindingCommand<Void> scanCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            scan();
        }
    });
    public BindingCommand<Void> languageCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(LanguageActivity.class);
        }
    });

    @Override
    public void initData() {
        super.initData();
        getRepository().getAppVersion(new OnAppVersionListener() {
            @Override
            public void success(AppVersionBean bean) {
                appVersionBean = bean;
                // Any notice type other than "none" raises the upgrade dialog; the event is posted
                // to the main executor rather than raised inside the callback.
                if (!bean.getNotice_type().equals("none")) {
                    getMAIN_EXECUTOR().post(new Runnable() {
                        @Override
                        public void run() {
                            showUpgradeDialog.call();
                        }
                    });
                }
            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * The message content is ignored; every message starts a new repository scan.
     */
    private Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            getRepository().scan(new BleScanListener() {
                @Override
                public void onScanStarted(boolean success) {
                    LogUtil.error("SearchViewModel.java", "onScanStarted 70\t: " + success);
                    // When the scan starts, location permission is checked again without asking
                    // for it. Only if it is granted is a pending upgrade notice shown again.
                    PermissionUtil.checkBlePermissions(getApplication(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtil.OnPermissionListener() {
                        @Override
                        public void granted() {
                            if (appVersionBean != null) {
                                if (!appVersionBean.getNotice_type().equals("none")) {
                                    showUpgradeDialog.call();
                                }
                            }
                        }

                        @Override
                        public void denied(String[] permission) {

                        }
                    });
                }

                @Override
                public void onScanning(BleDevice bleDevice) {
                    // Hides the progress as soon as results arrive; repeat calls on later devices
                    // are harmless.
                    dismissProgress();
                    LogUtil.error("SearchViewModel.java", "onScanning 76\t: " + bleDevice.getName());
                    // Each callback adds a row with no duplicate check, so a device reported twice
                    // appears twice.
                    mDatas.add(new LocalBleItemViewModel(LocalBleViewModel.this, bleDevice));
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    dismissProgress();
                    // Stamps the finish time that the next scan's delay is measured from.
                    scanOverTime = System.currentTimeMillis();
                    title.set(getApplication().getString(R.string.blue_device));
                    scanVisible.set(View.VISIBLE);
                }
            });
        }
    };

    public void scan() {
        // Requests the permission if it is missing; on denial, a toast is shown and no scan
        // starts.
        PermissionUtil.checkBlePermissionsAndRequest(getApplication(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtil.OnPermissionListener() {
            @Override
            public void granted() {
                BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
                if (blueadapter != null) {
                    // With Bluetooth off, the user is asked to enable it and this call returns
                    // without scanning.
                    if (!blueadapter.isEnabled()) {
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, 1);
                        return;
                    }
                }
                // Two location checks run in turn; if either fails, the same hint is shown and the
                // scan stops before the progress appears.
                boolean gpsOpen = StaticUtils.isOPenGps(getApplication());
                if (!gpsOpen) {
                    toast(R.string.location_enable_hint);
                    return;
                }
                boolean isOPen = isOPen(getApplication());
                if (!isOPen) {
                    toast(getString(R.string.location_enable_hint));
                    return;
                }
                showProgress();
                title.set(getApplication().getString(R.string.find_charger));
                scanVisible.set(View.GONE);
                mDatas.clear();
                // Stops any scan still running before a new one is queued.
                getRepository().cancelScan();
                // Delay example: if the last scan ended 2000 ms ago, l = 3000 ms; if it ended 7000
                // ms ago, or never, l = 1 ms.
                long l = scanOverTime + 5000;
                if (l > System.currentTimeMillis()) {
                    l = scanOverTime + 5000 - System.currentTimeMillis();
                } else {
                    l = 1;
                }
                scanHandler.sendEmptyMessageDelayed(0, l);
            }

            @Override
            public void denied(String[] permission) {
                toast(R.string.permission_never_ask_again);
            }
        });
    }

    public void check() {
        // Checks without requesting and skips the Bluetooth and location-service checks. On denial
        // it hides the progress that onResume showed and raises showPrivateDialog.
        PermissionUtil.checkBlePermissions(getApplication(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtil.OnPermissionListener() {
            @Override
            public void granted() {
                title.set(getApplication().getString(R.string.find_charger));
                scanVisible.set(View.GONE);
                mDatas.clear();
                getRepository().cancelScan();
                long l = scanOverTime + 5000;
                if (l > System.currentTimeMillis()) {
                    l = scanOverTime + 5000 - System.currentTimeMillis();
                } else {
                    l = 1;
                }
                scanHandler.sendEmptyMessageDelayed(0, l);
            }

            @Override
            public void denied(String[] permission) {
                dismissProgress();
                showPrivateDialog.call();
            }
        });
    }

    public void requestPermission() {
        // Like check, but it requests the permission when it is missing; denial only raises
        // showPrivateDialog.
        PermissionUtil.checkBlePermissionsAndRequest(getApplication(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtil.OnPermissionListener() {
            @Override
            public void granted() {
                title.set(getApplication().getString(R.string.find_charger));
                scanVisible.set(View.GONE);
                mDatas.clear();
                getRepository().cancelScan();
                long l = scanOverTime + 5000;
                if (l > System.currentTimeMillis()) {
                    l = scanOverTime + 5000 - System.currentTimeMillis();
                } else {
                    l = 1;
                }
                scanHandler.sendEmptyMessageDelayed(0, l);
            }

            @Override
            public void denied(String[] permission) {
                showPrivateDialog.call();
            }
        });
    }

    /**
     * True when either the GPS or the network location provider is enabled.
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // This progress is dismissed by the first found device, by the scan finishing, or by
        // check's denial path.
        showProgress();
        check();
        // Strings are re-read from resources on every resume.
        language.set(getApplication().getString(R.string.logogram));
        // A visible scan button means a finished scan, so the title shows results; otherwise it
        // shows the searching text.
        if (scanVisible.get() == View.VISIBLE) {
            title.set(getApplication().getString(R.string.blue_device));
        } else {
            title.set(getApplication().getString(R.string.find_charger));
        }
    }

    /**
     * Opens McHomeActivity through the base class's startActivity.
     */
    public void startMainMc() {
        startActivity(McHomeActivity.class);
    }

    public void checkUpgrade() {

    }
}
