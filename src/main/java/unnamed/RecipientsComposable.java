/*
 * Stores the arguments of a recipients-detail composable or of a member-request profile screen so
 * Compose can rerun that call later as a Function2 of Composer and an Integer. The first
 * constructor takes the index from its caller and chooses the detail content (0) or the whole
 * detail screen (1), both with the same argument list. The second constructor always sets index 2
 * for the profile screen. Fields are shared between the two argument sets and hold different types
 * per index, so invoke casts each one back to what its constructor stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.MemberDetailsSelection;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFieldsDef;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.model.group.MembershipRequest;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.util.StartStopCallback;

import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecipientsComposable implements Function2 {
    public final int index;
    /**
     * Holds a Bellenor for indexes 0 and 1 and a MembershipRequest for index 2.
     */
    public final Object bellenorOrRequest;
    /**
     * The member List, or the request Profile.
     */
    public final Object membersOrProfile;
    /**
     * The first Map, or the group summary with its fields definition.
     */
    public final Object fieldsOrGroup;
    /**
     * The second Map, or the Membership.
     */
    public final Object valuesOrMembership;
    public final boolean enabled;
    public final boolean expanded;
    /**
     * The third Map, or the first Function0.
     */
    public final Object answersOrOnBack;
    /**
     * The Currency, or the second Function0.
     */
    public final Object currencyOrOnClose;
    public final Function1 onSelect;
    /**
     * The GroupMemberFieldsDef, or a Function1.
     */
    public final Object fieldsDefOrOnEdit;
    /**
     * The MemberDetailsSelection, or a Function1.
     */
    public final Object selectionOrOnChange;
    /**
     * The StartStopCallback, or a Function0.
     */
    public final Object callbackOrOnApprove;
    /**
     * A Function2 content lambda for indexes 0 and 1 and a Function0 for index 2. It is typed as
     * the common Function supertype so that both kinds fit.
     */
    public final Function content;
    public final int changed;
    public final int changed1;

    /**
     * Callers must pass 0 or 1 as the last int. Any other value sends invoke to the profile-screen
     * branch, whose casts expect a MembershipRequest and would throw on a non-null Bellenor.
     */
    public RecipientsComposable(Bellenor bellenor, boolean z, List list, Map map, Currency currency, Map map2, Map map3, GroupMemberFieldsDef groupMemberFieldsDef, MemberDetailsSelection memberDetailsSelection, boolean z2, Function1 function1, StartStopCallback startStopCallback, Function2 function2, int i, int i2, int i3) {
        this.index = i3;
        this.bellenorOrRequest = bellenor;
        this.enabled = z;
        this.membersOrProfile = list;
        this.fieldsOrGroup = map;
        this.currencyOrOnClose = currency;
        this.valuesOrMembership = map2;
        this.answersOrOnBack = map3;
        this.fieldsDefOrOnEdit = groupMemberFieldsDef;
        this.selectionOrOnChange = memberDetailsSelection;
        this.expanded = z2;
        this.onSelect = function1;
        this.callbackOrOnApprove = startStopCallback;
        this.content = function2;
        this.changed = i;
        this.changed1 = i2;
    }

    public RecipientsComposable(MembershipRequest membershipRequest, MembershipRequest.Profile profile, GroupSummaryWithFieldsDef groupSummaryWithFieldsDef, Membership membership, boolean z, boolean z2, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function1 function13, Function0 function03, Function0 function04, int i, int i2) {
        this.index = 2;
        this.bellenorOrRequest = membershipRequest;
        this.membersOrProfile = profile;
        this.fieldsOrGroup = groupSummaryWithFieldsDef;
        this.valuesOrMembership = membership;
        this.enabled = z;
        this.expanded = z2;
        this.answersOrOnBack = function0;
        this.currencyOrOnClose = function02;
        this.onSelect = function1;
        this.fieldsDefOrOnEdit = function12;
        this.selectionOrOnChange = function13;
        this.callbackOrOnApprove = function03;
        this.content = function04;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // Cases 0 and 1 pass identical arguments in the same order and differ only in
                // which function they call.
                return BellenorRecipientsDetailScreenKt.recomposeRecipientsDetailContent((Bellenor) this.bellenorOrRequest, this.enabled, (List) this.membersOrProfile, (Map) this.fieldsOrGroup, (Currency) this.currencyOrOnClose, (Map) this.valuesOrMembership, (Map) this.answersOrOnBack, (GroupMemberFieldsDef) this.fieldsDefOrOnEdit, (MemberDetailsSelection) this.selectionOrOnChange, this.expanded, this.onSelect, (StartStopCallback) this.callbackOrOnApprove, (Function2) this.content, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BellenorRecipientsDetailScreenKt.recomposeRecipientsDetailScreen((Bellenor) this.bellenorOrRequest, this.enabled, (List) this.membersOrProfile, (Map) this.fieldsOrGroup, (Currency) this.currencyOrOnClose, (Map) this.valuesOrMembership, (Map) this.answersOrOnBack, (GroupMemberFieldsDef) this.fieldsDefOrOnEdit, (MemberDetailsSelection) this.selectionOrOnChange, this.expanded, this.onSelect, (StartStopCallback) this.callbackOrOnApprove, (Function2) this.content, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Here enabled and expanded follow the four model objects, while in cases 0 and 1
                // enabled comes second.
                return ViewMemberRequestProfileScreenKt.recomposeViewMemberRequestProfileScreen((MembershipRequest) this.bellenorOrRequest, (MembershipRequest.Profile) this.membersOrProfile, (GroupSummaryWithFieldsDef) this.fieldsOrGroup, (Membership) this.valuesOrMembership, this.enabled, this.expanded, (Function0) this.answersOrOnBack, (Function0) this.currencyOrOnClose, this.onSelect, (Function1) this.fieldsDefOrOnEdit, (Function1) this.selectionOrOnChange, (Function0) this.callbackOrOnApprove, (Function0) this.content, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
