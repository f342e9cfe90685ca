/*
 * Captures the arguments for one tab layout call and forwards them with the Composer and int of
 * each invoke. The index chooses between androidx.compose.material TabKt.g and
 * androidx.compose.material3 TabKt.d, which receive identical arguments.
 */
package unnamed;

import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TabLambda2 implements Function2 {
    public final int index;
    public final long badgeColor;
    public final Function2 content;
    public final int i;
    public final long selected;
    public final boolean unselectedContentColor;

    /**
     * Unlike the sibling classes, index is the last constructor parameter; 0 selects the material
     * version and any other value selects the material3 one.
     */
    public TabLambda2(long badgeColor, long selected, boolean unselectedContentColor, Function2 content, int i, int index) {
        this.index = index;
        this.badgeColor = badgeColor;
        this.selected = selected;
        this.unselectedContentColor = unselectedContentColor;
        this.content = content;
        this.i = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.index) {
            case 0:
                return TabKt.g(this.badgeColor, this.selected, this.unselectedContentColor, this.content, this.i, (Composer) first, ((Integer) second).intValue());
            default:
                return androidx.compose.material3.TabKt.d(this.badgeColor, this.selected, this.unselectedContentColor, this.content, this.i, (Composer) first, ((Integer) second).intValue());
        }
    }
}
