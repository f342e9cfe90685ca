/*
 * Renders a plain post's title, body, media pictures, attachments, visibility label and embedded
 * YouTube players inside one page view, and routes taps on pictures and attachments to the screens
 * that show them. onFinishInflate looks up the child views and wires their listeners, so it must
 * run before bindViews, which calls one update method per section for the given post. Each update
 * sets its section to either visible or gone, so rebinding this view to another post clears
 * whatever the previous post showed. The video players are kept across binds, each tagged with its
 * video id, and updateVideos reconciles them against the ids found in the body instead of
 * rebuilding them.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.bellenor.feature.media.ui.MediaSlideActivity;
import com.bellenor.sdk.domain.model.attachment.Attachment;
import com.bellenor.sdk.domain.model.post.PlainPost;
import com.bellenor.sdk.domain.model.post.Post;
import com.bellenor.sdk.domain.model.post.PostMedia;
import com.bellenor.sdk.domain.model.post.PostMediaType;
import com.bellenor.sdk.domain.model.post.PostVisibility;
import com.bellenor.sdk.domain.model.video.VideoMediaState;
import com.bellenor.sdk.domain.model.video.VideoUploadState;
import com.bellenor.sdk.domain.query.VideoUploadStateQuerier;
import com.bellenor.sdk.domain.usecase.video.GetVideoUploadStateQuerierUseCase;
import com.bellenor.bellenor.R;
import com.bellenor.utils.YoutubeUtils;
import com.bellenor.view.actions.ViewAttachmentAction;
import com.bellenor.view.activities.PostAttachmentsActivity;
import com.bellenor.view.helper.DialogUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public class PostPagePlainView extends PostPageGeneralView<PlainPost> {
    private TextView titleTextView;
    private TextView bodyTextView;
    private PostPicturesView picturesView;
    private PostPageAttachmentsView attachmentsView;
    private TextView visibilityView;
    /**
     * Holds only YouTubePlayerView children whose tags are video id Strings; findVideoViewPosition
     * and updateVideos cast both the children and their tags on that basis.
     */
    private LinearLayout videosView;

    public PostPagePlainView(Context context) {
        super(context);
    }

    public PostPagePlainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostPagePlainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PostPagePlainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Creates a full-width player for videoId, inserts it at position and starts it loading. Any
     * position below -1, or at or past the current child count, becomes -1, which LinearLayout
     * treats as append. For example, with two children, position 2 or 7 appends, while 0 or 1
     * inserts before the child already there.
     */
    private void addVideoView(final String videoId, int position) {
        YouTubePlayerView youtubePlayer = new YouTubePlayerView(getContext());
        youtubePlayer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The tag is the player's identity for later reconciliation, and lookups compare it with
        // TextUtils.equals, so it must be the exact id string.
        youtubePlayer.setTag(videoId);
        if (position < -1 || position >= videosView.getChildCount()) {
            position = -1;
        }
        videosView.addView(youtubePlayer, position);

        // Registering the player as a lifecycle observer ties it to the host lifecycle.
        // updateVideos removes this observer and releases the player whenever it drops the view,
        // so every add here is paired with that removal.
        Lifecycle lifecycle = getLifecycle();
        lifecycle.addObserver(youtubePlayer);

        youtubePlayer.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(@NonNull View view, @NonNull Function0<Unit> function0) {
                function0.invoke();
            }

            @Override
            public void onExitFullscreen() {
            }
        });

        // Automatic initialization is turned off so that the player is started below with the
        // custom iframe options rather than the defaults.
        youtubePlayer.setEnableAutomaticInitialization(false);
        IFramePlayerOptions iFramePlayerOptions = new IFramePlayerOptions.Builder()
                .controls(1)
                .fullscreen(0)
                .build();

        YouTubePlayerListener iFramePlayerViewListener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                // Cues the video at 0 seconds rather than loading it, so it is ready to play but
                // does not start on its own.
                youTubePlayer.cueVideo(videoId, 0);
            }
        };

        youtubePlayer.initialize(iFramePlayerViewListener, true, iFramePlayerOptions);
    }

    /**
     * Returns the index of the first child whose tag equals videoId, or -1 if there is none. A
     * null videoId matches only a child whose tag is null.
     */
    private int findVideoViewPosition(String videoId) {
        int position = -1;
        int cnt = videosView.getChildCount();
        for (int i = 0; i < cnt; i++) {
            YouTubePlayerView view = (YouTubePlayerView) videosView.getChildAt(i);
            String tag = (String) view.getTag();
            if (TextUtils.equals(videoId, tag)) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleTextView = findViewById(R.id.title_text);
        bodyTextView = findViewById(R.id.body_text);
        picturesView = findViewById(R.id.pictures);
        attachmentsView = findViewById(R.id.post_attachments);
        visibilityView = findViewById(R.id.post_visibility);
        videosView = findViewById(R.id.videos);

        // Outside the layout editor every section except the videos container starts hidden, so
        // nothing shows until bindViews decides from the post's content.
        if (!isInEditMode()) {
            titleTextView.setVisibility(GONE);
            bodyTextView.setVisibility(GONE);
            picturesView.setVisibility(GONE);
            attachmentsView.setVisibility(GONE);
            visibilityView.setVisibility(GONE);
        }

        // A tap on the container and a tap on a single picture both end in eViewPictures; the
        // container tap opens at index 0.
        picturesView.setOnClickListener(this::onPicturesClicked);
        picturesView.setOnPictureClickListener(this::onPictureClicked);
        // Attachment events pass through the static forwarders, which call the same private
        // handlers the instance uses.
        attachmentsView.setAttachmentsListener(new AttachmentsCollapsedView.AttachmentsListener() {
            @Override
            public void onAttachmentClick(@NonNull Attachment attachment) {
                PostPagePlainView.forwardAttachmentClick(PostPagePlainView.this, attachment);
            }

            @Override
            public void onViewMoreAttachmentsClick() {
                PostPagePlainView.forwardViewMoreAttachmentsClick(PostPagePlainView.this);
            }
        });
    }

    private void onPicturesClicked(View v) {
        eViewPictures(0);
    }

    /**
     * Static entry point that lets code holding a reference to this view reach the private picture
     * handler.
     */
    public static void forwardPicturesClick(PostPagePlainView instance, View v) {
        instance.onPicturesClicked(v);
    }

    private void onPictureClicked(PostPicturesView layout, int pictureIndex) {
        eViewPictures(pictureIndex);
    }

    public static void forwardPictureClick(PostPagePlainView instance, PostPicturesView layout, int pictureIndex) {
        instance.onPictureClicked(layout, pictureIndex);
    }

    public static void forwardAttachmentClick(PostPagePlainView instance, Attachment attachment) {
        instance.eViewAttachment(attachment);
    }

    public static void forwardViewMoreAttachmentsClick(PostPagePlainView instance) {
        instance.eViewMoreAttachments();
    }

    /**
     * Opens the media slider only when the post has media, the index lies inside the list, and
     * verifyMediaState lets the tapped item through. Example: with three media items, index 2
     * opens the slider at the third item, while index 3 or -1 does nothing. The whole list is
     * passed so the slider can page to the other items, together with the first picture's
     * width-to-height ratio and the post and group ids.
     */
    private void eViewPictures(int position) {
        PlainPost post = getPost();
        if (post != null && !post.getMediaList().isEmpty()) {
            List<PostMedia> mediaList = post.getMediaList();
            if (position >= 0 && position < mediaList.size()) {
                if (verifyMediaState(mediaList.get(position))) {
                    MediaSlideActivity.launch(
                            getContext(), mediaList, post.getFirstPictureWidthHeightRatio(), position, post.getId(), post.getGroupId()
                    );
                }
            }
        }
    }

    /**
     * Does nothing without a bound post or a non-null attachment. Otherwise the attachment opens
     * through ViewAttachmentAction, scoped to the post's group.
     */
    private void eViewAttachment(Attachment attachment) {
        Post post = getPost();
        if (post != null) {
            if (attachment != null) {
                new ViewAttachmentAction(getContext(), post.getGroupId(), attachment).execute();
            }
        }
    }

    /**
     * Opens the full attachment list only when the post has attachments; the receiving activity
     * gets the post id in the post_gid extra.
     */
    private void eViewMoreAttachments() {
        Post post = getPost();
        if (post != null && !post.getAttachments().isEmpty()) {
            Intent intent = new Intent(getContext(), PostAttachmentsActivity.class);
            intent.putExtra("post_gid", post.getId());
            getContext().startActivity(intent);
        }
    }

    @Override
    public void bindViews(PlainPost post) {
        updateTitle(post);
        updateBody(post);
        updatePictures(post);
        updateAttachments(post);
        updateVisibilityView(post);
        updateVideos(post);
    }

    private void updateTitle(PlainPost post) {
        // A null or empty title hides the view rather than leaving blank space; updateBody applies
        // the same rule to the body.
        boolean hasTitle = !TextUtils.isEmpty(post.getTitle());
        if (!hasTitle) {
            titleTextView.setVisibility(GONE);
        } else {
            titleTextView.setVisibility(VISIBLE);
            titleTextView.setText(post.getTitle());
        }
    }

    private void updateBody(PlainPost post) {
        boolean hasBody = !TextUtils.isEmpty(post.getBody());
        if (!hasBody) {
            bodyTextView.setVisibility(GONE);
        } else {
            bodyTextView.setVisibility(VISIBLE);
            bodyTextView.setText(post.getBody());
        }
    }

    private void updatePictures(PlainPost post) {
        // The pictures view is given the whole post along with the image loader, and it is hidden
        // when the post has no media.
        if (post.getMediaList().isEmpty()) {
            picturesView.setVisibility(GONE);
        } else {
            picturesView.setVisibility(VISIBLE);
            picturesView.update(getImageLoader(), post);
        }
    }

    /**
     * Returns whether the tapped media may be opened. Pictures, and videos whose state is
     * COMPLETE, pass at once. Any other video asks the upload-state querier for its upload state.
     * If a state is found, a failed or pending alert is shown and false is returned. If no state
     * is found, the video is allowed through.
     */
    private boolean verifyMediaState(PostMedia media) {
        if (media.getType() == PostMediaType.VIDEO && media.getVideoState() != VideoMediaState.COMPLETE) {
            GetVideoUploadStateQuerierUseCase querierUseCase = new GetVideoUploadStateQuerierUseCase();
            VideoUploadStateQuerier querier = querierUseCase.invoke();
            VideoUploadState uploadState = VideoUploadStateQuerier.getUploadState(querier, media.getUploadId(), media.getVideoState());
            if (uploadState != null) {
                if (uploadState.isFailed()) {
                    DialogUtils.showAlertDialog(getContext(), R.string.video_failed_alert_title, R.string.video_failed_alert_description);
                } else {
                    DialogUtils.showAlertDialog(getContext(), R.string.video_pending_alert_title, R.string.video_pending_alert_description);
                }
                return false;
            }
        }
        return true;
    }

    private void updateAttachments(PlainPost post) {
        // Hidden when the post has no attachments; otherwise the attachments view is given the
        // whole post to render.
        if (post.getAttachments().isEmpty()) {
            attachmentsView.setVisibility(GONE);
        } else {
            attachmentsView.setVisibility(VISIBLE);
            attachmentsView.setPost(post);
        }
    }

    /**
     * The label appears only for the post's owner or a group admin, and only for members-only or
     * adults-and-guardians-only visibility. Every other combination hides it.
     */
    private void updateVisibilityView(PlainPost post) {
        boolean visible = false;
        if (post.isOwned() || post.isAdminOfGroup()) {
            PostVisibility visibility = post.getVisibility();
            if (visibility == PostVisibility.MEMBERS_ONLY) {
                visible = true;
                visibilityView.setText(R.string.post_visibility_members_info);
            } else if (visibility == PostVisibility.ADULTS_GUARDIANS_ONLY) {
                visible = true;
                visibilityView.setText(R.string.post_visibility_members_guardians_and_adults_info);
            }
        }
        visibilityView.setVisibility(visible ? VISIBLE : GONE);
    }

    private void updateVideos(PlainPost post) {
        // Reconciles the players with the YouTube ids parsed from the body, reusing existing
        // players so a rebind does not reload videos that are already shown.
        List<String> videoIds = YoutubeUtils.parseYoutubeVideoIds(post.getBody());
        // drop duplicates while keeping order, and show at most 5 videos
        if (videoIds != null && !videoIds.isEmpty()) {
            videoIds = new ArrayList<>(new LinkedHashSet<>(videoIds));
        }
        // Only the first five unique ids remain; for example, seven unique ids keep ids one to
        // five, and players for the last two are removed or never created.
        if (videoIds != null && videoIds.size() > 5) {
            videoIds = videoIds.subList(0, 5);
        }
        // remove unneeded video views
        for (int i = videosView.getChildCount() - 1; i >= 0; i--) {
            View viewAt = videosView.getChildAt(i);
            YouTubePlayerView youTubePlayerView = (YouTubePlayerView) viewAt;
            String tag = (String) youTubePlayerView.getTag();
            if (videoIds == null || !videoIds.contains(tag)) {
                Lifecycle lifecycle = getLifecycle();
                lifecycle.removeObserver(youTubePlayerView);
                youTubePlayerView.release();
                videosView.removeViewAt(i);
            }
        }
        // add missing views and move existing ones into the order of videoIds
        int videoCount = videoIds != null ? videoIds.size() : 0;
        // After the removal pass, every remaining child's id is in videoIds, so at each index the
        // wanted player is either already there, found later and moved up, or absent and created
        // at that index. Example: children A,B,C and body ids C,A,A,D give the list C,A,D. B is
        // removed, leaving A,C. At 0, C is found at 1 and moved to 0. At 1, A already matches. At
        // 2, D is appended.
        for (int i = 0; i < videoCount; i++) {
            String videoId = videoIds.get(i);
            if (i < videosView.getChildCount()) {
                YouTubePlayerView childViewAt = (YouTubePlayerView) videosView.getChildAt(i);
                String videoIdExisting = (String)childViewAt.getTag();
                if (!TextUtils.equals(videoId, videoIdExisting)) {
                    int videoViewPosition = findVideoViewPosition(videoId);
                    if (videoViewPosition > i) {
                        View viewToMove = videosView.getChildAt(videoViewPosition);
                        videosView.removeViewAt(videoViewPosition);
                        videosView.addView(viewToMove, i);
                    } else {
                        addVideoView(videoId, i);
                    }
                }
            } else {
                addVideoView(videoId, -1);
            }
        }

        // The container is hidden when parsing returns null or yields no ids.
        videosView.setVisibility(videoCount <= 0 ? GONE : VISIBLE);
    }
}
