/*
 * Top-level helpers used across the app: fragment transactions with preset enter/exit animations,
 * resource lookups through the application context, and coroutines tied to a lifecycle that run
 * work on the main thread. They also cover type-checked casts, click throttling and parsing color
 * strings. The functions share no state, except the click timer that each throttleClick call keeps
 * for its own listener.
 */
package com.bellenor.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.Runtime
import com.bellenor.controller.engine.BellenorError
import com.bellenor.bellenor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The animations are set before body runs, because a FragmentTransaction applies custom animations
 * only to operations added after setCustomAnimations.
 */
inline fun FragmentManager.animate(allowStateLoss: Boolean = false, body: (FragmentTransaction) -> Unit) {
    beginTransaction().apply {
        setCustomAnimations(
                R.anim.fragment_open_enter,
                R.anim.fragment_open_exit,
                R.anim.fragment_close_enter,
                R.anim.fragment_close_exit
        )
        body(this)
        // commit throws IllegalStateException once the host has saved its state, while
        // commitAllowingStateLoss goes ahead and the change may be lost on restore.
        if (allowStateLoss) {
            commitAllowingStateLoss()
        } else {
            commit()
        }
    }
}

fun appContext(): Context = Runtime.getApplicationContext()

fun Throwable.asBellenorError(): BellenorError = BellenorError.from(this) ?: BellenorError.unknown()

/**
 * Adding 0.5f before truncating rounds to the nearest pixel for positive values, e.g. 10 at
 * density 2.75 gives 27.5 + 0.5 = 28.0, so 28. It reads system display metrics, not the
 * configuration of any particular context.
 */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Int.idToColor(): Int = ContextCompat.getColor(appContext(), this)

fun Int.idToDimen(): Float = appContext().resources.getDimension(this)

fun Int.idToDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

fun Int.idToString(vararg args: Any): String = appContext().getString(this, *args)

/**
 * The infix and binds tighter than ==, so the night bits are masked out before they are compared.
 */
fun isDarkMode(context: Context): Boolean = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Same as animate, but with slide animations: entering from the right on push and reversing on
 * pop.
 */
inline fun FragmentManager.next(allowStateLoss: Boolean = false, body: (FragmentTransaction) -> Unit) {
    beginTransaction().apply {
        setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
        )
        body(this)
        if (allowStateLoss) {
            commitAllowingStateLoss()
        } else {
            commit()
        }
    }
}

fun Fragment.nextFlow(fragment: Fragment, containerId: Int = R.id.fragment_container, allowStateLoss: Boolean = false, tag: String? = null) {
    val context = activity
    // Returns without doing anything when the fragment has no activity, the activity is finishing
    // or the view is gone, so no transaction is started from a detached fragment.
    if (context == null || context.isFinishing || view == null) {
        return
    }
    parentFragmentManager.beginTransaction().apply {
        setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        replace(containerId, fragment, tag)
        // The same tag names the back stack entry, so back pops to the previous fragment with the
        // reverse slide animations.
        addToBackStack(tag)
        if (allowStateLoss) {
            commitAllowingStateLoss()
        } else {
            commit()
        }
    }
}

/**
 * The coroutine is cancelled when the owner's lifecycle is destroyed, so the runnable never runs
 * after that. With Main.immediate and no delay, it runs at once when already on the main thread.
 * The returned Job lets the caller cancel it.
 */
fun LifecycleOwner.postToMainThread(delay: Long = 0, runnable: Runnable): Job {
    return lifecycleScope.launch(Dispatchers.Main.immediate) {
        if (delay > 0) {
            delay(delay)
        }
        runnable.run()
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Any?.safeCast(block: (T) -> Unit) {
    if (this != null && this is T) {
        block(this)
    }
}

fun scheduleToMainThread(lifecycleOwner: LifecycleOwner, delay: Long = 0, times: Int = 0, interval: Long = 0, runnable: Runnable): Job {
    return lifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
        if (delay > 0) {
            delay(delay)
        }
        // A times of zero or less means a single run, not none.
        if (times <= 0) {
            runnable.run()
            return@launch
        }
        // The interval is waited after every run, including the last, e.g. times=3 and
        // interval=100 gives run, wait, run, wait, run, wait.
        for (i in 0 until times) {
            runnable.run()
            if (interval > 0) {
                delay(interval)
            }
        }
    }
}

/**
 * Looks up a string resource by its name. A null key returns null, and an unknown name returns an
 * empty string, because getIdentifier reports no match as 0.
 */
fun String?.stringKeyToRealString(): String? {
    this ?: return null
    val identifier = appContext().resources.getIdentifier(this, "string", appContext().packageName)
    if (identifier == 0) {
        return ""
    }
    return appContext().getString(identifier)
}

fun View.throttleClick(interval: Long = 800L, onClick: (View) -> Unit) {
    // Last accepted click time, kept per listener
    var lastClickTime = 0L
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // With interval 800, a click accepted at 1000 means a click at 1500 is dropped without
        // resetting the timer, and a click at 1800 is accepted. The first click always passes
        // because the timer starts at 0.
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            onClick(it)
        }
    }
}

/**
 * Returns null for null or empty input and for any string Color.parseColor rejects, such as one
 * that is neither a #RRGGBB/#AARRGGBB value nor a known color name.
 */
fun String?.toColor(): Int? {
    if (this == null || isEmpty()) return null
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Any?.safeCast(): T? {
    return if (this != null && this is T) this else null
}
