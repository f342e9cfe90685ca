/*
 * The reified type lets a Fragment get its binding delegate without passing the binding class by
 * hand.
 */
package com.bellenor.utils

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Fragment.viewBinding(): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(T::class.java, this)
