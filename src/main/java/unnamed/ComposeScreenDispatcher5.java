/*
 * Packs two captured values and a selector into a four-argument Kotlin function, so one class can
 * serve as the body of twelve different calls, most of them Compose screen content. On invoke the
 * selector picks the target; the two stored values become its leading arguments and the four call
 * arguments follow, each cast to the type that target expects. Because the stored fields are plain
 * Objects, a wrong type is not caught at construction but surfaces as ClassCastException when
 * invoke reaches the matching branch.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateSet;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.bellenor.compose.components.calendar.CalendarViewKt;
import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.EditGroupDescriptionScreenKt;
import com.bellenor.compose.screens.EditGroupNameScreenKt;
import com.bellenor.compose.screens.ShareInfoWithEcbScreenKt;
import com.bellenor.compose.screens.TipMembersStep2ScreenKt;
import com.bellenor.compose.screens.TipMembersStep3ScreenKt;
import com.bellenor.compose.screens.onboarding.CreateGroupAlmostDoneScreenKt;
import com.bellenor.compose.screens.onboarding.NewGroupsDisabledScreenKt;
import com.bellenor.compose.screens.onboarding.SelectOrganizationTypeScreenKt;
import com.bellenor.sdk.ui.viewmodel.consent.EcbConsentViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.CreateGroupViewModel;
import com.stripe.android.common.taptoadd.TapToAddImageRepository;
import com.stripe.android.common.taptoadd.ui.TapToAddCardKt;
import com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;

import java.time.LocalDate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

public final class ComposeScreenDispatcher5 implements Function4 {
    public final int index;
    /**
     * Leading argument of the chosen target; its real type varies per selector, from LocalDate in
     * branch 0 to State in the last branch.
     */
    public final Object first;
    /**
     * Second leading argument, typed per branch just like first, for example a Function6 for the
     * calendar page or a MutableIntState for the description editor.
     */
    public final Object second;

    public ComposeScreenDispatcher5(Object first, Object second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Selectors 0 to 10 are matched exactly; any other value, negative or above 10, lands on
        // the tip-members step 3 content, so a bad selector renders that screen instead of
        // failing.
        switch (index) {
            case 0:
                // p4 is unboxed from Integer, so null there throws NullPointerException; this
                // branch also unboxes p2 as an Integer, where most other screen branches take a
                // StartStopCallback.
                return CalendarViewKt.calendarPageContent((LocalDate) first, (Function6) second, (PagerScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
            case 1:
                return CreateGroupAlmostDoneScreenKt.createGroupAlmostDoneContent((BellenorRoute.CreateGroupAlmostDone) first, (Function0) second, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 2:
                return EditGroupDescriptionScreenKt.editGroupDescriptionContent((MutableState) first, (MutableIntState) second, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 3:
                return EditGroupNameScreenKt.editGroupNameContent((String) first, (MutableState) second, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 4:
                return NewGroupsDisabledScreenKt.newGroupsDisabledContent((Function0) first, (CreateGroupViewModel) second, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 5:
                // Unlike its neighbours this branch takes no Composer: all four call arguments are
                // cast to String and passed with the NavController and route.
                return OnboardingGraphKt.onCreateAccountStep1Result((NavController) first, (BellenorRoute.CreateAccountStep1) second, (String) p1, (String) p2, (String) p3, (String) p4);
            case 6:
                return SelectOrganizationTypeScreenKt.selectOrganizationTypeContent((BellenorRoute.SelectOrganizationType) first, (Function1) second, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 7:
                return ShareInfoWithEcbScreenKt.shareInfoWithEcbContent((EcbConsentViewModel) first, (State) second, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            case 8:
                // Branches 8 and 9 take an AnimatedContentScope rather than a BoxScope as their
                // first call argument.
                return TapToAddCardKt.e((Modifier) first, (String) second, (AnimatedContentScope) p1, (TapToAddImageRepository.CardArt) p2, (Composer) p3, ((Integer) p4).intValue());
            case 9:
                return TapToAddLayoutKt.h((SharedTransitionScope) first, (Function1) second, (AnimatedContentScope) p1, (TapToAddNavigator.Screen) p2, (Composer) p3, ((Integer) p4).intValue());
            case 10:
                return TipMembersStep2ScreenKt.tipMembersStep2Content((Function1) first, (MutableState) second, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
            default:
                return TipMembersStep3ScreenKt.tipMembersStep3Content((State) first, (SnapshotStateSet) second, (BoxScope) p1, (StartStopCallback) p2, (Composer) p3, ((Integer) p4).intValue());
        }
    }
}
