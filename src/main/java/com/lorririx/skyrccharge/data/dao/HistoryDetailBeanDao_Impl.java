/*
 * Stores and reads HistoryDetailBean rows for the Room database given to the constructor, mapping
 * each of the bean's seventeen fields to a column of the same name. Whole-entity insert, delete
 * and update go through three statement adapters that are built once in the constructor and reused
 * on every call. The two reads, the list delete and the partial update prepare their own SQL on
 * each call. Every method runs synchronously through DBUtil.performBlocking: writes use a writable
 * connection inside a transaction, and reads use a read-only connection. Writes find rows by
 * log_id, and reads find them by sn.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.lorririx.skyrccharge.bean.HistoryDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every statement lists its columns in one fixed order, so the bind positions in the adapters and
 * the column names in the readers must change together with the bean's fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDetailBeanDao_Impl implements HistoryDetailBeanDao {
  // Each method borrows a connection from this database through DBUtil.performBlocking.
  private final RoomDatabase __db;

  // Every insertHistoryDetail call shares this adapter, and its bind positions must match the
  // column list of its INSERT text one to one.
  private final EntityInsertAdapter<HistoryDetailBean> __insertAdapterOfHistoryDetailBean;

  private final EntityDeleteOrUpdateAdapter<HistoryDetailBean> __deleteAdapterOfHistoryDetailBean;

  private final EntityDeleteOrUpdateAdapter<HistoryDetailBean> __updateAdapterOfHistoryDetailBean;

  // Builds all three adapters up front, so no SQL text is created during later calls; the
  // constructor itself opens no connection.
  public HistoryDetailBeanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHistoryDetailBean = new EntityInsertAdapter<HistoryDetailBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a log_id of 0 into NULL, so a bean that was never given an id is not stored
        // under 0. OR REPLACE means a row that clashes with a uniqueness constraint is removed and
        // replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `HistoryDetailBean` (`log_id`,`sn`,`startTime`,`workTime`,`capacity`,`batterType`,`batterCells`,`operationMode`,`chargeCurrent`,`discCurrent`,`chargeVoltageCutOff`,`discVoltageCutOff`,`cycle`,`cycleModel`,`tractVol`,`repeatNum`,`chargeCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HistoryDetailBean entity) {
        // Position 1 feeds the nullif above, so a getLog_id() of 0 reaches the table as NULL.
        statement.bindLong(1, entity.getLog_id());
        // sn is the only value that may be bound as NULL here; every other field is bound with
        // bindLong.
        if (entity.getSn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSn());
        }
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getWorkTime());
        statement.bindLong(5, entity.getCapacity());
        statement.bindLong(6, entity.getBatterType());
        statement.bindLong(7, entity.getBatterCells());
        statement.bindLong(8, entity.getOperationMode());
        statement.bindLong(9, entity.getChargeCurrent());
        statement.bindLong(10, entity.getDiscCurrent());
        statement.bindLong(11, entity.getChargeVoltageCutOff());
        statement.bindLong(12, entity.getDiscVoltageCutOff());
        statement.bindLong(13, entity.getCycle());
        statement.bindLong(14, entity.getCycleModel());
        statement.bindLong(15, entity.getTractVol());
        statement.bindLong(16, entity.getRepeatNum());
        statement.bindLong(17, entity.getChargeCount());
      }
    };
    this.__deleteAdapterOfHistoryDetailBean = new EntityDeleteOrUpdateAdapter<HistoryDetailBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the bean's log_id is used, so its other fields may differ from the stored row, and
        // a log_id that no row has deletes nothing.
        return "DELETE FROM `HistoryDetailBean` WHERE `log_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HistoryDetailBean entity) {
        statement.bindLong(1, entity.getLog_id());
      }
    };
    this.__updateAdapterOfHistoryDetailBean = new EntityDeleteOrUpdateAdapter<HistoryDetailBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT stops the statement on a constraint violation and undoes its changes. log_id
        // appears both in SET and in WHERE.
        return "UPDATE OR ABORT `HistoryDetailBean` SET `log_id` = ?,`sn` = ?,`startTime` = ?,`workTime` = ?,`capacity` = ?,`batterType` = ?,`batterCells` = ?,`operationMode` = ?,`chargeCurrent` = ?,`discCurrent` = ?,`chargeVoltageCutOff` = ?,`discVoltageCutOff` = ?,`cycle` = ?,`cycleModel` = ?,`tractVol` = ?,`repeatNum` = ?,`chargeCount` = ? WHERE `log_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HistoryDetailBean entity) {
        // Positions 1 to 17 follow the SET list in order. The insert's 0-to-NULL step is absent
        // here, so a log_id of 0 is written as 0.
        statement.bindLong(1, entity.getLog_id());
        if (entity.getSn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSn());
        }
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getWorkTime());
        statement.bindLong(5, entity.getCapacity());
        statement.bindLong(6, entity.getBatterType());
        statement.bindLong(7, entity.getBatterCells());
        statement.bindLong(8, entity.getOperationMode());
        statement.bindLong(9, entity.getChargeCurrent());
        statement.bindLong(10, entity.getDiscCurrent());
        statement.bindLong(11, entity.getChargeVoltageCutOff());
        statement.bindLong(12, entity.getDiscVoltageCutOff());
        statement.bindLong(13, entity.getCycle());
        statement.bindLong(14, entity.getCycleModel());
        statement.bindLong(15, entity.getTractVol());
        statement.bindLong(16, entity.getRepeatNum());
        statement.bindLong(17, entity.getChargeCount());
        // The 18th parameter is the WHERE key and comes from the same getter as position 1, so
        // this adapter can never move a row to a different log_id.
        statement.bindLong(18, entity.getLog_id());
      }
    };
  }

  @Override
  public void insertHistoryDetail(final HistoryDetailBean... historyDetailBean) {
    // The arguments false, true ask for a writable connection inside one transaction, so either
    // all given beans are inserted or, if an exception is thrown, none are.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfHistoryDetailBean.insert(_connection, historyDetailBean);
      return null;
    });
  }

  @Override
  public void delHistoryDetail(final HistoryDetailBean historyDetailBean) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs in the same kind of writable transaction as the insert and removes the row whose
      // log_id equals the bean's.
      __deleteAdapterOfHistoryDetailBean.handle(_connection, historyDetailBean);
      return null;
    });
  }

  @Override
  public void updateHistory(final HistoryDetailBean historyData) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Rewrites every column of the row that has the bean's log_id; if no row has that id,
      // nothing changes and no error is raised.
      __updateAdapterOfHistoryDetailBean.handle(_connection, historyData);
      return null;
    });
  }

  @Override
  public List<HistoryDetailBean> loadAllHistoryDetail(final String sn, final int limit,
      final int offset) {
    // A null sn is bound as NULL, and sn == NULL is never true in SQL, so a null sn yields an
    // empty list. The query has no ORDER BY, so pages follow SQLite's row order. For example,
    // limit 10 with offset 20 skips 20 matches and returns up to the next 10, and SQLite treats a
    // negative limit as no limit.
    final String _sql = "SELECT * FROM historydetailbean where sn == ? LIMIT ? OFFSET ?";
    // The arguments true, false ask for a read-only connection and no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // The finally block closes the prepared statement even when binding, column lookup or a
      // setter throws.
      try {
        int _argIndex = 1;
        if (sn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sn);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, offset);
        // Column positions are looked up once by name before stepping through rows; a missing
        // column throws instead of reading the wrong one.
        final int _columnIndexOfLogId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "log_id");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfWorkTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workTime");
        final int _columnIndexOfCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capacity");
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
        final List<HistoryDetailBean> _result = new ArrayList<HistoryDetailBean>();
        // Each step moves to the next matching row. The list stays empty when nothing matches and
        // is never null.
        while (_stmt.step()) {
          final HistoryDetailBean _item;
          _item = new HistoryDetailBean();
          final int _tmpLog_id;
          // Integer columns are read as long and narrowed to int, which keeps only the low 32
          // bits; a stored 4294967297 would come back as 1.
          _tmpLog_id = (int) (_stmt.getLong(_columnIndexOfLogId));
          _item.setLog_id(_tmpLog_id);
          final String _tmpSn;
          // A NULL in sn stays null in the bean and does not become an empty string.
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _item.setSn(_tmpSn);
          final long _tmpStartTime;
          // startTime is the only number kept as a long without narrowing.
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          _item.setStartTime(_tmpStartTime);
          final int _tmpWorkTime;
          _tmpWorkTime = (int) (_stmt.getLong(_columnIndexOfWorkTime));
          _item.setWorkTime(_tmpWorkTime);
          final int _tmpCapacity;
          _tmpCapacity = (int) (_stmt.getLong(_columnIndexOfCapacity));
          _item.setCapacity(_tmpCapacity);
          final int _tmpBatterType;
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
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<HistoryDetailBean> loadAllHistoryDetail(final String sn) {
    // Uses the same mapping as the paged overload but has no LIMIT or OFFSET, so every row for the
    // serial comes back in one list; a null sn again matches nothing.
    final String _sql = "SELECT * FROM historydetailbean where sn == ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sn);
        }
        // The lookups repeat on every call because each call prepares a fresh statement.
        final int _columnIndexOfLogId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "log_id");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfWorkTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workTime");
        final int _columnIndexOfCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capacity");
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
        final List<HistoryDetailBean> _result = new ArrayList<HistoryDetailBean>();
        while (_stmt.step()) {
          final HistoryDetailBean _item;
          _item = new HistoryDetailBean();
          final int _tmpLog_id;
          // Narrows to int in the same way as the paged read, so values outside int range wrap the
          // same way.
          _tmpLog_id = (int) (_stmt.getLong(_columnIndexOfLogId));
          _item.setLog_id(_tmpLog_id);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _item.setSn(_tmpSn);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          _item.setStartTime(_tmpStartTime);
          final int _tmpWorkTime;
          _tmpWorkTime = (int) (_stmt.getLong(_columnIndexOfWorkTime));
          _item.setWorkTime(_tmpWorkTime);
          final int _tmpCapacity;
          _tmpCapacity = (int) (_stmt.getLong(_columnIndexOfCapacity));
          _item.setCapacity(_tmpCapacity);
          final int _tmpBatterType;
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
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteDataDetails(final List<Integer> log_idList) {
    // The SQL text depends on the size of the list, so it is built before entering the connection
    // block and is not a constant.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("delete from historydetailbean where log_id in (");
    // A null list still gets one placeholder, which is bound NULL below; log_id IN (NULL) matches
    // no row, so nothing is deleted. For the list [3, 7] the text becomes delete from
    // historydetailbean where log_id in (?,?).
    final int _inputSize = log_idList == null ? 1 : log_idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (log_idList == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Values are bound in the list's iteration order, and _argIndex moves up once per
          // element to match the placeholder count built above. A null element is bound NULL and
          // removes nothing.
          for (Integer _item : log_idList) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // A single step runs the DELETE, which returns no rows.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void updateHistoryDetail(final int log_id, final int workTime, final int capacity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Only workTime and capacity change, and every other column keeps its stored value; a log_id
      // that no row has changes nothing.
      final String _sql = "UPDATE HistoryDetailBean SET workTime= ?,  capacity= ?   WHERE log_id == ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Arguments are bound in the order of the question marks: workTime first, then capacity,
        // then the log_id key.
        _stmt.bindLong(_argIndex, workTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, capacity);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, log_id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column here maps to a number or a string, so the list of type converters is empty.
    return Collections.emptyList();
  }
}
