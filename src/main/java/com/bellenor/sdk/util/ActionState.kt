/*
 * Models one action's lifecycle as in progress, completed, or failed with its error; callers
 * create states through the companion factories and read them with the is-checks or errorOrNull,
 * which returns null unless the state is Failed.
 */
package com.bellenor.sdk.util

import kotlin.jvm.JvmField

sealed class ActionState {
    fun isInProgress(): Boolean = this is InProgress

    fun isFailed(): Boolean = this is Failed

    fun isCompleted(): Boolean = this is Completed

    fun errorOrNull(): Throwable? = (this as? Failed)?.error

    fun ActionState.throwIfFailed() {
        if (this is Failed) throw error
    }

    data object InProgress : ActionState()

    data object Completed : ActionState()

    class Failed(@JvmField val error: Throwable) : ActionState() {
        /**
         * Equality and hash follow the wrapped error, so two Failed states holding the same error
         * compare equal.
         */
        override fun equals(other: Any?): Boolean = other is Failed && error == other.error

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String = "Failed($error)"
    }

    companion object {
        @JvmName("inProgress")
        fun inProgress(): ActionState = InProgress

        @JvmName("success")
        fun success(): ActionState = Completed

        @JvmName("failure")
        fun failure(error: Throwable): ActionState = Failed(error)
    }
}
