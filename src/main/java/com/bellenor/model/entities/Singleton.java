package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

/**
 * One named value of the singletons table, such as the signed-in user's own profile gid.
 */
public class Singleton extends Entity {

    private static final long serialVersionUID = 1L;

    @DatabaseField(column = "name")
    private String name;

    @DatabaseField(column = "value")
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
