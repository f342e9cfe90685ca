/*
 * Wraps an activity-result launcher that opens MediaSelectorActivity to pick or capture images and
 * videos, and hands the chosen MediaInfo list to a callback. buildIntent packs each request into
 * intent extras. The select and take methods each fill those extras for one use case, let an
 * optional IntentCallback see the intent, and launch it. Results come back through
 * launcherCallback, which reads the list with parseResult and passes it on together with the
 * "is_taken" flag. Registration happens when the object is built, so it has to be created before
 * its activity or fragment is started.
 */
package com.bellenor.feature.media.ui.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.bellenor.feature.media.model.MediaInfo
import com.bellenor.sdk.util.media.query.MediaQueryType
import com.bellenor.feature.media.ui.MediaSelectorActivity

/**
 * 选择多媒体文件
 */
@Deprecated("Use the system photo picker instead")
class SelectMediaLauncher(
    private val activity: ComponentActivity,
    fragment: Fragment?,
    private val callback: (Intent, isTake: Boolean, medias: List<MediaInfo>) -> Unit,
) {
    companion object {
        /**
         * Builds the request for MediaSelectorActivity; code outside this class can call it
         * directly and read the reply with parseResult.
         */
        fun buildIntent(
            context: Context,
            queryType: MediaQueryType,
            imageMaxChoiceCount: Int,
            videoMaxChoiceCount: Int,
            canTakePhoto: Boolean,
            canTakeVideo: Boolean,
            takePhoto: Boolean = false,
            crop: Boolean = false,
            outputX: Int = 0,
            outputY: Int = 0,
            aspectX: Int = 0,
            aspectY: Int = 0,
            reusableMedias: List<MediaInfo>? = null,
        ): Intent {
            val intent = Intent(context, MediaSelectorActivity::class.java)
            intent.putExtra("select_media_type", queryType)
            intent.putExtra("can_take_photo", canTakePhoto)
            intent.putExtra("can_take_video", canTakeVideo)
            intent.putExtra("take_photo", takePhoto)
            // Negative counts are clamped to zero, so -3 is sent as 0; the video count below works
            // the same way.
            intent.putExtra(
                "image_max_choice_count",
                if (imageMaxChoiceCount < 0) 0 else imageMaxChoiceCount
            )
            intent.putExtra(
                "video_max_choice_count",
                if (videoMaxChoiceCount < 0) 0 else videoMaxChoiceCount
            )
            // Preselected items are sent only when the list is non-empty. They are copied into an
            // ArrayList so they travel as a Serializable under the key that parseResult reads
            // back.
            if (!reusableMedias.isNullOrEmpty()) {
                intent.putExtra(
                    "selected_media_infos",
                    ArrayList(reusableMedias)
                )
            }
            // The crop size and aspect extras are added only when crop is true; otherwise the four
            // values are never sent.
            if (crop) {
                intent.putExtra("crop", crop)
                intent.putExtra("outputX", outputX)
                intent.putExtra("outputY", outputY)
                intent.putExtra("aspectX", aspectX)
                intent.putExtra("aspectY", aspectY)
            }
            return intent
        }

        /**
         * Returns null when the result is not RESULT_OK or carries no data intent. It also returns
         * null when the "selected_media_infos" extra is absent.
         */
        fun parseResult(result: ActivityResult): List<MediaInfo>? {
            return if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return null
                @Suppress("UNCHECKED_CAST")
                data.getSerializableExtra("selected_media_infos")
                        as ArrayList<MediaInfo>?
            } else {
                null
            }
        }
    }

    /**
     * Multi-item callback without a fragment, so the launcher registers through the activity.
     */
    constructor(activity: ComponentActivity, callback: (Intent, Boolean, List<MediaInfo>) -> Unit) :
            this(activity, null, callback)

    constructor(activity: ComponentActivity, callback: (Intent, MediaInfo) -> Unit) :
            this(activity, null, callback)

    /**
     * Single-item form that forwards only the first chosen item. It skips the call when the list
     * is empty and drops the isTake flag.
     */
    constructor(activity: ComponentActivity, fragment: Fragment?, callback: (Intent, MediaInfo) -> Unit) :
            this(activity, fragment, { intent, _, medias ->
                if (medias.isNotEmpty()) {
                    callback(intent, medias[0])
                }
            })

    /**
     * Runs for every result. A missing data intent is replaced with an empty one, so isTake falls
     * back to false. The user callback runs only when parseResult returns a list, and anything it
     * throws is printed instead of propagating.
     */
    private val launcherCallback = ActivityResultCallback<ActivityResult> { result ->
        val intent = result.data ?: Intent()
        val isTake = intent.getBooleanExtra("is_taken", false)
        val medias = parseResult(result)
        medias?.let {
            try {
                callback(intent, isTake, it)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }
    /**
     * Registers with the fragment when one is given and with the activity otherwise; intents are
     * still built with the activity as their Context.
     */
    private val launcher = fragment?.run {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            launcherCallback,
        )
    } ?: activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        launcherCallback,
    )

    private inline fun launch(block: () -> Intent): Boolean {
        val intent = block()
        launcher.launch(intent)
        return true
    }


    /**
     * Lets a caller add or change extras on the built intent before it is launched.
     */
    interface IntentCallback {
        fun onCreateIntent(intent: Intent)
    }

    /**
     * 最多选择n个图片
     */
    fun selectMultiImage(
        maxChoiceCount: Int,
        canTakePhoto: Boolean,
        selectedMedias: List<MediaInfo>? = null,
        callback: IntentCallback? = null,
    ) {
        // A video count of 0 and canTakeVideo false limit the selector to images, up to
        // maxChoiceCount.
        val intent = buildIntent(
            activity,
            queryType = MediaQueryType.IMAGE,
            imageMaxChoiceCount = maxChoiceCount,
            videoMaxChoiceCount = 0,
            canTakePhoto = canTakePhoto,
            canTakeVideo = false,
            reusableMedias = selectedMedias,
        )
        // Called before launch, so changes made here become part of the request.
        callback?.onCreateIntent(intent)
        launcher.launch(intent)
    }

    /**
     * 最多选择n个视频
     */
    fun selectVideo(
        maxChoiceCount: Int,
        canTakeVideo: Boolean,
        selectedMedias: List<MediaInfo>? = null,
        callback: IntentCallback? = null,
    ) {
        // Mirror of selectMultiImage: the image count is 0 and capturing photos is off.
        val intent = buildIntent(
            activity,
            queryType = MediaQueryType.VIDEO,
            imageMaxChoiceCount = 0,
            videoMaxChoiceCount = maxChoiceCount,
            canTakePhoto = false,
            canTakeVideo = canTakeVideo,
            reusableMedias = selectedMedias,
        )
        callback?.onCreateIntent(intent)
        launcher.launch(intent)
    }

    /**
     * 同时选择视频和图片
     */
    fun selectBoth(
        imageMaxChoiceCount: Int,
        videoMaxChoiceCount: Int,
        canTakePhoto: Boolean,
        canTakeVideo: Boolean,
        selectedMedias: List<MediaInfo>? = null,
        callback: IntentCallback? = null,
    ) {
        // Both limits are sent as given, after the clamping in buildIntent.
        val intent = buildIntent(
            activity,
            queryType = MediaQueryType.BOTH,
            imageMaxChoiceCount = imageMaxChoiceCount,
            videoMaxChoiceCount = videoMaxChoiceCount,
            canTakePhoto = canTakePhoto,
            canTakeVideo = canTakeVideo,
            reusableMedias = selectedMedias,
        )
        callback?.onCreateIntent(intent)
        launcher.launch(intent)
    }

    /**
     * 选择单张图片
     */
    fun selectSingleImage(
        canTakePhoto: Boolean,
        crop: Boolean = false,
        outputX: Int = 0,
        outputY: Int = 0,
        aspectX: Int = 0,
        aspectY: Int = 0,
        callback: IntentCallback? = null,
    ) {
        // The image count is fixed at 1 and takePhoto stays false. Crop extras are forwarded only
        // when crop is true.
        val intent = buildIntent(
            activity,
            queryType = MediaQueryType.IMAGE,
            imageMaxChoiceCount = 1,
            videoMaxChoiceCount = 0,
            canTakePhoto = canTakePhoto,
            canTakeVideo = false,
            takePhoto = false,
            crop = crop,
            outputX = outputX,
            outputY = outputY,
            aspectX = aspectX,
            aspectY = aspectY,
        )
        callback?.onCreateIntent(intent)
        launcher.launch(intent)
    }

    /**
     * 拍照
     */
    fun takePhoto(
        crop: Boolean = false,
        outputX: Int = 0,
        outputY: Int = 0,
        aspectX: Int = 0,
        aspectY: Int = 0,
        callback: IntentCallback? = null,
    ) {
        // The only request in this class that sets takePhoto to true. Both canTake flags are
        // false, and the single-image count and crop settings still apply.
        val intent = buildIntent(
            activity,
            queryType = MediaQueryType.IMAGE,
            imageMaxChoiceCount = 1,
            videoMaxChoiceCount = 0,
            canTakePhoto = false,
            canTakeVideo = false,
            takePhoto = true,
            crop = crop,
            outputX = outputX,
            outputY = outputY,
            aspectX = aspectX,
            aspectY = aspectY,
        )
        callback?.onCreateIntent(intent)
        launcher.launch(intent)
    }
}
