/*
 * Binds a TooltipScope and, given a MeasureScope, calls TooltipKt.e for kind 0 or TooltipKt.b for
 * every other kind. The scope is passed first and the measure scope second.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.ui.layout.MeasureScope;

import kotlin.jvm.functions.Function1;

public final class TooltipMeasureLambda implements Function1 {
    public final int kind;
    public final TooltipScope scope;

    public TooltipMeasureLambda(TooltipScope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        TooltipScope scope = this.scope;
        // The cast runs before the switch, so an argument that is not a MeasureScope fails
        // whatever the kind.
        MeasureScope measureScope = (MeasureScope) object;
        switch (kind) {
            case 0:
                return TooltipKt.e(scope, measureScope);
            default:
                return TooltipKt.b(scope, measureScope);
        }
    }
}
