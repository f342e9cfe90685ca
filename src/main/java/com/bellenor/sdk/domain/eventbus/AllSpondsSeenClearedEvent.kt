/*
 * A data-free singleton event published as a BellenorEvent subclass.
 */
package com.bellenor.sdk.domain.eventbus

object AllSpondsSeenClearedEvent : BellenorEvent()
