/*
 * Attachment entity bound to one post through an immutable post_gid column; all other data comes
 * from BaseAttachment.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class PostAttachment extends BaseAttachment {

    private static final long serialVersionUID = -8777760821123581680L;

    @DatabaseField(column = "post_gid", mutable = false)
    private String postGid;

}
