/*
 * Transforms badge counts when a post is marked as read, by casting the incoming value and handing
 * it to adjustBadgeCounts.
 */
package com.bellenor.sdk.data.repository;

import com.bellenor.sdk.domain.model.BadgeCounts;

import kotlin.jvm.functions.Function1;

public final class MarkPostAsReadMapper implements Function1 {
    @Override
    public final Object invoke(Object badgeCounts) {
        return PostRepositoryImpl$markPostAsRead$2.adjustBadgeCounts((BadgeCounts) badgeCounts);
    }
}
