/*
 * Packs thirty unrelated one-argument functions into a single Function1 class whose only state is
 * variant. Each invoke casts its argument to the type the selected target expects and returns that
 * target's result, and a mismatch throws ClassCastException. The targets cover payout account and
 * subgroup screens, String-keyed creators, a voice input state, wallet animations and a view
 * model, websocket extension settings, a navigation rail placement and ten window insets padding
 * helpers. Two instances with the same variant behave identically.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.WideNavigationRailKt$WideNavigationRailLayout$1$2;
import androidx.compose.ui.layout.Placeable;

import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.ViewSubgroupsScreenKt;
import com.bellenor.feature.media.ui.ViewVideoFragment;
import com.bellenor.sdk.domain.model.group.Subgroup;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.view.fragments.ViewBellenorTasksFragment;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.link.ui.wallet.WalletViewModel;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.VoiceInputLayoutKt;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;
import io.ktor.websocket.WebSocketExtensionHeader;
import io.ktor.websocket.WebSocketExtensionsConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MultiFunctionDispatcher2 implements Function1 {
    /**
     * variant selects the target; negative values and values above 28 reach the final
     * WindowInsetsPadding_androidKt branch.
     */
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Cases 0, 1 and 3 each take a String and case 2 a StartStopCallback, and all four
                // go to the payout account screen.
                return ViewPayoutAccountScreenKt.ignoreNameInput((String) obj);
            case 1:
                return ViewPayoutAccountScreenKt.ignoreLabelInput((String) obj);
            case 2:
                return ViewPayoutAccountScreenKt.ignoreCallback((StartStopCallback) obj);
            case 3:
                return ViewPayoutAccountScreenKt.ignoreTokenInput((String) obj);
            case 4:
                // Cases 4, 5, 6 and 10 all take a String, while 7 through 9 all take a Subgroup,
                // so two cases of the same group can be swapped without a cast failing.
                return ViewBellenorTasksFragment.createTemplateViewModel((String) obj);
            case 5:
                return ViewBellenorTasksFragment.createEventViewModel((String) obj);
            case 6:
                return ViewSubgroupsScreenKt.createGroupViewModel((String) obj);
            case 7:
                return ViewSubgroupsScreenKt.subgroupKey((Subgroup) obj);
            case 8:
                return ViewSubgroupsScreenKt.ignoreSubgroupSelection((Subgroup) obj);
            case 9:
                return ViewSubgroupsScreenKt.consumeSubgroupClick((Subgroup) obj);
            case 10:
                return ViewVideoFragment.createGroupViewModel((String) obj);
            case 11:
                // From case 11 on, most targets are library methods named by one or two letters;
                // the cases show only the argument type each expects.
                return VoiceInputLayoutKt.a((SpeechRecognizerState.SpeechState) obj);
            case 12:
                return WalletScreenKt.m((AnimatedContentTransitionScope) obj);
            case 13:
                return WalletScreenKt.P((AnimatedContentTransitionScope) obj);
            case 14:
                return WalletViewModel.a((WalletUiState) obj);
            case 15:
                return WebSocketDeflateExtension.Config.a((List) obj);
            case 16:
                return WebSocketDeflateExtension.Config.c((Frame) obj);
            case 17:
                return WebSocketExtensionHeader.a((String) obj);
            case 18:
                // Case 18 is the only one that passes obj without a cast, so it accepts any
                // object, null included.
                return WebSocketExtensionsConfig.a(obj);
            case 19:
                return WideNavigationRailKt$WideNavigationRailLayout$1$2.b((Placeable.PlacementScope) obj);
            case 20:
                // Cases 20 through 28 and the default all take a WindowInsetsHolder, and each goes
                // to a different helper, so their numbers must not be reordered.
                return WindowInsetsPadding_androidKt.j((WindowInsetsHolder) obj);
            case 21:
                return WindowInsetsPadding_androidKt.g((WindowInsetsHolder) obj);
            case 22:
                return WindowInsetsPadding_androidKt.c((WindowInsetsHolder) obj);
            case 23:
                return WindowInsetsPadding_androidKt.b((WindowInsetsHolder) obj);
            case 24:
                return WindowInsetsPadding_androidKt.e((WindowInsetsHolder) obj);
            case 25:
                return WindowInsetsPadding_androidKt.k((WindowInsetsHolder) obj);
            case 26:
                return WindowInsetsPadding_androidKt.i((WindowInsetsHolder) obj);
            case 27:
                return WindowInsetsPadding_androidKt.d((WindowInsetsHolder) obj);
            case 28:
                return WindowInsetsPadding_androidKt.l((WindowInsetsHolder) obj);
            default:
                return WindowInsetsPadding_androidKt.f((WindowInsetsHolder) obj);
        }
    }

    /**
     * Nothing besides variant is stored, so the argument given to invoke is the only input.
     */
    public MultiFunctionDispatcher2(int i) {
        this.variant = i;
    }
}
