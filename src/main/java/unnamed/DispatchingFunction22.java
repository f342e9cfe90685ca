/*
 * Packs twenty-two different two-argument callbacks into one class. Each instance stores an
 * integer selector and two captured objects. invoke uses the selector to pick a static target,
 * casts the captured objects and the two call arguments to that target's parameter types, and
 * returns the target's result unchanged. The fields are final and set only in the constructor, so
 * one instance always routes to the same target. Most branches take a Composer and an Integer as
 * call arguments; the rest take other values, such as a saver scope, a list position and item, or
 * a context menu builder scope.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.savedstate.serialization.SavedStateConfiguration;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.nav.BellenorNavGraphKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreenKt;
import com.bellenor.sdk.domain.model.calendar.CalendarSettings;
import com.bellenor.sdk.domain.model.group.EventVisibility;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowState;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;
import com.stripe.android.common.taptoadd.TapToAddImageRepository;
import com.stripe.android.common.taptoadd.ui.TapToAddCardAddedInteractor;
import com.stripe.android.common.taptoadd.ui.TapToAddCardAddedScreenKt;
import com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;
import com.stripe.android.common.taptoadd.ui.TapToAddThemeKt;
import com.stripe.android.financialconnections.navigation.bottomsheet.SheetContentHostKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.uicore.elements.TextFieldController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

/**
 * Implements the Kotlin two-argument function interface, so an instance can be passed anywhere a
 * Function2 is expected.
 */
public final class DispatchingFunction22 implements Function2 {
    /**
     * Chooses the branch in invoke. Each value from 0 to 20 maps to one target, and any other
     * value, including negatives, runs the default branch.
     */
    public final int kind;
    /**
     * Passed to the chosen target. Its runtime type must match that branch's cast, or invoke
     * throws ClassCastException; null passes any cast.
     */
    public final Object first;
    /**
     * Checked by cast the same way as first. Most branches pass it after first, but the
     * SheetContentHostKt branch passes it ahead of first.
     */
    public final Object second;

    /**
     * The parameter order is captured values first and selector last, unlike the field order. For
     * example, new DispatchingFunction22(a, b, 13) sends a as a Function3 and b as an ArrayList to
     * TabRowKt.
     */
    public DispatchingFunction22(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case returns directly, so no branch falls through into the next. The casts run
        // only when invoke is called, not at construction, so a type mismatch shows up late.
        switch (this.kind) {
            case 0:
                return ScaffoldKt.k((Function3) this.first, (_ScaffoldLayout$contentPadding$1$1) this.second, (Composer) obj, (Integer) obj2);
            case 1:
                return ScaffoldKt.d((Function3) this.first, (ScaffoldState) this.second, (Composer) obj, (Integer) obj2);
            case 2:
                // Here the call arguments are a list position and an item, not a Composer and
                // flags. The position comes first.
                return SectionChoiceRecyclerAdapter.j((HashSet) this.first, (SectionChoiceRecyclerAdapter) this.second, (Integer) obj, (SectionChoiceRecyclerAdapter.ChoiceListItem) obj2);
            case 3:
                // The call arguments are a CalendarSettings and a Long, so callers of this
                // instance must pass them in that order.
                return SelectCalendarScreenKt.i((CalendarViewModel) this.first, (State) this.second, (CalendarSettings) obj, (Long) obj2);
            case 4:
                return SelectCalendarScreenKt.f((AnnotatedString) this.first, (Function0) this.second, (Composer) obj, (Integer) obj2);
            case 5:
                return SelectionContainerKt.g((Function2) this.first, (SelectionManager) this.second, (Composer) obj, (Integer) obj2);
            case 6:
                // The second call argument goes through as a plain Object with no cast, so any
                // value reaches the target.
                return SerializableSaverKt.b((KSerializer) this.first, (SavedStateConfiguration) this.second, (SaverScope) obj, obj2);
            case 7:
                return SetupProfilePhotoScreenKt.p((BellenorRoute.SetupProfilePhoto) this.first, (Function0) this.second, (Composer) obj, (Integer) obj2);
            case 8:
                // The captured order is reversed here: second is cast to ColumnScope and passed
                // first, and first is cast to NavBackStackEntry.
                return SheetContentHostKt.b((ColumnScope) this.second, (NavBackStackEntry) this.first, (Composer) obj, (Integer) obj2);
            case 9:
                return SignUpScreenKt.l((SignUpScreenState) this.first, (TextFieldController) this.second, (Composer) obj, (Integer) obj2);
            case 10:
                return SignupGroupFlowExtraInfoScreenKt.j((SharedGroupInfo) this.first, (SignupGroupFlowState) this.second, (Composer) obj, (Integer) obj2);
            case 11:
                return SnackbarHostKt.b((Function3) this.first, (SnackbarData) this.second, (Composer) obj, (Integer) obj2);
            case 12:
                // Both call arguments are domain values, an EventVisibility followed by a
                // StartStopCallback.
                return BellenorNavGraphKt.O((Activity) this.first, (NavHostController) this.second, (EventVisibility) obj, (StartStopCallback) obj2);
            case 13:
                // This branch needs the captured list to be an ArrayList exactly, while the next
                // branch accepts any List.
                return TabRowKt.h((Function3) this.first, (ArrayList) this.second, (Composer) obj, (Integer) obj2);
            case 14:
                return TabRowKt.i((Function3) this.first, (List) this.second, (Composer) obj, (Integer) obj2);
            case 15:
                return TapToAddCardAddedScreenKt.b((TapToAddCardAddedInteractor.State) this.first, (Function0) this.second, (Composer) obj, (Integer) obj2);
            case 16:
                return TapToAddLayoutKt.b((TapToAddNavigator.Screen) this.first, (Function1) this.second, (Composer) obj, (Integer) obj2);
            case 17:
                return TapToAddThemeKt.c((TapToAddImageRepository) this.first, (Function2) this.second, (Composer) obj, (Integer) obj2);
            case 18:
                // The call arguments are swapped at the target: the second argument is cast to
                // Context and passed before the first, which must be the
                // TextContextMenuBuilderScope.
                return TextFieldSelectionManager_androidKt.l((TextFieldSelectionManager) this.first, (CoroutineScope) this.second, (Context) obj2, (TextContextMenuBuilderScope) obj);
            case 19:
                // Swaps the call arguments the same way as the previous branch, with the builder
                // scope expected first at the call.
                return TextFieldSelectionState_androidKt.b((TextFieldSelectionState) this.first, (CoroutineScope) this.second, (Context) obj2, (TextContextMenuBuilderScope) obj);
            case 20:
                return ViewMembershipProfileScreenKt.l((Membership) this.first, (Function0) this.second, (Composer) obj, (Integer) obj2);
            default:
                // Also reached for any selector outside 0 to 20, so an unmatched kind runs this
                // target rather than throwing.
                return WalletScreenKt.x((Function0) this.first, (Context) this.second, (Composer) obj, (Integer) obj2);
        }
    }
}
