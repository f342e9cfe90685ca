/*
 * Describes a video bundle, whose ID has the form "<entity type name>/<entity id>", such as
 * "POST/abc". The companion functions build, recognize and split such IDs.
 */
package com.bellenor.sdk.domain.model.video

data class VideoBundle(
    val id: String,
    val entityId: String,
    val entityType: VideoEntityType,
    val state: VideoBundleState
) {
    companion object {
        fun bundleIdForPost(postId: String): String {
            return "${VideoEntityType.POST}/$postId"
        }

        fun isPostBundleId(bundleId: String): Boolean {
            return bundleId.startsWith("${VideoEntityType.POST}/")
        }

        fun bundleIdForEvent(eventId: String): String {
            return "${VideoEntityType.EVENT}/$eventId"
        }

        fun isEventBundleId(bundleId: String): Boolean {
            return bundleId.startsWith("${VideoEntityType.EVENT}/")
        }

        /**
         * Any prefix other than "POST/" or "EVENT/" gives null.
         */
        fun entityTypeFromBundleId(bundleId: String): VideoEntityType? {
            return when {
                isPostBundleId(bundleId) -> VideoEntityType.POST
                isEventBundleId(bundleId) -> VideoEntityType.EVENT
                else -> null
            }
        }

        /**
         * Takes everything after the first slash, so "POST/a/b" gives "a/b". With no slash, the
         * whole string is returned, and the prefix is never checked.
         */
        fun entityIdFromBundleId(bundleId: String): String {
            return bundleId.substringAfter("/")
        }
    }
}
