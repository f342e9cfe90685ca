/*
 * Stores fourteen typed screen inputs plus two ints. When invoked as a Function2, it passes them
 * in their stored order, followed by the caller's Composer and Integer, to AttendingTabContent for
 * kind 0 or AttendingTabContent2 for any other kind. Both calls get the same argument list, so
 * kind is the only difference between instances. Because the fields are typed, the only casts at
 * call time are of the Composer and the Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.MemberDetailsSelection;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType;
import com.bellenor.sdk.util.StartStopCallback;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Forwards the captured recipients detail arguments to a composable chosen by kind.
public final class RecipientsDetailContentLambda implements Function2 {
    public final int kind;
    public final Bellenor bellenor;
    public final BellenorResponseType responseType;
    /**
     * The constructor stores the caller's collection references without copying them. Any later
     * change the owner makes to these lists, maps and sets is what the target sees on invoke.
     */
    public final List recipients;
    public final Map memberMap;
    public final Currency currency;
    public final Set selectedIds;
    public final Map statusMap;
    public final Map roleMap;
    public final GroupMemberFieldsDef memberFieldsDef;
    public final MemberDetailsSelection memberSelection;
    public final Function1 onSelectionChange;
    public final Function0 onDismiss;
    public final StartStopCallback startStopCallback;
    public final Function2 contentLambda;
    /**
     * Forwarded unchanged right after contentLambda; nothing here reads them.
     */
    public final int firstChanged;
    public final int secondChanged;

    /**
     * The last three parameters, firstChanged, secondChanged and kind, are all ints. Passing them
     * in the wrong order still compiles but selects the wrong target or forwards the wrong values.
     */
    public RecipientsDetailContentLambda(Bellenor bellenor, BellenorResponseType responseType,
            List recipients, Map memberMap, Currency currency, Set selectedIds, Map statusMap,
            Map roleMap, GroupMemberFieldsDef memberFieldsDef, MemberDetailsSelection memberSelection,
            Function1 onSelectionChange, Function0 onDismiss, StartStopCallback startStopCallback,
            Function2 contentLambda, int firstChanged, int secondChanged, int kind) {
        this.kind = kind;
        this.bellenor = bellenor;
        this.responseType = responseType;
        this.recipients = recipients;
        this.memberMap = memberMap;
        this.currency = currency;
        this.selectedIds = selectedIds;
        this.statusMap = statusMap;
        this.roleMap = roleMap;
        this.memberFieldsDef = memberFieldsDef;
        this.memberSelection = memberSelection;
        this.onSelectionChange = onSelectionChange;
        this.onDismiss = onDismiss;
        this.startStopCallback = startStopCallback;
        this.contentLambda = contentLambda;
        this.firstChanged = firstChanged;
        this.secondChanged = secondChanged;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return switch (kind) {
            // p1 must be a Composer and p2 an Integer, or the cast throws ClassCastException
            // before either target runs.
            case 0 -> BellenorRecipientsDetailScreenKt.AttendingTabContent(bellenor, responseType, recipients,
                    memberMap, currency, selectedIds, statusMap, roleMap, memberFieldsDef, memberSelection,
                    onSelectionChange, onDismiss, startStopCallback, contentLambda,
                    firstChanged, secondChanged, (Composer) p1, (Integer) p2);
            default -> BellenorRecipientsDetailScreenKt.AttendingTabContent2(bellenor, responseType, recipients,
                    memberMap, currency, selectedIds, statusMap, roleMap, memberFieldsDef, memberSelection,
                    onSelectionChange, onDismiss, startStopCallback, contentLambda,
                    firstChanged, secondChanged, (Composer) p1, (Integer) p2);
        };
    }
}
