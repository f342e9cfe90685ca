/*
 * Gives users who could not find a group two ways forward, both started from highlighted text:
 * entering a group code or adding an email address. If the code screen returns RESULT_OK, that
 * result is passed back to the caller and this screen closes. If the email screen returns
 * RESULT_OK with data, a dialog names the added address, and dismissing it through its button
 * closes this screen without setting a result.
 */
package com.bellenor.view.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityMissingGroupsBinding
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.TextHelper

/**
 * This activity provides a way for users who wanted to see a group but were not able for some reason.
 */
class MissingGroupsActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityMissingGroupsBinding

    private lateinit var enterCodeLauncher: ActivityResultLauncher<Intent>
    private lateinit var addEmailLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMissingGroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // The click lambdas read the launchers only when tapped, which happens after onCreate has
        // assigned them below.
        TextHelper.setHighlightText(binding.enterCode, R.string.groups_missing_enter_code) {
            enterCodeLauncher.launch(Intent(this@MissingGroupsActivity, EnterGroupCodeActivity::class.java))
        }
        TextHelper.setHighlightText(binding.groupsMissingNote, R.string.groups_missing_note) {
            eAddEmail()
        }

        // The launchers are registered in onCreate, before the activity starts, as the Activity
        // Result API requires.
        enterCodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

        addEmailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // An OK result that carries no data intent is ignored, and no dialog appears.
                it.data?.let { data -> onEmailAdded(data) }
            }
        }
    }

    private fun eAddEmail() {
        addEmailLauncher.launch(Intent(this, AddEmailActivity::class.java))
    }

    private fun onEmailAdded(data: Intent) {
        // This extra may be null, and it is formatted into the description as is.
        val addedEmail = data.getStringExtra("added_email")
        val options = arrayOf(OptionDialog.Option.primary(getString(R.string.general_ok)))
        OptionDialog(
            this,
            getString(R.string.groups_missing_verify_email_title),
            getString(R.string.groups_missing_verify_email_description, addedEmail),
            options,
            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> this.finish() },
        ).show()
    }
}
