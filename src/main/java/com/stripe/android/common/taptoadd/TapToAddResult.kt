package com.stripe.android.common.taptoadd

import android.content.Intent
import android.os.Parcelable
import androidx.core.os.BundleCompat
import com.stripe.android.paymentsheet.model.PaymentSelection
import kotlinx.parcelize.Parcelize

/**
 * Result passed back through an [Intent] extra.
 *
 * Possible results are:
 * - `Continue`: carries the selected saved payment method.
 * - `Canceled`: carries an optional saved payment method.
 * - `Complete`
 * - `UnsupportedDevice`
 */
internal sealed interface TapToAddResult : Parcelable {
    @Parcelize
    data class Continue(val paymentSelection: PaymentSelection.Saved) : TapToAddResult

    @Parcelize
    data class Canceled(val paymentSelection: PaymentSelection.Saved?) : TapToAddResult

    @Parcelize
    data object Complete : TapToAddResult

    @Parcelize
    data object UnsupportedDevice : TapToAddResult

    companion object {
        const val EXTRA_RESULT = "extra_activity_result"

        /**
         * A null intent, missing extras, or an absent or unreadable result all read as Canceled
         * with no selection.
         */
        fun fromIntent(intent: Intent?): TapToAddResult = intent?.extras?.let { extras ->
            BundleCompat.getParcelable(
                extras,
                EXTRA_RESULT,
                TapToAddResult::class.java
            )
        } ?: Canceled(null)

        /**
         * putExtra stores the result on the given intent and returns that same intent.
         */
        fun toIntent(intent: Intent, result: TapToAddResult): Intent {
            return intent.putExtra(EXTRA_RESULT, result)
        }
    }
}
