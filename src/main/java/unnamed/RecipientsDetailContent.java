/*
 * Captures the inputs of a member-details part of BellenorRecipientsDetailScreenKt and, when
 * invoked with a Composer and an int, renders either the section form or the row form. Both
 * targets receive the same five captured values in the same order, followed by the invocation's
 * two arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.MemberDetailsSelection;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecipientsDetailContent implements Function2 {

    public final boolean showDetails;
    public final GroupMemberFieldsDef definition;
    public final MemberDetailsSelection selection;
    public final Function1 callback;
    public final int index;
    public final int selector;

    /**
     * The first int becomes index and is forwarded to the target; the second, i2, becomes selector
     * and only picks the target.
     */
    public RecipientsDetailContent(boolean showDetails, GroupMemberFieldsDef groupMemberFieldsDef, MemberDetailsSelection memberDetailsSelection, Function1 function1, int i, int i2) {
        this.selector = i2;
        this.showDetails = showDetails;
        this.definition = groupMemberFieldsDef;
        this.selection = memberDetailsSelection;
        this.callback = function1;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only selector 0 renders the section; any other value renders the row.
        switch (this.selector) {
            case 0:
                // The second argument is cast to Integer here, so a non-Integer throws
                // ClassCastException before the target runs.
                return BellenorRecipientsDetailScreenKt.renderMemberDetailsSection(this.showDetails, this.definition, this.selection, this.callback, this.index, (Composer) obj, (Integer) obj2);
            default:
                return BellenorRecipientsDetailScreenKt.renderMemberDetailsRow(this.showDetails, this.definition, this.selection, this.callback, this.index, (Composer) obj, (Integer) obj2);
        }
    }
}
