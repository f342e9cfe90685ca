/*
 * Fallback content-type function that maps every item to null.
 */
package com.bellenor.compose.screens.coachcorner

private object DefaultContentTypeFn : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
