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
    // with alpha 0.30, the same value as disabledAlpha below, so change them together.
    return BellenorButtonTokens(
        // Small size tokens
        sizeSmall = BellenorButtonSizeTokens(
            horizontalPadding = Dimensions.c12,
            verticalPadding = Dimensions.c4,
            iconSize = Dimensions.c16,
            iconSpacing = Dimensions.c4,
            shape = RoundedCornerShape(50),
            textStyle = typography.labelMedium.copy(fontWeight = FontWeight.Medium),
        ),

        // Medium size tokens
        sizeMedium = BellenorButtonSizeTokens(
            horizontalPadding = Dimensions.c16,
            verticalPadding = Dimensions.c8,
            iconSize = Dimensions.c18,
            iconSpacing = Dimensions.c4,
            shape = RoundedCornerShape(50),
            textStyle = typography.labelLarge.copy(fontWeight = FontWeight.Medium),
        ),

        // Large size tokens
        sizeLarge = BellenorButtonSizeTokens(
            horizontalPadding = Dimensions.c20,
            verticalPadding = Dimensions.c12,
            iconSize = Dimensions.c20,
            iconSpacing = Dimensions.c4,
            shape = RoundedCornerShape(50),
            textStyle = typography.titleMedium.copy(fontWeight = FontWeight.Medium),
        ),

        // Primary color tokens
        primaryColors = BellenorButtonColorTokens(
            filledContainer = SemanticColorTokens.fillDefaultPrimaryDark,
            filledContent = SemanticColorTokens.labelDefaultInvertedDark,
            filledContainerDisabled = SemanticColorTokens.fillDefaultPrimaryDark.copy(alpha = 0.30f),
            filledContentDisabled = SemanticColorTokens.labelDefaultInvertedDark.copy(alpha = 0.30f),
            plainContainer = SemanticColorTokens.fillDefaultInvertedDark,
            plainContent = SemanticColorTokens.labelDefaultPrimaryDark,
            plainContainerDisabled = SemanticColorTokens.fillDefaultInvertedDark.copy(alpha = 0.30f),
            plainContentDisabled = SemanticColorTokens.labelDefaultPrimaryDark.copy(alpha = 0.30f),
            ghostContainer = Color.Transparent,
            ghostContent = SemanticColorTokens.labelDefaultPrimaryDark,
            ghostContainerDisabled = Color.Transparent,
            ghostContentDisabled = SemanticColorTokens.labelDefaultPrimaryDark.copy(alpha = 0.30f),
        ),

        // Brand color tokens
        secondaryColors = BellenorButtonColorTokens(
            filledContainer = SemanticColorTokens.fillBrandContrastDark,
            filledContent = SemanticColorTokens.labelDefaultInvertedDark,
            filledContainerDisabled = SemanticColorTokens.fillBrandContrastDark.copy(alpha = 0.30f),
            filledContentDisabled = SemanticColorTokens.labelDefaultInvertedDark.copy(alpha = 0.30f),
            plainContainer = SemanticColorTokens.fillDefaultInvertedDark,
            plainContent = SemanticColorTokens.labelBrandSmallDark,
            plainContainerDisabled = SemanticColorTokens.fillDefaultInvertedDark.copy(alpha = 0.30f),
            plainContentDisabled = SemanticColorTokens.labelBrandSmallDark.copy(alpha = 0.30f),
            ghostContainer = Color.Transparent,
            ghostContent = SemanticColorTokens.labelBrandSmallDark,
            ghostContainerDisabled = Color.Transparent,
            ghostContentDisabled = SemanticColorTokens.labelBrandSmallDark.copy(alpha = 0.30f),
        ),

        // Destructive color tokens
        destructiveColors = BellenorButtonColorTokens(
            filledContainer = SemanticColorTokens.fillSupportDestructiveDark,
            filledContent = SemanticColorTokens.labelDefaultInvertedDark,
            filledContainerDisabled = SemanticColorTokens.fillSupportDestructiveDark.copy(alpha = 0.30f),
            filledContentDisabled = SemanticColorTokens.labelDefaultInvertedDark.copy(alpha = 0.30f),
            plainContainer = SemanticColorTokens.fillDefaultInvertedDark,
            plainContent = SemanticColorTokens.labelSupportDestructiveDark,
            plainContainerDisabled = SemanticColorTokens.fillDefaultInvertedDark.copy(alpha = 0.30f),
            plainContentDisabled = SemanticColorTokens.labelSupportDestructiveDark.copy(alpha = 0.30f),
            ghostContainer = Color.Transparent,
            ghostContent = SemanticColorTokens.labelSupportDestructiveDark,
            ghostContainerDisabled = Color.Transparent,
            ghostContentDisabled = SemanticColorTokens.labelSupportDestructiveDark.copy(alpha = 0.30f),
        ),

        // Success color tokens
        successColors = BellenorButtonColorTokens(
            filledContainer = SemanticColorTokens.fillSupportSuccessDark,
            filledContent = SemanticColorTokens.labelDefaultInvertedDark,
            filledContainerDisabled = SemanticColorTokens.fillSupportSuccessDark.copy(alpha = 0.30f),
            filledContentDisabled = SemanticColorTokens.labelDefaultInvertedDark.copy(alpha = 0.30f),
            plainContainer = SemanticColorTokens.fillDefaultInvertedDark,
            plainContent = SemanticColorTokens.labelSupportSuccessDark,
            plainContainerDisabled = SemanticColorTokens.fillDefaultInvertedDark.copy(alpha = 0.30f),
            plainContentDisabled = SemanticColorTokens.labelSupportSuccessDark.copy(alpha = 0.30f),
            ghostContainer = Color.Transparent,
            ghostContent = SemanticColorTokens.labelSupportSuccessDark,
            ghostContainerDisabled = Color.Transparent,
            ghostContentDisabled = SemanticColorTokens.labelSupportSuccessDark.copy(alpha = 0.30f),
        ),

        // Disabled alpha token
        disabledAlpha = 0.30f,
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
    // disabledAlpha. The size tokens also differ by theme. Paddings use the Spacing names, and
    // icons are one named step smaller (C14/C16/C18 against C16/C18/C20). Switching theme may
    // therefore change a button's measured size as well as its colours.
    return BellenorButtonTokens(
        // Small size tokens
        sizeSmall = BellenorButtonSizeTokens(
            horizontalPadding = Dimensions.spacing3,
            verticalPadding = Dimensions.spacing1,
            iconSize = Dimensions.c14,
            iconSpacing = Dimensions.c4,
            shape = RoundedCornerShape(50),
            textStyle = typography.labelMedium.copy(fontWeight = FontWeight.Medium),
        ),

        // Medium size tokens
        sizeMedium = BellenorButtonSizeTokens(
            horizontalPadding = Dimensions.spacing4,
            verticalPadding = Dimensions.spacing2,
            iconSize = Dimensions.c16,
            iconSpacing = Dimensions.c4,
            shape = RoundedCornerShape(50),
            textStyle = typography.labelLarge.copy(fontWeight = FontWeight.Medium),
        ),

        // Large size tokens
        sizeLarge = BellenorButtonSizeTokens(
            horizontalPadding = Dimensions.spacing5,
            verticalPadding = Dimensions.spacing3,
            iconSize = Dimensions.c18,
            iconSpacing = Dimensions.c4,
            shape = RoundedCornerShape(50),
            textStyle = typography.titleMedium.copy(fontWeight = FontWeight.Medium),
        ),

        // Primary color tokens
        primaryColors = BellenorButtonColorTokens(
            filledContainer = SemanticColorTokens.fillDefaultPrimaryLight,
            filledContent = SemanticColorTokens.labelDefaultInvertedLight,
            filledContainerDisabled = SemanticColorTokens.fillDefaultPrimaryLight.copy(alpha = 0.38f),
            filledContentDisabled = SemanticColorTokens.labelDefaultInvertedLight.copy(alpha = 0.38f),
            plainContainer = SemanticColorTokens.fillDefaultInvertedLight,
            plainContent = SemanticColorTokens.labelDefaultPrimaryLight,
            plainContainerDisabled = SemanticColorTokens.fillDefaultInvertedLight.copy(alpha = 0.38f),
            plainContentDisabled = SemanticColorTokens.labelDefaultPrimaryLight.copy(alpha = 0.38f),
            ghostContainer = Color.Transparent,
            ghostContent = SemanticColorTokens.labelDefaultPrimaryLight,
            ghostContainerDisabled = Color.Transparent,
            ghostContentDisabled = SemanticColorTokens.labelDefaultPrimaryLight.copy(alpha = 0.38f),
        ),

        // Brand color tokens
        secondaryColors = BellenorButtonColorTokens(
            filledContainer = SemanticColorTokens.fillBrandContrastLight,
            filledContent = SemanticColorTokens.labelDefaultInvertedLight,
            filledContainerDisabled = SemanticColorTokens.fillBrandContrastLight.copy(alpha = 0.38f),
            filledContentDisabled = SemanticColorTokens.labelDefaultInvertedLight.copy(alpha = 0.38f),
            plainContainer = SemanticColorTokens.fillDefaultInvertedLight,
            plainContent = SemanticColorTokens.labelBrandSmallLight,
            plainContainerDisabled = SemanticColorTokens.fillDefaultInvertedLight.copy(alpha = 0.38f),
            plainContentDisabled = SemanticColorTokens.labelBrandSmallLight.copy(alpha = 0.38f),
            ghostContainer = Color.Transparent,
            ghostContent = SemanticColorTokens.labelBrandSmallLight,
            ghostContainerDisabled = Color.Transparent,
            ghostContentDisabled = SemanticColorTokens.labelBrandSmallLight.copy(alpha = 0.38f),
        ),

        // Destructive color tokens
        destructiveColors = BellenorButtonColorTokens(
            filledContainer = SemanticColorTokens.fillSupportDestructiveLight,
            filledContent = SemanticColorTokens.labelDefaultInvertedLight,
            filledContainerDisabled = SemanticColorTokens.fillSupportDestructiveLight.copy(alpha = 0.38f),
            filledContentDisabled = SemanticColorTokens.labelDefaultInvertedLight.copy(alpha = 0.38f),
            plainContainer = SemanticColorTokens.fillDefaultInvertedLight,
            plainContent = SemanticColorTokens.labelSupportDestructiveLight,
            plainContainerDisabled = SemanticColorTokens.fillDefaultInvertedLight.copy(alpha = 0.38f),
            plainContentDisabled = SemanticColorTokens.labelSupportDestructiveLight.copy(alpha = 0.38f),
            ghostContainer = Color.Transparent,
            ghostContent = SemanticColorTokens.labelSupportDestructiveLight,
            ghostContainerDisabled = Color.Transparent,
            ghostContentDisabled = SemanticColorTokens.labelSupportDestructiveLight.copy(alpha = 0.38f),
        ),

        // Success color tokens
        successColors = BellenorButtonColorTokens(
            filledContainer = SemanticColorTokens.fillSupportSuccessLight,
            filledContent = SemanticColorTokens.labelDefaultInvertedLight,
            filledContainerDisabled = SemanticColorTokens.fillSupportSuccessLight.copy(alpha = 0.38f),
            filledContentDisabled = SemanticColorTokens.labelDefaultInvertedLight.copy(alpha = 0.38f),
            plainContainer = SemanticColorTokens.fillDefaultInvertedLight,
            plainContent = SemanticColorTokens.labelSupportSuccessLight,
            plainContainerDisabled = SemanticColorTokens.fillDefaultInvertedLight.copy(alpha = 0.38f),
            plainContentDisabled = SemanticColorTokens.labelSupportSuccessLight.copy(alpha = 0.38f),
            ghostContainer = Color.Transparent,
            ghostContent = SemanticColorTokens.labelSupportSuccessLight,
            ghostContainerDisabled = Color.Transparent,
            ghostContentDisabled = SemanticColorTokens.labelSupportSuccessLight.copy(alpha = 0.38f),
        ),

        // Disabled alpha token
        disabledAlpha = 0.38f,
    )
}
