/*
 * Exposes a static DbVideoUpload handler as a Kotlin Function1; invoke casts its argument to
 * DbVideoUpload, so other types throw ClassCastException.
 */
package com.bellenor.sdk.data.video;

import com.bellenor.sdk.data.database.model.DbVideoUpload;

import kotlin.jvm.functions.Function1;

// Adapter — invokes VideoUploadJob$uploadVideo$1.markUploaded()
public final class VideoUploadMapper implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object param) {
        return VideoUploadJob$uploadVideo$1.markUploaded((DbVideoUpload) param);
    }
}
