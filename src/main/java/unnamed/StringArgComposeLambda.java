/*
 * Function2 that captures two strings and, by variant, passes them with its two arguments to one
 * of three kinds of function. These are a GroupDbStoreImpl update-statement function, a
 * BellenorListImageKt composable, or an UpdatePaymentMethodUIKt composable. The argument types
 * that invoke expects depend on the variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.BellenorListImageKt;
import com.bellenor.db.schema.generated.tables.GroupsTable;
import com.bellenor.db.schema.generated.tables.MembershipsTable;
import com.bellenor.ktsql.dsl.UpdateStatementBuilder;
import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;

import kotlin.jvm.functions.Function2;

public final class StringArgComposeLambda implements Function2 {
    public final int variant;
    public final String firstText;
    public final String secondText;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Variants 0 and 1 expect an UpdateStatementBuilder plus a MembershipsTable or
        // GroupsTable. Variants 2, 3 and any other value expect a Composer and a boxed Integer,
        // which throws NullPointerException if null. A mismatched type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return GroupDbStoreImpl.D(this.firstText, this.secondText, (UpdateStatementBuilder) p0, (MembershipsTable) p1);
            case 1:
                return GroupDbStoreImpl.u(this.firstText, this.secondText, (UpdateStatementBuilder) p0, (GroupsTable) p1);
            case 2:
                return BellenorListImageKt.f(this.firstText, this.secondText, (Composer) p0, ((Integer) p1).intValue());
            case 3:
                return BellenorListImageKt.e(this.firstText, this.secondText, (Composer) p0, ((Integer) p1).intValue());
            default:
                return UpdatePaymentMethodUIKt.m(this.firstText, this.secondText, (Composer) p0, ((Integer) p1).intValue());
        }
    }

    /**
     * A single constructor serves every variant, so the strings' meaning is set only by the
     * variant the caller passes.
     */
    public StringArgComposeLambda(String str, String str2, int i) {
        this.variant = i;
        this.firstText = str;
        this.secondText = str2;
    }
}
