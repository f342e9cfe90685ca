/*
 * Defers saving a pending reaction change through the post repository. The repository, id, change
 * and second id all go to the comment-reaction save for kind 0, or to the post-reaction save for
 * any other kind.
 */
package com.bellenor.sdk.data.repository;

import com.bellenor.sdk.domain.model.reaction.ReactionChange;

import kotlin.jvm.functions.Function0;

public final class ReactionChangeAction implements Function0 {
    public final int kind;
    public final PostRepositoryImpl repository;
    public final String id;
    public final ReactionChange change;
    public final String otherId;

    /**
     * The kind comes last here, after the four values that are forwarded.
     */
    public ReactionChangeAction(PostRepositoryImpl repository, String id, ReactionChange change, String otherId,
            int kind) {
        this.kind = kind;
        this.repository = repository;
        this.id = id;
        this.change = change;
        this.otherId = otherId;
    }

    @Override
    public final Object invoke() {
        // Kind is the only selector, and both branches forward the four values in constructor
        // order.
        switch (this.kind) {
            case 0:
                return PostRepositoryImpl$changePendingCommentReaction$2.savePostCommentReaction(repository, id, change,
                        otherId);
            default:
                return PostRepositoryImpl$changePendingPostReaction$2.savePostReaction(repository, id, change, otherId);
        }
    }
}
