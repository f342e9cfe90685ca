/*
 * Base for the app's fragments, handing titles, subtitles, toolbar, options menu and progress
 * state to the host activity, and doing nothing when the fragment has no activity or the host is
 * not an AbstractBellenorActivity. The extended floating action button is set up lazily:
 * setHasExtendedFab posts setupExtendedFab to the main thread, which gets the button from
 * onCreateExtendedFab, routes clicks to onExtendedFabClick and runs onPrepareExtendedFab. Later
 * modal-progress changes re-run onPrepareExtendedFab through invalidateExtendedFab. Large data
 * lives in a helper bound to the fragment arguments and is cleared only when the host activity
 * finishes. SessionCallback instances stay registered in this fragment until they report a result.
 */
package com.bellenor.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.Runtime
import com.bellenor.controller.CompletionCallback
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.ui.navigation.LargeDataHolder
import com.bellenor.sdk.ui.navigation.LargeDataHolderHelper
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.ActionProgressContainer
import com.bellenor.utils.CatchingHandle
import com.bellenor.utils.Logger
import com.bellenor.utils.startCatching
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.dialogs.SimpleProgressDialog

abstract class BaseFragment(
    @LayoutRes layoutId: Int = 0,
) : Fragment(layoutId), ActionProgressContainer, LargeDataHolder {

    /**
     * Null until setupExtendedFab finds a button, and set back to null by destroyExtendedFab.
     */
    private var extendedFab: ExtendedFloatingActionButton? = null
    /**
     * Set while a refresh is posted, so repeated invalidations before it runs produce a single
     * onPrepareExtendedFab call.
     */
    private var invalidatingExtendedFab = false

    // Holds strong references to pending callbacks until they complete.
    private val sessionListeners: MutableList<SessionCallback<*>> = ArrayList()
    /**
     * Arguments come through a lambda, so the helper can read them after construction rather than
     * only when the fragment is built.
     */
    private val largeDataHolder = LargeDataHolderHelper.forBundle {
        arguments
    }

    /**
     * Uses requireActivity, so reading this while detached throws IllegalStateException.
     */
    val intent: Intent
        get() = requireActivity().intent

    fun getIntentStringExtra(name: String): String? =
        intent.getStringExtra(name)

    override fun <T : Any> getLargeData(key: String): T? =
        largeDataHolder.getLargeData(key)

    /**
     * Null when the fragment is detached or the host is not an AbstractBellenorActivity.
     */
    val modalProgress: StartStopCallback?
        get() = ((activity as? AbstractBellenorActivity)?.modalProgress)

    val simpleProgress: StartStopCallback?
        get() = ((activity as? AbstractBellenorActivity)?.simpleProgress)

    override fun getStringList(key: String): List<String>? =
        largeDataHolder.getStringList(key)

    open fun getToolbar(): Toolbar? {
            return (activity as? AbstractBellenorActivity)?.toolbar
        }

    override fun hasLargeData(key: String): Boolean =
        largeDataHolder.hasLargeData(key)

    override fun hasStringList(key: String): Boolean =
        largeDataHolder.hasStringList(key)

    fun hideExtendedFab() {
        extendedFab?.hide()
    }

    @JvmOverloads
    fun inflateExtendedFab(
        layoutId: Int,
        text: CharSequence? = null,
    ): ExtendedFloatingActionButton? {
        // Sets contentDescription along with text so accessibility services announce the same
        // label; a null text leaves the layout's values.
        val extendedFab = inflateView<ExtendedFloatingActionButton>(layoutId)
        if (text != null) {
            extendedFab?.text = text
            extendedFab?.contentDescription = text
        }
        return extendedFab
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View?> inflateView(layoutId: Int): T? {
        // The fragment's root view, which is null before onCreateView and after the view is
        // destroyed.
        val fragmentView = view
        if (fragmentView is ViewGroup) {
            val inflater = LayoutInflater.from(context)
            // With attachToRoot false, inflate returns the new view itself, sized by the parent's
            // layout params; addView then appends it as the last child.
            val view = inflater.inflate(layoutId, fragmentView, false)
            fragmentView.addView(view)
            // Unchecked cast: a wrong T fails where the caller uses the result, not here.
            return view as T?
        }
        return null
    }

    fun invalidateExtendedFab() {
        // Example: setInModalProgress(true) then (false) in one frame posts once; the second call
        // sees the flag and returns, and the posted block reads isInModalProgress when it runs, so
        // the button ends up enabled.
        if (extendedFab != null && !invalidatingExtendedFab) {
            invalidatingExtendedFab = true
            Runtime.postToMainThread {
                // Read again inside the posted block, because destroyExtendedFab may have cleared
                // the field in the meantime.
                val fab = extendedFab
                if (fab != null) {
                    onPrepareExtendedFab(fab)
                }
                invalidatingExtendedFab = false
            }
        }
    }

    fun invalidateOptionsMenu() {
        val activity = activity
        activity?.invalidateOptionsMenu()
    }

    fun isAlive(): Boolean {
        val activity = activity
        // Alive means attached to a host that is not finishing and with a view created.
        return activity != null && !activity.isFinishing && view != null
    }

    val isInModalProgress: Boolean
        get() = (activity as? AbstractBellenorActivity)?.isInModalProgress ?: false

    private fun logTag(): String {
        // hashCode tells apart instances of the same fragment class in the log.
        return javaClass.simpleName + "#" + hashCode()
    }

    open fun logd(message: String?) {
        Logger.logd(logTag(), message)
    }

    open fun loge(message: String?, e: Throwable?) {
        Logger.loge(logTag(), message, e)
    }

    open fun logi(message: String?) {
        Logger.logi(logTag(), message)
    }

    open fun logw(message: String?) {
        Logger.logw(logTag(), message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    open fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        // By default looks for a button with id efab_button in the fragment layout; subclasses can
        // override this to return inflateExtendedFab instead.
        return view?.findViewById(R.id.efab_button)
    }

    @CallSuper
    override fun onDestroy() {
        val activity = activity
        // A destroy where the activity is not finishing, such as a configuration change, keeps the
        // cached data and tokens.
        if (activity != null && activity.isFinishing) {
            largeDataHolder.clearCacheAndRemoveTokens()
        }
        super.onDestroy()
    }

    open fun onExtendedFabClick() {
    }

    override fun onPause() {
        super.onPause()
    }

    open fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button stays disabled while the host reports modal progress.
        fab.isEnabled = !isInModalProgress
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    fun popBackStack() {
        // Does nothing once the fragment is not alive, is being removed or is detached. With an
        // empty back stack, the whole activity is finished instead.
        if (isAlive() && !isRemoving && !isDetached) {
            if (parentFragmentManager.backStackEntryCount == 0) {
                finishActivity()
            } else {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun <T : Any> putLargeData(key: String, data: T?) {
        largeDataHolder.putLargeData(key, data)
    }

    override fun putStringList(key: String, list: List<String>?) {
        largeDataHolder.putStringList(key, list)
    }

    fun setHasExtendedFab() {
        // Two calls before the post runs both post, but setupExtendedFab checks the field again,
        // so only the first creates the button.
        if (extendedFab == null) {
            Runtime.postToMainThread {
                setupExtendedFab()
            }
        }
    }

    private fun setupExtendedFab() {
        if (extendedFab == null) {
            val fab = onCreateExtendedFab()
            extendedFab = fab
            if (fab != null) {
                fab.setOnClickListener { onExtendedFabClick() }
                onPrepareExtendedFab(fab)
            }
        }
    }

    fun destroyExtendedFab() {
        val fab = extendedFab
        if (fab != null) {
            val parent = fab.parent
            if (parent is ViewGroup) {
                // Removes the button from its parent even when it came from the layout, so a later
                // setHasExtendedFab call finds it only if onCreateExtendedFab returns a new one.
                parent.removeView(extendedFab)
            }
            extendedFab = null
        }
    }

    /**
     * The flag lives on the host activity, so every fragment of that activity sees the same value.
     */
    fun setInModalProgress(inProgress: Boolean) {
        (activity as? AbstractBellenorActivity)?.isInModalProgress = inProgress
        invalidateExtendedFab()
    }

    open fun setSubtitle(subtitleId: Int) {
        val activity = activity
        if (activity != null) {
            // The AbstractBellenorActivity check comes first, so its own setSubtitle is used even
            // if it is also an AppCompatActivity.
            if (activity is AbstractBellenorActivity) {
                activity.setSubtitle(subtitleId)
            } else if (activity is AppCompatActivity) {
                activity.supportActionBar?.setSubtitle(subtitleId)
            } else {
                activity.actionBar?.setSubtitle(subtitleId)
            }
        }
    }

    open fun setSubtitle(subtitle: CharSequence?) {
        val activity = activity
        if (activity != null) {
            if (activity is AbstractBellenorActivity) {
                activity.setSubtitle(subtitle)
            } else if (activity is AppCompatActivity) {
                activity.supportActionBar?.subtitle = subtitle
            } else {
                activity.actionBar?.subtitle = subtitle
            }
        }
    }

    open fun setTitle(titleId: Int) {
        val activity = activity
        activity?.setTitle(titleId)
    }

    open fun setTitle(title: CharSequence?) {
        val activity = activity
        activity?.title = title
    }

    open fun setToolbarProgressVisible(visible: Boolean) {
        (activity as? AbstractBellenorActivity)?.setToolbarProgressVisible(visible)
    }

    fun showExtendedFab() {
        extendedFab?.show()
    }

    /**
     * Tied to viewLifecycleOwner, which throws when no view exists, so call this only while the
     * fragment view is alive.
     */
    override fun <T> withModalProgress(block: suspend () -> T): CatchingHandle<T> =
        viewLifecycleOwner.startCatching(
            { setInModalProgress(true) },
            { setInModalProgress(false) },
            block,
        )

    override fun <T> withSimpleProgress(block: suspend () -> T): CatchingHandle<T> {
        // Each call makes its own dialog, which is shown when the block starts and dismissed when
        // it stops.
        val dialog = SimpleProgressDialog<T>(requireContext())
        return viewLifecycleOwner.startCatching(
            { dialog.show() },
            { dialog.dismiss() },
            block,
        )
    }

    /**
     * Adapts a use case to the block-based overload.
     */
    override fun <T> withModalProgress(useCase: ActionUseCase<T>): CatchingHandle<T> =
        withModalProgress { useCase.invoke() }

    override fun <T> withSimpleProgress(useCase: ActionUseCase<T>): CatchingHandle<T> =
        withSimpleProgress { useCase.invoke() }

    fun finishActivity() {
        val activity = activity
        activity?.finish()
    }

    open inner class SessionCallback<T> : UiCompletionCallback<T>,
        CompletionCallback.WeakReferencable {
        /**
         * Every instance registers itself when constructed. One that never gets a result stays in
         * the list for as long as the fragment lives.
         */
        init {
            sessionListeners.add(this)
        }

        @CallSuper
        override fun onSuccess(result: T) {
            // Overrides must call super, or the callback is never removed from sessionListeners.
            sessionListeners.remove(this)
        }

        @CallSuper
        override fun onFailure(error: BellenorError) {
            sessionListeners.remove(this)
        }
    }

    companion object {
        private const val DEBUG = false
    }
}
