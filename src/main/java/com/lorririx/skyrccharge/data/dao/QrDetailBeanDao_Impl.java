/*
 * Maps QrDetailBean objects to and from rows of the QrDetailBean table through Room's
 * connection-based API. Two adapters are built once in the constructor and reused: one holds the
 * insert-or-replace SQL, the other the delete-by-id SQL, and each binds an entity's fields into a
 * prepared statement. The insert and delete methods hand their adapter a writable connection
 * inside a transaction. The two read methods prepare a SELECT, resolve each column's position by
 * name, then step through the rows and copy every column into a fresh bean through its setters.
 * All four methods use the one RoomDatabase given to the constructor and return only once the
 * database work has finished.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.lorririx.skyrccharge.bean.QrDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QrDetailBeanDao_Impl implements QrDetailBeanDao {
  // Database that every method runs its work against; it is set once by the constructor and never
  // reassigned, so each call goes to the same database.
  private final RoomDatabase __db;

  // Built once and reused for every insert call. Its SQL text and its bind order must stay in step
  // with each other and with the table's column list.
  private final EntityInsertAdapter<QrDetailBean> __insertAdapterOfQrDetailBean;

  // Reused for every delete call; it matches rows by id alone, so every other field of the bean
  // passed in is ignored.
  private final EntityDeleteOrUpdateAdapter<QrDetailBean> __deleteAdapterOfQrDetailBean;

  public QrDetailBeanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies only the SQL and the binding; preparing, executing and
    // closing the statement for each entity is left to the adapter's insert method.
    this.__insertAdapterOfQrDetailBean = new EntityInsertAdapter<QrDetailBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirty-three columns go with thirty-three placeholders, and placeholder n receives
        // whatever bind writes at index n. Adding, removing or reordering a column therefore means
        // changing this list and the bind indices together. With OR REPLACE, a new row that
        // collides with an existing one on a unique or primary-key constraint deletes that row and
        // is written in its place, instead of failing the insert.
        return "INSERT OR REPLACE INTO `QrDetailBean` (`id`,`sn`,`name`,`batterType`,`batterCells`,`operationMode`,`chargeCurrent`,`discCurrent`,`chargeVoltageCutOff`,`discVoltageCutOff`,`cycle`,`cycleModel`,`tractVol`,`repeatNum`,`chargeCount`,`resetTime`,`type`,`setIndex`,`coreCode`,`capacity`,`batTempCutOff`,`restAfterCharge`,`restAfterDischarge`,`restartVol`,`deltaPeak`,`dischargeReduce`,`enloopMode`,`cutOffCurrent`,`storageVol`,`currentMode`,`disChargerCapacity`,`twoStageCharPercent`,`twoStageCharCurrent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indices are 1-based, as SQLite numbers its parameters: index 1 is id, index 19 is coreCode
      // and index 33 is twoStageCharCurrent, matching the column order in createQuery.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final QrDetailBean entity) {
        // Only id, sn, name and coreCode get a null branch. A null id is written as SQL NULL,
        // whereas passing it straight to bindLong would need unboxing and would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getSn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSn());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        // From here on, the numeric fields are bound directly as integers with no null branch, in
        // the same order as the column list above.
        statement.bindLong(4, entity.getBatterType());
        statement.bindLong(5, entity.getBatterCells());
        statement.bindLong(6, entity.getOperationMode());
        statement.bindLong(7, entity.getChargeCurrent());
        statement.bindLong(8, entity.getDiscCurrent());
        statement.bindLong(9, entity.getChargeVoltageCutOff());
        statement.bindLong(10, entity.getDiscVoltageCutOff());
        statement.bindLong(11, entity.getCycle());
        statement.bindLong(12, entity.getCycleModel());
        statement.bindLong(13, entity.getTractVol());
        statement.bindLong(14, entity.getRepeatNum());
        statement.bindLong(15, entity.getChargeCount());
        statement.bindLong(16, entity.getResetTime());
        statement.bindLong(17, entity.getType());
        statement.bindLong(18, entity.getSetIndex());
        // coreCode, at position 19 between setIndex and capacity, is the only text column after
        // the first three, so it needs the same null check as sn and name.
        if (entity.getCoreCode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCoreCode());
        }
        statement.bindLong(20, entity.getCapacity());
        statement.bindLong(21, entity.getBatTempCutOff());
        statement.bindLong(22, entity.getRestAfterCharge());
        statement.bindLong(23, entity.getRestAfterDischarge());
        statement.bindLong(24, entity.getRestartVol());
        statement.bindLong(25, entity.getDeltaPeak());
        statement.bindLong(26, entity.getDischargeReduce());
        statement.bindLong(27, entity.getEnloopMode());
        statement.bindLong(28, entity.getCutOffCurrent());
        statement.bindLong(29, entity.getStorageVol());
        statement.bindLong(30, entity.getCurrentMode());
        statement.bindLong(31, entity.getDisChargerCapacity());
        statement.bindLong(32, entity.getTwoStageCharPercent());
        statement.bindLong(33, entity.getTwoStageCharCurrent());
      }
    };
    this.__deleteAdapterOfQrDetailBean = new EntityDeleteOrUpdateAdapter<QrDetailBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id alone. With a null id the bound NULL makes `id = NULL` unknown rather than
        // true, so no row is deleted and no error is raised.
        return "DELETE FROM `QrDetailBean` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final QrDetailBean entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  @Override
  public void insertQrDetailBean(final QrDetailBean... programbeans) {
    // The arguments false and true ask for a writable connection inside a transaction, so the
    // whole varargs batch is written in one transaction. If binding or executing any element
    // throws, the transaction is not committed and none of the batch is kept.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the prepared INSERT once per element, in array order. If two beans in one call share
      // a conflicting key, the later one wins because OR REPLACE overwrites the row the earlier
      // one wrote. An empty array writes nothing.
      __insertAdapterOfQrDetailBean.insert(_connection, programbeans);
      // The lambda must return a value; the result is discarded, and null satisfies the return
      // type.
      return null;
    });
  }

  @Override
  public void delQrDetailBean(final QrDetailBean programBean) {
    // Like insert, this runs on a writable connection inside a transaction, even though only one
    // statement executes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the bean's id and runs the DELETE once. A bean whose id matches no row leaves
      // the table unchanged.
      __deleteAdapterOfQrDetailBean.handle(_connection, programBean);
      return null;
    });
  }

  @Override
  public List<QrDetailBean> loadAllQrDetailBean() {
    // The lowercase qrdetailbean still names the QrDetailBean table because SQLite table names are
    // case-insensitive. There is no ORDER BY, so the list comes back in whatever order SQLite
    // scans the rows.
    final String _sql = "SELECT * FROM qrdetailbean";
    // The arguments true and false ask for a read-only connection with no transaction, which is
    // enough for a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name because SELECT * fixes no column order in this code. Each
        // index is resolved once before the row loop and reused for every row. If a column is
        // missing from the table, this throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfBatterType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batterType");
        final int _columnIndexOfBatterCells = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batterCells");
        final int _columnIndexOfOperationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operationMode");
        final int _columnIndexOfChargeCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeCurrent");
        final int _columnIndexOfDiscCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discCurrent");
        final int _columnIndexOfChargeVoltageCutOff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeVoltageCutOff");
        final int _columnIndexOfDiscVoltageCutOff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discVoltageCutOff");
        final int _columnIndexOfCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycle");
        final int _columnIndexOfCycleModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycleModel");
        final int _columnIndexOfTractVol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tractVol");
        final int _columnIndexOfRepeatNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeatNum");
        final int _columnIndexOfChargeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeCount");
        final int _columnIndexOfResetTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resetTime");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfSetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setIndex");
        final int _columnIndexOfCoreCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coreCode");
        final int _columnIndexOfCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capacity");
        final int _columnIndexOfBatTempCutOff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batTempCutOff");
        final int _columnIndexOfRestAfterCharge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "restAfterCharge");
        final int _columnIndexOfRestAfterDischarge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "restAfterDischarge");
        final int _columnIndexOfRestartVol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "restartVol");
        final int _columnIndexOfDeltaPeak = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deltaPeak");
        final int _columnIndexOfDischargeReduce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dischargeReduce");
        final int _columnIndexOfEnloopMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enloopMode");
        final int _columnIndexOfCutOffCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cutOffCurrent");
        final int _columnIndexOfStorageVol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storageVol");
        final int _columnIndexOfCurrentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentMode");
        final int _columnIndexOfDisChargerCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disChargerCapacity");
        final int _columnIndexOfTwoStageCharPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twoStageCharPercent");
        final int _columnIndexOfTwoStageCharCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twoStageCharCurrent");
        // An empty table yields an empty list, never null.
        final List<QrDetailBean> _result = new ArrayList<QrDetailBean>();
        // step moves to the next row and returns false once the rows run out, which ends the loop.
        while (_stmt.step()) {
          final QrDetailBean _item;
          // A new bean is made for each row, so no two list entries share an object.
          _item = new QrDetailBean();
          final Long _tmpId;
          // Object-typed fields check isNull first, so a NULL column becomes a Java null rather
          // than a number or an empty value.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _item.setSn(_tmpSn);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final int _tmpBatterType;
          // Integer columns are read as long and narrowed with a cast, which keeps only the low 32
          // bits. A value that fits in an int comes back unchanged, while a stored 4294967297
          // would come back as 1.
          _tmpBatterType = (int) (_stmt.getLong(_columnIndexOfBatterType));
          _item.setBatterType(_tmpBatterType);
          final int _tmpBatterCells;
          _tmpBatterCells = (int) (_stmt.getLong(_columnIndexOfBatterCells));
          _item.setBatterCells(_tmpBatterCells);
          final int _tmpOperationMode;
          _tmpOperationMode = (int) (_stmt.getLong(_columnIndexOfOperationMode));
          _item.setOperationMode(_tmpOperationMode);
          final int _tmpChargeCurrent;
          _tmpChargeCurrent = (int) (_stmt.getLong(_columnIndexOfChargeCurrent));
          _item.setChargeCurrent(_tmpChargeCurrent);
          final int _tmpDiscCurrent;
          _tmpDiscCurrent = (int) (_stmt.getLong(_columnIndexOfDiscCurrent));
          _item.setDiscCurrent(_tmpDiscCurrent);
          final int _tmpChargeVoltageCutOff;
          _tmpChargeVoltageCutOff = (int) (_stmt.getLong(_columnIndexOfChargeVoltageCutOff));
          _item.setChargeVoltageCutOff(_tmpChargeVoltageCutOff);
          final int _tmpDiscVoltageCutOff;
          _tmpDiscVoltageCutOff = (int) (_stmt.getLong(_columnIndexOfDiscVoltageCutOff));
          _item.setDiscVoltageCutOff(_tmpDiscVoltageCutOff);
          final int _tmpCycle;
          _tmpCycle = (int) (_stmt.getLong(_columnIndexOfCycle));
          _item.setCycle(_tmpCycle);
          final int _tmpCycleModel;
          _tmpCycleModel = (int) (_stmt.getLong(_columnIndexOfCycleModel));
          _item.setCycleModel(_tmpCycleModel);
          final int _tmpTractVol;
          _tmpTractVol = (int) (_stmt.getLong(_columnIndexOfTractVol));
          _item.setTractVol(_tmpTractVol);
          final int _tmpRepeatNum;
          _tmpRepeatNum = (int) (_stmt.getLong(_columnIndexOfRepeatNum));
          _item.setRepeatNum(_tmpRepeatNum);
          final int _tmpChargeCount;
          _tmpChargeCount = (int) (_stmt.getLong(_columnIndexOfChargeCount));
          _item.setChargeCount(_tmpChargeCount);
          final int _tmpResetTime;
          _tmpResetTime = (int) (_stmt.getLong(_columnIndexOfResetTime));
          _item.setResetTime(_tmpResetTime);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _item.setType(_tmpType);
          final int _tmpSetIndex;
          _tmpSetIndex = (int) (_stmt.getLong(_columnIndexOfSetIndex));
          _item.setSetIndex(_tmpSetIndex);
          // coreCode is the only nullable column in the middle of the row and is read with the
          // same isNull guard as sn and name.
          final String _tmpCoreCode;
          if (_stmt.isNull(_columnIndexOfCoreCode)) {
            _tmpCoreCode = null;
          } else {
            _tmpCoreCode = _stmt.getText(_columnIndexOfCoreCode);
          }
          _item.setCoreCode(_tmpCoreCode);
          final int _tmpCapacity;
          _tmpCapacity = (int) (_stmt.getLong(_columnIndexOfCapacity));
          _item.setCapacity(_tmpCapacity);
          final int _tmpBatTempCutOff;
          _tmpBatTempCutOff = (int) (_stmt.getLong(_columnIndexOfBatTempCutOff));
          _item.setBatTempCutOff(_tmpBatTempCutOff);
          final int _tmpRestAfterCharge;
          _tmpRestAfterCharge = (int) (_stmt.getLong(_columnIndexOfRestAfterCharge));
          _item.setRestAfterCharge(_tmpRestAfterCharge);
          final int _tmpRestAfterDischarge;
          _tmpRestAfterDischarge = (int) (_stmt.getLong(_columnIndexOfRestAfterDischarge));
          _item.setRestAfterDischarge(_tmpRestAfterDischarge);
          final int _tmpRestartVol;
          _tmpRestartVol = (int) (_stmt.getLong(_columnIndexOfRestartVol));
          _item.setRestartVol(_tmpRestartVol);
          final int _tmpDeltaPeak;
          _tmpDeltaPeak = (int) (_stmt.getLong(_columnIndexOfDeltaPeak));
          _item.setDeltaPeak(_tmpDeltaPeak);
          final int _tmpDischargeReduce;
          _tmpDischargeReduce = (int) (_stmt.getLong(_columnIndexOfDischargeReduce));
          _item.setDischargeReduce(_tmpDischargeReduce);
          final int _tmpEnloopMode;
          _tmpEnloopMode = (int) (_stmt.getLong(_columnIndexOfEnloopMode));
          _item.setEnloopMode(_tmpEnloopMode);
          final int _tmpCutOffCurrent;
          _tmpCutOffCurrent = (int) (_stmt.getLong(_columnIndexOfCutOffCurrent));
          _item.setCutOffCurrent(_tmpCutOffCurrent);
          final int _tmpStorageVol;
          _tmpStorageVol = (int) (_stmt.getLong(_columnIndexOfStorageVol));
          _item.setStorageVol(_tmpStorageVol);
          final int _tmpCurrentMode;
          _tmpCurrentMode = (int) (_stmt.getLong(_columnIndexOfCurrentMode));
          _item.setCurrentMode(_tmpCurrentMode);
          final int _tmpDisChargerCapacity;
          _tmpDisChargerCapacity = (int) (_stmt.getLong(_columnIndexOfDisChargerCapacity));
          _item.setDisChargerCapacity(_tmpDisChargerCapacity);
          final int _tmpTwoStageCharPercent;
          _tmpTwoStageCharPercent = (int) (_stmt.getLong(_columnIndexOfTwoStageCharPercent));
          _item.setTwoStageCharPercent(_tmpTwoStageCharPercent);
          final int _tmpTwoStageCharCurrent;
          _tmpTwoStageCharCurrent = (int) (_stmt.getLong(_columnIndexOfTwoStageCharCurrent));
          _item.setTwoStageCharCurrent(_tmpTwoStageCharCurrent);
          // Each row's bean is appended in step order, so the list has exactly one entry per row
          // returned.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or a
        // setter throws partway through the loop.
        _stmt.close();
      }
    });
  }

  // Filters on the sn column, not on id; the argument is matched as text against sn.
  @Override
  public QrDetailBean getQrDetailById(final String sn) {
    // Here == is SQLite's equality operator, the same as =. A null sn binds NULL, and `sn == NULL`
    // is never true, so that call always returns null.
    final String _sql = "SELECT * FROM qrdetailbean WHERE sn == ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // There is a single placeholder, so the argument index stays 1.
        int _argIndex = 1;
        if (sn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sn);
        }
        // Column positions are resolved after binding and before the first step. They depend only
        // on the prepared SELECT *, not on the bound value.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfBatterType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batterType");
        final int _columnIndexOfBatterCells = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batterCells");
        final int _columnIndexOfOperationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operationMode");
        final int _columnIndexOfChargeCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeCurrent");
        final int _columnIndexOfDiscCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discCurrent");
        final int _columnIndexOfChargeVoltageCutOff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeVoltageCutOff");
        final int _columnIndexOfDiscVoltageCutOff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discVoltageCutOff");
        final int _columnIndexOfCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycle");
        final int _columnIndexOfCycleModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycleModel");
        final int _columnIndexOfTractVol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tractVol");
        final int _columnIndexOfRepeatNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeatNum");
        final int _columnIndexOfChargeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeCount");
        final int _columnIndexOfResetTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resetTime");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfSetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setIndex");
        final int _columnIndexOfCoreCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coreCode");
        final int _columnIndexOfCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capacity");
        final int _columnIndexOfBatTempCutOff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batTempCutOff");
        final int _columnIndexOfRestAfterCharge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "restAfterCharge");
        final int _columnIndexOfRestAfterDischarge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "restAfterDischarge");
        final int _columnIndexOfRestartVol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "restartVol");
        final int _columnIndexOfDeltaPeak = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deltaPeak");
        final int _columnIndexOfDischargeReduce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dischargeReduce");
        final int _columnIndexOfEnloopMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enloopMode");
        final int _columnIndexOfCutOffCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cutOffCurrent");
        final int _columnIndexOfStorageVol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storageVol");
        final int _columnIndexOfCurrentMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentMode");
        final int _columnIndexOfDisChargerCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disChargerCapacity");
        final int _columnIndexOfTwoStageCharPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twoStageCharPercent");
        final int _columnIndexOfTwoStageCharCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "twoStageCharCurrent");
        final QrDetailBean _result;
        // Only the first row is read, and any others are ignored. When several rows share an sn,
        // which one comes back is not fixed, because there is no ORDER BY.
        if (_stmt.step()) {
          // Uses the same column-by-column mapping as loadAllQrDetailBean, applied to one row,
          // with the same null checks and int casts.
          _result = new QrDetailBean();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _result.setSn(_tmpSn);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final int _tmpBatterType;
          _tmpBatterType = (int) (_stmt.getLong(_columnIndexOfBatterType));
          _result.setBatterType(_tmpBatterType);
          final int _tmpBatterCells;
          _tmpBatterCells = (int) (_stmt.getLong(_columnIndexOfBatterCells));
          _result.setBatterCells(_tmpBatterCells);
          final int _tmpOperationMode;
          _tmpOperationMode = (int) (_stmt.getLong(_columnIndexOfOperationMode));
          _result.setOperationMode(_tmpOperationMode);
          final int _tmpChargeCurrent;
          _tmpChargeCurrent = (int) (_stmt.getLong(_columnIndexOfChargeCurrent));
          _result.setChargeCurrent(_tmpChargeCurrent);
          final int _tmpDiscCurrent;
          _tmpDiscCurrent = (int) (_stmt.getLong(_columnIndexOfDiscCurrent));
          _result.setDiscCurrent(_tmpDiscCurrent);
          final int _tmpChargeVoltageCutOff;
          _tmpChargeVoltageCutOff = (int) (_stmt.getLong(_columnIndexOfChargeVoltageCutOff));
          _result.setChargeVoltageCutOff(_tmpChargeVoltageCutOff);
          final int _tmpDiscVoltageCutOff;
          _tmpDiscVoltageCutOff = (int) (_stmt.getLong(_columnIndexOfDiscVoltageCutOff));
          _result.setDiscVoltageCutOff(_tmpDiscVoltageCutOff);
          final int _tmpCycle;
          _tmpCycle = (int) (_stmt.getLong(_columnIndexOfCycle));
          _result.setCycle(_tmpCycle);
          final int _tmpCycleModel;
          _tmpCycleModel = (int) (_stmt.getLong(_columnIndexOfCycleModel));
          _result.setCycleModel(_tmpCycleModel);
          final int _tmpTractVol;
          _tmpTractVol = (int) (_stmt.getLong(_columnIndexOfTractVol));
          _result.setTractVol(_tmpTractVol);
          final int _tmpRepeatNum;
          _tmpRepeatNum = (int) (_stmt.getLong(_columnIndexOfRepeatNum));
          _result.setRepeatNum(_tmpRepeatNum);
          final int _tmpChargeCount;
          _tmpChargeCount = (int) (_stmt.getLong(_columnIndexOfChargeCount));
          _result.setChargeCount(_tmpChargeCount);
          final int _tmpResetTime;
          _tmpResetTime = (int) (_stmt.getLong(_columnIndexOfResetTime));
          _result.setResetTime(_tmpResetTime);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _result.setType(_tmpType);
          final int _tmpSetIndex;
          _tmpSetIndex = (int) (_stmt.getLong(_columnIndexOfSetIndex));
          _result.setSetIndex(_tmpSetIndex);
          final String _tmpCoreCode;
          if (_stmt.isNull(_columnIndexOfCoreCode)) {
            _tmpCoreCode = null;
          } else {
            _tmpCoreCode = _stmt.getText(_columnIndexOfCoreCode);
          }
          _result.setCoreCode(_tmpCoreCode);
          final int _tmpCapacity;
          _tmpCapacity = (int) (_stmt.getLong(_columnIndexOfCapacity));
          _result.setCapacity(_tmpCapacity);
          final int _tmpBatTempCutOff;
          _tmpBatTempCutOff = (int) (_stmt.getLong(_columnIndexOfBatTempCutOff));
          _result.setBatTempCutOff(_tmpBatTempCutOff);
          final int _tmpRestAfterCharge;
          _tmpRestAfterCharge = (int) (_stmt.getLong(_columnIndexOfRestAfterCharge));
          _result.setRestAfterCharge(_tmpRestAfterCharge);
          final int _tmpRestAfterDischarge;
          _tmpRestAfterDischarge = (int) (_stmt.getLong(_columnIndexOfRestAfterDischarge));
          _result.setRestAfterDischarge(_tmpRestAfterDischarge);
          final int _tmpRestartVol;
          _tmpRestartVol = (int) (_stmt.getLong(_columnIndexOfRestartVol));
          _result.setRestartVol(_tmpRestartVol);
          final int _tmpDeltaPeak;
          _tmpDeltaPeak = (int) (_stmt.getLong(_columnIndexOfDeltaPeak));
          _result.setDeltaPeak(_tmpDeltaPeak);
          final int _tmpDischargeReduce;
          _tmpDischargeReduce = (int) (_stmt.getLong(_columnIndexOfDischargeReduce));
          _result.setDischargeReduce(_tmpDischargeReduce);
          final int _tmpEnloopMode;
          _tmpEnloopMode = (int) (_stmt.getLong(_columnIndexOfEnloopMode));
          _result.setEnloopMode(_tmpEnloopMode);
          final int _tmpCutOffCurrent;
          _tmpCutOffCurrent = (int) (_stmt.getLong(_columnIndexOfCutOffCurrent));
          _result.setCutOffCurrent(_tmpCutOffCurrent);
          final int _tmpStorageVol;
          _tmpStorageVol = (int) (_stmt.getLong(_columnIndexOfStorageVol));
          _result.setStorageVol(_tmpStorageVol);
          final int _tmpCurrentMode;
          _tmpCurrentMode = (int) (_stmt.getLong(_columnIndexOfCurrentMode));
          _result.setCurrentMode(_tmpCurrentMode);
          final int _tmpDisChargerCapacity;
          _tmpDisChargerCapacity = (int) (_stmt.getLong(_columnIndexOfDisChargerCapacity));
          _result.setDisChargerCapacity(_tmpDisChargerCapacity);
          final int _tmpTwoStageCharPercent;
          _tmpTwoStageCharPercent = (int) (_stmt.getLong(_columnIndexOfTwoStageCharPercent));
          _result.setTwoStageCharPercent(_tmpTwoStageCharPercent);
          final int _tmpTwoStageCharCurrent;
          _tmpTwoStageCharCurrent = (int) (_stmt.getLong(_columnIndexOfTwoStageCharCurrent));
          _result.setTwoStageCharCurrent(_tmpTwoStageCharCurrent);
        } else {
          // No matching row gives null rather than an empty bean, so callers must check for it
          // before use.
          _result = null;
        }
        return _result;
      } finally {
        // Closed in finally, as in loadAllQrDetailBean, so the statement is released whether a row
        // was found, none was found, or mapping threw.
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is bound and read as a plain integer or text value, so no type converters are
    // needed and the list is empty.
    return Collections.emptyList();
  }
}
