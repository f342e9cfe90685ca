/*
 * Builds the app's Material 3 theme from fixed light and dark colour schemes and matching extended
 * colour families, and provides them to its content. BellenorTheme picks the Material colour
 * scheme from darkTheme. When dynamicColor is set and the device runs Android 12 or later, it
 * takes the system's dynamic palette instead. The extended colours, extended typography and button
 * tokens follow darkTheme alone. Values travel down through composition locals and are read back
 * through accessors such as MaterialTheme.extendedColors. The button tokens are provided inside
 * MaterialTheme, so the nesting order of the providers matters.
 */
package com.bellenor.compose.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

/**
 * Static light scheme that maps each Material role one to one onto the colour constant of the same
 * role name with a Light suffix, including every surface container tier.
 */
private val lightScheme = lightColorScheme(
    primary = primaryLight, onPrimary = onPrimaryLight,
    primaryContainer = primaryContainerLight, onPrimaryContainer = onPrimaryContainerLight,
    secondary = secondaryLight, onSecondary = onSecondaryLight,
    secondaryContainer = secondaryContainerLight, onSecondaryContainer = onSecondaryContainerLight,
    tertiary = tertiaryLight, onTertiary = onTertiaryLight,
    tertiaryContainer = tertiaryContainerLight, onTertiaryContainer = onTertiaryContainerLight,
    error = errorLight, onError = onErrorLight,
    errorContainer = errorContainerLight, onErrorContainer = onErrorContainerLight,
    background = backgroundLight, onBackground = onBackgroundLight,
    surface = surfaceLight, onSurface = onSurfaceLight,
    surfaceVariant = surfaceVariantLight, onSurfaceVariant = onSurfaceVariantLight,
    outline = outlineLight, outlineVariant = outlineVariantLight, scrim = scrimLight,
    inverseSurface = inverseSurfaceLight, inverseOnSurface = inverseOnSurfaceLight, inversePrimary = inversePrimaryLight,
    surfaceDim = surfaceDimLight, surfaceBright = surfaceBrightLight,
    surfaceContainerLowest = surfaceContainerLowestLight, surfaceContainerLow = surfaceContainerLowLight,
    surfaceContainer = surfaceContainerLight, surfaceContainerHigh = surfaceContainerHighLight,
    surfaceContainerHighest = surfaceContainerHighestLight,
)

/**
 * Dark counterpart of lightScheme with the same role mapping; it is used when darkTheme is true
 * and dynamic colour is off or unavailable.
 */
private val darkScheme = darkColorScheme(
    primary = primaryDark, onPrimary = onPrimaryDark,
    primaryContainer = primaryContainerDark, onPrimaryContainer = onPrimaryContainerDark,
    secondary = secondaryDark, onSecondary = onSecondaryDark,
    secondaryContainer = secondaryContainerDark, onSecondaryContainer = onSecondaryContainerDark,
    tertiary = tertiaryDark, onTertiary = onTertiaryDark,
    tertiaryContainer = tertiaryContainerDark, onTertiaryContainer = onTertiaryContainerDark,
    error = errorDark, onError = onErrorDark,
    errorContainer = errorContainerDark, onErrorContainer = onErrorContainerDark,
    background = backgroundDark, onBackground = onBackgroundDark,
    surface = surfaceDark, onSurface = onSurfaceDark,
    surfaceVariant = surfaceVariantDark, onSurfaceVariant = onSurfaceVariantDark,
    outline = outlineDark, outlineVariant = outlineVariantDark, scrim = scrimDark,
    inverseSurface = inverseSurfaceDark, inverseOnSurface = inverseOnSurfaceDark, inversePrimary = inversePrimaryDark,
    surfaceDim = surfaceDimDark, surfaceBright = surfaceBrightDark,
    surfaceContainerLowest = surfaceContainerLowestDark, surfaceContainerLow = surfaceContainerLowDark,
    surfaceContainer = surfaceContainerDark, surfaceContainerHigh = surfaceContainerHighDark,
    surfaceContainerHighest = surfaceContainerHighestDark,
)

/**
 * Extra colour roles beyond Material's set, each a ColorFamily of base, on-base, container and
 * on-container colours. The badge family repeats its base pair in the container slots, so badge
 * and badge container look the same. secondaryBackground pairs the secondary background with the
 * regular onBackground. destructive takes its on-container colour from the error role.
 */
private val extendedLight = ExtendedColorScheme(
    brand = ColorFamily(brandLight, onBrandLight, brandContainerLight, onBrandContainerLight),
    purple = ColorFamily(purpleLight, onPurpleLight, purpleContainerLight, onPurpleContainerLight),
    yellow = ColorFamily(yellowLight, onYellowLight, yellowContainerLight, onYellowContainerLight),
    beige = ColorFamily(beigeLight, onBeigeLight, beigeContainerLight, onBeigeContainerLight),
    success = ColorFamily(successLight, onSuccessLight, successContainerLight, onSuccessContainerLight),
    info = ColorFamily(infoLight, onInfoLight, infoContainerLight, onInfoContainerLight),
    warning = ColorFamily(warningLight, onWarningLight, warningContainerLight, onWarningContainerLight),
    badge = ColorFamily(badgeLight, onBadgeLight, badgeLight, onBadgeLight),
    destructive = ColorFamily(destructiveLight, onDestructiveLight, destructiveContainerLight, onErrorContainerLight),
    myMessage = ColorFamily(myMessageLight, onMyMessageLight, myMessageContainerLight, onMyMessageContainerLight),
    othersMessage = ColorFamily(
        othersMessageLight, onOthersMessageLight, othersMessageContainerLight, onOthersMessageContainerLight,
    ),
    secondaryBackground = ColorFamily(
        backgroundSecondaryLight, onBackgroundLight, backgroundSecondaryLight, onBackgroundLight,
    ),
)

/**
 * Dark mirror of extendedLight with the same family layout and the same shared slots;
 * BellenorTheme chooses it whenever darkTheme is true, whatever dynamicColor says.
 */
private val extendedDark = ExtendedColorScheme(
    brand = ColorFamily(brandDark, onBrandDark, brandContainerDark, onBrandContainerDark),
    purple = ColorFamily(purpleDark, onPurpleDark, purpleContainerDark, onPurpleContainerDark),
    yellow = ColorFamily(yellowDark, onYellowDark, yellowContainerDark, onYellowContainerDark),
    beige = ColorFamily(beigeDark, onBeigeDark, beigeContainerDark, onBeigeContainerDark),
    success = ColorFamily(successDark, onSuccessDark, successContainerDark, onSuccessContainerDark),
    info = ColorFamily(infoDark, onInfoDark, infoContainerDark, onInfoContainerDark),
    warning = ColorFamily(warningDark, onWarningDark, warningContainerDark, onWarningContainerDark),
    badge = ColorFamily(badgeDark, onBadgeDark, badgeDark, onBadgeDark),
    destructive = ColorFamily(destructiveDark, onDestructiveDark, destructiveContainerDark, onErrorContainerDark),
    myMessage = ColorFamily(myMessageDark, onMyMessageDark, myMessageContainerDark, onMyMessageContainerDark),
    othersMessage = ColorFamily(
        othersMessageDark, onOthersMessageDark, othersMessageContainerDark, onOthersMessageContainerDark,
    ),
    secondaryBackground = ColorFamily(
        backgroundSecondaryDark, onBackgroundDark, backgroundSecondaryDark, onBackgroundDark,
    ),
)

/**
 * Defaults to the light families, so a read outside BellenorTheme gets light extended colours
 * instead of failing. Because this is a static local, a change in the provided value recomposes
 * the whole subtree under the provider rather than only its readers. Here that happens only when
 * darkTheme flips.
 */
val LocalExtendedColors = staticCompositionLocalOf { extendedLight }

/**
 * Extended colour roles of the current composition (brand, success, warning, message bubbles, ...).
 */
val MaterialTheme.extendedColors: ExtendedColorScheme
    /**
     * Marked ReadOnlyComposable because the getter only reads a composition local and emits
     * nothing, which lets Compose skip creating a group for the call.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalExtendedColors.current

/**
 * The padding goes before the tag, so the tagged node is the padded one.
 */
fun Dimensions.paddedTestTag(modifier: Modifier, testTag: String): Modifier =
    modifier.padding(c16).testTag(testTag)

@Composable
fun BellenorTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic colour is available on Android 12+ only.
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Dynamic colour wins only when dynamicColor is set and the device runs API 31 (S) or newer;
    // otherwise darkTheme picks the static scheme. Example: dynamicColor true on API 30 with
    // darkTheme true gives darkScheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // The dynamic schemes are generated from the system colour palette, which they reach
            // through the context.
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> darkScheme
        else -> lightScheme
    }
    // The extended colours depend only on darkTheme, so with dynamic colour on, the Material roles
    // follow the system while the extended families keep the static palette.
    CompositionLocalProvider(
        LocalExtendedColors provides if (darkTheme) extendedDark else extendedLight,
        LocalExtendedTypography provides defaultExtendedTypography,
    ) {
        // Typography is always AppTypography; only the colour scheme varies between the branches
        // above.
        MaterialTheme(colorScheme = colorScheme, typography = AppTypography) {
            // The tokens read MaterialTheme.typography, so they are built inside MaterialTheme.
            CompositionLocalProvider(
                LocalBellenorButtonTokens provides if (darkTheme) bellenorButtonTokensDark() else bellenorButtonTokensLight(),
                content = content,
            )
        }
    }
}
