/*
 * Adapts PushServiceValidator to the PushAvailability interface and holds the context that each
 * availability check needs. The supported list is read again from the validator on every access.
 */
package com.bellenor.platform

import android.content.Context
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.domain.push.PushAvailability

class PushServiceAvailability(val context: Context) : PushAvailability {

    override val supportedPushTypes: List<PushType>
        get() = PushServiceValidator.getSupportedPushTypes()

    override fun isPushAvailable(type: PushType): Boolean = PushServiceValidator.isPushServiceAvailable(context, type)

}
