/*
 * Routes a one-argument call to one of thirty static functions, chosen by caseId. Cases 0 to 22 go
 * to the in-app messaging conversation screens, top bar and kebab menu. Cases 23 to 26 go to the
 * ktor cookie date parser with a single Character. Cases 27 and 28 go to cookie helpers in
 * CookieKt. Every other value checks a request against CoreAuthConfig.isAuthRequiredDefault. The
 * argument's type depends on the case, and no instance state exists besides caseId.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.bellenor.sdk.data.network.auth.plugin.CoreAuthConfig;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.metrics.MetricData;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.states.ReplySuggestion;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.models.ReplyOption;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.CookieDateParser;
import io.ktor.http.CookieKt;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class IntercomFunctionDispatcher implements Function1 {

    /**
     * There is no range check. Any value above 28, or below 0, reaches the CoreAuthConfig default
     * branch.
     */
    public final int caseId;

    public IntercomFunctionDispatcher(int caseId) {
        this.caseId = caseId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Each branch casts p1 to its own type. For example, caseId 4 needs a String, while caseId
        // 5 needs a MetricData; the wrong one throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return ConversationKebabKt.a((MetricData) p1);
            case 1:
                // Cases 1 to 20 all call ConversationScreenKt, but with different parameter types,
                // so the same String can be valid for cases 4, 6, 9, 14, 17 and 19 only.
                return ConversationScreenKt.k0((ReplySuggestion) p1);
            case 2:
                return ConversationScreenKt.o((TicketType) p1);
            case 3:
                return ConversationScreenKt.s((ReplyOption) p1);
            case 4:
                return ConversationScreenKt.M((String) p1);
            case 5:
                return ConversationScreenKt.g0((MetricData) p1);
            case 6:
                return ConversationScreenKt.i((String) p1);
            case 7:
                return ConversationScreenKt.G((ComposerInputType) p1);
            case 8:
                return ConversationScreenKt.v((Block) p1);
            case 9:
                return ConversationScreenKt.l((String) p1);
            case 10:
                // The raw List is passed through unchecked, so its element type is not verified
                // here.
                return ConversationScreenKt.u((List) p1);
            case 11:
                return ConversationScreenKt.I((DisposableEffectScope) p1);
            case 12:
                return ConversationScreenKt.w((Part) p1);
            case 13:
                return ConversationScreenKt.x((PendingMessage.FailedImageUploadData) p1);
            case 14:
                return ConversationScreenKt.p((String) p1);
            case 15:
                return ConversationScreenKt.j0((TicketType) p1);
            case 16:
                return ConversationScreenKt.d((HeaderMenuItem) p1);
            case 17:
                return ConversationScreenKt.h((String) p1);
            case 18:
                return ConversationScreenKt.m0((AttributeData) p1);
            case 19:
                return ConversationScreenKt.c((String) p1);
            case 20:
                return ConversationScreenKt.k((HeaderMenuItem) p1);
            case 21:
                // Cases 16, 20 and 21 all take a HeaderMenuItem but reach different functions;
                // swapping the ids changes which handler runs.
                return ConversationTopAppBarKt.d((HeaderMenuItem) p1);
            case 22:
                return ConversationTopAppBarKt.e((MetricData) p1);
            case 23:
                // Cases 23 to 26 each take a boxed Character, so a null or a String argument fails
                // at the cast.
                return CookieDateParser.h((Character) p1);
            case 24:
                return CookieDateParser.f((Character) p1);
            case 25:
                return CookieDateParser.c((Character) p1);
            case 26:
                return CookieDateParser.b((Character) p1);
            case 27:
                // Case 27 expects a kotlin.text.MatchResult and case 28 a kotlin.Pair.
                return CookieKt.b((MatchResult) p1);
            case 28:
                return CookieKt.a((Pair) p1);
            default:
                // Fallback for every unlisted caseId. The argument must be a ktor
                // HttpRequestBuilder.
                return CoreAuthConfig.isAuthRequiredDefault((HttpRequestBuilder) p1);
        }
    }
}
