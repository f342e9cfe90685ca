/*
 * One-argument function that dispatches to 30 static targets selected by a fixed id. Ids 0 to 6
 * are grid span, test-tag and item-key callbacks for the groups screen. Ids 7 to 22 are header,
 * help-center navigation, transition, home-screen and HTML text callbacks, and 23 to 29 are HTTP
 * client and request configuration steps. Each branch casts the argument to its target's parameter
 * type and returns the target's result unchanged.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.navigation.NavArgumentBuilder;

import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.sdk.data.network.HttpClientFactory;
import com.bellenor.sdk.ui.model.UiGroupScopedItem;
import com.stripe.android.uicore.text.HtmlKt;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt;
import io.intercom.android.sdk.m5.navigation.HelpCenterDestinationKt;
import io.intercom.android.sdk.models.Conversation;
import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineFactory;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.HttpCallValidatorKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.utils.HeadersKt;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.auth.HttpAuthHeaderKt;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * A stateless dispatcher. Two instances with the same id behave identically.
 */
public final class SwitchFunction12   implements Function1 {
    public final int id;

    public SwitchFunction12(int id) {
        this.id = id;
    }

    /**
     * The id must match the runtime type of the argument. For example, id 0 needs a
     * LazyGridItemSpanScope and id 5 a UiGroupScopedItem, and a mismatch throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object object) {
        switch (this.id) {
            case 0: {
                // Ids 0, 1, 4 and 6 all take a LazyGridItemSpanScope and return the full-span
                // setting for a different grid section.
                return GroupsScreenKt.fullSpanForEnterGroupCode((LazyGridItemSpanScope) object);
            }
            case 1: {
                return GroupsScreenKt.fullSpanForFavorites((LazyGridItemSpanScope) object);
            }
            case 2: {
                // Ids 2 and 3 apply test-tag semantics to the banner and to the screen
                // respectively.
                return GroupsScreenKt.enableBannerTestTags((SemanticsPropertyReceiver) object);
            }
            case 3: {
                return GroupsScreenKt.enableTestTags((SemanticsPropertyReceiver) object);
            }
            case 4: {
                return GroupsScreenKt.fullSpanForFavoriteHeader((LazyGridItemSpanScope) object);
            }
            case 5: {
                // Returns the key for a favourite item, computed from the UiGroupScopedItem.
                return GroupsScreenKt.favoriteItemKey((UiGroupScopedItem) object);
            }
            case 6: {
                return GroupsScreenKt.fullSpanForGroupSummary((LazyGridItemSpanScope) object);
            }
            case 7: {
                return HeadersKt.a((HeadersBuilder) object);
            }
            case 8: {
                return HelpCenterCollectionDetailsScreenKt.b((String) object);
            }
            // Ids 9 and 10 configure navigation arguments through one-letter helpers and return
            // their results.
            case 9: {
                return HelpCenterDestinationKt.d((NavArgumentBuilder) object);
            }
            case 10: {
                return HelpCenterDestinationKt.b((NavArgumentBuilder) object);
            }
            // Ids 11 to 14 each take an AnimatedContentTransitionScope and return whatever
            // transition the matching one-letter helper builds.
            case 11: {
                return HelpCenterDestinationKt.f((AnimatedContentTransitionScope) object);
            }
            case 12: {
                return HelpCenterDestinationKt.c((AnimatedContentTransitionScope) object);
            }
            case 13: {
                return HelpCenterDestinationKt.e((AnimatedContentTransitionScope) object);
            }
            case 14: {
                return HelpCenterDestinationKt.a((AnimatedContentTransitionScope) object);
            }
            // Ids 15 and 16 also configure navigation arguments, but for the help-center screen
            // instead of its destination.
            case 15: {
                return HelpCenterScreenKt.c((NavArgumentBuilder) object);
            }
            case 16: {
                return HelpCenterScreenKt.b((NavArgumentBuilder) object);
            }
            // Ids 17 to 19 cast to String, Conversation and TicketType respectively before calling
            // the home-content helpers.
            case 17: {
                return HomeContentScreenKt.a((String) object);
            }
            case 18: {
                return HomeContentScreenKt.i((Conversation) object);
            }
            case 19: {
                return HomeContentScreenKt.e((TicketType) object);
            }
            // Takes a DrawScope, so this branch runs inside a draw pass.
            case 20: {
                return HomeItemKt.h((DrawScope) object);
            }
            // Ids 21 and 22 send semantics and text-layout results to the HTML text helpers.
            case 21: {
                return HtmlKt.e((SemanticsPropertyReceiver) object);
            }
            case 22: {
                return HtmlKt.b((TextLayoutResult) object);
            }
            // Takes a Kotlin regex MatchResult from parsing an auth header.
            case 23: {
                return HttpAuthHeaderKt.a((MatchResult) object);
            }
            case 24: {
                return HttpCallValidatorKt.a((ClientPluginBuilder) object);
            }
            // The argument must itself be an HttpClient, passed to a static on that class.
            case 25: {
                return HttpClient.b((HttpClient) object);
            }
            // The argument is passed without a cast, leaving type checks to the target.
            case 26: {
                return HttpClientConfig.f(object);
            }
            // Ids 27 and 28 both take an engine config but call different targets:
            // HttpClientConfig and the engine factory's default implementation.
            case 27: {
                return HttpClientConfig.a((HttpClientEngineConfig) object);
            }
            case 28: {
                return HttpClientEngineFactory.DefaultImpls.a((HttpClientEngineConfig) object);
            }
        }
        // Any id outside 0 to 28 sets up the default request, so the argument must be a
        // DefaultRequestBuilder or this throws ClassCastException.
        return HttpClientFactory.configureDefaultRequest((DefaultRequest.DefaultRequestBuilder) object);
    }
}
