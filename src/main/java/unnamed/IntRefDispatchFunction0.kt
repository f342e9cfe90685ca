/*
 * Wraps a Ref.IntRef box and an opcode in a no-argument function. invoke passes the box itself to
 * the chosen call and returns that call's result, so the call sees the int as it stands at invoke
 * time.
 */
package unnamed

import com.bellenor.sdk.data.repository.BellenorRepositoryImpl
import com.bellenor.sdk.data.service.CalendarSyncServiceImpl

import kotlin.jvm.internal.Ref

/** No-argument function that forwards [ref] to a call chosen by [opcode]. */
class IntRefDispatchFunction0(
    @JvmField val ref: Ref.IntRef,
    @JvmField val opcode: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Suppose the element is 0 when this object is built and set to 3 before invoke; the call then
     * receives the box holding 3. Any opcode outside 0 through 4 goes to
     * saveResponseBundleCallback.
     */
    override fun invoke(): Any? = when (opcode) {
        0 -> CalendarSyncServiceImpl.describeSyncedCount(ref)
        1 -> BellenorRepositoryImpl.dispatchSaveResponseBundleOne(ref)
        2 -> BellenorRepositoryImpl.dispatchSaveResponseBundleTwo(ref)
        3 -> BellenorRepositoryImpl.dispatchSaveResponseBundleThree(ref)
        4 -> BellenorRepositoryImpl.saveResponseBundle2(ref)
        else -> BellenorRepositoryImpl.saveResponseBundleCallback(ref)
    }
}
