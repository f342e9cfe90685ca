/*
 * Supplies a fragment's view binding on demand by calling the binding class's static bind(View)
 * through reflection. The result is cached until the view lifecycle is destroyed, and the next
 * read then binds the new view. Reads made before the view lifecycle reaches INITIALIZED throw.
 */
package com.bellenor.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for ViewBindings in Fragment.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Looked up once when the delegate is created, so a class without bind(View) fails at
     * construction rather than on first read.
     */
    private val bindMethod = bindingClass.getMethod("bind", View::class.java)
    internal var binding: T? = null
    private var isObservingViewLifecycle = false

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        binding?.let { return it }

        val isInitialized =
            fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
        if (!isInitialized) {
            throw IllegalStateException(
                "Cannot access view bindings. View lifecycle is ${fragment.viewLifecycleOwner.lifecycle.currentState}!"
            )
        }

        if (!isObservingViewLifecycle) {
            isObservingViewLifecycle = true
            // Registered at most once per delegate. Each new view lifecycle owner gets an observer
            // that drops the cached binding on destroy, so the binding never outlives the view it
            // was made from.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        // bind is static, so the receiver passed to invoke is null.
        @Suppress("UNCHECKED_CAST")
        return (bindMethod.invoke(null, thisRef.requireView()) as T).also { this.binding = it }
    }

}
