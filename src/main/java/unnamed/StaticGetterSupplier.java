/*
 * Exposes thirty static, argument-free providers from calendar, campaign, cache and camera-input
 * classes through one no-argument function type. An instance holds nothing but kind, and invoke
 * returns whatever the selected provider returns, so two instances with the same kind behave
 * identically.
 */
package unnamed;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.components.CallingCodeEditorKt;
import com.bellenor.compose.components.calendar.CalendarViewKt;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.controller.loaders.CampaignActivitiesLoader;
import com.bellenor.sdk.data.datastore.CampaignProductsStore;
import com.bellenor.sdk.data.service.CalendarSyncServiceImpl;
import com.bellenor.sdk.domain.model.calendar.CalendarSettings;
import com.bellenor.sdk.domain.model.fundraising.Campaign;
import com.bellenor.sdk.domain.model.fundraising.CampaignProduct;
import com.bellenor.sdk.domain.model.fundraising.CampaignProducts;
import com.bellenor.sdk.domain.model.fundraising.CampaignStatus;
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposePeriodActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.ktor.client.plugins.cache.storage.CacheStorage;

import kotlin.jvm.functions.Function0;

/**
 * Calls a static getter.
 */
public final class StaticGetterSupplier implements Function0 {
    /**
     * Selects the provider. Kinds 0 to 28 are listed explicitly, and any other value, including 29
     * and negatives, reaches CampaignTemplate.SuperDraw.Prize.Type.
     */
    public final int kind;

    public StaticGetterSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The Campaign providers do not follow their names' order: kind 10 calls the sixth, 11 the
        // first, 12 the fifth, 13 the second, 14 the fourth and 15 the third. Any renumbering has
        // to follow this table, not the method names.
        switch(this.kind){
            case 0: return CacheStorage.Companion.a();
            case 1: return CalendarSettings.provideValue();
            case 2: return CalendarSettingsScreenKt.provideValue();
            case 3: return CalendarSyncServiceImpl.provideValue();
            case 4: return CalendarViewKt.provideValue();
            case 5: return CalendarViewModel.provideFirstValue();
            case 6: return CalendarViewModel.provideSecondValue();
            case 7: return CallingCodeEditorKt.provideValue();
            // Kinds 8 and 9 use the same CameraInputButtonKt class as StateBoundSupplier kind 0,
            // but here the calls take no arguments.
            case 8: return CameraInputButtonKt.c();
            case 9: return CameraInputButtonKt.d();
            case 10: return Campaign.provideSixthValue();
            case 11: return Campaign.provideFirstValue();
            case 12: return Campaign.provideFifthValue();
            case 13: return Campaign.provideSecondValue();
            case 14: return Campaign.provideFourthValue();
            case 15: return Campaign.provideThirdValue();
            // Kinds 16, 18, 27 and 28 call providers declared on nested types rather than on the
            // enclosing class.
            case 16: return Campaign.SalesInfo.provideValue();
            case 17: return CampaignActivitiesLoader.provideValue();
            case 18: return CampaignActivitiesLoader.ActivitiesStorage.provideValue();
            case 19: return CampaignComposePeriodActivity.provideValue();
            case 20: return CampaignPageActivity.provideFirstValue();
            case 21: return CampaignPageActivity.provideSecondValue();
            case 22: return CampaignProduct.provideValue();
            case 23: return CampaignProducts.provideValue();
            case 24: return CampaignProductsStore.provideValue();
            case 25: return CampaignStatus.provideValue();
            case 26: return CampaignTemplate.provideValue();
            case 27: return CampaignTemplate.SuperDraw.provideValue();
            case 28: return CampaignTemplate.SuperDraw.Prize.provideValue();
            default: return CampaignTemplate.SuperDraw.Prize.Type.provideValue();
        }
    }

}
