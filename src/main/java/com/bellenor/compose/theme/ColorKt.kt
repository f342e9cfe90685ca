package com.bellenor.compose.theme

/**
 * Every value in this file is an alias of a SemanticColorTokens entry, and no colour is computed
 * here. Each Light name has a Dark twin with the same stem, so edit them as a pair or one theme
 * will drift from the other.
 */
internal val primaryLight = SemanticColorTokens.FillDefaultPrimaryLight
internal val primaryDark = SemanticColorTokens.FillDefaultPrimaryDark
internal val onPrimaryLight = SemanticColorTokens.LabelDefaultInvertedLight
internal val onPrimaryDark = SemanticColorTokens.LabelDefaultInvertedDark

/**
 * primaryContainer reuses the exact tokens of primary, and its on-colour matches onPrimary. A
 * container drawn on a primary fill therefore has no visible edge.
 */
internal val primaryContainerLight = SemanticColorTokens.FillDefaultPrimaryLight
internal val primaryContainerDark = SemanticColorTokens.FillDefaultPrimaryDark
internal val onPrimaryContainerLight = SemanticColorTokens.LabelDefaultInvertedLight
internal val onPrimaryContainerDark = SemanticColorTokens.LabelDefaultInvertedDark

internal val secondaryLight = SemanticColorTokens.BackgroundGroupedSecondaryLight
internal val secondaryDark = SemanticColorTokens.BackgroundGroupedSecondaryDark
internal val onSecondaryLight = SemanticColorTokens.LabelDefaultPrimaryLight
internal val onSecondaryDark = SemanticColorTokens.LabelDefaultPrimaryDark

/**
 * secondaryContainer shares FillDefaultInverted with errorContainer and inversePrimary. Changing
 * that token recolours all three roles at once.
 */
internal val secondaryContainerLight = SemanticColorTokens.FillDefaultInvertedLight
internal val secondaryContainerDark = SemanticColorTokens.FillDefaultInvertedDark
internal val onSecondaryContainerLight = SemanticColorTokens.LabelDefaultPrimaryLight
internal val onSecondaryContainerDark = SemanticColorTokens.LabelDefaultPrimaryDark

internal val tertiaryLight = SemanticColorTokens.FillBrandContrastLight
internal val tertiaryDark = SemanticColorTokens.FillBrandContrastDark
internal val onTertiaryLight = SemanticColorTokens.LabelDefaultInvertedLight
internal val onTertiaryDark = SemanticColorTokens.LabelDefaultInvertedDark

internal val tertiaryContainerLight = SemanticColorTokens.FillBrandDecorativeLight
internal val tertiaryContainerDark = SemanticColorTokens.FillBrandDecorativeDark
internal val onTertiaryContainerLight = SemanticColorTokens.LabelDefaultPrimaryLight
internal val onTertiaryContainerDark = SemanticColorTokens.LabelDefaultPrimaryDark

internal val errorLight = SemanticColorTokens.FillSupportDestructiveLight
internal val errorDark = SemanticColorTokens.FillSupportDestructiveDark
internal val onErrorLight = SemanticColorTokens.LabelDefaultWhiteLight
internal val onErrorDark = SemanticColorTokens.LabelDefaultWhiteDark

/**
 * The error container keeps the inverted fill neutral and signals the error through the text
 * instead. It uses the destructive label rather than white, unlike onError.
 */
internal val errorContainerLight = SemanticColorTokens.FillDefaultInvertedLight
internal val errorContainerDark = SemanticColorTokens.FillDefaultInvertedDark
internal val onErrorContainerLight = SemanticColorTokens.LabelSupportDestructiveLight
internal val onErrorContainerDark = SemanticColorTokens.LabelSupportDestructiveDark

internal val backgroundLight = SemanticColorTokens.BackgroundMainSecondaryLight
internal val backgroundDark = SemanticColorTokens.BackgroundMainSecondaryDark
internal val onBackgroundLight = SemanticColorTokens.LabelDefaultPrimaryLight
internal val onBackgroundDark = SemanticColorTokens.LabelDefaultPrimaryDark

internal val surfaceLight = SemanticColorTokens.BackgroundGroupedPrimaryLight
internal val surfaceDark = SemanticColorTokens.BackgroundGroupedPrimaryDark
internal val onSurfaceLight = SemanticColorTokens.LabelDefaultPrimaryLight
internal val onSurfaceDark = SemanticColorTokens.LabelDefaultPrimaryDark

/**
 * surfaceVariant comes from the fill family, not the background family used by the other surface
 * roles.
 */
internal val surfaceVariantLight = SemanticColorTokens.FillDefaultQuaternaryLight
internal val surfaceVariantDark = SemanticColorTokens.FillDefaultQuaternaryDark
internal val onSurfaceVariantLight = SemanticColorTokens.LabelDefaultSecondaryLight
internal val onSurfaceVariantDark = SemanticColorTokens.LabelDefaultSecondaryDark

internal val outlineLight = SemanticColorTokens.BorderDefaultLight
internal val outlineDark = SemanticColorTokens.BorderDefaultDark
internal val outlineVariantLight = SemanticColorTokens.BorderVibrantLight
internal val outlineVariantDark = SemanticColorTokens.BorderVibrantDark

internal val scrimLight = SemanticColorTokens.OverlayDefaultLight
internal val scrimDark = SemanticColorTokens.OverlayDefaultDark

/**
 * inverseSurface and inverseOnSurface are the same tokens as primary and onPrimary, so an inverse
 * surface looks like a primary fill.
 */
internal val inverseSurfaceLight = SemanticColorTokens.FillDefaultPrimaryLight
internal val inverseSurfaceDark = SemanticColorTokens.FillDefaultPrimaryDark
internal val inverseOnSurfaceLight = SemanticColorTokens.LabelDefaultInvertedLight
internal val inverseOnSurfaceDark = SemanticColorTokens.LabelDefaultInvertedDark
internal val inversePrimaryLight = SemanticColorTokens.FillDefaultInvertedLight
internal val inversePrimaryDark = SemanticColorTokens.FillDefaultInvertedDark

/**
 * surfaceDim and surfaceBright come from the vibrant fill family rather than from a background
 * token.
 */
internal val surfaceDimLight = SemanticColorTokens.FillVibrantSecondaryLight
internal val surfaceDimDark = SemanticColorTokens.FillVibrantSecondaryDark
internal val surfaceBrightLight = SemanticColorTokens.FillVibrantTertiaryLight
internal val surfaceBrightDark = SemanticColorTokens.FillVibrantTertiaryDark

/**
 * Lowest, Low, plain and High all resolve to BackgroundGroupedPrimary, so these four levels render
 * identically. Only Highest differs, using BackgroundGroupedSecondary, the same token as
 * secondary.
 */
internal val surfaceContainerLowestLight = SemanticColorTokens.BackgroundGroupedPrimaryLight
internal val surfaceContainerLowestDark = SemanticColorTokens.BackgroundGroupedPrimaryDark
internal val surfaceContainerLowLight = SemanticColorTokens.BackgroundGroupedPrimaryLight
internal val surfaceContainerLowDark = SemanticColorTokens.BackgroundGroupedPrimaryDark
internal val surfaceContainerLight = SemanticColorTokens.BackgroundGroupedPrimaryLight
internal val surfaceContainerDark = SemanticColorTokens.BackgroundGroupedPrimaryDark
internal val surfaceContainerHighLight = SemanticColorTokens.BackgroundGroupedPrimaryLight
internal val surfaceContainerHighDark = SemanticColorTokens.BackgroundGroupedPrimaryDark
internal val surfaceContainerHighestLight = SemanticColorTokens.BackgroundGroupedSecondaryLight
internal val surfaceContainerHighestDark = SemanticColorTokens.BackgroundGroupedSecondaryDark

/**
 * The names cross over here. backgroundSecondary takes BackgroundMainPrimary, while background
 * above takes BackgroundMainSecondary.
 */
internal val backgroundSecondaryLight = SemanticColorTokens.BackgroundMainPrimaryLight
internal val backgroundSecondaryDark = SemanticColorTokens.BackgroundMainPrimaryDark

/**
 * myMessage repeats the primary tokens and othersMessage repeats the secondary tokens. Both
 * message containers use the same grouped primary background as surface.
 */
internal val myMessageLight = SemanticColorTokens.FillDefaultPrimaryLight
internal val myMessageDark = SemanticColorTokens.FillDefaultPrimaryDark
internal val onMyMessageLight = SemanticColorTokens.LabelDefaultInvertedLight
internal val onMyMessageDark = SemanticColorTokens.LabelDefaultInvertedDark

internal val myMessageContainerLight = SemanticColorTokens.BackgroundGroupedPrimaryLight
internal val myMessageContainerDark = SemanticColorTokens.BackgroundGroupedPrimaryDark
internal val onMyMessageContainerLight = SemanticColorTokens.LabelDefaultPrimaryLight
internal val onMyMessageContainerDark = SemanticColorTokens.LabelDefaultPrimaryDark

internal val othersMessageLight = SemanticColorTokens.BackgroundGroupedSecondaryLight
internal val othersMessageDark = SemanticColorTokens.BackgroundGroupedSecondaryDark
internal val onOthersMessageLight = SemanticColorTokens.LabelDefaultPrimaryLight
internal val onOthersMessageDark = SemanticColorTokens.LabelDefaultPrimaryDark

internal val othersMessageContainerLight = SemanticColorTokens.BackgroundGroupedPrimaryLight
internal val othersMessageContainerDark = SemanticColorTokens.BackgroundGroupedPrimaryDark
internal val onOthersMessageContainerLight = SemanticColorTokens.LabelDefaultPrimaryLight
internal val onOthersMessageContainerDark = SemanticColorTokens.LabelDefaultPrimaryDark

internal val badgeLight = SemanticColorTokens.FillBrandDecorativeLight
internal val badgeDark = SemanticColorTokens.FillBrandDecorativeDark
/**
 * onBadge uses a fill token, FillDefaultWhite, rather than a label token like the other
 * on-colours.
 */
internal val onBadgeLight = SemanticColorTokens.FillDefaultWhiteLight
internal val onBadgeDark = SemanticColorTokens.FillDefaultWhiteDark

/**
 * The destructive roles repeat the error tokens, apart from the container. Here the light and dark
 * names are interleaved instead of grouped by role.
 */
internal val destructiveLight = SemanticColorTokens.FillSupportDestructiveLight
internal val destructiveContainerLight = SemanticColorTokens.BackgroundGroupedSupportDestructiveLight
internal val destructiveDark = SemanticColorTokens.FillSupportDestructiveDark
internal val destructiveContainerDark = SemanticColorTokens.BackgroundGroupedSupportDestructiveDark
internal val onDestructiveLight = SemanticColorTokens.LabelDefaultWhiteLight
internal val onDestructiveDark = SemanticColorTokens.LabelDefaultWhiteDark

/**
 * From here to the end, the light set comes first and the dark set for the same roles follows it
 * in the same order. A new role needs an entry in both blocks.
 */
internal val brandLight = SemanticColorTokens.BrandMomentRedPrimaryLight
/**
 * onBrand is white, but onBrandContainer is the inverted label, even though brand and
 * brandContainer share one fill.
 */
internal val onBrandLight = SemanticColorTokens.LabelDefaultWhiteLight
internal val brandContainerLight = SemanticColorTokens.BrandMomentRedPrimaryLight
internal val onBrandContainerLight = SemanticColorTokens.LabelDefaultInvertedLight

internal val purpleLight = SemanticColorTokens.BrandMomentPurplePrimaryLight
internal val onPurpleLight = SemanticColorTokens.LabelDefaultInvertedLight
internal val purpleContainerLight = SemanticColorTokens.BrandMomentPurplePrimaryLight
internal val onPurpleContainerLight = SemanticColorTokens.LabelDefaultInvertedLight

internal val yellowLight = SemanticColorTokens.BrandMomentYellowPrimaryLight
/**
 * Yellow and beige pair their fills with the secondary label, while purple, success, info and
 * warning use the inverted label.
 */
internal val onYellowLight = SemanticColorTokens.LabelDefaultSecondaryLight
internal val yellowContainerLight = SemanticColorTokens.BrandMomentYellowPrimaryLight
internal val onYellowContainerLight = SemanticColorTokens.LabelDefaultSecondaryLight

internal val successLight = SemanticColorTokens.FillSupportSuccessLight
/**
 * The success, info and warning on-colours use the inverted label for both the fill and the
 * grouped support background.
 */
internal val onSuccessLight = SemanticColorTokens.LabelDefaultInvertedLight
internal val successContainerLight = SemanticColorTokens.BackgroundGroupedSupportSuccessLight
internal val onSuccessContainerLight = SemanticColorTokens.LabelDefaultInvertedLight

internal val infoLight = SemanticColorTokens.FillSupportInfoLight
internal val onInfoLight = SemanticColorTokens.LabelDefaultInvertedLight
internal val infoContainerLight = SemanticColorTokens.BackgroundGroupedSupportInfoLight
internal val onInfoContainerLight = SemanticColorTokens.LabelDefaultInvertedLight

internal val warningLight = SemanticColorTokens.FillSupportWarningLight
internal val onWarningLight = SemanticColorTokens.LabelDefaultInvertedLight
internal val warningContainerLight = SemanticColorTokens.BackgroundGroupedSupportWarningLight
internal val onWarningContainerLight = SemanticColorTokens.LabelDefaultInvertedLight

internal val beigeLight = SemanticColorTokens.BrandMomentBeigePrimaryLight
internal val onBeigeLight = SemanticColorTokens.LabelDefaultSecondaryLight
internal val beigeContainerLight = SemanticColorTokens.BrandMomentBeigePrimaryLight
internal val onBeigeContainerLight = SemanticColorTokens.LabelDefaultSecondaryLight

/**
 * Dark counterparts of the extended roles above, matching the light block one for one.
 */
internal val brandDark = SemanticColorTokens.BrandMomentRedPrimaryDark
internal val onBrandDark = SemanticColorTokens.LabelDefaultWhiteDark
internal val brandContainerDark = SemanticColorTokens.BrandMomentRedPrimaryDark
internal val onBrandContainerDark = SemanticColorTokens.LabelDefaultInvertedDark

internal val purpleDark = SemanticColorTokens.BrandMomentPurplePrimaryDark
internal val onPurpleDark = SemanticColorTokens.LabelDefaultInvertedDark
internal val purpleContainerDark = SemanticColorTokens.BrandMomentPurplePrimaryDark
internal val onPurpleContainerDark = SemanticColorTokens.LabelDefaultInvertedDark

internal val yellowDark = SemanticColorTokens.BrandMomentYellowPrimaryDark
internal val onYellowDark = SemanticColorTokens.LabelDefaultSecondaryDark
internal val yellowContainerDark = SemanticColorTokens.BrandMomentYellowPrimaryDark
internal val onYellowContainerDark = SemanticColorTokens.LabelDefaultSecondaryDark

internal val successDark = SemanticColorTokens.FillSupportSuccessDark
internal val onSuccessDark = SemanticColorTokens.LabelDefaultInvertedDark
internal val successContainerDark = SemanticColorTokens.BackgroundGroupedSupportSuccessDark
internal val onSuccessContainerDark = SemanticColorTokens.LabelDefaultInvertedDark

internal val infoDark = SemanticColorTokens.FillSupportInfoDark
internal val onInfoDark = SemanticColorTokens.LabelDefaultInvertedDark
internal val infoContainerDark = SemanticColorTokens.BackgroundGroupedSupportInfoDark
internal val onInfoContainerDark = SemanticColorTokens.LabelDefaultInvertedDark

internal val warningDark = SemanticColorTokens.FillSupportWarningDark
internal val onWarningDark = SemanticColorTokens.LabelDefaultInvertedDark
internal val warningContainerDark = SemanticColorTokens.BackgroundGroupedSupportWarningDark
internal val onWarningContainerDark = SemanticColorTokens.LabelDefaultInvertedDark

internal val beigeDark = SemanticColorTokens.BrandMomentBeigePrimaryDark
internal val onBeigeDark = SemanticColorTokens.LabelDefaultSecondaryDark
internal val beigeContainerDark = SemanticColorTokens.BrandMomentBeigePrimaryDark
internal val onBeigeContainerDark = SemanticColorTokens.LabelDefaultSecondaryDark
