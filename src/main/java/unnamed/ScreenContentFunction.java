/*
 * Carries the twelve values one of two screens needs and exposes them as a four-argument
 * composable function taking a box scope, a start/stop callback, a composer and a change mask.
 * Each constructor fixes kind and fills the same shared fields with a different set of types.
 * invoke() casts each field back to the type its own constructor stored. Kind 0 renders through
 * PostRecipientsDetailScreenKt.l0 and kind 1 through ViewPayoutAccountScreenKt.i; each receives
 * the stored values followed by the four call arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.sdk.domain.model.payment.Payment;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.post.PaymentPost;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.bellenor.sdk.util.StartStopCallback;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentFunction implements Function4 {
    // 0 renders the post recipients detail content, 1 the payout account content.
    public final int kind;
    /**
     * Each Object field name gives both meanings, the first for kind 0 and the second for kind 1;
     * lastState holds a State in both kinds.
     */
    public final Object pagerStateOrAccount;
    public final Object listOrViewModel;
    public final Object actionOrState;
    public final Object lastState;
    public final Object scopeOrState;
    public final Object paymentOrState;
    public final Object postOrContext;
    public final Object setOrText;
    /**
     * This field and the two Function1 fields below keep one declared type for both kinds; only
     * the Object fields change type between kinds.
     */
    public final Function2 twoArgCallback;
    public final Object callbackOrValue;
    public final Function1 callback;
    public final Function1 secondCallback;

    /**
     * Kind 1 constructor. Its parameter order differs from the field order: the two MutableState
     * values go to actionOrState and lastState and the Long goes to callbackOrValue, exactly where
     * the kind 1 branch reads them.
     */
    public ScreenContentFunction(PayoutAccount payoutAccount, CurrencyViewModel currencyViewModel, State state, State otherState, Context context, Function1 callback, String text, Function1 secondCallback, MutableState mutableState, Function2 twoArgCallback, Long value, MutableState otherMutableState) {
        this.kind = 1;
        this.pagerStateOrAccount = payoutAccount;
        this.listOrViewModel = currencyViewModel;
        this.scopeOrState = state;
        this.paymentOrState = otherState;
        this.postOrContext = context;
        this.callback = callback;
        this.setOrText = text;
        this.secondCallback = secondCallback;
        this.actionOrState = mutableState;
        this.twoArgCallback = twoArgCallback;
        this.callbackOrValue = value;
        this.lastState = otherMutableState;
    }

    /**
     * Kind 0 constructor. The second Function2 is kept in callbackOrValue and the Function0 in
     * actionOrState, and the kind 0 branch casts those fields back to Function2 and Function0.
     */
    public ScreenContentFunction(PagerState pagerState, List list, CoroutineScope coroutineScope, Payment payment, PaymentPost paymentPost, Set set, Function2 twoArgCallback, Function2 otherTwoArgCallback, Function1 callback, Function1 secondCallback, Function0 action, State state) {
        this.kind = 0;
        this.pagerStateOrAccount = pagerState;
        this.listOrViewModel = list;
        this.scopeOrState = coroutineScope;
        this.paymentOrState = payment;
        this.postOrContext = paymentPost;
        this.setOrText = set;
        this.twoArgCallback = twoArgCallback;
        this.callbackOrValue = otherTwoArgCallback;
        this.callback = callback;
        this.secondCallback = secondCallback;
        this.actionOrState = action;
        this.lastState = state;
    }

    @Override
    public final Object invoke(Object boxScope, Object startStopCallback, Object composer, Object changed) {
        // Both constructors set kind to 0 or 1, so the default branch serves exactly kind 1.
        switch (this.kind) {
            case 0:
                // The twelve stored values follow the kind 0 constructor's parameter order, then
                // come the box scope, the start/stop callback, the composer and the unboxed change
                // mask.
                return PostRecipientsDetailScreenKt.l0((PagerState) this.pagerStateOrAccount, (List) this.listOrViewModel, (CoroutineScope) this.scopeOrState, (Payment) this.paymentOrState, (PaymentPost) this.postOrContext, (Set) this.setOrText, this.twoArgCallback, (Function2) this.callbackOrValue, this.callback, this.secondCallback, (Function0) this.actionOrState, (State) this.lastState, (BoxScope) boxScope, (StartStopCallback) startStopCallback, (Composer) composer, ((Integer) changed).intValue());
            default:
                // As in kind 0, the stored values follow the kind 1 constructor's parameter order,
                // then come the four call arguments.
                return ViewPayoutAccountScreenKt.i((PayoutAccount) this.pagerStateOrAccount, (CurrencyViewModel) this.listOrViewModel, (State) this.scopeOrState, (State) this.paymentOrState, (Context) this.postOrContext, this.callback, (String) this.setOrText, this.secondCallback, (MutableState) this.actionOrState, this.twoArgCallback, (Long) this.callbackOrValue, (MutableState) this.lastState, (BoxScope) boxScope, (StartStopCallback) startStopCallback, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
