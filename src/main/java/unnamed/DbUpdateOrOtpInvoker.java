/*
 * Captures a boolean and a string once and replays them into one of two unrelated two-argument
 * targets chosen by the selector: a group update step or a Stripe OTP UI call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.db.schema.generated.tables.GroupsTable;
import com.bellenor.ktsql.dsl.UpdateStatementBuilder;
import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.stripe.android.uicore.elements.OTPElementUIKt;

import kotlin.jvm.functions.Function2;

public final class DbUpdateOrOtpInvoker implements Function2 {
    public final int index;
    public final boolean flag;
    public final String text;

    public DbUpdateOrOtpInvoker(boolean flag, String text, int index) {
        this.index = index;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // 0 expects an UpdateStatementBuilder and a GroupsTable; any other selector expects a
        // Composer and an Integer, which is unboxed and throws NullPointerException on null.
        switch (index) {
            case 0:
                return GroupDbStoreImpl.applyGroupUpdate(this.flag, this.text, (UpdateStatementBuilder) p1, (GroupsTable) p2);
            default:
                return OTPElementUIKt.n(this.flag, this.text, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
