/*
 * Names the points where onboarding can start, each carrying a fixed English event name that does
 * not depend on the locale.
 */
package com.bellenor.model

import kotlinx.serialization.Serializable

@Serializable
enum class OnBoardingEntrance {
    JOIN_GROUP {
        override val eventName: String
            get() = "Onboarding - join group"
    },
    CREATE_GROUP {
        override val eventName: String
            get() = "Onboarding - create group"
    },
    CREATE_ACCOUNT {
        override val eventName: String
            get() = "Onboarding - create account"
    },
    ;

    abstract val eventName: String
}
