/*
 * Starts the payment-post messaging flow, which requires a post_gid extra. It forwards that id and
 * the separate-message choice to the payment second step.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import kotlin.jvm.JvmStatic

class MessagePaymentInviteesFlow1Activity : MessageInviteesFlow1Activity() {
    private val postGid by lazy { intent.getStringExtra("post_gid") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty id ends the activity after the base setup has run.
        if (TextUtils.isEmpty(postGid)) {
            finish()
            return
        }
    }

    override fun createNextIntent(separate: Boolean): Intent? {
        // The separate flag goes through unchanged as the third argument.
        return MessagePaymentInviteesFlow2Activity.createIntent(this, postGid, separate)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, postGid: String?): Intent {
            val intent = Intent(context, MessagePaymentInviteesFlow1Activity::class.java)
            intent.putExtra("post_gid", postGid)
            return intent
        }
    }
}
