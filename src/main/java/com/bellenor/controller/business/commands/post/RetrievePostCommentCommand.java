/*
 * Fetches a single comment of a post and stores it locally. A 403 or 404 reply only clears the
 * comment's dirty mark. A parsed comment is saved under the requested post, its dirty mark is
 * cleared and a PostCommentChangedEvent is dispatched before success is reported. Any other error,
 * or a reply that cannot be parsed into a comment, is reported as a failure with nothing written.
 */
package com.bellenor.controller.business.commands.post;

import androidx.annotation.NonNull;

import com.bellenor.controller.business.CompatAsyncCommand;
import com.bellenor.controller.business.json.JsonComment;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.comments.PostCommentChangedEvent;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.PostComment;

import java.util.Locale;

public class RetrievePostCommentCommand extends CompatAsyncCommand<PostComment> {
    private final String mPostGid;
    private final String mCommentGid;

    public RetrievePostCommentCommand(String postGid, String commentGid) {
        mPostGid = postGid;
        mCommentGid = commentGid;
    }

    @Override
    protected void onExecute() {
        enqueue(httpGet("GetPostComment", String.format(Locale.US, "core/v1/posts/%s/comments/%s", mPostGid, mCommentGid)).build(),
                new AsyncHttpSender.HttpCallback() {
                    @Override
                    public void onFailure(@NonNull BellenorError error) {
                        // The stored comment itself is not deleted here; only its dirty mark is
                        // dropped, and the failure is still reported.
                        if (error.getCode() == 403 || error.getCode() == 404) {
                            DaoManager.getPostCommentDao().clearDirtyMark(mCommentGid, mPostGid);
                        }
                        notifyFailure(error);
                    }

                    @Override
                    public void onResponse(@NonNull HttpResponse resp) {
                        PostComment comment = JsonComment.toEntity(resp.json(), PostComment.class);
                        if (comment == null) {
                            notifyFailure(new BellenorError(8, "invalid comment retrieved"));
                        } else {
                            // The post gid comes from this command, not from the reply, so the
                            // saved comment is always attached to the requested post.
                            comment.setPostGid(mPostGid);
                            DaoManager.getPostCommentDao().save(comment);
                            // Cleared after the save so that the freshly stored copy is not left
                            // marked dirty.
                            DaoManager.getPostCommentDao().clearDirtyMark(mCommentGid, mPostGid);
                            dispatchEvent(new PostCommentChangedEvent(mPostGid, mCommentGid));
                            notifySuccess(comment);
                        }
                    }
                });
    }
}
