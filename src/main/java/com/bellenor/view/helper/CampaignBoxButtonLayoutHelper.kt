/*
 * Lays out and colours up to two campaign-box buttons from server data. setButtonsLayout sets the
 * parent's orientation and dividers, shows one or two of the passed buttons depending on how many
 * server buttons exist, and sets their widths from the screen width less the parent's margins and
 * padding. bindButton then sets one button's text and, outside dark mode, its colours. The layout
 * method never touches text or colours, so both calls are needed for a fully bound box.
 */
package com.bellenor.view.helper

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import com.google.android.material.button.MaterialButton
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection
import com.bellenor.bellenor.R
import com.bellenor.utils.dp
import com.bellenor.utils.idToColor
import com.bellenor.utils.ScreenUtils

object CampaignBoxButtonLayoutHelper {

    fun setButtonsLayout(
        layout: FrcHomeSection.ButtonLayout,
        serverButtons: List<FrcHomeSection.Button>?,
        buttonParent: LinearLayout,
        button1: Button,
        button2: Button,
    ) {
        // With no server buttons or the NONE layout, the method returns before touching any view,
        // so the buttons keep their earlier visibility and size.
        if (serverButtons.isNullOrEmpty()) return
        if (layout == FrcHomeSection.ButtonLayout.NONE) return

        buttonParent.orientation =
            if (layout == FrcHomeSection.ButtonLayout.HORIZONTAL) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        buttonParent.showDividers =
            if (layout == FrcHomeSection.ButtonLayout.HORIZONTAL) LinearLayout.SHOW_DIVIDER_MIDDLE else LinearLayout.SHOW_DIVIDER_NONE
        // Past the guard, button1 is always visible; button2 is visible only when at least two
        // server buttons exist.
        button1.visibility = if (serverButtons.isNotEmpty()) View.VISIBLE else View.GONE
        button2.visibility = if (serverButtons.size > 1) View.VISIBLE else View.GONE

        // Available width is the screen width minus the parent's start and end margins (0 when its
        // params carry no margins) and its start and end padding.
        var buttonWidth = ScreenUtils.getScreenWidth() - buttonParent.layoutParams.let {
            (it as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        } - buttonParent.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        } - buttonParent.paddingStart - buttonParent.paddingEnd

        when (layout) {
            FrcHomeSection.ButtonLayout.VERTICAL -> {
            }
            FrcHomeSection.ButtonLayout.HORIZONTAL -> {
                // Two side-by-side buttons split the width after a 16dp gap; for example, 360 px
                // available with 16.dp() as 48 px gives (360 - 48) / 2 = 156 px each. A single
                // horizontal button and vertical buttons keep the full width.
                if (serverButtons.size != 1) {
                    buttonWidth = (buttonWidth - 16.dp()) / 2
                }
            }
            else ->{}
        }

        if (button1.visibility == View.VISIBLE) {
            // The params are reassigned rather than only mutated, so the view is laid out again
            // with the new width; null params leave the button's size unchanged.
            button1.layoutParams = button1.layoutParams?.apply {
                width = buttonWidth
            }
        }

        if (button2.visibility == View.VISIBLE) {
            button2.layoutParams = button2.layoutParams?.apply {
                width = buttonWidth
            }
        }
    }

    fun bindButton(buttonView: MaterialButton, button: FrcHomeSection.Button, isDarkMode: Boolean) {
        buttonView.text = button.title
        // In dark mode neither colour is set, so the button keeps its styled colours; in light
        // mode server colours win, with theme colours as fallbacks.
        if (!isDarkMode) {
            buttonView.setTextColor(
                button.textColor
                    ?: R.color.background_gray.idToColor()
            )
            buttonView.backgroundTintList = ColorStateList.valueOf(
                button.backgroundColor ?: R.color.md_theme_primary.idToColor()
            )
        }
    }
}
