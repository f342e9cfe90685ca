package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.bellenor.CreateBellenorResult
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.view.fragments.BellenorPageFragment
import dagger.hilt.android.EntryPointAccessors

/**
 * The page of one bellenor (event); BellenorPageFragment shows it, and the launch intent's extras
 * reach it through the activity's intent.
 */
class BellenorPageActivity : AbstractBellenorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        EntryPointAccessors.fromApplication<BellenorPageActivity_GeneratedInjector>(this).injectBellenorPageActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bellenor_page)
        initializeBaseViews(true)

        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction().add(R.id.container, BellenorPageFragment()).commit()
        }

        val bellenorGid = intent.getStringExtra(EXTRA_BELLENOR_GID)
        // A reminder launched with a bellenor id opens the reminder screen on top of the page.
        if (null == savedInstanceState && "com.bellenor.bellenor.intent.action.nag_reminder" == intent.action && !bellenorGid.isNullOrEmpty()) {
            BellenorReminderActivity.launch(this, bellenorGid)
        }
    }

    enum class Action {
        VIEW_COMMENTS,
        COMMENT,
        SHARE_MATCH_RESULT,
    }

    companion object {
        const val EXTRA_BELLENOR_GID = "bellenor_gid"
        const val EXTRA_ACTION = "action"
        const val EXTRA_FROM_PAYMENT_WIDGET = "fromPaymentWidget"
        const val EXTRA_ENTRY_POINT = "entry_point"
        const val EXTRA_FIRST_CREATION = "first_creation"

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            bellenorGid: String,
            action: Action? = null,
            fromPaymentWidget: Boolean = false,
            paymentEntryPoint: PaymentEntryPoint? = null,
        ): Intent = Intent(context, BellenorPageActivity::class.java)
            .putExtra(EXTRA_BELLENOR_GID, bellenorGid)
            .putExtra(EXTRA_FROM_PAYMENT_WIDGET, fromPaymentWidget)
            .also { intent ->
                // The action travels as its enum name; readers convert it back with valueOf.
                if (action != null) intent.putExtra(EXTRA_ACTION, action.name)
                if (paymentEntryPoint != null) intent.putExtra(EXTRA_ENTRY_POINT, paymentEntryPoint)
            }

        @JvmStatic
        @JvmOverloads
        fun launch(
            context: Context,
            bellenorGid: String,
            action: Action? = null,
            fromPaymentWidget: Boolean = false,
            paymentEntryPoint: PaymentEntryPoint? = null,
        ) {
            context.startActivity(createIntent(context, bellenorGid, action, fromPaymentWidget, paymentEntryPoint))
        }

        /** Opens the page of a bellenor just created; the page celebrates a first creation. */
        @JvmStatic
        fun launchAfterCreate(context: Context, result: CreateBellenorResult) {
            context.startActivity(createIntent(context, result.bellenor.id).putExtra(EXTRA_FIRST_CREATION, result.isFirstCreation))
        }
    }
}
