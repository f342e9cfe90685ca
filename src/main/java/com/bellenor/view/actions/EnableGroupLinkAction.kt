package com.bellenor.view.actions

import android.content.Context
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.model.entities.BaseGroup
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.usecase.group.EnableGroupLinkUseCase
import com.bellenor.utils.ActionProgressContainer
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.helper.Confirmations

/**
 * Shares the group's join link, turning the link on first when the group has none. With
 * [confirmFirst] the user is asked before the link is turned on. When [onGroupLinkEnabled] is set
 * it runs instead of the share step; a [shareGroupLinkCallback] takes the share step over.
 * [isDeepLink] is passed by the callers that come from an invite deep link.
 */
class EnableGroupLinkAction private constructor(
    private val context: Context,
    private val entrance: String,
    private val groupId: String,
    private val signupUrl: String?,
    @Suppress("unused") private val isDeepLink: Boolean,
    private val confirmFirst: Boolean,
) {
    @JvmOverloads
    constructor(context: Context, entrance: String, group: BaseGroup, isDeepLink: Boolean = false, confirmFirst: Boolean = false) :
        this(context, entrance, group.gid, group.signupUrl, isDeepLink, confirmFirst)

    @JvmOverloads
    constructor(context: Context, entrance: String, group: Group, isDeepLink: Boolean = false, confirmFirst: Boolean = false) :
        this(context, entrance, group.id, group.signupUrl, isDeepLink, confirmFirst)

    /** Takes what [BellenorRoute.ShareGroupLink] takes: the group's id and the entrance. */
    var shareGroupLinkCallback: ((String, String) -> Unit)? = null

    var onGroupLinkEnabled: Runnable? = null

    fun execute() {
        when {
            !signupUrl.isNullOrEmpty() -> onLinkReady()
            confirmFirst -> Confirmations.inviteToGroupWithLink(context) { enableLink() }
            else -> enableLink()
        }
    }

    private fun enableLink() {
        (context as ActionProgressContainer).withModalProgress(EnableGroupLinkUseCase(groupId))
            .onSuccess { onLinkReady() }
            .onFailure { ToastHelper.toastError(it) }
    }

    private fun onLinkReady() {
        onGroupLinkEnabled?.let {
            it.run()
            return
        }
        BellenorAnalytics.instance.enterShareGroupLink(entrance)
        shareGroupLinkCallback?.invoke(groupId, entrance)
            ?: ComposeHostActivity.start(context, BellenorRoute.ShareGroupLink(groupId, entrance))
    }
}
