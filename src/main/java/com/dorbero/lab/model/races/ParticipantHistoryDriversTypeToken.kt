package com.dorbero.lab.model.races

import com.google.gson.reflect.TypeToken
import com.dorbero.lab.bean.room.RTDriver

/**
 * Gson 解析 [com.dorbero.lab.bean.room.RTHistoryData.matchedDriversJson] 的 `List<RTDriver>` 类型。
 */
internal class ParticipantHistoryDriversTypeToken : TypeToken<List<RTDriver>>()
