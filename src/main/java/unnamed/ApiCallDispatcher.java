/*
 * Routes a single argument to one of thirty static functions, picked by an integer variant set
 * once in the constructor, so one class can stand in for many distinct one-argument lambdas. Each
 * branch casts the argument to the type its target expects and returns the target's result
 * unchanged. Targets cover font resolution, semantics test tags, HTTP form building, DAO queries
 * over a SQLiteConnection, role and membership id mapping, and string generator helpers.
 */
package unnamed;

import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.bellenor.compose.screens.GroupCalendarSettingsScreenKt;
import com.bellenor.compose.screens.onboarding.GetStartedScreenKt;
import com.bellenor.compose.screens.onboarding.GroupCreationStepIndicatorKt;
import com.bellenor.db.schema.GeneratorKt;
import com.bellenor.model.entities.GroupRole;
import com.bellenor.model.entities.MembershipRoleRelation;
import com.bellenor.model.ui.GroupCalendarSettings;
import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.bellenor.sdk.FrcHomeSectionDao_Impl;
import com.bellenor.sdk.GroupDao_Impl;
import com.bellenor.view.helper.FrcPermissionHelper;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.forms.FormBuildersKt;

import kotlin.jvm.functions.Function1;

public final class ApiCallDispatcher implements Function1 {
    /**
     * Codes 0 to 28 select the matching case. Any other value, whether negative or above 28, falls
     * through to the membership gid lookup in the default branch.
     */
    public final int variant;

    public ApiCallDispatcher(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only variant is read, so repeated calls with the same code and argument always reach the
        // same target.
        switch (this.variant) {
            case 0:
                // Cases 0 and 1 both take an immutable typeface result but reach different
                // functions. Swapping their codes changes behaviour without any compile error.
                return FontFamilyResolverImpl.a((TypefaceResult.Immutable) obj);
            case 1:
                return FontFamilyResolverImpl.e((TypefaceResult.Immutable) obj);
            case 2:
                return FontListFontFamilyTypefaceAdapter.a((TypefaceRequest) obj);
            case 3:
                // Cases 3, 4 and 19 receive a semantics receiver. A caller built with one of these
                // codes must pass that receiver type or get a ClassCastException.
                return ForgotPasswordScreenKt.setScreenTestTags((SemanticsPropertyReceiver) obj);
            case 4:
                return ForgotPasswordScreenKt.setTabRowTestTags((SemanticsPropertyReceiver) obj);
            case 5:
                return FormBuildersKt.b((HttpRequestBuilder) obj);
            case 6:
                return FormBuildersKt.a((HttpRequestBuilder) obj);
            case 7:
                // Cases 7 and 23 to 27 pass the SQLiteConnection straight through to a DAO query,
                // without opening or closing it here.
                return FrcHomeSectionDao_Impl.queryFrcHomeSections((SQLiteConnection) obj);
            case 8:
                return FrcPermissionHelper.hasManageFrcPermission((GroupRole) obj);
            case 9:
                return FrcPermissionHelper.toRoleGid((GroupRole) obj);
            case 10:
                return FrcPermissionHelper.toMembershipGid((MembershipRoleRelation) obj);
            case 11:
                // Cases 11 to 17 all cast to String and differ only in which generator helper they
                // call.
                return GeneratorKt.mapString((String) obj);
            case 12:
                return GeneratorKt.formatString((String) obj);
            case 13:
                return GeneratorKt.convertString((String) obj);
            case 14:
                return GeneratorKt.transformString((String) obj);
            case 15:
                return GeneratorKt.processString((String) obj);
            case 16:
                return GeneratorKt.renderString((String) obj);
            case 17:
                return GeneratorKt.wrapString((String) obj);
            case 18:
                return GenericScreenKt.e((String) obj);
            case 19:
                return GetStartedScreenKt.applyTestTagsAsResourceId((SemanticsPropertyReceiver) obj);
            case 20:
                // Case 20 is the only target that receives the argument without a cast.
                return GlobalSnapshot.a(obj);
            case 21:
                return GroupCalendarSettingsScreenKt.groupItemKey((GroupCalendarSettings) obj);
            case 22:
                return GroupCreationStepIndicatorKt.ignoreDrawScope((DrawScope) obj);
            case 23:
                return GroupDao_Impl.getAllGroupIdNamesFlowUsing((SQLiteConnection) obj);
            case 24:
                return GroupDao_Impl.countAmGuardianGroups((SQLiteConnection) obj);
            case 25:
                return GroupDao_Impl.queryAllDirtyGroupIds((SQLiteConnection) obj);
            case 26:
                return GroupDao_Impl.observeAllSubgroupOverviews2((SQLiteConnection) obj);
            case 27:
                return GroupDao_Impl.queryAllSubgroupOverviews((SQLiteConnection) obj);
            case 28:
                // Case 28 takes a GroupRole and the default takes a MembershipRoleRelation. These
                // are the same argument types as cases 9 and 10, but they are sent to the store
                // class instead.
                return GroupDbStoreImpl.roleGidOf((GroupRole) obj);
            default:
                return GroupDbStoreImpl.membershipGidOf((MembershipRoleRelation) obj);
        }
    }
}
