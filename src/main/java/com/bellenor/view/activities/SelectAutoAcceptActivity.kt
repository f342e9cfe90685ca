/*
 * Offers two choices for automatic acceptance and returns the chosen value to the caller. onCreate
 * preselects the choice from EXTRA_AUTO_ACCEPT, or false when the extra is absent. Tapping either
 * option updates the check icons and at once finishes with RESULT_OK.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bellenor.bellenor.databinding.ActivitySelectAutoAcceptBinding

class SelectAutoAcceptActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivitySelectAutoAcceptBinding

    private var autoAccept: Boolean = false

    private fun finishWithResult() {
        // The result is a copy of the starting intent, so every extra the caller supplied comes
        // back too, with EXTRA_AUTO_ACCEPT overwritten.
        val result = Intent(intent).putExtra(EXTRA_AUTO_ACCEPT, autoAccept)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun onAutoAcceptFalseClick() {
        setAutoAccept(false)
        finishWithResult()
    }

    private fun onAutoAcceptTrueClick() {
        setAutoAccept(true)
        finishWithResult()
    }

    /**
     * Keeps the field and both check icons in step, so exactly one icon is checked.
     */
    private fun setAutoAccept(checked: Boolean) {
        autoAccept = checked
        binding.checkIconAutoAcceptFalse.isChecked = !checked
        binding.checkIconAutoAcceptTrue.isChecked = checked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectAutoAcceptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        binding.optionAutoAcceptFalse.setOnClickListener { onAutoAcceptFalseClick() }
        binding.optionAutoAcceptTrue.setOnClickListener { onAutoAcceptTrueClick() }
        setAutoAccept(intent.getBooleanExtra(EXTRA_AUTO_ACCEPT, false))
    }

    companion object {

        const val EXTRA_AUTO_ACCEPT = "auto_accept"
        const val EXTRA_REPEATING = "repeating"
    }
}
