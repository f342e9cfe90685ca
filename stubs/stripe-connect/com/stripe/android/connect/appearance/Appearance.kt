// Stand-in for Stripe Connect's embedded components (com.stripe:connect): the look the app asks of the embedded
// screens. Held only, as the stand-in shows no embedded screen.
package com.stripe.android.connect.appearance

data class Appearance(
    val colors: Colors? = null,
    val cornerRadius: CornerRadius? = null,
    val buttonPrimary: Button? = null,
    val buttonSecondary: Button? = null,
) {
    class Builder {
        private var appearance = Appearance()
        fun colors(colors: Colors) = apply { appearance = appearance.copy(colors = colors) }
        fun cornerRadius(radius: CornerRadius) = apply { appearance = appearance.copy(cornerRadius = radius) }
        fun buttonPrimary(button: Button) = apply { appearance = appearance.copy(buttonPrimary = button) }
        fun buttonSecondary(button: Button) = apply { appearance = appearance.copy(buttonSecondary = button) }
        fun build() = appearance
    }
}

data class Button(val colorBackground: Int? = null, val colorBorder: Int? = null, val colorText: Int? = null)

data class CornerRadius(
    val base: Float? = null, val form: Float? = null, val button: Float? = null, val badge: Float? = null, val overlay: Float? = null,
) {
    class Builder {
        private var radius = CornerRadius()
        fun base(r: Float) = apply { radius = radius.copy(base = r) }
        fun form(r: Float) = apply { radius = radius.copy(form = r) }
        fun button(r: Float) = apply { radius = radius.copy(button = r) }
        fun badge(r: Float) = apply { radius = radius.copy(badge = r) }
        fun overlay(r: Float) = apply { radius = radius.copy(overlay = r) }
        fun build() = radius
    }
}

data class Colors(
    val primary: Int? = null,
    val text: Int? = null,
    val secondaryText: Int? = null,
    val background: Int? = null,
    val border: Int? = null,
    val danger: Int? = null,
    val offsetBackground: Int? = null,
    val formBackground: Int? = null,
    val formHighlightBorder: Int? = null,
    val formAccent: Int? = null,
    val actionPrimaryText: Int? = null,
    val actionSecondaryText: Int? = null,
) {
    class Builder {
        private var colors = Colors()
        fun primary(c: Int) = apply { colors = colors.copy(primary = c) }
        fun text(c: Int) = apply { colors = colors.copy(text = c) }
        fun secondaryText(c: Int) = apply { colors = colors.copy(secondaryText = c) }
        fun background(c: Int) = apply { colors = colors.copy(background = c) }
        fun border(c: Int) = apply { colors = colors.copy(border = c) }
        fun danger(c: Int) = apply { colors = colors.copy(danger = c) }
        fun offsetBackground(c: Int) = apply { colors = colors.copy(offsetBackground = c) }
        fun formBackground(c: Int) = apply { colors = colors.copy(formBackground = c) }
        fun formHighlightBorder(c: Int) = apply { colors = colors.copy(formHighlightBorder = c) }
        fun formAccent(c: Int) = apply { colors = colors.copy(formAccent = c) }
        fun actionPrimaryText(c: Int) = apply { colors = colors.copy(actionPrimaryText = c) }
        fun actionSecondaryText(c: Int) = apply { colors = colors.copy(actionSecondaryText = c) }
        fun build() = colors
    }
}
