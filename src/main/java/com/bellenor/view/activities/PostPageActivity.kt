/*
 * Shows a post in PostPageFragment and forwards the payment-widget flag and entry point to it as
 * arguments. When started with the nag-reminder action, it also opens PostReminderActivity for the
 * same post. The companion builds and launches intents carrying the post gid, those payment extras
 * and an optional Action.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf

import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.bellenor.R
import com.bellenor.view.fragments.PostPageFragment

import unnamed.GeneralHelpers

class PostPageActivity : AbstractBellenorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_page)
        initializeBaseViews(true)

        // Both the fragment and its arguments are set up only on first creation. A missing entry
        // point reaches the fragment as null, and a missing flag reaches it as false.
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction().add(
                R.id.container,
                PostPageFragment().apply {
                    arguments = bundleOf(
                        EXTRA_FROM_PAYMENT_WIDGET to this@PostPageActivity.intent.getBooleanExtra(EXTRA_FROM_PAYMENT_WIDGET, false),
                        EXTRA_ENTRY_POINT to this@PostPageActivity.intent.getSerializableExtra(EXTRA_ENTRY_POINT)
                    )
                }
            ).commit()
        }

        val action = intent.action
        val postGid = intent.getStringExtra("post_gid")
        // The savedInstanceState check stops the reminder screen from reopening after recreation.
        // It needs the exact action string and a non-empty post gid.
        if (null == savedInstanceState && "com.bellenor.bellenor.intent.action.nag_reminder" == action && !postGid.isNullOrEmpty()) {
            PostReminderActivity.launch(this, postGid)
        }
    }

    /**
     * Carried in the intent as its name string under EXTRA_ACTION, not as the enum itself.
     */
    enum class Action {
        VIEW_COMMENTS,
        COMMENT
    }

    companion object {
        const val EXTRA_ACTION = "action"
        const val EXTRA_FROM_PAYMENT_WIDGET = "fromPaymentWidget"
        const val EXTRA_ENTRY_POINT = "entry_point"

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            postGid: String,
            action: Action? = null,
            fromPaymentWidget: Boolean = false,
            entryPoint: PaymentEntryPoint? = null
        ): Intent =
            GeneralHelpers.newIntentChecked(context, postGid, context, PostPageActivity::class.java)
                .putExtra("post_gid", postGid)
                .putExtra(EXTRA_FROM_PAYMENT_WIDGET, fromPaymentWidget)
                .let {
                    // Left off the intent when null, so the fragment then gets null from
                    // getSerializableExtra.
                    if (null != entryPoint) it.putExtra(
                        EXTRA_ENTRY_POINT,
                        entryPoint
                    ) else it
                }
                .let { intent -> if (null != action) intent.putExtra(EXTRA_ACTION, action.name) else intent }

        fun launch(
            context: Context,
            postGid: String,
            action: Action? = null,
            fromPaymentWidget: Boolean = false,
            entryPoint: PaymentEntryPoint? = null
        ) {
            context.startActivity(
                createIntent(
                    context,
                    postGid,
                    action,
                    fromPaymentWidget,
                    entryPoint
                )
            )
        }
    }
}
