/*
 * Receives the cloud reply to a match event deletion and ignores both success and failure.
 */
package com.dorbero.lab.model.races

import com.dorbero.lab.http.RTRaceRequest

/** 删除赛事时向云端删除的回调（结果不做处理） */
internal class DeleteMatchEventFromCloudCallback : RTRaceRequest.RaceCallback<java.lang.Void?> {
    override fun onSuccess(code: Int, data: Void?) {}
    override fun onFailure(code: Int, message: String) {}
}
