package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.EventVisibilitySelectionScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.model.poll.Poll;
import com.bellenor.sdk.domain.model.post.PollPost;
import com.bellenor.sdk.util.StartStopCallback;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ScreenLambdaInvoker implements Function4 {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;

    public ScreenLambdaInvoker(MutableState firstArg, MutableState secondArg, Context thirdArg, MutableState fourthArg, MutableState fifthArg, MutableState sixthArg, Function1 seventhArg) {
        caseIndex = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
                switch (caseIndex) {
                               case 0: {
                        // Case 0 passes the seven slots in numeric order, then a BoxScope and a
                        // StartStopCallback.
                        return CreatePayoutAccountFlow1ScreenKt.createPayoutAccountFlow1Content((MutableState) firstArg, (MutableState) secondArg, (Context) thirdArg, (MutableState) fourthArg, (MutableState) fifthArg, (MutableState) sixthArg, (Function1) seventhArg, (BoxScope) arg1, (StartStopCallback) arg2, (Composer) arg3, (int) arg4);

                               }

               case 1: {
                        // Each branch reads the slots in the order its constructor lists them,
                        // here firstArg, secondArg, fourthArg, fifthArg, sixthArg, thirdArg,
                        // seventhArg. The composable's parameters therefore line up with the
                        // constructor's, even though the slot names are out of sequence.
                        return EventVisibilitySelectionScreenKt.eventVisibilitySelectionContent((MutableState) firstArg, (State) secondArg, (String) fourthArg, (String) fifthArg, (String) sixthArg, (String) thirdArg, (String) seventhArg, (BoxScope) arg1, (StartStopCallback) arg2, (Composer) arg3, (int) arg4);

                               }

               case 2: {
                        // Case 2 receives a PagerScope and an int as its first two call arguments
                        // instead of a scope and a StartStopCallback, so here arg2 must be a boxed
                        // Integer.
                        return PostRecipientsDetailScreenKt.postRecipientsPageContent((List) firstArg, (PollPost) secondArg, (Function1) seventhArg, (Poll) fourthArg, (Set) fifthArg, (Function0) sixthArg, (State) thirdArg, (PagerScope) arg1, (int) arg2, (Composer) arg3, (int) arg4);

                               }

            default: {
                        // caseIndex 3 is set only by the Membership constructor and is handled
                        // here; this is the only branch that takes a ColumnScope rather than a
                        // BoxScope or PagerScope.
                        return ViewMembershipProfileScreenKt.viewMembershipProfileContent((Membership) secondArg, (String) fourthArg, (ViewModelStoreOwner) fifthArg, (Resources) sixthArg, (Context) thirdArg, (String) seventhArg, (MutableState) firstArg, (ColumnScope) arg1, (StartStopCallback) arg2, (Composer) arg3, (int) arg4);

                               }
        }
    }

    /**
     * Sets caseIndex to 1. Five of its seven slots hold Strings, including thirdArg, which holds a
     * Context or a State in the other cases.
     */
    public ScreenLambdaInvoker(MutableState firstArg, State secondArg, String fourthArg, String fifthArg, String sixthArg, String thirdArg, String seventhArg) {
        caseIndex = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.thirdArg = thirdArg;
        this.seventhArg = seventhArg;
    }

    public ScreenLambdaInvoker(Membership secondArg, String fourthArg, ViewModelStoreOwner fifthArg, Resources sixthArg, Context thirdArg, String seventhArg, MutableState firstArg) {
        caseIndex = 3;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.thirdArg = thirdArg;
        this.seventhArg = seventhArg;
        this.firstArg = firstArg;
    }

    public ScreenLambdaInvoker(List firstArg, PollPost secondArg, Function1 seventhArg, Poll fourthArg, Set fifthArg, Function0 sixthArg, State thirdArg) {
        caseIndex = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.seventhArg = seventhArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.thirdArg = thirdArg;
    }
}
