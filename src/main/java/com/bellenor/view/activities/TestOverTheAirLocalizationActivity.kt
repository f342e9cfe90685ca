/*
 * Fills a screen's text views from localized string and plural resources and is meant for checking
 * that those resources are applied. Plain texts are formatted with fixed arguments, while rich
 * texts go through TextHelper with a click callback that shows a toast. onCreate inflates the
 * binding and sets the content view before any view is read. A time-seeded Random supplies one
 * format argument and the count for the second plural text.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.widget.Toast
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityTestOverTheAirLocalizationBinding
import com.bellenor.view.helper.TextHelper
import kotlin.random.Random

class TestOverTheAirLocalizationActivity : AbstractBellenorActivity() {
  /**
   * Assigned first thing in onCreate; reading it before then throws.
   */
  private lateinit var binding: ActivityTestOverTheAirLocalizationBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityTestOverTheAirLocalizationBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initializeBaseViews()

    // Seeding with the current time gives different numbers on each launch.
    val random = Random(System.currentTimeMillis())

    binding.testOverTheAirPureTextWithSingleParam.text =
        getString(R.string.test_over_the_air_pure_text_with_single_param, "ABCDEF")
    binding.testOverTheAirPureTextWithTwoParams.text =
        getString(R.string.test_over_the_air_pure_text_with_two_params, "AAA", "BBB")

    TextHelper.setHighlightText(
        binding.testOverTheAirRichText,
        R.string.test_over_the_air_rich_text,
        { _ ->
          Toast.makeText(this, "Hello, test_over_the_air_rich_text", Toast.LENGTH_LONG).show()
        })

    TextHelper.setHighlightText(
        binding.testOverTheAirRichTextWithParam,
        R.string.test_over_the_air_rich_text_with_param,
        { position ->
          Toast.makeText(this, "Hello, you pressed on $position", Toast.LENGTH_LONG).show()
        },
        random.nextInt(1, 100),
        "XYZ")

    TextHelper.setHighlightQuantityText(
        binding.testOverTheAirPluralsRichTextOne,
        R.plurals.test_over_the_air_plurals_rich_text,
        1,
        { position ->
          Toast.makeText(this, "Hello, one case at $position", Toast.LENGTH_LONG).show()
        },
        1)
    // nextInt(2, 100) yields 2 to 99, so this count is never 1. The same value is passed both as
    // the quantity and as the trailing argument.
    val other = random.nextInt(2, 100)
    TextHelper.setHighlightQuantityText(
        binding.testOverTheAirPluralsRichTextOther,
        R.plurals.test_over_the_air_plurals_rich_text,
        other,
        { position ->
          Toast.makeText(this, "Hello, other case at $position", Toast.LENGTH_LONG).show()
        },
        other)
  }
}
