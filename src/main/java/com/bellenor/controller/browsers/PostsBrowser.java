/*
 * Keeps a sorted list of post summaries in step with post events that arrive on the main thread.
 * Created, changed, reacted or commented posts are reloaded asynchronously from local storage. The
 * loader callback then adds a fresh summary, or removes the gid when the post is missing or fails
 * the subclass's isValidPost. Deletions and read-status changes are applied to the sorted data set
 * directly, without a reload. Ordering comes from comparePost, which the constructor installs as
 * the data set's sort callback.
 */
package com.bellenor.controller.browsers;

import androidx.annotation.MainThread;

import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.events.comments.BasePostCommentEvent;
import com.bellenor.controller.events.posts.PostChangedEvent;
import com.bellenor.controller.events.posts.PostCreatedEvent;
import com.bellenor.controller.events.posts.PostDeletedEvent;
import com.bellenor.controller.events.posts.PostReadEvent;
import com.bellenor.controller.events.posts.PostsReadEvent;
import com.bellenor.controller.events.reactions.PostReactionEvent;
import com.bellenor.controller.loaders.LocalPostLoader;
import com.bellenor.model.SortOrder;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostSummary;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.model.post.PostType;

public abstract class PostsBrowser extends DataSetBrowser<PostSummary> implements EventListener {

    private final PostType mPostType;
    private final int mPostRefMask;
    private final boolean mCareReadStatus;
    private final SortOrder mSortOrder;
    /**
     * Calls its callback once per load with the gid and the loaded post; onPostLoaded expects the
     * post to be null when nothing was found.
     */
    private final LocalPostLoader mPostLoader;

    public PostsBrowser(PostType postType,
                        int groupFilter,
                        SortOrder sortOrder,
                        int postRefMask,
                        boolean careReadStatus,
                        BrowserObserver browserObserver,
                        DataSetObserver<PostSummary> dataSetObserver) {
        super(groupFilter, browserObserver, dataSetObserver);
        mPostType = postType;
        mPostRefMask = postRefMask;
        mCareReadStatus = careReadStatus;
        mSortOrder = sortOrder;

        final PostsBrowser browser = this;
        // The loader is built with the same reference mask that onEvent checks before reloading on
        // comment events.
        mPostLoader = new LocalPostLoader(postRefMask, (postGid, post) -> browser.onPostLoaded(postGid, post));
        // Identifies each summary by its gid, which matches the gid-keyed remove, position lookup
        // and add calls made through asSorted() below.
        getDataSet().supportSorted(new SortedCallback<PostSummary>() {
            @Override
            public int compareData(PostSummary o1, PostSummary o2) {
                return PostsBrowser.this.comparePost(o1, o2);
            }

            @Override
            public String getDataGid(PostSummary data) {
                return data.getGid();
            }
        });
    }

    /**
     * A null post and an invalid post are handled the same way, so a post that stops matching the
     * browser's filter drops out of the list on its next reload.
     */
    private void onPostLoaded(String postGid, Post post) {
        if (post == null || !isValidPost(post)) {
            getDataSet().asSorted().remove(postGid);
        } else {
            getDataSet().asSorted().add(new PostSummary(post));
        }
    }

    /**
     * A negative position means the gid is not listed, and the call does nothing; otherwise the
     * item is flagged and passed back through update so the change is reported.
     */
    private void updateReadStatus(DataSet<PostSummary>.Sorted sorted, String postGid, boolean read) {
        int position = sorted.getDataPosition(postGid);
        if (position >= 0) {
            PostSummary item = sorted.getData(position);
            item.setUnread(!read);
            sorted.update(position, item);
        }
    }

    public abstract void pull();

    public abstract boolean isValidPost(Post post);

    /**
     * DESC swaps the operands, so newer posts come first: with o1 at 100 and o2 at 200, DESC
     * compares 200 to 100 and returns a positive value, placing o1 after o2.
     */
    protected int comparePost(PostSummary o1, PostSummary o2) {
        long fromTimestamp;
        long toTimestamp;
        if (mSortOrder == SortOrder.DESC) {
            fromTimestamp = o2.getTimestamp();
            toTimestamp = o1.getTimestamp();
        } else {
            fromTimestamp = o1.getTimestamp();
            toTimestamp = o2.getTimestamp();
        }
        return Long.compare(fromTimestamp, toTimestamp);
    }

    public PostType getPostType() {
        return mPostType;
    }

    public SortOrder getSortOrder() {
        return mSortOrder;
    }

    /**
     * Every reload path goes through here, including the event handling and updatePost, so a
     * subclass can override it to change how posts are fetched.
     */
    protected void loadPostAsync(String postGid) {
        mPostLoader.load(postGid);
    }

    @MainThread
    @Override
    public void onEvent(Event event) {
        switch (event.type()) {
            case POST_CHANGED:
                // A change or a creation is handled as a reload rather than an in-place edit, so
                // the post is checked again against isValidPost.
                loadPostAsync(((PostChangedEvent) event).getPostGid());
                break;
            case POST_CREATED:
                loadPostAsync(((PostCreatedEvent) event).getPostGid());
                break;
            case POST_DELETED:
                // Deletion needs no reload; the gid is removed directly, and this does nothing if
                // it is not listed.
                getDataSet().asSorted().remove(((PostDeletedEvent) event).getPostGid());
                break;
            case POST_READ:
                if (mCareReadStatus) {
                    updateReadStatus(getDataSet().asSorted(), ((PostReadEvent) event).getPostGid(), true);
                }
                break;
            case POSTS_READ:
                if (mCareReadStatus) {
                    DataSet<PostSummary>.Sorted sorted = getDataSet().asSorted();
                    // Notifications are switched off for the batch and switched back on before the
                    // single notifyDataSetChanged, so observers see one change rather than one per
                    // post.
                    sorted.setNotifyOnChange(false);

                    PostsReadEvent postsReadEvent = (PostsReadEvent) event;
                    if (postsReadEvent.areAllRead()) {
                        int count = sorted.getCount();
                        for (int i = 0; i < count; i++) {
                            // The items are edited in place without update(), so only the notify
                            // after the loop reports these changes.
                            sorted.getData(i).setUnread(false);
                        }
                    } else {
                        for (String postGid : postsReadEvent.getPostGids()) {
                            updateReadStatus(sorted, postGid, true);
                        }
                    }
                    sorted.setNotifyOnChange(true);
                    notifyDataSetChanged();
                }
                break;
            case POST_REACTION:
                // Reaction events reload posts only when the browser has no type filter or is set
                // to PLAIN.
                if (getPostType() == null || getPostType() == PostType.PLAIN) {
                    loadPostAsync(((PostReactionEvent) event).postGid);
                }
                break;
            case POST_COMMENT_CHANGED:
            case POST_COMMENTS_CHANGED:
                // only reload when comments are part of the loaded post references
                if ((mPostRefMask & 8) != 0) {
                    BasePostCommentEvent postCommentEvent = (BasePostCommentEvent) event;
                    // Only posts already in the list are reloaded; comment events for posts that
                    // are not listed are ignored.
                    if (getDataSet().asSorted().getDataPosition(postCommentEvent.getPostGid()) >= 0) {
                        loadPostAsync(postCommentEvent.getPostGid());
                    }
                }
                break;
            default:
        }
    }

    public void updatePost(String postGid) {
        loadPostAsync(postGid);
    }
}
