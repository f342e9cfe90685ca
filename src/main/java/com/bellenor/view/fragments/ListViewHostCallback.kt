/*
 * Adapts a PostPageFragment to ViewHostCallback, passing liveness checks, options-menu
 * invalidation and use-case launches on to the fragment.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.utils.CatchingHandle
import com.bellenor.utils.startCatching
import com.bellenor.view.helper.ViewHostCallback

class ListViewHostCallback(
    private val fragment: PostPageFragment,
) : ViewHostCallback {

    override fun onCheckAlive(): Boolean =
        fragment.isAlive()

    override fun onInvalidateOptionsMenu() {
        fragment.invalidateOptionsMenu()
    }

    override fun <R> onStartUseCase(
        useCase: ActionUseCase<R>,
        showProgress: Boolean,
    ): CatchingHandle<R> {
        // With progress on, the fragment's modal progress wrapper runs the use case; otherwise it
        // runs under the view lifecycle owner, which needs the fragment's view to exist.
        if (showProgress) {
            return fragment.withModalProgress(useCase)
        } else {
            // Outcome callbacks are no-ops; errors are swallowed without progress UI.
            return fragment.viewLifecycleOwner.startCatching(
                { },
                { },
            ) {
                useCase.invoke()
            }
        }
    }
}
