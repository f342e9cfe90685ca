/*
 * Routes one untyped argument to one of thirty static targets picked by the stored kind, casting
 * it to the target's parameter type and returning its result. The targets cover navigation
 * argument builders, semantics receivers, logging configuration, HTTP client plugin hooks, survey
 * answers and member field screen setters. Kinds 0 to 28 are matched explicitly, and every other
 * int uses the default branch.
 */
package unnamed;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavArgumentBuilder;

import com.bellenor.compose.components.MainTabContentViewKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.bellenor.sdk.data.network.logging.LoggingConfig;
import com.bellenor.sdk.data.network.logging.plugin.LoggingKt;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.view.actions.chain.ActionChain;
import com.bellenor.view.actions.chain.MainPageActionChain;
import com.bellenor.view.popup.ListPopupMenu;
import com.bellenor.view.widgets.MainNavigationBarKt;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.ui.core.elements.LpmSerializer;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt;
import io.ktor.client.call.HttpClientCall;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.utils.io.LookAheadSuspendSession;

import kotlin.jvm.functions.Function1;

import kotlinx.io.Source;
import kotlinx.serialization.json.JsonBuilder;

// Dispatches single-argument lambdas by kind.
public final class SingleArgRouter implements Function1 {
    /**
     * Fixed at construction with no range check, so an unknown value falls through to the default
     * target instead of failing.
     */
    public final int kind;

    public SingleArgRouter(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object p1) {
        // A p1 of the wrong type throws ClassCastException at the cast; a null p1 passes any cast
        // and reaches the target.
        return switch (kind) {
            case 0 -> LinkScreen.UpdateCard.b((NavArgumentBuilder) p1);
            case 1 -> LinkScreen.UpdateCard.c((NavArgumentBuilder) p1);
            case 2 -> LinkScreen.UpdateCard.d((NavArgumentBuilder) p1);
            case 3 -> ListAttributeCollectorKt.h((AttributeData) p1);
            case 4 -> ListItemKt.a((SemanticsPropertyReceiver) p1);
            // Kinds 4 and 5 call two different ListItemKt classes: the imported material3 one and
            // the material one named in full, since both share a simple name.
            case 5 -> androidx.compose.material.ListItemKt.f((SemanticsPropertyReceiver) p1);
            // Kind 6 is the only branch with no cast, so any object reaches this method.
            case 6 -> ListPopupMenu.peekDecorCenterScaledPercent(p1);
            case 7 -> LocalActivityKt.a((CompositionLocalAccessorScope) p1);
            case 8 -> LoggingConfig.setCustomLogger$lambda$3((String) p1);
            case 9 -> LoggingConfig.setCustomLogger$lambda$0((String) p1);
            case 10 -> LoggingConfig.setCustomLogger$lambda$9((String) p1);
            case 11 -> LoggingConfig.setCustomLogger$lambda$6((String) p1);
            // The argument type is the plugin package's LoggingConfig, written in full because the
            // imported LoggingConfig that owns this static method has the same simple name. Kind
            // 14 takes the same type.
            case 12 -> LoggingConfig.outgoingQueryPrefix$lambda$12((com.bellenor.sdk.data.network.logging.plugin.LoggingConfig) p1);
            case 13 -> LoggingKt.AnalyticsJson$lambda$1((HttpClientCall) p1);
            case 14 -> LoggingKt.AnalyticsJson$lambda$5((com.bellenor.sdk.data.network.logging.plugin.LoggingConfig) p1);
            case 15 -> LoggingKt.AnalyticsJson$lambda$6((ClientPluginBuilder) p1);
            case 16 -> LoginScreenKt.setEmailContentType((SemanticsPropertyReceiver) p1);
            case 17 -> LoginScreenKt.setPasswordContentType((SemanticsPropertyReceiver) p1);
            case 18 -> LoginScreenKt.setPhoneContentType((SemanticsPropertyReceiver) p1);
            case 19 -> LongTextQuestionKt.d((KeyboardActionScope) p1);
            case 20 -> LongTextQuestionKt.a((Answer) p1);
            case 21 -> LookAheadSuspendSession.a((Source) p1);
            case 22 -> LpmSerializer.a((JsonBuilder) p1);
            case 23 -> MainNavigationBarKt.MainNavigationBar$lambda$4$lambda$3((SemanticsPropertyReceiver) p1);
            case 24 -> MainPageActionChain.Builder$lambda$2$lambda$1((ActionChain.Builder) p1);
            // Needs a boxed Float; a Double or Integer argument fails the cast.
            case 25 -> MainTabContentViewKt.rememberCollapsedTitleProgressState$lambda$4$lambda$3((Float) p1);
            case 26 -> ManageMemberFieldsScreenKt.setFieldType$lambda$12((CoreMemberFieldDef.Type) p1);
            case 27 -> ManageMemberFieldsScreenKt.setEditingCustomMemberField$lambda$17((CustomMemberFieldDef) p1);
            case 28 -> ManageMemberFieldsScreenKt.findGroupAdminsViewModel$lambda$28((String) p1);
            // Shares its argument type with kind 26 but calls a different member. For example,
            // kind 29 or -1 runs setFieldType$lambda$7, where kind 26 runs setFieldType$lambda$12.
            default -> ManageMemberFieldsScreenKt.setFieldType$lambda$7((CoreMemberFieldDef.Type) p1);
        };
    }
}
