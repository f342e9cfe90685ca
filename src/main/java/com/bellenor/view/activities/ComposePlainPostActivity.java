/*
 * Lets the user write a plain post's title and body, add photos, videos and attachments, pick who
 * can see it and turn comments on or off, both for a new post and for one being edited, with the
 * rest of the compose flow coming from ComposePostActivity. onCreated binds the views, fills the
 * editors and media strip from the post and then resets the change flag. After that, edits through
 * the editors, media strip, comments menu and visibility picker call setHasChanges and
 * invalidateExtendedFab. The inner MediaAdapter owns the ordered media list and skips URLs already
 * present for a type. The activity-level mediaStateMap and unreadyUrls, filled from an existing
 * post's videos, decide how each MediaViewHolder draws. prepareToSend runs the gating checks and
 * only then copies editor text and adapter media into the post.
 */
package com.bellenor.view.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.CustomSizeTarget;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.ServiceCore;
import com.bellenor.db.schema.type.MediaState;
import com.bellenor.db.schema.type.PostMediaType;
import com.bellenor.db.schema.type.PostVisibility;
import com.bellenor.feature.media.controller.VideoStateRecorder;
import com.bellenor.feature.media.model.MediaInfo;
import com.bellenor.feature.media.model.queries.ImageInfoQuery;
import com.bellenor.feature.media.model.queries.VideoInfoQuery;
import com.bellenor.feature.media.ui.MediaSlideActivity;
import com.bellenor.feature.media.ui.launcher.SelectMultipleMediaLauncher;
import com.bellenor.feature.media.ui.launcher.TakeMediaLauncher;
import com.bellenor.feature.media.utils.VideoUtils;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostMedia;
import com.bellenor.model.queries.DataQuery;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.bellenor.R;
import com.bellenor.view.dialogs.ContextMenuDialog;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.ImageHelper;
import com.bellenor.view.menus.PopupContextMenu;
import com.bellenor.view.widgets.AttachmentsComposeView;
import com.bellenor.view.widgets.FixedAspectRatioRoundedImageView;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.view.widgets.drawable.VideoOverlayDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An activity to create or edit plain posts.
 */
public class ComposePlainPostActivity extends ComposePostActivity {

    private static final String EXTRA_ATTACHMENT_URI = "attachment_uri";
    private static final String EXTRA_ATTACHMENT_MIME_TYPE = "attachment_mime_type";

    private static final int REQUEST_PICK_ATTACHMENT = 6214;
    private static final int REQUEST_COMPOSE_ATTACHMENT = 6215;
    private static final int REQUEST_PICK_VISIBILITY = 6216;

    /**
     * Per-type caps on media in one post, enforced both when a picker opens (ePickMedia) and again
     * at send time (checkMediasCount), since the combined library picker can overshoot one type.
     */
    private static final int MAX_IMAGES = 20;
    private static final int MAX_VIDEOS = 5;

    /**
     * Upload state of each video keyed by its URL; filled only by initPictures for an existing
     * post's videos, so a newly picked video has no entry and getMediaState returns null for it.
     */
    private final Map<String, MediaState> mediaStateMap = new HashMap<>();
    /**
     * URLs of videos that have no displayable image yet; bind shows an empty image for these
     * instead of loading one, and onRemoveClick drops a URL when its video is removed.
     */
    private final Set<String> unreadyUrls = new HashSet<>();

    private SelectMultipleMediaLauncher selectMediaLauncher;
    private TakeMediaLauncher takeMediaLauncher;

    private EditText titleEditor;
    private EditText bodyEditor;

    private AttachmentsComposeView attachmentsView;
    private PreferenceView visibilityView;
    private PreferenceView commentsView;
    private RecyclerView photosView;

    private ImageLoader imageLoader;
    private MediaAdapter mediaAdapter;

    /**
     * Returns false and shows one alert when either cap is exceeded; the image check runs first,
     * so with 21 images and 6 videos only the image alert appears. Needed at send time because the
     * combined picker in ePickMedia grants a shared quota.
     */
    private boolean checkMediasCount() {
        Pair<Integer, Integer> pair = getSelectedMediaCounts();
        int imageCount = pair.getFirst();
        int videoCount = pair.getSecond();
        if (imageCount > MAX_IMAGES) {
            DialogUtils.showAlertDialog(this, getString(R.string.error_too_many_images, MAX_IMAGES));
            return false;
        }
        if (videoCount > MAX_VIDEOS) {
            DialogUtils.showAlertDialog(this, getString(R.string.error_too_many_videos, MAX_VIDEOS));
            return false;
        }
        return true;
    }

    /**
     * Rejects the whole batch if any video has a MIME type VideoUtils does not support; images are
     * not checked here, and an empty list passes.
     */
    private boolean checkVideoTypeValid(ArrayList<MediaInfo> infoList) {
        for (MediaInfo mediaInfo : infoList) {
            if (VideoUtils.INSTANCE.isVideo(mediaInfo.getMimeType())
                    && !VideoUtils.INSTANCE.supportMimeType(mediaInfo.getMimeType())) {
                return false;
            }
        }
        return true;
    }

    public static Intent createIntent(Context context, Post post) {
        return createIntent(context, ComposePlainPostActivity.class, post);
    }


    public static Intent createIntent(Context context, String groupId, ArrayList<String> memberIds) {
        return createIntent(context, ComposePlainPostActivity.class, groupId, memberIds);
    }

    /**
     * When creating, opens the visibility picker, whose result arrives in onActivityResult under
     * REQUEST_PICK_VISIBILITY; when editing, it only shows an informational dialog, so an existing
     * post's visibility cannot change here.
     */
    private void ePickVisibility() {
        if (isCreating()) {
            startActivityForResult(PickPostVisibilityActivity.createIntent(this, post.getVisibility()),
                    REQUEST_PICK_VISIBILITY);
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(R.string.general_visibility);
            builder.setMessage(R.string.post_visibility_edit_warning_description);
            builder.setPositiveButton(R.string.general_ok, null);
            builder.show();
        }
    }

    /**
     * Trimmed editor text, or null before onCreated has bound the editor; TextUtils.isEmpty treats
     * both null and whitespace-only input as empty in canSend.
     */
    private String getInputtedBody() {
        return (bodyEditor != null) ? bodyEditor.getText().toString().trim() : null;
    }

    private String getInputtedTitle() {
        return (titleEditor != null) ? titleEditor.getText().toString().trim() : null;
    }

    /**
     * Null for any URL not loaded by initPictures, such as newly picked media.
     */
    private MediaState getMediaState(String mediaUrl) {
        return mediaStateMap.get(mediaUrl);
    }

    /**
     * @return Image count and video count.
     */
    private Pair<Integer, Integer> getSelectedMediaCounts() {
        int imageCount = 0;
        int videoCount = 0;
        // Counts types by scanning the adapter's current list; items of a type other than IMAGE or
        // VIDEO are counted in neither.
        for (MediaInfo info : mediaAdapter.getMediaInfos()) {
            if (info.getType() == MediaInfo.Type.IMAGE) {
                imageCount++;
            } else if (info.getType() == MediaInfo.Type.VIDEO) {
                videoCount++;
            }
        }
        return new Pair<>(imageCount, videoCount);
    }

    /**
     * Converts an existing post's media into remote MediaInfo entries (local false) and replaces
     * the adapter's list with them in their original order; a null post or media list leaves the
     * strip untouched.
     */
    private void initPictures(Post post) {
        if (post == null || post.getMedias() == null) {
            return;
        }
        VideoStateRecorder videoStateRecorder = ServiceCore.getInstance().getVideoUploadManager().getStateRecorder();
        int size = getResources().getDimensionPixelSize(R.dimen.image_selector_item_height);
        ArrayList<PostMedia> medias = post.getMedias();
        int count = medias.size();
        ArrayList<MediaInfo> mediaInfos = new ArrayList<>(count);
        for (int i = 0; i < count; ++i) {
            PostMedia media = medias.get(i);
            String url = media.getUrl();
            String thumbUrl = media.getThumbnailUrl();
            int width = media.getWidth();
            int height = media.getHeight();
            boolean isVideo = (media.getType() == PostMediaType.VIDEO);
            if (isVideo) {
                // Video state comes from the upload manager's recorder, giving the overlay drawn
                // in bind a state for videos loaded from the post.
                mediaStateMap.put(url, media.getState(videoStateRecorder));
                // A video with no display image yet is marked unready so its cell shows no image
                // rather than loading a thumbnail.
                if (media.getDisplayImageUrl(videoStateRecorder) == null) {
                    unreadyUrls.add(url);
                }
            } else if (TextUtils.isEmpty(thumbUrl)) {
                // Images without a stored thumbnail get a resized URL built from the full one,
                // sized twice the item height by the item height; with a 100px item height the
                // request is for 200 by 100. Videos keep their thumbnail URL unchanged, even if
                // empty.
                thumbUrl = ImageHelper.wrapPictureImageUrl(url, width, height, size * 2, size);
            }
            MediaInfo.Type type = isVideo ? MediaInfo.Type.VIDEO : MediaInfo.Type.IMAGE;
            MediaInfo mediaInfo = new MediaInfo.Builder(type)
                    .url(url)
                    .thumbnailUrl(thumbUrl)
                    .width(width)
                    .height(height)
                    .local(false)
                    .build();
            mediaInfos.add(mediaInfo);
        }
        // update clears the adapter and its URL sets first, so repeated calls do not duplicate
        // entries.
        mediaAdapter.update(mediaInfos);
    }

    private void onCommentsClick() {
        // Menu item ids map to the flag: 2 disables comments and any other id, here only 1,
        // enables them. A change is recorded even if the current option is chosen again.
        new PopupContextMenu(this) {

            @Override
            protected void onContextMenuItemSelected(int itemId) {
                setHasChanges(true);
                post.setCommentsDisabled(itemId == 2);
                updateCommentsView();
            }

            @Override
            protected void onPrepareContextMenu(ContextMenuDialog dialog) {
                dialog.addItem(1, R.string.general_enabled);
                dialog.addItem(2, R.string.general_disabled);
            }
        }.show();
    }

    /**
     * Library picks arrive here; a batch with any unsupported video is dropped whole with an
     * alert, otherwise every item goes through addMedia, which skips URLs already present.
     */
    private void onMediaPicked(ArrayList<MediaInfo> medias) {
        if (!checkVideoTypeValid(medias)) {
            DialogUtils.showAlertDialog(
                    this,
                    R.string.video_format_alert_title,
                    R.string.video_format_alert_description
            );
            return;
        }
        mediaAdapter.addMedia(medias);
        setHasChanges(true);
        updateMediaViewStatus();
    }

    /**
     * Runs after MediaAdapter.onRemoveClick has already updated its list and notified; this only
     * records the change and refreshes strip visibility and the send button.
     */
    private void onMediaRemoved(MediaInfo media) {
        setHasChanges(true);
        updateMediaViewStatus();
    }

    /**
     * Camera results arrive as a URI; the metadata query reports through a callback, and the
     * isFinishing check keeps a closing activity from starting one.
     */
    private void onMediaTaken(Uri uri, boolean isVideo) {
        if (uri == null || isFinishing()) {
            return;
        }
        DataQuery<MediaInfo> query = isVideo ? new VideoInfoQuery(uri) : new ImageInfoQuery(uri);
        query.query(this, info -> {
            // refresh true notifies the adapter right away; the scroll then targets the last item,
            // which is the new one unless its URL was a duplicate and was skipped.
            mediaAdapter.addMedia(info, true);
            setHasChanges(true);
            updateMediaViewStatus();
            photosView.smoothScrollToPosition(mediaAdapter.getItemCount() - 1);
            return Unit.INSTANCE;
        });
    }

    /**
     * The bounds check also covers RecyclerView.NO_POSITION (-1), which getLayoutPosition can
     * return for a holder not laid out; the slide viewer gets an array of the whole list and
     * starts at the tapped item.
     */
    private void reviewMedia(int position) {
        List<MediaInfo> mediaInfoList = mediaAdapter.getMediaInfos();
        if (position >= 0 && position < mediaInfoList.size()) {
            startActivity(MediaSlideActivity.createIntent(
                    this,
                    mediaInfoList.toArray(new MediaInfo[0]),
                    position));
        }
    }

    private void updateCommentsView() {
        commentsView.setSummary(post.isCommentsDisabled() ? R.string.general_disabled : R.string.general_enabled);
    }

    /**
     * Hides the horizontal strip when empty so it takes no space, then calls invalidateExtendedFab
     * since the media count feeds canSend.
     */
    private void updateMediaViewStatus() {
        if (mediaAdapter.getItemCount() > 0) {
            photosView.setVisibility(View.VISIBLE);
        } else {
            photosView.setVisibility(View.GONE);
        }
        invalidateExtendedFab();
    }

    /**
     * Any visibility other than the two named ones, including ALL, shows the members-and-guardians
     * text.
     */
    private void updateVisibilityTextView() {
        PostVisibility visibility = post.getVisibility();
        if (visibility == PostVisibility.MEMBERS_ONLY) {
            visibilityView.setSummary(R.string.post_visibility_members);
        } else if (visibility == PostVisibility.ADULTS_GUARDIANS_ONLY) {
            visibilityView.setSummary(R.string.post_visibility_members_guardians_and_adults);
        } else {
            visibilityView.setSummary(R.string.post_visibility_members_and_guardians);
        }
    }

    /**
     * The row shows for CHILDREN or MIXED groups, or whenever the post already has a non-ALL
     * visibility; a null summary, as passed from onCreated, leaves only the second condition. For
     * example, an ALL post in a group of another type hides the row.
     */
    private void updateVisibilityView(MainGroupSummary summary) {
        Group group = (summary != null) ? summary.getGroup() : null;
        GroupType type = (group != null) ? group.getType() : null;
        boolean isVisible = (type == GroupType.CHILDREN || type == GroupType.MIXED)
                || (post.getVisibility() != PostVisibility.ALL);
        visibilityView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible) {
            updateVisibilityTextView();
        }
    }

    @Override
    protected boolean canSend() {
        // A trimmed title is always required; beyond that, any one of body text, a media item or
        // an attachment is enough. Title "Trip" with an empty body and one photo can send; a title
        // of only spaces cannot. A null adapter or attachments view, before onCreated, also blocks
        // sending.
        return !isInModalProgress() && mediaAdapter != null && attachmentsView != null &&
                !TextUtils.isEmpty(getInputtedTitle()) &&
                (!TextUtils.isEmpty(getInputtedBody()) || mediaAdapter.getItemCount() > 0 || attachmentsView.getAttachmentsCount() > 0);
    }

    @Override
    protected Post createDefaultPost() {
        // New posts start as PLAIN so validatePost accepts them.
        Post post = new Post();
        post.setType(PostType.PLAIN);
        return post;
    }

    public void ePickMedia(View view) {
        ContextMenuDialog dialog = new ContextMenuDialog(this);
        dialog.addItem(0, R.string.general_take_photo);
        dialog.addItem(1, R.string.general_take_video);
        dialog.addItem(2, R.string.general_photo_video_library);
        if (dialog.show()) {
            // Counts are taken when the menu opens and captured by the listener, so the limits
            // reflect the list as it was at that moment.
            Pair<Integer, Integer> pair = getSelectedMediaCounts();
            int imageCount = pair.getFirst();
            int videoCount = pair.getSecond();
            dialog.listener(which -> {
                if (which == 0) {
                    if (imageCount < MAX_IMAGES) {
                        takeMediaLauncher.takePhoto();
                    } else {
                        DialogUtils.showAlertDialog(this, getString(R.string.error_too_many_images, MAX_IMAGES));
                    }
                } else if (which == 1) {
                    if (videoCount < MAX_VIDEOS) {
                        takeMediaLauncher.takeVideo();
                    } else {
                        DialogUtils.showAlertDialog(this, getString(R.string.error_too_many_videos, MAX_VIDEOS));
                    }
                } else if (which == 2) {
                    if (imageCount < MAX_IMAGES && videoCount < MAX_VIDEOS) {
                        // With room for both types, the library allows the combined remaining
                        // quota: 3 images and 1 video give 20 + 5 - 3 - 1 = 21. That total can
                        // exceed one type's remaining cap, which checkMediasCount catches at send.
                        selectMediaLauncher.selectBoth(MAX_IMAGES + MAX_VIDEOS - imageCount - videoCount);
                    } else if (imageCount >= MAX_IMAGES && videoCount < MAX_VIDEOS) {
                        // One type is full, so the library is limited to the other type and its
                        // remaining count: 20 images and 2 videos allow 3 more videos.
                        selectMediaLauncher.selectVideo((MAX_VIDEOS - videoCount));
                    } else if (imageCount < MAX_IMAGES && videoCount >= MAX_VIDEOS) {
                        selectMediaLauncher.selectImage(MAX_IMAGES - imageCount);
                    } else {
                        // Both caps reached; the alert reports the combined maximum of 25.
                        DialogUtils.showAlertDialog(this, getString(R.string.error_too_many_videos_or_images,
                                MAX_IMAGES + MAX_VIDEOS));
                    }
                }
            });
        }
    }

    @Override
    protected AttachmentsComposeView getAttachmentsView() {
        return attachmentsView;
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_compose_plain_post;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class sees every result; this override handles only the
        // visibility request.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_VISIBILITY && resultCode == Activity.RESULT_OK && data != null) {
            // Reads the chosen value from the "visibility" extra; a missing or null value leaves
            // the post untouched and records no change.
            PostVisibility result = (PostVisibility) data.getSerializableExtra("visibility");
            if (result != null) {
                setHasChanges(true);
                post.setVisibility(result);
                updateVisibilityTextView();
            }
        }
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // Launchers are built before any view lookups; picked items are copied into a new
        // ArrayList because onMediaPicked takes that type.
        selectMediaLauncher = new SelectMultipleMediaLauncher(this, null, true, realMedias -> {
            onMediaPicked(new ArrayList<>(realMedias));
            return Unit.INSTANCE;
        });
        takeMediaLauncher = new TakeMediaLauncher(this, null, (uri, isVideo) -> {
            onMediaTaken(uri, isVideo);
            return Unit.INSTANCE;
        });
        titleEditor = findViewById(R.id.title_editor);
        bodyEditor = findViewById(R.id.body_editor);
        photosView = findViewById(R.id.photos);
        attachmentsView = findViewById(R.id.attachments);
        visibilityView = findViewById(R.id.post_visibility);
        commentsView = findViewById(R.id.post_comments);
        setOnClickListener(R.id.button_add_photo, this::ePickMedia);
        setOnClickListener(R.id.button_add_attachment, v -> pickAttachment());
        // Adding or removing attachments only refreshes the send button here; it does not call
        // setHasChanges.
        attachmentsView.setOnAttachmentsChangedListener(this::invalidateExtendedFab);
        visibilityView.setOnClickListener(v -> ePickVisibility());
        // The disclosure indicator appears only when creating, matching ePickVisibility, which
        // opens the picker only in that case.
        visibilityView.setDisclosureVisible(isCreating());
        commentsView.setOnClickListener(v -> onCommentsClick());
        // Horizontal single-row strip; the divider decoration adds a left gap before each cell.
        photosView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        photosView.setLayoutManager(layoutManager);
        photosView.addItemDecoration(new DividerItemDecoration(this));
        imageLoader = ImageLoader.from(this);
        // The adapter must exist before initPictures and updateMediaViewStatus below, which both
        // use it.
        mediaAdapter = new MediaAdapter();
        photosView.setAdapter(mediaAdapter);
        if (isCreating()) {
            setTitle(R.string.create_post_navigation_title);
        } else {
            setTitle(R.string.general_action_edit_post);
        }
        // One watcher serves both editors; any text edit records a change and refreshes the send
        // button.
        TextWatcher textChangedWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setHasChanges(true);
                invalidateExtendedFab();
            }
        };
        titleEditor.addTextChangedListener(textChangedWatcher);
        bodyEditor.addTextChangedListener(textChangedWatcher);
        // setText fires the watcher, so loading the post's text marks changes;
        // setHasChanges(false) at the end undoes that, so an unedited form counts as unchanged.
        titleEditor.setText(post.getTitle());
        bodyEditor.setText(post.getBody());
        // Both the switch and the summary reflect the comments flag here; onCommentsClick later
        // updates only the summary.
        commentsView.setSwitchChecked(!post.isCommentsDisabled());
        initPictures(post);
        initAttachments(post);
        updateMediaViewStatus();
        // Passing null shows the visibility row only for a non-ALL post until onGroupUpdated
        // supplies the group.
        updateVisibilityView(null);
        updateCommentsView();
        titleEditor.requestFocus();
        if (isCreating()) {
            BellenorAnalytics.getInstance().showedCreatePost();
        } else {
            BellenorAnalytics.getInstance().showedEditPost();
        }
        // Must stay last: setup steps above, including setText, can set the change flag.
        setHasChanges(false);
    }

    @Override
    protected void onGroupUpdated(@NonNull MainGroupSummary summary) {
        // Recomputes row visibility once the group's type is known.
        super.onGroupUpdated(summary);
        updateVisibilityView(summary);
    }

    @Override
    protected boolean prepareToSend() {
        // Checks run in order and stop at the first failure; the post is modified only after all
        // pass, so a rejected send leaves it as it was.
        if (!canSend()) {
            return false;
        }
        if (!checkAttachmentsReady()) {
            return false;
        }
        if (!checkMediasCount()) {
            return false;
        }
        // Rebuilds the media list from the adapter on each call, storing the oriented width and
        // height rather than the raw ones.
        ArrayList<PostMedia> medias = new ArrayList<>(mediaAdapter.getItemCount());
        for (MediaInfo info : mediaAdapter.getMediaInfos()) {
            PostMedia media = new PostMedia();
            media.setUrl(info.getUrl());
            media.setThumbnailUrl(info.getThumbnailUrl());
            media.setWidth(info.getOrientedWidth());
            media.setHeight(info.getOrientedHeight());
            media.setType(info.getType() == MediaInfo.Type.VIDEO ? PostMediaType.VIDEO : PostMediaType.IMAGE);
            medias.add(media);
        }
        post.setTitle(getInputtedTitle());
        post.setBody(getInputtedBody());
        post.setMedias(medias);
        post.setAttachments(getAttachments());
        return true;
    }

    @Override
    protected boolean validatePost(Post post) {
        // Only non-null PLAIN posts are accepted by this activity.
        return (post != null && post.getType() == PostType.PLAIN);
    }

    /**
     * Holds the strip's items in display order; imageUris and videoUris mirror the URLs in
     * mediaInfos per type and block duplicates, so every change to mediaInfos must keep those sets
     * in step.
     */
    class MediaAdapter extends RecyclerView.Adapter<MediaViewHolder> {

        private final ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
        private final HashSet<String> imageUris = new HashSet<>();
        private final HashSet<String> videoUris = new HashSet<>();

        /**
         * Cell aspect ratio, width over height, clamped to 0.5 to 2.0, with unknown sizes giving
         * 1. Oriented 4000 by 1000 gives 4, clamped to 2.0; 600 by 1800 gives 0.33, clamped to
         * 0.5. The raw dimensions gate the oriented ones, so a zero raw width yields 1.
         */
        private float getMediaRatio(MediaInfo mediaInfo) {
            float width = 0f;
            float height = 0f;
            if (mediaInfo.getWidth() > 0 && mediaInfo.getHeight() > 0) {
                width = mediaInfo.getOrientedWidth();
                height = mediaInfo.getOrientedHeight();
            }
            float ratio = 1f;
            if (width > 0 && height > 0) {
                ratio = width / (float) height;
            }
            if (ratio < 0.5f) {
                ratio = 0.5f;
            } else if (ratio > 2.0f) {
                ratio = 2.0f;
            }
            return ratio;
        }

        @SuppressLint("NotifyDataSetChanged")
        private void onRemoveClick(MediaInfo targetMedia) {
            // Removes only the first element equal to the target, then drops its URL from the
            // matching type set, and for videos also from unreadyUrls; the full refresh and
            // onMediaRemoved run even if nothing matched.
            Iterator<MediaInfo> iterator = mediaInfos.iterator();
            while (iterator.hasNext()) {
                MediaInfo media = iterator.next();
                if (!media.equals(targetMedia)) {
                    continue;
                }
                iterator.remove();
                if (media.getType() == MediaInfo.Type.IMAGE) {
                    imageUris.remove(targetMedia.getUrl());
                } else if (media.getType() == MediaInfo.Type.VIDEO) {
                    videoUris.remove(targetMedia.getUrl());
                    unreadyUrls.remove(targetMedia.getUrl());
                }
                break;
            }
            notifyDataSetChanged();
            onMediaRemoved(targetMedia);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void addMedia(MediaInfo mediaInfo, boolean refresh) {
            // Set.add returns false for a URL already present, so a duplicate of the same type is
            // skipped, while the same URL may still appear once as an image and once as a video.
            // Items of any other type are ignored, and with refresh false the caller must notify.
            if (mediaInfo != null) {
                if (mediaInfo.getType() == MediaInfo.Type.IMAGE) {
                    if (imageUris.add(mediaInfo.getUrl())) {
                        mediaInfos.add(mediaInfo);
                    }
                } else if (mediaInfo.getType() == MediaInfo.Type.VIDEO) {
                    if (videoUris.add(mediaInfo.getUrl())) {
                        mediaInfos.add(mediaInfo);
                    }
                }
                if (refresh) {
                    notifyDataSetChanged();
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        public void addMedia(ArrayList<MediaInfo> mediaInfoList) {
            // Adds each item without notifying, then notifies once for the whole batch; a null
            // list does nothing.
            if (mediaInfoList == null) {
                return;
            }
            for (MediaInfo mediaInfo : mediaInfoList) {
                addMedia(mediaInfo, false);
            }
            notifyDataSetChanged();
        }

        @SuppressLint("NotifyDataSetChanged")
        public void clear() {
            mediaInfos.clear();
            imageUris.clear();
            videoUris.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mediaInfos.size();
        }

        /**
         * Returns the live backing list, not a copy, so callers see later changes; reviewMedia
         * copies it into an array before passing it on.
         */
        public List<MediaInfo> getMediaInfos() {
            return mediaInfos;
        }

        /**
         * Replaces all content; the URL sets are cleared first or previously seen URLs would be
         * rejected as duplicates.
         */
        public void update(ArrayList<MediaInfo> mediaInfos) {
            this.mediaInfos.clear();
            imageUris.clear();
            videoUris.clear();
            addMedia(mediaInfos);
        }

        @Override
        public void onBindViewHolder(MediaViewHolder holder, int position) {
            MediaInfo mediaInfo = mediaInfos.get(position);
            holder.bind(mediaInfo, getMediaRatio(mediaInfo), imageLoader);
        }

        @NonNull
        @Override
        public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The remove button reads the holder's current item at click time rather than one
            // captured at creation, since holders are rebound to different items as they recycle.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.compose_post_photo_item, parent, false);
            MediaViewHolder holder = new MediaViewHolder(view);
            view.findViewById(R.id.button_remove).setOnClickListener(v -> {
                MediaInfo mediaInfo = holder.mediaInfo;
                if (mediaInfo != null) {
                    onRemoveClick(mediaInfo);
                }
            });
            return holder;
        }
    }

    /**
     * A strip cell: an image view with a fixed ratio, a video overlay shown only for videos, and a
     * bitmap target sized from the view.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {

        FixedAspectRatioRoundedImageView imageView;
        int videoOverlayIndex;
        VideoOverlayDrawable videoOverlayDrawable;

        /**
         * Loaded bitmaps are set directly on the view; the target's size comes from the pre-draw
         * listener below.
         */
        CustomSizeTarget<Bitmap> imageTarget = new CustomSizeTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        };

        public MediaViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            videoOverlayDrawable = VideoOverlayDrawable.create(view.getContext());
            // The overlay is added once per holder and toggled on each bind by its returned index.
            videoOverlayIndex = imageView.addOverlayDrawable(videoOverlayDrawable, false);
            // Before every draw the target takes the view's current size; bind clears the size, so
            // the next pre-draw sets it from the view laid out with the new ratio.
            imageView.getViewTreeObserver().addOnPreDrawListener(() -> {
                imageTarget.setSize(imageView.getWidth(), imageView.getHeight());
                return true;
            });
            // Tapping a cell opens the slide viewer at this holder's laid-out position.
            view.setOnClickListener(v -> reviewMedia(getLayoutPosition()));
        }

        /**
         * Item bound to this holder, read by the adapter's remove button; null until the first
         * bind.
         */
        MediaInfo mediaInfo;

        public void bind(MediaInfo mediaInfo, float mediaRatio, ImageLoader imageLoader) {
            this.mediaInfo = mediaInfo;
            boolean isVideo = mediaInfo.getType() == MediaInfo.Type.VIDEO;
            if (isVideo) {
                // A video without a recorded state, such as any newly added one, gives the overlay
                // a null state.
                videoOverlayDrawable.setMediaState(getMediaState(mediaInfo.getUrl()));
            }
            imageView.setWidthToHeightRatio(mediaRatio);
            imageView.setOverlayVisible(videoOverlayIndex, isVideo);
            imageTarget.clearSize();
            // Unready videos cancel any load on this holder's target and blank the view, so a
            // recycled holder does not keep the previous item's image.
            if (unreadyUrls.contains(mediaInfo.getUrl())) {
                imageLoader.clear(imageTarget);
                imageView.setImageDrawable(null);
            } else {
                // Falls back to the full media URL when there is no thumbnail; the bitmap is
                // center-cropped and cached on disk with DiskCacheStrategy.ALL.
                String imageUrl = mediaInfo.getThumbnailUrl();
                if (imageUrl == null) {
                    imageUrl = mediaInfo.getUrl();
                }
                imageLoader.forBitmap()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(imageTarget);
            }
        }
    }

    /**
     * Adds a fixed left gap before each strip cell, including the first; no right gap is added, so
     * nothing follows the last cell.
     */
    static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private final int dividerWidth;

        public DividerItemDecoration(Context context) {
            Resources res = context.getResources();
            // Gap width in pixels, read from dimension resource c16.
            dividerWidth = res.getDimensionPixelSize(R.dimen.c16);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.set(dividerWidth, 0, 0, 0);
        }
    }
}
