/*
 * Provides a one-argument function whose behaviour is fixed by the index. Invoke casts its
 * argument to the type the selected callee takes and returns that callee's result. The thirty
 * cases cover URL building, US bank account form handling, badge-count transforms, notification
 * text, payment method UI, file-upload questions, the HTTP user-agent plugin, a KotlinPoet utility
 * and animation vector converters. A non-null argument of the wrong type for the index throws
 * ClassCastException at the cast, before the callee runs.
 */
package unnamed;

import androidx.compose.animation.core.VectorConvertersKt;

import com.bellenor.controller.engine.UrlBuilder;
import com.bellenor.notification.formatter.UpdateEventArgFormatter;
import com.bellenor.sdk.domain.model.BadgeCounts;
import com.bellenor.sdk.domain.model.bellenor.match.SpotlightPlayers;
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase;
import com.bellenor.sdk.ui.model.UiMatchPoll;
import com.squareup.kotlinpoet.UtilKt;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.UsBankAccountFormArgumentsKtxKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.uicore.forms.FormFieldEntry;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionKt;
import io.ktor.client.plugins.UserAgentConfig;
import io.ktor.client.plugins.UserAgentKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;
import io.ktor.http.URLUtilsKt;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class UtilityFunctionDispatcher implements Function1 {
    public final /* synthetic */ int index;

    public /* synthetic */ UtilityFunctionDispatcher(int i) {
        this.index = i;
    }

    public final Object invoke(Object obj) {
        int i = this.index;
        // Indexes 3 to 10 go to USBankAccountFormViewModel; 7 and 10 take a List and the rest take
        // a FormFieldEntry. Indexes 24 to 26 call UserAgentKt: 25 takes a ClientPluginBuilder and
        // the other two take a UserAgentConfig.
        switch (i) {
            case 0:
                return URLBuilderKt.a((URLBuilder) obj);
            case 1:
                return URLUtilsKt.a((Pair) obj);
            case 2:
                return USBankAccountFormArguments.Companion.c((PrimaryButton.State) obj);
            case 3:
                return USBankAccountFormViewModel.b((FormFieldEntry) obj);
            case 4:
                return USBankAccountFormViewModel.a((FormFieldEntry) obj);
            case 5:
                return USBankAccountFormViewModel.h((FormFieldEntry) obj);
            case 6:
                return USBankAccountFormViewModel.m((FormFieldEntry) obj);
            case 7:
                return USBankAccountFormViewModel.f((List) obj);
            case 8:
                return USBankAccountFormViewModel.i((FormFieldEntry) obj);
            case 9:
                return USBankAccountFormViewModel.e((FormFieldEntry) obj);
            case 10:
                return USBankAccountFormViewModel.g((List) obj);
            case 11:
                return UiMatchPoll.winnerName((SpotlightPlayers.Winner) obj);
            // Indexes 12 to 16 each map a BadgeCounts through one companion transform. Index 12
            // calls increasePaymentsTransform and 15 decreasePaymentsTransform, 13 calls
            // increasePostsTransform, and 14 and 16 call decreasePollsTransform and
            // increasePollsTransform.
            case 12:
                return UpdateBadgeCountsUseCase.Companion.increasePaymentsTransform((BadgeCounts) obj);
            case 13:
                return UpdateBadgeCountsUseCase.Companion.increasePostsTransform((BadgeCounts) obj);
            case 14:
                return UpdateBadgeCountsUseCase.Companion.decreasePollsTransform((BadgeCounts) obj);
            case 15:
                return UpdateBadgeCountsUseCase.Companion.decreasePaymentsTransform((BadgeCounts) obj);
            case 16:
                return UpdateBadgeCountsUseCase.Companion.increasePollsTransform((BadgeCounts) obj);
            case 17:
                return UpdateEventArgFormatter.mapKeyToText((String) obj);
            case 18:
                return UpdatePaymentMethodUIKt.h((CardBrand) obj);
            case 19:
                return UpdatePaymentMethodUIKt.b((UpdatePaymentMethodInteractor.State) obj);
            case 20:
                return UploadFileQuestionKt.a((AnswerClickData) obj);
            case 21:
                return UrlBuilder.createList((String) obj);
            // Indexes 22 and 23 both take a PrimaryButton.UIState but call different
            // UsBankAccountFormArgumentsKtxKt functions, so swapping them changes behaviour
            // without any type error.
            case 22:
                return UsBankAccountFormArgumentsKtxKt.c((PrimaryButton.UIState) obj);
            case 23:
                return UsBankAccountFormArgumentsKtxKt.d((PrimaryButton.UIState) obj);
            case 24:
                return UserAgentKt.a((UserAgentConfig) obj);
            case 25:
                return UserAgentKt.c((ClientPluginBuilder) obj);
            case 26:
                return UserAgentKt.b((UserAgentConfig) obj);
            case 27:
                return UtilKt.a((String) obj);
            case 28:
                // Index 28 needs a Float and 29 an Integer. Both are boxed numbers, but passing an
                // Integer where a Float is expected still fails at the cast.
                return VectorConvertersKt.e((Float) obj);
            // Index 29 and any value outside 0 to 28 fall here, and each of them needs an Integer
            // argument.
            default:
                return VectorConvertersKt.l((Integer) obj);
        }
    }
}
