/*
 * Starts a task-invitee messaging flow for one bellenor. It reads the bellenor gid, which is
 * required, and the task gid, which is optional, from its intent. createNextIntent passes both to
 * MessageTaskInviteesFlow2Activity along with the separate flag.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.GeneralHelpers

class MessageTaskInviteesFlow1Activity : MessageInviteesFlow1Activity() {

    /**
     * This is assigned in onCreate only when the gid extra is present and non-empty.
     */
    private lateinit var bellenorGid: String
    private val taskGid: String? by lazy {
        intent.getStringExtra("bellenor_task_gid")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gid = intent.getStringExtra("bellenor_gid")
        // A null or empty gid closes the screen without assigning bellenorGid.
        if (gid.isNullOrEmpty()) {
            finish()
        } else {
            bellenorGid = gid
        }
    }

    override fun createNextIntent(separate: Boolean): Intent {
        return MessageTaskInviteesFlow2Activity.createIntent(this, separate, bellenorGid, taskGid)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, bellenorGid: String, taskGid: String? = null): Intent {
            val intent = GeneralHelpers.newIntentChecked(context, bellenorGid, context, MessageTaskInviteesFlow1Activity::class.java)
            intent.putExtra("bellenor_gid", bellenorGid)
            // The task extra is omitted when taskGid is null, so the taskGid property then reads
            // null.
            if (taskGid != null) {
                intent.putExtra("bellenor_task_gid", taskGid)
            }
            return intent
        }

    }

}
