/*
 * Generates a match result image for one bellenor, shows its preview, and lets the user share a
 * full-size copy saved as a JPEG in a per-bellenor cache file. On view creation the fragment
 * observes the bellenor from a gid-keyed view model and runs the generation use case; a successful
 * result starts two coroutines, one loading the preview bitmap and one preloading the shareable
 * file. The fields bellenor, image and previewImageLoaded are shared state filled by these
 * separate paths, and confetti appears only once both the bellenor and the preview have arrived.
 * Sharing reuses the cached file if it exists and otherwise downloads it first.
 */
package com.bellenor.view.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bellenor.Runtime
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.match.MatchResultImage
import com.bellenor.sdk.domain.usecase.bellenor.match.GenerateMatchResultImageUseCase
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorViewModel
import com.bellenor.sdk.util.file.ShareableFile
import com.bellenor.sdk.util.file.deleteSilently
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentShareMatchResultBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.OneShotCallback
import com.bellenor.view.activities.FragmentContainerActivity
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.ktx.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Screen that shows the result image of a match and lets the user share it.
 */
class ShareMatchResultsFragment : BaseFragment(R.layout.fragment_share_match_result) {

    private val binding by FragmentViewBindingDelegate(FragmentShareMatchResultBinding::class.java, this)

    /**
     * Read from the fragment arguments under the same key that newInstance writes; it names both
     * the view model key and the cache file.
     */
    private val bellenorGid by lazy { arguments?.getString("bellenor_gid").orEmpty() }

    private val entrance by lazy { arguments?.getString(EXTRA_ENTRANCE).orEmpty() }

    private val imageLoader by lazy { ImageLoader.from(this) }

    // Scoped to this fragment's store and keyed by the bellenor gid.
    private val viewModel: BellenorViewModel by lazy {
        val store = viewModelStore
        val key = bellenorGid
        // The factory ignores modelClass and always builds a BellenorViewModel for this gid; the
        // provider calls it only when the store has no instance under the key below.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return BellenorViewModel(key) as T
            }
        }
        // canonicalName is null only for local and anonymous classes, which is the case the thrown
        // message names.
        val canonicalName = BellenorViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key adds the bellenor gid to the class name, so models for different sponds in one
        // store never share an instance.
        ViewModelProvider(store, factory)["$canonicalName:$key", BellenorViewModel::class.java]
    }

    /**
     * Set by the view model observer; a non-null value also records that the analytics event has
     * already been sent.
     */
    private var bellenor: Bellenor? = null

    /**
     * Set only when image generation succeeds; share() does nothing while it is null.
     */
    private var image: MatchResultImage? = null

    private var previewImageLoaded = false

    /**
     * Deletes any cached image for this bellenor and returns the same handle, so a failed or
     * partial download never passes the existence check in share().
     */
    private fun clearAndGetImageFile(): ShareableFile {
        return getImageCacheFile().also { it.file.deleteSilently() }
    }

    /**
     * One fixed file name per gid, so a second download for the same bellenor overwrites the
     * first; mkdirs makes sure the later FileOutputStream can open the file.
     */
    private fun getImageCacheFile() = ShareableFile.forDownload(
        Runtime.getApplicationContext(),
        bellenorGid + "_match_result.jpeg"
    ).also {
        it.fileDir.mkdirs()
    }

    /**
     * A failure is only printed, which leaves previewImageLoaded false, so confetti never shows
     * for that screen.
     */
    private fun displayPreviewImage(image: MatchResultImage) = lifecycleScope.launch {
        runCatching {
            loadImage(image.previewImageUrl)
        }.onSuccess {
            binding.image.setImageBitmap(it)
            previewImageLoaded = true
            tryDisplayConfetti()
        }.onFailure(Throwable::printStackTrace)
    }

    /**
     * Turns Glide's callback-based bitmap load into a suspend call: the bitmap resumes the
     * coroutine, and a failed load resumes it with a BellenorException. target is lateinit because
     * the callback lambda refers to it before the anonymous target object exists.
     */
    private suspend fun loadImage(url: String): Bitmap = suspendCancellableCoroutine { continuation ->
        lateinit var target: CustomTarget<Bitmap>
        val callback = OneShotCallback {
            Runtime.postToMainThread { imageLoader.clear(target) }
        }
        target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.tryComplete { continuation.resume(resource) }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.tryComplete { continuation.resumeWithException(BellenorException(BellenorError.unknown())) }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Do nothing.
            }
        }
        // into() starts the load; the completion callbacks may already have run by the time the
        // check below executes.
        imageLoader.forBitmap().load(url).into(target)
        // isActive is false if the continuation was already resumed or cancelled, so the callback
        // is cancelled at once instead of registering a cancellation handler.
        if (continuation.isActive) {
            continuation.invokeOnCancellation { callback.cancel() }
        } else {
            callback.cancel()
        }
    }

    /**
     * The share button appears only after this attempt ends, whether it succeeded or failed,
     * because share() can still download the image on demand.
     */
    private fun preloadSharableImage(image: MatchResultImage) = lifecycleScope.launch {
        val result = runCatching { downloadSharableImage(image) }
        if (result.isFailure) {
            // Removes a file that may be half-written so it is not later shared as complete.
            clearAndGetImageFile()
        }
        if (isAlive()) {
            binding.shareButton.isVisible = true
        }
    }

    private suspend fun downloadSharableImage(image: MatchResultImage): ShareableFile {
        val bitmap = loadImage(image.shareableImageUrl)
        return saveBitmap(bitmap)
    }

    /**
     * Compression and file writing run on the IO dispatcher, at JPEG quality 100.
     */
    private suspend fun saveBitmap(bitmap: Bitmap): ShareableFile = withContext(Dispatchers.IO) {
        // Any older image for this bellenor is deleted first, so the file only exists once this
        // compression has started.
        val file = clearAndGetImageFile()
        // use closes the stream even when compress throws.
        val compressed = FileOutputStream(file.file).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        }
        // compress reports failure through its return value, which is turned into an exception
        // here so callers can handle it like a failed load.
        if (!compressed) {
            throw BellenorException(BellenorError.unknown())
        }
        file
    }

    /**
     * Called both when the bellenor arrives and when the preview loads. Whichever comes last shows
     * the confetti, and only for a win: a draw or a loss shows none.
     */
    private fun tryDisplayConfetti() {
        val bellenor = bellenor ?: return
        if (!previewImageLoaded) {
            return
        }
        val matchInfo = bellenor.matchInfo
        // For example, a score of 3 to 1 shows confetti, while a null matchInfo shows none.
        if (matchInfo != null && matchInfo.teamScore > matchInfo.opponentScore) {
            binding.confetti.show()
        }
    }

    private fun share() {
        if (image == null || bellenor == null) {
            return
        }
        // The file exists only after a completed saveBitmap, so it can be shared straight away;
        // otherwise it is downloaded under a progress indicator and then shared.
        val imageFile = getImageCacheFile()
        if (imageFile.file.exists()) {
            shareImage(imageFile)
        } else {
            withSimpleProgress {
                downloadSharableImage(image!!)
            }.onSuccess {
                shareImage(it)
            }.onFailure {
                // Deletes whatever the failed download left behind before showing the error.
                clearAndGetImageFile()
                ToastHelper.toastError(it)
            }
        }
    }

    private fun shareImage(imageFile: ShareableFile) =
        IntentHelper.shareFile(requireContext(), imageFile, getString(R.string.general_action_share))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { finishActivity() }
        binding.shareButton.setOnClickListener { share() }
        // Moves the close button below the status bar; for example, a 24-pixel status bar inset
        // gives it a 24-pixel top margin. Returning CONSUMED stops the insets from being passed on
        // to child views.
        activity?.let { activity ->
            ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById<View>(android.R.id.content)!!) { _, insets ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                binding.close.layoutParams = (binding.close.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = statusBarInsets.top
                }
                WindowInsetsCompat.CONSUMED
            }
        }
        // A null or deleted bellenor closes the screen; any other emission updates the stored
        // bellenor and retries the confetti.
        viewModel.bellenor.observeDataStateOnStarted(viewLifecycleOwner) { bellenor: Bellenor? ->
            if (bellenor == null || bellenor.isDeleted) {
                finishActivity()
            } else {
                // Analytics is sent only for the first emitted bellenor, not for later updates.
                if (this.bellenor == null) {
                    BellenorAnalytics.getInstance().pressShareMatchResult(bellenor, entrance)
                }
                this.bellenor = bellenor
                tryDisplayConfetti()
            }
        }
        // On success, the preview load and the shareable preload run as separate coroutines at the
        // same time.
        withSimpleProgress {
            GenerateMatchResultImageUseCase(bellenorGid).invoke()
        }.onSuccess { image ->
            this.image = image
            displayPreviewImage(image)
            preloadSharableImage(image)
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    companion object {
        /**
         * Key under which the entrance value is read from the arguments and put into the intent.
         */
        private const val EXTRA_ENTRANCE = "entrance"

        /**
         * Entrance values passed unchanged to the analytics event.
         */
        const val ENTRANCE_LIST_ITEM = "match_card_home_screen"
        const val ENTRANCE_FULL_TIME_PUSH = "full_time_push"
        const val ENTRANCE_MATCH_DETAIL = "match_detail_screen"

        fun newInstance(bellenorGid: String) = ShareMatchResultsFragment().apply {
            arguments = bundleOf("bellenor_gid" to bellenorGid)
        }

        @JvmStatic
        fun launch(context: Context, bellenorGid: String, entrance: String) {
            val intent = FragmentContainerActivity.createIntent(
                context,
                newInstance(bellenorGid),
                "ShareMatchResultsFragment",
                true
            )
            // The entrance is attached to the activity intent as an extra, not to the fragment
            // arguments.
            intent.putExtra(EXTRA_ENTRANCE, entrance)
            context.startActivity(intent)
        }
    }
}
