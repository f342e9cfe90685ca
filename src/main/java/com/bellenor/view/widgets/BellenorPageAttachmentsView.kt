/*
 * Stores the Bellenor last assigned and hands its attachments to the inherited bind whenever a
 * non-null value is set.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import kotlin.jvm.JvmOverloads

/**
 * Shows the attachments of the [Bellenor] set as [bellenor].
 */
class BellenorPageAttachmentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AttachmentsCollapsedView(context, attrs, defStyleAttr) {

    var bellenor: Bellenor? = null
        set(bellenor) {
            field = bellenor
            // Assigning null stores null but does not call bind.
            if (bellenor != null) {
                bind(bellenor.attachments)
            }
        }
}
