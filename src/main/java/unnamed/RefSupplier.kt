/*
 * Supplies a value on demand by passing the stored Ref.ObjectRef to one of three functions picked
 * by the index.
 */
package unnamed

import androidx.compose.material3.LabelKt

import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.data.service.CalendarSyncServiceImpl

import kotlin.jvm.internal.Ref

class RefSupplier(ref: Ref.ObjectRef<*>, caseIndex: Int) : Function0<Any?> {
    val ref: Ref.ObjectRef<*> = ref
    val caseIndex: Int = caseIndex

    override fun invoke(): Any? {
        val caseIndex = this.caseIndex
        val ref = this.ref
        // Indexes other than 0 and 1 all reach the last branch.
        return when (caseIndex) {
            0 -> CalendarSyncServiceImpl.describeReminderUpdate(ref)
            1 -> LabelKt.b(ref)
            else -> BellenorAnalytics.describeFlushQueuedActions(ref)
        }
    }
}
