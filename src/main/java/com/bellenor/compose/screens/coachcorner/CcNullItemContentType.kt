/*
 * A content-type function that returns null for every item, whatever the argument.
 */
package com.bellenor.compose.screens.coachcorner

private object CcNullItemContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
