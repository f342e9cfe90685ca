/*
 * A minimal entity that maps two private fields to the columns column1 and column2, the second
 * marked readonly, with no accessors.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

public class ProguardVerifyEntity extends Entity {

    @SuppressWarnings("unused")
    @DatabaseField(column = "column1")
    private String column1;

    @SuppressWarnings("unused")
    @DatabaseField(column = "column2", readonly = true)
    private boolean column2;

}
