/*
 * Holds thirty one-argument lambdas, mostly from Compose text, Intercom ticket screens and
 * navigation builders, behind one Function1 picked by a selector set at construction. Each invoke
 * casts the argument to the chosen target's type and returns that target's result. The argument
 * types vary by case, including TextLayoutResult, NavArgumentBuilder,
 * AnimatedContentTransitionScope and PopUpToBuilder, so each selector must be used only with its
 * matching argument type.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import com.vanniktech.ui.theming.ThemingColorSerializer;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.TextInputPillKt;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class TextLayoutResultMapper implements Function1 {

    /**
     * Selects the target; 0 to 28 are explicit and all other values use the default branch.
     */
    public final int switching_field;

    public TextLayoutResultMapper(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument passes every cast and is handed to the target as null; a value of the
        // wrong type throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                return TextInputPillKt.h((KeyboardActionScope) obj);
            case 1:
                // TextKt here is the imported material3 class, while the fully qualified
                // androidx.compose.material.TextKt in the next case is a different class with the
                // same simple name.
                return TextKt.l((TextLayoutResult) obj);
            case 2:
                return androidx.compose.material.TextKt.h((TextLayoutResult) obj);
            case 3:
                return TextKt.m((TextLayoutResult) obj);
            case 4:
                return androidx.compose.material.TextKt.e((TextLayoutResult) obj);
            case 5:
                return TextKt.h((TextLayoutResult) obj);
            case 6:
                return androidx.compose.material.TextKt.j((TextLayoutResult) obj);
            case 7:
                return TextKt.e((TextLayoutResult) obj);
            case 8:
                // Selectors 8 and 9 both call TextLinkScope, one with an AnnotatedString range and
                // the other with a SemanticsPropertyReceiver.
                return TextLinkScope.i((AnnotatedString.Range) obj);
            case 9:
                return TextLinkScope.a((SemanticsPropertyReceiver) obj);
            case 10:
                return ThemingColorSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 11:
                return TicketDetailContentKt.f((String) obj);
            case 12:
                return TicketDetailDestinationKt.l((NavOptionsBuilder) obj);
            case 13:
                return TicketDetailDestinationKt.n((AnimatedContentTransitionScope) obj);
            case 14:
                return TicketDetailDestinationKt.d((NavArgumentBuilder) obj);
            case 15:
                return TicketDetailDestinationKt.e((NavArgumentBuilder) obj);
            case 16:
                return TicketDetailDestinationKt.p((AnimatedContentTransitionScope) obj);
            case 17:
                return TicketDetailDestinationKt.s((AnimatedContentTransitionScope) obj);
            case 18:
                return TicketDetailDestinationKt.c((AnimatedContentTransitionScope) obj);
            case 19:
                return TicketDetailDestinationKt.g((AnimatedContentTransitionScope) obj);
            case 20:
                return TicketDetailDestinationKt.r((NavArgumentBuilder) obj);
            case 21:
                return TicketDetailDestinationKt.h((NavArgumentBuilder) obj);
            case 22:
                return TicketDetailDestinationKt.m((NavArgumentBuilder) obj);
            case 23:
                // The only case taking a PopUpToBuilder; selectors 12 to 28 otherwise all target
                // TicketDetailDestinationKt with other builder or scope types.
                return TicketDetailDestinationKt.q((PopUpToBuilder) obj);
            case 24:
                return TicketDetailDestinationKt.j((NavArgumentBuilder) obj);
            case 25:
                return TicketDetailDestinationKt.k((NavArgumentBuilder) obj);
            case 26:
                return TicketDetailDestinationKt.a((AnimatedContentTransitionScope) obj);
            case 27:
                return TicketDetailDestinationKt.t((AnimatedContentTransitionScope) obj);
            case 28:
                return TicketDetailDestinationKt.i((AnimatedContentTransitionScope) obj);
            // Selector 29 and every unlisted value cast the argument to a KeyframesSpecConfig and
            // call TicketProgressIndicatorKt.e.
            default:
                return TicketProgressIndicatorKt.e((KeyframesSpec.KeyframesSpecConfig) obj);
        }
    }
}
