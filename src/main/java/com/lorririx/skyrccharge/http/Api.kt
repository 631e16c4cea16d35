/*
 * Declares the two feedback endpoints for Retrofit and builds an implementation with Gson
 * conversion over a plain OkHttpClient. @JvmSuppressWildcards keeps the PartMap value type as
 * plain RequestBody when Retrofit reads it by reflection.
 */
package com.lorririx.skyrccharge.http

import com.lorririx.skyrccharge.bean.Responese
import com.lorririx.skyrccharge.bean.UploadBean
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * description  接口
 */

@JvmSuppressWildcards
interface Api {
    //上传文件
    @Multipart
    @POST("/api/feedback/upload")
    suspend fun upload(@PartMap map: Map<String, RequestBody>): Responese<UploadBean>

    //上传反馈
    @Headers("Content-Type:application/json")
    @POST("/api/feedback/post")
    suspend fun feedback(@Body body: RequestBody?): Responese<String>

    companion object {
        // Endpoint paths start with a slash, so they resolve from the host root and any path added
        // here would be dropped.
        private const val BASE_URL = "https://service.example/"

        fun create(): Api {
            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.BODY // 拦截器
            val client = OkHttpClient.Builder()
                .build()
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())  //添加gson数据解析器
                .build()
            // Each create call builds a new client and Retrofit instance.
            return retrofit.create(Api::class.java)
        }
    }
}
