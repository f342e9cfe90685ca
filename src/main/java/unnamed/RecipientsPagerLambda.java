/*
 * Captures everything a recipients detail page needs and serves as a Compose pager's page
 * callback. For each page, invoke receives a scope, page index, Composer and change mask, appends
 * them after the captured values and passes them all to
 * BellenorRecipientsDetailScreenKt.recipientsPage. Unlike the other lambdas here it has no
 * selector, so every call takes the same path.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.util.StartStopCallback;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class RecipientsPagerLambda
implements Function4 {
    public final List items;
    public final Bellenor bellenor;
    public final Map firstMap;
    public final Currency currency;
    public final Set selection;
    public final Map secondMap;
    public final Map thirdMap;
    public final GroupMemberFieldsDef memberFieldsDef;
    public final Function1 onItemAction;
    public final Function0 onAction;
    public final StartStopCallback startStopCallback;
    /**
     * Typed as Function2, but it is only ever filled from the constructor's ComposableLambda
     * parameter, so callers must supply a composable lambda.
     */
    public final Function2 content;
    public final boolean flag;
    public final MutableState state;

    /**
     * The list, set and maps are stored by reference, so changes the caller makes to them later
     * are seen the next time a page composes.
     */
    public RecipientsPagerLambda(List items, Bellenor bellenor, Map firstMap, Currency currency, Set selection, Map secondMap, Map thirdMap, GroupMemberFieldsDef memberFieldsDef, Function1 onItemAction, Function0 onAction, StartStopCallback startStopCallback, ComposableLambda content, boolean flag, MutableState state) {
        this.items = items;
        this.bellenor = bellenor;
        this.firstMap = firstMap;
        this.currency = currency;
        this.selection = selection;
        this.secondMap = secondMap;
        this.thirdMap = thirdMap;
        this.memberFieldsDef = memberFieldsDef;
        this.onItemAction = onItemAction;
        this.onAction = onAction;
        this.startStopCallback = startStopCallback;
        this.content = content;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        // The forwarding is positional: the fourteen fields in declaration order, then scope,
        // page, composer and changed, so reordering either side must be matched in recipientsPage.
        // Unboxing pageArg or changedArg throws NullPointerException on null.
        PagerScope pagerScope = (PagerScope)scopeArg;
        int page = (Integer)pageArg;
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        return BellenorRecipientsDetailScreenKt.recipientsPage(this.items, this.bellenor, this.firstMap, this.currency, this.selection, this.secondMap, this.thirdMap, this.memberFieldsDef, this.onItemAction, this.onAction, this.startStopCallback, this.content, this.flag, this.state, pagerScope, page, composer, changed);
    }
}
