/*
 * Saves and reads Nc3000SetBean rows in the Nc3000SetBean table of a Room database, filtering rows
 * by a mac text value and, for renames, also by planIndex. Writes go through one reusable insert
 * adapter that binds the entity's getters to 33 statement parameters in a fixed column order. Each
 * query instead prepares its own statement, binds the mac, looks up columns by name and copies
 * every column back through the entity's setters. All work runs through DBUtil.performBlocking and
 * blocks the calling thread: reads on a read-only connection, writes inside a transaction. The
 * only shared state is the database handle and the insert adapter, both set once in the
 * constructor and never reassigned.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.lorririx.skyrccharge.bean.Nc3000SetBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements Nc3000SetBeanDao by hand-written SQL over androidx.sqlite statements; the column
 * names used in the insert text, the bind indexes and the read-side lookups must all agree, so a
 * column added to the entity has to be added in all three places.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Nc3000SetBeanDao_Impl implements Nc3000SetBeanDao {
  // Database every method runs against; passed to DBUtil.performBlocking, which obtains the
  // connection, so methods here never hold a connection between calls.
  private final RoomDatabase __db;

  // Built once and reused by every insert call, so the INSERT text and its bind logic are not
  // rebuilt per row.
  private final EntityInsertAdapter<Nc3000SetBean> __insertAdapterOfNc3000SetBean;

  // Only wires up the fields; no database work happens until a DAO method is called.
  public Nc3000SetBeanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNc3000SetBean = new EntityInsertAdapter<Nc3000SetBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means a row that would break a uniqueness constraint replaces the
        // stored row instead of failing, so re-saving a bean overwrites it. The 33 column names
        // line up one to one with the 33 placeholders and with bind indexes 1 to 33 below.
        return "INSERT OR REPLACE INTO `Nc3000SetBean` (`id`,`mac`,`planIndex`,`planName`,`model`,`position`,`capacity`,`chargeE`,`dischargeE`,`inStopVoltage`,`outStopVoltage`,`inStopCurrent`,`outStopCurrent`,`chargeRestTime`,`dischargeRestTime`,`cycleCount`,`cycleMode`,`detalV`,`track`,`restartVolt`,`tempProtect`,`inTimeProtect`,`inMaxbostCapacity`,`truboMode`,`is214Type`,`is209Type`,`batteryTotalType214`,`batteryType214`,`storageVoltage`,`eneloopType`,`is280Type`,`twoStageCharPercent`,`twoStageCharCurrent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes are 1-based and follow the column list in createQuery; binding a getter to
      // the wrong index silently stores the value under another column, since nearly all values
      // are plain integers.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Nc3000SetBean entity) {
        // id is a boxed Long, so a bean with no id yet is written as SQL NULL rather than 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // mac is text and may be null; a row saved with a null mac can never be found again by the
        // mac queries below, because mac == NULL is never true in SQL.
        if (entity.getMac() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMac());
        }
        // planIndex and the other numeric fields are primitive ints, so they are always bound as
        // numbers and cannot be NULL.
        statement.bindLong(3, entity.getPlanIndex());
        if (entity.getPlanName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPlanName());
        }
        statement.bindLong(5, entity.getModel());
        statement.bindLong(6, entity.getPosition());
        statement.bindLong(7, entity.getCapacity());
        statement.bindLong(8, entity.getChargeE());
        statement.bindLong(9, entity.getDischargeE());
        statement.bindLong(10, entity.getInStopVoltage());
        statement.bindLong(11, entity.getOutStopVoltage());
        statement.bindLong(12, entity.getInStopCurrent());
        statement.bindLong(13, entity.getOutStopCurrent());
        statement.bindLong(14, entity.getChargeRestTime());
        statement.bindLong(15, entity.getDischargeRestTime());
        statement.bindLong(16, entity.getCycleCount());
        statement.bindLong(17, entity.getCycleMode());
        statement.bindLong(18, entity.getDetalV());
        statement.bindLong(19, entity.getTrack());
        statement.bindLong(20, entity.getRestartVolt());
        statement.bindLong(21, entity.getTempProtect());
        statement.bindLong(22, entity.getInTimeProtect());
        statement.bindLong(23, entity.getInMaxbostCapacity());
        statement.bindLong(24, entity.getTruboMode());
        // The two boolean flags are stored as integers: true becomes 1 and false becomes 0, the
        // same encoding the readers decode with != 0.
        final int _tmp = entity.isIs214Type() ? 1 : 0;
        statement.bindLong(25, _tmp);
        final int _tmp_1 = entity.isIs209Type() ? 1 : 0;
        statement.bindLong(26, _tmp_1);
        statement.bindLong(27, entity.getBatteryTotalType214());
        statement.bindLong(28, entity.getBatteryType214());
        statement.bindLong(29, entity.getStorageVoltage());
        statement.bindLong(30, entity.getEneloopType());
        // is280Type is an int here, not a boolean, so it is stored as its raw value with no 0/1
        // conversion.
        statement.bindLong(31, entity.getIs280Type());
        statement.bindLong(32, entity.getTwoStageCharPercent());
        statement.bindLong(33, entity.getTwoStageCharCurrent());
      }
    };
  }

  // Saves every bean passed in; with an empty array nothing is written.
  @Override
  public void insertMc5BeanList(final Nc3000SetBean... programbeans) {
    // The flags ask for a writable connection and a transaction, so all beans in one call are
    // committed together, and an exception during any insert rolls back the ones before it.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter runs its INSERT once per element of the array, in array order, so with
      // duplicate beans the later one replaces the earlier one.
      __insertAdapterOfNc3000SetBean.insert(_connection, programbeans);
      return null;
    });
  }

  // Returns every saved plan for one mac, sorted by planIndex ascending, or an empty list when
  // none match; the list is never null.
  @Override
  public List<Nc3000SetBean> loadAllMc5BeanList(final String mac) {
    // SQLite treats == the same as =; rows with equal planIndex values come back in no guaranteed
    // relative order.
    final String _sql = "SELECT * FROM nc3000setbean where mac == ? ORDER BY planIndex ASC";
    // The first flag marks the work read-only and the second skips a transaction, as nothing is
    // written.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null mac is bound as NULL, and since mac == NULL never matches, this case returns an
        // empty list rather than rows whose mac is null.
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        // Column positions are looked up by name once, before reading any row, because SELECT *
        // gives no fixed order; if a named column is absent from the table, the lookup throws and
        // the query fails instead of reading the wrong column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfPlanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planIndex");
        final int _columnIndexOfPlanName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planName");
        final int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
        final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
        final int _columnIndexOfCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capacity");
        final int _columnIndexOfChargeE = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeE");
        final int _columnIndexOfDischargeE = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dischargeE");
        final int _columnIndexOfInStopVoltage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inStopVoltage");
        final int _columnIndexOfOutStopVoltage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "outStopVoltage");
        final int _columnIndexOfInStopCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inStopCurrent");
        final int _columnIndexOfOutStopCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "outStopCurrent");
        final int _columnIndexOfChargeRestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeRestTime");
        final int _columnIndexOfDischargeRestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dischargeRestTime");
        final int _columnIndexOfCycleCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycleCount");
        final int _columnIndexOfCycleMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycleMode");
        final int _columnIndexOfDetalV = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "detalV");
        final int _columnIndexOfTrack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track");
        final int _columnIndexOfRestartVolt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "restartVolt");
        final int _columnIndexOfTempProtect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempProtect");
        final int _columnIndexOfInTimeProtect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inTimeProtect");
        final int _columnIndexOfInMaxbostCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inMaxbostCapacity");
        final int _columnIndexOfTruboMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "truboMode");
        final int _columnIndexOfIs214Type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is214Type");
        final int _columnIndexOfIs209Type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is209Type");
        final int _columnIndexOfBatteryTotalType214 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batteryTotalType214");
        final int _columnIndexOfBatteryType214 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batteryType214");
        final int _columnIndexOfStorageVoltage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storageVoltage");
        final int _columnIndexOfEneloopType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eneloopType");
        final int _columnIndexOfIs280Type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is280Type");
        final int _columnIndexOfTwoStageCharPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twoStageCharPercent");
        final int _columnIndexOfTwoStageCharCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twoStageCharCurrent");
        // Filled in the order step() yields rows, which is the ORDER BY order.
        final List<Nc3000SetBean> _result = new ArrayList<Nc3000SetBean>();
        // step() moves to the next row and returns false after the last one, so with no matching
        // rows the loop body never runs.
        while (_stmt.step()) {
          final Nc3000SetBean _item;
          _item = new Nc3000SetBean();
          final Long _tmpId;
          // id is checked for NULL so that a missing id stays null in the bean instead of being
          // read as a number.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmpMac);
          final int _tmpPlanIndex;
          // Integer columns are read as long and narrowed to int, which keeps only the low 32
          // bits; values saved from the int getters always fit, so this round-trips them
          // unchanged.
          _tmpPlanIndex = (int) (_stmt.getLong(_columnIndexOfPlanIndex));
          _item.setPlanIndex(_tmpPlanIndex);
          final String _tmpPlanName;
          if (_stmt.isNull(_columnIndexOfPlanName)) {
            _tmpPlanName = null;
          } else {
            _tmpPlanName = _stmt.getText(_columnIndexOfPlanName);
          }
          _item.setPlanName(_tmpPlanName);
          final int _tmpModel;
          _tmpModel = (int) (_stmt.getLong(_columnIndexOfModel));
          _item.setModel(_tmpModel);
          final int _tmpPosition;
          _tmpPosition = (int) (_stmt.getLong(_columnIndexOfPosition));
          _item.setPosition(_tmpPosition);
          final int _tmpCapacity;
          _tmpCapacity = (int) (_stmt.getLong(_columnIndexOfCapacity));
          _item.setCapacity(_tmpCapacity);
          final int _tmpChargeE;
          _tmpChargeE = (int) (_stmt.getLong(_columnIndexOfChargeE));
          _item.setChargeE(_tmpChargeE);
          final int _tmpDischargeE;
          _tmpDischargeE = (int) (_stmt.getLong(_columnIndexOfDischargeE));
          _item.setDischargeE(_tmpDischargeE);
          final int _tmpInStopVoltage;
          _tmpInStopVoltage = (int) (_stmt.getLong(_columnIndexOfInStopVoltage));
          _item.setInStopVoltage(_tmpInStopVoltage);
          final int _tmpOutStopVoltage;
          _tmpOutStopVoltage = (int) (_stmt.getLong(_columnIndexOfOutStopVoltage));
          _item.setOutStopVoltage(_tmpOutStopVoltage);
          final int _tmpInStopCurrent;
          _tmpInStopCurrent = (int) (_stmt.getLong(_columnIndexOfInStopCurrent));
          _item.setInStopCurrent(_tmpInStopCurrent);
          final int _tmpOutStopCurrent;
          _tmpOutStopCurrent = (int) (_stmt.getLong(_columnIndexOfOutStopCurrent));
          _item.setOutStopCurrent(_tmpOutStopCurrent);
          final int _tmpChargeRestTime;
          _tmpChargeRestTime = (int) (_stmt.getLong(_columnIndexOfChargeRestTime));
          _item.setChargeRestTime(_tmpChargeRestTime);
          final int _tmpDischargeRestTime;
          _tmpDischargeRestTime = (int) (_stmt.getLong(_columnIndexOfDischargeRestTime));
          _item.setDischargeRestTime(_tmpDischargeRestTime);
          final int _tmpCycleCount;
          _tmpCycleCount = (int) (_stmt.getLong(_columnIndexOfCycleCount));
          _item.setCycleCount(_tmpCycleCount);
          final int _tmpCycleMode;
          _tmpCycleMode = (int) (_stmt.getLong(_columnIndexOfCycleMode));
          _item.setCycleMode(_tmpCycleMode);
          final int _tmpDetalV;
          _tmpDetalV = (int) (_stmt.getLong(_columnIndexOfDetalV));
          _item.setDetalV(_tmpDetalV);
          final int _tmpTrack;
          _tmpTrack = (int) (_stmt.getLong(_columnIndexOfTrack));
          _item.setTrack(_tmpTrack);
          final int _tmpRestartVolt;
          _tmpRestartVolt = (int) (_stmt.getLong(_columnIndexOfRestartVolt));
          _item.setRestartVolt(_tmpRestartVolt);
          final int _tmpTempProtect;
          _tmpTempProtect = (int) (_stmt.getLong(_columnIndexOfTempProtect));
          _item.setTempProtect(_tmpTempProtect);
          final int _tmpInTimeProtect;
          _tmpInTimeProtect = (int) (_stmt.getLong(_columnIndexOfInTimeProtect));
          _item.setInTimeProtect(_tmpInTimeProtect);
          final int _tmpInMaxbostCapacity;
          _tmpInMaxbostCapacity = (int) (_stmt.getLong(_columnIndexOfInMaxbostCapacity));
          _item.setInMaxbostCapacity(_tmpInMaxbostCapacity);
          final int _tmpTruboMode;
          _tmpTruboMode = (int) (_stmt.getLong(_columnIndexOfTruboMode));
          _item.setTruboMode(_tmpTruboMode);
          final boolean _tmpIs214Type;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIs214Type));
          // Any non-zero value reads as true: a stored 1 or 2 gives true, only 0 gives false.
          _tmpIs214Type = _tmp != 0;
          _item.setIs214Type(_tmpIs214Type);
          final boolean _tmpIs209Type;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIs209Type));
          _tmpIs209Type = _tmp_1 != 0;
          _item.setIs209Type(_tmpIs209Type);
          final int _tmpBatteryTotalType214;
          _tmpBatteryTotalType214 = (int) (_stmt.getLong(_columnIndexOfBatteryTotalType214));
          _item.setBatteryTotalType214(_tmpBatteryTotalType214);
          final int _tmpBatteryType214;
          _tmpBatteryType214 = (int) (_stmt.getLong(_columnIndexOfBatteryType214));
          _item.setBatteryType214(_tmpBatteryType214);
          final int _tmpStorageVoltage;
          _tmpStorageVoltage = (int) (_stmt.getLong(_columnIndexOfStorageVoltage));
          _item.setStorageVoltage(_tmpStorageVoltage);
          final int _tmpEneloopType;
          _tmpEneloopType = (int) (_stmt.getLong(_columnIndexOfEneloopType));
          _item.setEneloopType(_tmpEneloopType);
          final int _tmpIs280Type;
          // Read back as a plain int, matching how the insert stores it without the boolean
          // conversion.
          _tmpIs280Type = (int) (_stmt.getLong(_columnIndexOfIs280Type));
          _item.setIs280Type(_tmpIs280Type);
          final int _tmpTwoStageCharPercent;
          _tmpTwoStageCharPercent = (int) (_stmt.getLong(_columnIndexOfTwoStageCharPercent));
          _item.setTwoStageCharPercent(_tmpTwoStageCharPercent);
          final int _tmpTwoStageCharCurrent;
          _tmpTwoStageCharCurrent = (int) (_stmt.getLong(_columnIndexOfTwoStageCharCurrent));
          _item.setTwoStageCharCurrent(_tmpTwoStageCharCurrent);
          _result.add(_item);
        }
        // The statement is closed in the finally block after this return value is computed, so the
        // caller only receives fully built beans.
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws.
        _stmt.close();
      }
    });
  }

  // Despite the method name, this filters by mac, not by id, and returns a single bean for that
  // mac, or null when no row matches.
  @Override
  public Nc3000SetBean loadMc5BeanById(final String mac) {
    // There is no ORDER BY or LIMIT, so when a mac has several plans the query can match many rows
    // and SQL does not fix which one comes first.
    final String _sql = "SELECT * FROM nc3000setbean WHERE mac == ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfPlanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planIndex");
        final int _columnIndexOfPlanName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "planName");
        final int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
        final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
        final int _columnIndexOfCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capacity");
        final int _columnIndexOfChargeE = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeE");
        final int _columnIndexOfDischargeE = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dischargeE");
        final int _columnIndexOfInStopVoltage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inStopVoltage");
        final int _columnIndexOfOutStopVoltage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "outStopVoltage");
        final int _columnIndexOfInStopCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inStopCurrent");
        final int _columnIndexOfOutStopCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "outStopCurrent");
        final int _columnIndexOfChargeRestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeRestTime");
        final int _columnIndexOfDischargeRestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dischargeRestTime");
        final int _columnIndexOfCycleCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycleCount");
        final int _columnIndexOfCycleMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycleMode");
        final int _columnIndexOfDetalV = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "detalV");
        final int _columnIndexOfTrack = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "track");
        final int _columnIndexOfRestartVolt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "restartVolt");
        final int _columnIndexOfTempProtect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempProtect");
        final int _columnIndexOfInTimeProtect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inTimeProtect");
        final int _columnIndexOfInMaxbostCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inMaxbostCapacity");
        final int _columnIndexOfTruboMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "truboMode");
        final int _columnIndexOfIs214Type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is214Type");
        final int _columnIndexOfIs209Type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is209Type");
        final int _columnIndexOfBatteryTotalType214 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batteryTotalType214");
        final int _columnIndexOfBatteryType214 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batteryType214");
        final int _columnIndexOfStorageVoltage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storageVoltage");
        final int _columnIndexOfEneloopType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eneloopType");
        final int _columnIndexOfIs280Type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is280Type");
        final int _columnIndexOfTwoStageCharPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twoStageCharPercent");
        final int _columnIndexOfTwoStageCharCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twoStageCharCurrent");
        final Nc3000SetBean _result;
        // step() is called at most once, so only the first matching row is read and any further
        // rows are ignored.
        if (_stmt.step()) {
          _result = new Nc3000SetBean();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _result.setMac(_tmpMac);
          final int _tmpPlanIndex;
          _tmpPlanIndex = (int) (_stmt.getLong(_columnIndexOfPlanIndex));
          _result.setPlanIndex(_tmpPlanIndex);
          final String _tmpPlanName;
          if (_stmt.isNull(_columnIndexOfPlanName)) {
            _tmpPlanName = null;
          } else {
            _tmpPlanName = _stmt.getText(_columnIndexOfPlanName);
          }
          _result.setPlanName(_tmpPlanName);
          final int _tmpModel;
          _tmpModel = (int) (_stmt.getLong(_columnIndexOfModel));
          _result.setModel(_tmpModel);
          final int _tmpPosition;
          _tmpPosition = (int) (_stmt.getLong(_columnIndexOfPosition));
          _result.setPosition(_tmpPosition);
          final int _tmpCapacity;
          _tmpCapacity = (int) (_stmt.getLong(_columnIndexOfCapacity));
          _result.setCapacity(_tmpCapacity);
          final int _tmpChargeE;
          _tmpChargeE = (int) (_stmt.getLong(_columnIndexOfChargeE));
          _result.setChargeE(_tmpChargeE);
          final int _tmpDischargeE;
          _tmpDischargeE = (int) (_stmt.getLong(_columnIndexOfDischargeE));
          _result.setDischargeE(_tmpDischargeE);
          final int _tmpInStopVoltage;
          _tmpInStopVoltage = (int) (_stmt.getLong(_columnIndexOfInStopVoltage));
          _result.setInStopVoltage(_tmpInStopVoltage);
          final int _tmpOutStopVoltage;
          _tmpOutStopVoltage = (int) (_stmt.getLong(_columnIndexOfOutStopVoltage));
          _result.setOutStopVoltage(_tmpOutStopVoltage);
          final int _tmpInStopCurrent;
          _tmpInStopCurrent = (int) (_stmt.getLong(_columnIndexOfInStopCurrent));
          _result.setInStopCurrent(_tmpInStopCurrent);
          final int _tmpOutStopCurrent;
          _tmpOutStopCurrent = (int) (_stmt.getLong(_columnIndexOfOutStopCurrent));
          _result.setOutStopCurrent(_tmpOutStopCurrent);
          final int _tmpChargeRestTime;
          _tmpChargeRestTime = (int) (_stmt.getLong(_columnIndexOfChargeRestTime));
          _result.setChargeRestTime(_tmpChargeRestTime);
          final int _tmpDischargeRestTime;
          _tmpDischargeRestTime = (int) (_stmt.getLong(_columnIndexOfDischargeRestTime));
          _result.setDischargeRestTime(_tmpDischargeRestTime);
          final int _tmpCycleCount;
          _tmpCycleCount = (int) (_stmt.getLong(_columnIndexOfCycleCount));
          _result.setCycleCount(_tmpCycleCount);
          final int _tmpCycleMode;
          _tmpCycleMode = (int) (_stmt.getLong(_columnIndexOfCycleMode));
          _result.setCycleMode(_tmpCycleMode);
          final int _tmpDetalV;
          _tmpDetalV = (int) (_stmt.getLong(_columnIndexOfDetalV));
          _result.setDetalV(_tmpDetalV);
          final int _tmpTrack;
          _tmpTrack = (int) (_stmt.getLong(_columnIndexOfTrack));
          _result.setTrack(_tmpTrack);
          final int _tmpRestartVolt;
          _tmpRestartVolt = (int) (_stmt.getLong(_columnIndexOfRestartVolt));
          _result.setRestartVolt(_tmpRestartVolt);
          final int _tmpTempProtect;
          _tmpTempProtect = (int) (_stmt.getLong(_columnIndexOfTempProtect));
          _result.setTempProtect(_tmpTempProtect);
          final int _tmpInTimeProtect;
          _tmpInTimeProtect = (int) (_stmt.getLong(_columnIndexOfInTimeProtect));
          _result.setInTimeProtect(_tmpInTimeProtect);
          final int _tmpInMaxbostCapacity;
          _tmpInMaxbostCapacity = (int) (_stmt.getLong(_columnIndexOfInMaxbostCapacity));
          _result.setInMaxbostCapacity(_tmpInMaxbostCapacity);
          final int _tmpTruboMode;
          _tmpTruboMode = (int) (_stmt.getLong(_columnIndexOfTruboMode));
          _result.setTruboMode(_tmpTruboMode);
          final boolean _tmpIs214Type;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIs214Type));
          _tmpIs214Type = _tmp != 0;
          _result.setIs214Type(_tmpIs214Type);
          final boolean _tmpIs209Type;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIs209Type));
          _tmpIs209Type = _tmp_1 != 0;
          _result.setIs209Type(_tmpIs209Type);
          final int _tmpBatteryTotalType214;
          _tmpBatteryTotalType214 = (int) (_stmt.getLong(_columnIndexOfBatteryTotalType214));
          _result.setBatteryTotalType214(_tmpBatteryTotalType214);
          final int _tmpBatteryType214;
          _tmpBatteryType214 = (int) (_stmt.getLong(_columnIndexOfBatteryType214));
          _result.setBatteryType214(_tmpBatteryType214);
          final int _tmpStorageVoltage;
          _tmpStorageVoltage = (int) (_stmt.getLong(_columnIndexOfStorageVoltage));
          _result.setStorageVoltage(_tmpStorageVoltage);
          final int _tmpEneloopType;
          _tmpEneloopType = (int) (_stmt.getLong(_columnIndexOfEneloopType));
          _result.setEneloopType(_tmpEneloopType);
          final int _tmpIs280Type;
          _tmpIs280Type = (int) (_stmt.getLong(_columnIndexOfIs280Type));
          _result.setIs280Type(_tmpIs280Type);
          final int _tmpTwoStageCharPercent;
          _tmpTwoStageCharPercent = (int) (_stmt.getLong(_columnIndexOfTwoStageCharPercent));
          _result.setTwoStageCharPercent(_tmpTwoStageCharPercent);
          final int _tmpTwoStageCharCurrent;
          _tmpTwoStageCharCurrent = (int) (_stmt.getLong(_columnIndexOfTwoStageCharCurrent));
          _result.setTwoStageCharCurrent(_tmpTwoStageCharCurrent);
        } else {
          // No row, including the case where mac was null and so nothing could match, yields null
          // rather than an empty bean; callers must check for it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every saved plan for the given mac in one statement; if none match, nothing changes
  // and no error is raised.
  @Override
  public void delMc5BeanForMac(final String mac) {
    final String _sql = "delete from nc3000setbean where mac == ?";
    // Runs in a write transaction like the insert, so the delete is committed as one unit.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        // A single step() executes the DELETE; its result is not checked because a DELETE returns
        // no rows.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Renames one plan: sets planName on rows matching both mac and planIndex, leaving every other
  // column untouched; if no row matches, nothing happens and no error is raised.
  @Override
  public void updateMc5Bean(final String mac, final int planIndex, final String name) {
    // Placeholder order in this text is name, then mac, then planIndex, which the bind indexes
    // below must follow even though the method takes mac first.
    final String _sql = "UPDATE nc3000setbean SET planName= ? WHERE mac= ? AND planIndex == ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Index 1 gets the new name; a null name stores NULL in planName.
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _argIndex = 3;
        // planIndex is a primitive int, so it is always bound as a number with no null case.
        _stmt.bindLong(_argIndex, planIndex);
        // One step() runs the UPDATE; how many rows changed is not reported back to the caller.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list: every field here maps directly to an integer, text or 0/1 column, so no
  // type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
