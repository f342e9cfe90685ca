/*
 * Shows a single footer below the member requests, switched on or off through `notifyChanged`.
 * `bind` stores its inputs and shows the footer only when all of these hold: it is not
 * force-hidden, admin adding is not disabled, `getMembers(true)` is non-empty, and requests exist.
 * Un-hiding re-runs `bind` with the stored values.
 */
package com.bellenor.view.adapters.groupmember

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.model.entities.Group
import com.bellenor.bellenor.databinding.MemberRequestsFooterBinding
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

class MemberRequestFooterAdapter(
    private val context: Context,
    private val inflater: LayoutInflater
) : BaseSingleViewAdapter<ViewBindingHolder<MemberRequestsFooterBinding>>(false) {

    private var facade: Group.Facade? = null
    private var hasRequests: Boolean = false
    private var forceHidden: Boolean = false

    fun bind(facade: Group.Facade?, hasRequests: Boolean) {
        this.facade = facade
        this.hasRequests = hasRequests
        // A null facade or group does not hide the footer here; it reaches the else branch, where
        // the null member list yields false.
        if (forceHidden || facade?.group?.isAdminsCanAddMembers == false) {
            notifyChanged(false)
        } else {
            notifyChanged(
                facade?.getMembers(true).isNullOrEmpty().not() && hasRequests
            )
        }
    }

    fun forceHide(hide: Boolean) {
        forceHidden = hide
        if (hide) {
            notifyChanged(false)
        } else {
            bind(facade, hasRequests)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<MemberRequestsFooterBinding> {
        val binding = MemberRequestsFooterBinding.inflate(inflater, parent, false)
        return ViewBindingHolder(binding)
    }

    /**
     * The footer layout needs no per-position data, so binding does nothing.
     */
    override fun onBindViewHolder(holder: ViewBindingHolder<MemberRequestsFooterBinding>, position: Int) {
    }
}
