package com.dorbero.lab.model.races

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.dorbero.lab.bean.RTAppFunctionData
import com.dorbero.lab.bean.room.RTDriver
import com.dorbero.lab.bean.room.RTMatchEventData
import com.dorbero.lab.manager.RTAppManager
import com.dorbero.lab.model.work.WorkActivity
import com.dorbero.lab.view.ToolbarViewModel
import com.lorririx.library.base.SingleLiveData
import com.lorririx.library.utils.LapActivityManager
import com.lorririx.library.utils.Utils
import org.json.JSONArray
import org.json.JSONObject

class RTMatchEventCreateViewModel : ToolbarViewModel() {

    private var currentMatchEvent: RTMatchEventData? = null
    private val qrCodeGenerated = SingleLiveData<String>()
    private val refreshRacingWorkVC = SingleLiveData<Boolean>()

    companion object {
        private const val TAG = "RTMatchEventCreateViewModel"
    }

    /** 应用服务器发来的组信息 (车号 + gameRule)，仅在参赛者模式且为分享赛事时处理 */
    private fun applyServerGroupPayload(payload: Map<String, Any?>) {

        // Payloads are applied only in participant mode.
        if (!isParticipantTakeMode()) return

        // raceId 与当前赛事不一致时忽略
        if (currentMatchEvent?.isShare ?: false) {
            val newRaceId = raceIdStringFromPayload(payload["raceId"])
            val currentRaceId = getRaceIdFromCurrentMatch()
            // The payload is dropped only when both ids are present and differ; if either id is
            // missing, it is applied.
            if (!newRaceId.isNullOrEmpty() && !currentRaceId.isNullOrEmpty() && newRaceId != currentRaceId) {
                return
            }

            // 单组服务器可能把 gameRule 平铺在 payload、包在 group / data 里，或放在 groupList[0]
            var gameRuleApplied = false
            extractGameRuleMapFromPayload(payload)?.let { gameRuleMap ->
                applyGameRuleMapToLocal(gameRuleMap, extractGroupNameFromPayload(payload))
                gameRuleApplied = true
                Log.d(TAG, "applyServerGroupPayload: gameRule 已应用")
            }
            // payload 无 drivers 字段时只更新 gameRule，车号保留
            if (hasGroupDriversFieldInPayload(payload)) {
                applyGroupDriversCarIdsFromPayload(payload)
            } else if (!gameRuleApplied) {
                Log.w(TAG, "applyServerGroupPayload: 未解析到 gameRule 或 drivers, payload=$payload")
                return
            }
            saveMatchEvent()
        }
    }
    
    /**
     * 从 payload 解析当前组的 gameRule。
     * 支持：gameRule / group.gameRule / data.gameRule / groupList[0].gameRule，
     * 以及 payload 根或 group 中的平铺字段；结果为空时返回 null。
     */
    private fun extractGameRuleMapFromPayload(payload: Map<String, Any?>): Map<String, Any?>? {
        val flatKeys = setOf(
            "raceMode", "raceType", "trackLength", "duration",
            "countdown", "endLapTime", "minLapTime", "raceInfo"
        )
        fun flatRuleFrom(map: Map<*, *>?): Map<String, Any?>? {
            if (map == null) return null
            val out = LinkedHashMap<String, Any?>()
            for ((k, v) in map) {
                if (k is String && k in flatKeys) out[k] = v
            }
            // Only the listed keys are copied, in the source map's order, so unrelated payload
            // fields never reach the rule; no match yields null.
            return out.takeIf { it.isNotEmpty() }
        }
        (payload["gameRule"] as? Map<String, Any?>)?.let { return it.takeIf { rule -> rule.isNotEmpty() } }
        ((payload["group"] as? Map<*, *>)?.get("gameRule") as? Map<String, Any?>)?.let {
            return it.takeIf { rule -> rule.isNotEmpty() }
        }
        ((payload["data"] as? Map<*, *>)?.get("gameRule") as? Map<String, Any?>)?.let {
            return it.takeIf { rule -> rule.isNotEmpty() }
        }
        (((payload["groupList"] as? List<*>)?.firstOrNull() as? Map<*, *>)?.get("gameRule") as? Map<String, Any?>)?.let {
            return it.takeIf { rule -> rule.isNotEmpty() }
        }
        // Flat fields are read only when no nested gameRule map was found, first from the payload
        // root and then from group.
        flatRuleFrom(payload)?.let { return it }
        flatRuleFrom(payload["group"] as? Map<*, *>)?.let { return it }
        return null
    }

    /**
     * 把 gameRule 字段写入本地 matchEventInfo
     */
    private fun applyGameRuleMapToLocal(gameRuleMap: Map<String, Any?>, groupName: String?) {
        if (currentMatchEvent?.matchEventInfo == null) {
            currentMatchEvent?.matchEventInfo = RTAppFunctionData()
        }
        // This path is reached only from the shared-event branch, where currentMatchEvent is
        // non-null, and the lines above ensure matchEventInfo exists.
        currentMatchEvent!!.matchEventInfo!!.let { function ->
            RTMatchEventData.applyGameRuleToFunctionData(gameRuleMap, groupName, function)
            // A missing or empty group name keeps the existing sessionName.
            if (!groupName.isNullOrEmpty()) {
                function.sessionName = groupName
            }
            // The JSON snapshot is persisted before the function data is applied, so the stored
            // info matches what is shown.
            persistMatchEventInfoJsonSnapshot()
            applyMatchEventFunctionData(function)
            // 参赛者模式下另行加载 race 配置
            if (isParticipantTakeMode()) {
                loadRaceConfig()
            }
        }
    }
    
    private fun refreshRacingWorkVCIfNeeded() {
        // 在主线程通知 View 层刷新
        runMain { refreshRacingWorkVC.call() }
    }

    /**
     * 关闭已打开的 WorkActivity
     */
    private fun dismissParticipantWorkActivityIfNeeded() {
        // The removal runs only when a WorkActivity is actually open.
        if (LapActivityManager.getInstance().hasActivity(WorkActivity::class.java)) {
            LapActivityManager.getInstance().removeAllActivities(WorkActivity::class.java)
        }
    }

    // JSONObject转Map
    private fun jsonObjectToMap(jsonObject: JSONObject): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        // Nested objects and arrays are converted recursively, so the result holds only maps,
        // lists and primitives.
        jsonObject.keys().forEach { key ->
            var value = jsonObject.get(key)
            value = if (value is JSONObject) {
                jsonObjectToMap(value)
            } else if (value is JSONArray) {
                jsonArrayToList(value)
            } else {
                value
            }
            map[key] = value
        }
        return map
    }

    // JSONArray转List
    private fun jsonArrayToList(jsonArray: JSONArray): List<Any> {
        val list = mutableListOf<Any>()
        for (i in 0 until jsonArray.length()) {
            var value = jsonArray.get(i)
            value = if (value is JSONObject) {
                jsonObjectToMap(value)
            } else if (value is JSONArray) {
                jsonArrayToList(value)
            } else {
                value
            }
            list.add(value)
        }
        return list
    }

    // Gson的转换
    // JsonObject转Map
    private fun jsonObjectToMap(jsonObject: JsonObject): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        jsonObject.entrySet().forEach { entry ->
            val key = entry.key
            val value = entry.value
            map[key] = convertGsonElement(value)
        }
        return map
    }
    
    // 转换Gson元素为对应类型
    private fun convertGsonElement(element: JsonElement): Any {
        return when {
            // Because Gson nulls become a string, maps built here never hold a Kotlin null for
            // them.
            element.isJsonNull -> "null" // null 统一转换为字符串"null"
            element.isJsonPrimitive -> {
                val primitive = element.asJsonPrimitive
                when {
                    primitive.isBoolean -> primitive.asBoolean
                    primitive.isNumber -> primitive.asNumber // 保留Number类型
                    primitive.isString -> primitive.asString
                    else -> primitive.toString()
                }
            }
            element.isJsonObject -> jsonObjectToMap(element.asJsonObject)
            element.isJsonArray -> {
                val array = element.asJsonArray
                val list = mutableListOf<Any>()
                for (i in 0 until array.size()) {
                    list.add(convertGsonElement(array[i]))
                }
                list
            }
            else -> element.toString()
        }
    }

    private fun getFunctionData(): RTAppFunctionData? {
        return RTAppManager.getInstance().functionData
    }

    private fun getDeviceUUID(): String {
        return RTAppManager.getInstance().deviceUUID
    }

    /** 清除 status 上报去重键 */
    private fun resetMatchEndStatusUploadDedupe() {
        RTMatchEventData.resetMatchEndStatusUploadDedupe()
    }

    /** 保存二维码到相册 */
    fun saveQRCodeToAlbum() {
        // With no QR value yet, this returns silently; only an empty value shows the failure
        // toast.
        val qrCodeName = qrCodeGenerated.value ?: return
        
        if (qrCodeName.isEmpty()) {
            toast(getString(com.lorririx.library.R.string.code_failure))
            return
        }

        try {
            // 生成二维码文件
            val qrCodeBitmap = generateQRCodeBitmap(qrCodeName, 400)
            if (qrCodeBitmap == null) {
                return
            }

            // 保存到相册
            saveBitmapToGallery(qrCodeBitmap)
        } catch (e: Exception) {
            Log.e(TAG, "saveQRCodeToAlbum error: ${e.message}")
        }
    }

    /**
     * 生成二维码位图
     * @param content 二维码内容
     * @param size 二维码大小
     * @return 二维码位图
     */
    private fun generateQRCodeBitmap(content: String, size: Int): Bitmap? {
        return try {
            val writer = QRCodeWriter()
            val bitMatrix: BitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size)
            
            // The bitmap size is taken from the matrix, not from the requested size; at 400 it is
            // 400x400, or 160000 pixels.
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // These are opaque black (0xFF000000) and opaque white (0xFFFFFFFF) in ARGB.
                    pixels[y * width + x] = if (bitMatrix.get(x, y)) -0x1000000 else -0x1
                }
            }
            
            // Any encode or bitmap failure yields null, and the caller then returns without a
            // message.
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 保存位图到相册
     * @param bitmap 要保存的位图
     */
    private fun saveBitmapToGallery(bitmap: Bitmap) {
        val context: Application = Utils.getContext()
        
        val values = ContentValues().apply {
            // The timestamp makes each saved file name distinct, so repeated saves do not collide.
            put(MediaStore.Images.Media.DISPLAY_NAME, "qr_code_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/LapWiz")
        }

        val uri: Uri? = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // If MediaStore refuses the insert, nothing is written and no error is reported.
        if (uri != null) {
            context.contentResolver.openOutputStream(uri)?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        }
    }

    private fun shouldDisplayDriverForParticipant(raceEnable: Boolean): Boolean {
        return raceEnable
    }

    private fun syncSessionTitleFromUI() {
    }

    fun shouldLockCarIdWhenEditing(driver: RTDriver?): Boolean {
        // 已有车手时锁定 carId
        return driver != null
    }
}
