/*
 * Function2 that replays one of six composables with a captured block, a modifier, a long tint and
 * two int flags. The Composer and int come from each call. Kind selects the composable. The first
 * constructor fixes kind 3 for a List block; the other two take kind explicitly and differ only in
 * whether the block or the modifier comes first.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.ViewGroupRolePermissionScreenKt;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.ValidationError;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.survey.ui.components.validation.ValidationErrorComponentKt;
import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TintedContent implements Function2 {
    // Selects which composable is recomposed.
    public final int kind;
    /**
     * Forwarded unchanged to every target, after the modifier or block, except for kind 3, where
     * it sits before the modifier.
     */
    public final long $tint;
    public final int $$changed;
    public final int $$default;
    /**
     * Declared as Object because its type depends on kind: an OffsetProvider, a BlockAttachment, a
     * String, a List or a validation error.
     */
    public final Object $block;
    public final Object $modifier;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All six branches are identical; null obj2 throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
            default:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixed to kind 3, so the List cast in the typed invoke always holds for instances built here.
     */
    public TintedContent(List list, long j, Modifier modifier, int i, int i2) {
        this.kind = 3;
        this.$block = list;
        this.$tint = j;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Used where the block argument comes first; kind 0 expects an OffsetProvider and kinds 2 and
     * 5 expect a String.
     */
    public TintedContent(Object obj, Object obj2, long j, int i, int i2, int i3) {
        this.kind = i3;
        this.$block = obj;
        this.$modifier = obj2;
        this.$tint = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Used where the modifier comes first, as kinds 1 and 4 expect.
     */
    public TintedContent(Modifier modifier, Object obj, long j, int i, int i2, int i3) {
        this.kind = i3;
        this.$modifier = modifier;
        this.$block = obj;
        this.$tint = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * The casts depend on kind, so a mismatched field type throws ClassCastException only here.
     * For example, kind 2 with a List block fails the String cast.
     */
    public final Object invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                return AndroidCursorHandle_androidKt.g((OffsetProvider) this.$block, (Modifier) this.$modifier, this.$tint, this.$$changed, this.$$default, composer, i);
            case 1:
                return AttachmentBlockKt.b((Modifier) this.$modifier, (BlockAttachment) this.$block, this.$tint, this.$$changed, this.$$default, composer, i);
            case 2:
                return TextBlockKt.k((String) this.$block, (Modifier) this.$modifier, this.$tint, this.$$changed, this.$$default, composer, i);
            case 3:
                // The only call that places tint before the modifier.
                return TicketProgressIndicatorKt.c((List) this.$block, this.$tint, (Modifier) this.$modifier, this.$$changed, this.$$default, composer, i);
            case 4:
                return ValidationErrorComponentKt.a((Modifier) this.$modifier, (ValidationError.ValidationStringError) this.$block, this.$tint, this.$$changed, this.$$default, composer, i);
            default:
                // Covers kind 5 and any other value; $modifier is passed uncast here.
                return ViewGroupRolePermissionScreenKt.invokePermissionSectionTitle((String) this.$block, this.$modifier, this.$tint, this.$$changed, this.$$default, composer, i);
        }
    }
}
