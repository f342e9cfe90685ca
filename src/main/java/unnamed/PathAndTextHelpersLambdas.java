package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.theme.ThemeKt;

/**
 * The merged members of PathAndTextHelpers that call library or app members under names no published library or
 * app class has; nothing references them. PathAndTextHelpers keeps the members the app calls.
 */
public final class PathAndTextHelpersLambdas {
    /**
     * This reads theme state, so it must run during composition with the caller's composer and
     * flags. The long is a packed Compose Color value, not an ARGB int.
     */
    public static long getBrandColor(MaterialTheme materialTheme, Composer composer, int i) {
        return ThemeKt.getExtendedColors(materialTheme, composer, i).getBrand().getColor_0d7_KjU();
    }
}
