/*
 * Holds the arguments of one of three composables so they can be rendered later through a
 * two-argument Function2 call that takes the Composer and an Integer. The first constructor always
 * sets classId to 0 and stores group item card arguments. The second constructor takes classId
 * from its caller and stores icon button arguments. invoke() casts each stored Object back to the
 * type its target expects, so a field stored through the wrong constructor for the chosen classId
 * throws ClassCastException, unless it is null.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.bellenor.compose.components.button.BellenorButtonSize;
import com.bellenor.compose.components.button.BellenorButtonType;
import com.bellenor.compose.components.button.BellenorButtonVariant;
import com.bellenor.compose.components.button.BellenorIconButtonKt;
import com.bellenor.compose.screens.groups.GroupItemCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Every field is final and set once in a constructor, so an instance always renders the same
 * target with the same arguments.
 */
public final class ButtonComposable implements Function2 {
    // Selects which composable invoke() renders
    public final int classId;
    /**
     * Holds a String for classId 0, a Function2 slot for classId 1 and an ImageVector for any
     * other classId; invoke() casts it to match.
     */
    public final Object primary;
    public final String label;
    public final Object secondary;
    public final Object tertiary;
    public final Object visual;
    public final Object appearance;
    public final boolean enabled;
    /**
     * Passed through unchanged; for classId 0 it follows the Color argument, and for the icon
     * buttons it follows enabled.
     */
    public final long duration;
    public final Object handler;
    public final Function0 onClick;
    /**
     * changedFlags and modifierFlags are passed, in that order, as the last two stored ints before
     * the Composer and its integer.
     */
    public final int changedFlags;
    public final int modifierFlags;

    public ButtonComposable(String label, Painter visual, String primary, String secondary,
                            boolean enabled, String tertiary, Color appearance, long duration,
                            Function0 onClick, Function0 handler, int changedFlags, int modifierFlags) {
        this.classId = 0;
        this.label = label;
        this.visual = visual;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.tertiary = tertiary;
        this.appearance = appearance;
        this.duration = duration;
        this.onClick = onClick;
        this.handler = handler;
        this.changedFlags = changedFlags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object p, Object p1) {
        int i = this.classId;
        switch (i) {
            case 0:
                return GroupItemCardKt.groupItemCardContent(label, (Painter) visual, (String) primary, (String) secondary, enabled, (String) tertiary, (Color) appearance, duration, onClick, (Function0) handler, changedFlags, modifierFlags, (Composer) p, ((Integer) p1).intValue());
            case 1:
                return BellenorIconButtonKt.slotIconButtonContent((Function2) primary, label, (Modifier) secondary, (BellenorButtonType) tertiary, (BellenorButtonVariant) visual, (BellenorButtonSize) appearance, enabled, duration, (MutableInteractionSource) handler, onClick, changedFlags, modifierFlags, (Composer) p, ((Integer) p1).intValue());
        }
        // Reached for classId 2 and any value other than 0 and 1, including negatives; primary is
        // then cast to ImageVector.
        return BellenorIconButtonKt.vectorIconButtonContent((ImageVector) primary, label, (Modifier) secondary, (BellenorButtonType) tertiary, (BellenorButtonVariant) visual, (BellenorButtonSize) appearance, enabled, duration, (MutableInteractionSource) handler, onClick, changedFlags, modifierFlags, (Composer) p, ((Integer) p1).intValue());
    }

    /**
     * Callers pass classId 1 when primary is a Function2 and any other non-zero value when it is
     * an ImageVector; with 0, invoke() would cast visual, a BellenorButtonVariant, to Painter.
     */
    public ButtonComposable(Object primary, String label, Modifier secondary, BellenorButtonType tertiary,
                            BellenorButtonVariant visual, BellenorButtonSize appearance, boolean enabled, long duration,
                            MutableInteractionSource handler, Function0 onClick, int changedFlags, int modifierFlags,
                            int classId) {
        this.classId = classId;
        this.primary = primary;
        this.label = label;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.visual = visual;
        this.appearance = appearance;
        this.enabled = enabled;
        this.duration = duration;
        this.handler = handler;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.modifierFlags = modifierFlags;
    }
}
