/*
 * Serves two unrelated callbacks from one Function1 class: id decides how the shared fields are
 * read. Id 0 holds member-field data, namely a GroupMemberFieldsDef, a GroupType, a Membership and
 * two flags. It turns the CoreMemberFieldDef.Type it is given into a call to
 * ComposeMemberFieldsViewKt.k. Id 1 holds two Function0 values, a Function1 and two flags, and
 * hands a SheetValue argument to SheetState.Companion.a. Each constructor sets id to match the
 * types it stores, which is what makes the casts in invoke valid.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import com.bellenor.compose.components.ComposeMemberFieldsViewKt;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.Membership;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MemberFieldsCallback implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final boolean firstFlag;
    /**
     * first, second and third are typed Object because the two constructors store different types
     * in them. The id field is the only record of which types are present.
     */
    public final Object first;
    public final Object second;
    public final boolean secondFlag;
    public final Object third;

    public MemberFieldsCallback(boolean z, GroupMemberFieldsDef groupMemberFieldsDef, GroupType groupType, boolean z2, Membership membership) {
        this.id = 0;
        this.firstFlag = z;
        this.first = groupMemberFieldsDef;
        this.second = groupType;
        this.secondFlag = z2;
        this.third = membership;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        boolean z = this.secondFlag;
        boolean z2 = this.firstFlag;
        switch (i) {
            case 0:
                // Passes the fields in constructor order and adds the incoming Type last. Example:
                // a call with type T runs k(firstFlag, fieldsDef, groupType, secondFlag,
                // membership, T).
                return ComposeMemberFieldsViewKt.k(z2, (GroupMemberFieldsDef) obj4, (GroupType) obj3, z, (Membership) obj2, (CoreMemberFieldDef.Type) obj);
            default:
                // The order changes here: the incoming SheetValue goes fourth, ahead of the stored
                // Function1, and secondFlag goes last, not fourth as in case 0.
                return SheetState.Companion.a(z2, (kotlin.jvm.functions.Function0) obj4, (kotlin.jvm.functions.Function0) obj3, (SheetValue) obj, (kotlin.jvm.functions.Function1) obj2, z);
        }
    }

    /**
     * Declared after invoke but otherwise an ordinary second constructor. The Function1 is stored
     * in third even though it is the fourth parameter.
     */
    public MemberFieldsCallback(boolean z, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function1 function1, boolean z2) {
        this.id = 1;
        this.firstFlag = z;
        this.first = function0;
        this.second = function02;
        this.secondFlag = z2;
        this.third = function1;
    }
}
