/*
 * Packs thirty two-argument callbacks into one Function2 class. An instance keeps the index it was
 * built with, and invoke casts both arguments to what the selected static method takes, unboxes
 * any Integer with intValue, and returns that method's result. Most branches take a Composer and
 * an int, the shape Compose uses for composable content lambdas, so an instance can stand in
 * wherever such content is expected. Branches 5 and 11 take other argument pairs, so the index
 * chosen at construction decides which argument types a caller may pass.
 */
package unnamed;

import androidx.compose.runtime.ComposableSingletons$CompositionKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposableSingletons$ComposeCustomMemberFieldsViewKt;
import com.bellenor.compose.components.ComposableSingletons$ComposeMemberFieldsViewKt;
import com.bellenor.compose.components.ComposableSingletons$ContactButtonKt;
import com.bellenor.compose.components.button.ComposableSingletons$CommonExtendedFloatingButtonKt;
import com.bellenor.compose.components.dialog.ComposableSingletons$CommonDatePickerDialogKt;
import com.bellenor.compose.components.dialog.ComposableSingletons$CommonDialogKt;
import com.bellenor.compose.components.dialog.ComposableSingletons$CommonMenuDialogKt;
import com.bellenor.compose.components.dialog.ComposableSingletons$CommonOptionDialogKt;
import com.bellenor.compose.components.item.ComposableSingletons$ContactPointViewKt;
import com.bellenor.compose.components.verifycode.ComposableSingletons$CommonSendVerificationCodeDialogKt;
import com.bellenor.compose.screens.ComposableSingletons$CommentPushNotificationsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$ContactInformationScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$CreateChatStep1ScreenKt;
import com.bellenor.compose.screens.groups.ComposableSingletons$ConfirmContactPointViewKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$CreateAccountStep1ScreenKt;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$ColorKt;

import kotlin.jvm.functions.Function2;

/**
 * Uses the raw Function2 type, so argument types are checked only by the casts inside invoke.
 */
public final class ComposableSingletonDispatcher22 implements Function2 {
    /**
     * Fixed at construction: 0 to 28 pick their own case, and 29 or any other value, including
     * negative ones, falls into the default branch.
     */
    public final int index;

    public ComposableSingletonDispatcher22(int i) {
        // Accepts any int without checking, so a mistaken index only shows up as a different
        // callee or as a ClassCastException on the first call.
        this.index = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each intValue call unboxes an Integer, so a null in that position throws
        // NullPointerException here, before the target method runs; a null Composer in the other
        // position is passed on as null.
        switch (this.index) {
            case 0:
                return ComposableSingletons$ColorKt.a((Composer) first, ((Integer) second).intValue());
            case 1:
                return ComposableSingletons$CommentPushNotificationsScreenKt.a((Composer) first, ((Integer) second).intValue());
            case 2:
                return ComposableSingletons$CommonDatePickerDialogKt.b((Composer) first, ((Integer) second).intValue());
            case 3:
                return ComposableSingletons$CommonDialogKt.a((Composer) first, ((Integer) second).intValue());
            case 4:
                return ComposableSingletons$CommonExtendedFloatingButtonKt.b((Composer) first, ((Integer) second).intValue());
            // Here the order is reversed from the Composer cases: the first argument is the
            // Integer and the second a String, so passing a Composer first throws
            // ClassCastException.
            case 5:
                return ComposableSingletons$CommonMenuDialogKt.b(((Integer) first).intValue(), (String) second);
            case 6:
                return ComposableSingletons$CommonMenuDialogKt.c((Composer) first, ((Integer) second).intValue());
            case 7:
                return ComposableSingletons$CommonOptionDialogKt.c((Composer) first, ((Integer) second).intValue());
            case 8:
                return ComposableSingletons$CommonOptionDialogKt.a((Composer) first, ((Integer) second).intValue());
            case 9:
                return ComposableSingletons$CommonSendVerificationCodeDialogKt.a((Composer) first, ((Integer) second).intValue());
            case 10:
                return ComposableSingletons$ComposeCustomMemberFieldsViewKt.a((Composer) first, ((Integer) second).intValue());
            // Unlike its neighbours, this case unboxes nothing and takes a CustomMemberFieldDef
            // and a String, so null is accepted in both positions.
            case 11:
                return ComposableSingletons$ComposeCustomMemberFieldsViewKt.b((CustomMemberFieldDef) first, (String) second);
            case 12:
                return ComposableSingletons$ComposeMemberFieldsViewKt.a((Composer) first, ((Integer) second).intValue());
            case 13:
                return ComposableSingletons$ComposeMemberFieldsViewKt.g((Composer) first, ((Integer) second).intValue());
            // Cases 14 and 15 call two different methods of the same holder with identical
            // argument types, so only the index tells them apart.
            case 14:
                return ComposableSingletons$CompositionKt.b((Composer) first, ((Integer) second).intValue());
            case 15:
                return ComposableSingletons$CompositionKt.a((Composer) first, ((Integer) second).intValue());
            case 16:
                return ComposableSingletons$ConfirmContactPointViewKt.b((Composer) first, ((Integer) second).intValue());
            case 17:
                return ComposableSingletons$ContactButtonKt.a((Composer) first, ((Integer) second).intValue());
            case 18:
                return ComposableSingletons$ContactInformationScreenKt.a((Composer) first, ((Integer) second).intValue());
            case 19:
                return ComposableSingletons$ContactPointViewKt.a((Composer) first, ((Integer) second).intValue());
            // Cases 20 to 27 all target CreateAccountStep1ScreenKt with the same argument shape,
            // but their indices do not follow the letter order of the methods, so the mapping must
            // be read case by case.
            case 20:
                return ComposableSingletons$CreateAccountStep1ScreenKt.b((Composer) first, ((Integer) second).intValue());
            case 21:
                return ComposableSingletons$CreateAccountStep1ScreenKt.c((Composer) first, ((Integer) second).intValue());
            case 22:
                return ComposableSingletons$CreateAccountStep1ScreenKt.a((Composer) first, ((Integer) second).intValue());
            case 23:
                return ComposableSingletons$CreateAccountStep1ScreenKt.d((Composer) first, ((Integer) second).intValue());
            case 24:
                return ComposableSingletons$CreateAccountStep1ScreenKt.g((Composer) first, ((Integer) second).intValue());
            case 25:
                return ComposableSingletons$CreateAccountStep1ScreenKt.i((Composer) first, ((Integer) second).intValue());
            case 26:
                return ComposableSingletons$CreateAccountStep1ScreenKt.e((Composer) first, ((Integer) second).intValue());
            case 27:
                return ComposableSingletons$CreateAccountStep1ScreenKt.j((Composer) first, ((Integer) second).intValue());
            case 28:
                return ComposableSingletons$CreateChatStep1ScreenKt.b((Composer) first, ((Integer) second).intValue());
            // Index 29 and every unlisted index end here and need the Composer and int pair.
            default:
                return ComposableSingletons$CreateChatStep1ScreenKt.e((Composer) first, ((Integer) second).intValue());
        }
    }
}
