/*
 * Packs three video callbacks into one Kotlin Function1: the constructor stores a target, an
 * argument and a mode, and invoke passes them with its parameter to the static method that mode
 * picks.
 */
package com.bellenor.sdk.data.video;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

// Adapter — single class serving three video compress/upload callbacks, selected by `mode`.
public final class VideoJobInvoker implements Function1<Object, Object> {
    public final Object target;
    public final Object argument;
    public final int mode;

    public VideoJobInvoker(Object target, Object argument, int mode) {
        this.target = target;
        this.argument = argument;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object param) {
        // Modes 0 and 1 pick the first two calls and any other value takes the default; the casts
        // throw ClassCastException when the stored objects do not fit the chosen mode.
        switch (mode) {
            case 0:
                return VideoCompressManager.recordFailedJob(
                        (VideoCompressManager) target, (Uri) argument, (VideoCompressManager.CompressJob) param);
            case 1:
                return VideoUploadManager$clearData$2.notifyUploadError(
                        (VideoUploadJob) target, (RuntimeException) argument, (VideoUploadListener) param);
            default:
                return VideoUploadManager$clearData$2.notifyBundleError(
                        (VideoUploadManager.JobBundle) target, (RuntimeException) argument,
                        (VideoBundleListener) param);
        }
    }
}
