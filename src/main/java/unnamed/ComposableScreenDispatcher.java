/*
 * Maps an integer tag to one of thirty composable functions and exposes the chosen call as a
 * Kotlin Function2. Every target gets the same three arguments: the stored int flags, the
 * Composer, and the unboxed changed mask. The targets come from the app's own screens and
 * components and from Stripe and Intercom UI code. The instance holds only the tag and the flags,
 * and no other state is shared between calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.CircularColorsViewKt;
import com.bellenor.compose.components.CollapsableTopBarKt;
import com.bellenor.compose.components.button.CheckableButtonKt;
import com.bellenor.compose.components.button.CheckableIconButtonKt;
import com.bellenor.compose.components.item.ChoiceItemKt;
import com.bellenor.compose.screens.ChangePasswordScreenKt;
import com.bellenor.compose.screens.ChangeProfileCountryScreenKt;
import com.bellenor.compose.screens.ChangeProfileGenderScreenKt;
import com.bellenor.compose.screens.ChangeProfileNameScreenKt;
import com.bellenor.compose.screens.ChangeProfileTimezoneScreenKt;
import com.stripe.android.uicore.elements.CheckboxFieldUIKt;

import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.ui.components.CircularAvatarComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import kotlin.jvm.functions.Function2;

public final class ComposableScreenDispatcher implements Function2 {
    /**
     * Tags 0 to 28 each select one case. Any other value, negatives included, falls to
     * CollectionRowComponentKt.d.
     */
    public final int type;
    /**
     * Forwarded untouched as the first argument of every target. Its meaning is decided by the
     * target function, not here.
     */
    public final int flags;

    public ComposableScreenDispatcher(int flags, int type) {
        this.type = type;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The cases are grouped by target class. Tags 0 to 4 go to the change-password and
        // change-profile screens and 5 to 9 to ChatFullNotificationKt. Tags 10 to 15 go to the
        // checkable buttons, and 16 to 22 to the checkbox field, the choice item and the choice
        // pills. Tags 23 to 28 go to the avatar, the colors view, the code block, the top bar and
        // the collection row.
        switch (this.type) {
            case 0:
                // changed is unboxed with intValue in every case. A null or non-Integer second
                // argument therefore throws before any target runs.
                return ChangePasswordScreenKt.updatePreviewChangePasswordScreen(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ChangeProfileCountryScreenKt.previewChangeProfileCountryScreen(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ChangeProfileGenderScreenKt.recomposePreview(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return ChangeProfileNameScreenKt.previewScreen(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ChangeProfileTimezoneScreenKt.updatePreview(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                // Tags 5 to 9 all reach ChatFullNotificationKt, calling c, d, b, a and g in that
                // order. The letters do not follow the tag order, so a tag's target cannot be
                // worked out from its neighbours.
                return ChatFullNotificationKt.c(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ChatFullNotificationKt.d(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return ChatFullNotificationKt.b(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return ChatFullNotificationKt.a(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return ChatFullNotificationKt.g(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                // Tags 10 and 11 go to CheckableButtonKt, and tags 12 to 15 go to
                // CheckableIconButtonKt.
                return CheckableButtonKt.invokeCheckableButtonTypesPreview(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return CheckableButtonKt.invokeCheckableButtonPreview(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return CheckableIconButtonKt.invokePreview(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                return CheckableIconButtonKt.invokeInteractivePreview(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 14:
                return CheckableIconButtonKt.invokeTypesPreview(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 15:
                return CheckableIconButtonKt.invokeSizesPreview(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 16:
                // Tag 16 is the only call into CheckboxFieldUIKt.
                return CheckboxFieldUIKt.e(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 17:
                return ChoiceItemKt.invokePreviewChoiceItem(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 18:
                // Tags 18 to 22 call ChoicePillKt g, a, e, d and f in that order.
                return ChoicePillKt.g(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 19:
                return ChoicePillKt.a(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 20:
                return ChoicePillKt.e(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 21:
                return ChoicePillKt.d(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 22:
                return ChoicePillKt.f(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 23:
                // Tags 23 and 24 call CircularAvatarComponentKt a and b respectively.
                return CircularAvatarComponentKt.a(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 24:
                return CircularAvatarComponentKt.b(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 25:
                return CircularColorsViewKt.recomposeCircularColorsView(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 26:
                return CodeBlockKt.a(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 27:
                return CollapsableTopBarKt.previewCollapsableTopBarLambda(this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 28:
                // Tag 28 and the default both go to CollectionRowComponentKt, to b and d
                // respectively.
                return CollectionRowComponentKt.b(this.flags, (Composer) composer, ((Integer) changed).intValue());
            // This is the default branch rather than case 29, so any tag outside 0 to 28 renders
            // CollectionRowComponentKt.d.
            default:
                return CollectionRowComponentKt.d(this.flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
