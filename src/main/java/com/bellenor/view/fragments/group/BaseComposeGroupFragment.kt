/*
 * Base class for the group create/edit screens, where the presence of a "group_gid" argument
 * decides between creating a new group and editing an existing one. onCreate reads that argument,
 * and the create-or-edit mode drives both the toolbar title and what save() does. In create mode,
 * save() asks the subclass to cache its input in the activity-shared view model and advances only
 * if that succeeds. In edit mode, it calls postToBackend, which does nothing unless a subclass
 * overrides it.
 */
package com.bellenor.view.fragments.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.activities.flows.OnboardingFlow
import com.bellenor.view.fragments.ToolbarFragment

abstract class BaseComposeGroupFragment(
    contentLayoutId: Int
) : ToolbarFragment(contentLayoutId, true, true) {

    /**
     * Scoped to the activity, so every fragment in the flow sees the same cached group.
     */
    protected val viewModel by activityViewModels<CreateGroupViewModel>()

    protected var groupGid: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so isCrateGroupFlow is already settled when onViewCreated asks for the
        // title.
        groupGid = arguments?.getString("group_gid")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSupportActionBar(true)
        val title = getToolbarTitle(isCrateGroupFlow)
        if (title != null) {
            // Subclasses return null to keep whatever title the toolbar already has.
            setTitle(title)
        }
    }

    /**
     * A missing or empty gid means create mode, so no arguments at all gives true.
     */
    protected val isCrateGroupFlow get() = groupGid.isNullOrEmpty()

    protected fun finishWithResult(data: Bundle? = null) {
        if (data == null) {
            activity?.setResult(AppCompatActivity.RESULT_OK)
        } else {
            activity?.setResult(AppCompatActivity.RESULT_OK, Intent().putExtras(data))
        }
        finishActivity()
    }

    @StringRes
    abstract fun getToolbarTitle(isCrateGroupFlow: Boolean): Int?

    protected val isEmailAsPrimary: Boolean
        get() {
            val isFromOnboarding = isFromOnboarding

            // The email-as-primary flag counts only when the flow was entered from onboarding.
            return isFromOnboarding && OnboardingFlow.isEmailAsPrimary(activity?.intent)
        }

    protected val isFromOnboarding: Boolean
        get() = CreateGroupFlow.isFromOnboarding(activity?.intent)

    protected fun save() {
        if (isCrateGroupFlow) {
            // A false return stops here and the screen stays open.
            if (cacheGroup()) {
                nextFlow()
            }
        } else {
            postToBackend()
        }
    }

    protected abstract fun nextFlow()

    /**
     * Caches user entered group in [viewModel].
     * @return whether cache is successful.
     */
    protected abstract fun cacheGroup(): Boolean

    /**
     * Submits save progress to backend.
     */
    protected open fun postToBackend() {
    }
}
