/*
 * Stores one named string value per row. The constants are the known names, and equality compares
 * name and value only, so two rows with equal name and value are equal whatever else Entity holds.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(of = { "name", "value" })
public class SessionProperty extends Entity {

    // Value names used as keys in the name column; any value, such as a time, is kept as a string.
    public static final String ACTIVE_SPONDS_SYNCED = "active_sponds_synced";
    public static final String PAYMENT_ACCOUNTS_DIRTY_TIME = "payment_accounts_dirty_time";
    public static final String PAYMENT_ACCOUNT_DEFAULT = "payment_account_default";

    private static final long serialVersionUID = 3146901618131331502L;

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
