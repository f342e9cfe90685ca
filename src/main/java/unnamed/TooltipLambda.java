/*
 * Captures the full argument list of a basic tooltip call, including its position provider,
 * tooltip and content lambdas, state and Compose masks, and replays it when Compose invokes the
 * object with a Composer and a change int. classId picks between BasicTooltipKt.i and
 * BasicTooltip_androidKt.a, which receive the same eleven arguments in the same order.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.BasicTooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function2;

public final class TooltipLambda implements Function2 {
    public final int classId;
    public final Function2 tooltip;
    public final BasicTooltipState state;
    public final Modifier modifier;
    public final boolean focusable;
    public final boolean enableUserInput;
    public final Function2 content;
    /**
     * changed and defaultFlags are passed through unaltered ahead of the Composer; the int given
     * to invoke is a separate value appended last.
     */
    public final int changed;
    public final int defaultFlags;
    public final PopupPositionProvider positionProvider;

    public TooltipLambda(PopupPositionProvider popupPositionProvider, Function2 tooltip, BasicTooltipState basicTooltipState, Modifier modifier, boolean focusable, boolean enableUserInput, Function2 content, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.positionProvider = popupPositionProvider;
        this.tooltip = tooltip;
        this.state = basicTooltipState;
        this.modifier = modifier;
        this.focusable = focusable;
        this.enableUserInput = enableUserInput;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // Id 0 goes to BasicTooltipKt.i; every other id goes to BasicTooltip_androidKt.a.
        switch (this.classId) {
            case 0:
                return BasicTooltipKt.i(this.positionProvider, this.tooltip, this.state, this.modifier, this.focusable, this.enableUserInput, this.content, this.changed, this.defaultFlags, (Composer) composer, ((Integer) changedArg).intValue());
            default:
                return BasicTooltip_androidKt.a(this.positionProvider, this.tooltip, this.state, this.modifier, this.focusable, this.enableUserInput, this.content, this.changed, this.defaultFlags, (Composer) composer, ((Integer) changedArg).intValue());
        }
    }
}
