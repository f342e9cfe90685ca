/*
 * Captures a VideoUploadState and a mode so one Kotlin Function1 can apply that state to a
 * DbVideoUpload through either of two static methods; invoke passes the stored state and the cast
 * parameter along.
 */
package com.bellenor.sdk.data.video;

import com.bellenor.sdk.data.database.model.DbVideoUpload;
import com.bellenor.sdk.domain.model.video.VideoUploadState;

import kotlin.jvm.functions.Function1;

// Adapter — single class serving two VideoUploadJob methods, selected by `mode`.
public final class VideoUploadStateInvoker implements Function1<Object, Object> {
    public final VideoUploadState state;
    public final int mode;

    public VideoUploadStateInvoker(VideoUploadState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override public final Object invoke(Object param) {
        // Only mode 0 selects the processing call; every other value applies the upload state.
        switch (mode) {
            case 0:
                return VideoUploadJob$startProcessing$1.applyProcessingState(state, (DbVideoUpload) param);
            default:
                return VideoUploadJob$uploadVideo$1.applyUploadState(state, (DbVideoUpload) param);
        }
    }
}
