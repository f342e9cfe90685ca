package com.bellenor.model.persist

import com.bellenor.model.track.InvalidationTracker

internal object StorageInvalidationTracker : InvalidationTracker() {

    /**
     * startsWith is tried in both directions, so argument order never changes whether two paths match.
     */
    override val pathMatcher: PathMatcher = PathMatcher { path1, path2 -> path1.startsWith(path2) || path2.startsWith(path1) }

    override fun resolvePaths(paths: Array<out String>): Array<String> {
        // Paths are used as given; the cast returns the same array instance.
        @Suppress("UNCHECKED_CAST")
        return paths as Array<String>
    }

    /**
     * Every path counts as belonging to this tracker.
     */
    override fun containsPath(path: String) = true
}
