/*
 * Immutable person record implementing Person and Person.Colors, with defaults on every property
 * so callers may set only some.
 */
package com.bellenor.sdk.domain.model

data class Participant(
    override val displayName: String = "",
    override val firstName: String? = null,
    override val lastName: String? = null,
    override val phoneNumber: String? = null,
    override val email: String? = null,
    override val avatar: Avatar? = null,
    override val contactMethod: ContactMethod? = null,
    override val isUnableToReach: Boolean = false,
    override val isPending: Boolean = false,
    override val colors: List<Int>? = null,
    override val kind: Person.Kind = Person.Kind.PROFILE
) : Person, Person.Colors {
    companion object {
        /**
         * Shared all-default instance: blank displayName, null optionals, false flags, kind
         * PROFILE; data-class equality makes any Participant() equal to it.
         */
        val EMPTY = Participant()
    }
}
