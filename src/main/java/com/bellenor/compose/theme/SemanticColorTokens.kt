/*
 * Maps semantic roles (labels, backgrounds, fills, borders, overlays, accents, brand-moment ramps
 * and scroll-edge stops) to Compose Colors, with a separate Light and Dark property for each role.
 * Most properties alias an entry of PrimitiveTokens. The brand-moment ramps and scroll-edge stops
 * are mostly literal ARGB Longs. There are no methods and no mutable state: a Kotlin object
 * initializes its vals once, on first access. Nothing here switches themes, so callers must pick
 * the Light or Dark property themselves and keep that choice consistent across roles.
 */
package com.bellenor.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Semantic color tokens for light and dark themes.
 *
 * Examples: `labelDefaultSecondaryLight`, `fillBrandContrastDark`, `backgroundGroupedSecondaryLight`
 */
object SemanticColorTokens {
    // ==================== LABEL COLORS ====================
    // Text and icon colors

    // Default labels (neutral text hierarchy)
    val labelDefaultSecondaryLight: Color = PrimitiveTokens.colorsTranslucentsBlack55
    /**
     * The declaration order (secondary before primary) does not matter, because each val reads
     * only PrimitiveTokens and never another val in this object.
     */
    val labelDefaultPrimaryLight: Color = PrimitiveTokens.colorsBellenorBlack900
    val labelDefaultTertiaryLight: Color = PrimitiveTokens.colorsTranslucentsBlack30
    val labelDefaultQuaternaryLight: Color = PrimitiveTokens.colorsTranslucentsBlack20

    /**
     * The dark hierarchy keeps the same four levels, but the three lower levels read
     * colorsTranslucentsWhite entries where the light set reads colorsTranslucentsBlack ones.
     */
    val labelDefaultSecondaryDark: Color = PrimitiveTokens.colorsTranslucentsWhite60
    val labelDefaultPrimaryDark: Color = PrimitiveTokens.colorsBellenorBlackWhite
    val labelDefaultTertiaryDark: Color = PrimitiveTokens.colorsTranslucentsWhite30
    val labelDefaultQuaternaryDark: Color = PrimitiveTokens.colorsTranslucentsWhite20

    // Special states (white/black are static across themes)
    val labelDefaultInvertedLight: Color = PrimitiveTokens.colorsBellenorBlackWhite
    /**
     * Inverted is the only special label that flips between themes: colorsBellenorBlackWhite in
     * light and colorsBellenorBlackBlack in dark.
     */
    val labelDefaultWhiteLight: Color = PrimitiveTokens.colorsBellenorBlackWhite
    val labelDefaultBlackLight: Color = PrimitiveTokens.colorsBellenorBlackBlack

    val labelDefaultInvertedDark: Color = PrimitiveTokens.colorsBellenorBlackBlack
    val labelDefaultWhiteDark: Color = PrimitiveTokens.colorsBellenorBlackWhite
    val labelDefaultBlackDark: Color = PrimitiveTokens.colorsBellenorBlackBlack

    // Vibrant labels
    val labelVibrantPrimaryLight: Color = PrimitiveTokens.colorsBellenorBlack800
    /**
     * Light vibrant levels step down the Black scale (800, 400, 300, 200) as emphasis drops.
     */
    val labelVibrantSecondaryLight: Color = PrimitiveTokens.colorsBellenorBlack400
    val labelVibrantTertiaryLight: Color = PrimitiveTokens.colorsBellenorBlack300
    val labelVibrantQuaternaryLight: Color = PrimitiveTokens.colorsBellenorBlack200

    /**
     * Dark vibrant levels run the other way: colorsBellenorBlackWhite, then 200, 400 and 600.
     */
    val labelVibrantPrimaryDark: Color = PrimitiveTokens.colorsBellenorBlackWhite
    val labelVibrantSecondaryDark: Color = PrimitiveTokens.colorsBellenorBlack200
    val labelVibrantTertiaryDark: Color = PrimitiveTokens.colorsBellenorBlack400
    val labelVibrantQuaternaryDark: Color = PrimitiveTokens.colorsBellenorBlack600

    // Support labels (status indication)
    val labelSupportSuccessLight: Color = PrimitiveTokens.colorsSupportSuccess600
    /**
     * Warning reads step 900 of its family, while success, info and destructive read step 600.
     */
    val labelSupportInfoLight: Color = PrimitiveTokens.colorsSupportInfo600
    val labelSupportWarningLight: Color = PrimitiveTokens.colorsSupportWarning900
    val labelSupportDestructiveLight: Color = PrimitiveTokens.colorsSupportError600

    /**
     * Success and info use step 500 in dark, but warning and destructive use 400, so the statuses
     * do not shift by one uniform amount between themes.
     */
    val labelSupportSuccessDark: Color = PrimitiveTokens.colorsSupportSuccess500
    val labelSupportInfoDark: Color = PrimitiveTokens.colorsSupportInfo500
    val labelSupportWarningDark: Color = PrimitiveTokens.colorsSupportWarning400
    val labelSupportDestructiveDark: Color = PrimitiveTokens.colorsSupportError400

    // Brand labels
    val labelBrandSmallLight: Color = PrimitiveTokens.colorsBellenorRed700
    /**
     * Small brand text reads a deeper red step (700) than large brand text (600).
     */
    val labelBrandLargeLight: Color = PrimitiveTokens.colorsBellenorRed600
    val labelBrandBellenorTabBarLight: Color = PrimitiveTokens.colorsBellenorRed800

    /**
     * In dark, small and large both read colorsBellenorRed500. They are still separate vals, so
     * changing one leaves the other untouched.
     */
    val labelBrandSmallDark: Color = PrimitiveTokens.colorsBellenorRed500
    val labelBrandLargeDark: Color = PrimitiveTokens.colorsBellenorRed500
    /**
     * The dark tab-bar label reads colorsBellenorBlackWhite rather than a red step.
     */
    val labelBrandBellenorTabBarDark: Color = PrimitiveTokens.colorsBellenorBlackWhite

    // ==================== BACKGROUND COLORS ====================

    // Background main
    val backgroundMainPrimaryLight: Color = PrimitiveTokens.colorsBellenorBeige200
    /**
     * Light main backgrounds differ between levels: Beige200 for primary and
     * colorsBellenorBlackWhite for secondary.
     */
    val backgroundMainSecondaryLight: Color = PrimitiveTokens.colorsBellenorBlackWhite

    /**
     * Both dark main backgrounds read the same primitive, so primary and secondary render
     * identically in dark.
     */
    val backgroundMainPrimaryDark: Color = PrimitiveTokens.colorsBellenorBlackBlack
    val backgroundMainSecondaryDark: Color = PrimitiveTokens.colorsBellenorBlackBlack

    // Background grouped
    val backgroundGroupedPrimaryLight: Color = PrimitiveTokens.colorsBellenorBlackWhite
    /**
     * Grouped light levels swap the main pattern: white is primary here and beige is secondary.
     */
    val backgroundGroupedSecondaryLight: Color = PrimitiveTokens.colorsBellenorBeige300

    /**
     * As with main backgrounds, both dark grouped levels resolve to one primitive, Black800.
     */
    val backgroundGroupedPrimaryDark: Color = PrimitiveTokens.colorsBellenorBlack800
    val backgroundGroupedSecondaryDark: Color = PrimitiveTokens.colorsBellenorBlack800

    // Background grouped support
    val backgroundGroupedSupportDestructiveLight: Color = PrimitiveTokens.colorsSupportError100
    /**
     * Every light grouped-support background uses step 100 of its family.
     */
    val backgroundGroupedSupportWarningLight: Color = PrimitiveTokens.colorsSupportWarning100
    val backgroundGroupedSupportInfoLight: Color = PrimitiveTokens.colorsSupportInfo100
    val backgroundGroupedSupportSuccessLight: Color = PrimitiveTokens.colorsSupportSuccess100

    /**
     * Every dark grouped-support background uses step 950 of its family.
     */
    val backgroundGroupedSupportDestructiveDark: Color = PrimitiveTokens.colorsSupportError950
    val backgroundGroupedSupportWarningDark: Color = PrimitiveTokens.colorsSupportWarning950
    val backgroundGroupedSupportInfoDark: Color = PrimitiveTokens.colorsSupportInfo950
    val backgroundGroupedSupportSuccessDark: Color = PrimitiveTokens.colorsSupportSuccess950

    // ==================== FILL COLORS ====================

    // Default fills
    val fillDefaultSecondaryLight: Color = PrimitiveTokens.colorsTranslucentsBlack12
    /**
     * The translucent suffix rises with emphasis: quaternary 4, tertiary 8, secondary 12. Primary
     * breaks that pattern and reads a solid Black900 entry.
     */
    val fillDefaultQuaternaryLight: Color = PrimitiveTokens.colorsTranslucentsBlack4
    val fillDefaultTertiaryLight: Color = PrimitiveTokens.colorsTranslucentsBlack8
    val fillDefaultPrimaryLight: Color = PrimitiveTokens.colorsBellenorBlack900

    /**
     * Dark follows the same rising order with white entries (8, 10, 15).
     */
    val fillDefaultSecondaryDark: Color = PrimitiveTokens.colorsTranslucentsWhite15
    val fillDefaultQuaternaryDark: Color = PrimitiveTokens.colorsTranslucentsWhite8
    val fillDefaultTertiaryDark: Color = PrimitiveTokens.colorsTranslucentsWhite10
    /**
     * The dark primary fill comes from the Beige family, not from Black or White.
     */
    val fillDefaultPrimaryDark: Color = PrimitiveTokens.colorsBellenorBeige500

    // Special fills
    val fillDefaultInvertedLight: Color = PrimitiveTokens.colorsBellenorBlackWhite
    /**
     * Light inverted and white fills share colorsBellenorBlackWhite.
     */
    val fillDefaultWhiteLight: Color = PrimitiveTokens.colorsBellenorBlackWhite
    val fillDefaultBlackLight: Color = PrimitiveTokens.colorsBellenorBlack900

    /**
     * Dark inverted fill reads Black800 rather than flipping to white.
     */
    val fillDefaultInvertedDark: Color = PrimitiveTokens.colorsBellenorBlack800
    val fillDefaultWhiteDark: Color = PrimitiveTokens.colorsBellenorBlackWhite
    /**
     * The black fill reads Black900 in both themes, not colorsBellenorBlackBlack.
     */
    val fillDefaultBlackDark: Color = PrimitiveTokens.colorsBellenorBlack900

    // Vibrant fills
    val fillVibrantPrimaryLight: Color = PrimitiveTokens.colorsBellenorBlack300
    /**
     * Light vibrant fills step down 300, 200, 100 as emphasis drops.
     */
    val fillVibrantSecondaryLight: Color = PrimitiveTokens.colorsBellenorBlack200
    val fillVibrantTertiaryLight: Color = PrimitiveTokens.colorsBellenorBlack100

    /**
     * Dark vibrant fills step up 600, 700, 800 as emphasis drops.
     */
    val fillVibrantPrimaryDark: Color = PrimitiveTokens.colorsBellenorBlack600
    val fillVibrantSecondaryDark: Color = PrimitiveTokens.colorsBellenorBlack700
    val fillVibrantTertiaryDark: Color = PrimitiveTokens.colorsBellenorBlack800

    // Support fills
    val fillSupportDestructiveLight: Color = PrimitiveTokens.colorsSupportError500
    /**
     * Destructive fill reads Error500 in both themes. The other statuses change step between light
     * and dark.
     */
    val fillSupportWarningLight: Color = PrimitiveTokens.colorsSupportWarning500
    val fillSupportInfoLight: Color = PrimitiveTokens.colorsSupportInfo600
    val fillSupportSuccessLight: Color = PrimitiveTokens.colorsSupportSuccess600

    val fillSupportDestructiveDark: Color = PrimitiveTokens.colorsSupportError500
    val fillSupportWarningDark: Color = PrimitiveTokens.colorsSupportWarning400
    val fillSupportInfoDark: Color = PrimitiveTokens.colorsSupportInfo500
    val fillSupportSuccessDark: Color = PrimitiveTokens.colorsSupportSuccess500

    // Brand fills
    val fillBrandDecorativeLight: Color = PrimitiveTokens.colorsBellenorRed600
    /**
     * The contrast brand fill is one step deeper (700) than the decorative one (600) in light.
     */
    val fillBrandContrastLight: Color = PrimitiveTokens.colorsBellenorRed700

    /**
     * In dark, decorative and contrast both read Red500.
     */
    val fillBrandDecorativeDark: Color = PrimitiveTokens.colorsBellenorRed500
    val fillBrandContrastDark: Color = PrimitiveTokens.colorsBellenorRed500

    // Glass fills (white has only a dark variant)
    val fillGlassWhiteDark: Color = PrimitiveTokens.colorsBellenorBlack400
    /**
     * Glass black reads Black900 in light and a white translucent entry in dark.
     */
    val fillGlassBlackLight: Color = PrimitiveTokens.colorsBellenorBlack900
    val fillGlassBlackDark: Color = PrimitiveTokens.colorsTranslucentsWhite60
    val fillGlassBrandLight: Color = PrimitiveTokens.colorsBellenorRed600
    /**
     * Glass brand steps from Red600 in light to Red400 in dark.
     */
    val fillGlassBrandDark: Color = PrimitiveTokens.colorsBellenorRed400

    // ==================== BORDER COLORS ====================
    // Border colors

    // Default border
    val borderDefaultLight: Color = PrimitiveTokens.colorsTranslucentsBlack15
    /**
     * The default border uses the translucent family of each theme, Black15 in light and White30
     * in dark.
     */
    val borderDefaultDark: Color = PrimitiveTokens.colorsTranslucentsWhite30

    // Vibrant border
    val borderVibrantDark: Color = PrimitiveTokens.colorsBellenorBlack700
    /**
     * Vibrant borders read solid Black-scale steps, 200 in light and 700 (declared above) in dark.
     */
    val borderVibrantLight: Color = PrimitiveTokens.colorsBellenorBlack200

    // ==================== OVERLAY COLORS ====================

    val overlayDefaultLight: Color = PrimitiveTokens.colorsTranslucentsBlack20
    /**
     * Both themes draw the overlay from colorsTranslucentsBlack, with a higher suffix in dark (50
     * against 20), so the overlay darkens content in either theme.
     */
    val overlayDefaultDark: Color = PrimitiveTokens.colorsTranslucentsBlack50


    // ==================== ACCENTS COLORS ====================

    val accentsMintLight: Color = PrimitiveTokens.colorsAccentsLightMint
    /**
     * Each light accent reads colorsAccentsLight plus the same hue name. The list holds fifteen
     * hues, in the same order as the dark list below.
     */
    val accentsIndigoLight: Color = PrimitiveTokens.colorsAccentsLightIndigo
    val accentsCyanLight: Color = PrimitiveTokens.colorsAccentsLightCyan
    val accentsTealLight: Color = PrimitiveTokens.colorsAccentsLightTeal
    val accentsGreenLight: Color = PrimitiveTokens.colorsAccentsLightGreen
    val accentsBrownLight: Color = PrimitiveTokens.colorsAccentsLightBrown
    val accentsPurpleLight: Color = PrimitiveTokens.colorsAccentsLightPurple
    val accentsOrangeLight: Color = PrimitiveTokens.colorsAccentsLightOrange
    val accentsBlueLight: Color = PrimitiveTokens.colorsAccentsLightBlue
    val accentsYellowLight: Color = PrimitiveTokens.colorsAccentsLightYellow
    val accentsRedLight: Color = PrimitiveTokens.colorsAccentsLightRed
    val accentsPinkLight: Color = PrimitiveTokens.colorsAccentsLightPink
    val accentsNeonLight: Color = PrimitiveTokens.colorsAccentsLightNeon
    val accentsLimeLight: Color = PrimitiveTokens.colorsAccentsLightLime
    val accentsPineLight: Color = PrimitiveTokens.colorsAccentsLightPine

    /**
     * Each dark accent reads colorsAccentsDark plus the hue name. A new hue needs a val in both
     * lists to keep them paired.
     */
    val accentsMintDark: Color = PrimitiveTokens.colorsAccentsDarkMint
    val accentsIndigoDark: Color = PrimitiveTokens.colorsAccentsDarkIndigo
    val accentsCyanDark: Color = PrimitiveTokens.colorsAccentsDarkCyan
    val accentsTealDark: Color = PrimitiveTokens.colorsAccentsDarkTeal
    val accentsGreenDark: Color = PrimitiveTokens.colorsAccentsDarkGreen
    val accentsBrownDark: Color = PrimitiveTokens.colorsAccentsDarkBrown
    val accentsPurpleDark: Color = PrimitiveTokens.colorsAccentsDarkPurple
    val accentsOrangeDark: Color = PrimitiveTokens.colorsAccentsDarkOrange
    val accentsBlueDark: Color = PrimitiveTokens.colorsAccentsDarkBlue
    val accentsYellowDark: Color = PrimitiveTokens.colorsAccentsDarkYellow
    val accentsRedDark: Color = PrimitiveTokens.colorsAccentsDarkRed
    val accentsPinkDark: Color = PrimitiveTokens.colorsAccentsDarkPink
    val accentsNeonDark: Color = PrimitiveTokens.colorsAccentsDarkNeon
    val accentsLimeDark: Color = PrimitiveTokens.colorsAccentsDarkLime
    val accentsPineDark: Color = PrimitiveTokens.colorsAccentsDarkPine


    // ==================== BRAND MOMENT COLORS ====================

    val brandMomentRedPrimaryLight: Color = PrimitiveTokens.colorsBellenorRed600
    /**
     * Color(Long) takes 0xAARRGGBB. These literals keep RGB F72B51 and change only the alpha byte:
     * 0x80 is 128/255, about 50%.
     */
    val brandMomentRedSecondaryLight: Color = Color(0x80F72B51)
    /**
     * The alpha byte 0x40 is 64/255, about 25% opacity.
     */
    val brandMomentRedTertiaryLight: Color = Color(0x40F72B51)
    /**
     * The alpha byte 0x1A is 26/255, about 10% opacity.
     */
    val brandMomentRedQuaternaryLight: Color = Color(0x1AF72B51)
    /**
     * Alpha 0 makes this stop fully transparent. It still carries the ramp's RGB, so it differs
     * from the other stops only in alpha.
     */
    val brandMomentRedQuinaryLight: Color = Color(0x00F72B51)

    /**
     * Primary comes from a primitive token, so no code ties its value to the RGB repeated in the
     * literals below. Editing one does not update the other.
     */
    val brandMomentRedPrimaryDark: Color = PrimitiveTokens.colorsBellenorRed500
    /**
     * The dark red ramp uses the same alpha steps (0x80, 0x40, 0x1A, 0x00) over RGB F56782.
     */
    val brandMomentRedSecondaryDark: Color = Color(0x80F56782)
    val brandMomentRedTertiaryDark: Color = Color(0x40F56782)
    val brandMomentRedQuaternaryDark: Color = Color(0x1AF56782)
    val brandMomentRedQuinaryDark: Color = Color(0x00F56782)

    /**
     * The purple, beige and yellow ramps follow the red pattern. Changing a hue means editing all
     * four literals of that ramp together.
     */
    val brandMomentPurplePrimaryLight: Color = PrimitiveTokens.colorsBellenorPurple600
    val brandMomentPurpleSecondaryLight: Color = Color(0x80AA65FC)
    val brandMomentPurpleTertiaryLight: Color = Color(0x40AA65FC)
    val brandMomentPurpleQuaternaryLight: Color = Color(0x1AAA65FC)
    val brandMomentPurpleQuinaryLight: Color = Color(0x00AA65FC)

    /**
     * The dark purple literals share RGB B587F2 and differ only in the leading alpha byte.
     */
    val brandMomentPurplePrimaryDark: Color = PrimitiveTokens.colorsBellenorPurple500
    val brandMomentPurpleSecondaryDark: Color = Color(0x80B587F2)
    val brandMomentPurpleTertiaryDark: Color = Color(0x40B587F2)
    val brandMomentPurpleQuaternaryDark: Color = Color(0x1AB587F2)
    val brandMomentPurpleQuinaryDark: Color = Color(0x00B587F2)

    /**
     * The light beige literals share RGB F5EDE5 across the four alpha steps.
     */
    val brandMomentBeigePrimaryLight: Color = PrimitiveTokens.colorsBellenorBeige500
    val brandMomentBeigeSecondaryLight: Color = Color(0x80F5EDE5)
    val brandMomentBeigeTertiaryLight: Color = Color(0x40F5EDE5)
    val brandMomentBeigeQuaternaryLight: Color = Color(0x1AF5EDE5)
    val brandMomentBeigeQuinaryLight: Color = Color(0x00F5EDE5)

    /**
     * The dark beige literals share RGB F8F1EA.
     */
    val brandMomentBeigePrimaryDark: Color = PrimitiveTokens.colorsBellenorBeige400
    val brandMomentBeigeSecondaryDark: Color = Color(0x80F8F1EA)
    val brandMomentBeigeTertiaryDark: Color = Color(0x40F8F1EA)
    val brandMomentBeigeQuaternaryDark: Color = Color(0x1AF8F1EA)
    val brandMomentBeigeQuinaryDark: Color = Color(0x00F8F1EA)

    /**
     * The light yellow literals share RGB FFD3A8.
     */
    val brandMomentYellowPrimaryLight: Color = PrimitiveTokens.colorsBellenorYellow500
    val brandMomentYellowSecondaryLight: Color = Color(0x80FFD3A8)
    val brandMomentYellowTertiaryLight: Color = Color(0x40FFD3A8)
    val brandMomentYellowQuaternaryLight: Color = Color(0x1AFFD3A8)
    val brandMomentYellowQuinaryLight: Color = Color(0x00FFD3A8)

    /**
     * The dark yellow literals share RGB FFDCBA.
     */
    val brandMomentYellowPrimaryDark: Color = PrimitiveTokens.colorsBellenorYellow400
    val brandMomentYellowSecondaryDark: Color = Color(0x80FFDCBA)
    val brandMomentYellowTertiaryDark: Color = Color(0x40FFDCBA)
    val brandMomentYellowQuaternaryDark: Color = Color(0x1AFFDCBA)
    val brandMomentYellowQuinaryDark: Color = Color(0x00FFDCBA)

    /**
     * Neutral light mixes primitives (secondary and quinary) with literals (tertiary and
     * quaternary) inside one ramp.
     */
    val brandMomentNeutralPrimaryLight: Color = PrimitiveTokens.colorsBellenorBlackBlack
    val brandMomentNeutralSecondaryLight: Color = PrimitiveTokens.colorsTranslucentsBlack50
    /**
     * 0x40000000 is black at alpha 64/255, about 25%.
     */
    val brandMomentNeutralTertiaryLight: Color = Color(0x40000000)
    val brandMomentNeutralQuaternaryLight: Color = Color(0x1A000000)
    val brandMomentNeutralQuinaryLight: Color = PrimitiveTokens.colorsTranslucentsBlack0

    /**
     * Apart from primary, dark neutral uses white literals with the same alpha steps as the
     * colored ramps.
     */
    val brandMomentNeutralPrimaryDark: Color = PrimitiveTokens.colorsBellenorBlackWhite
    val brandMomentNeutralSecondaryDark: Color = Color(0x80FFFFFF)
    val brandMomentNeutralTertiaryDark: Color = Color(0x40FFFFFF)
    val brandMomentNeutralQuaternaryDark: Color = Color(0x1AFFFFFF)
    val brandMomentNeutralQuinaryDark: Color = Color(0x00FFFFFF)

    // Brand moment neutral inverted colors
    val brandMomentNeutralInvertedPrimaryLight: Color = PrimitiveTokens.colorsBellenorBlackWhite
    /**
     * The inverted light ramp repeats the neutral dark values source for source, from
     * colorsBellenorBlackWhite through 0x00FFFFFF.
     */
    val brandMomentNeutralInvertedSecondaryLight: Color = Color(0x80FFFFFF)
    val brandMomentNeutralInvertedTertiaryLight: Color = Color(0x40FFFFFF)
    val brandMomentNeutralInvertedQuaternaryLight: Color = Color(0x1AFFFFFF)
    val brandMomentNeutralInvertedQuinaryLight: Color = Color(0x00FFFFFF)

    /**
     * The inverted dark ramp reads the same sources as neutral light, so the two inverted ramps
     * are the plain ramps with themes swapped.
     */
    val brandMomentNeutralInvertedPrimaryDark: Color = PrimitiveTokens.colorsBellenorBlackBlack
    val brandMomentNeutralInvertedSecondaryDark: Color = PrimitiveTokens.colorsTranslucentsBlack50
    val brandMomentNeutralInvertedTertiaryDark: Color = Color(0x40000000)
    val brandMomentNeutralInvertedQuaternaryDark: Color = Color(0x1A000000)
    val brandMomentNeutralInvertedQuinaryDark: Color = PrimitiveTokens.colorsTranslucentsBlack0

    // ==================== SCROLLING EDGE COLORS ====================

    val scrollEdgePrimaryZeroLight: Color = Color(0x00F8F3EF)
    /**
     * Zero stops have alpha 0, fully transparent. Primary and secondary differ in light only by
     * RGB (F8F3EF against FFFFFF).
     */
    val scrollEdgeSecondaryZeroLight: Color = Color(0x00FFFFFF)

    /**
     * Middel stops use alpha 0xF2, 242/255, about 95%.
     */
    val scrollEdgePrimaryMiddelLight: Color = Color(0xF2F8F3EF)
    val scrollEdgeSecondaryMiddelLight: Color = Color(0xF2FFFFFF)

    /**
     * NinetyFive holds the same values as Middel, so a gradient passing through both stops has no
     * change between them.
     */
    val scrollEdgePrimaryNinetyFiveLight: Color = Color(0xF2F8F3EF)
    val scrollEdgeSecondaryNinetyFiveLight: Color = Color(0xF2FFFFFF)

    /**
     * In dark, primary and secondary hold the same value at every stop.
     */
    val scrollEdgePrimaryZeroDark: Color = Color(0x00121212)
    val scrollEdgeSecondaryZeroDark: Color = Color(0x00121212)

    /**
     * The dark Middel stops use alpha 0xEB, 235/255, about 92%, lower than the light 0xF2.
     */
    val scrollEdgePrimaryMiddelDark: Color = Color(0xEB121212)
    val scrollEdgeSecondaryMiddelDark: Color = Color(0xEB121212)

    /**
     * NinetyFive in dark repeats Middel at 0xEB, the same way the light stops do at 0xF2.
     */
    val scrollEdgePrimaryNinetyFiveDark: Color = Color(0xEB121212)
    val scrollEdgeSecondaryNinetyFiveDark: Color = Color(0xEB121212)
}
