/*
 * A one-argument Kotlin function whose only state is an integer selector: each call casts its
 * single argument to the type the selected target expects and returns that target's result. The
 * thirty branches span predicates on SectionChoiceRecyclerAdapter list items, helpers taking a
 * SemanticsPropertyReceiver, and selection, key, text-change and error callbacks for several
 * selection screens and activities. Because the cast happens inside the chosen branch, an argument
 * of the wrong non-null type for the configured kind fails with a ClassCastException when invoked,
 * not when the function is built.
 */
package unnamed;

import androidx.compose.material.SecureTextFieldKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.compose.screens.SelectCalendarAlertScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.SelectCountryScreenKt;
import com.bellenor.compose.screens.SelectGroupChatAgeLimitScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupActivityTypeScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.compose.screens.onboarding.SelectOrganizationTypeScreenKt;
import com.bellenor.model.pojo.Country;
import com.bellenor.model.pojo.GroupActivityItem;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.OrganizationType;
import com.bellenor.sdk.domain.model.group.SubgroupReference;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.view.activities.SelectLocationActivity;
import com.bellenor.view.activities.SelectMainOrSubgroupsActivity;
import com.bellenor.view.activities.SelectMatchPlayerActivity;
import com.bellenor.view.activities.SelectMemberFromEventResponseActivity;
import com.bellenor.view.activities.SelectMemberToRequestPaymentActivity;
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;
import com.stripe.android.uicore.elements.SectionUIKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ChoiceMappingFunction implements Function1 {
    // Selects which target invoke forwards to.
    public final int kind;

    /**
     * The kind is the only state, so two instances built with the same number behave identically.
     */
    public ChoiceMappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 take a SectionChoiceRecyclerAdapter.ChoiceListItem, 3 to 6 a
        // SemanticsPropertyReceiver, 7 and 8 a Pair, 9 and 10 a Country, and later kinds a string,
        // group type, Throwable, Integer, respondent or subgroup reference as listed.
        switch (this.kind) {
            case 0:
                return SectionChoiceRecyclerAdapter.isDisabledItem((SectionChoiceRecyclerAdapter.ChoiceListItem) obj);
            case 1:
                return SectionChoiceRecyclerAdapter.isCountedDisabled((SectionChoiceRecyclerAdapter.ChoiceListItem) obj);
            case 2:
                return SectionChoiceRecyclerAdapter.isCountedSelected((SectionChoiceRecyclerAdapter.ChoiceListItem) obj);
            case 3:
                return SectionUIKt.d((SemanticsPropertyReceiver) obj);
            case 4:
                return SectionUIKt.a((SemanticsPropertyReceiver) obj);
            case 5:
                return SecureTextFieldKt.b((SemanticsPropertyReceiver) obj);
            case 6:
                return SegmentedButtonKt.j((SemanticsPropertyReceiver) obj);
            case 7:
                return SelectCalendarAlertScreenKt.onAlertSelected((Pair) obj);
            case 8:
                return SelectCalendarScreenKt.onCalendarSelected((Pair) obj);
            case 9:
                return SelectCountryScreenKt.countryKey((Country) obj);
            case 10:
                return SelectCountryScreenKt.onCountrySelected((Country) obj);
            case 11:
                return SelectGroupActivityTypeScreenKt.activityItemKey((GroupActivityItem) obj);
            case 12:
                // Kinds 12, 15, 16, 17, 18, 23 and 27 all take a String, so the kind alone decides
                // which callback receives the text.
                return SelectGroupActivityTypeScreenKt.onSearchTextChanged((String) obj);
            case 13:
                return SelectGroupAgeScreenKt.onGroupTypeSelected((GroupType) obj);
            case 14:
                // Kinds 14, 21 and 22 each forward a Throwable to a method named for an error.
                return SelectGroupAgeScreenKt.onLoadError((Throwable) obj);
            case 15:
                return SelectGroupAgeScreenKt.onMinAgeChanged((String) obj);
            case 16:
                return SelectGroupAgeScreenKt.onMaxAgeChanged((String) obj);
            case 17:
                return SelectGroupChatAgeLimitScreenKt.onMinAgeTextChanged((String) obj);
            case 18:
                return SelectGroupChatAgeLimitScreenKt.onMaxAgeTextChanged((String) obj);
            case 19:
                // Kinds 19 and 20 cast to Integer, so the number must arrive boxed, as invoke
                // receives every argument as an Object.
                return SelectGroupChatAgeLimitScreenKt.onMinAgeSelected((Integer) obj);
            case 20:
                return SelectGroupChatAgeLimitScreenKt.onMaxAgeSelected((Integer) obj);
            case 21:
                return SelectGroupChatAgeLimitScreenKt.onSaveError((Throwable) obj);
            case 22:
                return SelectLocationActivity.onLocationError((Throwable) obj);
            case 23:
                return SelectMainOrSubgroupsActivity.onGroupIdSelected((String) obj);
            case 24:
                // Kinds 24, 25 and 28 take a BellenorRespondent; 24 and 28 share that input type
                // but call methods on different activity classes.
                return SelectMatchPlayerActivity.toPlayerItem((BellenorRespondent) obj);
            case 25:
                return SelectMatchPlayerActivity.isPlayerSelectable((BellenorRespondent) obj);
            case 26:
                return SelectMemberFromEventResponseActivity.subgroupId((SubgroupReference) obj);
            case 27:
                return SelectMemberFromEventResponseActivity.onMemberSearch((String) obj);
            case 28:
                return SelectMemberToRequestPaymentActivity.toMemberItem((BellenorRespondent) obj);
            // Any kind above 28 or below 0 reaches this branch and casts its argument to
            // OrganizationType.
            default:
                return SelectOrganizationTypeScreenKt.onOrganizationTypeSelected((OrganizationType) obj);
        }
    }
}
