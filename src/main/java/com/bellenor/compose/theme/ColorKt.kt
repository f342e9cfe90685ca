/*
 * Assigns a token from SemanticColorTokens to each named color role, once for the light theme and
 * once for the dark, as module-internal top-level values. Nothing here computes a color: each
 * value is a direct reference, so a role changes only when its token does, and roles that point at
 * the same token always change together. Most roles come as a fill value, an on-value for content
 * drawn on that fill, and often a container pair. The message, badge, destructive and accent
 * groups add to that set. Code reading these values must pick the Light or Dark name itself, since
 * no selection happens here.
 */
package com.bellenor.compose.theme

/**
 * Primary and the primaryContainer values below read the same fill and label tokens, so the two
 * roles look identical. Giving the container its own look means reassigning those container
 * values, not these.
 */
internal val primaryLight = SemanticColorTokens.fillDefaultPrimaryLight
internal val primaryDark = SemanticColorTokens.fillDefaultPrimaryDark
internal val onPrimaryLight = SemanticColorTokens.labelDefaultInvertedLight
internal val onPrimaryDark = SemanticColorTokens.labelDefaultInvertedDark

internal val primaryContainerLight = SemanticColorTokens.fillDefaultPrimaryLight
internal val primaryContainerDark = SemanticColorTokens.fillDefaultPrimaryDark
internal val onPrimaryContainerLight = SemanticColorTokens.labelDefaultInvertedLight
internal val onPrimaryContainerDark = SemanticColorTokens.labelDefaultInvertedDark

/**
 * Secondary takes a grouped background token rather than a fill token. The same token also backs
 * othersMessage and surfaceContainerHighest, so changing it changes all three roles.
 */
internal val secondaryLight = SemanticColorTokens.backgroundGroupedSecondaryLight
internal val secondaryDark = SemanticColorTokens.backgroundGroupedSecondaryDark
internal val onSecondaryLight = SemanticColorTokens.labelDefaultPrimaryLight
internal val onSecondaryDark = SemanticColorTokens.labelDefaultPrimaryDark

/**
 * SecondaryContainer, errorContainer and inversePrimary all resolve to fillDefaultInverted.
 */
internal val secondaryContainerLight = SemanticColorTokens.fillDefaultInvertedLight
internal val secondaryContainerDark = SemanticColorTokens.fillDefaultInvertedDark
internal val onSecondaryContainerLight = SemanticColorTokens.labelDefaultPrimaryLight
internal val onSecondaryContainerDark = SemanticColorTokens.labelDefaultPrimaryDark

internal val tertiaryLight = SemanticColorTokens.fillBrandContrastLight
internal val tertiaryDark = SemanticColorTokens.fillBrandContrastDark
internal val onTertiaryLight = SemanticColorTokens.labelDefaultInvertedLight
internal val onTertiaryDark = SemanticColorTokens.labelDefaultInvertedDark

internal val tertiaryContainerLight = SemanticColorTokens.fillBrandDecorativeLight
internal val tertiaryContainerDark = SemanticColorTokens.fillBrandDecorativeDark
internal val onTertiaryContainerLight = SemanticColorTokens.labelDefaultPrimaryLight
internal val onTertiaryContainerDark = SemanticColorTokens.labelDefaultPrimaryDark

internal val errorLight = SemanticColorTokens.fillSupportDestructiveLight
internal val errorDark = SemanticColorTokens.fillSupportDestructiveDark
/**
 * OnError uses the white label token, not the inverted label used by onPrimary. The destructive
 * on-values below reuse this same token.
 */
internal val onErrorLight = SemanticColorTokens.labelDefaultWhiteLight
internal val onErrorDark = SemanticColorTokens.labelDefaultWhiteDark

internal val errorContainerLight = SemanticColorTokens.fillDefaultInvertedLight
internal val errorContainerDark = SemanticColorTokens.fillDefaultInvertedDark
/**
 * ErrorContainer pairs the neutral inverted fill with the destructive label, so an error container
 * is marked by its text color rather than its background.
 */
internal val onErrorContainerLight = SemanticColorTokens.labelSupportDestructiveLight
internal val onErrorContainerDark = SemanticColorTokens.labelSupportDestructiveDark

/**
 * Background reads backgroundMainSecondary, while backgroundMainPrimary is assigned to
 * backgroundSecondary further down.
 */
internal val backgroundLight = SemanticColorTokens.backgroundMainSecondaryLight
internal val backgroundDark = SemanticColorTokens.backgroundMainSecondaryDark
internal val onBackgroundLight = SemanticColorTokens.labelDefaultPrimaryLight
internal val onBackgroundDark = SemanticColorTokens.labelDefaultPrimaryDark

/**
 * The surface token, backgroundGroupedPrimary, is shared with four of the surface container tiers
 * and with both message container roles.
 */
internal val surfaceLight = SemanticColorTokens.backgroundGroupedPrimaryLight
internal val surfaceDark = SemanticColorTokens.backgroundGroupedPrimaryDark
internal val onSurfaceLight = SemanticColorTokens.labelDefaultPrimaryLight
internal val onSurfaceDark = SemanticColorTokens.labelDefaultPrimaryDark

internal val surfaceVariantLight = SemanticColorTokens.fillDefaultQuaternaryLight
internal val surfaceVariantDark = SemanticColorTokens.fillDefaultQuaternaryDark
/**
 * OnSurfaceVariant uses the secondary label token, the same one the yellow and beige accent groups
 * use for their content.
 */
internal val onSurfaceVariantLight = SemanticColorTokens.labelDefaultSecondaryLight
internal val onSurfaceVariantDark = SemanticColorTokens.labelDefaultSecondaryDark

/**
 * Both outline roles take border tokens and have no on-value pair.
 */
internal val outlineLight = SemanticColorTokens.borderDefaultLight
internal val outlineDark = SemanticColorTokens.borderDefaultDark
internal val outlineVariantLight = SemanticColorTokens.borderVibrantLight
internal val outlineVariantDark = SemanticColorTokens.borderVibrantDark

/**
 * Scrim is the only role built from an overlay token, and it has no on-value.
 */
internal val scrimLight = SemanticColorTokens.overlayDefaultLight
internal val scrimDark = SemanticColorTokens.overlayDefaultDark

/**
 * InverseSurface and inverseOnSurface resolve to exactly the same tokens as primary and onPrimary.
 */
internal val inverseSurfaceLight = SemanticColorTokens.fillDefaultPrimaryLight
internal val inverseSurfaceDark = SemanticColorTokens.fillDefaultPrimaryDark
internal val inverseOnSurfaceLight = SemanticColorTokens.labelDefaultInvertedLight
internal val inverseOnSurfaceDark = SemanticColorTokens.labelDefaultInvertedDark
internal val inversePrimaryLight = SemanticColorTokens.fillDefaultInvertedLight
internal val inversePrimaryDark = SemanticColorTokens.fillDefaultInvertedDark

/**
 * SurfaceDim and surfaceBright come from vibrant fill tokens, whereas the container tiers below
 * use grouped background tokens.
 */
internal val surfaceDimLight = SemanticColorTokens.fillVibrantSecondaryLight
internal val surfaceDimDark = SemanticColorTokens.fillVibrantSecondaryDark
internal val surfaceBrightLight = SemanticColorTokens.fillVibrantTertiaryLight
internal val surfaceBrightDark = SemanticColorTokens.fillVibrantTertiaryDark

/**
 * The Lowest, Low, default and High tiers all resolve to backgroundGroupedPrimary, which is also
 * the surface token, so they cannot be told apart. Only Highest moves to
 * backgroundGroupedSecondary. For example, a card on surfaceContainerHigh looks the same as plain
 * surface, while one on surfaceContainerHighest matches secondary.
 */
internal val surfaceContainerLowestLight = SemanticColorTokens.backgroundGroupedPrimaryLight
internal val surfaceContainerLowestDark = SemanticColorTokens.backgroundGroupedPrimaryDark
internal val surfaceContainerLowLight = SemanticColorTokens.backgroundGroupedPrimaryLight
internal val surfaceContainerLowDark = SemanticColorTokens.backgroundGroupedPrimaryDark
internal val surfaceContainerLight = SemanticColorTokens.backgroundGroupedPrimaryLight
internal val surfaceContainerDark = SemanticColorTokens.backgroundGroupedPrimaryDark
internal val surfaceContainerHighLight = SemanticColorTokens.backgroundGroupedPrimaryLight
internal val surfaceContainerHighDark = SemanticColorTokens.backgroundGroupedPrimaryDark
internal val surfaceContainerHighestLight = SemanticColorTokens.backgroundGroupedSecondaryLight
internal val surfaceContainerHighestDark = SemanticColorTokens.backgroundGroupedSecondaryDark

/**
 * BackgroundSecondary takes the main primary background token, the counterpart of the token that
 * background itself uses.
 */
internal val backgroundSecondaryLight = SemanticColorTokens.backgroundMainPrimaryLight
internal val backgroundSecondaryDark = SemanticColorTokens.backgroundMainPrimaryDark

/**
 * MyMessage and onMyMessage match primary and onPrimary token for token. MyMessageContainer and
 * its on-value match surface and onSurface.
 */
internal val myMessageLight = SemanticColorTokens.fillDefaultPrimaryLight
internal val myMessageDark = SemanticColorTokens.fillDefaultPrimaryDark
internal val onMyMessageLight = SemanticColorTokens.labelDefaultInvertedLight
internal val onMyMessageDark = SemanticColorTokens.labelDefaultInvertedDark

internal val myMessageContainerLight = SemanticColorTokens.backgroundGroupedPrimaryLight
internal val myMessageContainerDark = SemanticColorTokens.backgroundGroupedPrimaryDark
internal val onMyMessageContainerLight = SemanticColorTokens.labelDefaultPrimaryLight
internal val onMyMessageContainerDark = SemanticColorTokens.labelDefaultPrimaryDark

/**
 * OthersMessage repeats the secondary fill and label. OthersMessageContainer is identical to
 * myMessageContainer, so the two containers differ only if one of them is reassigned.
 */
internal val othersMessageLight = SemanticColorTokens.backgroundGroupedSecondaryLight
internal val othersMessageDark = SemanticColorTokens.backgroundGroupedSecondaryDark
internal val onOthersMessageLight = SemanticColorTokens.labelDefaultPrimaryLight
internal val onOthersMessageDark = SemanticColorTokens.labelDefaultPrimaryDark

internal val othersMessageContainerLight = SemanticColorTokens.backgroundGroupedPrimaryLight
internal val othersMessageContainerDark = SemanticColorTokens.backgroundGroupedPrimaryDark
internal val onOthersMessageContainerLight = SemanticColorTokens.labelDefaultPrimaryLight
internal val onOthersMessageContainerDark = SemanticColorTokens.labelDefaultPrimaryDark

/**
 * Badge shares its fill with tertiaryContainer. OnBadge takes a fill token (fillDefaultWhite)
 * instead of a label token, unlike the other on-values in this file.
 */
internal val badgeLight = SemanticColorTokens.fillBrandDecorativeLight
internal val badgeDark = SemanticColorTokens.fillBrandDecorativeDark
internal val onBadgeLight = SemanticColorTokens.fillDefaultWhiteLight
internal val onBadgeDark = SemanticColorTokens.fillDefaultWhiteDark

/**
 * Destructive and onDestructive match error and onError. DestructiveContainer, however, uses a
 * grouped support background rather than the inverted fill behind errorContainer. Light and dark
 * values are interleaved in this group.
 */
internal val destructiveLight = SemanticColorTokens.fillSupportDestructiveLight
internal val destructiveContainerLight = SemanticColorTokens.backgroundGroupedSupportDestructiveLight
internal val destructiveDark = SemanticColorTokens.fillSupportDestructiveDark
internal val destructiveContainerDark = SemanticColorTokens.backgroundGroupedSupportDestructiveDark
internal val onDestructiveLight = SemanticColorTokens.labelDefaultWhiteLight
internal val onDestructiveDark = SemanticColorTokens.labelDefaultWhiteDark

/**
 * From here, the light accent groups are declared together, and the dark block starting at
 * brandDark mirrors them one for one, so a new accent needs an entry in both blocks. For brand,
 * purple, yellow and beige, the container token is the same as the base token.
 */
internal val brandLight = SemanticColorTokens.brandMomentRedPrimaryLight
/**
 * OnBrand uses the white label, but onBrandContainer uses the inverted label. Content on the same
 * red fill therefore depends on which of the two roles is read.
 */
internal val onBrandLight = SemanticColorTokens.labelDefaultWhiteLight
internal val brandContainerLight = SemanticColorTokens.brandMomentRedPrimaryLight
internal val onBrandContainerLight = SemanticColorTokens.labelDefaultInvertedLight

internal val purpleLight = SemanticColorTokens.brandMomentPurplePrimaryLight
internal val onPurpleLight = SemanticColorTokens.labelDefaultInvertedLight
internal val purpleContainerLight = SemanticColorTokens.brandMomentPurplePrimaryLight
internal val onPurpleContainerLight = SemanticColorTokens.labelDefaultInvertedLight

/**
 * Yellow and beige use the secondary label for content on both fill and container, rather than the
 * white or inverted labels the other accents use.
 */
internal val yellowLight = SemanticColorTokens.brandMomentYellowPrimaryLight
internal val onYellowLight = SemanticColorTokens.labelDefaultSecondaryLight
internal val yellowContainerLight = SemanticColorTokens.brandMomentYellowPrimaryLight
internal val onYellowContainerLight = SemanticColorTokens.labelDefaultSecondaryLight

/**
 * Success, info and warning each get a distinct grouped support background for their container.
 * Their container on-values, however, reuse the same inverted label as the base on-value.
 */
internal val successLight = SemanticColorTokens.fillSupportSuccessLight
internal val onSuccessLight = SemanticColorTokens.labelDefaultInvertedLight
internal val successContainerLight = SemanticColorTokens.backgroundGroupedSupportSuccessLight
internal val onSuccessContainerLight = SemanticColorTokens.labelDefaultInvertedLight

internal val infoLight = SemanticColorTokens.fillSupportInfoLight
internal val onInfoLight = SemanticColorTokens.labelDefaultInvertedLight
internal val infoContainerLight = SemanticColorTokens.backgroundGroupedSupportInfoLight
internal val onInfoContainerLight = SemanticColorTokens.labelDefaultInvertedLight

internal val warningLight = SemanticColorTokens.fillSupportWarningLight
internal val onWarningLight = SemanticColorTokens.labelDefaultInvertedLight
internal val warningContainerLight = SemanticColorTokens.backgroundGroupedSupportWarningLight
internal val onWarningContainerLight = SemanticColorTokens.labelDefaultInvertedLight

internal val beigeLight = SemanticColorTokens.brandMomentBeigePrimaryLight
internal val onBeigeLight = SemanticColorTokens.labelDefaultSecondaryLight
internal val beigeContainerLight = SemanticColorTokens.brandMomentBeigePrimaryLight
internal val onBeigeContainerLight = SemanticColorTokens.labelDefaultSecondaryLight

/**
 * The dark brand group repeats the light pairing: the white label on the fill and the inverted
 * label on a container that shares the same red token.
 */
internal val brandDark = SemanticColorTokens.brandMomentRedPrimaryDark
internal val onBrandDark = SemanticColorTokens.labelDefaultWhiteDark
internal val brandContainerDark = SemanticColorTokens.brandMomentRedPrimaryDark
internal val onBrandContainerDark = SemanticColorTokens.labelDefaultInvertedDark

internal val purpleDark = SemanticColorTokens.brandMomentPurplePrimaryDark
internal val onPurpleDark = SemanticColorTokens.labelDefaultInvertedDark
internal val purpleContainerDark = SemanticColorTokens.brandMomentPurplePrimaryDark
internal val onPurpleContainerDark = SemanticColorTokens.labelDefaultInvertedDark

internal val yellowDark = SemanticColorTokens.brandMomentYellowPrimaryDark
internal val onYellowDark = SemanticColorTokens.labelDefaultSecondaryDark
internal val yellowContainerDark = SemanticColorTokens.brandMomentYellowPrimaryDark
internal val onYellowContainerDark = SemanticColorTokens.labelDefaultSecondaryDark

/**
 * The dark success, info and warning groups keep the same split as their light versions: separate
 * container backgrounds, but one inverted label for both on-values.
 */
internal val successDark = SemanticColorTokens.fillSupportSuccessDark
internal val onSuccessDark = SemanticColorTokens.labelDefaultInvertedDark
internal val successContainerDark = SemanticColorTokens.backgroundGroupedSupportSuccessDark
internal val onSuccessContainerDark = SemanticColorTokens.labelDefaultInvertedDark

internal val infoDark = SemanticColorTokens.fillSupportInfoDark
internal val onInfoDark = SemanticColorTokens.labelDefaultInvertedDark
internal val infoContainerDark = SemanticColorTokens.backgroundGroupedSupportInfoDark
internal val onInfoContainerDark = SemanticColorTokens.labelDefaultInvertedDark

internal val warningDark = SemanticColorTokens.fillSupportWarningDark
internal val onWarningDark = SemanticColorTokens.labelDefaultInvertedDark
internal val warningContainerDark = SemanticColorTokens.backgroundGroupedSupportWarningDark
internal val onWarningContainerDark = SemanticColorTokens.labelDefaultInvertedDark

/**
 * Beige closes the dark block. Like light beige, its fill and container share one token, and both
 * carry the secondary label.
 */
internal val beigeDark = SemanticColorTokens.brandMomentBeigePrimaryDark
internal val onBeigeDark = SemanticColorTokens.labelDefaultSecondaryDark
internal val beigeContainerDark = SemanticColorTokens.brandMomentBeigePrimaryDark
internal val onBeigeContainerDark = SemanticColorTokens.labelDefaultSecondaryDark
