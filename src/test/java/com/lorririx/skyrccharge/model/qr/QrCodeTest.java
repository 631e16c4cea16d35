/*
 * Drives a battery code's record end to end against servers started once for the class. It
 * registers an account, connects a charger and saves a new code's program from the edit screen,
 * then reads the record back through the repository and checks it against what the detail screen
 * was handed. It then logs a charge under the same serial and opens the detail page's history to
 * check how the entry is dated. Each asynchronous step is awaited by polling with waitFor until a
 * flag, count or screen state changes or the timeout passes. The assertion after each wait repeats
 * its condition, so a timeout fails with a message rather than passing silently.
 */
package com.lorririx.skyrccharge.model.qr;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.ChargerJob;

import static com.lorririx.skyrccharge.model.mix.CloudAccountTest.newEmail;
import static com.lorririx.skyrccharge.model.mix.CloudAccountTest.register;
import static com.lorririx.skyrccharge.model.mix.CloudAccountTest.waitFor;
import static com.lorririx.skyrccharge.model.mix.history.CloudHistoryTest.connectCharger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorririx.module_base.utils.Utils;
import com.lorririx.skyrccharge.bean.HistoryDetailBean;
import com.lorririx.skyrccharge.bean.QrDetailBean;
import com.lorririx.skyrccharge.data.Repository;
import com.lorririx.skyrccharge.http.bean.SnRequestBean;
import com.lorririx.skyrccharge.http.view.IQrDetailView;
import com.lorririx.skyrccharge.http.view.IView;
import com.lorririx.skyrccharge.model.mix.history.HistoryActivity;
import com.lorririx.skyrccharge.model.mix.history.HistoryViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import servers.StubServers;

/**
 * A battery QR code's record. A new code's program is saved from QrProgramEditActivity to
 * the cloud API's stand-in, the detail page opens with it, and the server answers it back.
 */
// The stand-in servers speak TLS through the JDK's own provider, in this JVM.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    /**
     * The one serial used as the edit screen's SN extra, as the key of the repository read and as
     * the logged charge's code, so all three steps refer to the same record.
     */
    private static final String CODE = "SKYRC0123456789A";

    /**
     * Runs once before any test in the class; the screens and repository calls below reach these
     * servers.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StubServers.start();
    }

    @Test
    public void aNewCodesProgramIsSavedAndReadBack() throws Exception {
        // The account and charger are set up before the edit screen is built, so the screen starts
        // from that state.
        register(newEmail());
        connectCharger();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrProgramEditActivity.class);
        // IS_EDIT false opens the screen for creating, and SN names the code it asks the server
        // about.
        intent.putExtra("IS_EDIT", false);
        intent.putExtra("SN", CODE);
        QrProgramEditActivity edit = Robolectric.buildActivity(QrProgramEditActivity.class, intent).setup().get();
        QrProgramEditViewModel vm = edit.getViewModel();
        // the code is unknown to the server: a new code with the first battery type's defaults
        waitFor(() -> vm.isNewCode().get(), 10000);
        assertTrue(vm.isNewCode().get());
        // the name row's dialog: the name typed and confirmed; then the toolbar's Save
        ChargerJob.click(ChargerJob.bound(edit, 2));
        waitFor(() -> ChargerJob.dialog() != null, 3000);
        ChargerJob.type(ChargerJob.dialog().findViewById(R.id.dialog_edit_text_name), "Pack 1");
        ChargerJob.click(ChargerJob.dialog().getWindow().getDecorView(), edit.getString(R.string.confirm));
        ChargerJob.click(edit.getWindow().getDecorView(), edit.getString(R.string.save));
        waitFor(edit::isFinishing, 10000);
        assertTrue(edit.isFinishing());
        // The intent the finishing screen started; its QR_BEAN extra is kept as shown so the
        // server's copy can be compared with it below.
        Intent detail = shadowOf(edit).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(QrDetailActivity.class.getName(), detail.getComponent().getClassName());
        QrDetailBean shown = (QrDetailBean) detail.getSerializableExtra("QR_BEAN");
        assertEquals("Pack 1", shown.getName());

        // the record as the server keeps it
        AtomicReference<QrDetailBean> back = new AtomicReference<>();
        // Stays 0 until a callback other than success fires: -1 for failure, -2 for no network,
        // otherwise the server's response code. The wait below ends on either a record or a
        // nonzero code, and the assertion's message reports which code came back.
        AtomicInteger code = new AtomicInteger();
        ((Repository) Utils.getRepository()).obtainQr(new SnRequestBean(CODE), new IQrDetailView() {
            @Override public void onSuccess(QrDetailBean data) { back.set(data); }
            @Override public void onFailed(String msg) { code.set(-1); }
            @Override public void onResponseCode(int c, String msg) { code.set(c); }
            @Override public void noNetWork() { code.set(-2); }
        });
        waitFor(() -> back.get() != null || code.get() != 0, 10000);
        assertNotNull("code " + code.get(), back.get());
        assertEquals("Pack 1", back.get().getName());
        assertEquals(CODE, back.get().getSn());
        assertEquals(shown.getChargeCurrent(), back.get().getChargeCurrent());
        // A nonzero cell count shows that the battery type's defaults were stored along with the
        // name.
        assertFalse(back.get().getBatterCells() == 0);

        // its log: a charge logged under the code (signed in, the app sends no start time) is listed by the detail
        // page's history, dated when the cloud received it
        HistoryDetailBean log = new HistoryDetailBean();
        log.setSn(CODE);
        log.setBatterType(0);
        log.setBatterCells(3);
        log.setWorkTime(600);
        // 200 marks success, with the same negative markers as above, so the wait ends on any
        // outcome and the assertion tells them apart.
        AtomicInteger added = new AtomicInteger();
        ((Repository) Utils.getRepository()).addHistoryData(log, new IView() {
            @Override public void onSuccess() { added.set(200); }
            @Override public void onFailed(String msg) { added.set(-1); }
            @Override public void onResponseCode(int c, String msg) { added.set(c); }
            @Override public void noNetWork() { added.set(-2); }
        });
        waitFor(() -> added.get() != 0, 10000);
        assertEquals(200, added.get());
        QrDetailActivity detailActivity = Robolectric.buildActivity(QrDetailActivity.class, detail).setup().get();
        ChargerJob.click(ChargerJob.bound(detailActivity, 17));
        // A condition that never holds turns waitFor into a plain 200 ms pause, giving the click
        // time to start its activity before the intent is read.
        waitFor(() -> false, 200);
        Intent history = shadowOf(detailActivity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        HistoryActivity historyScreen = Robolectric.buildActivity(HistoryActivity.class, history).setup().get();
        HistoryViewModel logs = historyScreen.getViewModel();
        waitFor(() -> logs.getMDatas().get().size() == 1, 10000);
        assertEquals(1, logs.getMDatas().get().size());
        // The prefix comes from the local clock when the test runs. An entry dated at the epoch
        // would start with 1970/, which the last assertion rules out.
        String year = new java.text.SimpleDateFormat("yyyy/").format(new java.util.Date());
        waitFor(() -> ChargerJob.texts(historyScreen).stream().anyMatch(t -> t.startsWith(year)), 3000);
        assertTrue(ChargerJob.texts(historyScreen).toString(),
                ChargerJob.texts(historyScreen).stream().anyMatch(t -> t.startsWith(year)));
        assertFalse(ChargerJob.texts(historyScreen).toString(),
                ChargerJob.texts(historyScreen).stream().anyMatch(t -> t.startsWith("1970/")));
    }
}
