package com.lorririx.skyrccharge.data.net

import com.lorririx.skyrccharge.bean.FeedbackBean
import com.lorririx.skyrccharge.bean.Responese
import com.lorririx.skyrccharge.bean.UploadBean

/**
 * description ：网络接口
 */
interface NetDataSource1 {
    //文件上传
    suspend fun upFile(
        path: String
    ): Responese<UploadBean>
    //反馈内容
    suspend fun feedback(
        bean: FeedbackBean
    ): Responese<String>
}
