/*
 * Shows one comment thread: the root comment is a header at the top of a list, its replies fill
 * the list below it, and a composer bar at the bottom sends new replies. onCreate reads the root
 * comment id from the intent, installs the replies adapter and subscribes to the view model's root
 * comment and replies. The first non-null root comment builds the header, wires up the composer
 * and picks a scroll target; later emissions only rebind the header. Scroll requests are held in
 * fields and replayed by posted runnables after each replies update. Reactions are observed per
 * comment id and sent to the header or to the adapter.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher;
import com.bellenor.feature.mention.core.MentionClickListener;
import com.bellenor.feature.mention.listener.DefaultMentionClickListener;
import com.bellenor.model.SortOrder;
import com.bellenor.model.entities.BaseComment;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.pojo.FileSummary;
import com.bellenor.sdk.domain.model.mention.Mention;
import com.bellenor.sdk.domain.model.reaction.Reactions;
import com.bellenor.sdk.util.media.MediaInfo;
import com.bellenor.bellenor.R;
import com.bellenor.view.adapters.CommentsAdapter;
import com.bellenor.view.helper.Errors;
import com.bellenor.view.widgets.CommentView;
import com.bellenor.view.widgets.MessageComposerBar;
import com.bellenor.vm.BaseCommentThreadViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

/**
 * T is the comment type shown in the thread, and VM is the view model that supplies the root
 * comment, its replies and their reactions for that type.
 */
public abstract class CommentThreadActivity<T extends BaseComment, VM extends BaseCommentThreadViewModel<T>> extends AbstractBellenorListActivity {

    /**
     * Required extra; onCreate finishes the activity when it is missing or empty.
     */
    public static final String EXTRA_ROOT_COMMENT_GID = "root_comment_gid";
    /**
     * Id of a reply to scroll to; it is read only when neither EXTRA_REPLY nor EXTRA_VIEW_LATEST
     * is true.
     */
    public static final String EXTRA_NESTED_COMMENT_GID = "nested_comment_gid";
    /**
     * When true, the composer stays hidden, the disabled notice is shown and replying from the
     * root header is turned off.
     */
    public static final String EXTRA_COMMENTS_DISABLED = "comments_disabled";
    /**
     * Reply to the comment. In the activity, this scrolls to the bottom and focuses the composer text.
     */
    public static final String EXTRA_REPLY = "reply";
    /**
     * View the latest comments in the thread. In the activity, this will scroll to the bottom of the list.
     * The {@link #EXTRA_REPLY} extra takes precedence if both are set to true.
     */
    public static final String EXTRA_VIEW_LATEST = "view_latest";

    private final DefaultMentionClickListener mentionClickListener = new DefaultMentionClickListener(this);
    /**
     * Ids whose reactions are already observed, so a replies list that emits again does not add a
     * second observer for the same comment.
     */
    private final HashSet<String> observedCommentIds = new HashSet<>();
    private BaseGroup group;
    private String rootCommentGid;
    /**
     * Stays null until the first non-null root comment arrives; onRootCommentLoaded treats null as
     * "header not built yet".
     */
    private T rootComment;
    private CommentView<T> rootCommentView;
    private View progressView;
    private View commentDisabledView;
    private MessageComposerBar commentComposerBar;
    private boolean commentsDisabled;
    private SelectSingleImageLauncher selectMediaLauncher;
    /**
     * Scroll requests wait in these fields until a posted runnable consumes them;
     * postRequestedScroll decides which one runs.
     */
    private boolean scrollToTopRequested;
    private boolean scrollToBottomRequested;
    private String scrollPendingCommentGid;

    private final Runnable scrollToTopRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared before scrolling, so a second posted copy of this runnable does
            // nothing.
            if (scrollToTopRequested && getListView() != null) {
                scrollToTopRequested = false;
                getListView().setSelection(0);
                getListView().smoothScrollToPosition(0);
            }
        }
    };

    private final Runnable scrollToBottomRunnable = new Runnable() {
        @Override
        public void run() {
            if (scrollToBottomRequested && getListView() != null) {
                scrollToBottomRequested = false;
                // Last reply row in list coordinates: with 3 replies and 1 header this gives 3 - 1
                // + 1 = 3. With no replies it gives 0, which is the header, so no scroll happens,
                // although the flag has already been cleared.
                int position = getListAdapter().getCount() - 1 + getListView().getHeaderViewsCount();
                if (position > 0) {
                    getListView().setSelection(position);
                    getListView().smoothScrollToPosition(position);
                }
            }
        }
    };

    private final Runnable scrollToPendingCommentRunnable = new Runnable() {
        @Override
        public void run() {
            // The pending id is cleared only after the comment is found, so a later replies update
            // can post this runnable again and retry.
            if (!TextUtils.isEmpty(scrollPendingCommentGid) && getListView() != null) {
                int position = getPositionOfComment(scrollPendingCommentGid);
                if (position >= 0) {
                    scrollPendingCommentGid = null;
                    getListView().setSelection(position);
                    getListView().smoothScrollToPosition(position);
                }
            }
        }
    };

    private ImageLoader imageLoader;
    private VM viewModel;

    /**
     * Scans the adapter from its last row to its first and returns the list position, counting
     * header views, of the last matching row, or -1 when the id is not present.
     */
    private int getPositionOfComment(String commentGid) {
        CommentsAdapter adapter = getListAdapter();
        for (int i = adapter.getCount() - 1; i >= 0; i--) {
            if (TextUtils.equals(commentGid, adapter.getItem(i).getGid())) {
                // Offset by the list header views
                return i + getListView().getHeaderViewsCount();
            }
        }
        return -1;
    }

    private void observeReactions(final String commentGid) {
        if (!TextUtils.isEmpty(commentGid)) {
            // The observer lives as long as the activity's lifecycle; the pair holds the comment
            // id first and its reactions second.
            viewModel.getCommentReactions(commentGid).observe(this, reactions -> {
                if (reactions != null) {
                    updateReactions(reactions.getFirst(), reactions.getSecond());
                }
            });
        }
    }

    /**
     * Only one kind of scroll is posted, in this order of priority: a pending comment, then the
     * bottom, then the top. Posting lets the list lay out new adapter data before it scrolls.
     */
    private void postRequestedScroll() {
        if (!TextUtils.isEmpty(scrollPendingCommentGid)) {
            getListView().post(scrollToPendingCommentRunnable);
        } else if (scrollToBottomRequested) {
            getListView().post(scrollToBottomRunnable);
        } else if (scrollToTopRequested) {
            getListView().post(scrollToTopRunnable);
        }
    }

    /**
     * Replies may emit many times. Each time the adapter is refreshed, any waiting scroll is
     * replayed, and observers are added only for ids not seen before.
     */
    private void onCommentRepliesLoaded(ArrayList<T> replies) {
        CommentsAdapter<T> adapter = getListAdapter();
        if (adapter != null) {
            adapter.update(replies, commentsDisabled);
            postRequestedScroll();
        }

        if (replies != null && replies.size() > 0) {
            for (T comment : replies) {
                if (!observedCommentIds.contains(comment.getGid())) {
                    observeReactions(comment.getGid());
                    observedCommentIds.add(comment.getGid());
                }
            }
        }
    }

    private void onRootCommentLoaded(T rootComment) {
        // A null root leaves the progress view showing and the stored root comment unchanged, so a
        // later non-null value still builds the header.
        if (rootComment == null) {
            progressView.setVisibility(View.VISIBLE);
            onRootCommentMissing();
            return;
        }
        progressView.setVisibility(View.GONE);

        boolean viewNotCreated = (this.rootComment == null);
        this.rootComment = rootComment;

        if (viewNotCreated) {
            View headerView = onCreateListHeaderView(LayoutInflater.from(this), getListView());
            rootCommentView = getRootCommentView(headerView);
            rootCommentView.setImageLoader(getImageLoader());
            rootCommentView.setReplyDisabled(commentsDisabled);
            rootCommentView.setOnReplyClickListener(commentView ->
                    commentComposerBar.focusOnText());
            rootCommentView.setOnAddReactionClickListener((commentView, comment) ->
                    onAddReactionOnComment(comment));
            rootCommentView.setOnReactionsClickListener((commentView, comment) ->
                    showCommentReactions(comment));
            rootCommentView.setOnMentionClickListener(mentionClickListener);
            rootCommentView.bind(rootComment);
            // The header is added with isSelectable false, so taps on it never reach
            // onListItemClick.
            getListView().addHeaderView(headerView, null, false);

            if (commentsDisabled) {
                commentDisabledView.setVisibility(View.VISIBLE);
            } else {
                commentComposerBar.setVisibility(View.VISIBLE);
                commentComposerBar.setImageLoader(getImageLoader());
                commentComposerBar.setCallback(new MessageComposerBar.Callback() {
                    @Override
                    public void sendMessage(final CharSequence text, final String decodePlainText, final List<Mention> mentions, final List<MediaInfo> images, final List<FileSummary> files) {
                        // A comment carries at most one image, so only the first picked image is
                        // sent.
                        MediaInfo image;
                        if (images != null && !images.isEmpty()) {
                            image = images.get(0);
                        } else {
                            image = null;
                        }
                        sendComment(decodePlainText, mentions, image, new SessionCallback<T>() {
                            @Override
                            public void onFailure(BellenorError bellenorError) {
                                super.onFailure(bellenorError);
                                if (isFinishing()) {
                                    return;
                                }
                                // The draft is put back only when the bar is empty, so text typed
                                // after sending is not overwritten.
                                if (commentComposerBar.isEmpty()) {
                                    commentComposerBar.setTextMessage(decodePlainText);
                                    if (image != null) {
                                        commentComposerBar.addPhoto(image);
                                    }
                                }
                                String groupName = group != null ? group.getName() : null;
                                Errors.showCommentsError(CommentThreadActivity.this, bellenorError, mentions, groupName);
                            }

                            @Override
                            public void onSuccess(T response) {
                                super.onSuccess(response);
                                if (isFinishing()) {
                                    return;
                                }
                                if (response != null) {
                                    // If the new reply is not in the adapter yet, scrollToComment
                                    // keeps its id pending until the replies update that contains
                                    // it.
                                    scrollToComment(response.getGid());
                                }
                            }
                        });
                    }

                    @Override
                    public void startActivityForPickingPhoto(int maxCount, List<MediaInfo> pickedPhotos) {
                        selectMediaLauncher.selectFromAlbum();
                    }

                    @Override
                    public void startActivityForTakingPhoto() {
                        selectMediaLauncher.takePhoto();
                    }

                    @Override
                    public void startActivityForEditingFileName(Intent intent) {
                        // Not support file upload
                    }

                    @Override
                    public void startActivityForPickingFile(Intent intent) {
                        // Not support file upload
                    }

                    @Override
                    public void onNotifyEveryoneQuestionIconClick() {
                        // Not support @ everyone
                    }
                });
            }

            // Priority is reply, then view latest, then a nested comment, then the top. Focus
            // waits 200 ms so the composer, which was just made visible, can take it.
            if (getIntent().getBooleanExtra(EXTRA_REPLY, false)) {
                scrollToBottomRequested = true;
                if (!commentsDisabled) {
                    commentComposerBar.postDelayed(() -> commentComposerBar.focusOnText(), 200L);
                }
            } else if (getIntent().getBooleanExtra(EXTRA_VIEW_LATEST, false)) {
                scrollToBottomRequested = true;
            } else {
                scrollPendingCommentGid = getIntent().getStringExtra(EXTRA_NESTED_COMMENT_GID);
                // With no nested target the thread opens at the top.
                if (TextUtils.isEmpty(scrollPendingCommentGid)) {
                    scrollToTopRequested = true;
                }
            }
            postRequestedScroll();
            // onCreated and the root reactions observer run only on this first load; later loads
            // go through onRootCommentReloaded.
            onCreated(rootComment);
            observeReactions(rootComment.getGid());
        } else {
            onRootCommentReloaded(rootComment);
        }
    }

    private void onRootCommentReloaded(T rootComment) {
        if (rootCommentView != null) {
            rootCommentView.bind(rootComment);
        }
    }

    /**
     * The header gets the first chance to bind reactions for the id; the adapter is tried only
     * when the header did not handle it. Returns whether either one did.
     */
    private boolean updateReactions(String commentGid, Reactions reactions) {
        boolean handled = (rootCommentView != null && rootCommentView.bindReactions(commentGid, reactions));
        if (!handled) {
            handled = (getListAdapter() != null && getListAdapter().updateReactions(commentGid, reactions));
        }
        return handled;
    }

    /**
     * Default adapter built from the subclass hooks below; subclasses may return a different
     * CommentsAdapter.
     */
    protected CommentsAdapter<T> createCommentRepliesAdapter() {
        return new CommentRepliesAdapter(this, getImageLoader());
    }

    protected MessageComposerBar getCommentComposerBar() {
        return commentComposerBar;
    }

    protected abstract VM getCommentThreadViewModel();

    /**
     * The cast relies on onCreate having set a CommentsAdapter as the list adapter.
     */
    @Override
    @SuppressWarnings("unchecked")
    public CommentsAdapter<T> getListAdapter() {
        return (CommentsAdapter<T>) super.getListAdapter();
    }

    /**
     * Created on first use and reused by the header, the composer and the replies adapter.
     */
    protected ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(this);
        }
        return imageLoader;
    }

    public T getRootComment() {
        return rootComment;
    }

    public String getRootCommentGid() {
        return rootCommentGid;
    }

    protected CommentView<T> getRootCommentView() {
        return rootCommentView;
    }

    protected abstract void onAddReactionOnComment(T node);

    protected abstract void showCommentReactions(T node);

    /**
     * Create list header view. Root comment view is within list header view.
     */
    protected abstract View onCreateListHeaderView(LayoutInflater layoutInflater, ViewGroup container);

    /**
     * Get root comment view.
     */
    protected abstract CommentView<T> getRootCommentView(View headerView);

    /**
     * Call this method once the group is loaded.
     */
    protected void onBaseGroupLoaded(BaseGroup baseGroup) {
        // The group's name is used in comment error messages and its gid scopes mention clicks; a
        // null group clears the name but keeps the previous mention group id.
        group = baseGroup;
        if (baseGroup != null) {
            mentionClickListener.setGroupId(baseGroup.getGid());
        }
    }

    protected void onRootCommentMissing() {
        // Override this method if you need navigate back
    }

    protected abstract CommentView<T> onCreateCommentReplyView(LayoutInflater layoutInflater, ViewGroup parent);

    protected abstract void onBindCommentReplyView(CommentView<T> commentView, T comment);

    protected abstract void onCommentReplyClick(CommentView<T> commentView);

    protected abstract void sendComment(final String content, final List<Mention> mentions, final MediaInfo image, final UiCompletionCallback<T> callback);

    /**
     * Called once the root comment has been loaded for the first time and its view set up.
     */
    protected abstract void onCreated(T rootComment);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment_thread);
        initializeBaseViews();

        // The launcher hands back a single picked or captured image, which is passed on to the
        // composer as a one-element list.
        selectMediaLauncher = new SelectSingleImageLauncher(this, mediaInfo -> {
            ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
            mediaInfos.add(mediaInfo);
            commentComposerBar.onPickingPhotoResult(false, mediaInfos);
            return Unit.INSTANCE;
        });

        rootCommentGid = getIntent().getStringExtra(EXTRA_ROOT_COMMENT_GID);
        // Returning here skips the adapter, the observers and the view lookups, so all of them
        // stay unset while the activity finishes.
        if (TextUtils.isEmpty(rootCommentGid)) {
            finish();
            return;
        }

        final CommentsAdapter commentRepliesAdapter = createCommentRepliesAdapter();
        setListAdapter(commentRepliesAdapter);

        // A null view model leaves the thread unloaded: the header and composer are never set up.
        this.viewModel = getCommentThreadViewModel();
        if (viewModel != null) {
            viewModel.getRootComment(getRootCommentGid()).observe(this,
                    this::onRootCommentLoaded);
            viewModel.getCommentReplies(getRootCommentGid()).observe(this,
                    this::onCommentRepliesLoaded);
        }

        // These fields are assigned after the observers are registered. This still works because
        // LiveData delivers values only once the activity is started, which is after onCreate
        // returns.
        this.commentsDisabled = getIntent().getBooleanExtra(EXTRA_COMMENTS_DISABLED, false);
        progressView = findViewById(R.id.progress);
        commentDisabledView = findViewById(R.id.comment_disabled);
        // The disabled notice and the composer both start hidden; onRootCommentLoaded shows one of
        // them once the root comment arrives.
        commentDisabledView.setVisibility(View.GONE);
        commentComposerBar = (MessageComposerBar) findViewById(R.id.comment_composer_bar);
        commentComposerBar.setTextHint(getString(R.string.nested_comment_field_placeholder));
        commentComposerBar.setVisibility(View.GONE);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Only reply rows are CommentView items here, because the header is not selectable.
        if (v instanceof CommentView) {
            onCommentReplyClick((CommentView<T>) v);
        }
    }

    /**
     * Scrolls right away when the comment is already listed; otherwise its id waits for the next
     * replies update.
     */
    protected void scrollToComment(String commentGid) {
        int pos = getPositionOfComment(commentGid);
        if (pos < 0) {
            scrollPendingCommentGid = commentGid;
            return;
        }
        getListView().smoothScrollToPosition(pos);
    }

    /**
     * Adapter for the reply rows. It delegates creating and binding each row to the activity's
     * abstract hooks, and it filters out reaction clicks on comments that have no id.
     */
    class CommentRepliesAdapter extends CommentsAdapter<T> {

        private final CommentView.OnAddReactionClickListener<T> addReactionClickListener = (commentView, commentData) -> {
            if (commentData != null && !TextUtils.isEmpty(commentData.getGid())) {
                onAddReactionOnComment(commentData);
            }
        };

        private final CommentView.OnReactionsClickListener<T> reactionsClickListener = (commentView, commentData) -> {
            if (commentData != null && !TextUtils.isEmpty(commentData.getGid())) {
                showCommentReactions(commentData);
            }
        };

        public CommentRepliesAdapter(final Context context, final ImageLoader imageLoader) {
            super(context, imageLoader, SortOrder.ASC, false);
        }

        @Override
        protected void bindCommentView(View view, T commentData, int position, boolean changed) {

            if (view instanceof CommentView) {
                final CommentView<T> commentView = (CommentView<T>) view;

                onBindCommentReplyView(commentView, commentData);
                // Every row but the last gets a divider: with 3 replies, positions 0 and 1 show
                // one and position 2 does not.
                commentView.setDividerVisible(position < getCount() - 1);
            }
        }

        @Override
        protected View createCommentView(final LayoutInflater inflater, final ViewGroup parent) {
            final CommentView<T> commentView = onCreateCommentReplyView(inflater, parent);
            // Reply rows are indented by the thread padding on the left, with smaller avatars and
            // replying turned off, so only the root can be replied to.
            commentView.setPadding(
                    commentView.getPaddingLeft() + getResources().getDimensionPixelSize(R.dimen.comment_thread_replies_padding),
                    commentView.getPaddingTop(),
                    commentView.getPaddingRight(),
                    commentView.getPaddingBottom());
            commentView.setAvatarSmaller(true);
            commentView.setReplyDisabled(true);
            commentView.setOnAddReactionClickListener(addReactionClickListener);
            commentView.setOnReactionsClickListener(reactionsClickListener);
            commentView.setOnMentionClickListener(getMentionClickListener());

            // Forward clicks to the list so that onListItemClick is invoked
            commentView.setOnClickListener(v ->
                    getListView().performItemClick(v, (Integer) v.getTag(), v.getId()));

            return commentView;
        }

        @Override
        protected CommentView<T> getCommentView(View target) {
            return (CommentView<T>) target;
        }

        @Override
        public MentionClickListener getMentionClickListener() {
            return mentionClickListener;
        }
    }
}
