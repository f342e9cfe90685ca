/*
 * Holds the theme's palette as one singleton of read-only Compose Color values, each built from a
 * packed alpha-red-green-blue hex literal. The groups are translucent black and off-white overlays
 * that differ only in alpha, eleven-step brand scales in grayscale, red, purple, yellow and beige,
 * four support scales, and paired light and dark accent sets. No member reads another, so there is
 * no shared mutable state and no required call order. Kotlin creates the values when the object is
 * first accessed, and they never change after that.
 */
package com.bellenor.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Each member is a val holding a Compose Color, which is an inline value class. Callers therefore
 * get the packed color value itself. Renaming a member breaks every reference to it at compile
 * time.
 */
object PrimitiveTokens {

    /* ---------- Translucents ---------- */

    // Black overlays
    val colorsTranslucentsBlack0 = Color(0x00_000000)
    /**
     * The numeric suffix is the opacity in percent. The alpha byte is percent × 255 / 100, rounded
     * to the nearest whole number. For example, 4 gives 10.2, which rounds to 10 (0x0A), and 12
     * gives 30.6, which rounds to 31 (0x1F).
     */
    val colorsTranslucentsBlack4 = Color(0x0A_000000)
    val colorsTranslucentsBlack8 = Color(0x14_000000)
    val colorsTranslucentsBlack12 = Color(0x1F_000000)
    val colorsTranslucentsBlack15 = Color(0x26_000000)
    val colorsTranslucentsBlack20 = Color(0x33_000000)
    /**
     * Halves round up. For example, 30 gives 76.5, which becomes 77 (0x4D), and 50 gives 127.5,
     * which becomes 128 (0x80) on the next line.
     */
    val colorsTranslucentsBlack30 = Color(0x4D_000000)
    /**
     * From alpha 0x80 upward, the hex literal is larger than Int.MAX_VALUE, so Kotlin types it as
     * Long and the Color(Long) constructor is chosen. Lower literals, including the fully
     * transparent Black0, are Int and go through Color(Int). Both constructors read the value as
     * alpha-red-green-blue, so the two kinds of literal give the same kind of result.
     */
    val colorsTranslucentsBlack50 = Color(0x80_000000)
    val colorsTranslucentsBlack55 = Color(0x8C_000000)
    val colorsTranslucentsBlack60 = Color(0x99_000000)
    /**
     * As a check of the rounding rule, 78 gives 198.9, which becomes 199 (0xC7), and 95 gives
     * 242.25, which becomes 242 (0xF2).
     */
    val colorsTranslucentsBlack78 = Color(0xC7_000000)
    val colorsTranslucentsBlack88 = Color(0xE0_000000)
    val colorsTranslucentsBlack95 = Color(0xF2_000000)

    // White overlays
    val colorsTranslucentsWhite8 = Color(0x14_F1F1F1)
    /**
     * The white overlays share the RGB value F1F1F1 with colorsBellenorBlack100 and differ only in
     * alpha. They never use pure FFFFFF. As an example, 10% gives 26/255, which is 0x1A.
     */
    val colorsTranslucentsWhite10 = Color(0x1A_F1F1F1)
    val colorsTranslucentsWhite15 = Color(0x26_F1F1F1)
    val colorsTranslucentsWhite20 = Color(0x33_F1F1F1)
    val colorsTranslucentsWhite30 = Color(0x4D_F1F1F1)
    /**
     * 60 percent gives exactly 153 (0x99), so this entry uses the same alpha byte as
     * colorsTranslucentsBlack60 over a different RGB.
     */
    val colorsTranslucentsWhite60 = Color(0x99_F1F1F1)

    /* ---------- Bellenor Black (grayscale) ---------- */

    val colorsBellenorBlack100 = Color(0xFF_F1F1F1.toLong())
    /**
     * The leading FF makes each color fully opaque. The scale runs from the lightest value, F1F1F1
     * at 100, down to 121212 at 900, so a larger suffix means a darker gray.
     */
    val colorsBellenorBlack200 = Color(0xFF_D1D1D1.toLong())
    val colorsBellenorBlack300 = Color(0xFF_B3B3B3.toLong())
    val colorsBellenorBlack400 = Color(0xFF_939393.toLong())
    val colorsBellenorBlack500 = Color(0xFF_777777.toLong())
    val colorsBellenorBlack600 = Color(0xFF_5C5C5C.toLong())
    val colorsBellenorBlack700 = Color(0xFF_424242.toLong())
    /**
     * This is the only numbered gray step whose channels are unequal. Its red channel (0x1E) is
     * higher than green and blue (0x1C), which gives it a slight warm tint instead of a neutral
     * gray.
     */
    val colorsBellenorBlack800 = Color(0xFF_1E1C1C.toLong())
    val colorsBellenorBlack900 = Color(0xFF_121212.toLong())
    /**
     * The two end points, pure 000000 and FFFFFF, sit outside the numbered steps. Code that needs
     * true white must use colorsBellenorBlackWhite, not step 100.
     */
    val colorsBellenorBlackBlack = Color(0xFF_000000.toLong())
    val colorsBellenorBlackWhite = Color(0xFF_FFFFFF.toLong())

    /* ---------- Bellenor Red ---------- */

    val colorsBellenorRed50 = Color(0xFF_FEF0F5.toLong())
    val colorsBellenorRed100 = Color(0xFF_FCE2EA.toLong())
    val colorsBellenorRed200 = Color(0xFF_FAC7D6.toLong())
    val colorsBellenorRed300 = Color(0xFF_F8A9BD.toLong())
    val colorsBellenorRed400 = Color(0xFF_F587A0.toLong())
    /**
     * Step 500 (FF708A) has a stronger red channel than step 400 (F587A0). Lightness and
     * saturation therefore do not change by equal amounts between neighbouring steps.
     */
    val colorsBellenorRed500 = Color(0xFF_FF708A.toLong())
    val colorsBellenorRed600 = Color(0xFF_F72B51.toLong())
    val colorsBellenorRed700 = Color(0xFF_DE284A.toLong())
    val colorsBellenorRed800 = Color(0xFF_CE082D.toLong())
    val colorsBellenorRed900 = Color(0xFF_BB1C3E.toLong())
    val colorsBellenorRed950 = Color(0xFF_4A0922.toLong())

    /* ---------- Bellenor Purple ---------- */

    val colorsBellenorPurple50 = Color(0xFF_FFFAFF.toLong())
    val colorsBellenorPurple100 = Color(0xFF_F4EAF6.toLong())
    val colorsBellenorPurple200 = Color(0xFF_DFD4F0.toLong())
    val colorsBellenorPurple300 = Color(0xFF_CEBAEE.toLong())
    val colorsBellenorPurple400 = Color(0xFF_C1A2EF.toLong())
    val colorsBellenorPurple500 = Color(0xFF_B587F2.toLong())
    val colorsBellenorPurple600 = Color(0xFF_AA65FC.toLong())
    val colorsBellenorPurple700 = Color(0xFF_8C41E8.toLong())
    val colorsBellenorPurple800 = Color(0xFF_6730B9.toLong())
    val colorsBellenorPurple900 = Color(0xFF_43267F.toLong())
    val colorsBellenorPurple950 = Color(0xFF_2F2060.toLong())

    /* ---------- Bellenor Yellow ---------- */

    val colorsBellenorYellow50 = Color(0xFF_FFF7EE.toLong())
    val colorsBellenorYellow100 = Color(0xFF_FFF3E6.toLong())
    val colorsBellenorYellow200 = Color(0xFF_FFEDDC.toLong())
    val colorsBellenorYellow300 = Color(0xFF_FFE5CB.toLong())
    val colorsBellenorYellow400 = Color(0xFF_FFDCBA.toLong())
    val colorsBellenorYellow500 = Color(0xFF_FFD3A8.toLong())
    val colorsBellenorYellow600 = Color(0xFF_E6BE97.toLong())
    val colorsBellenorYellow700 = Color(0xFF_CDAA86.toLong())
    val colorsBellenorYellow800 = Color(0xFF_B39476.toLong())
    val colorsBellenorYellow900 = Color(0xFF_816A54.toLong())
    val colorsBellenorYellow950 = Color(0xFF_4C4032.toLong())

    /* ---------- Bellenor Beige ---------- */

    val colorsBellenorBeige50 = Color(0xFF_FEFDFC.toLong())
    val colorsBellenorBeige100 = Color(0xFF_FCF8F6.toLong())
    val colorsBellenorBeige200 = Color(0xFF_F8F5F2.toLong())
    val colorsBellenorBeige300 = Color(0xFF_F8F3EF.toLong())
    val colorsBellenorBeige400 = Color(0xFF_F8F1EA.toLong())
    val colorsBellenorBeige500 = Color(0xFF_F5EDE5.toLong())
    val colorsBellenorBeige600 = Color(0xFF_DED5CE.toLong())
    val colorsBellenorBeige700 = Color(0xFF_C5BEB7.toLong())
    val colorsBellenorBeige800 = Color(0xFF_ACA6A0.toLong())
    val colorsBellenorBeige900 = Color(0xFF_948E89.toLong())
    val colorsBellenorBeige950 = Color(0xFF_7C7774.toLong())

    /* ---------- Support: Success ---------- */

    val colorsSupportSuccess50 = Color(0xFF_ECF6EE.toLong())
    val colorsSupportSuccess100 = Color(0xFF_DAEDDD.toLong())
    val colorsSupportSuccess200 = Color(0xFF_C3E2C7.toLong())
    val colorsSupportSuccess300 = Color(0xFF_A8D5AE.toLong())
    val colorsSupportSuccess400 = Color(0xFF_8FC997.toLong())
    val colorsSupportSuccess500 = Color(0xFF_08B821.toLong())
    val colorsSupportSuccess600 = Color(0xFF_068718.toLong())
    val colorsSupportSuccess700 = Color(0xFF_147721.toLong())
    val colorsSupportSuccess800 = Color(0xFF_056D13.toLong())
    val colorsSupportSuccess900 = Color(0xFF_045A10.toLong())
    val colorsSupportSuccess950 = Color(0xFF_033E0B.toLong())

    /* ---------- Support: Info ---------- */

    val colorsSupportInfo50 = Color(0xFF_EDF5FA.toLong())
    val colorsSupportInfo100 = Color(0xFF_DCEBF6.toLong())
    val colorsSupportInfo200 = Color(0xFF_C5DDF0.toLong())
    val colorsSupportInfo300 = Color(0xFF_ABCFE9.toLong())
    val colorsSupportInfo400 = Color(0xFF_94C1E3.toLong())
    val colorsSupportInfo500 = Color(0xFF_3797E0.toLong())
    val colorsSupportInfo600 = Color(0xFF_0A71C0.toLong())
    val colorsSupportInfo700 = Color(0xFF_0D68AE.toLong())
    val colorsSupportInfo800 = Color(0xFF_085D9F.toLong())
    val colorsSupportInfo900 = Color(0xFF_074A7E.toLong())
    val colorsSupportInfo950 = Color(0xFF_05375D.toLong())

    /* ---------- Support: Warning ---------- */

    val colorsSupportWarning50 = Color(0xFF_FCF2E2.toLong())
    val colorsSupportWarning100 = Color(0xFF_FAE6C6.toLong())
    val colorsSupportWarning200 = Color(0xFF_F6D5A0.toLong())
    val colorsSupportWarning300 = Color(0xFF_F2C275.toLong())
    val colorsSupportWarning400 = Color(0xFF_EEB04C.toLong())
    val colorsSupportWarning500 = Color(0xFF_EA9B1B.toLong())
    val colorsSupportWarning600 = Color(0xFF_CD8818.toLong())
    val colorsSupportWarning700 = Color(0xFF_B27614.toLong())
    val colorsSupportWarning800 = Color(0xFF_A56D13.toLong())
    val colorsSupportWarning900 = Color(0xFF_9D6100.toLong())
    val colorsSupportWarning950 = Color(0xFF_553400.toLong())

    /* ---------- Support: Error ---------- */

    val colorsSupportError50 = Color(0xFF_FBF1F1.toLong())
    val colorsSupportError100 = Color(0xFF_F7E1E1.toLong())
    val colorsSupportError200 = Color(0xFF_F3D2D2.toLong())
    val colorsSupportError300 = Color(0xFF_EDBFBF.toLong())
    /**
     * In the error scale, saturation jumps sharply from step 300 (EDBFBF) to step 400 (FF5443).
     * This comes one step earlier than in the other support scales.
     */
    val colorsSupportError400 = Color(0xFF_FF5443.toLong())
    val colorsSupportError500 = Color(0xFF_EB1400.toLong())
    val colorsSupportError600 = Color(0xFF_D80000.toLong())
    val colorsSupportError700 = Color(0xFF_B81A1A.toLong())
    val colorsSupportError800 = Color(0xFF_9B1616.toLong())
    val colorsSupportError900 = Color(0xFF_791111.toLong())
    val colorsSupportError950 = Color(0xFF_6B0F0F.toLong())

    /* ---------- Accents: Light ---------- */

    val colorsAccentsLightIndigo = Color(0xFF_6155F5.toLong())
    val colorsAccentsLightCyan = Color(0xFF_00C0E8.toLong())
    val colorsAccentsLightTeal = Color(0xFF_00C3D0.toLong())
    val colorsAccentsLightMint = Color(0xFF_00C8B3.toLong())
    val colorsAccentsLightPurple = Color(0xFF_CB30E0.toLong())
    val colorsAccentsLightGreen = Color(0xFF_34C759.toLong())
    val colorsAccentsLightYellow = Color(0xFF_FFCC00.toLong())
    val colorsAccentsLightOrange = Color(0xFF_FF8D28.toLong())
    val colorsAccentsLightBlue = Color(0xFF_0088FF.toLong())
    val colorsAccentsLightBrown = Color(0xFF_AC7F5E.toLong())
    val colorsAccentsLightRed = Color(0xFF_F4392F.toLong())
    val colorsAccentsLightNeon = Color(0xFF_C9ED00.toLong())
    val colorsAccentsLightPink = Color(0xFF_FF54C3.toLong())
    val colorsAccentsLightLime = Color(0xFF_B4C834.toLong())
    val colorsAccentsLightPine = Color(0xFF_2E9A5F.toLong())

    /* ---------- Accents: Dark ---------- */

    val colorsAccentsDarkRed = Color(0xFF_FF7575.toLong())
    val colorsAccentsDarkOrange = Color(0xFF_FF9230.toLong())
    val colorsAccentsDarkYellow = Color(0xFF_FFD600.toLong())
    val colorsAccentsDarkGreen = Color(0xFF_30D158.toLong())
    val colorsAccentsDarkMint = Color(0xFF_00DAC3.toLong())
    val colorsAccentsDarkTeal = Color(0xFF_00D2E0.toLong())
    val colorsAccentsDarkCyan = Color(0xFF_3CD3FE.toLong())
    val colorsAccentsDarkBlue = Color(0xFF_33A7FF.toLong())
    val colorsAccentsDarkIndigo = Color(0xFF_9A90FF.toLong())
    val colorsAccentsDarkPurple = Color(0xFF_E464F5.toLong())
    val colorsAccentsDarkBrown = Color(0xFF_B78A66.toLong())
    val colorsAccentsDarkNeon = Color(0xFF_D6FC00.toLong())
    val colorsAccentsDarkLime = Color(0xFF_B6D130.toLong())
    val colorsAccentsDarkPine = Color(0xFF_3AB465.toLong())
    val colorsAccentsDarkPink = Color(0xFF_FF7FDD.toLong())
}
