package com.bellenor.model.track

/**
 * This data invalidation tracker accepts every path; two paths match when one is a prefix of the other.
 */
object DataInvalidationTracker : InvalidationTracker() {

    override fun containsPath(path: String): Boolean {
        return true
    }

    override fun resolvePaths(paths: Array<out String>): Array<String> {
        return arrayOf(*paths)
    }

    override val pathMatcher: InvalidationTracker.PathMatcher = InvalidationTracker.PathMatcher(::matchPaths)

    /**
     * Matching is by characters, not path segments: "groups" matches "groups/g1", and "groups/g1"
     * also matches "groups/g10".
     */
    private fun matchPaths(pathA: String, pathB: String): Boolean {
        return pathA.startsWith(pathB) || pathB.startsWith(pathA)
    }
}
