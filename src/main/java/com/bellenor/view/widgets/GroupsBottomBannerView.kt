/*
 * Shows a closable card banner that advertises group features in one of several modes. setMode is
 * the single entry point that sets visibility, texts and button layout, then logs an analytics
 * "shown" event for the mode. The click handlers read currentMode, so their behaviour follows the
 * last setMode call. Closing hides the card and reports the mode to an optional listener.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.GroupBannerMode
import com.bellenor.router.startActivity
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.GroupsBottomBannerBinding
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper

class GroupsBottomBannerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.cardview.R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr) {

  /**
   * Read by every click handler. It starts as NONE, which keeps the banner hidden until setMode
   * picks a real mode.
   */
  private var currentMode: GroupBannerMode = GroupBannerMode.NONE
  private val binding: GroupsBottomBannerBinding

  init {
    // Always NONE at this point, so the init call below only hides the card.
    val mode = currentMode
    val resources = context.resources
    binding = GroupsBottomBannerBinding.inflate(LayoutInflater.from(context), this)
    cardElevation = resources.getDimension(R.dimen.c8)
    radius = resources.getDimension(R.dimen.c8)
    binding.close.setOnClickListener { onCloseClick() }
    binding.button1.setOnClickListener { onButton1Click(context, resources) }
    binding.button2.setOnClickListener { onButton2Click(context, resources) }
    // In the layout editor this step is skipped, so the preview keeps the card visible.
    if (!isInEditMode) {
      setMode(mode)
    }
  }

  private fun onButton1Click(context: Context, resources: Resources) {
    // Both up-sell versions make the first button open the explore URL. Every other mode,
    // including NONE, takes the cross-sell path.
    if (currentMode == GroupBannerMode.UP_SELL_V1 || currentMode == GroupBannerMode.UP_SELL_V2) {
      val url = resources.getString(R.string.up_sell_banner_explore_url)
      IntentHelper.openInBrowser(context, url)
      BellenorAnalytics.getInstance().pressGroupUpSellBannerButtonCTA(currentMode.toVersionString(), binding.button1.text.toString(), url)

    } else {
      // The create-group flow starts only when its check passes, but the cross-sell press is
      // logged in either case.
      if (CreateGroupFlow.testAllowed(context)) {
        CreateGroupFlow
                .getCreateGroupFlowStartIntent(context, CreateGroupFlow.Entrance.CROSS_SELL_BANNER)
                .startActivity(context, null)
      }
      BellenorAnalytics.getInstance().pressGroupCrossSellBannerCTA(currentMode.toVersionString())
    }
  }

  /**
   * The second button is visible only in UP_SELL_V2, so this always opens the sign-up URL for that
   * mode.
   */
  private fun onButton2Click(context: Context, resources: Resources) {
    val url = resources.getString(R.string.up_sell_banner_sign_up_url)
    IntentHelper.openInBrowser(context, url)
    BellenorAnalytics.getInstance().pressGroupUpSellBannerButtonCTA(currentMode.toVersionString(), binding.button2.text.toString(), url)

  }

  private fun onCloseClick() {
    // The card hides itself before the listener runs, so a listener that calls setMode with a mode
    // other than NONE makes it visible again.
    visibility = View.GONE
    onCloseClickListener?.onCloseClick(currentMode)
  }

  private var onCloseClickListener: OnCloseClickListener? = null

  fun setOnCloseClickListener(listener: OnCloseClickListener?) {
    onCloseClickListener = listener
  }

  fun interface OnCloseClickListener {
    fun onCloseClick(mode: GroupBannerMode)
  }

  private fun setCloseable(closeable: Boolean) {
    binding.close.visibility = if (closeable) View.VISIBLE else View.GONE
  }

  private fun setSingleButtonMode(singleButton: Boolean) {
    // The spacer is hidden together with the second button so the first button has no gap next to
    // it.
    binding.button2.visibility = if (singleButton) View.GONE else View.VISIBLE
    binding.buttonSpace.visibility = if (singleButton) View.GONE else View.VISIBLE
  }

  fun setMode(mode: GroupBannerMode) {
    val resources = resources
    currentMode = mode
    // Any mode but NONE shows the card, even after the user has closed it.
    visibility = if (mode != GroupBannerMode.NONE) View.VISIBLE else View.GONE
    setCloseable(true)
    // Only UP_SELL_V2 shows two buttons. For example, CROSS_SELL_V1 hides the second button, which
    // may still hold up-sell text from an earlier mode.
    setSingleButtonMode(mode != GroupBannerMode.UP_SELL_V2)
    when (mode) {
      GroupBannerMode.CROSS_SELL_V1, GroupBannerMode.CROSS_SELL_V2 -> {
        // Cross sell
        binding.title.setText(R.string.cross_sell_banner_title)
        binding.content.text = if (mode == GroupBannerMode.CROSS_SELL_V1)
          TextHelper.getText(context, R.string.cross_sell_banner_content_v1)
        else
          TextHelper.getText(context, R.string.cross_sell_banner_content_v2)
        binding.button1.setText(R.string.general_action_create_group)
      }
      GroupBannerMode.UP_SELL_V1, GroupBannerMode.UP_SELL_V2 -> {
        // Up sell
        binding.title.setText(R.string.up_sell_banner_title)
        binding.content.text = if (mode == GroupBannerMode.UP_SELL_V1)
          TextHelper.getText(context, R.string.up_sell_banner_content_v1)
        else
          TextHelper.getText(context, R.string.up_sell_banner_content_v2)
        binding.button1.setText(R.string.general_explore)
        binding.button2.setText(R.string.up_sell_banner_sign_up_cta)
      }
      // NONE keeps the previous title, content and button texts, and only the visibility changes.
      GroupBannerMode.NONE -> {
        // Do nothing
      }
    }

    // This runs after the texts are set because the up-sell events report the button labels now
    // shown.
    when (mode) {
      GroupBannerMode.UP_SELL_V1 -> {
        // A Set is used, so two buttons with the same label would be reported once.
        val buttons = setOf(binding.button1.text.toString())
        val urls = setOf(resources.getString(R.string.up_sell_banner_explore_url))
        BellenorAnalytics.getInstance().showGroupUpSellBanner(mode.toVersionString(), buttons, urls)
      }

      GroupBannerMode.UP_SELL_V2 -> {
        val buttons = setOf(binding.button1.text.toString(), binding.button2.text.toString())
        val urls = setOf(resources.getString(R.string.up_sell_banner_explore_url), resources.getString(R.string.up_sell_banner_sign_up_url))
        BellenorAnalytics.getInstance().showGroupUpSellBanner(mode.toVersionString(), buttons, urls)
      }

      GroupBannerMode.CROSS_SELL_V1, GroupBannerMode.CROSS_SELL_V2 -> {
        BellenorAnalytics.getInstance().showGroupCrossSellBanner(mode.toVersionString())
      }

      GroupBannerMode.NONE -> {
        // Do nothing
      }
    }
  }

}
