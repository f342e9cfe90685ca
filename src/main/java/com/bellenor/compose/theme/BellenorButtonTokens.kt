package com.bellenor.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Button token bundle exposed to components.
 */
@Immutable
data class BellenorButtonTokens(
    val sizeSmall: BellenorButtonSizeTokens,
    val sizeMedium: BellenorButtonSizeTokens,
    val sizeLarge: BellenorButtonSizeTokens,
    val primaryColors: BellenorButtonColorTokens,
    val secondaryColors: BellenorButtonColorTokens,
    val destructiveColors: BellenorButtonColorTokens,
    val successColors: BellenorButtonColorTokens,
    val disabledAlpha: Float,
)

/**
 * Composition local for providing button tokens throughout the component hierarchy.
 */
val LocalBellenorButtonTokens = compositionLocalOf<BellenorButtonTokens> {
    // Reading this local with no provider throws here rather than falling back to defaults, so
    // every composable that reads button tokens must sit under BellenorTheme. Because this is
    // compositionLocalOf, providing a different tokens instance recomposes only the composables
    // that read it.
    error("No BellenorButtonTokens provided. Make sure to wrap your composable with BellenorTheme.")
}

/**
 * Button tokens of the current composition.
 */
val MaterialTheme.buttonTokens: BellenorButtonTokens
    /**
     * The getter is composable because .current can only be read during composition. It cannot be
     * used from callbacks such as onClick.
     */
    @Composable
    get() = LocalBellenorButtonTokens.current

/**
 * Creates button tokens for dark theme.
 */
@Composable
fun bellenorButtonTokensDark(): BellenorButtonTokens {
    // Label styles copy whatever typography the enclosing MaterialTheme supplies at call time.
    // Size, family and line height come from there, and only the weight is forced to Medium.
    val typography = MaterialTheme.typography

    // Every call builds a new tokens object. Across every colour role, tonal puts the inverted
    // label on the role fill, secondary puts the role label on the inverted fill, and tertiary
    // shows only the role label. Tertiary stroke is transparent in both states, so tertiary
    // buttons draw no outline. RoundedCornerShape(50) is a percentage of the shorter side, which
    // gives a pill shape: a button 36dp tall gets 18dp corners. Dark disabled colours are built
    // with alpha 0.30, the same value as disabledOpacity below, so change them together.
    return BellenorButtonTokens(
        // Small size tokens
        small = BellenorButtonSizeTokens(
            paddingHorizontal = Dimensions.C12,
            paddingVertical = Dimensions.C4,
            iconSize = Dimensions.C16,
            iconTextGap = Dimensions.C4,
            cornerRadius = RoundedCornerShape(50),
            labelStyle = typography.labelMedium.copy(fontWeight = FontWeight.Medium),
        ),

        // Medium size tokens
        medium = BellenorButtonSizeTokens(
            paddingHorizontal = Dimensions.C16,
            paddingVertical = Dimensions.C8,
            iconSize = Dimensions.C18,
            iconTextGap = Dimensions.C4,
            cornerRadius = RoundedCornerShape(50),
            labelStyle = typography.labelLarge.copy(fontWeight = FontWeight.Medium),
        ),

        // Large size tokens
        large = BellenorButtonSizeTokens(
            paddingHorizontal = Dimensions.C20,
            paddingVertical = Dimensions.C12,
            iconSize = Dimensions.C20,
            iconTextGap = Dimensions.C4,
            cornerRadius = RoundedCornerShape(50),
            labelStyle = typography.titleMedium.copy(fontWeight = FontWeight.Medium),
        ),

        // Primary color tokens
        primary = BellenorButtonColorTokens(
            tonalFillColor = SemanticColorTokens.FillDefaultPrimaryDark,
            tonalLabelColor = SemanticColorTokens.LabelDefaultInvertedDark,
            tonalDisabledFillColor = SemanticColorTokens.FillDefaultPrimaryDark.copy(alpha = 0.30f),
            tonalDisabledLabelColor = SemanticColorTokens.LabelDefaultInvertedDark.copy(alpha = 0.30f),
            secondaryFillColor = SemanticColorTokens.FillDefaultInvertedDark,
            secondaryLabelColor = SemanticColorTokens.LabelDefaultPrimaryDark,
            secondaryDisabledFillColor = SemanticColorTokens.FillDefaultInvertedDark.copy(alpha = 0.30f),
            secondaryDisabledLabelColor = SemanticColorTokens.LabelDefaultPrimaryDark.copy(alpha = 0.30f),
            tertiaryStrokeColor = Color.Transparent,
            tertiaryLabelColor = SemanticColorTokens.LabelDefaultPrimaryDark,
            tertiaryStrokeDisabledColor = Color.Transparent,
            tertiaryLabelDisabledColor = SemanticColorTokens.LabelDefaultPrimaryDark.copy(alpha = 0.30f),
        ),

        // Brand color tokens
        brand = BellenorButtonColorTokens(
            tonalFillColor = SemanticColorTokens.FillBrandContrastDark,
            tonalLabelColor = SemanticColorTokens.LabelDefaultInvertedDark,
            tonalDisabledFillColor = SemanticColorTokens.FillBrandContrastDark.copy(alpha = 0.30f),
            tonalDisabledLabelColor = SemanticColorTokens.LabelDefaultInvertedDark.copy(alpha = 0.30f),
            secondaryFillColor = SemanticColorTokens.FillDefaultInvertedDark,
            secondaryLabelColor = SemanticColorTokens.LabelBrandSmallDark,
            secondaryDisabledFillColor = SemanticColorTokens.FillDefaultInvertedDark.copy(alpha = 0.30f),
            secondaryDisabledLabelColor = SemanticColorTokens.LabelBrandSmallDark.copy(alpha = 0.30f),
            tertiaryStrokeColor = Color.Transparent,
            tertiaryLabelColor = SemanticColorTokens.LabelBrandSmallDark,
            tertiaryStrokeDisabledColor = Color.Transparent,
            tertiaryLabelDisabledColor = SemanticColorTokens.LabelBrandSmallDark.copy(alpha = 0.30f),
        ),

        // Destructive color tokens
        destructive = BellenorButtonColorTokens(
            tonalFillColor = SemanticColorTokens.FillSupportDestructiveDark,
            tonalLabelColor = SemanticColorTokens.LabelDefaultInvertedDark,
            tonalDisabledFillColor = SemanticColorTokens.FillSupportDestructiveDark.copy(alpha = 0.30f),
            tonalDisabledLabelColor = SemanticColorTokens.LabelDefaultInvertedDark.copy(alpha = 0.30f),
            secondaryFillColor = SemanticColorTokens.FillDefaultInvertedDark,
            secondaryLabelColor = SemanticColorTokens.LabelSupportDestructiveDark,
            secondaryDisabledFillColor = SemanticColorTokens.FillDefaultInvertedDark.copy(alpha = 0.30f),
            secondaryDisabledLabelColor = SemanticColorTokens.LabelSupportDestructiveDark.copy(alpha = 0.30f),
            tertiaryStrokeColor = Color.Transparent,
            tertiaryLabelColor = SemanticColorTokens.LabelSupportDestructiveDark,
            tertiaryStrokeDisabledColor = Color.Transparent,
            tertiaryLabelDisabledColor = SemanticColorTokens.LabelSupportDestructiveDark.copy(alpha = 0.30f),
        ),

        // Success color tokens
        success = BellenorButtonColorTokens(
            tonalFillColor = SemanticColorTokens.FillSupportSuccessDark,
            tonalLabelColor = SemanticColorTokens.LabelDefaultInvertedDark,
            tonalDisabledFillColor = SemanticColorTokens.FillSupportSuccessDark.copy(alpha = 0.30f),
            tonalDisabledLabelColor = SemanticColorTokens.LabelDefaultInvertedDark.copy(alpha = 0.30f),
            secondaryFillColor = SemanticColorTokens.FillDefaultInvertedDark,
            secondaryLabelColor = SemanticColorTokens.LabelSupportSuccessDark,
            secondaryDisabledFillColor = SemanticColorTokens.FillDefaultInvertedDark.copy(alpha = 0.30f),
            secondaryDisabledLabelColor = SemanticColorTokens.LabelSupportSuccessDark.copy(alpha = 0.30f),
            tertiaryStrokeColor = Color.Transparent,
            tertiaryLabelColor = SemanticColorTokens.LabelSupportSuccessDark,
            tertiaryStrokeDisabledColor = Color.Transparent,
            tertiaryLabelDisabledColor = SemanticColorTokens.LabelSupportSuccessDark.copy(alpha = 0.30f),
        ),

        // Disabled opacity token
        disabledOpacity = 0.30f,
    )
}

/**
 * Creates button tokens for light theme.
 */
@Composable
fun bellenorButtonTokensLight(): BellenorButtonTokens {
    // Label styles follow the same rule as the dark set: typography comes from the enclosing
    // MaterialTheme, and only the weight is overridden.
    val typography = MaterialTheme.typography

    // Light disabled colours use alpha 0.38 instead of the dark set's 0.30, and again match
    // disabledOpacity. The size tokens also differ by theme. Paddings use the Spacing names, and
    // icons are one named step smaller (C14/C16/C18 against C16/C18/C20). Switching theme may
    // therefore change a button's measured size as well as its colours.
    return BellenorButtonTokens(
        // Small size tokens
        small = BellenorButtonSizeTokens(
            paddingHorizontal = Dimensions.Spacing3,
            paddingVertical = Dimensions.Spacing1,
            iconSize = Dimensions.C14,
            iconTextGap = Dimensions.C4,
            cornerRadius = RoundedCornerShape(50),
            labelStyle = typography.labelMedium.copy(fontWeight = FontWeight.Medium),
        ),

        // Medium size tokens
        medium = BellenorButtonSizeTokens(
            paddingHorizontal = Dimensions.Spacing4,
            paddingVertical = Dimensions.Spacing2,
            iconSize = Dimensions.C16,
            iconTextGap = Dimensions.C4,
            cornerRadius = RoundedCornerShape(50),
            labelStyle = typography.labelLarge.copy(fontWeight = FontWeight.Medium),
        ),

        // Large size tokens
        large = BellenorButtonSizeTokens(
            paddingHorizontal = Dimensions.Spacing5,
            paddingVertical = Dimensions.Spacing3,
            iconSize = Dimensions.C18,
            iconTextGap = Dimensions.C4,
            cornerRadius = RoundedCornerShape(50),
            labelStyle = typography.titleMedium.copy(fontWeight = FontWeight.Medium),
        ),

        // Primary color tokens
        primary = BellenorButtonColorTokens(
            tonalFillColor = SemanticColorTokens.FillDefaultPrimaryLight,
            tonalLabelColor = SemanticColorTokens.LabelDefaultInvertedLight,
            tonalDisabledFillColor = SemanticColorTokens.FillDefaultPrimaryLight.copy(alpha = 0.38f),
            tonalDisabledLabelColor = SemanticColorTokens.LabelDefaultInvertedLight.copy(alpha = 0.38f),
            secondaryFillColor = SemanticColorTokens.FillDefaultInvertedLight,
            secondaryLabelColor = SemanticColorTokens.LabelDefaultPrimaryLight,
            secondaryDisabledFillColor = SemanticColorTokens.FillDefaultInvertedLight.copy(alpha = 0.38f),
            secondaryDisabledLabelColor = SemanticColorTokens.LabelDefaultPrimaryLight.copy(alpha = 0.38f),
            tertiaryStrokeColor = Color.Transparent,
            tertiaryLabelColor = SemanticColorTokens.LabelDefaultPrimaryLight,
            tertiaryStrokeDisabledColor = Color.Transparent,
            tertiaryLabelDisabledColor = SemanticColorTokens.LabelDefaultPrimaryLight.copy(alpha = 0.38f),
        ),

        // Brand color tokens
        brand = BellenorButtonColorTokens(
            tonalFillColor = SemanticColorTokens.FillBrandContrastLight,
            tonalLabelColor = SemanticColorTokens.LabelDefaultInvertedLight,
            tonalDisabledFillColor = SemanticColorTokens.FillBrandContrastLight.copy(alpha = 0.38f),
            tonalDisabledLabelColor = SemanticColorTokens.LabelDefaultInvertedLight.copy(alpha = 0.38f),
            secondaryFillColor = SemanticColorTokens.FillDefaultInvertedLight,
            secondaryLabelColor = SemanticColorTokens.LabelBrandSmallLight,
            secondaryDisabledFillColor = SemanticColorTokens.FillDefaultInvertedLight.copy(alpha = 0.38f),
            secondaryDisabledLabelColor = SemanticColorTokens.LabelBrandSmallLight.copy(alpha = 0.38f),
            tertiaryStrokeColor = Color.Transparent,
            tertiaryLabelColor = SemanticColorTokens.LabelBrandSmallLight,
            tertiaryStrokeDisabledColor = Color.Transparent,
            tertiaryLabelDisabledColor = SemanticColorTokens.LabelBrandSmallLight.copy(alpha = 0.38f),
        ),

        // Destructive color tokens
        destructive = BellenorButtonColorTokens(
            tonalFillColor = SemanticColorTokens.FillSupportDestructiveLight,
            tonalLabelColor = SemanticColorTokens.LabelDefaultInvertedLight,
            tonalDisabledFillColor = SemanticColorTokens.FillSupportDestructiveLight.copy(alpha = 0.38f),
            tonalDisabledLabelColor = SemanticColorTokens.LabelDefaultInvertedLight.copy(alpha = 0.38f),
            secondaryFillColor = SemanticColorTokens.FillDefaultInvertedLight,
            secondaryLabelColor = SemanticColorTokens.LabelSupportDestructiveLight,
            secondaryDisabledFillColor = SemanticColorTokens.FillDefaultInvertedLight.copy(alpha = 0.38f),
            secondaryDisabledLabelColor = SemanticColorTokens.LabelSupportDestructiveLight.copy(alpha = 0.38f),
            tertiaryStrokeColor = Color.Transparent,
            tertiaryLabelColor = SemanticColorTokens.LabelSupportDestructiveLight,
            tertiaryStrokeDisabledColor = Color.Transparent,
            tertiaryLabelDisabledColor = SemanticColorTokens.LabelSupportDestructiveLight.copy(alpha = 0.38f),
        ),

        // Success color tokens
        success = BellenorButtonColorTokens(
            tonalFillColor = SemanticColorTokens.FillSupportSuccessLight,
            tonalLabelColor = SemanticColorTokens.LabelDefaultInvertedLight,
            tonalDisabledFillColor = SemanticColorTokens.FillSupportSuccessLight.copy(alpha = 0.38f),
            tonalDisabledLabelColor = SemanticColorTokens.LabelDefaultInvertedLight.copy(alpha = 0.38f),
            secondaryFillColor = SemanticColorTokens.FillDefaultInvertedLight,
            secondaryLabelColor = SemanticColorTokens.LabelSupportSuccessLight,
            secondaryDisabledFillColor = SemanticColorTokens.FillDefaultInvertedLight.copy(alpha = 0.38f),
            secondaryDisabledLabelColor = SemanticColorTokens.LabelSupportSuccessLight.copy(alpha = 0.38f),
            tertiaryStrokeColor = Color.Transparent,
            tertiaryLabelColor = SemanticColorTokens.LabelSupportSuccessLight,
            tertiaryStrokeDisabledColor = Color.Transparent,
            tertiaryLabelDisabledColor = SemanticColorTokens.LabelSupportSuccessLight.copy(alpha = 0.38f),
        ),

        // Disabled opacity token
        disabledOpacity = 0.38f,
    )
}
