/*
 * Maps rows of the SQLite table rt_match_event to and from RTMatchEventData objects, implementing
 * MatchEventDao on the androidx Room runtime. The constructor builds four statement adapters once:
 * two inserts, a delete and an update, each pairing an SQL text with a binder that writes entity
 * fields to 1-based parameters in that SQL's column order. Every query method prepares its own
 * statement, resolves column positions by name, steps through the rows and copies each column into
 * a fresh entity, and closes the statement in a finally block. All work runs through
 * DBUtil.performBlocking on the one shared RoomDatabase: writes are read-write inside a
 * transaction, reads are read-only without one. Booleans are stored as 1 or 0, and Java null text
 * becomes SQL NULL in both directions.
 */
package com.dorbero.lab.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.dorbero.lab.bean.room.RTMatchEventData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no per-call state, only the database handle and four adapters fixed in the constructor, so
 * one instance can serve every caller; each public method opens, uses and releases its own
 * connection work through performBlocking.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchEventDao_Impl implements MatchEventDao {
  // Shared by every method as the source of connections; it is passed to performBlocking on each
  // call, and the class never opens or closes it.
  private final RoomDatabase __db;

  // Used only by insertMatchEvents; its INSERT OR REPLACE means a row whose key already exists is
  // overwritten instead of raising an error.
  private final EntityInsertAdapter<RTMatchEventData> __insertAdapterOfRTMatchEventData;

  // Used only by insertMatchEvent; its INSERT OR ABORT fails on a key conflict, so the
  // single-insert path never silently replaces an existing row.
  private final EntityInsertAdapter<RTMatchEventData> __insertAdapterOfRTMatchEventData_1;

  // Used only by deleteMatchEvent, and it binds nothing but the entity's id, so the other fields
  // of the passed entity have no effect on what is deleted.
  private final EntityDeleteOrUpdateAdapter<RTMatchEventData> __deleteAdapterOfRTMatchEventData;

  // Used only by updateMatchEvent; it rewrites every column of the row whose id matches the
  // entity's id.
  private final EntityDeleteOrUpdateAdapter<RTMatchEventData> __updateAdapterOfRTMatchEventData;

  // Builds all four adapters eagerly, so any SQL text error in them shows up when a statement is
  // prepared, not here; the RoomDatabase reference is stored for later calls.
  public MatchEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds eleven parameters in the exact order of the column list in its SQL; adding or
    // reordering a column means changing the SQL and every bind index below together.
    this.__insertAdapterOfRTMatchEventData = new EntityInsertAdapter<RTMatchEventData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, which lets SQLite pick a fresh row id when
        // id is the table's integer primary key; an id of 7 stays 7 and, under OR REPLACE,
        // replaces an existing row 7.
        return "INSERT OR REPLACE INTO `rt_match_event` (`id`,`raceId`,`meUniqueId`,`meCreateTime`,`meStatus`,`qrCodeStr`,`isShare`,`isJoinedFromShare`,`sharedDeviceMac`,`matchEventInfoJson`,`matchedDriversJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RTMatchEventData entity) {
        // The id is always bound as a number, even 0; the nullif in the SQL, not this line,
        // decides whether a new row id is assigned.
        statement.bindLong(1, entity.getId());
        // Text fields are checked for Java null first so that a missing value is stored as SQL
        // NULL instead of failing the bind.
        if (entity.getRaceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRaceId());
        }
        if (entity.getMeUniqueId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMeUniqueId());
        }
        // The creation time and status are primitives on the entity, so they are bound directly
        // with no null check; they can never be stored as NULL through this adapter.
        statement.bindLong(4, entity.getMeCreateTime());
        statement.bindLong(5, entity.getMeStatus());
        if (entity.getQrCodeStr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getQrCodeStr());
        }
        // The flag is stored as 1 for true and 0 for false, which is the pair of values the
        // isShare and isJoinedFromShare filters in the queries compare against.
        final int _tmp = entity.isShare() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isJoinedFromShare() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getSharedDeviceMac() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getSharedDeviceMac());
        }
        if (entity.getMatchEventInfoJson() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getMatchEventInfoJson());
        }
        if (entity.getMatchedDriversJson() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMatchedDriversJson());
        }
      }
    };
    // Differs from the adapter above only in its conflict clause; its bind logic must stay
    // identical, or the same entity would be stored differently depending on which insert method a
    // caller picks.
    this.__insertAdapterOfRTMatchEventData_1 = new EntityInsertAdapter<RTMatchEventData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a conflict on the id, or on any other unique constraint the table
        // declares, raise an exception and back out this one statement instead of overwriting the
        // row.
        return "INSERT OR ABORT INTO `rt_match_event` (`id`,`raceId`,`meUniqueId`,`meCreateTime`,`meStatus`,`qrCodeStr`,`isShare`,`isJoinedFromShare`,`sharedDeviceMac`,`matchEventInfoJson`,`matchedDriversJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RTMatchEventData entity) {
        // Parameter 1 again goes through nullif in the SQL, so an entity with id 0 gets a new row
        // id that insertMatchEvent returns to the caller.
        statement.bindLong(1, entity.getId());
        if (entity.getRaceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRaceId());
        }
        if (entity.getMeUniqueId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMeUniqueId());
        }
        statement.bindLong(4, entity.getMeCreateTime());
        statement.bindLong(5, entity.getMeStatus());
        if (entity.getQrCodeStr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getQrCodeStr());
        }
        final int _tmp = entity.isShare() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isJoinedFromShare() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getSharedDeviceMac() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getSharedDeviceMac());
        }
        if (entity.getMatchEventInfoJson() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getMatchEventInfoJson());
        }
        if (entity.getMatchedDriversJson() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMatchedDriversJson());
        }
      }
    };
    // Deletes by primary-key match only; an entity whose id was never set from the database, such
    // as 0 for a row that got a new id on insert, matches no row and deletes nothing.
    this.__deleteAdapterOfRTMatchEventData = new EntityDeleteOrUpdateAdapter<RTMatchEventData>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `rt_match_event` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RTMatchEventData entity) {
        // This single parameter is the whole key: the remaining fields of the entity are ignored,
        // so two entities sharing an id delete the same row.
        statement.bindLong(1, entity.getId());
      }
    };
    // Overwrites the full row, so fields left null or 0 on the entity become NULL or 0 in the
    // table; load the row first when only some fields should change.
    this.__updateAdapterOfRTMatchEventData = new EntityDeleteOrUpdateAdapter<RTMatchEventData>() {
      @Override
      @NonNull
      protected String createQuery() {
        // id appears both in SET and in WHERE; with the same value bound to both, the key never
        // actually changes, and UPDATE OR ABORT raises an exception on a constraint conflict.
        return "UPDATE OR ABORT `rt_match_event` SET `id` = ?,`raceId` = ?,`meUniqueId` = ?,`meCreateTime` = ?,`meStatus` = ?,`qrCodeStr` = ?,`isShare` = ?,`isJoinedFromShare` = ?,`sharedDeviceMac` = ?,`matchEventInfoJson` = ?,`matchedDriversJson` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RTMatchEventData entity) {
        // This is the SET value for id; because there is no nullif here, an id of 0 is written as
        // 0, unlike the insert path.
        statement.bindLong(1, entity.getId());
        if (entity.getRaceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRaceId());
        }
        if (entity.getMeUniqueId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMeUniqueId());
        }
        statement.bindLong(4, entity.getMeCreateTime());
        statement.bindLong(5, entity.getMeStatus());
        if (entity.getQrCodeStr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getQrCodeStr());
        }
        final int _tmp = entity.isShare() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isJoinedFromShare() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getSharedDeviceMac() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getSharedDeviceMac());
        }
        if (entity.getMatchEventInfoJson() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getMatchEventInfoJson());
        }
        if (entity.getMatchedDriversJson() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMatchedDriversJson());
        }
        // Parameter 12 feeds the WHERE clause; it is the same id as parameter 1, so entity id 7
        // runs SET id = 7 ... WHERE id = 7 and touches at most the row with id 7.
        statement.bindLong(12, entity.getId());
      }
    };
  }

  // Inserts the whole list through the replacing adapter; an empty list inserts nothing, and rows
  // whose keys already exist are replaced rather than rejected.
  @Override
  public void insertMatchEvents(final List<RTMatchEventData> events) {
    // The flags ask for a read-write connection inside a transaction, so the entire list is
    // written as one unit and an exception on any element keeps none of the batch.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Elements are inserted in list order; if two elements carry the same non-zero id, the later
      // one replaces the earlier within this call.
      __insertAdapterOfRTMatchEventData.insert(_connection, events);
      // The lambda must return a value for performBlocking's generic result, so null is returned
      // and discarded by this void method.
      return null;
    });
  }

  // Inserts one row and returns its row id, which is the id SQLite assigned when the entity's id
  // was 0; a conflicting existing key makes the call throw instead.
  @Override
  public long insertMatchEvent(final RTMatchEventData event) {
    // insertAndReturnId yields the row id of the inserted row; an entity with id 0 might yield 1
    // in an empty table, while one with id 42 yields 42 if no row 42 existed.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> __insertAdapterOfRTMatchEventData_1.insertAndReturnId(_connection, event));
  }

  // Removes the row whose id equals the entity's id; when no such row exists the call succeeds and
  // nothing changes.
  @Override
  public void deleteMatchEvent(final RTMatchEventData event) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle returns the number of rows deleted, but this method discards it, so callers cannot
      // tell 0 from 1 here.
      __deleteAdapterOfRTMatchEventData.handle(_connection, event);
      return null;
    });
  }

  // Returns how many rows were rewritten: 1 when a row with the entity's id exists and 0
  // otherwise, so a 0 can serve as a signal that the entity was never stored.
  @Override
  public int updateMatchEvent(final RTMatchEventData event) {
    // The count from handle is passed straight back through performBlocking, which runs the update
    // in a read-write transaction.
    return DBUtil.performBlocking(__db, false, true, _connection -> {int _result = __updateAdapterOfRTMatchEventData.handle(_connection, event);
      return _result;
    });
  }

  // Returns every row, newest creation time first, as a new list built on each call; an empty
  // table gives an empty list, never null.
  @Override
  public List<RTMatchEventData> loadAllMatchEvents() {
    // DESC puts the largest meCreateTime first: times 100, 300 and 200 come back as 300, 200, 100;
    // rows with equal times have no defined order between them.
    final String _sql = "SELECT * FROM rt_match_event ORDER BY meCreateTime DESC";
    // The flags ask for a read-only connection with no transaction, which suits a single SELECT
    // that changes nothing.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Each call prepares a fresh statement on the connection it was handed; statements are not
      // cached across calls by this class.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the row loop, and the lookup throws
        // if the result lacks a column, so a table missing any of these eleven columns fails
        // before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        // The list starts empty, so a query matching no rows returns an empty list instead of
        // null.
        final List<RTMatchEventData> _result = new ArrayList<RTMatchEventData>();
        // step advances to the next row and returns false after the last one, ending the loop;
        // each pass builds exactly one entity.
        while (_stmt.step()) {
          final RTMatchEventData _item;
          _item = new RTMatchEventData();
          final long _tmpId;
          // id, meCreateTime and meStatus are read with getLong without a null check, so a NULL in
          // any of them arrives in the entity as 0.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRaceId;
          // For text columns the null test comes first so that SQL NULL is handed to the setter as
          // Java null rather than as text.
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _item.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _item.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _item.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          // meStatus is read as a 64-bit value and narrowed to int, keeping its low 32 bits;
          // statuses 0, 1 and 2 pass through unchanged.
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _item.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _item.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          // Any non-zero stored value reads back as true, so 1 gives true, 0 gives false, and a
          // NULL, read as 0, also gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _item.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _item.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _item.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          // The entity is added only after all eleven columns are set, so the list never holds a
          // partly filled object.
          _result.add(_item);
        }
        // The list is returned from inside the try, so the finally block below still runs before
        // the value leaves the lambda.
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a setter throws
        // partway through the rows.
        _stmt.close();
      }
    });
  }

  // Looks up one row by its id and returns null when no row has that id, so callers must check for
  // null before use.
  @Override
  public RTMatchEventData loadMatchEventById(final long id) {
    // There is no LIMIT or ORDER BY; the lookup relies on id identifying at most one row, and only
    // the first matching row is read in any case.
    final String _sql = "SELECT * FROM rt_match_event WHERE id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The numeric id needs no null handling, since a long argument can never be null.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final RTMatchEventData _result;
        // The statement is stepped just once: a row fills a new entity, no row leads to the null
        // branch below.
        if (_stmt.step()) {
          _result = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _result.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _result.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _result.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _result.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _result.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _result.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _result.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _result.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _result.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _result.setMatchedDriversJson(_tmpMatchedDriversJson);
        } else {
          // A missing row is reported as null, not as an empty entity or an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Finds a row by meUniqueId and returns null when none matches; if several rows share the value,
  // only whichever SQLite returns first is read.
  @Override
  public RTMatchEventData loadMatchEventByUniqueId(final String meUniqueId) {
    // The match is exact and case-sensitive under SQLite's default text comparison, so the stored
    // and passed strings must agree byte for byte.
    final String _sql = "SELECT * FROM rt_match_event WHERE meUniqueId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding NULL here means the condition meUniqueId = NULL, which is never true in SQL, so
        // a null argument always yields a null result instead of finding rows whose meUniqueId is
        // NULL.
        if (meUniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, meUniqueId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final RTMatchEventData _result;
        // Only the first row returned is mapped; any further rows with the same meUniqueId are
        // left unread.
        if (_stmt.step()) {
          _result = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _result.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _result.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _result.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _result.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _result.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _result.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _result.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _result.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _result.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _result.setMatchedDriversJson(_tmpMatchedDriversJson);
        } else {
          // No match gives null, the same as for a null argument.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Fetches the row whose qrCodeStr equals the argument, or null; with several matching rows and
  // no ORDER BY, which one is returned is not fixed.
  @Override
  public RTMatchEventData loadMatchEventByQrCode(final String qrCode) {
    // Compares the whole stored string with the argument; no partial or pattern matching takes
    // place.
    final String _sql = "SELECT * FROM rt_match_event WHERE qrCodeStr = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null qrCode binds NULL, and qrCodeStr = NULL matches nothing, so the method then
        // always returns null.
        if (qrCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, qrCode);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final RTMatchEventData _result;
        // A single step reads the first matching row; any duplicates are ignored.
        if (_stmt.step()) {
          _result = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _result.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _result.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _result.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _result.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _result.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _result.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _result.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _result.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _result.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _result.setMatchedDriversJson(_tmpMatchedDriversJson);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns rows whose isJoinedFromShare is 0, newest first; together with loadJoinedMatchEvents
  // it covers every row the adapters wrote, since they only ever store 0 or 1 there.
  @Override
  public List<RTMatchEventData> loadHostMatchEvents() {
    // The flag filter is written into the SQL text, so no parameter is bound and the statement
    // runs as prepared.
    final String _sql = "SELECT * FROM rt_match_event WHERE isJoinedFromShare = 0 ORDER BY meCreateTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final List<RTMatchEventData> _result = new ArrayList<RTMatchEventData>();
        // Rows arrive already filtered and ordered by SQLite; the loop only copies them, with no
        // filtering done in Java.
        while (_stmt.step()) {
          final RTMatchEventData _item;
          _item = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _item.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _item.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _item.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _item.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _item.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _item.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _item.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _item.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // The complement of loadHostMatchEvents: only rows with isJoinedFromShare equal to 1, newest
  // first, as a new list that is empty when none match.
  @Override
  public List<RTMatchEventData> loadJoinedMatchEvents() {
    // Compares against 1 exactly, so a row holding some other non-zero flag value, which the
    // mapping would read as true, is left out of this list.
    final String _sql = "SELECT * FROM rt_match_event WHERE isJoinedFromShare = 1 ORDER BY meCreateTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final List<RTMatchEventData> _result = new ArrayList<RTMatchEventData>();
        while (_stmt.step()) {
          final RTMatchEventData _item;
          _item = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _item.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _item.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _item.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _item.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _item.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _item.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _item.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _item.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists rows whose sharedDeviceMac equals the argument, newest first; rows from both the host
  // and joined sides are included because the flag is not filtered.
  @Override
  public List<RTMatchEventData> loadMatchEventsByDeviceMac(final String deviceMac) {
    // Equality is exact on the stored text, so the same address written with different letter case
    // or separators would not match.
    final String _sql = "SELECT * FROM rt_match_event WHERE sharedDeviceMac = ? ORDER BY meCreateTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Passing null binds NULL, so the WHERE test is never true and an empty list comes back
        // rather than the rows with no device address.
        if (deviceMac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, deviceMac);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final List<RTMatchEventData> _result = new ArrayList<RTMatchEventData>();
        while (_stmt.step()) {
          final RTMatchEventData _item;
          _item = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _item.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _item.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _item.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _item.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _item.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _item.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _item.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _item.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists rows with the given meStatus, newest first; for statuses 0, 1 and 2 it returns the same
  // rows as the three fixed-status list methods further down.
  @Override
  public List<RTMatchEventData> loadMatchEventsByStatus(final int status) {
    // The status is a bound parameter here, unlike the fixed-status queries whose value is written
    // into the SQL text.
    final String _sql = "SELECT * FROM rt_match_event WHERE meStatus = ? ORDER BY meCreateTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int is widened to long for binding; any int value is accepted, and one that no row
        // holds simply yields an empty list.
        _stmt.bindLong(_argIndex, status);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final List<RTMatchEventData> _result = new ArrayList<RTMatchEventData>();
        while (_stmt.step()) {
          final RTMatchEventData _item;
          _item = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _item.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _item.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _item.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _item.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _item.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _item.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _item.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _item.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same rows as loadMatchEventsByStatus(0), with the status fixed in the SQL instead of passed
  // in.
  @Override
  public List<RTMatchEventData> loadNotBeginMatchEvents() {
    // Rows whose meStatus is NULL do not equal 0 in SQL, so they are absent here even though the
    // mapping would read their status as 0.
    final String _sql = "SELECT * FROM rt_match_event WHERE meStatus = 0 ORDER BY meCreateTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final List<RTMatchEventData> _result = new ArrayList<RTMatchEventData>();
        while (_stmt.step()) {
          final RTMatchEventData _item;
          _item = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _item.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _item.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _item.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _item.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _item.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _item.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _item.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _item.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same rows as loadMatchEventsByStatus(1); getMatchingCount counts exactly this set, so its
  // result equals this list's size when nothing is written between the two calls.
  @Override
  public List<RTMatchEventData> loadMatchingMatchEvents() {
    // Status 1 is written into the statement text, so the whole query has no parameters to bind.
    final String _sql = "SELECT * FROM rt_match_event WHERE meStatus = 1 ORDER BY meCreateTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final List<RTMatchEventData> _result = new ArrayList<RTMatchEventData>();
        while (_stmt.step()) {
          final RTMatchEventData _item;
          _item = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _item.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _item.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _item.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _item.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _item.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _item.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _item.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _item.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same rows as loadMatchEventsByStatus(2), newest first, returned as a new list on each call.
  @Override
  public List<RTMatchEventData> loadDoneMatchEvents() {
    // As with the other fixed-status queries, only an exact stored value of 2 qualifies.
    final String _sql = "SELECT * FROM rt_match_event WHERE meStatus = 2 ORDER BY meCreateTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final List<RTMatchEventData> _result = new ArrayList<RTMatchEventData>();
        while (_stmt.step()) {
          final RTMatchEventData _item;
          _item = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _item.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _item.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _item.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _item.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _item.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _item.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _item.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _item.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists rows whose isShare is 1, newest first, whatever their isJoinedFromShare value, so both
  // host and joined rows can appear.
  @Override
  public List<RTMatchEventData> loadAllShareMatchEvents() {
    // Filters on isShare, not on isJoinedFromShare; the two flags are independent columns, and a
    // row may have either, both or neither set.
    final String _sql = "SELECT * FROM rt_match_event WHERE isShare = 1 ORDER BY meCreateTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final List<RTMatchEventData> _result = new ArrayList<RTMatchEventData>();
        while (_stmt.step()) {
          final RTMatchEventData _item;
          _item = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _item.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _item.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _item.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _item.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _item.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _item.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _item.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _item.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns one row for a race id, or null; since several rows may share a raceId, for example a
  // host row and a joined row, which one comes back is not fixed.
  @Override
  public RTMatchEventData loadMatchEventByRaceId(final String raceId) {
    // Unlike the race-and-device lookups below, there is no LIMIT or second condition; the single
    // step below is what restricts the result to one row.
    final String _sql = "SELECT * FROM rt_match_event WHERE raceId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null raceId binds NULL, and raceId = NULL never matches, so the result is null even if
        // rows without a race id exist.
        if (raceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, raceId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final RTMatchEventData _result;
        // One step only: the first row SQLite yields for this race id is mapped and the rest are
        // ignored.
        if (_stmt.step()) {
          _result = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _result.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _result.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _result.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _result.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _result.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _result.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _result.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _result.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _result.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _result.setMatchedDriversJson(_tmpMatchedDriversJson);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Finds the joined-side row for a given race and device address, or null; both arguments must
  // match and the row's isJoinedFromShare must be 1.
  @Override
  public RTMatchEventData loadJoinedShareEventByRaceIdAndDeviceMac(final String raceId,
      final String mac) {
    // LIMIT 1 stops SQLite after the first match; with no ORDER BY, if duplicates exist, which one
    // is first is not defined.
    final String _sql = "SELECT * FROM rt_match_event WHERE raceId = ? AND sharedDeviceMac = ? AND isJoinedFromShare = 1 LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (raceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, raceId);
        }
        // The index moves to 2 for the device address; the parameters are bound in the same order
        // as the question marks in the SQL.
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final RTMatchEventData _result;
        // The mapping is the same as in every other single-row lookup, so a change to the entity's
        // columns must be repeated in each of these blocks.
        if (_stmt.step()) {
          _result = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _result.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _result.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _result.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _result.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _result.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _result.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _result.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _result.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _result.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _result.setMatchedDriversJson(_tmpMatchedDriversJson);
        } else {
          // null is returned both when no row matches and when either argument was null, since a
          // NULL binding matches nothing.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Mirror of loadJoinedShareEventByRaceIdAndDeviceMac for the other side: same race and device
  // match, but isJoinedFromShare must be 0.
  @Override
  public RTMatchEventData loadHostEventByRaceIdAndDeviceMac(final String raceId, final String mac) {
    // The three conditions are combined with AND, so a row with the right race and device but a
    // flag of 1 is not returned here.
    final String _sql = "SELECT * FROM rt_match_event WHERE raceId = ? AND sharedDeviceMac = ? AND isJoinedFromShare = 0 LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (raceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, raceId);
        }
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final RTMatchEventData _result;
        if (_stmt.step()) {
          _result = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _result.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _result.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _result.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _result.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _result.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _result.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _result.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _result.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _result.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _result.setMatchedDriversJson(_tmpMatchedDriversJson);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Matches race id and device address regardless of the isJoinedFromShare flag, so it can return
  // either the host-side or the joined-side row.
  @Override
  public RTMatchEventData loadMatchEventByRaceIdAndDeviceMac(final String raceId,
      final String mac) {
    // With no flag condition and no ORDER BY, when both a host row and a joined row match, LIMIT 1
    // keeps whichever SQLite yields first.
    final String _sql = "SELECT * FROM rt_match_event WHERE raceId = ? AND sharedDeviceMac = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (raceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, raceId);
        }
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final RTMatchEventData _result;
        if (_stmt.step()) {
          _result = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _result.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _result.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _result.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _result.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _result.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _result.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _result.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _result.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _result.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _result.setMatchedDriversJson(_tmpMatchedDriversJson);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Narrows the status filter to one side: status 1 with false lists rows with meStatus 1 and
  // isJoinedFromShare 0, newest first.
  @Override
  public List<RTMatchEventData> loadMatchEventsByStatusAndRole(final int status,
      final boolean isJoinedFromShare) {
    // Two parameters in order: the status first, then the flag as a number, matching the positions
    // of the question marks.
    final String _sql = "SELECT * FROM rt_match_event WHERE meStatus = ? AND isJoinedFromShare = ? ORDER BY meCreateTime DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        // The boolean is converted to 1 or 0 so that it compares equal to the values the adapters
        // store for the flag.
        final int _tmp = isJoinedFromShare ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final List<RTMatchEventData> _result = new ArrayList<RTMatchEventData>();
        while (_stmt.step()) {
          final RTMatchEventData _item;
          _item = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _item.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _item.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _item.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _item.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _item.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          // The local names shift to _tmp_1 and _tmp_2 only because _tmp already holds the bound
          // flag above; the reads work the same as in the other queries.
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp_1 != 0;
          _item.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_2 != 0;
          _item.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _item.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _item.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _item.setMatchedDriversJson(_tmpMatchedDriversJson);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Finds a row by exact creation time, or null; two rows created with the same time value cannot
  // be told apart here, and only one is returned.
  @Override
  public RTMatchEventData loadMatchEventByCreateTime(final long createTime) {
    // Equality on a stored number: the argument must equal meCreateTime exactly, so a time of 1000
    // does not find a row stored with 1001.
    final String _sql = "SELECT * FROM rt_match_event WHERE meCreateTime = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The long is bound as is, without conversion, so the argument must be in the same unit as
        // the stored meCreateTime values.
        _stmt.bindLong(_argIndex, createTime);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfMeUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meUniqueId");
        final int _columnIndexOfMeCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meCreateTime");
        final int _columnIndexOfMeStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meStatus");
        final int _columnIndexOfQrCodeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfIsJoinedFromShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoinedFromShare");
        final int _columnIndexOfSharedDeviceMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedDeviceMac");
        final int _columnIndexOfMatchEventInfoJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchEventInfoJson");
        final int _columnIndexOfMatchedDriversJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "matchedDriversJson");
        final RTMatchEventData _result;
        if (_stmt.step()) {
          _result = new RTMatchEventData();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpRaceId;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmpRaceId = null;
          } else {
            _tmpRaceId = _stmt.getText(_columnIndexOfRaceId);
          }
          _result.setRaceId(_tmpRaceId);
          final String _tmpMeUniqueId;
          if (_stmt.isNull(_columnIndexOfMeUniqueId)) {
            _tmpMeUniqueId = null;
          } else {
            _tmpMeUniqueId = _stmt.getText(_columnIndexOfMeUniqueId);
          }
          _result.setMeUniqueId(_tmpMeUniqueId);
          final long _tmpMeCreateTime;
          _tmpMeCreateTime = _stmt.getLong(_columnIndexOfMeCreateTime);
          _result.setMeCreateTime(_tmpMeCreateTime);
          final int _tmpMeStatus;
          _tmpMeStatus = (int) (_stmt.getLong(_columnIndexOfMeStatus));
          _result.setMeStatus(_tmpMeStatus);
          final String _tmpQrCodeStr;
          if (_stmt.isNull(_columnIndexOfQrCodeStr)) {
            _tmpQrCodeStr = null;
          } else {
            _tmpQrCodeStr = _stmt.getText(_columnIndexOfQrCodeStr);
          }
          _result.setQrCodeStr(_tmpQrCodeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _result.setShare(_tmpIsShare);
          final boolean _tmpIsJoinedFromShare;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJoinedFromShare));
          _tmpIsJoinedFromShare = _tmp_1 != 0;
          _result.setJoinedFromShare(_tmpIsJoinedFromShare);
          final String _tmpSharedDeviceMac;
          if (_stmt.isNull(_columnIndexOfSharedDeviceMac)) {
            _tmpSharedDeviceMac = null;
          } else {
            _tmpSharedDeviceMac = _stmt.getText(_columnIndexOfSharedDeviceMac);
          }
          _result.setSharedDeviceMac(_tmpSharedDeviceMac);
          final String _tmpMatchEventInfoJson;
          if (_stmt.isNull(_columnIndexOfMatchEventInfoJson)) {
            _tmpMatchEventInfoJson = null;
          } else {
            _tmpMatchEventInfoJson = _stmt.getText(_columnIndexOfMatchEventInfoJson);
          }
          _result.setMatchEventInfoJson(_tmpMatchEventInfoJson);
          final String _tmpMatchedDriversJson;
          if (_stmt.isNull(_columnIndexOfMatchedDriversJson)) {
            _tmpMatchedDriversJson = null;
          } else {
            _tmpMatchedDriversJson = _stmt.getText(_columnIndexOfMatchedDriversJson);
          }
          _result.setMatchedDriversJson(_tmpMatchedDriversJson);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the total number of rows in the table; an empty table gives 0.
  @Override
  public int getMatchEventCount() {
    // COUNT(*) counts every row, including rows whose columns hold NULL.
    final String _sql = "SELECT COUNT(*) FROM rt_match_event";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          // The count is read from column 0 as a long and narrowed to int for the return type.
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

  // Counts rows whose meStatus is exactly 1, the same set loadMatchingMatchEvents lists.
  @Override
  public int getMatchingCount() {
    // A count is computed inside SQLite, which avoids building entities when only the number is
    // needed.
    final String _sql = "SELECT COUNT(*) FROM rt_match_event WHERE meStatus = 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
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

  // Reports whether at least one row has the given raceId; a null argument reports false because
  // the NULL comparison matches nothing.
  @Override
  public boolean existsByRaceId(final String raceId) {
    // COUNT(*) > 0 yields 1 or 0 in SQLite, which the code below turns into true or false.
    final String _sql = "SELECT COUNT(*) > 0 FROM rt_match_event WHERE raceId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (raceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, raceId);
        }
        final boolean _result;
        if (_stmt.step()) {
          final int _tmp;
          // The comparison result is read as a number, and any non-zero value means at least one
          // row was found, so 3 matching rows still give just 1 here and then true.
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          // false is also the answer when step yields no row at all, so this method never returns
          // null or throws for a missing result.
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same check as existsByRaceId but on meUniqueId; it can be used before insertMatchEvent to
  // avoid adding a second row with the same value.
  @Override
  public boolean existsByUniqueId(final String meUniqueId) {
    // The comparison keeps the work inside SQLite, so no row is fetched and mapped just to test
    // presence.
    final String _sql = "SELECT COUNT(*) > 0 FROM rt_match_event WHERE meUniqueId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (meUniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, meUniqueId);
        }
        final boolean _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets meStatus on the row with the given id and leaves every other column untouched, unlike
  // updateMatchEvent, which rewrites the whole row.
  @Override
  public void updateMatchEventStatus(final long id, final int status) {
    // Runs read-write inside a transaction; the statement is prepared inside the lambda, on the
    // connection performBlocking provides.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE rt_match_event SET meStatus = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // One step runs the UPDATE to completion; the number of changed rows is not read, so an id
        // with no row passes silently.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Sets meStatus on every row with the given raceId, so both a host row and a joined row for the
  // same race change together.
  @Override
  public void updateMatchEventStatusByRaceId(final String raceId, final int status) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The WHERE clause has no LIMIT, so any number of rows may change in one call, all within
      // the same transaction.
      final String _sql = "UPDATE rt_match_event SET meStatus = ? WHERE raceId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        // A null raceId binds NULL, and raceId = NULL is never true, so the call updates no rows.
        if (raceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, raceId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Writes raceId into every row whose qrCodeStr equals the second argument; note the parameter
  // order, raceId first and then the code used to find the rows.
  @Override
  public void updateRaceIdByQrCodeStr(final String raceId, final String qrCodeStr) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The SET value comes first and the WHERE value second, matching the order of the two binds
      // below.
      final String _sql = "UPDATE rt_match_event SET raceId = ? WHERE qrCodeStr = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (raceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, raceId);
        }
        _argIndex = 2;
        // A null qrCodeStr matches no row, so nothing changes; a null raceId, by contrast, is
        // allowed and clears raceId on the matching rows.
        if (qrCodeStr == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, qrCodeStr);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Deletes the row with this id directly, with no entity needed; an id with no row does nothing
  // and raises no error.
  @Override
  public void deleteMatchEventById(final long id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The statement text is the same as the delete adapter's, but here the id comes straight
      // from the argument.
      final String _sql = "DELETE FROM rt_match_event WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Executing the DELETE takes one step; no result row is produced, so the return value of
        // step is not needed.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Deletes every row whose meUniqueId equals the argument, so if duplicates exist, all of them
  // go.
  @Override
  public void deleteMatchEventByUniqueId(final String meUniqueId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // There is no LIMIT, so the delete covers all matching rows in one transaction.
      final String _sql = "DELETE FROM rt_match_event WHERE meUniqueId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds NULL and so deletes nothing, leaving any rows that lack a
        // meUniqueId in place.
        if (meUniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, meUniqueId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Empties the table in one transaction; afterwards getMatchEventCount returns 0 and the list
  // queries return empty lists.
  @Override
  public void deleteAllMatchEvents() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // With no WHERE clause every row is removed, whatever its flags or status.
      final String _sql = "DELETE FROM rt_match_event";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Deletes joined-side rows created strictly before expireTime; host rows are never removed,
  // whatever their age.
  @Override
  public void deleteExpiredJoinedMatchEvents(final long expireTime) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The comparison is strict: with expireTime 1000, a joined row with meCreateTime 999 is
      // deleted while one with exactly 1000 is kept.
      final String _sql = "DELETE FROM rt_match_event WHERE isJoinedFromShare = 1 AND meCreateTime < ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // expireTime must use the same unit as the stored meCreateTime values, or the cutoff falls
        // in the wrong place.
        _stmt.bindLong(_argIndex, expireTime);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list because every column maps to a long, int, boolean or String on the
  // entity, so no type converter class is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
