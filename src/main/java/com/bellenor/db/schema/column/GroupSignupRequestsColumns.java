/*
 * Names the columns of group signup requests, with @Column setting each one's type and key rule.
 * Only the gid key is marked not null; the signup code, URL, names, image, activity and
 * `GroupType` type may all be absent.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.GroupType;

public interface GroupSignupRequestsColumns {

    @Column(type = String.class, key = true, notNull = true)
    String GID = "gid";

    @Column(type = String.class)
    String SIGNUP_CODE = "signup_code";

    @Column(type = String.class)
    String SIGNUP_URL = "signup_url";

    @Column(type = String.class)
    String MEMBER_NAME = "member_name";

    @Column(type = String.class)
    String NAME = "name";

    @Column(type = String.class)
    String IMAGE_URL = "image_url";

    @Column(type = String.class)
    String ACTIVITY = "activity";

    @Column(type = GroupType.class)
    String TYPE = "type";

}
