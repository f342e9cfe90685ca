/*
 * Lets the user pick one of three genders and hands the choice back to the caller as an activity
 * result. Callers build the launch intent with createIntent, optionally preselecting a gender
 * under EXTRA_GENDER. onCreate reads that extra back, and each option click goes through
 * setGender, which updates the check icons and asks the extended done button to refresh. Tapping
 * the button puts the selection into the result intent and finishes the screen.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.ui.navigation.hasEnum
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.bellenor.databinding.ActivityChangeProfileGenderBinding
import com.bellenor.bellenor.R

open class SelectGenderActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityChangeProfileGenderBinding

    private var selectedGender: Gender? = null
    val gender: Gender?
        get() = selectedGender

    /**
     * Keeps the three check icons mutually exclusive, and passing null unchecks all of them.
     */
    private fun setGender(gender: Gender?) {
        this.selectedGender = gender
        binding.checkIconMale.isChecked = gender == Gender.MALE
        binding.checkIconFemale.isChecked = gender == Gender.FEMALE
        binding.checkIconOther.isChecked = gender == Gender.OTHER
        invalidateExtendedFab()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeProfileGenderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, true)
        binding.optionFemale.setOnClickListener { setGender(Gender.FEMALE) }
        binding.optionMale.setOnClickListener { setGender(Gender.MALE) }
        binding.optionOther.setOnClickListener { setGender(Gender.OTHER) }

        // A missing extra, or a string that matches no Gender constant (valueOf throws and
        // runCatching turns that into null), starts the screen with nothing selected.
        setGender(
            if (intent.hasEnum(EXTRA_GENDER)) {
                intent.getStringExtra(EXTRA_GENDER)?.let {
                    runCatching { Gender.valueOf(it) }.getOrNull()
                }
            } else {
                null
            }
        )

        setHasExtendedFab()
    }

    public override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_done)
    }

    public override fun onExtendedFabClick() {
        val result = Intent().apply {
            putEnum(EXTRA_GENDER, gender)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    public override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // The button stays disabled until an option is chosen; with MALE selected and no modal
        // progress it is enabled.
        fab.isEnabled = !isInModalProgress && selectedGender != null
    }

    companion object {
        const val EXTRA_GENDER = "gender"

        @JvmStatic
        fun <T: SelectGenderActivity> createIntent(
            context: Context,
            clazz: Class<T>,
            gender: Gender?
        ): Intent {
            val intent = Intent(context, clazz)
            // A null gender leaves the extra out, so onCreate sees no preselection.
            gender?.let {
                intent.putEnum(EXTRA_GENDER, it)
            }
            return intent
        }
    }
}
