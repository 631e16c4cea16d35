/*
 * Saves, lists and deletes UserInfo rows in the UserInfo table by running fixed SQL on connections
 * of the given RoomDatabase. The constructor builds one insert adapter whose bind step maps the
 * seven UserInfo properties to numbered placeholders, and insertUserInfoBean reuses that adapter
 * on every call. Each method runs its work through DBUtil.performBlocking, which blocks the
 * calling thread until the database block finishes; the write methods run inside a transaction and
 * the read does not. Reads find columns by name, so the column order in the table does not matter
 * to them.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.lorririx.skyrccharge.bean.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoBeanDao_Impl implements UserInfoBeanDao {
  // Database whose connections every insert, query and delete in this class runs on; it is set
  // once by the constructor and never replaced.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by all insert calls, so the SQL text and the binding
  // rules live in one place.
  private final EntityInsertAdapter<UserInfo> __insertAdapterOfUserInfo;

  public UserInfoBeanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserInfo = new EntityInsertAdapter<UserInfo>() {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert whose key collides with a stored row overwrite that row
        // instead of failing, so saving the same user twice updates it.
        return "INSERT OR REPLACE INTO `UserInfo` (`id`,`email`,`token`,`icon`,`nickname`,`password`,`autoLogin`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final UserInfo entity) {
        // Placeholders are numbered from 1 in the column order of the INSERT text, so these
        // positions must stay in step with that list; each nullable property binds SQL NULL when
        // it is absent and its value otherwise.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getEmail());
        }
        if (entity.getToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getToken());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getIcon());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getNickname());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPassword());
        }
        // autoLogin is a primitive int, so it has no null case and is widened to a long for
        // binding.
        statement.bindLong(7, entity.getAutoLogin());
      }
    };
  }

  @Override
  public void insertUserInfoBean(final UserInfo... bean) {
    // The flags mean not read-only and in a transaction, so a call with several beans stores all
    // of them together; an empty array inserts nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUserInfo.insert(_connection, bean);
      return null;
    });
  }

  @Override
  public List<UserInfo> loadAllUserInfo() {
    // Highest id comes first; an empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM UserInfo order by id desc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once before the loop, and a missing column throws
        // rather than reading the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfAutoLogin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autoLogin");
        final List<UserInfo> _result = new ArrayList<UserInfo>();
        // Each step() moves to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          final UserInfo _item = new UserInfo();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          _item.setEmail(_tmpEmail);
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          _item.setToken(_tmpToken);
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon);
          }
          _item.setIcon(_tmpIcon);
          final String _tmpNickname;
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname);
          }
          _item.setNickname(_tmpNickname);
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final int _tmpAutoLogin;
          // Read without a null check because the property is an int; the cast narrows the stored
          // 64-bit value.
          _tmpAutoLogin = (int) (_stmt.getLong(_columnIndexOfAutoLogin));
          _item.setAutoLogin(_tmpAutoLogin);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when mapping a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void delUserInfo(final String email) {
    // SQL treats a comparison with NULL as unknown, so a null email deletes no rows, while a
    // non-null email deletes every row holding exactly that value.
    final String _sql = "DELETE FROM UserInfo WHERE email == ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (email == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, email);
        }
        // One step executes the DELETE; there are no result rows to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps to a plain integer or text value with no type converter.
    return Collections.emptyList();
  }
}
