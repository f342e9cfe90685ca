/*
 * Packs four captured objects and a changed-flags int into one Function2, which takes a Composer
 * and a boxed int and forwards everything to one of thirty composable functions picked by kind.
 * The constructors differ only in parameter types, parameter order and which field each argument
 * fills. Four of them fix kind themselves (0, 2, 3 or 18); the other three take it as an argument.
 * invoke casts the fields, puts them in the order its target expects, unboxes the second argument
 * and returns whatever the target returns. All fields are final, so an instance always calls the
 * same target with the same captured values.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.SavedStateHandle;

import com.bellenor.compose.nav.NavExtKt;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsOverviewScreenKt;
import com.bellenor.compose.screens.membership.GroupsInCommonScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.bellenor.compose.screens.verify.VerifyCodeFooterKt;
import com.bellenor.compose.screens.verify.VerifyCodePageState;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.util.DataState;
import com.bellenor.vm.GroupPushSettingsSummary;
import com.stripe.android.common.taptoadd.ui.TapToAddConfirmationInteractor;
import com.stripe.android.common.taptoadd.ui.TapToAddConfirmationScreenKt;
import com.stripe.android.financialconnections.exception.AccountLoadError;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentScreenKt;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ConsentState;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentKt;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentState;
import com.stripe.android.financialconnections.model.ConsentPane;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.link.ui.wallet.WalletViewModel;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;
import com.stripe.android.paymentsheet.ui.RemovePaymentMethodDialogUIKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionsScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class ComposeScreenContent2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * for example 29 or -1, runs the default branch into WalletScreenKt.l.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on kind, as do the other three object fields. Each case
     * casts them, so a value of the wrong type for the kind fails with ClassCastException only
     * when invoke runs, not at construction.
     */
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    /**
     * Not always a function despite its name: kind 21 stores a String here and kind 5 stores any
     * object.
     */
    public final Object callback;
    /**
     * Passed unchanged to the target. Every case places it just before the Composer except kind 0,
     * which passes it third.
     */
    public final int changed;

    /**
     * Generic form with kind supplied by the caller. changed is the second parameter here, unlike
     * the other constructors, so callers must keep this order.
     */
    public ComposeScreenContent2(Object primary, int changed, Object secondary, Object extra, Object callback, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Java overload resolution picks this form when the static argument types fit. It takes
     * callback before secondary and extra, but the fields end up the same as with the generic
     * form.
     */
    public ComposeScreenContent2(Object primary, Function1 callback, Function secondary, Function0 extra, int changed, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.callback = callback;
        this.secondary = secondary;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Same idea with secondary left as Object and extra typed as a Function. Kind 14's layout fits
     * it: a List in secondary and Function1 values in callback and extra.
     */
    public ComposeScreenContent2(Object primary, Object secondary, Function1 callback, Function extra, int changed, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Fixes kind 2. The Modifier goes into extra and the Function2 content into primary, which is
     * where case 2 reads them back.
     */
    public ComposeScreenContent2(Modifier extra, Function2 primary, Function1 callback, Function4 secondary, int changed) {
        this.kind = 2;
        this.extra = extra;
        this.primary = primary;
        this.callback = callback;
        this.secondary = secondary;
        this.changed = changed;
    }

    /**
     * Fixes kind 3: a ProvidableCompositionLocal in primary, a Function5 in secondary and a
     * Function2 in callback, read back in those roles by case 3.
     */
    public ComposeScreenContent2(Modifier extra, ProvidableCompositionLocal primary, Function5 secondary, Function2 callback, int changed) {
        this.kind = 3;
        this.extra = extra;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Fixes kind 18. The parameter types match the casts in case 18 exactly, so values built this
     * way always pass those casts.
     */
    public ComposeScreenContent2(Function1 callback, TextResource primary, Function0 secondary, String extra, int changed) {
        this.kind = 18;
        this.callback = callback;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Fixes kind 0. changed is the third parameter here and is also passed third to
     * AndroidMenuKt.c.
     */
    public ComposeScreenContent2(MutableTransitionState primary, MutableState secondary, int changed, Modifier extra, Function1 callback) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = changed;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch(this.kind) {
            // Only case that passes changed ahead of the Modifier and Function1. Keep this order
            // in step with the kind 0 constructor and AndroidMenuKt.c.
            case 0: {
                MutableTransitionState transitionState = (MutableTransitionState)this.primary;
                MutableState mutableState = (MutableState)this.secondary;
                int changedFlags = this.changed;
                Modifier modifier = (Modifier)this.extra;
                Function1 function = (Function1)this.callback;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return AndroidMenuKt.c(transitionState, mutableState, changedFlags, modifier, function, composer, flags);
            }
            // Passes the Throwable from primary, then secondary and extra as two Function0 values,
            // then callback as a Function1 ahead of changed.
            case 1: {
                Throwable error = (Throwable)this.primary;
                Function0 firstFunction = (Function0)this.secondary;
                Function0 secondFunction = (Function0)this.extra;
                int changedFlags = this.changed;
                Function1 function = (Function1)this.callback;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return AttachPaymentScreenKt.a(error, firstFunction, secondFunction, function, changedFlags, composer, flags);
            }
            // Reads extra first because the kind 2 constructor stores the Modifier there. The
            // Function1 callback goes third, before the Function4 taken from secondary.
            case 2: {
                Modifier modifier = (Modifier)this.extra;
                Function2 content = (Function2)this.primary;
                Function1 function = (Function1)this.callback;
                Function4 layerContent = (Function4)this.secondary;
                int changedFlags = this.changed;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return BackdropScaffoldKt.u(modifier, content, function, layerContent, changedFlags, composer, flags);
            }
            // Same Modifier-in-extra layout as kind 2. callback holds the Function2 content, which
            // goes last before changed.
            case 3: {
                Modifier modifier = (Modifier)this.extra;
                ProvidableCompositionLocal local = (ProvidableCompositionLocal)this.primary;
                int changedFlags = this.changed;
                Function5 menuContent = (Function5)this.secondary;
                Function2 content = (Function2)this.callback;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return BasicTextContextMenuProviderKt.a(modifier, local, menuContent, content, changedFlags, composer, flags);
            }
            // Two Strings from primary and secondary, then extra and callback as the first and
            // second Function0. Swapping extra and callback at construction would swap the two
            // actions.
            case 4: {
                String firstText = (String)this.primary;
                String secondText = (String)this.secondary;
                Function0 firstFunction = (Function0)this.extra;
                int changedFlags = this.changed;
                Function0 secondFunction = (Function0)this.callback;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return CalendarSettingsScreenKt.updateCalendarSettingsHeader(firstText, secondText, firstFunction, secondFunction, changedFlags, composer, flags);
            }
            // secondary, extra and callback are passed uncast as Objects to
            // ComposableLambdaImpl.j, together with the lambda in primary, so no cast checks them
            // here.
            case 5: {
                ComposableLambdaImpl lambda = (ComposableLambdaImpl)this.primary;
                Object firstArgument = this.secondary;
                Object secondArgument = this.extra;
                int changedFlags = this.changed;
                Object thirdArgument = this.callback;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return ComposableLambdaImpl.j(lambda, firstArgument, secondArgument, thirdArgument, changedFlags, composer, flags);
            }
            // Here extra is a Function1 passed after callback. primary is a ConsentState and
            // secondary the single Function0.
            case 6: {
                ConsentState state = (ConsentState)this.primary;
                int changedFlags = this.changed;
                Function0 function = (Function0)this.secondary;
                Function1 firstCallback = (Function1)this.callback;
                Function1 secondCallback = (Function1)this.extra;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return ConsentScreenKt.a(state, function, firstCallback, secondCallback, changedFlags, composer, flags);
            }
            // callback (Function1) is passed before extra (Function0), the reverse of their order
            // in the generic constructor's parameters.
            case 7: {
                Async async = (Async)this.primary;
                ConsentPane pane = (ConsentPane)this.secondary;
                Function1 function = (Function1)this.callback;
                int changedFlags = this.changed;
                Function0 action = (Function0)this.extra;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return ConsentScreenKt.g(async, pane, function, action, changedFlags, composer, flags);
            }
            // Same function-then-action order as kind 7, but primary holds the
            // ConsentState.Payload and secondary the Async.
            case 8: {
                ConsentState.Payload payload = (ConsentState.Payload)this.primary;
                Async async = (Async)this.secondary;
                Function1 function = (Function1)this.callback;
                Function0 action = (Function0)this.extra;
                int changedFlags = this.changed;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return ConsentScreenKt.l(payload, async, function, action, changedFlags, composer, flags);
            }
            // All three remaining slots are Function0, passed as secondary, extra, callback. Only
            // their position tells them apart, so field order at construction decides which target
            // parameter each fills.
            case 9: {
                AccountLoadError error = (AccountLoadError)this.primary;
                Function0 firstFunction = (Function0)this.secondary;
                Function0 secondFunction = (Function0)this.extra;
                Function0 thirdFunction = (Function0)this.callback;
                int changedFlags = this.changed;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return ErrorContentKt.f(error, firstFunction, secondFunction, thirdFunction, changedFlags, composer, flags);
            }
            // The primary String and secondary FileUploadError come first, then extra and callback
            // as two Function0 values, in that order.
            case 10: {
                String text = (String)this.primary;
                Answer.MediaAnswer.FileUploadError uploadError = (Answer.MediaAnswer.FileUploadError)this.secondary;
                Function0 firstFunction = (Function0)this.extra;
                Function0 secondFunction = (Function0)this.callback;
                int changedFlags = this.changed;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return FileUploadErrorComponentKt.a(text, uploadError, firstFunction, secondFunction, changedFlags, composer, flags);
            }
            // Two Function0 values from secondary and extra, then the Function1 from callback.
            case 11: {
                GenericScreenState state = (GenericScreenState)this.primary;
                Function0 firstFunction = (Function0)this.secondary;
                Function0 secondFunction = (Function0)this.extra;
                int changedFlags = this.changed;
                Function1 function = (Function1)this.callback;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return GenericScreenKt.g(state, firstFunction, secondFunction, function, changedFlags, composer, flags);
            }
            // extra must be a Function3 and callback a Function0. The summary sits in secondary.
            case 12: {
                String text = (String)this.primary;
                GroupPushSettingsSummary summary = (GroupPushSettingsSummary)this.secondary;
                Function3 function = (Function3)this.extra;
                int changedFlags = this.changed;
                Function0 action = (Function0)this.callback;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return GroupPushSettingsOverviewScreenKt.GroupPushSettingsOverviewScreenWithSummary(text, summary, function, action, changedFlags, composer, flags);
            }
            // extra carries a DataState rather than a function, and callback holds the single
            // Function0.
            case 13: {
                String firstText = (String)this.primary;
                String secondText = (String)this.secondary;
                DataState dataState = (DataState)this.extra;
                Function0 action = (Function0)this.callback;
                int changedFlags = this.changed;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return GroupsInCommonScreenKt.recomposeGroupsInCommonContent(firstText, secondText, dataState, action, changedFlags, composer, flags);
            }
            // The List from secondary goes second, then callback before extra, both as Function1.
            case 14: {
                HelpCenterViewModel viewModel = (HelpCenterViewModel)this.primary;
                Function1 secondCallback = (Function1)this.extra;
                int changedFlags = this.changed;
                List list = (List)this.secondary;
                Function1 firstCallback = (Function1)this.callback;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return HelpCenterCollectionsScreenKt.a(viewModel, list, firstCallback, secondCallback, changedFlags, composer, flags);
            }
            // secondary holds the Function0, passed right after the IDConsentContentState,
            // followed by callback and extra as two Function1 values.
            case 15: {
                Function1 firstCallback = (Function1)this.callback;
                int changedFlags = this.changed;
                IDConsentContentState state = (IDConsentContentState)this.primary;
                Function1 secondCallback = (Function1)this.extra;
                Function0 action = (Function0)this.secondary;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return IDConsentContentKt.b(state, action, firstCallback, secondCallback, changedFlags, composer, flags);
            }
            // The target takes secondary and extra (both Function0) before callback (Function1),
            // so the Function1 is fourth even though it is read before extra.
            case 16: {
                LinkAccount account = (LinkAccount)this.primary;
                Function0 firstFunction = (Function0)this.secondary;
                Function1 function = (Function1)this.callback;
                Function0 secondFunction = (Function0)this.extra;
                int changedFlags = this.changed;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return LinkContentKt.b(account, firstFunction, secondFunction, function, changedFlags, composer, flags);
            }
            // primary is the info screen object. The Function1 from callback comes second, then
            // secondary and extra as Function0 values.
            case 17: {
                Function1 function = (Function1)this.callback;
                Function0 secondFunction = (Function0)this.extra;
                int changedFlags = this.changed;
                Function0 firstFunction = (Function0)this.secondary;
                FinancialConnectionsGenericInfoScreen screen = (FinancialConnectionsGenericInfoScreen)this.primary;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return ModalBottomSheetContentKt.a(screen, function, firstFunction, secondFunction, changedFlags, composer, flags);
            }
            // Only case whose first target argument is the callback. The String in extra goes
            // fourth.
            case 18: {
                Function1 function = (Function1)this.callback;
                TextResource resource = (TextResource)this.primary;
                Function0 action = (Function0)this.secondary;
                String text = (String)this.extra;
                int changedFlags = this.changed;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return ModalBottomSheetContentKt.b(function, resource, action, text, changedFlags, composer, flags);
            }
            // extra is an untyped value passed third, between the String key and the Function1
            // callback. The SavedStateHandle comes from primary.
            case 19: {
                SavedStateHandle handle = (SavedStateHandle)this.primary;
                String key = (String)this.secondary;
                int changedFlags = this.changed;
                Function1 function = (Function1)this.callback;
                Object value = this.extra;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return NavExtKt.updateCollectAsOneShotEvent(handle, key, value, function, changedFlags, composer, flags);
            }
            // Async comes from primary and the payload from secondary, then callback before extra,
            // as in kinds 7 and 8.
            case 20: {
                NetworkingSaveToLinkVerificationState.Payload payload = (NetworkingSaveToLinkVerificationState.Payload)this.secondary;
                Function1 function = (Function1)this.callback;
                int changedFlags = this.changed;
                Function0 action = (Function0)this.extra;
                Async async = (Async)this.primary;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return NetworkingSaveToLinkVerificationScreenKt.n(async, payload, function, action, changedFlags, composer, flags);
            }
            // Every slot but primary holds a String here, callback included. They go out in
            // secondary, extra, callback order after the image loader.
            case 21: {
                StripeImageLoader imageLoader = (StripeImageLoader)this.primary;
                String firstText = (String)this.secondary;
                String secondText = (String)this.extra;
                String thirdText = (String)this.callback;
                int changedFlags = this.changed;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return OAuthConsentScreenKt.v(imageLoader, firstText, secondText, thirdText, changedFlags, composer, flags);
            }
            // The Function1 from callback goes second, then secondary and extra as Function0
            // values.
            case 22: {
                Function1 function = (Function1)this.callback;
                PaymentMethodState state = (PaymentMethodState)this.primary;
                int changedFlags = this.changed;
                Function0 firstFunction = (Function0)this.secondary;
                Function0 secondFunction = (Function0)this.extra;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return PaymentMethodScreenKt.a(state, function, firstFunction, secondFunction, changedFlags, composer, flags);
            }
            // After the saved payment method and the String come extra then callback as the two
            // Function0 values.
            case 23: {
                DisplayableSavedPaymentMethod paymentMethod = (DisplayableSavedPaymentMethod)this.primary;
                String text = (String)this.secondary;
                int changedFlags = this.changed;
                Function0 firstFunction = (Function0)this.extra;
                Function0 secondFunction = (Function0)this.callback;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return RemovePaymentMethodDialogUIKt.a(paymentMethod, text, firstFunction, secondFunction, changedFlags, composer, flags);
            }
            // primary is a ColumnScope passed first, then the interactor State from secondary and
            // the two Function0 values from extra and callback.
            case 24: {
                ColumnScope scope = (ColumnScope)this.primary;
                int changedFlags = this.changed;
                TapToAddConfirmationInteractor.State state = (TapToAddConfirmationInteractor.State)this.secondary;
                Function0 firstFunction = (Function0)this.extra;
                Function0 secondFunction = (Function0)this.callback;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return TapToAddConfirmationScreenKt.b(scope, state, firstFunction, secondFunction, changedFlags, composer, flags);
            }
            // Interactor from primary, state from secondary, then extra and callback as Function0
            // values.
            case 25: {
                EditCardDetailsInteractor interactor = (EditCardDetailsInteractor)this.primary;
                UpdateCardScreenState state = (UpdateCardScreenState)this.secondary;
                Function0 firstFunction = (Function0)this.extra;
                Function0 secondFunction = (Function0)this.callback;
                int changedFlags = this.changed;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return UpdateCardScreenKt.d(interactor, state, firstFunction, secondFunction, changedFlags, composer, flags);
            }
            // Three Function0 values go out as secondary, extra, callback after the
            // VerifyCodePageState, the reverse of the order in which they are read.
            case 26: {
                Function0 thirdFunction = (Function0)this.callback;
                Function0 secondFunction = (Function0)this.extra;
                VerifyCodePageState state = (VerifyCodePageState)this.primary;
                Function0 firstFunction = (Function0)this.secondary;
                int changedFlags = this.changed;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return VerifyCodeFooterKt.updateVerifyCodeFooter(state, firstFunction, secondFunction, thirdFunction, changedFlags, composer, flags);
            }
            // ColumnScope, Membership, MainGroupSummary and Function0 come from primary,
            // secondary, extra and callback, in that order.
            case 27: {
                Function0 action = (Function0)this.callback;
                MainGroupSummary summary = (MainGroupSummary)this.extra;
                int changedFlags = this.changed;
                Membership membership = (Membership)this.secondary;
                ColumnScope scope = (ColumnScope)this.primary;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return ViewMembershipProfileScreenKt.renderMembershipStatusView(scope, membership, summary, action, changedFlags, composer, flags);
            }
            // Same three-Function0 order as kind 26 (secondary, extra, callback), after the
            // WalletUiState.
            case 28: {
                Function0 thirdFunction = (Function0)this.callback;
                WalletUiState state = (WalletUiState)this.primary;
                Function0 firstFunction = (Function0)this.secondary;
                Function0 secondFunction = (Function0)this.extra;
                int changedFlags = this.changed;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return WalletScreenKt.q(state, firstFunction, secondFunction, thirdFunction, changedFlags, composer, flags);
            }
            // Reached for any kind outside 0 to 28. Casts primary to WalletViewModel, passes
            // callback before secondary (both Function1), then extra as the Function0.
            default: {
                Function1 firstCallback = (Function1)this.callback;
                WalletViewModel viewModel = (WalletViewModel)this.primary;
                Function0 action = (Function0)this.extra;
                Function1 secondCallback = (Function1)this.secondary;
                int changedFlags = this.changed;
                Composer composer = (Composer)composerArg;
                int flags = (Integer)flagsArg;
                return WalletScreenKt.l(viewModel, firstCallback, secondCallback, action, changedFlags, composer, flags);
            }
        }
    }
}
