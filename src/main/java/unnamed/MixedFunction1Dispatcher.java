/*
 * Collects thirty unrelated one-argument lambdas from Stripe, Intercom, Ktor, Room-style DAO and
 * app screen code behind a single Function1, with the selector fixed at construction choosing the
 * target. Each invoke casts the one argument to the type that target expects and returns the
 * target's result as is. The argument types differ widely across cases (JsonBuilder, Pair,
 * Throwable, NavArgumentBuilder, DrawScope and others), so the selector and the argument type must
 * agree. There is no other state.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavArgumentBuilder;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.screens.ContactInformationScreenKt;
import com.bellenor.sdk.ContactPointDao_Impl;
import com.bellenor.sdk.domain.model.auth.Token;
import com.stripe.android.connect.webview.serialization.ConnectJsonKt;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ConsentState;
import com.stripe.android.financialconnections.features.consent.ConsentViewModel;
import com.stripe.android.model.parsers.ConsumerSessionLookupJsonParser;
import com.stripe.android.model.parsers.ConsumerSessionRefreshJsonParser;

import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.metrics.MetricData;
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBarKt;
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt;
import io.intercom.android.sdk.models.Conversation;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import io.ktor.http.cio.ConnectionOptions;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class MixedFunction1Dispatcher implements Function1 {

    /**
     * Chooses the target; 0 to 28 are explicit, and every other value reaches
     * ConversationKebabKt.g.
     */
    public final int switching_field;

    public MixedFunction1Dispatcher(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Casting happens per case, so passing a Throwable to selector 0 fails with
        // ClassCastException only when invoked, not at construction.
        switch (this.switching_field) {
            case 0:
                // Selectors 0, 6 and 7 all take a JsonBuilder but reach three different static
                // targets in different classes.
                return ConnectJsonKt.a((JsonBuilder) obj);
            case 1:
                // The argument must be a kotlin Pair; the cast does not check the pair's element
                // types.
                return ConnectionOptions.a((Pair) obj);
            case 2:
                // Selectors 2 to 4 share ConsentScreenKt but take a SemanticsPropertyReceiver, a
                // String and a Throwable in turn.
                return ConsentScreenKt.n((SemanticsPropertyReceiver) obj);
            case 3:
                return ConsentScreenKt.c((String) obj);
            case 4:
                return ConsentScreenKt.d((Throwable) obj);
            case 5:
                return ConsentViewModel.c((ConsentState) obj);
            case 6:
                return ConsumerSessionLookupJsonParser.a((JsonBuilder) obj);
            case 7:
                return ConsumerSessionRefreshJsonParser.a((JsonBuilder) obj);
            case 8:
                // Selectors 8 to 12 all reach lambdas inside ContactInformationScreen, taking
                // Throwable for 8, 9 and 11, Unit for 10 and Token for 12.
                return ContactInformationScreenKt.ContactInformationScreen$lambda$41((Throwable) obj);
            case 9:
                return ContactInformationScreenKt.ContactInformationScreen$lambda$51((Throwable) obj);
            case 10:
                return ContactInformationScreenKt.ContactInformationScreen$lambda$52((Unit) obj);
            case 11:
                return ContactInformationScreenKt.ContactInformationScreen$lambda$44((Throwable) obj);
            case 12:
                return ContactInformationScreenKt.ContactInformationScreen$lambda$43$lambda$42((Token) obj);
            case 13:
                // Receives an SQLiteConnection, so this selector is meant for the clear statement
                // on ContactPointDao_Impl rather than for UI code.
                return ContactPointDao_Impl.__preparedStmtOfClear$lambda$0((SQLiteConnection) obj);
            case 14:
                // Selectors 14 and 15 both call ContentNegotiationKt but with a converter
                // registration and a client plugin builder respectively.
                return ContentNegotiationKt.b((ContentNegotiationConfig.ConverterRegistration) obj);
            case 15:
                return ContentNegotiationKt.a((ClientPluginBuilder) obj);
            case 16:
                return ConversationBottomBarKt.d((MetricData) obj);
            case 17:
                return ConversationDestinationKt.a((AnimatedContentTransitionScope) obj);
            case 18:
                return ConversationDestinationKt.e((AnimatedContentTransitionScope) obj);
            case 19:
                return ConversationDestinationKt.j((NavArgumentBuilder) obj);
            case 20:
                return ConversationDestinationKt.c((NavArgumentBuilder) obj);
            case 21:
                return ConversationDestinationKt.l((NavArgumentBuilder) obj);
            case 22:
                return ConversationDestinationKt.g((NavArgumentBuilder) obj);
            case 23:
                return ConversationDestinationKt.h((NavArgumentBuilder) obj);
            case 24:
                return ConversationDestinationKt.f((NavArgumentBuilder) obj);
            case 25:
                return ConversationDestinationKt.k((AnimatedContentTransitionScope) obj);
            case 26:
                return ConversationDestinationKt.d((AnimatedContentTransitionScope) obj);
            case 27:
                return ConversationHistoryCardKt.a((Conversation) obj);
            case 28:
                return ConversationItemKt.c((DrawScope) obj);
            // Catches selector 29 and every unlisted value, casting the argument to
            // HeaderMenuItem.
            default:
                return ConversationKebabKt.g((HeaderMenuItem) obj);
        }
    }
}
