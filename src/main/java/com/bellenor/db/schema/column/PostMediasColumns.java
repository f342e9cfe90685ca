/*
 * Media rows of a post with no key column, so nothing stops duplicate rows at the schema level.
 * post_gid, media_type, url and state are required and marked critical. Upload id, thumbnail,
 * order and size may be null.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.MediaState;
import com.bellenor.db.schema.type.PostMediaType;

public interface PostMediasColumns {

    @Column(type = String.class, notNull = true, critical = true)
    String POST_GID = "post_gid";

    @Column(type = PostMediaType.class, notNull = true, critical = true)
    String MEDIA_TYPE = "media_type";

    @Column(type = String.class, notNull = true, critical = true)
    String URL = "url";

    /**
     * The stored column name is uploadId in camel case, unlike the other columns.
     */
    @Column(type = String.class)
    String UPLOAD_ID = "uploadId";

    @Column(type = String.class)
    String THUMBNAIL_URL = "thumbnail_url";

    @Column(type = MediaState.class, notNull = true, critical = true)
    String STATE = "state";

    @Column(type = Integer.class)
    String ORDER_INDEX = "order_index";

    @Column(type = Integer.class)
    String WIDTH = "width";

    @Column(type = Integer.class)
    String HEIGHT = "height";
}
