/*
 * Fetches a single comment of a bellenor and stores it. The same JSON reply is parsed twice: into
 * the BellenorComment entity that is returned to the caller, and into an ApiComment that is mapped
 * and upserted through the BellenorDao from the SDK Koin container. After storing, it deletes the
 * comment's dirty-entity record, sends a changed event and reports success. On failure the dirty
 * record is deleted only for 403 and 404.
 */
package com.bellenor.controller.business.commands.bellenor;

import androidx.annotation.NonNull;

import com.bellenor.controller.business.CompatAsyncCommand;
import com.bellenor.controller.business.json.JsonComment;
import com.bellenor.controller.engine.AsyncHttpSender;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.HttpResponse;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.comments.BellenorCommentChangedEvent;
import com.bellenor.db.schema.type.DirtyEntityType;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BellenorComment;
import com.bellenor.sdk.data.database.dao.BellenorDao;
import com.bellenor.sdk.data.mapper.BellenorMapperKt;
import com.bellenor.sdk.data.network.model.comment.ApiComment;
import com.bellenor.sdk.di.SdkKoin;
import com.bellenor.sdk.util.json.JsonKtKt;

import java.util.Locale;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Fetches one comment, stores it under this bellenor, clears its dirty mark and returns it.
 */
public class RetrieveBellenorCommentCommand extends CompatAsyncCommand<BellenorComment> {

    private final String mBellenorGid;
    private final String mCommentGid;

    /**
     * Takes no session controller, unlike the other commands.
     */
    public RetrieveBellenorCommentCommand(String bellenorGid, String commentGid) {
        super();
        mBellenorGid = bellenorGid;
        mCommentGid = commentGid;
    }

    @Override
    protected void onExecute() {
        HttpRequest request = httpGet("GetBellenorComment", String.format(Locale.US, "core/v1/sponds/%s/comments/%s", mBellenorGid, mCommentGid))
                .build();

        enqueue(request, new AsyncHttpSender.HttpCallback() {
            @Override
            public void onResponse(@NonNull HttpResponse response) {
                // When the entity parse gives null, the command fails without storing anything or
                // clearing the dirty mark.
                BellenorComment comment = JsonComment.toEntity(response.json(), BellenorComment.class);
                if (comment == null) {
                    notifyFailure(new BellenorError(8, "invalid comment retrieved"));
                    return;
                }
                // The bellenor gid is set from the command rather than taken from the response, so
                // the comment is stored under the bellenor it was requested for.
                comment.setBellenorGid(mBellenorGid);
                ApiComment apiComment = JsonKtKt.getJSON().decodeFromString(ApiComment.Companion.serializer(), response.json().toString());
                BellenorDao bellenorDao = SdkKoin.INSTANCE.koin().get(JvmClassMappingKt.getKotlinClass(BellenorDao.class), null, null);
                bellenorDao.upsertBellenorComment(
                        BellenorMapperKt.toDbBellenorComment(apiComment, mBellenorGid, comment.getParentGid()));
                // The dirty mark is cleared only after the upsert.
                clearDirtyMark();
                dispatchEvent(new BellenorCommentChangedEvent(mBellenorGid, mCommentGid));
                notifySuccess(comment);
            }

            @Override
            public void onFailure(@NonNull BellenorError e) {
                // For 403 and 404 the dirty record is deleted. Any other error code leaves it in
                // place.
                if (e.getCode() == 403 || e.getCode() == 404) {
                    clearDirtyMark();
                }
                notifyFailure(e);
            }
        });

    }

    // The dirty mark's gid is "bellenorGid/commentGid".
    private void clearDirtyMark() {
        // Example: bellenor "b1" and comment "c9" give the key "b1/c9", with type
        // BELLENOR_COMMENT.
        DaoManager.getDirtyEntityDao().delete(mBellenorGid + "/" + mCommentGid, DirtyEntityType.BELLENOR_COMMENT);
    }

}
