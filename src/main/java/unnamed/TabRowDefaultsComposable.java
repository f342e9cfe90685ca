/*
 * Captures a TabRowDefaults call with its modifier, thickness and color, and replays it when
 * invoked with a Composer and an int. id 0 calls TabRowDefaults.d and any other id calls
 * TabRowDefaults.a, with identical arguments.
 */
package unnamed;

import androidx.compose.material.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TabRowDefaultsComposable implements Function2 {
    public final int id;
    public final TabRowDefaults tabRowDefaults;
    public final Modifier modifier;
    /**
     * Float value of a Dp, passed through as stored.
     */
    public final float thickness;
    /**
     * Raw long form of a Compose Color, forwarded without conversion.
     */
    public final long color;
    public final int changed;
    public final int defaultMask;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return TabRowDefaults.d(this.tabRowDefaults, this.modifier, this.thickness, this.color, this.changed, this.defaultMask, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return TabRowDefaults.a(this.tabRowDefaults, this.modifier, this.thickness, this.color, this.changed, this.defaultMask, composer, intValue);
            }
        }
    }

    /**
     * id comes last and is not checked; it alone decides which helper runs.
     */
    public TabRowDefaultsComposable(TabRowDefaults tabRowDefaults, Modifier modifier, float thickness, long color, int changed, int defaultMask, int id) {
        this.id = id;
        this.tabRowDefaults = tabRowDefaults;
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
