package com.bellenor.utils

import com.bellenor.controller.UiCompletionCallback

/**
 * Block that reports its outcome through a [UiCompletionCallback]
 */
interface CatchingBlock<T> {
        /**
         * The outcome is reported through the callback rather than by returning or throwing.
         */
        fun invoke(callback: UiCompletionCallback<T>)
}
