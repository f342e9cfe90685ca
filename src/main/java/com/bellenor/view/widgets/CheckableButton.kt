/*
 * A FrameLayout that is also Checkable and hosts one ComposeView, which draws a design-system
 * checkable button from the fields below. Each setting lives in Compose mutable state, so setters
 * called from Kotlin or Java recompose CheckableButtonContent with no manual invalidate. The init
 * block reads XML attributes into that state, then fixes the host width and adds the ComposeView.
 * Taps in the composable call performClick, which runs the View's click listeners, while the
 * checked state changes only through setChecked, toggle or the XML attribute.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.TintTypedArray
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import com.bellenor.compose.components.button.CheckableButton as BellenorCheckableButton
import com.bellenor.compose.components.button.CheckableIconButton as BellenorCheckableIconButton
import com.bellenor.compose.components.button.BellenorButtonSize
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

open class CheckableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Checkable {
    /**
     * Read from display_icon_when_checked; only the labeled button uses it, and the icon-only
     * branch ignores it.
     */
    private var displayIconOnlyChecked by mutableStateOf(false)

    /**
     * Internal state for other checked, not exposed as XML attribute
     */
    private var otherCheckedState by mutableStateOf(false)

    /**
     * A third visual state, used only while checked is false, because every type and variant
     * choice tests checkedState first.
     */
    var otherChecked: Boolean
        get() = otherCheckedState
        set(value) {
            otherCheckedState = value
        }

    /**
     * Passed to the composable as deactivated, separately from enabled.
     */
    private var deactivatedState by mutableStateOf(false)

    /**
     * Compose copy of the enabled flag; setEnabled keeps it matched to the View's own flag.
     */
    private var enabledState by mutableStateOf(true)

    var isDeactivated: Boolean
        get() = deactivatedState
        set(value) {
            deactivatedState = value
        }

    /**
     * Assigned only in init, before the ComposeView exists, so they need no Compose state.
     */
    private var checkedType: BellenorButtonType
    private var uncheckedType: BellenorButtonType
    private var otherCheckedType: BellenorButtonType

    private var checkedVariant: BellenorButtonVariant
    private var uncheckedVariant: BellenorButtonVariant
    private var otherCheckedVariant: BellenorButtonVariant

    /**
     * Checkable implementation
     */
    private var checkedState by mutableStateOf(false)
    override fun isChecked(): Boolean = checkedState
    /**
     * Writing the state recomposes the button; no listener is notified.
     */
    override fun setChecked(checked: Boolean) {
        checkedState = checked
    }

    /**
     * An empty value makes the label fall back to the unchecked text while checked.
     */
    private var textCheckedState by mutableStateOf("")
    var checkedText: String
        get() = textCheckedState
        set(value) {
            textCheckedState = value
        }

    /**
     * Resolves the string once with the current resources and stores the result.
     */
    fun setCheckedText(
        @StringRes strRes: Int
    ) {
        checkedText = resources.getString(strRes)
    }

    /**
     * Calls super first so that View.isEnabled and the composable's enabled argument agree.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.enabledState = enabled
    }

    private var textUncheckedState by mutableStateOf("")
    var uncheckedText: String
        get() = textUncheckedState
        set(value) {
            textUncheckedState = value
        }

    /**
     * 0 means no icon; the labeled branch draws an icon only for positive ids.
     */
    private var iconResIdState by mutableIntStateOf(0)
    var iconResId: Int
        get() = iconResIdState
        set(value) {
            iconResIdState = value
        }

    fun setUncheckedText(
        @StringRes strRes: Int
    ) {
        uncheckedText = resources.getString(strRes)
    }

    /**
     * Flips the state and recomposes, with no listener call.
     */
    override fun toggle() {
        checkedState = !checkedState
    }

    private val composeView: ComposeView

    /**
     * Reads only Compose state, so any setter change reruns it; the branch is chosen again on each
     * pass, though the host width was fixed once in init.
     */
    @Composable
    private fun CheckableButtonContent() {
        BellenorTheme {
            // With both texts empty the view shows the icon-only button.
            if (textCheckedState.isEmpty() && textUncheckedState.isEmpty()) {
                BellenorCheckableIconButton(
                    icon = {
                        Icon(
                            painter = painterResource(iconResIdState),
                            contentDescription = null,
                        )
                    },
                    checked = checkedState,
                    null,
                    enabled = enabledState,
                    modifier = Modifier.fillMaxWidth(),
                    type =
                        if (checkedState) {
                            // Precedence is checked, then otherChecked, then unchecked; for
                            // example checked=false and otherChecked=true picks otherCheckedType.
                            checkedType
                        } else if (otherCheckedState) {
                            otherCheckedType
                        } else {
                            uncheckedType
                        },
                    variant =
                        if (checkedState) {
                            checkedVariant
                        } else if (otherCheckedState) {
                            otherCheckedVariant
                        } else {
                            uncheckedVariant
                        },
                    size = BellenorButtonSize.Medium,
                    deactivated = deactivatedState,
                    onClick = { performClick() },
                )
            } else {
                BellenorCheckableButton(
                    label =
                        if (checkedState && textCheckedState.isNotEmpty()) {
                            textCheckedState
                        } else {
                            textUncheckedState
                        },
                    checked = checkedState,
                    enabled = enabledState,
                    type =
                        if (checkedState) {
                            checkedType
                        } else if (otherCheckedState) {
                            otherCheckedType
                        } else {
                            uncheckedType
                        },
                    variant =
                        if (checkedState) {
                            checkedVariant
                        } else if (otherCheckedState) {
                            otherCheckedVariant
                        } else {
                            uncheckedVariant
                        },
                    size = BellenorButtonSize.Medium,
                    deactivated = deactivatedState,
                    onClick = { performClick() },
                    // With displayIconOnlyChecked the icon is only shown while checked
                    leadingIcon =
                        if (iconResIdState > 0 && (!displayIconOnlyChecked || checkedState)) {
                            {
                                // Example: displayIconOnlyChecked=true and checked=false give
                                // null, so no icon; once checked, a 16-size icon is drawn tinted
                                // with the current content color.
                                Icon(
                                    painter = painterResource(iconResIdState),
                                    contentDescription = null,
                                    modifier = Modifier.size(Dimensions.c16),
                                    tint = LocalContentColor.current,
                                )
                            }
                        } else {
                            null
                        },
                )
            }
        }
    }

    /**
     * Maps the XML enum integer to a button type, and any unknown value falls back to Primary.
     */
    private fun getButtonType(typeInt: Int) =
        when (typeInt) {
            0 -> {
                BellenorButtonType.Primary
            }

            1 -> {
                BellenorButtonType.Secondary
            }

            2 -> {
                BellenorButtonType.Destructive
            }

            3 -> {
                BellenorButtonType.Success
            }

            else -> {
                BellenorButtonType.Primary
            }
        }

    /**
     * Maps the XML enum integer to a variant, and any unknown value falls back to Filled.
     */
    private fun getButtonVariant(variantInt: Int) =
        when (variantInt) {
            0 -> {
                BellenorButtonVariant.Filled
            }

            1 -> {
                BellenorButtonVariant.Plain
            }

            2 -> {
                BellenorButtonVariant.Ghost
            }

            else -> {
                BellenorButtonVariant.Filled
            }
        }

    init {
        // These defaults hold only when attrs is null; with attrs, every type and variant is
        // overwritten below.
        checkedType = BellenorButtonType.Success
        uncheckedType = BellenorButtonType.Primary
        otherCheckedType = BellenorButtonType.Primary

        checkedVariant = BellenorButtonVariant.Filled
        uncheckedVariant = BellenorButtonVariant.Plain
        otherCheckedVariant = BellenorButtonVariant.Plain

        // attrs is null when the view is built in code, so the XML reads are skipped.
        attrs?.let {
            // recycle runs in finally, so the typed array is released even if a read throws.
            val array = TintTypedArray.obtainStyledAttributes(context, it, R.styleable.CheckableButton)
            try {
                displayIconOnlyChecked = array.getBoolean(R.styleable.CheckableButton_display_icon_when_checked, false)
                checkedState = array.getBoolean(R.styleable.CheckableButton_checked, false)
                deactivatedState = array.getBoolean(R.styleable.CheckableButton_deactivated, false)
                // Goes only into Compose state; super.setEnabled is not called here, so
                // View.isEnabled keeps its own value.
                enabledState = array.getBoolean(R.styleable.CheckableButton_enabled, true)
                textUncheckedState = array.getString(R.styleable.CheckableButton_text_unchecked) ?: ""
                textCheckedState = array.getString(R.styleable.CheckableButton_text_checked) ?: ""
                iconResIdState = array.getResourceId(R.styleable.CheckableButton_icon, 0)

                // getInt defaults to 0, so a view inflated without checked_type gets Primary, not
                // the Success assigned above.
                checkedType = getButtonType(array.getInt(R.styleable.CheckableButton_checked_type, 0))
                uncheckedType = getButtonType(array.getInt(R.styleable.CheckableButton_unchecked_type, 0))
                otherCheckedType = getButtonType(array.getInt(R.styleable.CheckableButton_other_checked_type, 0))

                // A missing attribute yields 0, which is Filled, replacing the Plain default for
                // unchecked and otherChecked.
                checkedVariant = getButtonVariant(array.getInt(R.styleable.CheckableButton_checked_variant, 0))
                uncheckedVariant = getButtonVariant(array.getInt(R.styleable.CheckableButton_unchecked_variant, 0))
                otherCheckedVariant = getButtonVariant(array.getInt(R.styleable.CheckableButton_other_checked_variant, 0))
            } finally {
                array.recycle()
            }
        }
        // Decided once from the texts read so far: both empty gives WRAP_CONTENT, otherwise
        // MATCH_PARENT. Texts set later do not change it.
        val width = if (textCheckedState.isEmpty() && textUncheckedState.isEmpty()) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        // Lets the composable draw past this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false
        composeView = ComposeView(context)
        // Content is set after every field is assigned, so the first composition sees the final
        // XML values.
        composeView.setContent { CheckableButtonContent() }
        val params =
            LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Centers the ComposeView, which matters when it is narrower than this layout.
                gravity = Gravity.CENTER
            }
        addView(composeView, params)
    }
}
