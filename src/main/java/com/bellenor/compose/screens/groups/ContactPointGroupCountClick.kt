/*
 * Binds one contact point group count to an optional confirm callback as a no-argument click
 * handler.
 */
package com.bellenor.compose.screens.groups

import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount

internal class ContactPointGroupCountClick(
    private val onConfirmContactPointButtonClicked: ((ContactPointGroupCount) -> Unit)?,
    private val item: ContactPointGroupCount,
) : () -> Unit {
    override fun invoke() {
        // A null callback makes clicks do nothing.
        onConfirmContactPointButtonClicked?.invoke(item)
    }
}
