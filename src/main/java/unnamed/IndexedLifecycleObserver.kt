/*
 * Receives each lifecycle event from the owner it is registered on. It passes the source and
 * event, together with the three captured values, to one of four handlers chosen by index.
 */
package unnamed

import com.bellenor.compose.components.handleLifecycleEvent

/** Forwards lifecycle events to the handler selected by [index] together with the captured values. */
class IndexedLifecycleObserver(@JvmField val index: kotlin.Int, @JvmField val payload: java.io.Serializable, @JvmField val host: Any?, @JvmField val extra: Any?) : androidx.lifecycle.LifecycleEventObserver {
  /**
   * Runs on every event the lifecycle delivers, and any value the handler returns is discarded.
   */
  override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event): kotlin.Unit {
    // payload is typed Serializable so it can hold an ObjectRef, a Lifecycle.State or an Array of
    // String. Index 3 and any other value take the last branch.
    when(index){
        0 -> androidx.lifecycle.compose.j(host as androidx.lifecycle.compose.LifecycleStartStopEffectScope, payload as kotlin.jvm.internal.Ref.ObjectRef<*>, extra as kotlin.jvm.functions.Function1<*, *>, source, event)
        1 -> androidx.lifecycle.compose.r(host as androidx.lifecycle.compose.LifecycleResumePauseEffectScope, payload as kotlin.jvm.internal.Ref.ObjectRef<*>, extra as kotlin.jvm.functions.Function1<*, *>, source, event)
        2 -> androidx.core.view.MenuHostHelper.a(host as androidx.core.view.MenuHostHelper, payload as androidx.lifecycle.Lifecycle.State, extra as androidx.core.view.MenuProvider, source, event)
        else -> handleLifecycleEvent(host as android.content.Context, payload as kotlin.Array<kotlin.String>, extra as com.bellenor.compose.components.PermissionState, source, event)
    }
  }
}
