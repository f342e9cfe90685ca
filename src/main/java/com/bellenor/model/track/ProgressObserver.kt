/*
 * Shows a progress dialog while a Resource is loading, then dismisses it on success or error
 * before calling the matching callback.
 */
package com.bellenor.model.track

import android.content.Context
import androidx.lifecycle.Observer
import com.bellenor.view.dialogs.SimpleProgressDialog

class ProgressObserver<T>(
    context: Context,
    private val onError: (t: Throwable) -> Unit,
    private val onSuccess: (T) -> Unit
) : Observer<Resource<out T>> {
    /**
     * Created on first use, so a SUCCESS or ERROR that arrives first creates the dialog only to
     * dismiss it.
     */
    private val progressDialog by lazy {
        SimpleProgressDialog<Unit>(context)
    }

    override fun onChanged(value: Resource<out T>) {
        when (value.status) {
            Resource.Status.LOADING -> {
                progressDialog.show()
            }

            Resource.Status.SUCCESS -> {
                progressDialog.dismiss()
                // data is nullable, so a success with null data passes null to onSuccess.
                @Suppress("UNCHECKED_CAST")
                onSuccess(value.data as T)
            }

            Resource.Status.ERROR -> {
                progressDialog.dismiss()
                // error is nullable, so a missing one is replaced before the callback.
                onError(value.error ?: IllegalStateException("Unknown error"))
            }
        }
    }
}
