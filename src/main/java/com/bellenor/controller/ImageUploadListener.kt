package com.bellenor.controller

import android.net.Uri
import com.bellenor.controller.engine.BellenorError
import com.bellenor.feature.media.model.UploadedImage

/**
 * Every callback carries the source Uri, so one listener can tell uploads of different images
 * apart.
 */
interface ImageUploadListener {
    /**
     * 图像上传期间触发回调
     *
     * @param sourceUri 图像文件的原始Uri
     * @param current   当前进度
     * @param total     总量
     */
    fun onProgressUpdate(sourceUri: Uri, current: Int, total: Int)

    /**
     * 图像上传完毕后触发回调
     *
     * @param sourceUri     图像文件的原始Uri
     * @param uploadedImage 已上传的图像文件，可为空值
     * @param error         错误，可为空值
     */
    fun onComplete(sourceUri: Uri, uploadedImage: UploadedImage?, error: BellenorError?)
}
