/*
 * Renders one comment: the sender's avatar and name, the time, the text with mentions and links,
 * an optional image and a reactions summary, plus a fading highlight overlay. Subclasses supply
 * how member profiles are loaded. Child views are looked up in onFinishInflate, so bind and the
 * setters that touch them work only after inflation and after an image loader has been set. Clicks
 * on the image, reply, reactions and add-reaction views all go through this view's onClick and are
 * passed on to listeners set from outside. The inner NestedCommentsPlugin shows up to three
 * replies below the comment and reports their clicks through the same outer listeners.
 */
package com.bellenor.view.widgets;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.app.glide.AvatarText;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.feature.media.ui.MediaSlideActivity;
import com.bellenor.feature.media.utils.ImageUtils;
import com.bellenor.feature.mention.core.MentionClickListener;
import com.bellenor.feature.mention.view.MentionTextViewUtil;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.Self;
import com.bellenor.model.entities.BaseComment;
import com.bellenor.model.pojo.MemberProfile;
import com.bellenor.sdk.domain.model.reaction.Reactions;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.view.helper.ImageHelper;
import com.bellenor.view.helper.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * comment item view
 */
public abstract class CommentView<T extends BaseComment> extends FrameLayout implements View.OnClickListener {

    /**
     * Shared formatter that turns a comment timestamp into a past-relative label, used for both
     * the main comment and the last nested reply.
     */
    private final DatetimeFormatter datetimeFormatter = DatetimeFormatter.getDefault();

    /**
     * Receives the sender profile asked for in bind and hands it to onSenderProfileLoaded; a null
     * profile clears the name and avatar.
     */
    private final DataTarget<MemberProfile> senderProfileTarget = new SimpleDataTarget<MemberProfile>(false) {

        @Override
        public void onDataUpdated(MemberProfile profile) {
            onSenderProfileLoaded(profile);
        }
    };

    /**
     * Opens a tapped link as an ACTION_VIEW intent; any exception from startActivity, such as no
     * app handling the URI, is swallowed so a bad link does not crash the list.
     */
    private final TextHelper.OnLinkClickListener linkClickListener = new TextHelper.OnLinkClickListener() {

        @Override
        public void onClick(View widget, URLSpan link) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link.getURL()));
            try {
                getContext().startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    };

    private OnAddReactionClickListener<T> onAddReactionClickListener;

    private MentionClickListener onMentionClickListener;

    private OnReactionsClickListener<T> onReactionsClickListener;

    private ImageLoader imageLoader;

    /**
     * The comment currently bound; null until bind is called with a non-null value, and most click
     * handlers return early while it is null.
     */
    private T comment;

    private MemberProfile senderProfile;

    private boolean replyDisabled;

    private boolean avatarSmaller;

    private boolean dividerVisible;

    /**
     * Read only inside bind, so changing it has no effect until the comment is bound again.
     */
    private boolean isImageHidden;

    /**
     * Current alpha of the highlight overlay, from 0 to 255; setForegroundAlpha keeps it in step
     * with the drawable, and highlight starts from it so a running fade is restarted without a
     * jump.
     */
    private int highlightAlpha;

    /**
     * One overlay drawable that is reused; it is attached as the foreground only while its alpha
     * is above zero.
     */
    private Drawable highlightForeground;

    /**
     * The running fade-out animation, or null when no highlight is in progress.
     */
    private Animator highlightAnimator;

    private OnHighlightedListener<T> onHighlightedListener;

    private OnReplyClickListener<T> onReplyClickListener;

    private ImageView avatarView;

    private TextView senderView;

    private TextView timeView;

    private View replyView;

    private View rootDivider;

    private View repliesDivider;

    private View reactionsTextFrame;

    private TextView reactionsTextView;

    private View reactionsAddView;

    private TextView textView;

    private View imageFrameView;

    private CommentImageView imageView;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The overlay color is set up even when there are no XML attributes, so highlight works on
        // views created in code.
        highlightForeground = new ColorDrawable(context.getResources().getColor(R.color.md_theme_extended_badge));

        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommentView);
        try {
            // These flags are only stored here because the child views do not exist yet;
            // onFinishInflate applies them.
            avatarSmaller = a.getBoolean(R.styleable.CommentView_avatarSmaller, false);
            dividerVisible = a.getBoolean(R.styleable.CommentNestedView_dividerVisible, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Stores the profile so getLoadedSenderProfile can return it, then fills the name and avatar;
     * uses imageLoader, so one must be set before a profile arrives.
     */
    private void onSenderProfileLoaded(MemberProfile profile) {
        senderProfile = profile;
        if (profile != null) {
            senderView.setText(profile.getMemberName());
            imageLoader.displayProfileImage(avatarView, profile.getPhotoUrl());
        } else {
            senderView.setText("");
            imageLoader.displayProfileImage(avatarView, (String) null);
        }
    }

    /**
     * Resizes the avatar in place without asking for layout; callers that run after the first
     * layout must call requestLayout themselves, as setAvatarSmaller does.
     */
    private void setAvatarSmallerInternal(boolean smaller) {
        ViewGroup.LayoutParams lp = avatarView.getLayoutParams();
        if (lp != null) {
            int size = smaller ? getResources().getDimensionPixelSize(R.dimen.comment_avatar_size_small) : getResources().getDimensionPixelSize(R.dimen.comment_avatar_size_large);
            lp.height = size;
            lp.width = size;
        }
    }

    /**
     * Binds a comment to the views; the steps run in a fixed order because the highlight reset
     * needs the previous comment before it is replaced.
     */
    public void bind(T comment) {
        // The highlight is cleared only when the view now shows a different comment (different
        // gid, or either side null), so rebinding the same comment keeps a running highlight.
        if (this.comment == null || comment == null || !TextUtils.equals(this.comment.getGid(), comment.getGid())) {
            highlight(false);
        }

        this.comment = comment;
        if (comment == null) {
            return;
        }
        // An empty gid marks a comment that is not yet published: the time slot shows a publishing
        // label and adding a reaction is hidden until a gid exists.
        if (TextUtils.isEmpty(comment.getGid())) {
            timeView.setText(R.string.comment_publishing);
            reactionsAddView.setVisibility(GONE);
        } else {
            CharSequence time = datetimeFormatter.formatPast(comment.getTimestamp());
            // Edited comments get a separator and the edited label appended, giving "<past time> ∙
            // <edited label>".
            if (comment.isEdited()) {
                StringBuilder sb = new StringBuilder(time);
                sb.append(" \u2219 ");
                sb.append(getResources().getString(R.string.comment_edited));
                time = sb;
            }
            timeView.setText(time);

            reactionsAddView.setVisibility(VISIBLE);
        }

        bindReactions(comment.getReactions());

        // The result arrives later through senderProfileTarget, so the name and avatar may stay as
        // they were until the load completes.
        loadMemberProfile(comment.getFromProfileGid(), senderProfileTarget);

        CharSequence html = comment.getText();

        // The image is hidden either when the caller asked for that or when the comment has no
        // URL; clearing the image view releases any earlier load so a recycled view does not show
        // a stale picture.
        if (isImageHidden || TextUtils.isEmpty(comment.getImageUrl())) {
            imageFrameView.setVisibility(GONE);
            imageView.clear(imageLoader);
        } else {
            imageFrameView.setVisibility(VISIBLE);
            imageView.load(imageLoader, comment.getImageUrl(), comment.getImageWidth(), comment.getImageHeight());
        }
        if (TextUtils.isEmpty(html)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            // Mentions are turned into clickable spans first, and the resulting text is then
            // passed through customizeLinks so URL spans open through linkClickListener.
            MentionTextViewUtil.setTextWithMentions(textView, html.toString(), comment.getMentions(), false, null,
                    onMentionClickListener);
            TextHelper.customizeLinks(getContext(), textView.getText(), linkClickListener);
        }
    }

    /**
     * Hides the reactions row for null or empty reactions; otherwise the row shows the text form
     * of the Reactions object.
     */
    public void bindReactions(Reactions reactions) {
        if (reactions == null || reactions.getSize() <= 0) {
            reactionsTextFrame.setVisibility(GONE);
        } else {
            reactionsTextFrame.setVisibility(VISIBLE);
            reactionsTextView.setText(reactions.toString());
        }
    }

    /**
     * Updates the reactions if the bound comment has the given gid.
     *
     * @return true if the bound comment matched
     */
    public boolean bindReactions(String commentGid, Reactions reactions) {
        // The stored comment is updated as well as the views, so later reads of getComment see the
        // new reactions.
        if (comment != null && TextUtils.equals(commentGid, comment.getGid())) {
            comment.setReactions(reactions);
            bindReactions(reactions);
            return true;
        }
        return false;
    }

    protected boolean canReply() {
        // Replies are allowed only when not disabled and the bound comment is top-level, that is,
        // its parent gid is empty; replies to replies are refused.
        return !replyDisabled && comment != null && TextUtils.isEmpty(comment.getParentGid());
    }

    public T getComment() {
        return comment;
    }

    public MemberProfile getLoadedSenderProfile() {
        return senderProfile;
    }

    /**
     * With true, fades the overlay from its current alpha (200 if none) down to 0 over 500 ms and
     * notifies onHighlightedListener at the end; with false, stops any fade and removes the
     * overlay at once.
     */
    public void highlight(boolean highlight) {
        if (highlight) {
            int alpha = highlightAlpha > 0 ? highlightAlpha : 200;
            // The old animator is cancelled before the new one is stored, so only one fade drives
            // the overlay at a time.
            if (highlightAnimator != null) {
                highlightAnimator.cancel();
            }
            highlightAnimator = ValueAnimator.ofObject(new IntEvaluator(), alpha, 0).setDuration(500);
            ((ValueAnimator) highlightAnimator).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int alpha = (int) animation.getAnimatedValue();
                    setForegroundAlpha(alpha);
                }
            });
            highlightAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Cleared before notifying, so a listener that calls highlight again starts
                    // from a clean state.
                    highlightAnimator = null;
                    if (onHighlightedListener != null) {
                        onHighlightedListener.onCommentHighlighted(CommentView.this);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            highlightAnimator.start();
        } else {
            // Animator.cancel also reports onAnimationEnd to its listeners, so cancelling here can
            // still trigger the highlighted callback.
            if (highlightAnimator != null) {
                highlightAnimator.cancel();
                highlightAnimator = null;
            }
            setForegroundAlpha(0);
        }
    }

    public boolean isReplyDisabled() {
        return replyDisabled;
    }

    protected void onAddReactionClick() {
        // Unpublished comments (empty gid) are ignored, in line with the add-reaction view being
        // hidden for them in bind.
        if (onAddReactionClickListener == null || comment == null || TextUtils.isEmpty(comment.getGid())) {
            return;
        }
        onAddReactionClickListener.onAddReactionClick(CommentView.this, comment);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.comment_image_frame) {
            onImageClick();
        } else if (id == R.id.reply) {
            // The reply view may still be tapped while replying is not allowed (for example on a
            // reply), so the check is repeated here.
            if (canReply()) {
                onReplyClick();
            }
        } else if (id == R.id.reactions_add) {
            onAddReactionClick();
        } else if (id == R.id.reactions_text_frame) {
            onReactionsClick();
        }
    }

    @Override
    protected void onFinishInflate() {
        // Child lookups must happen here rather than in the constructor because the children are
        // only added once inflation finishes.
        super.onFinishInflate();

        avatarView = findViewById(R.id.avatar);
        senderView = findViewById(R.id.sender);
        timeView = findViewById(R.id.time);
        replyView = findViewById(R.id.reply);
        reactionsTextFrame = findViewById(R.id.reactions_text_frame);
        reactionsTextView = findViewById(R.id.reactions_text);
        reactionsAddView = findViewById(R.id.reactions_add);
        textView = findViewById(R.id.comment_text);
        imageFrameView = findViewById(R.id.comment_image_frame);
        imageView = findViewById(R.id.comment_image);
        rootDivider = findViewById(R.id.root_divider);
        repliesDivider = findViewById(R.id.replies_divider);

        if (avatarSmaller) {
            setAvatarSmallerInternal(true);
        }
        // Applies the values read from XML in init, or set through the setters before inflation
        // finished, now that the views exist.
        setDividerVisible(dividerVisible);

        replyView.setVisibility(replyDisabled ? GONE : VISIBLE);
        // The reactions row starts hidden until bind supplies reactions.
        reactionsTextFrame.setVisibility(GONE);

        imageFrameView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        reactionsTextFrame.setOnClickListener(this);
        reactionsAddView.setOnClickListener(this);
    }

    /**
     * Opens the comment's single image in the media viewer at position 0.
     */
    protected void onImageClick() {
        if (comment == null || TextUtils.isEmpty(comment.getImageUrl())) {
            return;
        }
        String url = comment.getImageUrl();

        int width = comment.getImageWidth();
        int height = comment.getImageHeight();
        String thumbnail = ImageHelper.getThumbnailUrl(url, width, height);
        // When no thumbnail URL can be derived but the size is known, the full URL is used as its
        // own thumbnail.
        if (TextUtils.isEmpty(thumbnail) && width > 0 && height > 0) {
            thumbnail = url;
        }
        MediaInfo[] mediaInfoList = new MediaInfo[] {
                new MediaInfo.Builder(MediaInfo.Type.IMAGE).url(url).thumbnailUrl(thumbnail).width(width).height(height).build() };
        Intent intent = MediaSlideActivity.createIntent(getContext(), mediaInfoList, 0);
        getContext().startActivity(intent);
    }

    protected void onReactionsClick() {
        if (onReactionsClickListener != null && comment != null) {
            onReactionsClickListener.onReactionsClick(CommentView.this, comment);
        }
    }

    protected void onReplyClick() {
        // Unlike onClick, this does not check canReply; the nested reply button in the plugin
        // calls it directly.
        if (onReplyClickListener != null) {
            onReplyClickListener.onReplyClick(this);
        }
    }

    /**
     * Does nothing when the size is unchanged; otherwise resizes and requests a new layout so the
     * change is shown.
     */
    public void setAvatarSmaller(boolean smaller) {
        if (avatarSmaller != smaller) {
            avatarSmaller = smaller;
            setAvatarSmallerInternal(smaller);
            avatarView.requestLayout();
        }
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;

        // Either divider may be absent from a given layout, or not yet inflated, so each is
        // null-checked; the flag is kept so onFinishInflate can apply it later.
        if (rootDivider != null) {
            rootDivider.setVisibility(visible ? VISIBLE : GONE);
        }
        if (repliesDivider != null) {
            repliesDivider.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Skips work when the alpha is unchanged; at 0 the overlay is detached, otherwise it is
     * attached once and then only redrawn on later steps.
     */
    protected void setForegroundAlpha(int alpha) {
        if (highlightAlpha == alpha) {
            return;
        }
        highlightAlpha = alpha;
        highlightForeground.setAlpha(alpha);
        if (alpha == 0) {
            setForeground(null);
        } else if (getForeground() != highlightForeground) {
            setForeground(highlightForeground);
        } else {
            invalidate();
        }
    }

    /**
     * Subclasses look up the profile for the given gid and deliver it to the target; the gid may
     * be null.
     */
    abstract protected boolean loadMemberProfile(@Nullable String profileGid, @NonNull DataTarget<MemberProfile> target);

    public void setImageHidden(boolean hidden) {
        isImageHidden = hidden;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnAddReactionClickListener(OnAddReactionClickListener<T> listener) {
        onAddReactionClickListener = listener;
    }

    /**
     * The comment text view is given a listener too, which forwards its clicks reporting this
     * CommentView as the source; a listener set before inflation reaches only this view, because
     * textView is still null then.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        super.setOnClickListener(listener);
        if (textView != null) {
            textView.setOnClickListener(listener == null ? null : v -> listener.onClick(CommentView.this));
        }
    }

    public void setOnHighlightedListener(OnHighlightedListener<T> listener) {
        onHighlightedListener = listener;
    }

    public void setOnMentionClickListener(MentionClickListener listener) {
        onMentionClickListener = listener;
    }

    public void setOnReactionsClickListener(OnReactionsClickListener<T> listener) {
        onReactionsClickListener = listener;
    }

    public void setOnReplyClickListener(OnReplyClickListener<T> listener) {
        onReplyClickListener = listener;
    }

    public void setReplyDisabled(boolean disabled) {
        replyDisabled = disabled;
        // The reply view is null before inflation; onFinishInflate then applies the stored flag.
        if (replyView != null) {
            replyView.setVisibility(disabled ? GONE : VISIBLE);
        }
    }

    /**
     * Shows at most the last three replies of a comment inside a given root view, with a button
     * for earlier replies and a reply box. As an inner class it uses the outer view's image
     * loader, listeners, reply flag and loadMemberProfile, and its reaction events are reported
     * against the outer CommentView.
     */
    abstract public class NestedCommentsPlugin implements OnClickListener, ThumbnailClickListener {

        private static final int MAX_NESTED_COUNT = 3;

        /**
         * Fills the reply box avatar with the current user's photo, falling back to the avatar URL
         * from Me when no profile is available.
         */
        private final DataTarget<MemberProfile> nestedSelfProfileTarget = new SimpleDataTarget<MemberProfile>(true) {

            @Override
            public void onDataUpdated(MemberProfile data) {
                String url = data != null ? data.getPhotoUrl() : Me.getAvatarUrl();
                imageLoader.displayProfileImage(nestedReplyAvatarView, url);
            }
        };

        /**
         * One target per slot, so a profile that arrives late updates the slot it was requested
         * for.
         */
        private final DataTarget<MemberProfile>[] nestedSenderProfileTarget = new SimpleDataTarget[MAX_NESTED_COUNT];

        private final View nestedCommentsView;

        private final View nestedPreviousRepliesButton;

        private final CommentNestedView[] nestedCommentViews;

        private final View nestedReplyView;

        private final ImageView nestedReplyAvatarView;

        /**
         * Looks up the nested views under root and wires each slot's clicks, thumbnail clicks and
         * reaction clicks back to this plugin; the comment for a slot is read from its view tag,
         * which bind sets.
         */
        public NestedCommentsPlugin(View root) {
            for (int i = 0; i < nestedSenderProfileTarget.length; i++) {
                final int idx = i;
                nestedSenderProfileTarget[i] = new SimpleDataTarget<MemberProfile>(true) {

                    @Override
                    public void onDataUpdated(MemberProfile data) {
                        onNestedSenderProfileLoaded(idx, data);
                    }
                };
            }

            nestedCommentsView = root.findViewById(R.id.nested_comments);
            nestedPreviousRepliesButton = root.findViewById(R.id.nested_previous_replies);
            nestedCommentViews = new CommentNestedView[MAX_NESTED_COUNT];
            nestedCommentViews[0] = root.findViewById(R.id.nested_comment_1);
            nestedCommentViews[1] = root.findViewById(R.id.nested_comment_2);
            nestedCommentViews[2] = root.findViewById(R.id.nested_comment_3);
            nestedReplyView = root.findViewById(R.id.nested_reply);
            nestedReplyAvatarView = root.findViewById(R.id.nested_reply_avatar);

            nestedPreviousRepliesButton.setOnClickListener(this);
            nestedReplyView.setOnClickListener(this);

            for (final CommentNestedView commentView : nestedCommentViews) {
                commentView.setOnThumbnailClickListener(this);
                commentView.setOnClickListener(this);
                commentView.setOnAddReactionClickListener(() -> {
                    if (commentView.getTag() instanceof BaseComment) {
                        onNestedCommentAddReactionClick((T) commentView.getTag());
                    }
                });
                commentView.setOnReactionsClickListener(() -> {
                    if (commentView.getTag() instanceof BaseComment) {
                        onNestedCommentReactionsClick((T) commentView.getTag());
                    }
                });
            }
        }

        /**
         * Builds viewer entries from thumbnail URLs, skipping empty URLs and URLs that AvatarText
         * recognises. Each URL is unwrapped to its full-size form, and the original is kept as the
         * thumbnail only when unwrapping changed it.
         */
        private MediaInfo[] buildMediaInfo(@NonNull List<String> imageUrls) {
            List<MediaInfo> infoList = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                String url = imageUrls.get(i);
                if (TextUtils.isEmpty(url) || AvatarText.test(url)) {
                    continue;
                }
                String fullUrl = ImageUtils.unwrapImageUrl(url);
                MediaInfo.Builder builder = new MediaInfo.Builder(MediaInfo.Type.IMAGE).url(fullUrl);
                if (!TextUtils.equals(url, fullUrl)) {
                    builder.thumbnailUrl(url);
                }
                infoList.add(builder.build());
            }
            return infoList.toArray(new MediaInfo[0]);
        }

        /**
         * Shows the last MAX_NESTED_COUNT replies in order. With five replies the offset is 2, the
         * slots show replies 2, 3 and 4, and the previous-replies button is visible; with two
         * replies the offset is 0, slots 0 and 1 are filled, slot 2 is hidden and the button is
         * gone.
         */
        public void bind(ArrayList<T> nestedComments) {
            if (nestedComments == null || nestedComments.isEmpty()) {
                nestedCommentsView.setVisibility(GONE);
                return;
            }

            nestedCommentsView.setVisibility(VISIBLE);

            final int totalNestedCommentsCount = nestedComments.size();

            final int commentIdxOffset = totalNestedCommentsCount > MAX_NESTED_COUNT ? totalNestedCommentsCount - MAX_NESTED_COUNT : 0;
            final boolean less = totalNestedCommentsCount <= MAX_NESTED_COUNT;

            nestedPreviousRepliesButton.setVisibility(less ? GONE : VISIBLE);

            for (int i = 0; i < MAX_NESTED_COUNT; i++) {
                final CommentNestedView commentView = nestedCommentViews[i];
                // The mention listener is re-applied on every bind so changes to the outer
                // listener reach the nested views.
                commentView.setOnMentionClickListener(onMentionClickListener);

                if (i < totalNestedCommentsCount) {
                    BaseComment comment = nestedComments.get(commentIdxOffset + i);
                    commentView.setVisibility(VISIBLE);
                    // The tag holds the comment so click and reaction handlers, and bindReactions,
                    // can find it later.
                    commentView.setTag(comment);
                    commentView.setReactions(comment.getReactions());
                    commentView.setImageThumbnails(comment.getImageUrl());
                    if (!TextUtils.isEmpty(comment.getText())) {
                        commentView.setCommentTextVisible(true);
                        commentView.setText(comment.getText(), comment.getMentions());
                    } else {
                        commentView.setCommentTextVisible(false);
                    }

                    // Only the newest reply shows a time; the other slots have their time cleared
                    // so a recycled view shows nothing stale.
                    if (commentIdxOffset + i + 1 == totalNestedCommentsCount) {
                        // is last item, show displayTime
                        CharSequence time = datetimeFormatter.formatPast(comment.getTimestamp());
                        if (comment.isEdited()) {
                            StringBuilder sb = new StringBuilder(time);
                            sb.append(" \u2219 ");
                            sb.append(getResources().getString(R.string.comment_edited));
                            time = sb;
                        }
                        commentView.setTime(time);
                    } else {
                        commentView.setTime(null);
                    }

                    loadMemberProfile(comment.getFromProfileGid(), nestedSenderProfileTarget[i]);

                } else {
                    commentView.setVisibility(GONE);
                }
            }

            // The reply box follows the outer replyDisabled flag; when shown, it loads the current
            // user's profile for its avatar.
            if (replyDisabled) {
                nestedReplyView.setVisibility(GONE);
            } else {
                nestedReplyView.setVisibility(VISIBLE);
                loadMemberProfile(Self.getProfileGid(), nestedSelfProfileTarget);
            }
        }

        /**
         * Slots are filled from index 0 upward, so the first hidden slot means no later slot holds
         * a reply, and the search stops there.
         */
        public boolean bindReactions(String commentGid, Reactions reactions) {
            if (nestedCommentViews != null) {
                for (CommentNestedView nestedView : nestedCommentViews) {
                    if (nestedView.getVisibility() != VISIBLE) {
                        return false;
                    }
                    if (nestedView.getTag() instanceof BaseComment
                            && TextUtils.equals(commentGid, ((BaseComment) nestedView.getTag()).getGid())) {
                        nestedView.setReactions(reactions);
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void onClick(View v) {
           final int id = v.getId();
            // The slot views share this handler, so the view id tells which one was tapped and its
            // tag supplies the comment.
            if (id == R.id.nested_comment_1  || id == R.id.nested_comment_2 || id == R.id.nested_comment_3) {
                if (v.getTag() instanceof BaseComment) {
                    onNestedCommentClick((T) v.getTag());
                }
            } else if (id == R.id.nested_reply) {
                // Goes through the outer onReplyClick, so the outer OnReplyClickListener receives
                // the CommentView, not the nested reply.
                onReplyClick();
            } else if (id == R.id.nested_previous_replies) {
                onViewPreviousRepliesClick();
            }
        }

        abstract protected void onNestedCommentClick(T comment);

        /**
         * The reaction is reported against the outer CommentView, with the nested reply as the
         * comment.
         */
        protected void onNestedCommentAddReactionClick(T comment) {
            if (onAddReactionClickListener == null || comment == null) {
                return;
            }
            onAddReactionClickListener.onAddReactionClick(CommentView.this, comment);
        }

        protected void onNestedCommentReactionsClick(T comment) {
            if (onReactionsClickListener == null || comment == null) {
                return;
            }
            onReactionsClickListener.onReactionsClick(CommentView.this, comment);
        }

        private void onNestedSenderProfileLoaded(int idx, MemberProfile profile) {
            // idx is the slot index given when the target was created, so it always lies within
            // nestedCommentViews.
            CommentNestedView v = nestedCommentViews[idx];
            if (profile != null) {
                v.setSender(profile.getMemberName());
                v.setAvatar(profile.getPhotoUrl());
            } else {
                v.setSender("");
                v.setAvatar(null);
            }
        }

        @Override
        public void onThumbnailClick(int idx, @NonNull List<String> imageUrls) {
            // An out-of-range index is ignored rather than opening the viewer.
            if (idx < 0 || idx >= imageUrls.size()) {
                return;
            }
            Intent intent = MediaSlideActivity.createIntent(getContext(), buildMediaInfo(imageUrls), idx);
            getContext().startActivity(intent);
        }

        /**
         * sets the image loader of the nested comment views
         *
         * @param imageLoader image loader
         */
        public void setImageLoader(ImageLoader imageLoader) {
            // Only the slot views receive this loader; the reply box avatar uses the outer view's
            // loader.
            if (nestedCommentViews != null) {
                for (CommentNestedView v : nestedCommentViews) {
                    v.setImageLoader(imageLoader);
                }
            }
        }

        protected abstract void onViewPreviousRepliesClick();
    }

    /**
     * listener notified when the highlight animation of a comment view ends
     *
     * @param <T> type of {@link BaseComment}
     */
    public interface OnHighlightedListener<T extends BaseComment> {

        /**
         * call the commentView has been highlighted
         *
         * @param commentView comment view which be highlighted
         */
        void onCommentHighlighted(CommentView<T> commentView);
    }

    /**
     * Listener notified when the reply action of a comment view is used.
     */
    public interface OnReplyClickListener<T extends BaseComment> {

        /**
         * call when the commentView be replied
         *
         * @param commentView the comment view
         */
        void onReplyClick(CommentView<T> commentView);
    }

    /**
     * Listener notified when the user asks to add a reaction to a published comment or one of its
     * nested replies.
     */
    public interface OnAddReactionClickListener<T extends BaseComment> {

        /**
         * call when want to add reaction
         *
         * @param commentView add reaction to which comment view
         * @param comment     add reaction to which comment
         */
        void onAddReactionClick(CommentView<T> commentView, T comment);
    }

    /**
     * Listener notified when the reactions summary of a comment or nested reply is tapped.
     */
    public interface OnReactionsClickListener<T extends BaseComment> {

        /**
         * call when the reactions of a comment are clicked
         *
         * @param commentView the comment view
         * @param comment     the comment whose reactions were clicked
         */
        void onReactionsClick(CommentView<T> commentView, T comment);
    }
}
