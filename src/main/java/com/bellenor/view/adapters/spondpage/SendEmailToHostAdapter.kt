package com.bellenor.view.adapters.spondpage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.bellenor.databinding.BellenorPageSendEmailToHostBinding
import com.bellenor.utils.SysUtils
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

/**
 * Offers an email to the bellenor's reply-to address for club sponds.
 */
class SendEmailToHostAdapter(
    private val context: Context,
    private val inflater: LayoutInflater
) : BaseSingleViewAdapter<ViewBindingHolder<BellenorPageSendEmailToHostBinding>>(false) {

    private var bellenor: Bellenor? = null

    private fun handleSendEmailClick(v: View) {
        sendEmailToHost()
    }

    private fun sendEmailToHost() {
        val bellenor = bellenor ?: return
        // Checked again at click time because a later bindBellenor may replace the bellenor.
        if (!bellenor.replyToEmail.isNullOrEmpty()) {
            SysUtils.sendMail(context, bellenor.replyToEmail, bellenor.heading)
        }
    }

    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor
        // Shown only when the bellenor belongs to a club and has a reply-to email.
        notifyChanged(
            !bellenor.clubId.isNullOrEmpty() && !bellenor.replyToEmail.isNullOrEmpty()
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<BellenorPageSendEmailToHostBinding> {
        return ViewBindingHolder(
            BellenorPageSendEmailToHostBinding.inflate(inflater, parent, false)
        ).apply {
            binding.sendEmailToHost.setOnClickListener(::handleSendEmailClick)
        }
    }

    /**
     * Nothing to bind; the click handler reads the current bellenor when tapped.
     */
    override fun onBindViewHolder(
        holder: ViewBindingHolder<BellenorPageSendEmailToHostBinding>,
        position: Int
    ) {
    }
}
