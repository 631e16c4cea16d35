/*
 * Exercises the app's Room database through its DAOs, each test on a new AppDatabase built on the
 * Constant.DB_NAME file and closed afterwards. One test reaches the generated open delegate by
 * reflection and validates the live schema against it. The others insert entities and read them
 * back through DAO queries filtered by mac, and by port for programs and curves. They also pin
 * down the conflict rules: program and account inserts replace an existing row, while a BD380
 * curve insert with an id already in use fails.
 */
package com.lorririx.skyrccharge.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomOpenDelegate;
import androidx.room.driver.SupportSQLiteConnection;

import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.bean.BD380CurveBean;
import com.lorririx.skyrccharge.bean.CurveBean;
import com.lorririx.skyrccharge.bean.ProgramBean;
import com.lorririx.skyrccharge.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The charger app's Room database: it opens with the tables AppDatabase_Impl creates, and the
 * DAOs of the entities written for it store and read their rows back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    /**
     * Set in open() before each test and closed in close() after it, so each test uses its own
     * instance.
     */
    private AppDatabase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the DAO calls below run synchronously on the test thread,
        // where Room otherwise refuses queries.
        db = Room.databaseBuilder(context, AppDatabase.class, Constant.DB_NAME).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void schemaOnDiskMatchesWhatTheImplValidates() throws Exception {
        // Open once so createAllTables runs, then check the live tables the way a migration would.
        db.getProgramBeanDao().loadAllProgrambean("AA", 1);
        // createOpenDelegate is looked up on the generated AppDatabase_Impl and made accessible;
        // invoking it on db yields the delegate Room uses to create and check the tables.
        Method create = AppDatabase_Impl.class.getDeclaredMethod("createOpenDelegate");
        create.setAccessible(true);
        RoomOpenDelegate delegate = (RoomOpenDelegate) create.invoke(db);
        // The writable database is wrapped as a connection so that onValidateSchema reads the
        // tables as created; isValid is false when one differs from what AppDatabase_Impl expects,
        // and expectedFoundMsg then becomes the failure message.
        RoomOpenDelegate.ValidationResult result = delegate.onValidateSchema(
                new SupportSQLiteConnection(db.getOpenHelper().getWritableDatabase()));
        assertTrue(result.expectedFoundMsg, result.isValid);
    }

    @Test
    public void programsRoundTripPerChannel() {
        ProgramBean program = new ProgramBean();
        program.setMac("AA:BB");
        program.setName("LiPo 3S");
        program.setPort(2);
        program.setType(1);
        program.setCells(3);
        program.setModel(4);
        program.setChargeCurrent(2000);
        program.setDischargeCurrent(500);
        program.setVoltageCharge(4200);
        program.setVoltageDischarge(3300);
        program.setTrickleCurrent(50);
        program.setRepeakNumber(2);
        program.setCycleNumber(3);
        program.setCycleModel(1);
        program.setV(5);
        ProgramBean other = new ProgramBean();
        other.setMac("AA:BB");
        other.setPort(1);
        // other shares the mac but sits on port 1, so the port-2 query must return only program,
        // and the last check sees other survive the delete.
        db.getProgramBeanDao().insertProgramBeans(program, other);

        List<ProgramBean> loaded = db.getProgramBeanDao().loadAllProgrambean("AA:BB", 2);
        assertEquals(1, loaded.size());
        ProgramBean back = loaded.get(0);
        // Room fills in the id on insert, which lets the same object be saved again below.
        assertNotNull(back.getId());
        assertEquals("LiPo 3S", back.getName());
        assertEquals(3, back.getCells());
        assertEquals(4, back.getModel());
        assertEquals(2000, back.getChargeCurrent());
        assertEquals(500, back.getDischargeCurrent());
        assertEquals(4200, back.getVoltageCharge());
        assertEquals(3300, back.getVoltageDischarge());
        assertEquals(50, back.getTrickleCurrent());
        assertEquals(2, back.getRepeakNumber());
        assertEquals(3, back.getCycleNumber());
        assertEquals(1, back.getCycleModel());
        assertEquals(5, back.getV());

        // Saving a loaded program again replaces its row; deleting removes it.
        back.setName("LiPo 3S storage");
        // Because back carries the id assigned on insert, the row count for port 2 stays at one.
        db.getProgramBeanDao().insertProgramBeans(back);
        assertEquals("LiPo 3S storage", db.getProgramBeanDao().loadAllProgrambean("AA:BB", 2).get(0).getName());
        db.getProgramBeanDao().delProgram(back);
        assertEquals(0, db.getProgramBeanDao().loadAllProgrambean("AA:BB", 2).size());
        assertEquals(1, db.getProgramBeanDao().loadAllProgrambean("AA:BB", 1).size());
    }

    @Test
    public void curvesKeepTheirPointLists() {
        // The voltage, amp-hour and watt-hour points are lists of Float, and Arrays.asList
        // equality demands the same elements in the same order on the way back.
        CurveBean curve = new CurveBean("Test1", new ArrayList<>(Arrays.asList(4.2f, 4.1f)),
                new ArrayList<>(Arrays.asList(0f, 0.25f)), new ArrayList<>(Arrays.asList(0f, 1.5f)));
        curve.setMac("AA:BB");
        curve.setPort(1);
        curve.setCurrent(1.5f);
        curve.setVoltage(4.2f);
        curve.setTime("(2026/12/14)");
        db.getCurveBeanDao().insertCurveBeans(curve);

        CurveBean back = db.getCurveBeanDao().loadAllCurveBean("AA:BB", 1).get(0);
        assertEquals("Test1", back.getTitle());
        assertEquals(Arrays.asList(4.2f, 4.1f), back.getVoltageHours());
        assertEquals(Arrays.asList(0f, 0.25f), back.getAmpHours());
        assertEquals(Arrays.asList(0f, 1.5f), back.getWatHours());
        assertEquals(1.5f, back.getCurrent(), 0f);
        // Removing the mac's curves leaves the port-1 query for that mac empty.
        db.getCurveBeanDao().delCurveForMac("AA:BB");
        assertEquals(0, db.getCurveBeanDao().loadAllCurveBean("AA:BB", 1).size());
    }

    @Test
    public void bd380CurvesRoundTripAndDeletePerMac() {
        BD380CurveBean curve = new BD380CurveBean();
        curve.setMac("CC:DD");
        curve.setTitle("Pack A");
        curve.setValue("5.0A");
        curve.setMode(1);
        curve.setCapacity(1200f);
        curve.setEnergy(14.5f);
        curve.setVoltageHours(new ArrayList<>(Arrays.asList(12.6f, 12.1f)));
        curve.setAmpHours(new ArrayList<>(Arrays.asList(0f, 0.6f)));
        curve.setWatHours(new ArrayList<>(Arrays.asList(0f, 7.3f)));
        BD380CurveBean other = new BD380CurveBean();
        other.setMac("EE:FF");
        // other carries only a mac, so its list fields stay null and read back as null, as the
        // EE:FF check below shows.
        db.getBD380CurveBeanDao().insertBD380CurveBeans(curve, other);

        List<BD380CurveBean> loaded = db.getBD380CurveBeanDao().loadAllBD380CurveBean("CC:DD");
        assertEquals(1, loaded.size());
        BD380CurveBean back = loaded.get(0);
        assertEquals("Pack A", back.getTitle());
        assertEquals("5.0A", back.getValue());
        assertEquals(1, back.getMode());
        assertEquals(1200f, back.getCapacity(), 0f);
        assertEquals(14.5f, back.getEnergy(), 0f);
        assertEquals(Arrays.asList(12.6f, 12.1f), back.getVoltageHours());
        assertEquals(Arrays.asList(0f, 7.3f), back.getWatHours());
        assertNull(db.getBD380CurveBeanDao().loadAllBD380CurveBean("EE:FF").get(0).getVoltageHours());

        // A plain insert: the same id a second time is refused.
        try {
            // back already holds the id of the stored row, and this insert does not replace, so
            // SQLite rejects it with a constraint error that surfaces as a RuntimeException.
            db.getBD380CurveBeanDao().insertBD380CurveBeans(back);
            fail("duplicate id inserted");
        } catch (RuntimeException expected) {
            // SQLiteConstraintException
        }
        // Deleting by entity removes back's row, and delBd380CurveForMac then removes the EE:FF
        // row by its mac.
        db.getBD380CurveBeanDao().delBD380Curve(back);
        assertEquals(0, db.getBD380CurveBeanDao().loadAllBD380CurveBean("CC:DD").size());
        db.getBD380CurveBeanDao().delBd380CurveForMac("EE:FF");
        assertEquals(0, db.getBD380CurveBeanDao().loadAllBD380CurveBean("EE:FF").size());
    }

    @Test
    public void accountsAreReplacedByEmail() {
        UserInfo user = new UserInfo();
        user.setEmail("a@b.example");
        user.setToken("t1");
        user.setNickname("Ann");
        user.setAutoLogin(1);
        db.getUserInfoBeanDao().insertUserInfoBean(user);
        UserInfo again = new UserInfo();
        again.setEmail("a@b.example");
        again.setToken("t2");
        // again shares only the email with user; the row is replaced whole, not merged, so the
        // token becomes t2 and autoLogin takes again's unset 0 instead of keeping 1.
        db.getUserInfoBeanDao().insertUserInfoBean(again);

        List<UserInfo> all = db.getUserInfoBeanDao().loadAllUserInfo();
        assertEquals(1, all.size());
        assertEquals("t2", all.get(0).getToken());
        assertEquals(0, all.get(0).getAutoLogin());
    }
}
