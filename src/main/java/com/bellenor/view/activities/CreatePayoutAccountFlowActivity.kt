/*
 * Serves as the base for each step of the payout-account creation flow, carrying one
 * PayoutAccountBundle from step to step. The bundle is restored from saved state or from the
 * launching intent; subclasses validate their inputs and write them into it through saveChanges.
 * eNext then passes the bundle to nextStepActivityClass. When a later step returns RESULT_OK, that
 * result is forwarded and this step finishes too, so a success unwinds the whole chain. Any other
 * result carrying a bundle replaces the local one, which keeps edits made further along when the
 * user goes back.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.UiHelper

abstract class CreatePayoutAccountFlowActivity : AbstractBellenorActivity() {

    companion object {
        const val EXTRA_PAYOUT_ACCOUNT_BUNDLE: String = "payout_account_bundle"
        const val EXTRA_ENTRANCE: String = "entrance"
        const val EXTRA_RESULT_PAYOUT_ACCOUNT: String = "result_payout_account"
    }

    /**
     * The launcher callback can reassign this, so it always holds the latest state returned from
     * the following step.
     */
    protected lateinit var bundle: PayoutAccountBundle
    private lateinit var launcher: ActivityResultLauncher<Intent>

    protected abstract val nextStepActivityClass: Class<out CreatePayoutAccountFlowActivity>?

    protected abstract fun validateInputs(): Boolean

    protected abstract fun saveChanges(bundle: PayoutAccountBundle)

    protected open fun canBack(): Boolean {
        return true
    }

    /**
     * The entrance is read from the intent each time and passed to the next step only when it is
     * non-empty.
     */
    val entrance: String?
        get() = intent.getStringExtra(EXTRA_ENTRANCE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the intent; if neither holds a bundle, an empty
        // PayoutAccountBundle is used.
        val parcelable: PayoutAccountBundle? =
            if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_PAYOUT_ACCOUNT_BUNDLE)) {
                savedInstanceState.getParcelable(EXTRA_PAYOUT_ACCOUNT_BUNDLE)
            } else {
                intent.getParcelableExtra(EXTRA_PAYOUT_ACCOUNT_BUNDLE)
            }
        bundle = parcelable ?: PayoutAccountBundle()
        launcher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
                return@registerForActivityResult
            }
            // A non-OK result from a step that called setCanceledResult carries its bundle, which
            // is adopted here.
            result.data?.let {
                it.getParcelableExtra<PayoutAccountBundle?>(EXTRA_PAYOUT_ACCOUNT_BUNDLE)?.let { newPayoutAccountBundle ->
                    bundle = newPayoutAccountBundle
                }
            }
        }
    }

    /**
     * When canBack is false the press is swallowed; otherwise the inputs are saved and a canceled
     * result carrying the bundle is set before leaving.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (canBack()) {
            saveChanges()
            super.onBackPressed()
        }
    }

    /**
     * The form values are written into the bundle before it is stored, so input typed on this step
     * survives the activity being recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveChanges(bundle)
        outState.putParcelable(EXTRA_PAYOUT_ACCOUNT_BUNDLE, bundle)
    }

    /**
     * On invalid input only the keyboard is hidden and the user stays on this step. A valid bundle
     * is saved even when there is no next class to start.
     */
    protected fun eNext() {
        if (!validateInputs()) {
            UiHelper.hideKeyboard(this)
            return
        }
        saveChanges(bundle)
        val nextClass = nextStepActivityClass ?: return
        val intent = Intent(this, nextClass)
            .putExtra(EXTRA_PAYOUT_ACCOUNT_BUNDLE, bundle)
        val entrance = entrance
        if (!TextUtils.isEmpty(entrance)) {
            intent.putExtra(EXTRA_ENTRANCE, entrance)
        }
        ActivityAnimation.startFlowActivity(this, launcher, intent)
    }

    /**
     * Because the text is trimmed, input made only of spaces counts as empty. The error is cleared
     * on success, so a field that was flagged earlier resets once it is filled.
     */
    protected fun validateNotEmpty(editText: EditText): Boolean {
        val text = editText.text.toString().trim()
        return if (TextUtils.isEmpty(text)) {
            UiHelper.setTextInputLayoutError(
                editText, getString(R.string.error_field_required)
            )
            editText.requestFocus()
            false
        } else {
            UiHelper.setTextInputLayoutError(editText, null)
            true
        }
    }

    protected open fun saveChanges() {
        saveChanges(bundle)
        setCanceledResult()
    }

    /**
     * The current bundle is attached so the previous step can take over any edits made here.
     */
    protected fun setCanceledResult() {
        val data = Intent()
            .putExtra(EXTRA_PAYOUT_ACCOUNT_BUNDLE, bundle)
        setResult(RESULT_CANCELED, data)
    }
}
