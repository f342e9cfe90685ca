/*
 * Shows four match-type radio rows and preselects the type passed in the intent, or HOME when that
 * is absent or unknown. A tap returns the chosen type with RESULT_OK and finishes, while back
 * returns RESULT_CANCELED. Callers build the launch intent with createIntent and read the answer
 * with getResultMatchType.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.bellenor.databinding.ActivitySelectMatchTypeBinding
import com.bellenor.view.widgets.RadioView

@StabilityInferred(parameters = 0)
class SelectMatchTypeActivity : AbstractBellenorActivity() {

  private lateinit var binding: ActivitySelectMatchTypeBinding
  private var selectIndex = -1
  private val types = MatchType.values()

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    setResult(Activity.RESULT_CANCELED)
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivitySelectMatchTypeBinding.inflate(layoutInflater)
    setContentView(binding.root)

    initializeBaseViews()

    // Positions in radios double as indexes into types, so these rows must be added in the order
    // of MatchType's constants, and the click handlers below use the same 0 to 3 positions.
    radios.add(binding.homeMatchRadio)
    radios.add(binding.awayMatchRadio)
    radios.add(binding.tournamentRadio)
    radios.add(binding.friendlyMatchRadio)

    val selectMatchTypeString = intent.getStringExtra(EXTRA_SELECTED_MATCH_TYPE)
    // A missing name, or one that matches no constant, becomes null through runCatching and falls
    // back to HOME.
    val selectedType = selectMatchTypeString?.let { runCatching { MatchType.valueOf(it) }.getOrNull() }
    selectIndex =
        if (selectedType != null) {
          types.indexOf(selectedType)
        } else {
          types.indexOf(MatchType.HOME)
        }
    radios[selectIndex].isChecked = true

    binding.homeMatch.setOnClickListener { onMatchTypeClick(0) }
    binding.awayMatch.setOnClickListener { onMatchTypeClick(1) }
    binding.tournament.setOnClickListener { onMatchTypeClick(2) }
    binding.friendlyMatch.setOnClickListener { onMatchTypeClick(3) }
  }

  private fun onMatchTypeClick(index: Int) {
    // Ignores positions outside the radio list.
    if (index < 0 || index >= radios.size) {
      return
    }
    val size = radios.size
    // Unchecks the previous row first, so only one radio shows as checked before the activity
    // finishes.
    if (selectIndex >= 0 && selectIndex < size) {
      radios[selectIndex].isChecked = false
    }
    radios[index].isChecked = true
    selectIndex = index
    onMatchTypeSelected(index)
  }

  private fun onMatchTypeSelected(index: Int) {
    val result = Intent().putEnum(EXTRA_SELECTED_MATCH_TYPE, types[index])
    setResult(Activity.RESULT_OK, result)
    finish()
  }

  companion object {
    const val EXTRA_SELECTED_MATCH_TYPE = "selected_type"

    @JvmStatic
    fun createIntent(context: Context, selectedType: MatchType?): Intent {
      return Intent(context, SelectMatchTypeActivity::class.java).apply {
        putEnum(EXTRA_SELECTED_MATCH_TYPE, selectedType)
      }
    }

    fun getResultMatchType(data: Intent): MatchType? {
      // Null when the extra is missing or names no MatchType constant.
      val stringType = data.getStringExtra(EXTRA_SELECTED_MATCH_TYPE) ?: return null
      return runCatching { MatchType.valueOf(stringType) }.getOrNull()
    }
  }

  /**
   * Initialized at construction, before onCreate fills it.
   */
  private var radios = ArrayList<RadioView>()
}
