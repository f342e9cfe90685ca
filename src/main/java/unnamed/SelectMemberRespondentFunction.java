/*
 * Exposes two operations of SelectMemberFromEventResponseAdapter on a respondent as a Function1,
 * with the adapter captured at construction. Each invoke casts its argument and forwards it,
 * together with the adapter, to the static method the variant picks, then returns that method's
 * result.
 */
package unnamed;

import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.view.adapters.SelectMemberFromEventResponseAdapter;

import kotlin.jvm.functions.Function1;

public final class SelectMemberRespondentFunction implements Function1 {

    public final int variant;

    public final SelectMemberFromEventResponseAdapter adapter;

    public SelectMemberRespondentFunction(SelectMemberFromEventResponseAdapter selectMemberFromEventResponseAdapter, int variant) {
        this.variant = variant;
        this.adapter = selectMemberFromEventResponseAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-BellenorRespondent argument throws ClassCastException. Null passes the cast and
        // reaches the adapter.
        BellenorRespondent bellenorRespondent = (BellenorRespondent) obj;
        int variant = this.variant;
        SelectMemberFromEventResponseAdapter selectMemberFromEventResponseAdapter = this.adapter;
        // Variant 0 calls a. Any other value, including negatives, calls b with the same adapter
        // and respondent.
        switch (variant) {
            case 0:
                return SelectMemberFromEventResponseAdapter.a(selectMemberFromEventResponseAdapter, bellenorRespondent);
            default:
                return SelectMemberFromEventResponseAdapter.b(selectMemberFromEventResponseAdapter, bellenorRespondent);
        }
    }
}
