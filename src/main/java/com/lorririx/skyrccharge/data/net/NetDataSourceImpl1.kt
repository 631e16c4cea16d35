/*
 * Sends feedback to the server through the Retrofit Api. upFile wraps a local file as a multipart
 * part, and feedback serializes a FeedbackBean to JSON with Gson and posts it. One instance is
 * shared through getInstance, and it creates its Api when constructed.
 */
package com.lorririx.skyrccharge.data.net

import com.google.gson.Gson
import com.lorririx.skyrccharge.bean.FeedbackBean
import com.lorririx.skyrccharge.bean.Responese
import com.lorririx.skyrccharge.bean.UploadBean
import com.lorririx.skyrccharge.http.Api
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.io.File
import java.util.HashMap

/**
 * description：网络实现类
 */
class NetDataSourceImpl1 private constructor() : NetDataSource1 {

    /**
     * 网络接口
     */
    private val api:Api = Api.create()

    /**
     * 文件上传
     */
    override suspend fun upFile(path: String): Responese<UploadBean> {
    val params: MutableMap<String, RequestBody> = HashMap()
        val file = File(path)
        // Retrofit writes a PartMap key into the part header as form-data; name="key", so the
        // embedded quotes add a filename: for a.jpg the header reads name="image";
        // filename="a.jpg".
        params["image\"; filename=\"" + file.name] = RequestBody.create("*/*".toMediaTypeOrNull(), file)

        return api.upload(params)
    }

    override suspend fun feedback(bean: FeedbackBean): Responese<String> {
        return api.feedback(getBody(Gson().toJson(bean)))
    }

    private fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            value
        )
    }

    /**
     * Wraps JSON text in a body typed application/json with UTF-8; feedback uses it.
     */
    fun getBody(json:String): RequestBody{
        return  RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            json)
    }


    companion object {

        private var instance: NetDataSourceImpl1? = null

        // 双重校验的单例
        @JvmStatic
        fun getInstance(): NetDataSourceImpl1 {
            if (instance == null) {
                this.let {
                    synchronized(NetDataSourceImpl1::class.java) {
                        if (instance == null) {
                            instance = NetDataSourceImpl1()
                        }
                    }
                }
            }
            return instance as NetDataSourceImpl1
        }
    }
}
