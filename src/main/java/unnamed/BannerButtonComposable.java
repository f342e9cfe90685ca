/*
 * Packs the arguments of one composable call so Compose can run it again later as a Function2 of
 * (Composer, Integer flags). The constructor used decides the target. The first constructor sets
 * classId 0, which forwards to SecondaryButtonKt.a. The second sets classId 1, which reaches the
 * default branch and forwards to TicketProgressBannerKt.b. Both targets receive the same stored
 * values in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.SecondaryButtonKt;

import io.intercom.android.sdk.tickets.TicketProgressBannerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerButtonComposable implements Function2 {
    /**
     * Selects the target in invoke. Only the constructors set it, to 0 or 1.
     */
    public final int classId;
    public final Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    /**
     * Both ints pass through to the target unchanged; invoke never reads them itself.
     */
    public final int changed;
    public final int changed1;

    public BannerButtonComposable(Modifier modifier, boolean enabled, String label, Function0 onClick, int changed, int changed1) {
        this.classId = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                // flags must be a boxed Integer, since it is cast and unboxed before the call; a
                // value of another type throws ClassCastException.
                return SecondaryButtonKt.a(this.changed, this.enabled, this.onClick, this.label, this.modifier, (Composer) composer, this.changed1, ((Integer) flags).intValue());
            default:
                return TicketProgressBannerKt.b(this.changed, this.enabled, this.onClick, this.label, this.modifier, (Composer) composer, this.changed1, ((Integer) flags).intValue());
        }
    }

    /**
     * This constructor fills the same fields as the first but takes its parameters in a different
     * order. That order is the only thing that picks which target a call site gets.
     */
    public BannerButtonComposable(String label, Function0 onClick, boolean enabled, Modifier modifier, int changed, int changed1) {
        this.classId = 1;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
