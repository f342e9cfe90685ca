package com.bellenor.sdk.domain.model

import android.os.Parcelable

/**
 * Capability: the type has an avatar URL.
 */
public interface Avatar : Parcelable {
    /**
     * Non-null; each implementer must supply it and write it when parcelling.
     */
    public val url: String
}
