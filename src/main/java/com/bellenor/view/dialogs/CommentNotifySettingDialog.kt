/*
 * Bottom sheet for choosing whom a comment notifies, all attendees or hosts only, reporting the
 * choice through the callback. Tapping either row assigns notifyType, whose setter syncs both
 * checkboxes, invokes the callback and dismisses, so each tap yields one callback and closes the
 * sheet. setBellenor fills the row labels from a Bellenor's respondents and hosts and greys out
 * the hosts row when the user is its only host.
 */
package com.bellenor.view.dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellenor.model.CommentNotifyType
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.DialogCommentNotifySettingBinding

class CommentNotifySettingDialog(
    context: Context,
    private val callback: (CommentNotifyType) -> Unit
) : BottomSheetDialog(context) {

    private val binding = DialogCommentNotifySettingBinding.inflate(layoutInflater)
    /**
     * Any assignment, even of the same value, runs notifyTypeChange; this initial value does not,
     * because an initializer writes the backing field directly.
     */
    private var notifyType: CommentNotifyType = CommentNotifyType.NOTIFY_ALL
        set(value) {
            field = value
            notifyTypeChange(value)
        }

    init {
        setContentView(binding.root)
        binding.notifyAll.setOnClickListener { notifyType = CommentNotifyType.NOTIFY_ALL }
        binding.notifyHosts.setOnClickListener { notifyType = CommentNotifyType.NOTIFY_HOST }
    }

    private fun notifyTypeChange(type: CommentNotifyType) {
        binding.notifyAllCheckbox.isChecked = type == CommentNotifyType.NOTIFY_ALL
        binding.notifyHostCheckbox.isChecked = type == CommentNotifyType.NOTIFY_HOST
        callback.invoke(type)
        dismiss()
    }

    fun setBellenor(bellenor: Bellenor) {
        var notifyAllAttendees = 0
        // Counts respondents who neither declined nor are the user; addExact throws
        // ArithmeticException rather than wrapping if the count overflows Int.
        bellenor.respondents.forEach {
            if (!it.isDeclined && !it.isSelf) {
                notifyAllAttendees = Math.addExact(notifyAllAttendees, 1)
            }
        }
        binding.notifyAllText.text = context.getString(R.string.comment_setting_notify_all_attendees, notifyAllAttendees)

        val notifyHosts = bellenor.hosts.filter { !Me.test(it.profile.profileId) }
        // Hosts [self, A] leave [A] and show A's display name; only self shows "you"; three other
        // hosts show "3".
        val hostText = when (notifyHosts.size) {
            0 -> context.getString(R.string.general_you)
            1 -> notifyHosts[0].displayName
            else -> notifyHosts.size.toString()
        }
        // Quantity is at least 1, so the empty case still picks a singular plural form.
        binding.notifyHostText.text = context.resources.getQuantityString(R.plurals.comment_setting_notify_hosts_only, if (notifyHosts.isEmpty()) 1 else notifyHosts.size, "", hostText)

        // 如果只有自己，不给改
        val notEditable = bellenor.hosts.size == 1 && Me.test(bellenor.hosts[0].profile.profileId)
        binding.notifyHosts.isEnabled = !notEditable
        // Both branches set every view, so calling setBellenor again restores the enabled look after
        // it was greyed out.
        if (notEditable) {
            val tintColor = context.resources.getColor(R.color.text_tertiary)
            binding.notifyHostIcon.setColorFilter(tintColor)
            binding.notifyHostText.setTextColor(tintColor)
            binding.notifyHostDesc.setTextColor(tintColor)
            binding.notifyHostCheckbox.isEnabled = false
        } else {
            binding.notifyHostIcon.setColorFilter(context.resources.getColor(R.color.text_primary))
            binding.notifyHostText.setTextColor(context.resources.getColor(R.color.text_primary))
            binding.notifyHostDesc.setTextColor(context.resources.getColor(R.color.text_secondary))
            binding.notifyHostCheckbox.isEnabled = true
        }

    }
}
