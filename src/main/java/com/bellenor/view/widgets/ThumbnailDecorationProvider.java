/*
 * Supplies the thumbnail decoration's lazy value as a Kotlin no-argument function, calling
 * ThumbnailDecoration.createLazyValue on every invoke.
 */
package com.bellenor.view.widgets;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({"Convert2Lambda", "RedundantCast"})
public final class ThumbnailDecorationProvider implements Function0<Object> {
    @Override
    public Object invoke() {
        return ThumbnailDecoration.createLazyValue();
    }
}
