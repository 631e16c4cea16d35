/*
 * Implements ChargingHistoryBeanDao on a RoomDatabase. It binds each entity field to SQLite
 * statement parameters, and it copies each result row back into a new ChargingHistoryBean. The
 * constructor builds three reusable adapters for insert, delete and update, each holding its SQL
 * and a bind routine. The entity-based methods pass their beans to these adapters. The query-style
 * methods prepare, bind, step and close their own statements. Every method runs through
 * DBUtil.performBlocking, so each call blocks its caller: writes use a writable connection inside
 * a transaction, and reads use a read-only connection with no transaction.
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

import com.lorririx.skyrccharge.bean.ChargingHistoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChargingHistoryBeanDao_Impl implements ChargingHistoryBeanDao {
  // Every method hands this database to DBUtil.performBlocking to get a connection. It is the only
  // shared state; the adapters below hold only SQL text and bind logic.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE; only insertHistoryDetail uses it.
  private final EntityInsertAdapter<ChargingHistoryBean> __insertAdapterOfChargingHistoryBean;

  // Deletes one row per entity, matching on id alone; only delHistoryDetail uses it.
  private final EntityDeleteOrUpdateAdapter<ChargingHistoryBean> __deleteAdapterOfChargingHistoryBean;

  // Rewrites every column of the row whose id equals the entity's id; only updateHistory uses it.
  private final EntityDeleteOrUpdateAdapter<ChargingHistoryBean> __updateAdapterOfChargingHistoryBean;

  // Builds the three adapters once, so every call reuses their SQL and bind logic and nothing is
  // rebuilt per call.
  public ChargingHistoryBeanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChargingHistoryBean = new EntityInsertAdapter<ChargingHistoryBean>() {
      @Override
      protected String createQuery() {
        // The order of the column list fixes parameter positions 1 to 23 used by bind. nullif(?,
        // 0) turns an id of 0 into NULL, so that row is inserted without an explicit id. Any other
        // id that collides with an existing key replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `chargingHistory` (`id`,`pid`,`startTime`,`batterType`,`batterCells`,`operationMode`,`chargeCurrent`,`discCurrent`,`chargeVoltageCutoff`,`discVoltageCutoff`,`cycle`,`cycleModel`,`tractCharge`,`repeatNum`,`offsetVol`,`maxPower`,`maxTemp`,`resetTime`,`historyInterval`,`workTime`,`historyCurrentData`,`histoyVotageData`,`capacity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChargingHistoryBean entity) {
        // Position 1 feeds the nullif in the SQL, so a new bean whose id is still 0 is not stored
        // with id 0.
        statement.bindLong(1, entity.getId());
        // Text fields are null-checked and bound as SQL NULL when absent, while numeric getters
        // are bound directly; positions 20 to 23 follow the same pattern.
        if (entity.getPid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPid());
        }
        // startTime is bound as a full long and read back as a long, so it keeps values outside
        // int range, unlike the numeric fields from position 4 on.
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getBatterType());
        statement.bindLong(5, entity.getBatterCells());
        statement.bindLong(6, entity.getOperationMode());
        statement.bindLong(7, entity.getChargeCurrent());
        statement.bindLong(8, entity.getDiscCurrent());
        statement.bindLong(9, entity.getChargeVoltageCutoff());
        statement.bindLong(10, entity.getDiscVoltageCutoff());
        statement.bindLong(11, entity.getCycle());
        statement.bindLong(12, entity.getCycleModel());
        statement.bindLong(13, entity.getTractCharge());
        statement.bindLong(14, entity.getRepeatNum());
        statement.bindLong(15, entity.getOffsetVol());
        statement.bindLong(16, entity.getMaxPower());
        statement.bindLong(17, entity.getMaxTemp());
        statement.bindLong(18, entity.getResetTime());
        statement.bindLong(19, entity.getHistoryInterval());
        if (entity.getWorkTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getWorkTime());
        }
        if (entity.getHistoryCurrentData() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getHistoryCurrentData());
        }
        if (entity.getHistoyVotageData() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getHistoyVotageData());
        }
        if (entity.getCapacity() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getCapacity());
        }
      }
    };
    this.__deleteAdapterOfChargingHistoryBean = new EntityDeleteOrUpdateAdapter<ChargingHistoryBean>() {
      @Override
      protected String createQuery() {
        // Only the id selects the row and every other field of the bean is ignored, so a bean
        // whose id matches no row deletes nothing.
        return "DELETE FROM `chargingHistory` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChargingHistoryBean entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfChargingHistoryBean = new EntityDeleteOrUpdateAdapter<ChargingHistoryBean>() {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT backs out this statement's changes when a constraint conflict occurs.
        // The id is both set (position 1) and matched (position 24), so the row keeps its id. A
        // bean whose id matches no row changes nothing.
        return "UPDATE OR ABORT `chargingHistory` SET `id` = ?,`pid` = ?,`startTime` = ?,`batterType` = ?,`batterCells` = ?,`operationMode` = ?,`chargeCurrent` = ?,`discCurrent` = ?,`chargeVoltageCutoff` = ?,`discVoltageCutoff` = ?,`cycle` = ?,`cycleModel` = ?,`tractCharge` = ?,`repeatNum` = ?,`offsetVol` = ?,`maxPower` = ?,`maxTemp` = ?,`resetTime` = ?,`historyInterval` = ?,`workTime` = ?,`historyCurrentData` = ?,`histoyVotageData` = ?,`capacity` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChargingHistoryBean entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPid());
        }
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getBatterType());
        statement.bindLong(5, entity.getBatterCells());
        statement.bindLong(6, entity.getOperationMode());
        statement.bindLong(7, entity.getChargeCurrent());
        statement.bindLong(8, entity.getDiscCurrent());
        statement.bindLong(9, entity.getChargeVoltageCutoff());
        statement.bindLong(10, entity.getDiscVoltageCutoff());
        statement.bindLong(11, entity.getCycle());
        statement.bindLong(12, entity.getCycleModel());
        statement.bindLong(13, entity.getTractCharge());
        statement.bindLong(14, entity.getRepeatNum());
        statement.bindLong(15, entity.getOffsetVol());
        statement.bindLong(16, entity.getMaxPower());
        statement.bindLong(17, entity.getMaxTemp());
        statement.bindLong(18, entity.getResetTime());
        statement.bindLong(19, entity.getHistoryInterval());
        if (entity.getWorkTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getWorkTime());
        }
        if (entity.getHistoryCurrentData() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getHistoryCurrentData());
        }
        if (entity.getHistoyVotageData() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getHistoyVotageData());
        }
        if (entity.getCapacity() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getCapacity());
        }
        // This is the WHERE id. Binding a different value at position 1 than here would move the
        // matched row to a new id.
        statement.bindLong(24, entity.getId());
      }
    };
  }

  @Override
  public void insertHistoryDetail(final ChargingHistoryBean... historyDetailBean) {
    // The arguments mean a writable connection inside a transaction, so all beans passed in one
    // varargs call are written together. An empty argument list inserts nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfChargingHistoryBean.insert(_connection, historyDetailBean);
      return null;
    });
  }

  @Override
  public void delHistoryDetail(final ChargingHistoryBean historyDetailBean) {
    // The bean supplies only its id, and the delete runs in a write transaction just as the insert
    // does.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfChargingHistoryBean.handle(_connection, historyDetailBean);
      return null;
    });
  }

  @Override
  public void updateHistory(final ChargingHistoryBean historyData) {
    // Every stored column is replaced with the bean's current values, so fields the caller left
    // unset overwrite stored data. updateHistoryDetail changes only workTime and capacity.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfChargingHistoryBean.handle(_connection, historyData);
      return null;
    });
  }

  @Override
  public List<ChargingHistoryBean> loadAllHistoryDetail(final String sn, final int limit,
      final int offset) {
    // Rows come newest first by startTime, and LIMIT with OFFSET pages through one device's rows.
    // For example, limit 20 with offset 40 returns the 41st to 60th newest rows. An offset past
    // the end returns an empty list.
    final String _sql = "SELECT * FROM chargingHistory WHERE pid = ? ORDER BY startTime DESC LIMIT ? OFFSET ?";
    // The read uses a read-only connection without a transaction. The whole list is built before
    // returning, so the caller waits until every row is copied.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null sn binds NULL, and pid = NULL is never true in SQL. The result is then an empty
        // list, not the rows whose pid is null.
        if (sn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sn);
        }
        _argIndex = 2;
        // SQLite treats a negative LIMIT as no upper bound, so a limit of -1 returns every row
        // from the offset onward.
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, offset);
        // Column positions are looked up by name once, before stepping, so the mapping does not
        // depend on the column order of SELECT *. A missing column throws here, before any row is
        // read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfBatterType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batterType");
        final int _columnIndexOfBatterCells = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batterCells");
        final int _columnIndexOfOperationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operationMode");
        final int _columnIndexOfChargeCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeCurrent");
        final int _columnIndexOfDiscCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discCurrent");
        final int _columnIndexOfChargeVoltageCutoff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeVoltageCutoff");
        final int _columnIndexOfDiscVoltageCutoff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discVoltageCutoff");
        final int _columnIndexOfCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycle");
        final int _columnIndexOfCycleModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycleModel");
        final int _columnIndexOfTractCharge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tractCharge");
        final int _columnIndexOfRepeatNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeatNum");
        final int _columnIndexOfOffsetVol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offsetVol");
        final int _columnIndexOfMaxPower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPower");
        final int _columnIndexOfMaxTemp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxTemp");
        final int _columnIndexOfResetTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resetTime");
        final int _columnIndexOfHistoryInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyInterval");
        final int _columnIndexOfWorkTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workTime");
        final int _columnIndexOfHistoryCurrentData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyCurrentData");
        final int _columnIndexOfHistoyVotageData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "histoyVotageData");
        final int _columnIndexOfCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capacity");
        // The list stays empty, not null, when no row matches.
        final List<ChargingHistoryBean> _result = new ArrayList<ChargingHistoryBean>();
        // Each step moves to the next row and returns false after the last one, and every row gets
        // a fresh bean.
        while (_stmt.step()) {
          final ChargingHistoryBean _item;
          _item = new ChargingHistoryBean();
          _item.setId(_stmt.getLong(_columnIndexOfId));
          // Nullable text columns are tested first so that SQL NULL maps to a Java null; workTime,
          // historyCurrentData, histoyVotageData and capacity are handled the same way.
          _item.setPid(_stmt.isNull(_columnIndexOfPid) ? null : _stmt.getText(_columnIndexOfPid));
          _item.setStartTime(_stmt.getLong(_columnIndexOfStartTime));
          // Integer columns other than id and startTime are read as long and narrowed to int,
          // which keeps only the low 32 bits. For example, a stored 4294967297 comes back as 1.
          _item.setBatterType((int) (_stmt.getLong(_columnIndexOfBatterType)));
          _item.setBatterCells((int) (_stmt.getLong(_columnIndexOfBatterCells)));
          _item.setOperationMode((int) (_stmt.getLong(_columnIndexOfOperationMode)));
          _item.setChargeCurrent((int) (_stmt.getLong(_columnIndexOfChargeCurrent)));
          _item.setDiscCurrent((int) (_stmt.getLong(_columnIndexOfDiscCurrent)));
          _item.setChargeVoltageCutoff((int) (_stmt.getLong(_columnIndexOfChargeVoltageCutoff)));
          _item.setDiscVoltageCutoff((int) (_stmt.getLong(_columnIndexOfDiscVoltageCutoff)));
          _item.setCycle((int) (_stmt.getLong(_columnIndexOfCycle)));
          _item.setCycleModel((int) (_stmt.getLong(_columnIndexOfCycleModel)));
          _item.setTractCharge((int) (_stmt.getLong(_columnIndexOfTractCharge)));
          _item.setRepeatNum((int) (_stmt.getLong(_columnIndexOfRepeatNum)));
          _item.setOffsetVol((int) (_stmt.getLong(_columnIndexOfOffsetVol)));
          _item.setMaxPower((int) (_stmt.getLong(_columnIndexOfMaxPower)));
          _item.setMaxTemp((int) (_stmt.getLong(_columnIndexOfMaxTemp)));
          _item.setResetTime((int) (_stmt.getLong(_columnIndexOfResetTime)));
          _item.setHistoryInterval((int) (_stmt.getLong(_columnIndexOfHistoryInterval)));
          _item.setWorkTime(_stmt.isNull(_columnIndexOfWorkTime) ? null : _stmt.getText(_columnIndexOfWorkTime));
          _item.setHistoryCurrentData(_stmt.isNull(_columnIndexOfHistoryCurrentData) ? null : _stmt.getText(_columnIndexOfHistoryCurrentData));
          _item.setHistoyVotageData(_stmt.isNull(_columnIndexOfHistoyVotageData) ? null : _stmt.getText(_columnIndexOfHistoyVotageData));
          _item.setCapacity(_stmt.isNull(_columnIndexOfCapacity) ? null : _stmt.getText(_columnIndexOfCapacity));
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a setter throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<ChargingHistoryBean> loadAllHistoryDetail(final String sn) {
    // The row mapping matches the paged variant, but there is no ORDER BY or LIMIT. It returns
    // every row for sn in whatever order SQLite yields, and a null sn again matches nothing.
    final String _sql = "SELECT * FROM chargingHistory where pid = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sn);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pid");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfBatterType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batterType");
        final int _columnIndexOfBatterCells = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batterCells");
        final int _columnIndexOfOperationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operationMode");
        final int _columnIndexOfChargeCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeCurrent");
        final int _columnIndexOfDiscCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discCurrent");
        final int _columnIndexOfChargeVoltageCutoff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeVoltageCutoff");
        final int _columnIndexOfDiscVoltageCutoff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "discVoltageCutoff");
        final int _columnIndexOfCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycle");
        final int _columnIndexOfCycleModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycleModel");
        final int _columnIndexOfTractCharge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tractCharge");
        final int _columnIndexOfRepeatNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeatNum");
        final int _columnIndexOfOffsetVol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "offsetVol");
        final int _columnIndexOfMaxPower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPower");
        final int _columnIndexOfMaxTemp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxTemp");
        final int _columnIndexOfResetTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resetTime");
        final int _columnIndexOfHistoryInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyInterval");
        final int _columnIndexOfWorkTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workTime");
        final int _columnIndexOfHistoryCurrentData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyCurrentData");
        final int _columnIndexOfHistoyVotageData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "histoyVotageData");
        final int _columnIndexOfCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capacity");
        final List<ChargingHistoryBean> _result = new ArrayList<ChargingHistoryBean>();
        while (_stmt.step()) {
          final ChargingHistoryBean _item;
          _item = new ChargingHistoryBean();
          _item.setId(_stmt.getLong(_columnIndexOfId));
          _item.setPid(_stmt.isNull(_columnIndexOfPid) ? null : _stmt.getText(_columnIndexOfPid));
          _item.setStartTime(_stmt.getLong(_columnIndexOfStartTime));
          _item.setBatterType((int) (_stmt.getLong(_columnIndexOfBatterType)));
          _item.setBatterCells((int) (_stmt.getLong(_columnIndexOfBatterCells)));
          _item.setOperationMode((int) (_stmt.getLong(_columnIndexOfOperationMode)));
          _item.setChargeCurrent((int) (_stmt.getLong(_columnIndexOfChargeCurrent)));
          _item.setDiscCurrent((int) (_stmt.getLong(_columnIndexOfDiscCurrent)));
          _item.setChargeVoltageCutoff((int) (_stmt.getLong(_columnIndexOfChargeVoltageCutoff)));
          _item.setDiscVoltageCutoff((int) (_stmt.getLong(_columnIndexOfDiscVoltageCutoff)));
          _item.setCycle((int) (_stmt.getLong(_columnIndexOfCycle)));
          _item.setCycleModel((int) (_stmt.getLong(_columnIndexOfCycleModel)));
          _item.setTractCharge((int) (_stmt.getLong(_columnIndexOfTractCharge)));
          _item.setRepeatNum((int) (_stmt.getLong(_columnIndexOfRepeatNum)));
          _item.setOffsetVol((int) (_stmt.getLong(_columnIndexOfOffsetVol)));
          _item.setMaxPower((int) (_stmt.getLong(_columnIndexOfMaxPower)));
          _item.setMaxTemp((int) (_stmt.getLong(_columnIndexOfMaxTemp)));
          _item.setResetTime((int) (_stmt.getLong(_columnIndexOfResetTime)));
          _item.setHistoryInterval((int) (_stmt.getLong(_columnIndexOfHistoryInterval)));
          _item.setWorkTime(_stmt.isNull(_columnIndexOfWorkTime) ? null : _stmt.getText(_columnIndexOfWorkTime));
          _item.setHistoryCurrentData(_stmt.isNull(_columnIndexOfHistoryCurrentData) ? null : _stmt.getText(_columnIndexOfHistoryCurrentData));
          _item.setHistoyVotageData(_stmt.isNull(_columnIndexOfHistoyVotageData) ? null : _stmt.getText(_columnIndexOfHistoyVotageData));
          _item.setCapacity(_stmt.isNull(_columnIndexOfCapacity) ? null : _stmt.getText(_columnIndexOfCapacity));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteDataDetails(final List<Integer> ids) {
    // The IN list is built at call time because its length depends on ids. For example, ids [3, 7,
    // 9] give in (?,?,?), bound to 3, 7 and 9.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("delete from chargingHistory where id in (");
    // A null list still gets one placeholder, which is bound to NULL below. That keeps the SQL
    // valid and deletes nothing, because id in (NULL) matches no row. An empty list yields in (),
    // which SQLite accepts and which also deletes nothing.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The delete runs in a write transaction, like the adapter-based writes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (ids == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Parameters are bound in list order starting at 1. A null element binds NULL and
          // matches nothing, and a duplicate id just matches the same row again.
          for (Integer _item : ids) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // A DELETE returns no rows, so a single step runs it to completion.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void updateHistoryDetail(final int id, final int useTime, final int capacity) {
    // Only workTime and capacity are touched and the other columns stay as they are, unlike
    // updateHistory, which rewrites them all.
    final String _sql = "UPDATE chargingHistory SET workTime= ?,  capacity= ?   WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The bind order follows the placeholders: useTime into workTime, then capacity, then id
        // for the WHERE. For example, updateHistoryDetail(5, 120, 800) sets workTime to 120 and
        // capacity to 800 on row 5, and changes nothing if no row has id 5.
        _stmt.bindLong(_argIndex, useTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, capacity);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // The list is empty because every column maps directly to a long or a text value, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
