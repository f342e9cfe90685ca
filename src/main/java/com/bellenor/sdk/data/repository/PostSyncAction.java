/*
 * Wraps, for later invocation, the save of one synced page of posts. It carries two
 * list-and-position pairs together with the repository and a sync adapter. Kind 0 saves an
 * ordinary posts page through the paging adapter, and any other kind saves an unengaged posts
 * page. The kind must agree with the adapter's concrete class.
 */
package com.bellenor.sdk.data.repository;

import com.bellenor.sdk.data.paging.post.PostSyncPosition;
import com.bellenor.sdk.data.paging.post.PostsSyncAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PostSyncAction implements Function0 {
    public final int kind;
    public final ArrayList list;
    public final PostSyncPosition position;
    public final PostRepositoryImpl repository;
    public final PostsSyncAdapter adapter;
    /**
     * The second list and position go to the save routine right after the adapter, in the same
     * order as the first pair.
     */
    public final ArrayList otherList;
    public final PostSyncPosition otherPosition;

    public PostSyncAction(ArrayList list, PostSyncPosition position, PostRepositoryImpl repository,
            PostsSyncAdapter adapter, ArrayList otherList, PostSyncPosition otherPosition, int kind) {
        this.kind = kind;
        this.list = list;
        this.position = position;
        this.repository = repository;
        this.adapter = adapter;
        this.otherList = otherList;
        this.otherPosition = otherPosition;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PostsSyncAdapter adapter = this.adapter;
        // The stored adapter is typed as PostsSyncAdapter and each branch casts it down. Kind 0
        // with an unengaged adapter, or any other kind with the plain paging adapter, throws
        // ClassCastException.
        switch (kind) {
            case 0:
                {
                    PostRepositoryImpl.PagingSyncAdapter pagingAdapter = (PostRepositoryImpl.PagingSyncAdapter) adapter;
                    return PostRepositoryImpl.PagingSyncAdapter.savePostsPage(list, position, repository, pagingAdapter,
                            otherList, otherPosition);
                }
            default:
                {
                    PostRepositoryImpl.UnengagedPagingSyncAdapter pagingAdapter =
                            (PostRepositoryImpl.UnengagedPagingSyncAdapter) adapter;
                    return PostRepositoryImpl.UnengagedPagingSyncAdapter.saveUnengagedPostsPage(list, position,
                            repository, pagingAdapter, otherList, otherPosition);
                }
        }
    }
}
