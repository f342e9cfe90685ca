/*
 * Adapts one of thirty static methods (kinds 0 to 28 plus a fallback) to Kotlin's one-argument
 * Function1, so one class can be handed to any API that takes a Function1. The int given at
 * construction selects the target once. Each invoke then casts its argument to that target's
 * parameter type and returns whatever the target returns. No other state is kept, so one instance
 * can be called any number of times and reaches the same target every time.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.BadgeKt;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.datastore.core.CorruptionException;

import com.bellenor.compose.screens.verify.BaseVerifyCodeScreenKt;
import com.bellenor.sdk.data.datastore.BaseDatastoreKt;
import com.bellenor.sdk.data.repository.BadgeRepositoryImpl;
import com.bellenor.sdk.domain.model.BadgeCounts;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask;
import com.bellenor.view.activities.BaseEventEditActivity;
import com.bellenor.view.activities.BasePostEditActivity;
import com.bellenor.view.fragments.BaseBellenorTasksFragment;
import com.bellenor.view.fragments.BaseTaskEditFragment;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarState;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.view.BecsDebitBanks;
import com.stripe.android.view.BecsDebitBsbEditText;

import io.intercom.android.sdk.m5.conversation.ui.components.row.BigTicketCardKt;
import io.intercom.android.sdk.survey.block.BlockViewKt;
import io.ktor.client.plugins.auth.providers.BasicAuthProvider;
import io.ktor.client.plugins.auth.providers.BearerAuthConfig;
import io.ktor.client.plugins.auth.providers.BearerAuthProvider;
import io.ktor.client.request.HttpRequestBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;

public final class ArgumentDispatcher2 implements Function1 {
    /**
     * Target selector, fixed at construction and never reassigned. It is the only field, so two
     * instances with the same kind behave identically.
     */
    public final int kind;

    /**
     * Any int is accepted and no range check happens here. A value outside 0 to 28 only shows its
     * effect when invoke routes it to the default branch.
     */
    public ArgumentDispatcher2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts obj to the parameter type its target expects. An argument of another
        // type fails with ClassCastException before the target runs, while null passes every cast
        // and reaches the target as is. For example, kind 9 with a BellenorTask t returns
        // BaseBellenorTasksFragment.taskKey(t).
        switch (this.kind) {
            case 0:
                return BackdropScaffoldState.a((BackdropValue) obj);
            case 1:
                return BadgeKt.e((RulerScope) obj);
            case 2:
                return BadgeRepositoryImpl.clearActivityBadge((BadgeCounts) obj);
            case 3:
                return BadgeRepositoryImpl.clearChatBadge((BadgeCounts) obj);
            case 4:
                return BaseDatastoreKt.emptyPreferences((CorruptionException) obj);
            case 5:
                return BaseEventEditActivity.createPayoutAccountsViewModel((String) obj);
            case 6:
                return BasePostEditActivity.createGroupViewModel((String) obj);
            case 7:
                return BaseSheetViewModel.c((PaymentSheetTopBarState) obj);
            case 8:
                return BaseSheetViewModel.b((PaymentSheetScreen) obj);
            case 9:
                return BaseBellenorTasksFragment.taskKey((BellenorTask) obj);
            case 10:
                return BaseTaskEditFragment.createGroupViewModel((String) obj);
            case 11:
                // This is the one branch with no cast, so any object, null included, reaches
                // ignoreResult.
                return BaseVerifyCodeScreenKt.ignoreResult(obj);
            case 12:
                return BaseVerifyCodeScreenKt.ignoreError((Throwable) obj);
            case 13:
                return BaseVerifyCodeScreenKt.handleError((Throwable) obj);
            case 14:
                return BasicAuthProvider.b((HttpRequestBuilder) obj);
            case 15:
                return BasicSecureTextFieldKt.b((SemanticsPropertyReceiver) obj);
            case 16:
                return BasicSecureTextField_androidKt.b((Context) obj);
            case 17:
                return BasicTextFieldKt.w((TextLayoutResult) obj);
            case 18:
                return BasicTextFieldKt.n((TextLayoutResult) obj);
            case 19:
                return BasicTextFieldKt.b((TextLayoutResult) obj);
            case 20:
                return BasicTextFieldKt.s((TextLayoutResult) obj);
            case 21:
                // obj must be a boxed Long here. A boxed Integer fails the cast even though its
                // value would fit in a long.
                return BasicTextKt.d((Long) obj);
            case 22:
                return BeanDefinition.a((KClass) obj);
            case 23:
                return BearerAuthConfig.a((HttpRequestBuilder) obj);
            case 24:
                return BearerAuthProvider.b((HttpRequestBuilder) obj);
            case 25:
                return BecsDebitBsbEditText.d((BecsDebitBanks.Bank) obj);
            case 26:
                // Kinds 26 and 27 take the same Integer argument but reach different methods of
                // BigTicketCardKt. Swapping the two numbers changes behaviour without any type
                // error.
                return BigTicketCardKt.d((Integer) obj);
            case 27:
                return BigTicketCardKt.c((Integer) obj);
            case 28:
                return BlockViewKt.b((List) obj);
            // Catches kind 29 and every other value outside 0 to 28, negatives included. Kind 42,
            // for example, calls BlockViewKt.e and throws ClassCastException unless obj is a
            // TextLayoutResult or null.
            default:
                return BlockViewKt.e((TextLayoutResult) obj);
        }
    }
}
