/*
 * Lists unanswered posts fetched from the server, newest first, without keeping anything locally:
 * sync version, cursor and local posts always load as null, and the save hooks do nothing. A post
 * is accepted only if its own flags qualify and its timestamp falls inside the window set by the
 * current sync cursor or by minTimestamp. minTimestamp is reset to server time when a refresh
 * starts, then set from the last summary of each saved response. For PLAIN browsers, read events
 * remove posts instead of marking them read.
 */
package com.bellenor.controller.browsers;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.controller.CancelHandle;
import com.bellenor.controller.business.SessionController;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.events.posts.PostReadEvent;
import com.bellenor.controller.events.posts.PostsReadEvent;
import com.bellenor.model.SortOrder;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.PostSummary;
import com.bellenor.model.pojo.SyncCursor;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.model.post.PostType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Unanswered posts list.
 */
public class UnansweredPostsBrowser extends OnlinePostsBrowser {

    // Timestamp of the oldest post loaded so far; reset to server time when refreshing
    private long minTimestamp;

    /**
     * The order is fixed to DESC and careReadStatus is passed as false, so the base class never
     * flags items as read here.
     */
    public UnansweredPostsBrowser(SessionController sessionController,
                                  @Nullable PostType postType,
                                  int groupFilter,
                                  int postRefMask,
                                  BrowserObserver browserObserver,
                                  DataSetObserver<PostSummary> dataSetObserver) {
        super(sessionController, postType, groupFilter, SortOrder.DESC, postRefMask, false, browserObserver, dataSetObserver);
    }

    @NonNull
    @Override
    protected String getRequestPath() {
        return "core/v1/posts/unanswered";
    }

    @Override
    protected void onPrepareRequest(HttpRequest.Builder builder) {
    }

    @Override
    public boolean isValidPost(Post post) {
        // Rejects posts of an incompatible type and posts that are deleted, already handled or not
        // visible.
        if (!isCompatible(post.getType()) || post.isDeleted() || !post.isUnhandled() || !post.isVisible(false)) {
            return false;
        }

        SyncCursor syncCursor = getSyncingCursor();
        // With no cursor in progress, no post is accepted.
        if (syncCursor == null) {
            return false;
        }
        // Once paging has ended, PLAIN posts must be no older than minTimestamp; for example, with
        // minTimestamp 5000 a post at 4000 is rejected. Every other type is accepted.
        if (syncCursor.isEnd()) {
            return getPostType() == PostType.PLAIN ? post.getTimestamp() >= minTimestamp : true;
        }

        // While paging is still going, a post must be at least as new as the cursor's timestamp;
        // if the cursor returns the fallback Long.MIN_VALUE, every post passes.
        return post.getTimestamp() >= syncCursor.getTimestamp(Long.MIN_VALUE);
    }

    @Nullable
    @Override
    protected Long loadSyncVersion() {
        return null;
    }

    @Override
    protected void saveSyncVersion(Long syncVersion) {
    }

    @Nullable
    @Override
    protected SyncCursor loadSyncCursor() {
        return null;
    }

    @Override
    protected void saveSyncCursor(SyncCursor syncCursor) {
    }

    @Nullable
    @Override
    protected ArrayList<PostSummary> loadLocalPosts(SyncCursor syncCursor) {
        return null;
    }

    @Override
    protected ArrayList<PostSummary> saveResponse(HttpResponse response, SyncCursor syncCursor) {
        ArrayList<PostSummary> postSummaries = super.saveResponse(response, syncCursor);
        // A null or empty response leaves minTimestamp unchanged, so an empty page keeps the
        // previous lower bound.
        if (postSummaries != null && !postSummaries.isEmpty()) {
            minTimestamp = postSummaries.get(postSummaries.size() - 1).getTimestamp();
        }
        return postSummaries;
    }

    @Override
    protected CancelHandle startRefreshingAsync() {
        // Set before the refresh starts, so posts checked during the refresh compare against
        // current server time until a response lowers the bound.
        minTimestamp = com.bellenor.Runtime.serverTimeMillis();
        return super.startRefreshingAsync();
    }

    @MainThread
    @Override
    public void onEvent(Event event) {
        // Only PLAIN browsers take over the read events, and they return early so the base handler
        // does not also process them.
        if (getPostType() == PostType.PLAIN) {
            switch (event.type()) {
                case POSTS_READ:
                    PostsReadEvent postsReadEvent = (PostsReadEvent) event;
                    if (postsReadEvent.areAllRead()) {
                        // Edits the raw item list rather than the sorted view, so the explicit
                        // notify after the branch is what reports the change.
                        getDataSet().getItems().clear();
                    } else {
                        Set<String> postGids = postsReadEvent.getPostGids();
                        for (Iterator<PostSummary> it = getDataSet().getItems().iterator(); it.hasNext(); ) {
                            PostSummary postSummary = it.next();
                            if (postGids.contains(postSummary.getGid())) {
                                it.remove();
                            }
                        }
                    }
                    notifyDataSetChanged();
                    return;
                case POST_READ:
                    // A post read in this view no longer counts as unanswered, so it is removed
                    // instead of flagged.
                    getDataSet().asSorted().remove(((PostReadEvent) event).getPostGid());
                    return;
                default:
            }
        }
        super.onEvent(event);
    }

    @Override
    public void pull() {
        // Pulling always runs a full refresh, which also resets minTimestamp.
        refresh();
    }
}
