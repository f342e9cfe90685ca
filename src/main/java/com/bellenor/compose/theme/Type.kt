/*
 * Sets up the app's text styles: a bold brand font and style, a Material 3 Typography that sets
 * only size and line height for nine title, body and label slots, and an extra style set for brand
 * and top-bar text. The extra set travels through a composition local whose default holds
 * TextStyle.Default placeholders, so callers see defaultExtendedTypography only where it is
 * provided. Composables then read it through MaterialTheme.extendedTypography. The top-bar styles
 * are copies of AppTypography entries, so changing those base sizes also changes the top bar.
 */
package com.bellenor.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.bellenor.bellenor.R

/**
 * Only the Bold weight is mapped to a font resource.
 */
val BrandFontFamily = FontFamily(
    Font(R.font.agrandir_tight_bold, FontWeight.Bold),
)
val BrandTextStyle = TextStyle(
    fontFamily = BrandFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 32.sp,
    lineHeight = 40.sp,
    letterSpacing = 0.sp,
)

/**
 * These styles set no font family or weight, so those attributes stay unspecified here.
 */
private val titleLargeStyle = TextStyle(
    fontSize = 22.sp,
    lineHeight = 28.sp,
)

private val titleMediumStyle = TextStyle(
    fontSize = 16.sp,
    lineHeight = 22.sp,
)

private val titleSmallStyle = TextStyle(
    fontSize = 14.sp,
    lineHeight = 20.sp,
)

private val bodyLargeStyle = TextStyle(
    fontSize = 16.sp,
    lineHeight = 22.sp,
)

private val bodyMediumStyle = TextStyle(
    fontSize = 14.sp,
    lineHeight = 20.sp,
)

private val bodySmallStyle = TextStyle(
    fontSize = 12.sp,
    lineHeight = 18.sp,
)

private val labelLargeStyle = TextStyle(
    fontSize = 14.sp,
    lineHeight = 18.sp,
)

private val labelMediumStyle = TextStyle(
    fontSize = 12.sp,
    lineHeight = 16.sp,
)

private val labelSmallStyle = TextStyle(
    fontSize = 11.sp,
    lineHeight = 15.sp,
)

val AppTypography = Typography(
    titleLarge = titleLargeStyle,
    titleMedium = titleMediumStyle,
    titleSmall = titleSmallStyle,
    bodyLarge = bodyLargeStyle,
    bodyMedium = bodyMediumStyle,
    bodySmall = bodySmallStyle,
    labelLarge = labelLargeStyle,
    labelMedium = labelMediumStyle,
    labelSmall = labelSmallStyle,
)

/**
 * Without a provider, all three extended styles resolve to TextStyle.Default, so brand and top-bar
 * text fall back to plain default styling.
 */
val LocalExtendedTypography: ProvidableCompositionLocal<ExtendedTypography> = compositionLocalOf {
    ExtendedTypography(
        brand = TextStyle.Default,
        topBarTitle = TextStyle.Default,
        topBarSubtitle = TextStyle.Default,
    )
}

/**
 * Starts from titleMedium (16sp on 22sp): keeps the 16sp size, tightens the line height to 20sp
 * and uses Medium weight.
 */
private val extendedTitleStyle = AppTypography.titleMedium.copy(
    fontWeight = FontWeight.Medium,
    letterSpacing = 0.sp,
    lineHeight = 20.sp,
)

/**
 * Keeps labelMedium's 12sp size and 16sp line height and zeroes only the letter spacing.
 */
private val extendedLabelStyle = AppTypography.labelMedium.copy(
    letterSpacing = 0.sp,
)

val defaultExtendedTypography = ExtendedTypography(
    brand = BrandTextStyle,
    topBarTitle = extendedTitleStyle,
    topBarSubtitle = extendedLabelStyle,
)

val MaterialTheme.extendedTypography: ExtendedTypography
    /**
     * ReadOnlyComposable fits because the getter only reads the current local and emits nothing.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalExtendedTypography.current
