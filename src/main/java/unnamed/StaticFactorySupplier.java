/*
 * Acts as one no-argument supplier for many unrelated static factories, chosen by an index fixed
 * at construction. Each invoke calls the factory for that index and returns its result. Indexes 0
 * to 28 map to helpers across ad, payout, address, analytics, dialog and serializer code, and any
 * other index falls back to the ApiChatAgeEligibility underage serializer lambda.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;

import com.bellenor.ad.AdFreeDataStore;
import com.bellenor.compose.components.AdaptableIconKt;
import com.bellenor.compose.screens.AddPayoutAccountMissingInfoScreenKt;
import com.bellenor.compose.screens.onboarding.AgeConfig;
import com.bellenor.model.persist.AdvertPromotionStorage;
import com.bellenor.repository.AdRepositoryImpl;
import com.bellenor.sdk.data.network.model.attachment.ApiAttachment;
import com.bellenor.sdk.data.network.model.chat.ApiChatAgeEligibility;
import com.bellenor.view.actions.chain.launch.AdvertPromotionAction;
import com.bellenor.view.widgets.ad.AdWeatherView;
import com.stripe.android.core.networking.AnalyticsRequestV2;
import com.stripe.android.ui.core.elements.AddressSpec;
import com.stripe.android.ui.core.elements.autocomplete.model.AddressComponent;
import com.stripe.android.ui.core.elements.events.AnalyticsEventReporterKt;
import com.stripe.android.uicore.elements.AddressFieldConfiguration;

import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;

import kotlin.jvm.functions.Function0;

public final class StaticFactorySupplier implements Function0 {
    /**
     * The number is the only link between a caller and its factory. Renumbering the cases
     * therefore changes what existing callers receive, with no compile error.
     */
    public final int index;

    public StaticFactorySupplier(final int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The default branch is written first, but Java matches every case label before using it.
        // It therefore only handles indexes outside 0 to 28, including negative ones.
        switch (this.index) {
            default: {
                return ApiChatAgeEligibility.lambda$createUnderageSerializer$1();
            }
            case 0: {
                return AdFreeDataStore.lambda$createDataStore$3();
            }
            case 1: {
                return AdRepositoryImpl.lambda$createSplashFrequencyHandler$0();
            }
            case 2: {
                return AdRepositoryImpl.lambda$createDateFormatter$1();
            }
            case 3: {
                return AdWeatherView.lambda$newTracker$3();
            }
            case 4: {
                return AdaptableIconKt.AdaptableBadgedIcon$lambda$31();
            }
            case 5: {
                // Cases 5 to 8 call four lambdas of the same screen in the order 28, 26, 27, 29,
                // so the index does not follow the lambda number.
                return AddPayoutAccountMissingInfoScreenKt.AddPayoutAccountMissingInfoScreen$lambda$39$lambda$28();
            }
            case 6: {
                return AddPayoutAccountMissingInfoScreenKt.AddPayoutAccountMissingInfoScreen$lambda$39$lambda$26();
            }
            case 7: {
                return AddPayoutAccountMissingInfoScreenKt.AddPayoutAccountMissingInfoScreen$lambda$39$lambda$27();
            }
            case 8: {
                return AddPayoutAccountMissingInfoScreenKt.AddPayoutAccountMissingInfoScreen$lambda$39$lambda$29();
            }
            case 9: {
                return AddressComponent.a();
            }
            case 10: {
                return AddressFieldConfiguration.a();
            }
            case 11: {
                return AddressSpec.d();
            }
            case 12: {
                return AddressSpec.c();
            }
            case 13: {
                return AdvertPromotionAction.lambda$lookupAdvertManager$1();
            }
            case 14: {
                // Cases 14 to 16 all reach AdvertPromotionStorage defaults. Each invoke calls the
                // static method again, so whether the same object comes back depends on that
                // method.
                return AdvertPromotionStorage.lambda$defaultFile$0();
            }
            case 15: {
                return AdvertPromotionStorage.lambda$defaultDismissingFile$1();
            }
            case 16: {
                return AdvertPromotionStorage.lambda$defaultDismissingMap$2();
            }
            case 17: {
                // Unlike its neighbours, this case calls a named getter rather than a lambda
                // helper, but it is still evaluated anew on each invoke.
                return AgeConfig.getDefaultAgeMap();
            }
            case 18: {
                return AlertDialogKt.b();
            }
            case 19: {
                return Alignment.a();
            }
            case 20: {
                return AnalyticsEventReporterKt.a();
            }
            case 21: {
                return AnalyticsRequestV2.a();
            }
            case 22: {
                return AnalyticsRequestV2.b();
            }
            case 23: {
                return AnalyticsRequestV2.c();
            }
            case 24: {
                return AnalyticsRequestV2.d();
            }
            case 25: {
                return AnswerInfoDialogKt.g();
            }
            case 26: {
                return AnswerInfoDialogKt.e();
            }
            case 27: {
                return ApiAttachment.lambda$attachmentTypeSerializer$0();
            }
            case 28: {
                // Index 28 reaches the standard serializer, while the default branch reaches the
                // underage one. The two ApiChatAgeEligibility lambdas are therefore selected by 28
                // versus any out-of-range index.
                return ApiChatAgeEligibility.lambda$createStandardSerializer$0();
            }
        }
    }
}
