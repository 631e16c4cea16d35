package com.dorbero.lab.model.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;

import com.dorbero.lab.LabRig;
import com.dorbero.lab.R;
import com.dorbero.lab.bean.room.RTMatchEventData;
import com.dorbero.lab.data.Repository;
import com.dorbero.lab.model.races.RTMatchEventCreateActivity;
import com.dorbero.lab.model.races.RTMatchEventCreateViewModel;
import com.dorbero.lab.model.work.WorkActivity;
import com.dorbero.lab.model.work.WorkViewModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorririx.skyrccharge.app.Injection;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.model.devices.DevicesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import servers.RaceServer;
import servers.StubServers;

/**
 * Another phone hosts a race on the race server and shows its QR (raceId and its timer's MAC, as
 * Repository.buildQrCodeStr writes it). DevicesActivity opens ScanQRCodeActivity, which reads the code from the
 * picture it is given, DevicesActivity checks the race with the server and RTMatchEventCreateActivity opens to join
 * it; when the host starts the race, WorkActivity follows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = start.PickedPicture.class)
public class JoinRaceJobTest {
    private static final String HOST_MAC = "AA:BB:CC:DD:EE:77";

    /** As on a phone, Retrofit hands its answers to the main thread (it looks for the Dalvik VM). */
    @BeforeClass
    public static void dalvik() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The host phone's call to the race server. */
    private static String post(String op, String json) throws Exception {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url("https://race-timing.example/api/race/" + op)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    static Bitmap qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void scanJoinAndFollowTheRace() throws Exception {
        StubServers.start();
        String created = post("create", "{\"raceName\":\"Club cup\",\"groupList\":[{\"groupId\":\"01\",\"groupName\":\"Heat 1\","
                + "\"status\":0,\"gameRule\":{\"raceMode\":0,\"raceType\":2,\"duration\":5,\"countdown\":5},\"drivers\":[\"7\",\"9\"]}],"
                + "\"drivers\":[{\"carId\":\"7\",\"driverName\":\"Ann\",\"raceEnable\":1},{\"carId\":\"9\",\"driverName\":\"Bob\",\"raceEnable\":1}]}");
        String raceId = com.google.gson.JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").get("raceId").getAsString();
        String qr = Repository.getInstance().buildQrCodeStr(raceId, HOST_MAC);

        // DevicesActivity › ScanQRCodeActivity: the code is read from a picture of the host's QR.
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        LabRig.click(devices.findViewById(com.lorririx.skyrccharge.R.id.add_iv));
        ShadowActivity.IntentForResult scanRequest = shadowOf(devices).getNextStartedActivityForResult();
        assertEquals(ScanQRCodeActivity.class.getName(), scanRequest.intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ScanQRCodeActivity scan = Robolectric.buildActivity(ScanQRCodeActivity.class, scanRequest.intent).setup().get();
        LabRig.click(scan.findViewById(R.id.pic_tv));
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertNotNull(pick);
        // The picker hands back the picture of the host's QR.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qrPicture(qr).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1");
        shadowOf(scan.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        LabRig.waitFor(scan::isFinishing, 5000);
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // › RTMatchEventCreateActivity (join): the race's drivers, the host's timer.
        shadowOf(devices).receiveResult(scanRequest.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        LabRig.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        RTMatchEventCreateActivity join = LabRig.next(RTMatchEventCreateActivity.class);
        RTMatchEventCreateViewModel vm = LabRig.field(join, "viewModel");
        RTMatchEventData event = vm.getCurrentMatchEvent();
        assertEquals(raceId, event.getRaceId());
        assertEquals(HOST_MAC, event.getSharedDeviceMac());
        assertTrue(event.isJoinedFromShare());
        assertEquals(2, event.getMatchedDrivers().size());

        // The host starts the race: the server tells the joined phone, which follows it in WorkActivity.
        LabRig.run(1000);
        hostStartsAndPhoneFollows(raceId);
    }

    /** Joining by the QR of a timer this phone has saved keeps that device row and the name the user gave it. */
    @Test
    public void joinKeepsTheSavedTimersName() throws Exception {
        StubServers.start();
        MachineBean saved = new MachineBean();
        saved.setMac(HOST_MAC);
        saved.setName("LapWiz");
        saved.setLocalName("Track timer");
        Injection.INSTANCE.provideDemoRepository().upgradeOrInsertMachine(saved);
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        scanAndJoin(devices, hostedRace()[1]);

        java.util.List<MachineBean> rows = Injection.INSTANCE.provideDemoRepository().getLocalAllDevices();
        assertEquals(1, rows.size());
        assertEquals("Track timer", rows.get(0).getLocalName());
    }

    /** The host's race with Ann on car 7, and its QR. */
    private static String[] hostedRace() throws Exception {
        String created = post("create", "{\"raceName\":\"Club cup\",\"groupList\":[{\"groupId\":\"01\",\"groupName\":\"Heat 1\","
                + "\"status\":0,\"gameRule\":{\"raceMode\":0,\"raceType\":2,\"duration\":5,\"countdown\":5},\"drivers\":[\"7\"]}],"
                + "\"drivers\":[{\"carId\":\"7\",\"driverName\":\"Ann\",\"raceEnable\":1}]}");
        String raceId = com.google.gson.JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("data").get("raceId").getAsString();
        return new String[]{raceId, Repository.getInstance().buildQrCodeStr(raceId, HOST_MAC)};
    }

    /** DevicesActivity's scan of the host's QR, read from its picture, opens the race to join. */
    private static RTMatchEventCreateActivity scanAndJoin(DevicesActivity devices, String qr) throws Exception {
        // the user's click comes after the add button's 500 ms click throttle
        LabRig.run(600);
        LabRig.click(devices.findViewById(com.lorririx.skyrccharge.R.id.add_iv));
        ShadowActivity.IntentForResult scanRequest = shadowOf(devices).getNextStartedActivityForResult();
        while (!new android.content.ComponentName(devices, ScanQRCodeActivity.class).equals(scanRequest.intent.getComponent())) {
            scanRequest = shadowOf(devices).getNextStartedActivityForResult(); // passing over the screens started before
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.android.controller.ActivityController<ScanQRCodeActivity> scanScreen =
                Robolectric.buildActivity(ScanQRCodeActivity.class, scanRequest.intent).setup();
        ScanQRCodeActivity scan = scanScreen.get();
        LabRig.click(scan.findViewById(R.id.pic_tv));
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qrPicture(qr).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1");
        shadowOf(scan.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        LabRig.waitFor(scan::isFinishing, 5000);
        // as Android does, the finished scan screen closes and DevicesActivity gets its result
        scanScreen.pause().stop().destroy();
        shadowOf(devices).receiveResult(scanRequest.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        LabRig.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        return LabRig.next(RTMatchEventCreateActivity.class);
    }

    /** The host starts the race; the joined phone, told over the live socket, follows it in WorkActivity. */
    private static void hostStartsAndPhoneFollows(String raceId) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started so far are open already
        }
        post("setStatus", "{\"raceId\":\"" + raceId + "\",\"groupId\":\"01\",\"status\":1,\"startTime\":"
                + System.currentTimeMillis() / 1000 + "}");
        LabRig.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 8000);
        WorkActivity work = LabRig.next(WorkActivity.class);
        WorkViewModel workVm = LabRig.field(work, "viewModel");
        assertTrue(workVm.isParticipantViewerMode().get());
    }

    /** The server ends the live socket with a normal close (as on a restart): the phone connects again and follows. */
    @Test
    public void followsTheRaceAfterTheServerClosesTheLiveSocket() throws Exception {
        StubServers.start();
        String[] race = hostedRace();
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        scanAndJoin(devices, race[1]);
        LabRig.waitFor(() -> RaceServer.followed(race[0], "status"), 5000);
        RaceServer.closeLive(race[0]);
        LabRig.waitFor(() -> RaceServer.followed(race[0], "status"), 8000);
        hostStartsAndPhoneFollows(race[0]);
    }

    /** The user leaves the race and joins it again while the server refuses the first handshake: the phone retries. */
    @Test
    public void joinsAgainWhenTheFirstHandshakeIsRefused() throws Exception {
        StubServers.start();
        String[] race = hostedRace();
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        RTMatchEventCreateActivity join = scanAndJoin(devices, race[1]);
        LabRig.waitFor(() -> RaceServer.followed(race[0], "status"), 5000);
        // the phone's back key leaves the race
        long now = android.os.SystemClock.uptimeMillis();
        join.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        join.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        LabRig.waitFor(join::isFinishing, 3000);
        assertTrue(join.isFinishing());
        LabRig.closeFinished();

        RaceServer.refuseNextHandshake();
        scanAndJoin(devices, race[1]);
        LabRig.waitFor(() -> RaceServer.followed(race[0], "status"), 8000);
        hostStartsAndPhoneFollows(race[0]);
    }
}
