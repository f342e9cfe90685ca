package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Attachment of a bellenor.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class BellenorAttachment extends BaseAttachment {
    private static final long serialVersionUID = -3311752743132674080L;

    /**
     * GID of the owning bellenor, declared mutable = false like other owner GIDs.
     */
    @DatabaseField(column = "bellenor_gid", mutable = false)
    private String            bellenorGid;
}
