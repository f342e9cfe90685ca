/*
 * Fixed dp constants for layout sizes, read straight from the singleton with no setup or shared
 * state.
 */
package com.bellenor.compose.theme

import androidx.compose.ui.unit.dp

object Dimensions {

    /**
     * In the c-series the suffix is the dp value itself, so c46 is 46.dp.
     */
    val c0 = 0.dp
    val c1 = 1.dp
    val c2 = 2.dp
    val c4 = 4.dp
    val c6 = 6.dp
    val c8 = 8.dp
    val c10 = 10.dp
    val c12 = 12.dp
    val c14 = 14.dp
    val c16 = 16.dp
    val c18 = 18.dp
    val c20 = 20.dp
    val c22 = 22.dp
    val c24 = 24.dp
    val c26 = 26.dp
    val c28 = 28.dp
    val c30 = 30.dp
    val c32 = 32.dp
    val c36 = 36.dp
    val c40 = 40.dp
    val c46 = 46.dp
    val c48 = 48.dp
    val c54 = 54.dp
    val c64 = 64.dp
    val c80 = 80.dp
    val c100 = 100.dp
    val c120 = 120.dp

    /**
     * Half a dp, the only fractional value in this object.
     */
    val divider = 0.5.dp

    /**
     * Spacing names count 4dp steps, and dot5 means a half step: spacing6dot5 is 6.5 × 4 = 26.dp
     * and spacing30 is 30 × 4 = 120.dp.
     */
    val spacing0 = 0.dp
    val spacing0dot5 = 2.dp
    val spacing1 = 4.dp
    val spacing1dot5 = 6.dp
    val spacing2 = 8.dp
    val spacing3 = 12.dp
    val spacing4 = 16.dp
    val spacing5 = 20.dp
    val spacing6 = 24.dp
    val spacing6dot5 = 26.dp
    val spacing7 = 28.dp
    val spacing8 = 32.dp
    val spacing8dot5 = 34.dp
    val spacing9 = 36.dp
    val spacing9dot5 = 38.dp
    val spacing10 = 40.dp
    val spacing11 = 44.dp
    val spacing12 = 48.dp
    val spacing13 = 52.dp
    val spacing14 = 56.dp
    val spacing15 = 60.dp
    val spacing18 = 72.dp
    val spacing22 = 88.dp
    val spacing26 = 104.dp
    val spacing30 = 120.dp

    val spacingRound = 999.dp
}
