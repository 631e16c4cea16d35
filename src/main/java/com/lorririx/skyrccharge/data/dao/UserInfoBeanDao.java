/*
 * Declares Room data access for UserInfo rows: insert one or more rows, replacing any that
 * conflict; delete rows matching a userId; and load every row.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorririx.skyrccharge.bean.UserInfo;

import java.util.List;

@Dao
public interface UserInfoBeanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserInfoBean(UserInfo... UserInfo);

    @Query("DELETE FROM userinfo WHERE userId ==:userId")
    void delUserInfo(String userId);

    @Query("select * from userinfo")
    List<UserInfo> loadAllUserInfo();
}
