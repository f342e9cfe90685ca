/*
 * Column names of an attachment table, shared by the interfaces that extend it. Each @Column gives
 * the Java type, whether the column is not null, and whether it is part of the key. gid is the
 * only key column.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.MediaState;
import com.bellenor.sdk.domain.model.attachment.AttachmentType;

public interface AttachmentsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true)
    String MEDIA_URL = "media_url";

    @Column(type = AttachmentType.class, notNull = true)
    String MEDIA_TYPE = "media_type";

    @Column(type = MediaState.class, notNull = true)
    String MEDIA_STATE = "media_state";

    @Column(type = Long.class)
    String TIMESTAMP = "timestamp";

    /**
     * Not null, with a default of 0, so rows inserted without an order still satisfy the
     * constraint.
     */
    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String ORDER_INDEX = "order_index";

    @Column(type = String.class)
    String TITLE = "title";

    @Column(type = String.class)
    String MIME_TYPE = "mime_type";

    @Column(type = String.class)
    String MEDIA_THUMBNAIL = "media_thumbnail";
}
