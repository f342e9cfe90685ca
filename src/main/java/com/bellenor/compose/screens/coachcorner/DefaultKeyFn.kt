/*
 * Fallback key function that returns null for every item.
 */
package com.bellenor.compose.screens.coachcorner

private object DefaultKeyFn : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
