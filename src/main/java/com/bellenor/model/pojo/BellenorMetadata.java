package com.bellenor.model.pojo;

import androidx.annotation.Keep;

/**
 * Kept from shrinking because it is handled by field name through reflection. Its type is always
 * BELLENOR.
 */
@Keep
public class BellenorMetadata extends Metadata {
    private String bellenorId;

    public String getBellenorId() {
        return bellenorId;
    }

    @Override
    public Type getType() {
        return Type.BELLENOR;
    }

    public void setBellenorId(String bellenorId) {
        this.bellenorId = bellenorId;
    }
}
