/*
 * Defers saving one post with its relations through the post repository: kind 0 saves a refreshed
 * post, and any other kind saves a post after a pending poll vote.
 */
package com.bellenor.sdk.data.repository;

import com.bellenor.sdk.data.database.model.DbPostWithRelations;

import kotlin.jvm.functions.Function0;

public final class PostRefreshAction implements Function0 {
    public final int kind;
    public final PostRepositoryImpl repository;
    public final DbPostWithRelations post;

    public PostRefreshAction(PostRepositoryImpl repository, DbPostWithRelations post, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.post = post;
    }

    @Override
    public final Object invoke() {
        // Both branches receive the same repository and post; only the target save routine
        // differs.
        switch (this.kind) {
            case 0:
                return PostRepositoryImpl$refreshPost$2.savePost(repository, post);
            default:
                return PostRepositoryImpl$votePendingPoll$2.saveVotedPost(repository, post);
        }
    }
}
