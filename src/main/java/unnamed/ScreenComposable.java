/*
 * Captures nine values for one of five screen composables and replays the call when invoked with a
 * BoxScope, a StartStopCallback, a Composer and a boxed Integer. Each constructor sets kind and
 * decides which type sits in each of the nine Object slots. The slot names are positions only, and
 * the constructors fill them in different orders. invoke reads every slot, then the branch for
 * kind casts them back to its constructor's types and passes them in that target's own parameter
 * order. Changing one constructor therefore needs the matching branch changed as well.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.SavedStateHandle;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.compose.screens.EnableTfaScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.sdk.domain.model.poll.Poll;
import com.bellenor.sdk.domain.model.post.PollPost;
import com.bellenor.sdk.domain.model.profile.Profile;
import com.bellenor.sdk.util.DataState;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.PushSettingsGroupStatus;
import com.bellenor.vm.TfaViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenComposable implements Function4 {

    public final int kind;
    /**
     * The slots are shared across kinds. For example, first holds a Context for kind 0, a
     * MutableState for kind 1, a DataState for kind 2, a PagerState for kind 3 and a String for
     * kind 4.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    /**
     * Kind 0 constructor, the only one whose parameters follow slot order from first to ninth.
     */
    public ScreenComposable(Context first, CalendarViewModel second, State third, State fourth, Function1 fifth, Function1 sixth, State seventh, Function2 eighth, Function0 ninth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    @Override
    public final Object invoke(Object scope, Object callback, Object composer, Object changed) {
        int kind = this.kind;
        Object sixth = this.sixth;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object ninth = this.ninth;
        switch (kind) {
            case 0:
                // Slots go in numeric order, matching the kind 0 constructor.
                return CalendarSettingsScreenKt.o((Context) first, (CalendarViewModel) second, (State) third, (State) fourth, (Function1) fifth, (Function1) sixth, (State) seventh, (Function2) eighth, (Function0) ninth, (BoxScope) scope, (StartStopCallback) callback, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                // fourth (the TfaViewModel) is passed before third, and ninth before seventh,
                // following the kind 1 constructor rather than slot order.
                return EnableTfaScreenKt.f((MutableState) first, (MutableState) second, (TfaViewModel) fourth, (State) third, (Function0) ninth, (Function0) seventh, (MutableState) fifth, (MutableState) sixth, (MutableState) eighth, (BoxScope) scope, (StartStopCallback) callback, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                // seventh (the Profile) comes before fifth, and eighth before sixth, as in the
                // kind 2 constructor.
                return GroupSettingsScreenKt.g0((DataState) first, (Pair) second, (SavedStateHandle) third, (List) fourth, (Profile) seventh, (Function1) fifth, (Function2) eighth, (Function1) sixth, (PushSettingsGroupStatus) ninth, (BoxScope) scope, (StartStopCallback) callback, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                // third, a State, is passed last after ninth, matching the kind 3 constructor
                // order.
                return PostRecipientsDetailScreenKt.W0((PagerState) first, (List) second, (CoroutineScope) fourth, (PollPost) seventh, (Function1) fifth, (Poll) sixth, (Set) eighth, (Function0) ninth, (State) third, (BoxScope) scope, (StartStopCallback) callback, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Reached for kind 4 and any other value. ninth is passed first, matching the kind
                // 4 constructor, whose first parameter is that Function0.
                return SignupGroupFlowEditChildContactScreenKt.b((Function0) ninth, (String) first, (FocusRequester) second, (String) third, (Function1) fifth, (String) fourth, (Function0) seventh, (String) eighth, (Function1) sixth, (BoxScope) scope, (StartStopCallback) callback, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Kind 3 constructor; overload resolution picks it by its PagerState first parameter.
     */
    public ScreenComposable(PagerState first, List second, CoroutineScope fourth, PollPost seventh, Function1 fifth, Poll sixth, Set eighth, Function0 ninth, State third) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.seventh = seventh;
        this.fifth = fifth;
        this.sixth = sixth;
        this.eighth = eighth;
        this.ninth = ninth;
        this.third = third;
    }

    /**
     * Kind 1 constructor, picked by its MutableState first parameter. Five of its slots hold
     * MutableState values: first, second, fifth, sixth and eighth.
     */
    public ScreenComposable(MutableState first, MutableState second, TfaViewModel fourth, State third, Function0 ninth, Function0 seventh, MutableState fifth, MutableState sixth, MutableState eighth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.ninth = ninth;
        this.seventh = seventh;
        this.fifth = fifth;
        this.sixth = sixth;
        this.eighth = eighth;
    }

    /**
     * Kind 2 constructor, picked by its DataState first parameter.
     */
    public ScreenComposable(DataState first, Pair second, SavedStateHandle third, List fourth, Profile seventh, Function1 fifth, Function2 eighth, Function1 sixth, PushSettingsGroupStatus ninth) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.seventh = seventh;
        this.fifth = fifth;
        this.eighth = eighth;
        this.sixth = sixth;
        this.ninth = ninth;
    }

    /**
     * Kind 4 constructor. Its first parameter is the Function0 stored in ninth, and four slots
     * hold Strings: first, third, fourth and eighth.
     */
    public ScreenComposable(Function0 ninth, String first, FocusRequester second, String third, Function1 fifth, String fourth, Function0 seventh, String eighth, Function1 sixth) {
        this.kind = 4;
        this.ninth = ninth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.sixth = sixth;
    }
}
