/*
 * Maps one media row of a post to annotated fields, with IMAGE and COMPLETE as defaults until the
 * row sets them. Both methods take a VideoStateQuery and look up the live upload by uploadId. The
 * stored columns give the base answer, and a found upload can change it for the current call only,
 * without changing the entity.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.db.schema.type.MediaState;
import com.bellenor.db.schema.type.PostMediaType;
import com.bellenor.feature.media.model.VideoUploadState;
import com.bellenor.feature.media.model.queries.VideoStateQuery;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;

/**
 * Media attached to a post.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class PostMedia extends Entity {
    private static final long   serialVersionUID = -7088015171109275868L;

    @DatabaseField(column = "post_gid", mutable = false)
    private String              postGid;
    @DatabaseField(column = "media_type")
    private PostMediaType       type             = PostMediaType.IMAGE;
    @DatabaseField(column = "state")
    @Getter(onMethod = @__(@NotNull))
    @Setter(onParam = @__(@NotNull))
    private MediaState          state            = MediaState.COMPLETE;
    @DatabaseField(column = "url")
    private String              url;
    @DatabaseField(column = "thumbnail_url")
    private String              thumbnailUrl;
    @DatabaseField(column = "width")
    private int                 width;
    @DatabaseField(column = "height")
    private int                 height;
    @DatabaseField(column = "order_index")
    private int                 orderIndex;
    @DatabaseField(column = "uploadId")
    private String              uploadId;

    /**
     * A video returns its thumbnail only when the stored state is COMPLETE or the query finds the
     * upload; otherwise it returns null. Any other type prefers thumbnailUrl and falls back to
     * url. For example, an image with a null thumbnailUrl returns url.
     */
    public String getDisplayImageUrl(@NotNull VideoStateQuery videoStateQuery) {
        if (type == PostMediaType.VIDEO) {
            if (state == MediaState.COMPLETE || videoStateQuery.getUploadState(uploadId) != null) {
                return thumbnailUrl;
            }
            return null;
        }
        return thumbnailUrl != null ? thumbnailUrl : url;
    }

    /**
     * The query is consulted only for a stored PENDING or FAILED state, and only a found upload
     * changes the answer. isFailed is checked first, so an upload both failed and finished reports
     * FAILED. For example, a stored FAILED with a finished upload that has not failed gives
     * PROCESSING. A null lookup returns the stored state.
     */
    public MediaState getState(@NotNull VideoStateQuery videoStateQuery) {
        if (state == MediaState.PENDING || state == MediaState.FAILED) {
            final VideoUploadState pendingUpload = videoStateQuery.getUploadState(uploadId);
            if (pendingUpload != null) {
                if (pendingUpload.isFailed()) {
                    return MediaState.FAILED;
                }
                return pendingUpload.isFinished() ? MediaState.PROCESSING : MediaState.PENDING;
            }
        }
        return state;
    }
}
