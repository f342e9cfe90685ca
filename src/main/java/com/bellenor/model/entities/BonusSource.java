package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

/**
 * A payment card registered for bonus (cashback) collection. Only verified cards collect bonus.
 */
@lombok.Getter
@lombok.Setter
@lombok.EqualsAndHashCode(callSuper = false)
public class BonusSource extends Entity {

    private static final long serialVersionUID = 1L;

    @DatabaseField(column = "gid", mutable = false)
    private String gid;

    @DatabaseField(column = "type")
    private String type;

    @DatabaseField(column = "name")
    private String name;

    @DatabaseField(column = "verified")
    private boolean verified;
}
