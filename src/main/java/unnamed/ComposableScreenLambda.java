/*
 * Packs the arguments of one of five composable screen functions so Compose can call them later as
 * a (Composer, changed) lambda. Each of the five constructors fixes id from 0 to 4 and spreads its
 * parameters over the generic input slots in its own order. invoke() casts each slot back to the
 * type that constructor stored and forwards it, along with the two stored flag ints and the live
 * composer and changed value. A constructor's slot layout and its case in invoke() must change
 * together, since a mismatch only shows as a ClassCastException during composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.sdk.domain.model.payment.PaymentResponseType;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.domain.model.profile.Profile;
import com.bellenor.sdk.ui.viewmodel.group.GroupScopedListViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.group.HomeGroupTabViewModel;
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel;
import com.bellenor.sdk.util.DataState;
import com.bellenor.vm.GroupPushSettingsViewModel;
import com.bellenor.vm.ProfileViewModel;
import com.bellenor.vm.PushSettingsGroupStatus;

import java.util.List;

import kotlin.Function;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenLambda implements Function2 {
    /**
     * Both flag ints come from the constructor and go unchanged into every call, as the two int
     * arguments just before the Composer.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Never passed in: each constructor writes a fixed value, so only 0 to 4 occur and the default
     * branch serves only the id 4 constructor.
     */
    public final int id;
    public final Object input1;
    public final Object input2;
    public final Object input3;
    public final Object input4;
    public final Object input5;
    public final Object input6;
    public final Object input7;
    /**
     * input8 and input9 are typed Function rather than Object, so any Kotlin function type fits;
     * invoke() narrows them to Function0 or Function1 per case.
     */
    public final Function input8;
    public final Function input9;
    /**
     * Always a Function1 with its own argument position; it holds lambda1 in the id 0, 1, 3 and 4
     * constructors but lambda2 in the id 2 constructor, where lambda1 goes to input3.
     */
    public final Function1 wrapper;

    /**
     * Id 3 constructor for NavHostKt.u: controller, two strings, modifier and alignment fill
     * input1 to input5, and the five Function1 lambdas go to wrapper and input6 to input9 in
     * order.
     */
    public ComposableScreenLambda(NavHostController navHostController, String text, Modifier modifier, Alignment alignment, String text2, Function1 lambda1, Function1 lambda2, Function1 lambda3, Function1 lambda4, Function1 lambda5, int changedFlags, int changedFlags2) {
        this.id = 3;
        this.input1 = navHostController;
        this.input2 = text;
        this.input3 = modifier;
        this.input4 = alignment;
        this.input5 = text2;
        this.wrapper = lambda1;
        this.input6 = lambda2;
        this.input7 = lambda3;
        this.input8 = lambda4;
        this.input9 = lambda5;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The changed value is unboxed before the switch, so a null or non-Integer value fails for
        // every id.
        int changedValue = ((Integer) changed).intValue();
        switch (this.id) {
            // Slot order matches the id 0 constructor: groupId, handle and the five view models in
            // input1 to input7, then wrapper, input8 and input9 as lambda1 to lambda3.
            case 0:
                return GroupSettingsScreenKt.showGroupSettingsForId((String) this.input1, (SavedStateHandle) this.input2, (GroupViewModel) this.input3, (MembershipsViewModel) this.input4, (CalendarViewModel) this.input5, (ProfileViewModel) this.input6, (GroupPushSettingsViewModel) this.input7, this.wrapper, (Function0) this.input8, (Function0) this.input9, this.changedFlags, this.changedFlags2, (Composer) composer, changedValue);
            case 1:
                // input7 is cast to Function2 here; the id 1 constructor is the only one that
                // stores a Function2 in that slot.
                return GroupSettingsScreenKt.showGroupSettings((DataState) this.input1, (List) this.input2, (Pair) this.input3, (PushSettingsGroupStatus) this.input4, (Profile) this.input5, (SavedStateHandle) this.input6, this.wrapper, (Function2) this.input7, (Function1) this.input8, (Function0) this.input9, this.changedFlags, this.changedFlags2, (Composer) composer, changedValue);
            case 2:
                // The arguments still run lambda1 to lambda8 in order, even though lambda1 sits in
                // input3 and lambda2 in wrapper.
                return GroupsScreenKt.groupsScreenWithViewModels((HomeGroupTabViewModel) this.input1, (GroupScopedListViewModel) this.input2, (Function0) this.input3, this.wrapper, (Function1) this.input4, (Function0) this.input5, (Function0) this.input6, (Function0) this.input7, (Function0) this.input8, (Function1) this.input9, this.changedFlags, this.changedFlags2, (Composer) composer, changedValue);
            case 3:
                return NavHostKt.u((NavHostController) this.input1, (String) this.input2, (Modifier) this.input3, (Alignment) this.input4, (String) this.input5, this.wrapper, (Function1) this.input6, (Function1) this.input7, (Function1) this.input8, (Function1) this.input9, this.changedFlags, this.changedFlags2, (Composer) composer, changedValue);
            default:
                // Reached through the default branch, which only the id 4 constructor produces;
                // wrapper holds lambda1 and comes fifth, after the four data values.
                return PostRecipientsDetailScreenKt.postRecipientsDetailScreen((String) this.input1, (PostType) this.input2, (String) this.input3, (PaymentResponseType) this.input4, this.wrapper, (Function0) this.input5, (Function1) this.input6, (Function1) this.input7, (Function1) this.input8, (Function0) this.input9, this.changedFlags, this.changedFlags2, (Composer) composer, changedValue);
        }
    }

    /**
     * Id 0 constructor for showGroupSettingsForId: wrapper takes the Function1, and input8 and
     * input9 take the two Function0 callbacks.
     */
    public ComposableScreenLambda(String groupId, SavedStateHandle savedStateHandle, GroupViewModel groupViewModel, MembershipsViewModel membershipsViewModel, CalendarViewModel calendarViewModel, ProfileViewModel profileViewModel, GroupPushSettingsViewModel groupPushSettingsViewModel, Function1 lambda1, Function0 lambda2, Function0 lambda3, int changedFlags, int changedFlags2) {
        this.id = 0;
        this.input1 = groupId;
        this.input2 = savedStateHandle;
        this.input3 = groupViewModel;
        this.input4 = membershipsViewModel;
        this.input5 = calendarViewModel;
        this.input6 = profileViewModel;
        this.input7 = groupPushSettingsViewModel;
        this.wrapper = lambda1;
        this.input8 = lambda2;
        this.input9 = lambda3;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Id 1 constructor for showGroupSettings: six data values fill input1 to input6, then the
     * Function1, Function2, Function1 and Function0 lambdas go to wrapper and input7 to input9.
     */
    public ComposableScreenLambda(DataState dataState, List list, Pair pair, PushSettingsGroupStatus pushSettingsGroupStatus, Profile profile, SavedStateHandle savedStateHandle, Function1 lambda1, Function2 lambda2, Function1 lambda3, Function0 lambda4, int changedFlags, int changedFlags2) {
        this.id = 1;
        this.input1 = dataState;
        this.input2 = list;
        this.input3 = pair;
        this.input4 = pushSettingsGroupStatus;
        this.input5 = profile;
        this.input6 = savedStateHandle;
        this.wrapper = lambda1;
        this.input7 = lambda2;
        this.input8 = lambda3;
        this.input9 = lambda4;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Id 2 constructor for groupsScreenWithViewModels: the only one that puts a lambda in input3
     * and its second lambda, not its first, in wrapper.
     */
    public ComposableScreenLambda(HomeGroupTabViewModel homeGroupTabViewModel, GroupScopedListViewModel groupScopedListViewModel, Function0 lambda1, Function1 lambda2, Function1 lambda3, Function0 lambda4, Function0 lambda5, Function0 lambda6, Function0 lambda7, Function1 lambda8, int changedFlags, int changedFlags2) {
        this.id = 2;
        this.input1 = homeGroupTabViewModel;
        this.input2 = groupScopedListViewModel;
        this.input3 = lambda1;
        this.wrapper = lambda2;
        this.input4 = lambda3;
        this.input5 = lambda4;
        this.input6 = lambda5;
        this.input7 = lambda6;
        this.input8 = lambda7;
        this.input9 = lambda8;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Id 4 constructor for postRecipientsDetailScreen: four data values fill input1 to input4,
     * then lambda1 goes to wrapper and lambda2 to lambda6 to input5 to input9.
     */
    public ComposableScreenLambda(String text, PostType postType, String text2, PaymentResponseType paymentResponseType, Function1 lambda1, Function0 lambda2, Function1 lambda3, Function1 lambda4, Function1 lambda5, Function0 lambda6, int changedFlags, int changedFlags2) {
        this.id = 4;
        this.input1 = text;
        this.input2 = postType;
        this.input3 = text2;
        this.input4 = paymentResponseType;
        this.wrapper = lambda1;
        this.input5 = lambda2;
        this.input6 = lambda3;
        this.input7 = lambda4;
        this.input8 = lambda5;
        this.input9 = lambda6;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
}
