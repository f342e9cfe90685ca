/*
 * Hosts the screen for writing a new plain post or editing an existing one: title, body, images
 * and videos, attachments, visibility and whether comments are allowed. onCreated reads an
 * EditablePlainPost from the intent, fills the editors and loads existing media into MediaAdapter.
 * Later edits mutate that same post object and refresh the matching rows and the floating button.
 * Picked or captured media passes size, type and duration checks before it reaches the adapter,
 * whose list is the only source for the media sent. On the floating button click the inputs are
 * copied into the post, a request is built and sent through the create or update use case under a
 * modal progress, and the screen finishes on success.
 */
package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.CustomSizeTarget
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.media.ui.MediaSlideActivity
import com.bellenor.feature.media.ui.launcher.SelectMultipleMediaLauncher
import com.bellenor.feature.media.ui.launcher.TakeMediaLauncher
import com.bellenor.sdk.domain.eventbus.UserCreatedPostEvent
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.post.EditablePlainPost
import com.bellenor.sdk.domain.model.post.EditedPlainPost
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostMediaType
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.PostVisibility
import com.bellenor.sdk.domain.model.video.VideoMediaState
import com.bellenor.sdk.domain.usecase.video.GetVideoUploadStateQuerierUseCase
import com.bellenor.sdk.domain.usecase.post.CreatePlainPostUseCase
import com.bellenor.sdk.domain.usecase.post.UpdatePlainPostUseCase
import com.bellenor.sdk.model.getDisplayImageUrl
import com.bellenor.sdk.model.getState
import com.bellenor.sdk.util.VideoUtils
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.sdk.util.media.query.ImageInfoQuery
import com.bellenor.sdk.util.media.query.VideoInfoQuery
import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ImageHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PopupContextMenu
import com.bellenor.view.widgets.FixedAspectRatioRoundedImageView
import com.bellenor.view.widgets.PreferenceView
import com.bellenor.view.widgets.drawable.VideoOverlayDrawable
import kotlin.LazyThreadSafetyMode

/**
 * Fills in the hooks of BasePostEditActivity: post type, layout, setup, group updates and the
 * extended floating button's enabled state and click.
 */
class PlainPostEditActivity : BasePostEditActivity() {

    /**
     * Both launchers are assigned at the start of onCreated and hand their results to onMediaTaken
     * and onMediaPicked.
     */
    private lateinit var takeMediaLauncher: TakeMediaLauncher
    private lateinit var selectMediaLauncher: SelectMultipleMediaLauncher

    private lateinit var titleEditor: EditText
    private lateinit var bodyEditor: EditText
    private lateinit var photosView: RecyclerView
    private lateinit var visibilityView: PreferenceView
    private lateinit var commentsView: PreferenceView
    /**
     * Built on first use, which happens on the main thread when a row is bound, so no locking is
     * used.
     */
    private val imageLoader by lazy(LazyThreadSafetyMode.NONE) { ImageLoader.from(this) }

    /**
     * The adapter's mediaInfos list is the single record of chosen media; counts, the send check
     * and the request's mediaList are all read from it.
     */
    private val mediaAdapter = MediaAdapter()
    /**
     * Keyed by video URL and filled only in initPictures for videos of the loaded post, so newly
     * added videos have no entry and their overlay receives null.
     */
    private val mediaStateMap = HashMap<String, VideoMediaState>()
    /**
     * URLs of loaded videos that have no display image yet; bind shows an empty image for them,
     * and removing the video drops its URL here.
     */
    private val unreadyUrls = HashSet<String>()

    /**
     * Comes from the intent, or is a new empty post when the extra is absent; the visibility and
     * comments handlers and the send path all write to it.
     */
    private lateinit var editablePost: EditablePlainPost

    override fun getPostType(): PostType {
        return PostType.PLAIN
    }

    override fun getContentViewResourceId(): Int {
        return R.layout.activity_plain_post_edit
    }

    /**
     * Views and listeners are wired before any text is set, so the text watcher also fires for the
     * initial setText calls, which is why changes are reset at the end.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        selectMediaLauncher = SelectMultipleMediaLauncher(
            this, null, true
        ) { infos -> onMediaPicked(infos) }
        takeMediaLauncher = TakeMediaLauncher(
            this, null
        ) { uri, isVideo -> onMediaTaken(uri, isVideo) }

        titleEditor = findViewById(R.id.title_editor)
        bodyEditor = findViewById(R.id.body_editor)
        photosView = findViewById(R.id.photos)
        visibilityView = findViewById(R.id.post_visibility)
        commentsView = findViewById(R.id.post_comments)

        setOnClickListener(R.id.button_add_photo) { pickMedia() }
        setOnClickListener(R.id.button_add_attachment) { pickAttachment() }
        // canSendRequest counts attachments, so adding or removing one must re-evaluate the
        // button.
        setOnAttachmentsChangedListener { invalidateExtendedFab() }
        visibilityView.setOnClickListener { ePickVisibility() }
        // The arrow is shown only while creating, matching ePickVisibility, which only lets
        // visibility be picked during creation.
        visibilityView.setDisclosureVisible(isCreating())
        commentsView.setOnClickListener { onCommentsClick() }

        photosView.setHasFixedSize(true)
        photosView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        photosView.addItemDecoration(DividerItemDecoration(this))
        photosView.adapter = mediaAdapter

        if (isCreating()) {
            setTitle(R.string.create_post_navigation_title)
        } else {
            setTitle(R.string.general_action_edit_post)
        }

        // One watcher serves both editors; any text change marks the screen dirty and re-checks
        // whether sending is allowed.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setHasChanges(true)
                invalidateExtendedFab()
            }
        }
        titleEditor.addTextChangedListener(textWatcher)
        bodyEditor.addTextChangedListener(textWatcher)

        // The group and subgroups come from the base activity's values and replace whatever the
        // passed post carried.
        editablePost = intent.getParcelableExtra(EXTRA_POST) ?: EditablePlainPost()
        editablePost.groupId = groupId
        editablePost.subgroupIds = subgroupIds
        titleEditor.setText(editablePost.title)
        bodyEditor.setText(editablePost.body)
        commentsView.setSwitchChecked(!editablePost.isCommentsDisabled)

        initPictures(editablePost.mediaList)
        initAttachments(editablePost.attachments)

        // No group is known yet, so the visibility row is shown only when the post's visibility is
        // not ALL; onGroupUpdated re-evaluates once the group loads.
        updateMediaViewStatus()
        updateVisibilityView(null)
        updateCommentsView()

        titleEditor.requestFocus()
        if (isCreating()) {
            BellenorAnalytics.getInstance().showedCreatePost()
        } else {
            BellenorAnalytics.getInstance().showedEditPost()
        }
        // Undoes the dirty flag raised by the setText calls above, so opening the screen without
        // edits counts as unchanged.
        setHasChanges(false)
    }

    /**
     * The picker returns the enum name under "visibility"; a missing or unknown name makes
     * runCatching yield null, and the result is then ignored with no change recorded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_VISIBILITY) {
            if (resultCode == RESULT_OK && data != null) {
                val value = data.getStringExtra("visibility")
                val visibility: PostVisibility? = value?.runCatching {
                    PostVisibility.valueOf(value)
                }?.getOrNull()
                if (visibility != null) {
                    setHasChanges(true)
                    editablePost.visibility = visibility
                    updateVisibilityTextView()
                }
            }
        }
    }

    /**
     * Group type affects whether the visibility row is shown, so it is recomputed whenever the
     * base activity reports a new group.
     */
    override fun onGroupUpdated(groupSummary: MainGroupSummary) {
        super.onGroupUpdated(groupSummary)
        updateVisibilityView(groupSummary)
    }

    /**
     * Three gates run in order: required content present and no request in flight, attachments
     * ready, media counts within limits; only then are the inputs copied into the post.
     */
    override fun onExtendedFabClick() {
        if (!canSendRequest()) {
            return
        }
        if (!checkAttachmentsReady()) {
            return
        }
        if (!checkMediasCount()) {
            return
        }
        editablePost.title = inputtedTitle
        editablePost.body = inputtedBody
        editablePost.attachments = getAttachments()
        // Every non-video item becomes IMAGE, and a null URL is sent as an empty string; list
        // order follows the adapter, so on-screen order is kept.
        editablePost.mediaList = mediaAdapter.mediaInfos.map { info ->
            PostMedia(
                type = if (info.type == MediaInfo.Type.VIDEO) PostMediaType.VIDEO else PostMediaType.IMAGE,
                url = info.url ?: "",
                width = info.orientedWidth,
                height = info.orientedHeight,
                thumbnailUrl = info.thumbnailUrl,
            )
        }
        val request = editablePost.buildResult()
        // A non-empty postId means the screen was opened for an existing post, so it updates;
        // otherwise it creates.
        val postId = postId
        if (!TextUtils.isEmpty(postId)) {
            updatePlainPost(postId!!, request)
        } else {
            createPlainPost(request)
        }
    }

    /**
     * The button is enabled with the same rule used to guard the click.
     */
    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = canSendRequest()
    }

    /**
     * Any choice marks the screen dirty, even picking the state already set; DISABLED turns
     * comments off and ENABLED turns them on.
     */
    private fun onCommentsClick() {
        object : PopupContextMenu(this) {
            override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                menuDialog.addItem(Other.ENABLED, R.string.general_enabled)
                menuDialog.addItem(Other.DISABLED, R.string.general_disabled)
            }

            override fun onContextMenuItemSelected(menuId: Int) {
                setHasChanges(true)
                editablePost.isCommentsDisabled = menuId == Other.DISABLED
                updateCommentsView()
            }
        }.show()
    }

    /**
     * Visibility can only be picked while creating; when editing, a dialog only explains that it
     * cannot be changed and the post stays as it is.
     */
    private fun ePickVisibility() {
        if (isCreating()) {
            startActivityForResult(
                PickPostVisibilityActivity.createIntent(
                    this, editablePost.visibility
                ), REQUEST_PICK_VISIBILITY
            )
        } else {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.general_visibility)
                .setMessage(R.string.post_visibility_edit_warning_description)
                .setPositiveButton(R.string.general_ok, null)
                .show()
        }
    }

    /**
     * Image and video counts are read once when the dialog appears, and the chosen option is
     * checked against those counts.
     */
    private fun pickMedia() {
        val menuDialog = ContextMenuDialog(this)
        menuDialog.addItem(Other.TAKE_PICTURE, R.string.general_take_photo)
        menuDialog.addItem(Other.TAKE_VIDEO, R.string.general_take_video)
        menuDialog.addItem(Other.PICK_MEDIA, R.string.general_photo_video_library)

        if (menuDialog.show()) {
            val (pictureCount, videoCount) = selectedMediaCounts
            menuDialog.listener { option: Int ->
                when (option) {
                    Other.TAKE_PICTURE -> {
                        if (pictureCount >= MAX_IMAGES) {
                            DialogUtils.showAlertDialog(
                                this, getString(R.string.error_too_many_images, MAX_IMAGES)
                            )
                        } else {
                            takeMediaLauncher.takePhoto()
                        }
                    }

                    Other.TAKE_VIDEO -> {
                        if (videoCount >= MAX_VIDEOS) {
                            DialogUtils.showAlertDialog(
                                this, getString(R.string.error_too_many_videos, MAX_VIDEOS)
                            )
                        } else {
                            takeMediaLauncher.takeVideo()
                        }
                    }

                    Other.PICK_MEDIA -> {
                        // For example, 3 images and 5 videos selects only images, up to 17; 20
                        // images and 2 videos selects only videos, up to 3; 3 images and 1 video
                        // allows both, up to 25 - 1 - 3 = 21. The combined pick can exceed one
                        // type's limit, which checkMediasCount catches on send.
                        if (pictureCount < MAX_IMAGES && videoCount >= MAX_VIDEOS) {
                            selectMediaLauncher.selectImage(MAX_IMAGES - pictureCount)
                        } else if (pictureCount >= MAX_IMAGES && videoCount < MAX_VIDEOS) {
                            selectMediaLauncher.selectVideo(MAX_VIDEOS - videoCount)
                        } else if (pictureCount < MAX_IMAGES && videoCount < MAX_VIDEOS) {
                            selectMediaLauncher.selectBoth(MAX_SELECTABLE - videoCount - pictureCount)
                        } else {
                            DialogUtils.showAlertDialog(
                                this, getString(
                                    R.string.error_too_many_videos_or_images,
                                    MAX_SELECTABLE
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the loaded post's media into remote MediaInfo items and replaces the adapter's
     * contents with them.
     */
    private fun initPictures(mediaList: List<PostMedia>) {
        val videoUploadStateQuerier = GetVideoUploadStateQuerierUseCase().invoke()
        val smallHeight = resources.getDimensionPixelSize(R.dimen.image_selector_item_height)
        val mediaInfos: MutableList<MediaInfo> = ArrayList(mediaList.size)
        for (media in mediaList) {
            val url = media.url
            var thumbnailUrl = media.thumbnailUrl
            val width = media.width
            val height = media.height
            val isVideo = media.type == PostMediaType.VIDEO
            if (isVideo) {
                // Records each video's upload state for its overlay; a video with no display image
                // yet is marked unready so bind does not try to load it.
                mediaStateMap.put(url, media.getState(videoUploadStateQuerier))
                if (media.getDisplayImageUrl(videoUploadStateQuerier) == null) {
                    unreadyUrls.add(url)
                }
            } else {
                // Images without a thumbnail get one built from the full URL, aimed at twice the
                // row height wide and one row height high.
                if (TextUtils.isEmpty(thumbnailUrl)) {
                    thumbnailUrl = ImageHelper.wrapPictureImageUrl(
                        url, width, height, smallHeight * 2, smallHeight
                    )
                }
            }
            mediaInfos.add(
                MediaInfo.Builder(if (isVideo) MediaInfo.Type.VIDEO else MediaInfo.Type.IMAGE)
                    .url(url)
                    .thumbnailUrl(thumbnailUrl)
                    .width(width)
                    .height(height)
                    .local(false)
                    .build()
            )
        }
        mediaAdapter.update(mediaInfos)
    }

    /**
     * Children and mixed groups always show the row; other or unknown groups show it only when
     * visibility is not ALL.
     */
    private fun updateVisibilityView(groupSummary: MainGroupSummary?) {
        val visible = when (groupSummary?.group?.type) {
            GroupType.CHILDREN, GroupType.MIXED -> true
            else -> editablePost.visibility != PostVisibility.ALL
        }
        visibilityView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            updateVisibilityTextView()
        }
    }

    /**
     * MEMBERS_ONLY and ADULTS_GUARDIANS_ONLY have their own text; every other value, ALL included,
     * uses the members and guardians text.
     */
    private fun updateVisibilityTextView() {
        val summaryRes = when (editablePost.visibility) {
            PostVisibility.MEMBERS_ONLY ->
                R.string.post_visibility_members
            PostVisibility.ADULTS_GUARDIANS_ONLY ->
                R.string.post_visibility_members_guardians_and_adults
            else ->
                R.string.post_visibility_members_and_guardians
        }
        visibilityView.setSummary(summaryRes)
    }

    private fun updateCommentsView() {
        commentsView.setSummary(
            if (editablePost.isCommentsDisabled) {
                R.string.general_disabled
            } else {
                R.string.general_enabled
            }
        )
    }

    /**
     * On success the result carries no data; on failure the error is toasted and the screen stays
     * open with its input.
     */
    private fun updatePlainPost(postId: String, request: EditedPlainPost) {
        withModalProgress { UpdatePlainPostUseCase(postId, request).invoke() }
            .onSuccess {
                setResult(RESULT_OK)
                finish()
            }
            .onFailure { throwable ->
                ToastHelper.toastError(throwable)
            }
    }


    /**
     * Only a post that comes back PUBLISHED raises UserCreatedPostEvent and opens its page; the
     * new id is returned under "result_post_gid" in every successful case.
     */
    private fun createPlainPost(request: EditedPlainPost) {
        withModalProgress { CreatePlainPostUseCase(request).invoke() }
            .onSuccess { post ->
                val postId = post.id
                if (post.state == PostState.PUBLISHED) {
                    EventBus.post(UserCreatedPostEvent())
                    startActivity(PostPageActivity.createIntent(this, postId))
                }
                val data = Intent()
                data.putExtra("result_post_gid", postId)
                setResult(RESULT_OK, data)
                finish()
            }
            .onFailure { throwable ->
                ToastHelper.toastError(throwable)
            }
    }

    /**
     * Runs three checks in order (type, duration, size); if any item fails, an alert is shown and
     * none of the batch is added.
     */
    private fun onMediaPicked(mediaInfos: List<MediaInfo>) {
        if (!checkVideoTypeValid(mediaInfos)) {
            DialogUtils.showAlertDialog(
                this,
                R.string.video_format_alert_title,
                R.string.video_format_alert_description
            )
            return
        }

        if (!checkVideoDurationValid(mediaInfos)) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.video_duration_limit_alert_title)
                .setMessage(getString(R.string.video_duration_limit_alert_description, 10L))
                .setPositiveButton(R.string.general_ok, null)
                .show()
            return
        }

        if (!checkVideoSizeValid(mediaInfos)) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.video_size_limit_alert_title)
                .setMessage(getString(R.string.video_size_limit_alert_description, "1 GB"))
                .setPositiveButton(R.string.general_ok, null)
                .show()
            return
        }

        mediaAdapter.addMedia(mediaInfos)

        setHasChanges(true)
        updateMediaViewStatus()
    }

    /**
     * Only items whose MIME type is a video are tested; images always pass, and a batch with no
     * videos is valid.
     */
    private fun checkVideoTypeValid(mediaInfos: List<MediaInfo>): Boolean {
        return mediaInfos
            .filter { VideoUtils.isVideo(it.mimeType) }
            .all { VideoUtils.supportMimeType(it.mimeType) }
    }

    /**
     * Applies to every item in the batch, images included.
     */
    private fun checkVideoDurationValid(mediaInfos: List<MediaInfo>): Boolean {
        return mediaInfos.all { it.duration <= MAX_VIDEO_LENGTH_IN_MILLISECONDS }
    }

    /**
     * Applies to every item in the batch, images included.
     */
    private fun checkVideoSizeValid(mediaInfos: List<MediaInfo>): Boolean {
        return mediaInfos.all { it.size <= MAX_VIDEO_SIZE_BYTES }
    }

    /**
     * A null URI means nothing was captured; a finishing activity must not gain new items.
     */
    private fun onMediaTaken(uri: Uri?, isVideo: Boolean) {
        if (uri == null || isFinishing) {
            return
        }
        // The query reads the captured file's details asynchronously; when it returns, the item is
        // added with an immediate notify and the list scrolls to its end.
        val query = if (isVideo) VideoInfoQuery(this, uri) else ImageInfoQuery(this, uri)
        query.query(this) { info ->
            mediaAdapter.addMedia(info, true)
            setHasChanges(true)
            updateMediaViewStatus()
            photosView.smoothScrollToPosition(mediaAdapter.itemCount - 1)
        }
    }

    /**
     * Returns (images, videos); items of any other type are in neither count.
     */
    private val selectedMediaCounts: Pair<Int, Int>
        get() {
            val mediaInfos = mediaAdapter.mediaInfos
            return mediaInfos.count { it.type == MediaInfo.Type.IMAGE } to
                    mediaInfos.count { it.type == MediaInfo.Type.VIDEO }
        }

    /**
     * Uses > rather than >=, so exactly 20 images or 5 videos may be sent; it catches overshoot
     * from mixed picks.
     */
    private fun checkMediasCount(): Boolean {
        val (pictureCount, videoCount) = selectedMediaCounts
        if (pictureCount > MAX_IMAGES) {
            DialogUtils.showAlertDialog(
                this,
                getString(R.string.error_too_many_images, MAX_IMAGES)
            )
            return false
        }
        if (videoCount > MAX_VIDEOS) {
            DialogUtils.showAlertDialog(
                this,
                getString(R.string.error_too_many_videos, MAX_VIDEOS)
            )
            return false
        }
        return true
    }

    /**
     * A trimmed title is required, plus at least one of a trimmed body, a media item or an
     * attachment, and no request may be in progress.
     */
    private fun canSendRequest(): Boolean {
        return !isInModalProgress &&
                inputtedTitle.isNotEmpty() &&
                (inputtedBody.isNotEmpty() ||
                        mediaAdapter.itemCount > 0 ||
                        getAttachmentsCount() > 0)
    }

    /**
     * Hides the strip when empty and re-checks the button, since media count affects whether
     * sending is allowed.
     */
    private fun updateMediaViewStatus() {
        photosView.visibility =
            if (mediaAdapter.itemCount > 0) View.VISIBLE else View.GONE
        invalidateExtendedFab()
    }

    /**
     * layoutPosition can be RecyclerView.NO_POSITION (-1) during layout changes, so out-of-range
     * positions open nothing.
     */
    private fun reviewMedia(position: Int) {
        val mediaInfos = mediaAdapter.mediaInfos
        if (position >= 0 && position < mediaInfos.size) {
            startActivity(
                MediaSlideActivity.createIntent(
                    this, mediaInfos.toTypedArray(), position
                )
            )
        }
    }

    /**
     * Called after the adapter has already dropped the item; only the dirty flag, strip visibility
     * and button need updating here.
     */
    private fun onMediaRemoved(picture: MediaInfo) {
        setHasChanges(true)
        updateMediaViewStatus()
    }

    /**
     * Trimmed, so a title of only spaces counts as empty in canSendRequest.
     */
    private val inputtedTitle: String
        get() = titleEditor.text?.toString()?.trim() ?: ""

    private val inputtedBody: String
        get() = bodyEditor.text?.toString()?.trim() ?: ""

    /**
     * Adds a left gap before every item, including the first, and no space on other sides.
     */
    class DividerItemDecoration(
        context: Context
    ) : RecyclerView.ItemDecoration() {

        private val dividerWidth: Int = context.resources.getDimensionPixelSize(R.dimen.c16)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(dividerWidth, 0, 0, 0)
        }
    }

    /**
     * Keeps one list for display order and two URL sets per type so the same URL is never added
     * twice within its type.
     */
    inner class MediaAdapter : RecyclerView.Adapter<MediaViewHolder>() {

        val mediaInfos = mutableListOf<MediaInfo>()
        private val imageUris = HashSet<String?>()
        private val videoUris = HashSet<String?>()

        override fun getItemCount(): Int {
            return mediaInfos.size
        }

        /**
         * Replaces all content, clearing the duplicate sets too, so earlier URLs can be added
         * again.
         */
        fun update(photos: List<MediaInfo>?) {
            mediaInfos.clear()
            imageUris.clear()
            videoUris.clear()
            addMedia(photos)
        }

        /**
         * Null input is ignored; each item is added without its own notify, then one full refresh
         * covers the batch.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun addMedia(photos: List<MediaInfo>?) {
            if (photos == null) {
                return
            }
            for (image in photos) {
                addMedia(image, false)
            }
            notifyDataSetChanged()
        }

        /**
         * Items whose URL is already in the set for their type are dropped, and items that are
         * neither IMAGE nor VIDEO are never added.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun addMedia(photo: MediaInfo?, notifyChange: Boolean) {
            if (photo == null) {
                return
            }
            if (photo.type === MediaInfo.Type.IMAGE) {
                if (imageUris.add(photo.url)) {
                    mediaInfos.add(photo)
                }
            } else if (photo.type === MediaInfo.Type.VIDEO) {
                if (videoUris.add(photo.url)) {
                    mediaInfos.add(photo)
                }
            }
            if (notifyChange) {
                notifyDataSetChanged()
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clear() {
            mediaInfos.clear()
            imageUris.clear()
            videoUris.clear()
            notifyDataSetChanged()
        }

        /**
         * Width-to-height ratio clamped to [0.5, 2]; for example, 4000x3000 gives 1.33, 1000x3000
         * gives 0.33 raised to 0.5, and missing sizes give 1.
         */
        private fun getMediaRatio(image: MediaInfo): Float {
            var ratio = 1f
            var width = 0f
            var height = 0f
            if (image.width > 0 && image.height > 0) {
                width = image.orientedWidth.toFloat()
                height = image.orientedHeight.toFloat()
            }
            if (width > 0 && height > 0) {
                ratio = width / height
            }
            return minOf(maxOf(ratio, 0.5f), 2f)
        }

        /**
         * The remove click reads the holder's current mediaInfo when tapped, so it follows
         * whatever item the holder was last bound to.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.compose_post_photo_item, parent, false)
            val viewHolder = MediaViewHolder(view)
            view.findViewById<View>(R.id.button_remove)!!.setOnClickListener {
                val info = viewHolder.mediaInfo
                if (info != null) {
                    onRemoveClick(info)
                }
            }
            return viewHolder
        }

        override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
            val info = mediaInfos[position]
            holder.bind(info, getMediaRatio(info), imageLoader)
        }

        /**
         * Removes the first item equal to the given one, frees its URL for re-adding and, for
         * videos, clears the unready mark, then notifies the activity.
         */
        @SuppressLint("NotifyDataSetChanged")
        private fun onRemoveClick(picture: MediaInfo) {
            val iterator = mediaInfos.iterator()
            while (iterator.hasNext()) {
                val info = iterator.next()
                if (info == picture) {
                    iterator.remove()
                    if (info.type === MediaInfo.Type.IMAGE) {
                        imageUris.remove(picture.url)
                    } else if (info.type === MediaInfo.Type.VIDEO) {
                        videoUris.remove(picture.url)
                        unreadyUrls.remove(picture.url)
                    }
                    break
                }
            }
            notifyDataSetChanged()
            onMediaRemoved(picture)
        }
    }

    /**
     * Shows one media thumbnail with an optional video overlay and opens the slide viewer when
     * tapped.
     */
    inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: FixedAspectRatioRoundedImageView = itemView.findViewById<FixedAspectRatioRoundedImageView>(R.id.image)!!
        var videoOverlayDrawable: VideoOverlayDrawable = VideoOverlayDrawable.create(itemView.context)
        var videoOverlayIndex: Int
        var mediaInfo: MediaInfo? = null
        var imageTarget: CustomSizeTarget<Bitmap>

        init {
            // The overlay is added once, hidden, and toggled by its index in bind.
            videoOverlayIndex = imageView.addOverlayDrawable(videoOverlayDrawable, false)
            // Runs only at pre-draw, after init has assigned imageTarget, and keeps the target's
            // size matched to the view's current size.
            imageView.viewTreeObserver.addOnPreDrawListener {
                imageTarget.setSize(imageView.width, imageView.height)
                true
            }
            itemView.setOnClickListener {
                reviewMedia(layoutPosition)
            }
            imageTarget = object : CustomSizeTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(resource)
                }
            }
        }

        /**
         * Stores the item for the remove button, sets the overlay state for videos and the aspect
         * ratio, then either blanks the image for unready videos or loads the thumbnail, or the
         * URL when there is no thumbnail.
         */
        fun bind(item: MediaInfo, widthHeightRatio: Float, imageLoader: ImageLoader) {
            mediaInfo = item
            val isVideo = item.type === MediaInfo.Type.VIDEO
            if (isVideo) {
                videoOverlayDrawable.setMediaState(mediaStateMap[item.url])
            }
            imageView.widthToHeightRatio = widthHeightRatio
            imageView.setOverlayVisible(videoOverlayIndex, isVideo)

            // Resets the size left from the previous item; the pre-draw listener supplies the
            // current size.
            imageTarget.clearSize()
            if (unreadyUrls.contains(item.url)) {
                // Cancels any load still running into this reused target so an earlier item's
                // bitmap cannot appear here.
                imageLoader.clear(imageTarget)
                imageView.setImageDrawable(null)
            } else {
                imageLoader.forBitmap()
                    .load(item.thumbnailUrl ?: item.url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(imageTarget)
            }
        }
    }

    /**
     * Two separate menus reuse these values: ENABLED and DISABLED for comments, the TAKE and PICK
     * options for media, so 1 and 2 mean different things in each.
     */
    private object Other {
        const val ENABLED = 1
        const val DISABLED = 2
        const val TAKE_PICTURE = 0
        const val TAKE_VIDEO = 1
        const val PICK_MEDIA = 2
    }

    companion object {

        /**
         * Per-type limits enforced when picking and again on send.
         */
        private const val MAX_IMAGES = 20
        private const val MAX_VIDEOS = 5

        // Upper bound for images and videos picked together from the library
        private const val MAX_SELECTABLE = 25

        /**
         * 600000 ms is 10 minutes.
         */
        private const val MAX_VIDEO_LENGTH_IN_MILLISECONDS = 600000L
        /**
         * 1000000000 bytes, shown to the user as 1 GB.
         */
        private const val MAX_VIDEO_SIZE_BYTES = 1000000000L

        /**
         * Identifies the visibility picker result in onActivityResult.
         */
        private const val REQUEST_PICK_VISIBILITY = 6216

        /**
         * Key under which the intent builders store the post and onCreated reads it back.
         */
        private const val EXTRA_POST = "post"

        /**
         * Opens the screen in create mode using the post's own group and subgroups, prefilled with
         * its content.
         */
        @JvmStatic
        fun createIntentToCreate(context: Context, post: EditablePlainPost): Intent {
            val intent = createBaseIntent(
                context, PlainPostEditActivity::class.java, post.groupId, post.subgroupIds
            )
            intent.putExtra(EXTRA_POST, post)
            return intent
        }

        /**
         * Passes the post id, which puts the screen in update mode; a post with no group uses an
         * empty group id.
         */
        @JvmStatic
        fun createIntentToUpdate(context: Context, post: PlainPost): Intent {
            val intent = createBaseIntent(
                context, PlainPostEditActivity::class.java, post.group?.id ?: "",
                post.subgroups.map { it.id }.toSet(), post.id
            )
            intent.putExtra(EXTRA_POST, EditablePlainPost(post))
            return intent
        }

        /**
         * Create mode with no post extra, so onCreated starts from an empty EditablePlainPost.
         */
        @JvmStatic
        fun createIntentToCreate(context: Context, groupId: String, subgroupIds: Set<String>?): Intent {
            return createBaseIntent(context, PlainPostEditActivity::class.java, groupId, subgroupIds)
        }
    }
}
