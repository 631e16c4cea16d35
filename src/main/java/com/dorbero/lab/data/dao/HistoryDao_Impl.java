/*
 * Stores and reads race-session history rows of the rt_history table through a RoomDatabase,
 * turning each row into an RTHistoryData and back. Every public method wraps its SQL in
 * DBUtil.performBlocking, so the call blocks the calling thread until the work is done; writes run
 * inside a transaction and reads are marked read-only. Inserts use one shared insert adapter and
 * entity deletes use one delete adapter, both built in the constructor. Every other method
 * prepares its own statement, binds arguments by position, steps through the results and closes
 * the statement in a finally block. Rows fall into two groups by historyUniqueId: NULL or empty
 * text marks a normal history, and any other text marks a match-event history.
 */
package com.dorbero.lab.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.dorbero.lab.bean.room.RTHistoryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements HistoryDao over the rt_history table with nine columns: id, lapsCountdown,
 * sessionName, time, totalDurations, raceInfo, matchType, matchedDriversJson and historyUniqueId.
 * Each row-mapping block creates a fresh RTHistoryData and sets all nine fields in that order, so
 * a new column needs changes in the insert SQL, the insert binder and every mapping block.
 */
@SuppressWarnings("unchecked")
public final class HistoryDao_Impl implements HistoryDao {
  /**
   * Database given to the constructor; every method passes it to DBUtil.performBlocking, which
   * supplies the connection that each lambda receives.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertHistory and insertHistories, so the single-row path and the list path write
   * the same SQL with the same binding order.
   */
  private final EntityInsertAdapter<RTHistoryData> __insertAdapterOfRTHistoryData;

  /**
   * Used only by deleteHistory; it binds nothing but the entity's id, so any two entities with
   * equal ids delete the same row whatever their other fields hold.
   */
  private final EntityDeleteOrUpdateAdapter<RTHistoryData> __deleteAdapterOfRTHistoryData;

  /**
   * Only stores the database and builds the two adapters; no SQL runs here, and statements are
   * prepared later, on each call.
   */
  public HistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRTHistoryData = new EntityInsertAdapter<RTHistoryData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite chooses the key for a new entity; any
        // other id is written as given. Because of OR REPLACE, inserting an entity whose id
        // already exists (for example 7) replaces row 7 instead of failing on the key.
        return "INSERT OR REPLACE INTO `rt_history` (`id`,`lapsCountdown`,`sessionName`,`time`,`totalDurations`,`raceInfo`,`matchType`,`matchedDriversJson`,`historyUniqueId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RTHistoryData entity) {
        // Bind positions 1 to 9 follow the column list in createQuery; reordering one without the
        // other would write values into the wrong columns.
        statement.bindLong(1, entity.getId());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the read side treats any
        // nonzero value as true.
        final int _tmp = entity.isLapsCountdown() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // Null strings are bound as SQL NULL because bindText is only called with a non-null
        // value; the same pattern repeats for positions 6, 8 and 9.
        if (entity.getSessionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSessionName());
        }
        statement.bindLong(4, entity.getTime());
        // Written through bindLong here and read back with an int cast in every mapping block.
        statement.bindLong(5, entity.getTotalDurations());
        if (entity.getRaceInfo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRaceInfo());
        }
        // The value stored here is what loadHistoriesByMatchType compares against.
        statement.bindLong(7, entity.getMatchType());
        if (entity.getMatchedDriversJson() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getMatchedDriversJson());
        }
        // This column decides the row's group: NULL or empty text makes it a normal history, and
        // any other text makes it a match-event history for the filtered loads and counts.
        if (entity.getHistoryUniqueId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getHistoryUniqueId());
        }
      }
    };
    this.__deleteAdapterOfRTHistoryData = new EntityDeleteOrUpdateAdapter<RTHistoryData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched only by id, the same key that the insert uses for replacement.
        return "DELETE FROM `rt_history` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RTHistoryData entity) {
        // Only the id is read from the entity; the other fields have no effect on which row goes.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insertHistory(@NonNull final RTHistoryData history) {
    // The flags mark the work as not read-only and run it inside a transaction; the lambda returns
    // null because the method has no result to pass back.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfRTHistoryData.insert(_connection, history);
      return null;
    });
  }

  @Override
  public void insertHistories(@NonNull final List<RTHistoryData> histories) {
    // The whole list is written inside the single transaction opened here. Entries with id 0 each
    // get a new key, and entries with existing ids replace their rows.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfRTHistoryData.insert(_connection, histories);
      return null;
    });
  }

  @Override
  public void deleteHistory(@NonNull final RTHistoryData history) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // If no row has the entity's id, the DELETE matches nothing and no error is raised.
      __deleteAdapterOfRTHistoryData.handle(_connection, history);
      return null;
    });
  }

  @Override
  @NonNull
  public List<RTHistoryData> loadAllHistories() {
    // Newest first by time; rows with equal time have no order fixed by this query.
    final String _sql = "SELECT * FROM rt_history ORDER BY time DESC";
    // Read-only and without a transaction, as for every query in this class that returns rows or
    // counts.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once before the loop, so each row costs only
        // integer lookups. getColumnIndexOrThrow throws if a name is absent from the SELECT *
        // result, which happens if the table no longer has that column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLapsCountdown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapsCountdown");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTotalDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalDurations");
        final int _columnIndexOfRaceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceInfo");
        final int _columnIndexOfMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchType");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        // An empty table yields an empty list, not null.
        final List<RTHistoryData> _result = new ArrayList<RTHistoryData>();
        // step() moves to the next row and returns false once the rows run out, which ends the
        // loop.
        while (_stmt.step()) {
          final RTHistoryData _item;
          _item = new RTHistoryData();
          _item.setId(_stmt.getLong(_columnIndexOfId));
          final boolean _tmpLapsCountdown;
          final int _tmp;
          // The long is cast to int before the nonzero test: a stored 2 gives true, while
          // 4294967296 (2^32) casts to 0 and gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfLapsCountdown));
          _tmpLapsCountdown = _tmp != 0;
          _item.setLapsCountdown(_tmpLapsCountdown);
          final String _tmpSessionName;
          // The NULL check comes before getText so that a NULL column becomes a Java null on the
          // entity; the same check is used for the other three text columns.
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          // time is read as a full long with no cast, unlike totalDurations and matchType.
          _item.setTime(_stmt.getLong(_columnIndexOfTime));
          // The int cast keeps only the low 32 bits: a stored 4294967301 (2^32 + 5) comes back as
          // 5.
          _item.setTotalDurations((int) (_stmt.getLong(_columnIndexOfTotalDurations)));
          final String _tmpRaceInfo;
          if (_stmt.isNull(_columnIndexOfRaceInfo)) {
            _tmpRaceInfo = null;
          } else {
            _tmpRaceInfo = _stmt.getText(_columnIndexOfRaceInfo);
          }
          _item.setRaceInfo(_tmpRaceInfo);
          _item.setMatchType((int) (_stmt.getLong(_columnIndexOfMatchType)));
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _item.setHistoryUniqueId(_tmpHistoryUniqueId);
          // Items are added in the order the rows are stepped, so the list keeps the ORDER BY of
          // the query.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even when a column lookup or a step
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<RTHistoryData> loadNormalHistories() {
    // Selects rows whose historyUniqueId is NULL or empty text, the exact complement of
    // loadMatchEventHistories, so every row lands in exactly one of the two lists.
    final String _sql = "SELECT * FROM rt_history WHERE historyUniqueId IS NULL OR historyUniqueId = '' ORDER BY time DESC";
    // Same read path and mapping as loadAllHistories; only the WHERE clause differs.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLapsCountdown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapsCountdown");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTotalDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalDurations");
        final int _columnIndexOfRaceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceInfo");
        final int _columnIndexOfMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchType");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final List<RTHistoryData> _result = new ArrayList<RTHistoryData>();
        // With no normal rows the loop never runs and an empty list is returned.
        while (_stmt.step()) {
          final RTHistoryData _item;
          _item = new RTHistoryData();
          _item.setId(_stmt.getLong(_columnIndexOfId));
          final boolean _tmpLapsCountdown;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfLapsCountdown));
          _tmpLapsCountdown = _tmp != 0;
          _item.setLapsCountdown(_tmpLapsCountdown);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          _item.setTime(_stmt.getLong(_columnIndexOfTime));
          _item.setTotalDurations((int) (_stmt.getLong(_columnIndexOfTotalDurations)));
          final String _tmpRaceInfo;
          if (_stmt.isNull(_columnIndexOfRaceInfo)) {
            _tmpRaceInfo = null;
          } else {
            _tmpRaceInfo = _stmt.getText(_columnIndexOfRaceInfo);
          }
          _item.setRaceInfo(_tmpRaceInfo);
          _item.setMatchType((int) (_stmt.getLong(_columnIndexOfMatchType)));
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _item.setHistoryUniqueId(_tmpHistoryUniqueId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<RTHistoryData> loadMatchEventHistories() {
    // A row passes only if historyUniqueId is both non-NULL and not empty, which keeps exactly the
    // rows that loadNormalHistories leaves out.
    final String _sql = "SELECT * FROM rt_history WHERE historyUniqueId IS NOT NULL AND historyUniqueId != '' ORDER BY time DESC";
    // Rows are mapped exactly as in the other list queries, newest time first.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLapsCountdown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapsCountdown");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTotalDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalDurations");
        final int _columnIndexOfRaceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceInfo");
        final int _columnIndexOfMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchType");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final List<RTHistoryData> _result = new ArrayList<RTHistoryData>();
        while (_stmt.step()) {
          final RTHistoryData _item;
          _item = new RTHistoryData();
          _item.setId(_stmt.getLong(_columnIndexOfId));
          final boolean _tmpLapsCountdown;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfLapsCountdown));
          _tmpLapsCountdown = _tmp != 0;
          _item.setLapsCountdown(_tmpLapsCountdown);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          _item.setTime(_stmt.getLong(_columnIndexOfTime));
          _item.setTotalDurations((int) (_stmt.getLong(_columnIndexOfTotalDurations)));
          final String _tmpRaceInfo;
          if (_stmt.isNull(_columnIndexOfRaceInfo)) {
            _tmpRaceInfo = null;
          } else {
            _tmpRaceInfo = _stmt.getText(_columnIndexOfRaceInfo);
          }
          _item.setRaceInfo(_tmpRaceInfo);
          _item.setMatchType((int) (_stmt.getLong(_columnIndexOfMatchType)));
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _item.setHistoryUniqueId(_tmpHistoryUniqueId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public RTHistoryData loadHistoryByUniqueId(@NonNull final String historyUniqueId) {
    // LIMIT 1 with no ORDER BY leaves open which row comes back when several share the key;
    // loadHistoriesByUniqueId returns all of them.
    final String _sql = "SELECT * FROM rt_history WHERE historyUniqueId = ? LIMIT 1";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null argument binds NULL, and since "= NULL" is never true in SQL, no row matches and
        // the method returns null. An empty string matches normal rows stored with '' but not
        // those stored as NULL.
        if (historyUniqueId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, historyUniqueId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLapsCountdown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapsCountdown");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTotalDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalDurations");
        final int _columnIndexOfRaceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceInfo");
        final int _columnIndexOfMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchType");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final RTHistoryData _result;
        // A single step reads at most one row; when there is none, the result is null.
        if (_stmt.step()) {
          _result = new RTHistoryData();
          _result.setId(_stmt.getLong(_columnIndexOfId));
          final boolean _tmpLapsCountdown;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfLapsCountdown));
          _tmpLapsCountdown = _tmp != 0;
          _result.setLapsCountdown(_tmpLapsCountdown);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _result.setSessionName(_tmpSessionName);
          _result.setTime(_stmt.getLong(_columnIndexOfTime));
          _result.setTotalDurations((int) (_stmt.getLong(_columnIndexOfTotalDurations)));
          final String _tmpRaceInfo;
          if (_stmt.isNull(_columnIndexOfRaceInfo)) {
            _tmpRaceInfo = null;
          } else {
            _tmpRaceInfo = _stmt.getText(_columnIndexOfRaceInfo);
          }
          _result.setRaceInfo(_tmpRaceInfo);
          _result.setMatchType((int) (_stmt.getLong(_columnIndexOfMatchType)));
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _result.setMatchedDriversJson(_tmpMatchedDriversJson);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _result.setHistoryUniqueId(_tmpHistoryUniqueId);
        } else {
          // No matching row gives null, which is why the method is marked Nullable.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<RTHistoryData> loadHistoriesByUniqueId(@NonNull final String historyUniqueId) {
    // Ordered by id, highest first, rather than by time as in the other list queries.
    final String _sql = "SELECT * FROM rt_history WHERE historyUniqueId = ? ORDER BY id DESC";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Same binding rule as loadHistoryByUniqueId: null finds nothing, and "" finds the normal
        // rows stored with ''.
        if (historyUniqueId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, historyUniqueId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLapsCountdown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapsCountdown");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTotalDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalDurations");
        final int _columnIndexOfRaceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceInfo");
        final int _columnIndexOfMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchType");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final List<RTHistoryData> _result = new ArrayList<RTHistoryData>();
        // Every row sharing the key is returned, so the list can hold several entries or be empty.
        while (_stmt.step()) {
          final RTHistoryData _item;
          _item = new RTHistoryData();
          _item.setId(_stmt.getLong(_columnIndexOfId));
          final boolean _tmpLapsCountdown;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfLapsCountdown));
          _tmpLapsCountdown = _tmp != 0;
          _item.setLapsCountdown(_tmpLapsCountdown);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          _item.setTime(_stmt.getLong(_columnIndexOfTime));
          _item.setTotalDurations((int) (_stmt.getLong(_columnIndexOfTotalDurations)));
          final String _tmpRaceInfo;
          if (_stmt.isNull(_columnIndexOfRaceInfo)) {
            _tmpRaceInfo = null;
          } else {
            _tmpRaceInfo = _stmt.getText(_columnIndexOfRaceInfo);
          }
          _item.setRaceInfo(_tmpRaceInfo);
          _item.setMatchType((int) (_stmt.getLong(_columnIndexOfMatchType)));
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _item.setHistoryUniqueId(_tmpHistoryUniqueId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public RTHistoryData loadHistoryById(final long id) {
    // Lookup by the row key; the query has no LIMIT, but only the first stepped row is read.
    final String _sql = "SELECT * FROM rt_history WHERE id = ?";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The id is bound as a long at the only placeholder.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLapsCountdown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapsCountdown");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTotalDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalDurations");
        final int _columnIndexOfRaceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceInfo");
        final int _columnIndexOfMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchType");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final RTHistoryData _result;
        // A missing id yields null instead of an exception.
        if (_stmt.step()) {
          _result = new RTHistoryData();
          _result.setId(_stmt.getLong(_columnIndexOfId));
          final boolean _tmpLapsCountdown;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfLapsCountdown));
          _tmpLapsCountdown = _tmp != 0;
          _result.setLapsCountdown(_tmpLapsCountdown);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _result.setSessionName(_tmpSessionName);
          _result.setTime(_stmt.getLong(_columnIndexOfTime));
          _result.setTotalDurations((int) (_stmt.getLong(_columnIndexOfTotalDurations)));
          final String _tmpRaceInfo;
          if (_stmt.isNull(_columnIndexOfRaceInfo)) {
            _tmpRaceInfo = null;
          } else {
            _tmpRaceInfo = _stmt.getText(_columnIndexOfRaceInfo);
          }
          _result.setRaceInfo(_tmpRaceInfo);
          _result.setMatchType((int) (_stmt.getLong(_columnIndexOfMatchType)));
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _result.setMatchedDriversJson(_tmpMatchedDriversJson);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _result.setHistoryUniqueId(_tmpHistoryUniqueId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public RTHistoryData loadNormalHistoryBySessionTime(final long sessionTime) {
    // The parentheses are needed: without them AND binds tighter than OR, and every row with a
    // NULL key would match whatever its time. Among normal rows whose time equals the argument,
    // the highest id wins through ORDER BY id DESC LIMIT 1.
    final String _sql = "SELECT * FROM rt_history WHERE (historyUniqueId IS NULL OR historyUniqueId = '') AND time = ? ORDER BY id DESC LIMIT 1";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Matches time exactly; a session time that is off by one unit finds nothing.
        _stmt.bindLong(_argIndex, sessionTime);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLapsCountdown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapsCountdown");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTotalDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalDurations");
        final int _columnIndexOfRaceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceInfo");
        final int _columnIndexOfMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchType");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final RTHistoryData _result;
        // Returns null when no normal row has that time, even if a match-event row does.
        if (_stmt.step()) {
          _result = new RTHistoryData();
          _result.setId(_stmt.getLong(_columnIndexOfId));
          final boolean _tmpLapsCountdown;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfLapsCountdown));
          _tmpLapsCountdown = _tmp != 0;
          _result.setLapsCountdown(_tmpLapsCountdown);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _result.setSessionName(_tmpSessionName);
          _result.setTime(_stmt.getLong(_columnIndexOfTime));
          _result.setTotalDurations((int) (_stmt.getLong(_columnIndexOfTotalDurations)));
          final String _tmpRaceInfo;
          if (_stmt.isNull(_columnIndexOfRaceInfo)) {
            _tmpRaceInfo = null;
          } else {
            _tmpRaceInfo = _stmt.getText(_columnIndexOfRaceInfo);
          }
          _result.setRaceInfo(_tmpRaceInfo);
          _result.setMatchType((int) (_stmt.getLong(_columnIndexOfMatchType)));
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _result.setMatchedDriversJson(_tmpMatchedDriversJson);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _result.setHistoryUniqueId(_tmpHistoryUniqueId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<RTHistoryData> loadHistoriesByTimeRange(final long startTime, final long endTime) {
    // BETWEEN includes both ends: with startTime 100 and endTime 200, rows with time 100 and 200
    // are both returned. If startTime is greater than endTime, no row can match and the list is
    // empty.
    final String _sql = "SELECT * FROM rt_history WHERE time BETWEEN ? AND ? ORDER BY time DESC";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // startTime must go to position 1 and endTime to position 2; swapped arguments such as 200
        // and 100 select nothing.
        _stmt.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, endTime);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLapsCountdown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapsCountdown");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTotalDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalDurations");
        final int _columnIndexOfRaceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceInfo");
        final int _columnIndexOfMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchType");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final List<RTHistoryData> _result = new ArrayList<RTHistoryData>();
        while (_stmt.step()) {
          final RTHistoryData _item;
          _item = new RTHistoryData();
          _item.setId(_stmt.getLong(_columnIndexOfId));
          final boolean _tmpLapsCountdown;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfLapsCountdown));
          _tmpLapsCountdown = _tmp != 0;
          _item.setLapsCountdown(_tmpLapsCountdown);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          _item.setTime(_stmt.getLong(_columnIndexOfTime));
          _item.setTotalDurations((int) (_stmt.getLong(_columnIndexOfTotalDurations)));
          final String _tmpRaceInfo;
          if (_stmt.isNull(_columnIndexOfRaceInfo)) {
            _tmpRaceInfo = null;
          } else {
            _tmpRaceInfo = _stmt.getText(_columnIndexOfRaceInfo);
          }
          _item.setRaceInfo(_tmpRaceInfo);
          _item.setMatchType((int) (_stmt.getLong(_columnIndexOfMatchType)));
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _item.setHistoryUniqueId(_tmpHistoryUniqueId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<RTHistoryData> loadHistoriesByMatchType(final int matchType) {
    // Filters on the matchType value that the insert binder stored; the result is ordered newest
    // time first.
    final String _sql = "SELECT * FROM rt_history WHERE matchType = ? ORDER BY time DESC";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int argument widens to long for binding, so every int value compares exactly.
        _stmt.bindLong(_argIndex, matchType);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLapsCountdown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapsCountdown");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTotalDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalDurations");
        final int _columnIndexOfRaceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceInfo");
        final int _columnIndexOfMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchType");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final List<RTHistoryData> _result = new ArrayList<RTHistoryData>();
        while (_stmt.step()) {
          final RTHistoryData _item;
          _item = new RTHistoryData();
          _item.setId(_stmt.getLong(_columnIndexOfId));
          final boolean _tmpLapsCountdown;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfLapsCountdown));
          _tmpLapsCountdown = _tmp != 0;
          _item.setLapsCountdown(_tmpLapsCountdown);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          _item.setTime(_stmt.getLong(_columnIndexOfTime));
          _item.setTotalDurations((int) (_stmt.getLong(_columnIndexOfTotalDurations)));
          final String _tmpRaceInfo;
          if (_stmt.isNull(_columnIndexOfRaceInfo)) {
            _tmpRaceInfo = null;
          } else {
            _tmpRaceInfo = _stmt.getText(_columnIndexOfRaceInfo);
          }
          _item.setRaceInfo(_tmpRaceInfo);
          _item.setMatchType((int) (_stmt.getLong(_columnIndexOfMatchType)));
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _item.setHistoryUniqueId(_tmpHistoryUniqueId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<RTHistoryData> loadHistoriesBySessionName(@NonNull final String keyword) {
    // The pattern is built in SQL around the bound keyword, so the keyword text never becomes part
    // of the SQL string. Any % or _ inside the keyword still acts as a LIKE wildcard, SQLite's
    // LIKE ignores ASCII case by default, an empty keyword matches every non-NULL sessionName, and
    // rows with a NULL sessionName never match.
    final String _sql = "SELECT * FROM rt_history WHERE sessionName LIKE '%' || ? || '%' ORDER BY time DESC";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null keyword makes the whole pattern NULL, because concatenating with NULL gives NULL,
        // so the list comes back empty.
        if (keyword == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, keyword);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLapsCountdown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lapsCountdown");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionName");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfTotalDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalDurations");
        final int _columnIndexOfRaceInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceInfo");
        final int _columnIndexOfMatchType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchType");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final int _columnIndexOfHistoryUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyUniqueId");
        final List<RTHistoryData> _result = new ArrayList<RTHistoryData>();
        while (_stmt.step()) {
          final RTHistoryData _item;
          _item = new RTHistoryData();
          _item.setId(_stmt.getLong(_columnIndexOfId));
          final boolean _tmpLapsCountdown;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfLapsCountdown));
          _tmpLapsCountdown = _tmp != 0;
          _item.setLapsCountdown(_tmpLapsCountdown);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          _item.setTime(_stmt.getLong(_columnIndexOfTime));
          _item.setTotalDurations((int) (_stmt.getLong(_columnIndexOfTotalDurations)));
          final String _tmpRaceInfo;
          if (_stmt.isNull(_columnIndexOfRaceInfo)) {
            _tmpRaceInfo = null;
          } else {
            _tmpRaceInfo = _stmt.getText(_columnIndexOfRaceInfo);
          }
          _item.setRaceInfo(_tmpRaceInfo);
          _item.setMatchType((int) (_stmt.getLong(_columnIndexOfMatchType)));
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          final String _tmpHistoryUniqueId;
          if (_stmt.isNull(_columnIndexOfHistoryUniqueId)) {
            _tmpHistoryUniqueId = null;
          } else {
            _tmpHistoryUniqueId = _stmt.getText(_columnIndexOfHistoryUniqueId);
          }
          _item.setHistoryUniqueId(_tmpHistoryUniqueId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getHistoryCount() {
    // COUNT(*) with no GROUP BY always yields exactly one row, even on an empty table, where its
    // value is 0.
    final String _sql = "SELECT COUNT(*) FROM rt_history";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          // The count is the only result column, so it is read from index 0 and cast to int.
          _result = (int) (_stmt.getLong(0));
        } else {
          // Keeps the result defined if the step finds no row.
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getNormalHistoryCount() {
    // Uses the same filter as loadNormalHistories, so it equals that list's size in the same
    // database state.
    final String _sql = "SELECT COUNT(*) FROM rt_history WHERE historyUniqueId IS NULL OR historyUniqueId = ''";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getMatchEventHistoryCount() {
    // Uses the complement of the normal filter, so this count plus getNormalHistoryCount equals
    // getHistoryCount for the same database state.
    final String _sql = "SELECT COUNT(*) FROM rt_history WHERE historyUniqueId IS NOT NULL AND historyUniqueId != ''";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteHistoryById(final long id) {
    // Deletes by raw id, the same row that deleteHistory removes for an entity carrying that id.
    final String _sql = "DELETE FROM rt_history WHERE id = ?";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // One step runs the DELETE; it returns no rows, and the step's result is not needed.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteHistoryByUniqueId(@NonNull final String historyUniqueId) {
    // Deletes every row sharing the key, possibly several, as loadHistoriesByUniqueId shows. An
    // empty string removes normal rows stored with '', but not those stored as NULL.
    final String _sql = "DELETE FROM rt_history WHERE historyUniqueId = ?";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null argument binds NULL, which "=" never matches, so nothing is deleted.
        if (historyUniqueId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, historyUniqueId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAllHistories() {
    // Removes every row in one statement inside the write transaction; both groups are cleared.
    final String _sql = "DELETE FROM rt_history";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void updateHistory(@NonNull final String sessionName, @NonNull final String raceInfo,
      @NonNull final String matchedDriversJson, final long id) {
    // Changes only these three text columns; id, time, flags, matchType and historyUniqueId keep
    // their values. An id that matches no row changes nothing and raises no error.
    final String _sql = "UPDATE rt_history SET sessionName = ?, raceInfo = ?, matchedDriversJson = ? WHERE id = ?";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Arguments are bound in placeholder order, with the three texts at positions 1 to 3 and
        // the id last at 4.
        int _argIndex = 1;
        // A null here stores NULL in the column instead of leaving the old value.
        if (sessionName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sessionName);
        }
        _argIndex = 2;
        if (raceInfo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, raceInfo);
        }
        _argIndex = 3;
        if (matchedDriversJson == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, matchedDriversJson);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void updateHistoryUniqueId(@Nullable final String historyUniqueId, final long id) {
    // Changing this column moves a row between the two groups: null or "" makes it a normal
    // history, and any other text makes it a match-event history.
    final String _sql = "UPDATE rt_history SET historyUniqueId = ? WHERE id = ?";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Null is accepted and binds NULL, which turns a match-event row back into a normal one.
        if (historyUniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, historyUniqueId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The UPDATE runs in one step; if no row has the id, it has no effect.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Returns an empty list because every column maps directly to a primitive or a String, so no
   * type converter is involved.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
