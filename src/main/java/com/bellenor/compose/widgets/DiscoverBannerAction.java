/*
 * Stateless zero-argument callback that returns the result of trackDiscoverBannerView each time it
 * is called.
 */
package com.bellenor.compose.widgets;

import kotlin.jvm.functions.Function0;

public final class DiscoverBannerAction implements Function0 {
    public DiscoverBannerAction() {
    }

    @Override
    public final Object invoke() {
        return DiscoverBannerKt$DiscoverBanner$5$1.trackDiscoverBannerView();
    }
}
