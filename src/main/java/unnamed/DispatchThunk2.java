/*
 * Bundles two captured values with a kind code into a no-argument Kotlin function, so one class
 * can stand for thirty different deferred calls across chat, compose, payment and support screens.
 * invoke reads the kind, casts the two stored objects to the types that call expects, and returns
 * whatever the call returns. The kind and both objects are final and set once in a constructor, so
 * an instance always makes the same call. Callers must pair each kind with objects of matching
 * types; a mismatch shows only when invoke runs, as a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;
import androidx.compose.ui.platform.ClipboardManager;

import coil3.ComponentRegistry;
import coil3.fetch.Fetcher;

import com.bellenor.compose.components.calendar.DayItemKt;
import com.bellenor.compose.nav.ComposableSingletons$OnboardingGraphKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl;
import com.bellenor.sdk.domain.model.chat.ChatFilter;
import com.bellenor.sdk.ui.cache.DataCache;
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;
import com.bellenor.sdk.util.persist.ConfigPreferences;
import com.bellenor.view.fragments.ChatThreadsFragment;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddDelayInteractor;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;
import com.stripe.android.core.networking.DefaultStripeNetworkClient;
import com.stripe.android.core.networking.StripeRequest;
import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.payments.core.authentication.DefaultPaymentNextActionHandlerRegistry;
import com.stripe.android.paymentsheet.ui.DefaultSelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.verticalmode.CurrencyOption;
import com.stripe.android.paymentsheet.verticalmode.CurrencySelectorToggleKt;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import io.intercom.android.sdk.blocks.ConversationRatingCard;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ClickableMessageRowKt;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.models.Part;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;

public final class DispatchThunk2 implements Function0 {
    /**
     * Selects the call in invoke: 0 to 28 each have their own case, and any other value runs the
     * text context menu call in the default branch.
     */
    public final int kind;
    /**
     * Holds the generic constructor's second argument, but the repository when the two-argument
     * constructor is used.
     */
    public final Object first;
    /**
     * Holds the generic constructor's first argument, but the participant list when the
     * two-argument constructor is used.
     */
    public final Object second;

    /**
     * Fixes kind 1 so invoke adds the given participants through this repository; unlike the
     * generic constructor, the fields take the arguments in the order given.
     */
    public DispatchThunk2(ChatThreadRepositoryImpl repository, ArrayList participants) {
        this.kind = 1;
        this.first = repository;
        this.second = participants;
    }

    /**
     * Stores the arguments crosswise: the first parameter lands in second and the second in first.
     * For kind 0, new DispatchThunk2(filter, repository, 0) gives second = filter and first =
     * repository, which matches the casts in case 0.
     */
    public DispatchThunk2(Object first, Object second, int kind) {
        this.second = first;
        this.first = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        // Every case except 1 passes second before first, which lines up with the swap in the
        // generic constructor; case 1 passes first before second, which lines up with the
        // two-argument constructor.
        switch (kind) {
            case 0:
                // Needs a ChatFilter in second and the repository in first; either one of the
                // wrong type fails here rather than at construction.
                return ChatThreadRepositoryImpl.getChatPagingSource((ChatFilter) second, (ChatThreadRepositoryImpl) first);
            case 1:
                return ChatThreadRepositoryImpl.addParticipantsInTransaction((ChatThreadRepositoryImpl) first, (ArrayList) second);
            case 2:
                // The map of pinned entries sits in second and the repository in first, the same
                // layout as case 0.
                return ChatThreadRepositoryImpl.restorePinnedEntries((Map) second, (ChatThreadRepositoryImpl) first);
            case 3:
                // Here the order of types flips: the fragment is in second and a Function0 in
                // first.
                return ChatThreadsFragment.finishEditModeExit((ChatThreadsFragment) second, (Function0) first);
            case 4:
                return ClickableAppBarItem.c((ClickableAppBarItem) second, (AppBarMenuState) first);
            case 5:
                return ClickableMessageRowKt.b((ClipboardManager) second, (Part) first);
            case 6:
                return CollectionRowComponentKt.a((Function1) second, (CollectionRowData) first);
            case 7:
                return ComponentRegistry.Builder.d((Fetcher.Factory) second, (KClass) first);
            case 8:
                // Expects the terms route in second and the Activity in first.
                return ComposableSingletons$OnboardingGraphKt.openHomeAfterTerms((BellenorRoute.AcceptTerms) second, (Activity) first);
            case 9:
                return ComposerImpl.f((ComposerImpl) second, (MovableContentStateReference) first);
            case 10:
                // first is passed without a cast, so any object, including null, gets past this
                // line.
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl) second, first);
            case 11:
                // The preferences object is in second and a String in first.
                return ConfigPreferences.openPrefs((ConfigPreferences) second, (String) first);
            case 12:
                return ConversationRatingCard.a((ConversationRatingCard) second, (Context) first);
            case 13:
                return ConversationScreenKt.t((CoroutineScope) second, (MutableState) first);
            case 14:
                // Both values are Compose state holders: a MutableLongState in second and a
                // MutableState in first.
                return CreatePayoutAccountFlow2ScreenKt.updateDateOfBirth((MutableLongState) second, (MutableState) first);
            case 15:
                return CreatePayoutAccountFlow3ScreenKt.onPayoutScheduleChanged((Function1) second, (UiEditingPayoutAccount) first);
            case 16:
                return CurrencySelectorToggleKt.b((Function1) second, (CurrencyOption) first);
            case 17:
                // Neither value is cast, so invoke itself never throws ClassCastException for this
                // kind.
                return DataCache.loadedMessage(second, first);
            case 18:
                // A LocalDate sits in second and the Function1 in first, the reverse of case 15's
                // callback placement.
                return DayItemKt.invokeDayClick((LocalDate) second, (Function1) first);
            case 19:
                return DefaultEmbeddedContentHelper.i((DefaultEmbeddedContentHelper) second, (PaymentMethodMetadata) first);
            case 20:
                // Cases 20 to 22 share one owner but differ in what second holds: a Channel, then
                // a CoroutineScope twice, with first holding the override scope or an Animatable.
                return DefaultModalWideNavigationRailOverride.f((Channel) second, (ModalWideNavigationRailOverrideScope) first);
            case 21:
                return DefaultModalWideNavigationRailOverride.g((CoroutineScope) second, (ModalWideNavigationRailOverrideScope) first);
            case 22:
                return DefaultModalWideNavigationRailOverride.e((CoroutineScope) second, (Animatable) first);
            case 23:
                return DefaultPaymentMethodVerticalLayoutInteractor.g((DefaultPaymentMethodVerticalLayoutInteractor) second, (SupportedPaymentMethod) first);
            case 24:
                return DefaultPaymentNextActionHandlerRegistry.a((DefaultPaymentNextActionHandlerRegistry) second, (Context) first);
            case 25:
                return ((DefaultSelectSavedPaymentMethodsInteractor.Companion) null).a((BaseSheetViewModel) second, (PaymentMethodMetadata) first);
            case 26:
                return DefaultStripeNetworkClient.b((DefaultStripeNetworkClient) second, (StripeRequest) first);
            case 27:
                return DefaultTapToAddDelayInteractor.Factory.a((DefaultTapToAddDelayInteractor.Factory) second, (TapToAddNavigator.Screen) first);
            case 28:
                return DefaultTextContextMenuDropdownProvider_androidKt.k((TextContextMenuItem) second, (TextContextMenuSession) first);
            // Catches 29 and every code not listed above, so a bad code runs this call instead of
            // failing.
            default:
                return DefaultTextContextMenuDropdownProvider_androidKt.e((TextContextMenuDataProvider) second, (Function0) first);
        }
    }
}
