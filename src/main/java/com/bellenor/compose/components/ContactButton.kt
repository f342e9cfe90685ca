/*
 * Wraps a Compose contact button so it can be placed in XML view layouts. Construction reads the
 * enabled state, title and icon type from XML attributes into plain fields. Every later change to
 * those fields goes through updateComposeContent, which resets the hosted ComposeView's content
 * from the current field values. Taps inside the composable are forwarded to performClick, so any
 * OnClickListener set on this view receives them.
 */
package com.bellenor.compose.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

class ContactButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built on first access, which is the addView call in init, so the view exists before any
     * render.
     */
    private val composeView by lazy { createComposeView(context) }

    private var text: String? = null
    private var imageVector: ImageVector? = null

    init {
        addView(composeView)
        if (attrs != null) {
            val attributes =
                context.obtainStyledAttributes(attrs, R.styleable.ContactButton, 0, 0)
            // Assigning isEnabled calls the overridden setEnabled, which renders once before the
            // title and icon are read; the render at the end of init replaces that output.
            isEnabled = attributes.getBoolean(R.styleable.ContactButton_android_enabled, true)

            text = attributes.getText(R.styleable.ContactButton_title)?.toString()
            // The "type" attribute selects the icon: 0 = message, 1 = phone, 2 = email
            imageVector = when (attributes.getInt(R.styleable.ContactButton_type, 0)) {
                0 -> Icons.AutoMirrored.Filled.Message
                1 -> Icons.Filled.Phone
                2 -> Icons.Filled.Email
                else -> null
            }

            // Returns the typed array; it must not be read after this call.
            attributes.recycle()
        }
        // Runs even without attributes; in that case the icon is null and the button stays empty
        // until setImage is called.
        updateComposeContent()
    }

    private fun createComposeView(context: Context): ComposeView {
        return ComposeView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        }
    }

    private fun updateComposeContent() {
        // The fields are plain properties rather than Compose state, so a change appears only
        // after another setContent call.
        composeView.setContent {
            BellenorTheme {
                // Copied to a local so the null check can smart-cast; a mutable property cannot be
                // smart-cast.
                val icon = imageVector
                if (icon != null) {
                    ContactButton(
                        text = text,
                        vector = icon,
                        modifier = Modifier.sizeIn(minWidth = 80.dp),
                        enabled = isEnabled,
                        onClick = { performClick() },
                    )
                }
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Re-renders so the composable picks up the new enabled flag.
        updateComposeContent()
    }

    /**
     * With updateDirectly false only the field changes, so a caller can set the image and text and
     * then render once with the last call.
     */
    @JvmOverloads
    fun setImage(imageVector: ImageVector, updateDirectly: Boolean = true) {
        this.imageVector = imageVector
        if (updateDirectly) {
            updateComposeContent()
        }
    }

    @JvmOverloads
    fun setText(@StringRes text: Int, updateDirectly: Boolean = true) {
        // Resolves the string resource and delegates, keeping the same updateDirectly behavior.
        setText(context.getString(text), updateDirectly)
    }

    @JvmOverloads
    fun setText(text: String, updateDirectly: Boolean = true) {
        this.text = text
        if (updateDirectly) {
            updateComposeContent()
        }
    }
}
