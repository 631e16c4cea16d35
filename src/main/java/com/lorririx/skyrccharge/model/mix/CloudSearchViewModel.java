/*
 * Runs the charger search screen: it checks location permission and location services, schedules a
 * BLE scan through a Handler, and fills mDatas with one item view model per device found. scan,
 * check and requestPermission share the same reset-and-schedule steps: switch the title to
 * searching, hide the scan control, clear the list, cancel the repository scan, and post message
 * 0. The delay spaces a new scan at least 5 seconds after the last onScanFinished, which is
 * recorded in scanOverTime. initData loads the app version and the user info, and it refreshes the
 * nickname and cached Constant values. When the server icon differs, the avatar is downloaded and
 * headIcon fires 2 seconds later through message 1. onResume re-runs check and restores the title
 * from scanVisible.
 */
package com.lorririx.skyrccharge.model.mix;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.bean.AppVersionBean;
import com.lorririx.skyrccharge.data.Repository;
import com.lorririx.skyrccharge.http.bean.LoginResponseBean;
import com.lorririx.skyrccharge.http.view.ILoginView;
import com.lorririx.skyrccharge.http.view.IView;
import com.lorririx.skyrccharge.listener.OnAppVersionListener;
import com.lorririx.skyrccharge.utils.StaticUtils;

import java.util.List;

public class CloudSearchViewModel extends BaseViewModel<Repository> {
    public SingleLiveData<Void> showPrivateDialog = new SingleLiveData<>();
    public SingleLiveData<Void> showUpgradeDialog = new SingleLiveData<>();
    //头像下载结束后刷新头像
    public SingleLiveData<Void> headIcon = new SingleLiveData<>();
    public ObservableArrayList<CloudSearchItemViewModel> mDatas = new ObservableArrayList<>();
    public ObservableString title = new ObservableString(getApplication().getString(R.string.find_charger));
    public ObservableString nickname = new ObservableString(getApplication().getString(R.string.nickName));

    /**
     * Also serves as the scan state: it is GONE from scheduling until onScanFinished, then
     * VISIBLE. onResume reads it to pick the title.
     */
    public ObservableInt scanVisible = new ObservableInt(View.VISIBLE);

    public int layoutId = R.layout.cloud_search_item;
    public int br = 3;
    /**
     * Kept so that bleScan can show the upgrade dialog again when a later scan starts.
     */
    public AppVersionBean appVersionBean;
    public SingleLiveData<Void> errorDialog = new SingleLiveData<>();
    public BindingCommand<Void> scanCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            scan();
        }
    });
    public BindingCommand<Void> settingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(SettingActivity.class);
        }
    });

    public BindingCommand<Void> iconCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });


    @Override
    public void initData() {
        super.initData();
        nickname.set(Constant.sNickname);
        getRepository().getAppVersion(new OnAppVersionListener() {
            @Override
            public void success(AppVersionBean bean) {
                appVersionBean = bean;
                // Any notice type other than "none" shows the upgrade dialog. The call is posted
                // through getMAIN_EXECUTOR rather than made inside the callback.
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
        mDatas.clear();
        getUserInfo();
    }

    public void scan() {
        PermissionUtil.checkBlePermissionsAndRequest(getApplication(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionUtil.OnPermissionListener() {
                    @Override
                    public void granted() {
                        // On a device with no adapter, getDefaultAdapter returns null, so the
                        // enable prompt is skipped and the location checks still run.
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                            Intent enableBtIntent = new Intent(
                                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 1);
                            // The scan is not scheduled here. Once the user comes back, onResume
                            // calls check, which schedules it if permission and location allow.
                            return;
                        }
                        if (!StaticUtils.isOPenGps(getApplication())) {
                            toast(R.string.location_enable_hint);
                            return;
                        }
                        // A second location test: isOPen accepts either the GPS or the network
                        // provider. Both this and isOPenGps must pass before a scan is scheduled.
                        if (isOPen(getApplication())) {
                            showProgress();
                            title.set(getApplication().getString(R.string.find_charger));
                            scanVisible.set(View.GONE);
                            mDatas.clear();
                            getRepository().cancelScan();
                            // Example: if the last scan finished at T and now is T+2000 ms, the
                            // delay is 3000 ms. If scanOverTime is still 0, or more than 5 s have
                            // passed, the delay is 1 ms.
                            long delay = (scanOverTime + 5 * 1000 > System.currentTimeMillis()
                                    ? scanOverTime + 5 * 1000 - System.currentTimeMillis() : 1);
                            // Removing message 0 first keeps at most one scan pending, so repeated
                            // taps reschedule the scan instead of stacking several.
                            handler.removeMessages(0);
                            handler.sendEmptyMessageDelayed(0, delay);
                        } else {
                            toast(getString(R.string.location_enable_hint));
                        }

                    }

                    @Override
                    public void denied(String[] permissions) {
                        toast(R.string.permission_never_ask_again);
                    }
                });
    }

    /**
     * Only checks, never prompts. On denial it raises showPrivateDialog instead. Unlike scan, it
     * does not test the Bluetooth adapter or isOPenGps.
     */
    public void check() {
        PermissionUtil.checkBlePermissions(getApplication(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionUtil.OnPermissionListener() {
                    @Override
                    public void granted() {
                        if (!isOPen(getApplication())) {
                            toast(getString(R.string.permission_rationale));
                            return;
                        }
                        showProgress();
                        title.set(getApplication().getString(R.string.find_charger));
                        scanVisible.set(View.GONE);
                        mDatas.clear();
                        getRepository().cancelScan();
                        long delay = (scanOverTime + 5 * 1000 > System.currentTimeMillis()
                                ? scanOverTime + 5 * 1000 - System.currentTimeMillis() : 1);
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, delay);

                    }

                    @Override
                    public void denied(String[] permissions) {
                        showPrivateDialog.call();
                    }


                });
    }


    /**
     * Prompts for permission like scan, but on grant it schedules the scan without showing
     * progress and without checking Bluetooth or location services.
     */
    public void requestPermission() {
        PermissionUtil.checkBlePermissionsAndRequest(getApplication(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionUtil.OnPermissionListener() {
                    @Override
                    public void granted() {
                        title.set(getApplication().getString(R.string.find_charger));
                        scanVisible.set(View.GONE);
                        mDatas.clear();
                        getRepository().cancelScan();
                        long delay = (scanOverTime + 5 * 1000 > System.currentTimeMillis()
                                ? scanOverTime + 5 * 1000 - System.currentTimeMillis() : 1);
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, delay);
                    }

                    @Override
                    public void denied(String[] permissions) {
                        showPrivateDialog.call();
                    }
                });
    }

    public void checkUpgrade() {

    }

    private long scanOverTime;
    /**
     * Built with the no-argument constructor, so it handles messages on the Looper of the thread
     * that creates this view model.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // what 0 starts the BLE scan, and what 1 refreshes the avatar through headIcon.
            switch (msg.what) {
                case 0:
                    bleScan();
                    break;
                case 1:
                    //头像
                    headIcon.call();
                    break;
            }
        }
    };

    @Override
    public void onDestory() {
        super.onDestory();
        if (null != handler) {
            // Drops any pending scan or avatar message so neither runs after the view model is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void bleScan() {
        getRepository().scan(new BleScanListener() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtil.error("SearchViewModel.java", "onScanStarted 70\t: " + success);
                PermissionUtil.checkBlePermissions(getApplication(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        new PermissionUtil.OnPermissionListener() {
                            @Override
                            public void granted() {
                                // The dialog is raised on every scan start while permission holds
                                // and the stored notice type is not "none", not just once.
                                if (appVersionBean != null && !appVersionBean.getNotice_type().equals("none")) {
                                    showUpgradeDialog.call();
                                }
                            }

                            @Override
                            public void denied(String[] permissions) {
                            }
                        });

            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                LogUtil.error("SearchViewModel.java", "onScanning 76\t: " + bleDevice.getName());
                // One item is added per onScanning callback; nothing here filters out repeated
                // devices.
                mDatas.add(new CloudSearchItemViewModel(CloudSearchViewModel.this, bleDevice));
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                dismissProgress();
                // The finish time becomes the base for the 5-second spacing in scan, check and
                // requestPermission.
                scanOverTime = System.currentTimeMillis();
                title.set(getApplication().getString(R.string.blue_device));
                scanVisible.set(View.VISIBLE);
            }
        });
    }

    private boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS 卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // WLAN 或移动网络定位
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough. For example, GPS off with network on still returns true.
        if (gps || network) {
            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because check schedules a scan whenever permission and location are on, each resume can
        // start a new scan, subject to the 5-second spacing.
        check();
        if (scanVisible.get() == View.VISIBLE) {
            title.set(getApplication().getString(R.string.blue_device));
        } else {
            title.set(getApplication().getString(R.string.find_charger));
        }

    }

    private void getUserInfo() {
        //网络请求获取用户信息
        getRepository().getUserInfo(new ILoginView() {
            @Override
            public void onSuccess(LoginResponseBean loginResponseBean) {
                nickname.set(loginResponseBean.getNickname());
                // The avatar is fetched when there is no cached icon or when the server's icon
                // differs from the cached one.
                if (TextUtils.isEmpty(Constant.sIcon) || !loginResponseBean.getIcon().equals(Constant.sIcon)) {
                    getIcon();
                }
                // The nickname is written to Constant and the local store only when it changed, so
                // an unchanged name causes no write.
                if (!loginResponseBean.getNickname().equals(Constant.sNickname)) {
                    Constant.sNickname = loginResponseBean.getNickname();
                    Constant.sUserInfo.setNickname(loginResponseBean.getNickname());
                    //获取用户信息，用户信息变了更新本地
                    getRepository().upgradeOrInsertUserInfo(Constant.sUserInfo);
                }
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onResponseCode(int responseCode, String result) {
                // A 401 sends the user to the login screen and closes this one.
                if (responseCode == 401) {
                    startActivity(LoginActivity.class);
                    finish();
                }
            }

            @Override
            public void noNetWork() {
            }
        });
    }

    private void getIcon() {
        getRepository().downloadAvatar(new IView() {
            @Override
            public void noNetWork() {

            }

            @Override
            public void onFailed(String msg) {
                // Failure, success and any response code all post message 1 after 2 s, so headIcon
                // fires in each of these cases. noNetWork posts nothing.
                handler.sendEmptyMessageDelayed(1, 2 * 1000);

            }

            @Override
            public void onSuccess() {
                handler.sendEmptyMessageDelayed(1, 2 * 1000);

            }

            @Override
            public void onResponseCode(int responseCode, String result) {
                handler.sendEmptyMessageDelayed(1, 2 * 1000);
            }
        });
    }


}
