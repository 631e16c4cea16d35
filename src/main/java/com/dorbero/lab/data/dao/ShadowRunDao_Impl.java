/*
 * Maps rows of the rt_shadow_run table to RTShadowRunRecord objects and back, on top of a
 * RoomDatabase that the caller supplies. The constructor builds three statement adapters: an
 * insert-or-replace, a delete by id, and an update by id. Those adapters serve the entity-level
 * write methods, and each query method prepares its own SQL and reads rows field by field through
 * a repeated mapping block. Every operation runs through DBUtil.performBlocking, which blocks the
 * calling thread until the work on a connection finishes. Writes run inside a transaction on a
 * writable connection, and reads run on a read-only connection without one. The isMatched flag is
 * stored as 1 or 0 and ties together the matched queries, the matched counts, expiry and the flag
 * setters.
 */
package com.dorbero.lab.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.dorbero.lab.bean.room.RTShadowRunRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ShadowRunDao for the rt_shadow_run table. The only state is the database handle and
 * the three adapters, all final and set once in the constructor. Because nothing else is mutable,
 * one instance can serve calls from several threads, and the database handles connection access.
 * Each public method opens and finishes its own unit of work, so no call depends on an earlier
 * call having been made.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShadowRunDao_Impl implements ShadowRunDao {
  // Handle passed to every DBUtil.performBlocking call; every connection and transaction this
  // class uses comes from it.
  private final RoomDatabase __db;

  // Reused for both the single and the list insert, so both share the same INSERT OR REPLACE
  // statement text and binding order.
  private final EntityInsertAdapter<RTShadowRunRecord> __insertAdapterOfRTShadowRunRecord;

  // Deletes by primary key only; deleteShadowRunRecord goes through it.
  private final EntityDeleteOrUpdateAdapter<RTShadowRunRecord> __deleteAdapterOfRTShadowRunRecord;

  // Rewrites every column of the row whose id matches; updateShadowRunRecord goes through it.
  private final EntityDeleteOrUpdateAdapter<RTShadowRunRecord> __updateAdapterOfRTShadowRunRecord;

  // Builds the adapters eagerly, so each one's SQL text and bind logic are fixed for the life of
  // this DAO. Nothing touches the database here; the first connection is opened only when a method
  // runs.
  public ShadowRunDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds one entity to eleven positional parameters whose order must match the column list in
    // createQuery. Adding, removing or reordering a column means changing both places together, or
    // values land in the wrong columns.
    this.__insertAdapterOfRTShadowRunRecord = new EntityInsertAdapter<RTShadowRunRecord>() {
      @Override
      protected @NonNull String createQuery() {
        // The id is bound through nullif(?, 0). An entity whose id is 0 is inserted with a NULL
        // id, while id 7 stays 7, so any existing row that conflicts on a uniqueness constraint,
        // such as the same id, is deleted and replaced through OR REPLACE rather than raising an
        // error.
        return "INSERT OR REPLACE INTO `rt_shadow_run` (`id`,`recordId`,`driverName`,`bindCarId`,`sessionName`,`sessionTime`,`historyUniqueId`,`historyMatchType`,`lapTriggerEndTimes`,`lapTriggerEndTimesJson`,`isMatched`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies getters into parameters 1 to 11. Reference-typed values are checked for null first,
      // because bindText needs a non-null string; a null field becomes SQL NULL instead.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RTShadowRunRecord entity) {
        // Bound as-is; the nullif in the SQL, not this line, turns 0 into NULL.
        statement.bindLong(1, entity.getId());
        // A null recordId is stored as SQL NULL. Such a row can then never be found by the
        // recordId = ? lookups or deletes, because NULL = NULL is not true in SQL.
        if (entity.getRecordId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRecordId());
        }
        if (entity.getDriverName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDriverName());
        }
        // Numeric getters are bound directly with bindLong, so these columns get a number, never
        // NULL, from this adapter.
        statement.bindLong(4, entity.getBindCarId());
        if (entity.getSessionName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSessionName());
        }
        // Stored as a plain integer. The list queries sort on it in descending order, so a larger
        // value comes first.
        statement.bindLong(6, entity.getSessionTime());
        if (entity.getHistoryUniqueId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getHistoryUniqueId());
        }
        // Bound as a number; the DAO gives its values no meaning beyond storing and reading them
        // back.
        statement.bindLong(8, entity.getHistoryMatchType());
        // The list goes through Converters.fromLongList to a single string column. Whatever string
        // that method returns is what toLongList gets back on every read, so the two must stay
        // inverses of each other.
        final String _tmp_1 = Converters.fromLongList(entity.getLapTriggerEndTimes());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        // This column is a separate string and is written as given; nothing here keeps it in step
        // with lapTriggerEndTimes.
        if (entity.getLapTriggerEndTimesJson() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getLapTriggerEndTimesJson());
        }
        // Stores the flag as 1 for true and 0 for false. The matched and unmatched queries compare
        // against exactly these two values.
        final int _tmp_2 = entity.isMatched() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
      }
    };
    // Matches only on id and ignores every other field of the entity. An entity whose id matches
    // no row deletes nothing and raises no error.
    this.__deleteAdapterOfRTShadowRunRecord = new EntityDeleteOrUpdateAdapter<RTShadowRunRecord>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `rt_shadow_run` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RTShadowRunRecord entity) {
        // One parameter: the entity id, bound as-is with no nullif, so id 0 targets a row with id
        // 0 if one exists.
        statement.bindLong(1, entity.getId());
      }
    };
    // Uses the same column order as the insert adapter, plus a twelfth parameter for the WHERE
    // clause.
    this.__updateAdapterOfRTShadowRunRecord = new EntityDeleteOrUpdateAdapter<RTShadowRunRecord>() {
      @Override
      protected @NonNull String createQuery() {
        // With OR ABORT, a constraint violation stops the statement with an exception instead of
        // replacing another row. An entity whose id matches no row updates nothing and leaves the
        // table unchanged.
        return "UPDATE OR ABORT `rt_shadow_run` SET `id` = ?,`recordId` = ?,`driverName` = ?,`bindCarId` = ?,`sessionName` = ?,`sessionTime` = ?,`historyUniqueId` = ?,`historyMatchType` = ?,`lapTriggerEndTimes` = ?,`lapTriggerEndTimesJson` = ?,`isMatched` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RTShadowRunRecord entity) {
        // Parameters 1 to 11 mirror the insert binding exactly, including the null checks and the
        // 1/0 flag. Parameter 1 writes the id column back with the same value that selects the
        // row.
        statement.bindLong(1, entity.getId());
        if (entity.getRecordId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRecordId());
        }
        if (entity.getDriverName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDriverName());
        }
        statement.bindLong(4, entity.getBindCarId());
        if (entity.getSessionName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSessionName());
        }
        statement.bindLong(6, entity.getSessionTime());
        if (entity.getHistoryUniqueId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getHistoryUniqueId());
        }
        statement.bindLong(8, entity.getHistoryMatchType());
        // Same list-to-string conversion as on insert, so an updated row reads back through
        // toLongList in the same way.
        final String _tmp_1 = Converters.fromLongList(entity.getLapTriggerEndTimes());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        if (entity.getLapTriggerEndTimesJson() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getLapTriggerEndTimesJson());
        }
        // Written as 1 or 0 here, same as the insert adapter.
        final int _tmp_2 = entity.isMatched() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        // Parameter 12 feeds WHERE `id` = ?. Because parameter 1 writes the same value, an update
        // never moves a row to another id.
        statement.bindLong(12, entity.getId());
      }
    };
  }

  // Inserts or replaces one record, with the conflict handling of the insert adapter's SQL.
  @Override
  public void insertShadowRunRecord(final RTShadowRunRecord record) {
    // The arguments false and true ask for a writable connection and a transaction. The lambda
    // returns null because performBlocking needs a result and this method has none to give.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRTShadowRunRecord.insert(_connection, record);
      return null;
    });
  }

  // Inserts each record of the list with the same insert adapter. All of them run in one
  // transaction, so an exception partway through leaves none of the batch committed.
  @Override
  public void insertShadowRunRecords(final List<RTShadowRunRecord> records) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRTShadowRunRecord.insert(_connection, records);
      return null;
    });
  }

  // Removes the row whose id equals the record's id and ignores the record's other fields.
  @Override
  public void deleteShadowRunRecord(final RTShadowRunRecord record) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfRTShadowRunRecord.handle(_connection, record);
      return null;
    });
  }

  // Overwrites every stored column of the row with the record's id. Fields the caller left null
  // are written as NULL, not kept from the stored row.
  @Override
  public void updateShadowRunRecord(final RTShadowRunRecord record) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfRTShadowRunRecord.handle(_connection, record);
      return null;
    });
  }

  // Returns every row, newest sessionTime first. If the table is empty it returns an empty list,
  // not null. Rows with equal sessionTime come back in an order the query does not fix.
  @Override
  public List<RTShadowRunRecord> loadAllShadowRunRecords() {
    // Uses SELECT *, so the column positions are looked up by name below instead of assumed.
    final String _sql = "SELECT * FROM rt_shadow_run ORDER BY sessionTime DESC";
    // The arguments true and false ask for a read-only connection with no transaction. The list
    // built inside the lambda is what this method returns.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is closed in the finally block below, so it is released even when mapping a
      // row throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each lookup throws if the named column is missing from the result. That makes a schema
        // mismatch fail once, up front, before any row is read. The indexes are resolved once and
        // reused for every row.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfDriverName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driverName");
        final int _columnIndexOfBindCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bindCarId");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfSessionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionTime");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final int _columnIndexOfHistoryMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyMatchType");
        final int _columnIndexOfLapTriggerEndTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimes");
        final int _columnIndexOfLapTriggerEndTimesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimesJson");
        final int _columnIndexOfIsMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMatched");
        // Starts empty and gets one item per step that returns a row.
        final List<RTShadowRunRecord> _result = new ArrayList<RTShadowRunRecord>();
        // step moves to the next row and returns false once the rows run out, which ends the loop.
        while (_stmt.step()) {
          final RTShadowRunRecord _item;
          // A fresh object is built for each row and filled through setters, so the objects in the
          // list share no state with each other.
          _item = new RTShadowRunRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRecordId;
          // The column is tested for NULL before reading, so a NULL comes back as a null field
          // rather than a string.
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getText(_columnIndexOfRecordId);
          }
          _item.setRecordId(_tmpRecordId);
          final String _tmpDriverName;
          if (_stmt.isNull(_columnIndexOfDriverName)) {
            _tmpDriverName = null;
          } else {
            _tmpDriverName = _stmt.getText(_columnIndexOfDriverName);
          }
          _item.setDriverName(_tmpDriverName);
          final int _tmpBindCarId;
          // The stored 64-bit value is narrowed to int with a cast. A value inside the int range
          // is unchanged, and a value outside it keeps only its low 32 bits.
          _tmpBindCarId = (int) (_stmt.getLong(_columnIndexOfBindCarId));
          _item.setBindCarId(_tmpBindCarId);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          final long _tmpSessionTime;
          _tmpSessionTime = _stmt.getLong(_columnIndexOfSessionTime);
          _item.setSessionTime(_tmpSessionTime);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _item.setHistoryUniqueId(_tmpHistoryUniqueId);
          final int _tmpHistoryMatchType;
          // The same int narrowing as bindCarId applies to this column.
          _tmpHistoryMatchType = (int) (_stmt.getLong(_columnIndexOfHistoryMatchType));
          _item.setHistoryMatchType(_tmpHistoryMatchType);
          final List<Long> _tmpLapTriggerEndTimes;
          final String _tmp;
          // A NULL column is passed on to toLongList as a null string, so what the field then
          // holds depends on that method.
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLapTriggerEndTimes);
          }
          // The stored string is turned back into List<Long> here; this is the reverse of the
          // fromLongList call in the write adapters.
          _tmpLapTriggerEndTimes = Converters.toLongList(_tmp);
          _item.setLapTriggerEndTimes(_tmpLapTriggerEndTimes);
          final String _tmpLapTriggerEndTimesJson;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimesJson)) {
            _tmpLapTriggerEndTimesJson = null;
          } else {
            _tmpLapTriggerEndTimesJson = _stmt.getText(_columnIndexOfLapTriggerEndTimesJson);
          }
          _item.setLapTriggerEndTimesJson(_tmpLapTriggerEndTimesJson);
          final boolean _tmpIsMatched;
          final int _tmp_1;
          // The column is read as a number and then tested against 0, so any nonzero value, not
          // just 1, reads as true. For example, a stored 2 becomes true here, yet it matches
          // neither isMatched = 1 nor isMatched = 0 in the filtered queries.
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMatched));
          _tmpIsMatched = _tmp_1 != 0;
          _item.setMatched(_tmpIsMatched);
          _result.add(_item);
        }
        // The returned list belongs to the caller; this DAO keeps no reference to it.
        return _result;
      } finally {
        // Closing the statement here also runs when step or a getter throws, so no prepared
        // statement is left open on the connection.
        _stmt.close();
      }
    });
  }

  // Returns one row flagged as matched, or null if there is none. With several flagged rows, LIMIT
  // 1 without ORDER BY picks one of them in no order the SQL defines.
  @Override
  public RTShadowRunRecord loadMatchedShadowRunRecord() {
    // Compares with the literal 1, so only rows written as true through the adapters or
    // setMatchedStatus count.
    final String _sql = "SELECT * FROM rt_shadow_run WHERE isMatched = 1 LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfDriverName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driverName");
        final int _columnIndexOfBindCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bindCarId");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfSessionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionTime");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final int _columnIndexOfHistoryMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyMatchType");
        final int _columnIndexOfLapTriggerEndTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimes");
        final int _columnIndexOfLapTriggerEndTimesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimesJson");
        final int _columnIndexOfIsMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMatched");
        final RTShadowRunRecord _result;
        // A single step is enough because the query is limited to one row; if that step finds
        // nothing, _result stays null.
        if (_stmt.step()) {
          _result = new RTShadowRunRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getText(_columnIndexOfRecordId);
          }
          _result.setRecordId(_tmpRecordId);
          final String _tmpDriverName;
          if (_stmt.isNull(_columnIndexOfDriverName)) {
            _tmpDriverName = null;
          } else {
            _tmpDriverName = _stmt.getText(_columnIndexOfDriverName);
          }
          _result.setDriverName(_tmpDriverName);
          final int _tmpBindCarId;
          _tmpBindCarId = (int) (_stmt.getLong(_columnIndexOfBindCarId));
          _result.setBindCarId(_tmpBindCarId);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _result.setSessionName(_tmpSessionName);
          final long _tmpSessionTime;
          _tmpSessionTime = _stmt.getLong(_columnIndexOfSessionTime);
          _result.setSessionTime(_tmpSessionTime);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _result.setHistoryUniqueId(_tmpHistoryUniqueId);
          final int _tmpHistoryMatchType;
          _tmpHistoryMatchType = (int) (_stmt.getLong(_columnIndexOfHistoryMatchType));
          _result.setHistoryMatchType(_tmpHistoryMatchType);
          final List<Long> _tmpLapTriggerEndTimes;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLapTriggerEndTimes);
          }
          _tmpLapTriggerEndTimes = Converters.toLongList(_tmp);
          _result.setLapTriggerEndTimes(_tmpLapTriggerEndTimes);
          final String _tmpLapTriggerEndTimesJson;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimesJson)) {
            _tmpLapTriggerEndTimesJson = null;
          } else {
            _tmpLapTriggerEndTimesJson = _stmt.getText(_columnIndexOfLapTriggerEndTimesJson);
          }
          _result.setLapTriggerEndTimesJson(_tmpLapTriggerEndTimesJson);
          final boolean _tmpIsMatched;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMatched));
          _tmpIsMatched = _tmp_1 != 0;
          _result.setMatched(_tmpIsMatched);
        } else {
          // Null is this method's signal for no matched row, so callers must check for it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns rows whose flag is exactly 0, newest sessionTime first, or an empty list. Row mapping
  // is the same as in loadAllShadowRunRecords.
  @Override
  public List<RTShadowRunRecord> loadUnmatchedShadowRunRecords() {
    // Only the WHERE clause differs from the full load. Rows with a flag value other than 0 or 1
    // appear in neither this list nor the matched result.
    final String _sql = "SELECT * FROM rt_shadow_run WHERE isMatched = 0 ORDER BY sessionTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfDriverName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driverName");
        final int _columnIndexOfBindCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bindCarId");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfSessionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionTime");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final int _columnIndexOfHistoryMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyMatchType");
        final int _columnIndexOfLapTriggerEndTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimes");
        final int _columnIndexOfLapTriggerEndTimesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimesJson");
        final int _columnIndexOfIsMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMatched");
        final List<RTShadowRunRecord> _result = new ArrayList<RTShadowRunRecord>();
        while (_stmt.step()) {
          final RTShadowRunRecord _item;
          _item = new RTShadowRunRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getText(_columnIndexOfRecordId);
          }
          _item.setRecordId(_tmpRecordId);
          final String _tmpDriverName;
          if (_stmt.isNull(_columnIndexOfDriverName)) {
            _tmpDriverName = null;
          } else {
            _tmpDriverName = _stmt.getText(_columnIndexOfDriverName);
          }
          _item.setDriverName(_tmpDriverName);
          final int _tmpBindCarId;
          _tmpBindCarId = (int) (_stmt.getLong(_columnIndexOfBindCarId));
          _item.setBindCarId(_tmpBindCarId);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          final long _tmpSessionTime;
          _tmpSessionTime = _stmt.getLong(_columnIndexOfSessionTime);
          _item.setSessionTime(_tmpSessionTime);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _item.setHistoryUniqueId(_tmpHistoryUniqueId);
          final int _tmpHistoryMatchType;
          _tmpHistoryMatchType = (int) (_stmt.getLong(_columnIndexOfHistoryMatchType));
          _item.setHistoryMatchType(_tmpHistoryMatchType);
          final List<Long> _tmpLapTriggerEndTimes;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLapTriggerEndTimes);
          }
          _tmpLapTriggerEndTimes = Converters.toLongList(_tmp);
          _item.setLapTriggerEndTimes(_tmpLapTriggerEndTimes);
          final String _tmpLapTriggerEndTimesJson;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimesJson)) {
            _tmpLapTriggerEndTimesJson = null;
          } else {
            _tmpLapTriggerEndTimesJson = _stmt.getText(_columnIndexOfLapTriggerEndTimesJson);
          }
          _item.setLapTriggerEndTimesJson(_tmpLapTriggerEndTimesJson);
          final boolean _tmpIsMatched;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMatched));
          _tmpIsMatched = _tmp_1 != 0;
          _item.setMatched(_tmpIsMatched);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Finds one row by history id and car id together, or returns null. Both conditions must match,
  // so the same history id under another car id is not returned.
  @Override
  public RTShadowRunRecord loadShadowRunRecordByUniqueId(final String historyUniqueId,
      final int bindCarId) {
    // When several rows share both values, LIMIT 1 with no ORDER BY returns one of them without a
    // defined choice.
    final String _sql = "SELECT * FROM rt_shadow_run WHERE historyUniqueId = ? AND bindCarId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null historyUniqueId is bound as NULL, and historyUniqueId = NULL is never true in
        // SQL. So a null argument returns null here even when rows with a NULL historyUniqueId
        // exist.
        if (historyUniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, historyUniqueId);
        }
        // Parameters must be bound in the order of the ? marks in the SQL: first the history id,
        // then the car id.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, bindCarId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfDriverName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driverName");
        final int _columnIndexOfBindCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bindCarId");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfSessionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionTime");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final int _columnIndexOfHistoryMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyMatchType");
        final int _columnIndexOfLapTriggerEndTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimes");
        final int _columnIndexOfLapTriggerEndTimesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimesJson");
        final int _columnIndexOfIsMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMatched");
        final RTShadowRunRecord _result;
        // Fills the record only if a row came back; the mapping is the same as in the list
        // methods.
        if (_stmt.step()) {
          _result = new RTShadowRunRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getText(_columnIndexOfRecordId);
          }
          _result.setRecordId(_tmpRecordId);
          final String _tmpDriverName;
          if (_stmt.isNull(_columnIndexOfDriverName)) {
            _tmpDriverName = null;
          } else {
            _tmpDriverName = _stmt.getText(_columnIndexOfDriverName);
          }
          _result.setDriverName(_tmpDriverName);
          final int _tmpBindCarId;
          _tmpBindCarId = (int) (_stmt.getLong(_columnIndexOfBindCarId));
          _result.setBindCarId(_tmpBindCarId);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _result.setSessionName(_tmpSessionName);
          final long _tmpSessionTime;
          _tmpSessionTime = _stmt.getLong(_columnIndexOfSessionTime);
          _result.setSessionTime(_tmpSessionTime);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _result.setHistoryUniqueId(_tmpHistoryUniqueId);
          final int _tmpHistoryMatchType;
          _tmpHistoryMatchType = (int) (_stmt.getLong(_columnIndexOfHistoryMatchType));
          _result.setHistoryMatchType(_tmpHistoryMatchType);
          final List<Long> _tmpLapTriggerEndTimes;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLapTriggerEndTimes);
          }
          _tmpLapTriggerEndTimes = Converters.toLongList(_tmp);
          _result.setLapTriggerEndTimes(_tmpLapTriggerEndTimes);
          final String _tmpLapTriggerEndTimesJson;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimesJson)) {
            _tmpLapTriggerEndTimesJson = null;
          } else {
            _tmpLapTriggerEndTimesJson = _stmt.getText(_columnIndexOfLapTriggerEndTimesJson);
          }
          _result.setLapTriggerEndTimesJson(_tmpLapTriggerEndTimesJson);
          final boolean _tmpIsMatched;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMatched));
          _tmpIsMatched = _tmp_1 != 0;
          _result.setMatched(_tmpIsMatched);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Looks up a row by its recordId text, not by the numeric id used by the entity adapters. It
  // returns null when no row matches.
  @Override
  public RTShadowRunRecord loadShadowRunRecordById(final String recordId) {
    // Without an ORDER BY, which row LIMIT 1 returns is undefined if recordId is duplicated.
    // Nothing in this DAO stops duplicates of recordId.
    final String _sql = "SELECT * FROM rt_shadow_run WHERE recordId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null recordId binds NULL, and the comparison then matches no row, so the result is
        // null.
        if (recordId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, recordId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfDriverName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driverName");
        final int _columnIndexOfBindCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bindCarId");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfSessionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionTime");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final int _columnIndexOfHistoryMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyMatchType");
        final int _columnIndexOfLapTriggerEndTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimes");
        final int _columnIndexOfLapTriggerEndTimesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimesJson");
        final int _columnIndexOfIsMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMatched");
        final RTShadowRunRecord _result;
        if (_stmt.step()) {
          _result = new RTShadowRunRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getText(_columnIndexOfRecordId);
          }
          _result.setRecordId(_tmpRecordId);
          final String _tmpDriverName;
          if (_stmt.isNull(_columnIndexOfDriverName)) {
            _tmpDriverName = null;
          } else {
            _tmpDriverName = _stmt.getText(_columnIndexOfDriverName);
          }
          _result.setDriverName(_tmpDriverName);
          final int _tmpBindCarId;
          _tmpBindCarId = (int) (_stmt.getLong(_columnIndexOfBindCarId));
          _result.setBindCarId(_tmpBindCarId);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _result.setSessionName(_tmpSessionName);
          final long _tmpSessionTime;
          _tmpSessionTime = _stmt.getLong(_columnIndexOfSessionTime);
          _result.setSessionTime(_tmpSessionTime);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _result.setHistoryUniqueId(_tmpHistoryUniqueId);
          final int _tmpHistoryMatchType;
          _tmpHistoryMatchType = (int) (_stmt.getLong(_columnIndexOfHistoryMatchType));
          _result.setHistoryMatchType(_tmpHistoryMatchType);
          final List<Long> _tmpLapTriggerEndTimes;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLapTriggerEndTimes);
          }
          _tmpLapTriggerEndTimes = Converters.toLongList(_tmp);
          _result.setLapTriggerEndTimes(_tmpLapTriggerEndTimes);
          final String _tmpLapTriggerEndTimesJson;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimesJson)) {
            _tmpLapTriggerEndTimesJson = null;
          } else {
            _tmpLapTriggerEndTimesJson = _stmt.getText(_columnIndexOfLapTriggerEndTimesJson);
          }
          _result.setLapTriggerEndTimesJson(_tmpLapTriggerEndTimesJson);
          final boolean _tmpIsMatched;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMatched));
          _tmpIsMatched = _tmp_1 != 0;
          _result.setMatched(_tmpIsMatched);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns rows whose driverName contains the keyword as a substring, newest sessionTime first.
  // For example, keyword "an" matches "Dan" and, since SQLite's LIKE ignores ASCII case by
  // default, "ANNA" too.
  @Override
  public List<RTShadowRunRecord> loadShadowRunRecordsByDriverName(final String keyword) {
    // The keyword is wrapped in % wildcards by SQL concatenation, so any % or _ inside the keyword
    // also acts as a wildcard. An empty keyword gives the pattern %%, which matches every non-NULL
    // driverName. Rows whose driverName is NULL never match.
    final String _sql = "SELECT * FROM rt_shadow_run WHERE driverName LIKE '%' || ? || '%' ORDER BY sessionTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null keyword makes the concatenated pattern NULL, and LIKE NULL is never true, so the
        // result is an empty list.
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, keyword);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfDriverName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driverName");
        final int _columnIndexOfBindCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bindCarId");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfSessionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionTime");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final int _columnIndexOfHistoryMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyMatchType");
        final int _columnIndexOfLapTriggerEndTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimes");
        final int _columnIndexOfLapTriggerEndTimesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimesJson");
        final int _columnIndexOfIsMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMatched");
        final List<RTShadowRunRecord> _result = new ArrayList<RTShadowRunRecord>();
        while (_stmt.step()) {
          final RTShadowRunRecord _item;
          _item = new RTShadowRunRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getText(_columnIndexOfRecordId);
          }
          _item.setRecordId(_tmpRecordId);
          final String _tmpDriverName;
          if (_stmt.isNull(_columnIndexOfDriverName)) {
            _tmpDriverName = null;
          } else {
            _tmpDriverName = _stmt.getText(_columnIndexOfDriverName);
          }
          _item.setDriverName(_tmpDriverName);
          final int _tmpBindCarId;
          _tmpBindCarId = (int) (_stmt.getLong(_columnIndexOfBindCarId));
          _item.setBindCarId(_tmpBindCarId);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          final long _tmpSessionTime;
          _tmpSessionTime = _stmt.getLong(_columnIndexOfSessionTime);
          _item.setSessionTime(_tmpSessionTime);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _item.setHistoryUniqueId(_tmpHistoryUniqueId);
          final int _tmpHistoryMatchType;
          _tmpHistoryMatchType = (int) (_stmt.getLong(_columnIndexOfHistoryMatchType));
          _item.setHistoryMatchType(_tmpHistoryMatchType);
          final List<Long> _tmpLapTriggerEndTimes;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLapTriggerEndTimes);
          }
          _tmpLapTriggerEndTimes = Converters.toLongList(_tmp);
          _item.setLapTriggerEndTimes(_tmpLapTriggerEndTimes);
          final String _tmpLapTriggerEndTimesJson;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimesJson)) {
            _tmpLapTriggerEndTimesJson = null;
          } else {
            _tmpLapTriggerEndTimesJson = _stmt.getText(_columnIndexOfLapTriggerEndTimesJson);
          }
          _item.setLapTriggerEndTimesJson(_tmpLapTriggerEndTimesJson);
          final boolean _tmpIsMatched;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMatched));
          _tmpIsMatched = _tmp_1 != 0;
          _item.setMatched(_tmpIsMatched);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every row for one car id, newest sessionTime first, or an empty list.
  @Override
  public List<RTShadowRunRecord> loadShadowRunRecordsByCarId(final int bindCarId) {
    // Compares the stored integer with the int argument, so the match is exact.
    final String _sql = "SELECT * FROM rt_shadow_run WHERE bindCarId = ? ORDER BY sessionTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int is widened to long for binding, so its value is unchanged.
        _stmt.bindLong(_argIndex, bindCarId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfDriverName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driverName");
        final int _columnIndexOfBindCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bindCarId");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfSessionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionTime");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final int _columnIndexOfHistoryMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyMatchType");
        final int _columnIndexOfLapTriggerEndTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimes");
        final int _columnIndexOfLapTriggerEndTimesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimesJson");
        final int _columnIndexOfIsMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMatched");
        final List<RTShadowRunRecord> _result = new ArrayList<RTShadowRunRecord>();
        while (_stmt.step()) {
          final RTShadowRunRecord _item;
          _item = new RTShadowRunRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getText(_columnIndexOfRecordId);
          }
          _item.setRecordId(_tmpRecordId);
          final String _tmpDriverName;
          if (_stmt.isNull(_columnIndexOfDriverName)) {
            _tmpDriverName = null;
          } else {
            _tmpDriverName = _stmt.getText(_columnIndexOfDriverName);
          }
          _item.setDriverName(_tmpDriverName);
          final int _tmpBindCarId;
          _tmpBindCarId = (int) (_stmt.getLong(_columnIndexOfBindCarId));
          _item.setBindCarId(_tmpBindCarId);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          final long _tmpSessionTime;
          _tmpSessionTime = _stmt.getLong(_columnIndexOfSessionTime);
          _item.setSessionTime(_tmpSessionTime);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _item.setHistoryUniqueId(_tmpHistoryUniqueId);
          final int _tmpHistoryMatchType;
          _tmpHistoryMatchType = (int) (_stmt.getLong(_columnIndexOfHistoryMatchType));
          _item.setHistoryMatchType(_tmpHistoryMatchType);
          final List<Long> _tmpLapTriggerEndTimes;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLapTriggerEndTimes);
          }
          _tmpLapTriggerEndTimes = Converters.toLongList(_tmp);
          _item.setLapTriggerEndTimes(_tmpLapTriggerEndTimes);
          final String _tmpLapTriggerEndTimesJson;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimesJson)) {
            _tmpLapTriggerEndTimesJson = null;
          } else {
            _tmpLapTriggerEndTimesJson = _stmt.getText(_columnIndexOfLapTriggerEndTimesJson);
          }
          _item.setLapTriggerEndTimesJson(_tmpLapTriggerEndTimesJson);
          final boolean _tmpIsMatched;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMatched));
          _tmpIsMatched = _tmp_1 != 0;
          _item.setMatched(_tmpIsMatched);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every row sharing a history id, newest sessionTime first. Unlike
  // loadShadowRunRecordByUniqueId, this one does not filter by car id and returns all matches
  // rather than one.
  @Override
  public List<RTShadowRunRecord> loadShadowRunRecordsByHistoryUniqueId(
      final String historyUniqueId) {
    // The plain = comparison makes the match exact and case-sensitive for text.
    final String _sql = "SELECT * FROM rt_shadow_run WHERE historyUniqueId = ? ORDER BY sessionTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in the other lookups, binding NULL here yields an empty list rather than the rows
        // whose historyUniqueId is NULL.
        if (historyUniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, historyUniqueId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRecordId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordId");
        final int _columnIndexOfDriverName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driverName");
        final int _columnIndexOfBindCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bindCarId");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfSessionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionTime");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final int _columnIndexOfHistoryMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyMatchType");
        final int _columnIndexOfLapTriggerEndTimes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimes");
        final int _columnIndexOfLapTriggerEndTimesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapTriggerEndTimesJson");
        final int _columnIndexOfIsMatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMatched");
        final List<RTShadowRunRecord> _result = new ArrayList<RTShadowRunRecord>();
        while (_stmt.step()) {
          final RTShadowRunRecord _item;
          _item = new RTShadowRunRecord();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRecordId;
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null;
          } else {
            _tmpRecordId = _stmt.getText(_columnIndexOfRecordId);
          }
          _item.setRecordId(_tmpRecordId);
          final String _tmpDriverName;
          if (_stmt.isNull(_columnIndexOfDriverName)) {
            _tmpDriverName = null;
          } else {
            _tmpDriverName = _stmt.getText(_columnIndexOfDriverName);
          }
          _item.setDriverName(_tmpDriverName);
          final int _tmpBindCarId;
          _tmpBindCarId = (int) (_stmt.getLong(_columnIndexOfBindCarId));
          _item.setBindCarId(_tmpBindCarId);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          final long _tmpSessionTime;
          _tmpSessionTime = _stmt.getLong(_columnIndexOfSessionTime);
          _item.setSessionTime(_tmpSessionTime);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _item.setHistoryUniqueId(_tmpHistoryUniqueId);
          final int _tmpHistoryMatchType;
          _tmpHistoryMatchType = (int) (_stmt.getLong(_columnIndexOfHistoryMatchType));
          _item.setHistoryMatchType(_tmpHistoryMatchType);
          final List<Long> _tmpLapTriggerEndTimes;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLapTriggerEndTimes);
          }
          _tmpLapTriggerEndTimes = Converters.toLongList(_tmp);
          _item.setLapTriggerEndTimes(_tmpLapTriggerEndTimes);
          final String _tmpLapTriggerEndTimesJson;
          if (_stmt.isNull(_columnIndexOfLapTriggerEndTimesJson)) {
            _tmpLapTriggerEndTimesJson = null;
          } else {
            _tmpLapTriggerEndTimesJson = _stmt.getText(_columnIndexOfLapTriggerEndTimesJson);
          }
          _item.setLapTriggerEndTimesJson(_tmpLapTriggerEndTimesJson);
          final boolean _tmpIsMatched;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsMatched));
          _tmpIsMatched = _tmp_1 != 0;
          _item.setMatched(_tmpIsMatched);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Counts all rows. The count is read as a long and cast to int.
  @Override
  public int getShadowRunRecordCount() {
    // COUNT(*) with no GROUP BY yields exactly one row, even on an empty table, where the value is
    // 0.
    final String _sql = "SELECT COUNT(*) FROM rt_shadow_run";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // The count is in column 0 of the single result row.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          // Fallback used only when step returns no row; the method then returns 0.
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Counts rows whose flag is exactly 1. It agrees with loadMatchedShadowRunRecord in that a count
  // of 0 means that method returns null.
  @Override
  public int getMatchedShadowRunCount() {
    // Same filter as the matched load, so a stored value other than 0 or 1 is left out of both
    // counts.
    final String _sql = "SELECT COUNT(*) FROM rt_shadow_run WHERE isMatched = 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Counts rows whose flag is exactly 0, the same set that loadUnmatchedShadowRunRecords returns.
  @Override
  public int getUnmatchedShadowRunCount() {
    // The matched and unmatched counts together equal getShadowRunRecordCount only while every
    // stored flag is 0 or 1.
    final String _sql = "SELECT COUNT(*) FROM rt_shadow_run WHERE isMatched = 0";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes every row with the given recordId, not just one. The numeric id is not involved here.
  @Override
  public void deleteShadowRunRecordById(final String recordId) {
    // Unlike the entity delete, this filters on the recordId text column.
    final String _sql = "DELETE FROM rt_shadow_run WHERE recordId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null recordId binds NULL, so the comparison matches nothing and no row is deleted.
        if (recordId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, recordId);
        }
        // A single step runs the DELETE; there are no result rows to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empties the table. It runs in a transaction, so the change is committed as a whole or not at
  // all.
  @Override
  public void deleteAllShadowRunRecords() {
    // No WHERE clause, so matched rows are removed as well.
    final String _sql = "DELETE FROM rt_shadow_run";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes unmatched rows older than expireTime and keeps matched rows however old they are. For
  // example, with expireTime 1000, an unmatched row at 999 is deleted, while one at exactly 1000
  // and a matched one at 5 are kept.
  @Override
  public void deleteExpiredShadowRunRecords(final long expireTime) {
    // The comparison is strict, so a row whose sessionTime equals expireTime survives. The units
    // of expireTime must be the same as those stored in sessionTime.
    final String _sql = "DELETE FROM rt_shadow_run WHERE sessionTime < ? AND isMatched = 0";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A single long parameter; the units are whatever the stored sessionTime values use.
        _stmt.bindLong(_argIndex, expireTime);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes every row whose recordId is in the list, in one statement and one transaction. The SQL
  // is built here because the number of placeholders depends on the list size.
  @Override
  public void deleteShadowRunRecordsByIds(final List<String> recordIds) {
    // The statement text is finished before the connection is taken, since the lambda below only
    // prepares and binds it.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM rt_shadow_run WHERE recordId IN (");
    // A null list still gets one placeholder, bound to NULL below
    final int _inputSize = recordIds == null ? 1 : recordIds.size();
    // Appends one ? per element, with commas between them. For example, three ids give IN (?,?,?).
    // An empty list gives IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // A list longer than SQLite's limit on host parameters makes prepare throw, and then nothing
      // is deleted.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // With a null list, the single placeholder gets NULL, and recordId IN (NULL) matches no
        // row.
        if (recordIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Binds elements in list order to placeholders 1, 2 and so on. A null element binds NULL
          // and matches nothing, while the other elements still apply.
          for (String _item : recordIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            // Advances the placeholder position once per element, so it stays in step with the
            // count appended above.
            _argIndex++;
          }
        }
        // One step runs the whole DELETE for all listed ids at once.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets the flag to 0 on every row, whatever value it held before.
  @Override
  public void clearAllMatchedStatus() {
    // With no WHERE clause, every row is written, including rows that are already 0.
    final String _sql = "UPDATE rt_shadow_run SET isMatched = 0";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets the flag to 1 on every row with the given recordId. It does not clear other rows, so
  // several rows can end up matched, and loadMatchedShadowRunRecord then returns just one of them.
  // A null recordId binds NULL and changes nothing.
  @Override
  public void setMatchedStatus(final String recordId) {
    // Writes the literal 1, the same value the adapters use for true.
    final String _sql = "UPDATE rt_shadow_run SET isMatched = 1 WHERE recordId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (recordId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, recordId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Resets rows flagged exactly 1 to 0 and leaves all other rows untouched. After it runs,
  // getMatchedShadowRunCount returns 0.
  @Override
  public void unsetAllMatchedStatus() {
    // Unlike clearAllMatchedStatus, the WHERE clause limits the write to rows holding 1, so any
    // other nonzero value stays in place.
    final String _sql = "UPDATE rt_shadow_run SET isMatched = 0 WHERE isMatched = 1";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list. Converters is only reached through static calls in this class, so no
  // converter instance has to be supplied to it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
