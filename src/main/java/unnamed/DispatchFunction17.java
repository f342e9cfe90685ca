/*
 * Captures two strings and an int variant. On invoke it passes both strings, then the single
 * argument, to one of thirty static functions. The argument's expected type depends on the case:
 * most variants take an SQLiteConnection and reach a DAO implementation, and others take a
 * SemanticsPropertyReceiver, a SharedPreferences.Editor, an SQLiteStatement, a
 * FinancialConnectionsSheetNativeState or a GroupRolesTable. Each target's result is returned as
 * is.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.bellenor.db.schema.generated.tables.GroupRolesTable;
import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.bellenor.sdk.ChatParticipantDao_Impl;
import com.bellenor.sdk.ChatThreadDao_Impl;
import com.bellenor.sdk.GroupDao_Impl;
import com.bellenor.sdk.GroupFavoriteDao_Impl;
import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.sdk.util.persist.ConfigPreferences;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeState;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel;
import com.stripe.android.uicore.elements.CheckboxElementUIKt;
import com.stripe.android.uicore.elements.compat.CompatTextFieldKt;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction17 implements Function1 {
    /**
     * Picks the case in invoke; 0 to 28 are explicit, and every other value, including negatives,
     * reaches the default branch.
     */
    public final int variant;
    /**
     * This is always the first argument of the target, and secondValue is always the second, in
     * every case.
     */
    public final String firstValue;
    public final String secondValue;

    /**
     * The variant is the last parameter. Swapping the two strings at a call site still compiles
     * but reverses the arguments every target receives.
     */
    public DispatchFunction17(String str, String str2, int i) {
        this.variant = i;
        this.firstValue = str;
        this.secondValue = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast of obj sits inside each case, so the caller must supply the type that case
        // expects. For example, an SQLiteStatement passed to variant 0 throws ClassCastException.
        switch (this.variant) {
            case 0:
                String str = this.firstValue;
                // Variants 0 through 4 take an SQLiteConnection and go to the chat participant and
                // chat thread DAO implementations.
                return ChatParticipantDao_Impl.deleteParticipants(str, this.secondValue, (SQLiteConnection) obj);
            case 1:
                String str2 = this.firstValue;
                return ChatThreadDao_Impl.loadThread(str2, this.secondValue, (SQLiteConnection) obj);
            case 2:
                String str3 = this.firstValue;
                return ChatThreadDao_Impl.removeThread(str3, this.secondValue, (SQLiteConnection) obj);
            case 3:
                String str4 = this.firstValue;
                return ChatThreadDao_Impl.loadThreadMessages(str4, this.secondValue, (SQLiteConnection) obj);
            case 4:
                String str5 = this.firstValue;
                return ChatThreadDao_Impl.loadThreadParticipants(str5, this.secondValue, (SQLiteConnection) obj);
            case 5:
                String str6 = this.firstValue;
                // Variants 5, 6 and 8 expect a SemanticsPropertyReceiver, and variant 7 expects a
                // SharedPreferences.Editor, instead of a database connection.
                return CheckboxElementUIKt.a(str6, this.secondValue, (SemanticsPropertyReceiver) obj);
            case 6:
                String str7 = this.firstValue;
                return CompatTextFieldKt.i(str7, this.secondValue, (SemanticsPropertyReceiver) obj);
            case 7:
                String str8 = this.firstValue;
                return ConfigPreferences.putStringValue(str8, this.secondValue, (SharedPreferences.Editor) obj);
            case 8:
                String str9 = this.firstValue;
                return DateRangePickerDefaults.d(str9, this.secondValue, (SemanticsPropertyReceiver) obj);
            case 9:
                String str10 = this.firstValue;
                // Variant 9 receives a FinancialConnectionsSheetNativeState as its argument
                // alongside the two strings.
                return FinancialConnectionsSheetNativeViewModel.k(str10, this.secondValue, (FinancialConnectionsSheetNativeState) obj);
            case 10:
                String str11 = this.firstValue;
                // Variants 10 to 20 all target the group DAO implementation with an
                // SQLiteConnection. Calls named as loads and as deletes sit under neighbouring
                // numbers, so the number alone decides which runs.
                return GroupDao_Impl.loadGroup(str11, this.secondValue, (SQLiteConnection) obj);
            case 11:
                String str12 = this.firstValue;
                return GroupDao_Impl.loadGroupMembers(str12, this.secondValue, (SQLiteConnection) obj);
            case 12:
                String str13 = this.firstValue;
                return GroupDao_Impl.deleteGroup(str13, this.secondValue, (SQLiteConnection) obj);
            case 13:
                String str14 = this.firstValue;
                return GroupDao_Impl.loadGroupRoles(str14, this.secondValue, (SQLiteConnection) obj);
            case 14:
                String str15 = this.firstValue;
                return GroupDao_Impl.loadGroupSubgroups(str15, this.secondValue, (SQLiteConnection) obj);
            case 15:
                String str16 = this.firstValue;
                return GroupDao_Impl.deleteGroupMembers(str16, this.secondValue, (SQLiteConnection) obj);
            case 16:
                String str17 = this.firstValue;
                return GroupDao_Impl.loadGroupMember(str17, this.secondValue, (SQLiteConnection) obj);
            case 17:
                String str18 = this.firstValue;
                return GroupDao_Impl.loadMemberGuardians(str18, this.secondValue, (SQLiteConnection) obj);
            case 18:
                String str19 = this.firstValue;
                return GroupDao_Impl.deleteGroupRoles(str19, this.secondValue, (SQLiteConnection) obj);
            case 19:
                String str20 = this.firstValue;
                return GroupDao_Impl.loadMemberRoles(str20, this.secondValue, (SQLiteConnection) obj);
            case 20:
                String str21 = this.firstValue;
                return GroupDao_Impl.loadSubgroupMembers(str21, this.secondValue, (SQLiteConnection) obj);
            case 21:
                String str22 = this.firstValue;
                // Variant 21 is the only case that takes a GroupRolesTable, and it targets the
                // group store rather than a DAO.
                return GroupDbStoreImpl.roleSelection(str22, this.secondValue, (GroupRolesTable) obj);
            case 22:
                String str23 = this.firstValue;
                // Variants 22 to 24 use the group favourite DAO implementation with a connection.
                return GroupFavoriteDao_Impl.loadFavorite(str23, this.secondValue, (SQLiteConnection) obj);
            case 23:
                String str24 = this.firstValue;
                return GroupFavoriteDao_Impl.deleteFavorite(str24, this.secondValue, (SQLiteConnection) obj);
            case 24:
                String str25 = this.firstValue;
                return GroupFavoriteDao_Impl.isFavorite(str25, this.secondValue, (SQLiteConnection) obj);
            case 25:
                String str26 = this.firstValue;
                return PostDao_Impl.loadPost(str26, this.secondValue, (SQLiteConnection) obj);
            case 26:
                String str27 = this.firstValue;
                // Variants 26 and 27 take an SQLiteStatement, while the other post cases take a
                // connection, so the caller must supply a statement object here.
                return PostDao_Impl.bindPostKeys(str27, this.secondValue, (SQLiteStatement) obj);
            case 27:
                String str28 = this.firstValue;
                return PostDao_Impl.bindCommentKeys(str28, this.secondValue, (SQLiteStatement) obj);
            case 28:
                String str29 = this.firstValue;
                return PostDao_Impl.deletePost(str29, this.secondValue, (SQLiteConnection) obj);
            default:
                // Variant 29 and any out-of-range value, such as 30 or -1, reach this post DAO
                // call, which expects a connection.
                String str30 = this.firstValue;
                return PostDao_Impl.loadPostComments(str30, this.secondValue, (SQLiteConnection) obj);
        }
    }
}
