// Stand-in for Stripe Connect's embedded components (com.stripe:connect), which no registry here serves. Connect
// onboarding is a service that is not rebuilt: showing the onboarding fetches the account session's client secret
// as the real one does, then reports a load error, as the embedded onboarding is not available in this build.
package com.stripe.android.connect

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.stripe.android.connect.appearance.Appearance
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

fun interface FetchClientSecret {
    suspend fun fetchClientSecret(): String?
}

class EmbeddedComponentManager(
    val publishableKey: String,
    private val fetchClientSecret: FetchClientSecret,
    val appearance: Appearance = Appearance.Builder().build(),
) {
    fun createAccountOnboardingController(
        activity: ComponentActivity,
        title: String? = null,
        props: AccountOnboardingProps? = null,
    ) = AccountOnboardingController(activity, fetchClientSecret)

    companion object {
        /** The real manager sets up its activity-result launchers here; this stand-in opens none. */
        @JvmStatic
        fun onActivityCreate(activity: ComponentActivity) {}
    }
}

abstract class StripeComponentController {
    var onDismissListener: OnDismissListener? = null

    abstract fun show()

    fun interface OnDismissListener {
        fun onDismiss()
    }
}

class AccountOnboardingController internal constructor(
    private val activity: ComponentActivity,
    private val fetchClientSecret: FetchClientSecret,
) : StripeComponentController() {
    var listener: AccountOnboardingListener? = null

    override fun show() {
        activity.lifecycleScope.launch {
            val error = try {
                if (fetchClientSecret.fetchClientSecret() == null) IllegalStateException("No client secret for the account session")
                else UnsupportedOperationException("Stripe Connect onboarding is not available in this build")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e
            }
            listener?.onLoadError(error)
        }
    }
}

interface AccountOnboardingListener {
    fun onExit() {}
    fun onLoadError(error: Throwable) {}
}

class AccountOnboardingProps(val collectionOptions: CollectionOptions? = null) {
    class CollectionOptions(val fields: FieldOption? = null, val futureRequirements: FutureRequirementOption? = null)

    enum class FieldOption { EVENTUALLY_DUE }

    enum class FutureRequirementOption { INCLUDE }
}
