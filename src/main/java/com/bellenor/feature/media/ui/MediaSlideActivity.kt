/*
 * Shows a swipeable, full-screen pager of images and videos, one per page, with the toolbar title
 * tracking the current page. Callers build the Intent through the companion's createIntent
 * overloads, which pack a MediaInfo array, a start index, an optional set of locally cached video
 * urls and optional post and group ids as extras. onCreate reads them back, falling back to a
 * single image-url extra, and passes them to MediaViewAdapter. Page fragments call back through
 * toolbarListener to show or hide the toolbar, lock swiping and block back presses. binding is
 * only set in onCreate, so updateTitle and the listener depend on onCreate having got past its
 * early finish.
 */
package com.bellenor.feature.media.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2

import com.bellenor.app.glide.AvatarText
import com.bellenor.feature.media.utils.ImageUtils
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostMediaType
import com.bellenor.sdk.domain.usecase.video.GetVideoUploadStateQuerierUseCase
import com.bellenor.sdk.model.getState
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.bellenor.databinding.ActivityImageSlideBinding
import com.bellenor.view.activities.AutoFadeToolbarActivity
import com.bellenor.view.helper.ImageHelper

@StabilityInferred(parameters = 0)
class MediaSlideActivity : AutoFadeToolbarActivity() {

    /**
     * Filled in onCreate from the intent extras; stays empty only when onCreate finishes early for
     * lack of input.
     */
    private var medias: Array<MediaInfo> = arrayOf()
    private lateinit var binding: ActivityImageSlideBinding
    /**
     * Set by page fragments through disableBackPress; while true, onBackPressed returns without
     * leaving the screen.
     */
    private var backPressDisabled = false
    /**
     * Returned by showToolbarOnResume(); onResume clears it, so it is true only before the first
     * resume completes.
     */
    private var showToolbarOnResume = true

    /**
     * Keeps the title in step with the page the user swipes to.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateTitle(position)
        }
    }

    /**
     * Uses the caller's EXTRA_TITLE when it is non-empty; otherwise builds a counter, e.g.
     * position 2 with 5 items gives "3/5". With no title and no adapter, setTitle receives null.
     */
    private fun updateTitle(position: Int) {
        var title = intent.getStringExtra(EXTRA_TITLE)
        if (TextUtils.isEmpty(title)) {
            if (binding.viewpager.adapter != null) {
                title = "${position + 1}${'/'}${binding.viewpager.adapter!!.itemCount}"
            }
        }
        setTitle(title)
    }

    override fun adaptEdgeToEdge() {
        // Keep the toolbar clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(android.R.id.content)!!
        ) { _, insets ->
            val r = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // A zero top inset leaves the toolbar's existing top padding unchanged; only the top
            // inset is applied, and the side and bottom paddings are kept.
            if (r.top > 0) {
                binding.toolbar.setPadding(
                    binding.toolbar.paddingLeft,
                    r.top,
                    binding.toolbar.paddingRight,
                    binding.toolbar.paddingBottom
                )
            }
            // Returning CONSUMED means the content view's children receive no system-bar insets,
            // so the pages themselves are not padded.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun careSystemUi(): Boolean {
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Swallows the press while a page fragment has asked for it with disableBackPress(true).
        if (backPressDisabled) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MediaInfo array is the preferred source, and each element is cast to MediaInfo.
        val mediaInfos = intent.getParcelableArrayExtra(EXTRA_MEDIA_INFOS)
        if (!mediaInfos.isNullOrEmpty()) {
            medias = mediaInfos.map { it as MediaInfo }.toTypedArray()
        } else {
            // Fallback to one image url; with neither extra the activity finishes before the
            // layout is inflated, so binding is never set.
            val imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)
            if (imageUrl.isNullOrEmpty()) {
                finish()
                return
            }
            medias = arrayOf(
                MediaInfo.Builder(MediaInfo.Type.IMAGE).url(imageUrl).build()
            )
        }
        // An out-of-range start index falls back to the first page, e.g. index 7 with 3 medias
        // gives 0.
        val position = intent.getIntExtra(EXTRA_MEDIA_POSITION, 0).let { if (it in medias.indices) it else 0 }
        val urlList = getStringList(EXTRA_CACHED_URLS)
        // The list is turned into a set for lookups in the adapter; it stays null when no list
        // comes back.
        val cachedUrls = urlList?.toSet()
        // These keys match the literals written by the full createIntent overload.
        val postGid = intent.getStringExtra("post_gid")
        val groupGid = intent.getStringExtra("group_gid")

        binding = ActivityImageSlideBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        initializeBaseViews(true)
        binding.viewpager.apply {
            // Keeps one neighbouring page on each side alive next to the visible one.
            offscreenPageLimit = 1
            adapter = MediaViewAdapter(this@MediaSlideActivity, medias, cachedUrls, toolbarListener, postGid, groupGid)
            // The callback is registered before the start page is set, so the jump to position can
            // already update the title.
            registerOnPageChangeCallback(pageChangeCallback)
            setCurrentItem(position, false)
        }
        // Called directly so the title is set even if no page-selected event arrives for the start
        // page.
        updateTitle(position)
    }

    override fun onResume() {
        super.onResume()
        showToolbarOnResume = false
    }

    override fun showToolbarOnResume(): Boolean {
        return showToolbarOnResume
    }

    /**
     * Handed to every page fragment by MediaViewAdapter; each method acts on this activity's
     * toolbar, pager or back handling.
     */
    private val toolbarListener = object : ParentActivityUiCallback {
        override fun showHideToolbar(shown: Boolean, autoHide: Boolean) {
            if (shown) {
                showToolbar(autoHide)
            } else {
                hideToolbar()
            }
        }

        override fun forceHideToolbar() {
            hideToolbarWithoutAnimation()
        }

        override fun disableSwitchPage(disable: Boolean) {
            // Turns off user swiping while a fragment needs the gestures; programmatic page
            // changes are not blocked.
            binding.viewpager.isUserInputEnabled = !disable
        }

        override fun disableBackPress(disable: Boolean) {
            backPressDisabled = disable
        }

        override fun toggleToolbar() {
            toggleToolbarVisibility()
        }
    }

    companion object {
        /**
         * Read as a fallback in onCreate; none of the createIntent overloads here writes it.
         */
        private const val EXTRA_IMAGE_URL: String = "imageUrl"
        const val EXTRA_MEDIA_INFOS: String = "mediaInfos"

        // Media index
        const val EXTRA_MEDIA_POSITION: String = "mediaPosition"

        const val EXTRA_CACHED_URLS: String = "cachedUrls"

        const val EXTRA_TITLE: String = "title"

        @JvmStatic
        fun createIntent(
            context: Context,
            mediaList: List<PostMedia>?,
            firstMediaWidthHeightRatio: Float,
            index: Int,
            postGid: String? = null,
            groupGid: String? = null,
        ): Intent? {
            // Null or empty input gives null, which makes launch do nothing.
            if (mediaList.isNullOrEmpty()) return null
            val clampedIndex = if (index in mediaList.indices) index else 0

            val mediaInfos = mutableListOf<MediaInfo>()
            // A non-null getUploadState for a video's uploadId marks that video's url as cached
            // locally, and the same querier also supplies each item's state.
            val videoUploadStateQuerier = GetVideoUploadStateQuerierUseCase()()
            val cachedUrls = mutableSetOf<String>()
            mediaList.forEachIndexed { i, mediaSrc ->
                val isVideo = mediaSrc.type == PostMediaType.VIDEO
                val mediaTarget = if (isVideo) {
                    if (videoUploadStateQuerier.getUploadState(mediaSrc.uploadId) != null) {
                        cachedUrls.add(mediaSrc.url)
                    }
                    MediaInfo.Builder(MediaInfo.Type.VIDEO)
                } else {
                    MediaInfo.Builder(MediaInfo.Type.IMAGE)
                }
                mediaTarget
                    .url(mediaSrc.url)
                    .thumbnailUrl(mediaSrc.thumbnailUrl)
                    .width(mediaSrc.width)
                    .height(mediaSrc.height)
                    .id(mediaSrc.uploadId)
                    .state(mediaSrc.getState(videoUploadStateQuerier))
                // Images without a thumbnail get one from ImageHelper.wrapPictureImageUrl, based
                // on their size, the list size, their index and the first item's width-to-height
                // ratio.
                if (!isVideo && mediaSrc.thumbnailUrl.isNullOrEmpty()) {
                    mediaTarget.thumbnailUrl(
                        ImageHelper.wrapPictureImageUrl(
                            mediaSrc.url,
                            mediaSrc.width,
                            mediaSrc.height,
                            mediaList.size,
                            i,
                            firstMediaWidthHeightRatio
                        )
                    )
                }
                mediaInfos.add(mediaTarget.build())
            }
            // The clamped index goes to the full overload, together with the cached-url set, which
            // may be empty.
            return createIntent(
                context,
                mediaInfos.toTypedArray(),
                clampedIndex,
                cachedUrls,
                postGid,
                groupGid
            )
        }

        @JvmStatic
        fun launch(
            context: Context,
            mediaList: List<PostMedia>?,
            firstMediaWidthHeightRatio: Float,
            position: Int,
            postGid: String? = null,
            groupGid: String? = null,
        ) {
            val intent = createIntent(
                context, mediaList, firstMediaWidthHeightRatio,
                position, postGid, groupGid
            )
            if (intent != null) {
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            medias: Array<MediaInfo>,
            position: Int,
            cachedUrls: Set<String>?,
            postGid: String?,
            groupGid: String?,
        ): Intent {
            val intent = Intent(context, MediaSlideActivity::class.java)
            // Stored as a Parcelable array, matching the getParcelableArrayExtra read in onCreate.
            intent.putExtra(EXTRA_MEDIA_INFOS, medias)
            intent.putExtra(EXTRA_MEDIA_POSITION, position)
            // The extra is left out when cachedUrls is null, and the set is copied into an
            // ArrayList for putStringListSmart.
            if (cachedUrls != null) {
                intent.putStringListSmart(EXTRA_CACHED_URLS, ArrayList(cachedUrls))
            }
            if (postGid != null) {
                intent.putExtra("post_gid", postGid)
            }
            if (groupGid != null) {
                intent.putExtra("group_gid", groupGid)
            }
            return intent
        }

        @JvmStatic
        fun createIntent(context: Context, medias: Array<MediaInfo>, position: Int): Intent {
            // With no cached urls or ids, the adapter treats every video as not cached locally.
            return createIntent(context, medias, position, null, null, null)
        }

        @JvmStatic
        fun launch(context: Context, mediaInfo: MediaInfo) {
            // Opens a single-page viewer on that item.
            context.startActivity(
                createIntent(context, arrayOf(mediaInfo), 0)
            )
        }

        @JvmStatic
        fun createIntent(context: Context, imageUrl: String?): Intent? {
            // Returns null for an empty url or for one that AvatarText.test accepts.
            if (imageUrl.isNullOrEmpty() || AvatarText.test(imageUrl)) return null
            val pic = ImageUtils.unwrapImageUrl(imageUrl)
            val builder = MediaInfo.Builder(MediaInfo.Type.IMAGE).url(pic)
            // When unwrapping changes the url, the unwrapped url becomes the main image and the
            // original is kept as its thumbnail.
            if (!TextUtils.equals(imageUrl, pic)) {
                builder.thumbnailUrl(imageUrl)
            }
            return createIntent(context, arrayOf(builder.build()), 0)
        }
    }
}
