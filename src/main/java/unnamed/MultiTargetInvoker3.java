/*
 * Gathers many stateless one-argument callbacks into one Function1 class, keyed only by caseIndex.
 * The constructor stores the number, and invoke casts the single argument to the type that case's
 * target expects and returns that target's result. No other state is held, so instances with the
 * same number behave alike. Labels run from 0 to 28, and every other number takes the default
 * branch.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.compose.screens.onboarding.InputGroupNameScreenKt;
import com.bellenor.sdk.data.network.HttpClientFactory;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentState;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentViewModel;
import com.stripe.android.link.ui.inline.InlineSignupViewModel;
import com.stripe.android.ui.core.elements.IbanConfig;
import com.stripe.android.uicore.forms.FormFieldEntry;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientJvmKt;
import io.ktor.client.HttpClientKt;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.HttpPlainTextKt;
import io.ktor.client.plugins.HttpRedirectKt;
import io.ktor.client.plugins.HttpRequestLifecycleKt;
import io.ktor.client.plugins.HttpRequestRetryKt;
import io.ktor.client.plugins.HttpTimeoutConfig;
import io.ktor.client.plugins.HttpTimeoutKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.HttpUrlEncodedKt;
import io.ktor.http.URLBuilder;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.time.InstantKt;

import kotlinx.serialization.builtins.InstantComponentSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class MultiTargetInvoker3
    implements Function1 {
  /**
   * Fixed at construction and never checked; it alone decides the target and the cast applied to
   * the argument, so passing an argument of another type throws ClassCastException.
   */
  public final int caseIndex;

  @Override
  public final Object invoke(Object argument) {
    switch (this.caseIndex) {
      default: {
        // Reached for every number without a label below, so a negative or out-of-range number
        // also lands here and casts the argument to Character.
        return InstantKt.c((Character)argument);
      }
      case 28: {
        return InstantKt.e((Character)argument);
      }
      case 27: {
        return InstantKt.b((Character)argument);
      }
      case 26: {
        return InstantComponentSerializer.a((ClassSerialDescriptorBuilder)argument);
      }
      case 25: {
        // Case 25 expects a String argument.
        return InputGroupNameScreenKt.ignoreName((String)argument);
      }
      case 24: {
        return InlineSignupViewModel.a((FormFieldEntry)argument);
      }
      case 23: {
        return InlineSignupViewModel.d((FormFieldEntry)argument);
      }
      case 22: {
        return InlineSignupViewModel.c((FormFieldEntry)argument);
      }
      case 21: {
        return ImeEditCommand_androidKt.g((TextFieldBuffer)argument);
      }
      case 20: {
        return IconKt.g((ContentDrawScope)argument);
      }
      // Cases 15 through 19 all take a SemanticsPropertyReceiver but route to five different
      // targets, so changing a case number changes which target runs.
      case 19: {
        return IconButtonKt.h((SemanticsPropertyReceiver)argument);
      }
      case 18: {
        return IconButtonKt.c((SemanticsPropertyReceiver)argument);
      }
      case 17: {
        return IconButtonKt.i((SemanticsPropertyReceiver)argument);
      }
      case 16: {
        return IconButtonKt.o((SemanticsPropertyReceiver)argument);
      }
      case 15: {
        return IconButtonKt.n((SemanticsPropertyReceiver)argument);
      }
      case 14: {
        return IbanConfig.a((MatchResult)argument);
      }
      case 13: {
        return IDConsentContentViewModel.d((IDConsentContentState)argument);
      }
      case 12: {
        return HttpUrlEncodedKt.a((Pair)argument);
      }
      // Cases 5, 6, 9, 10 and 11 all take a ClientPluginBuilder; only the number separates them.
      case 11: {
        return HttpTimeoutKt.a((ClientPluginBuilder)argument);
      }
      case 10: {
        return HttpRequestRetryKt.a((ClientPluginBuilder)argument);
      }
      case 9: {
        return HttpRequestLifecycleKt.c((ClientPluginBuilder)argument);
      }
      case 8: {
        return HttpRequestKt.a((URLBuilder)argument);
      }
      case 7: {
        return HttpRequestKt.b((URLBuilder)argument);
      }
      case 6: {
        return HttpRedirectKt.a((ClientPluginBuilder)argument);
      }
      case 5: {
        return HttpPlainTextKt.a((ClientPluginBuilder)argument);
      }
      case 4: {
        // Case 4 passes the argument uncast, so any object type is accepted at this point.
        return HttpClientPlugin.DefaultImpls.a(argument);
      }
      case 3: {
        // Cases 2 and 3 both take an HttpClientConfig.
        return HttpClientKt.b((HttpClientConfig)argument);
      }
      case 2: {
        return HttpClientJvmKt.a((HttpClientConfig)argument);
      }
      case 1: {
        return HttpClientFactory.configureJson((ContentNegotiationConfig)argument);
      }
      // Case 0 falls through its empty label to the configureTimeouts call after the switch, and
      // case 1 is its ContentNegotiationConfig counterpart in HttpClientFactory.
      case 0:
    }
    return HttpClientFactory.configureTimeouts((HttpTimeoutConfig)argument);
  }

  /**
   * Takes only the case number; no target object is captured, unlike the other callback classes
   * here.
   */
  public MultiTargetInvoker3(int caseIndex) {
    this.caseIndex = caseIndex;
  }
}
