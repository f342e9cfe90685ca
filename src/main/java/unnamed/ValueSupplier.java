/*
 * A single Function0 that returns one of thirty values chosen by kind. Each value comes from a
 * static call with no arguments, either in Compose and image loader libraries or in app classes
 * such as routing, push settings, data stores and an image view. The instance keeps no state
 * except kind, so one class stands in for thirty separate suppliers.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;

import coil3.RealImageLoaderKt;

import com.bellenor.compose.screens.PushNotificationsScreenKt;
import com.bellenor.compose.screens.RecommendScreenKt;
import com.bellenor.platform.PushCompat;
import com.bellenor.router.RoutingMap_ktKt;
import com.bellenor.sdk.data.datastore.PushTokenStore;
import com.bellenor.sdk.data.datastore.RemoteConfigStore;
import com.bellenor.sdk.domain.model.profile.PushSettings;
import com.bellenor.view.widgets.RoundedGifImageView;
import com.bellenor.vm.PushSettingsViewModel;
import com.stripe.android.financialconnections.features.reset.ResetScreenKt;
import com.stripe.android.financialconnections.model.ReturningNetworkingUserAccountPicker;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;

    /**
     * kind is not range checked, so every value outside 0 to 28, negatives included, returns the
     * createCampaignHandler result.
     */
    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every invoke calls its target again, so whether repeated calls return the same object
        // depends on that target and not on this class.
        switch (this.kind) {
            case 0:
                return PullToRefreshKt.b();
            case 1:
                return PushCompat.obtainSharedPreferences();
            case 2:
                return PushNotificationsScreenKt.noOp();
            case 3:
                return PushNotificationsScreenKt.pageCount();
            case 4:
                // Kinds 4 and 5 cover a PushSettings serializer and the enum serializer of its
                // nested CommentPushFilter.
                return PushSettings.commentPushFilterSerializer();
            case 5:
                return PushSettings.CommentPushFilter.createEnumSerializer();
            case 6:
                return PushSettingsViewModel.createAllGroupsFlow();
            case 7:
                return PushTokenStore.getSharedDataStore();
            case 8:
                return RealImageLoaderKt.b();
            case 9:
                // Kinds 8 and 9 both come from RealImageLoaderKt but call different functions.
                return RealImageLoaderKt.a();
            case 10:
                return ReceiveContentConfigurationKt.a();
            case 11:
                return RecommendScreenKt.noOp();
            case 12:
                return RemoteConfigStore.getRemoteConfigDataStore();
            case 13:
                return ReportDrawnKt.e();
            case 14:
                return ResetScreenKt.a();
            case 15:
                return RetainedValuesStoreRegistryKt.a();
            case 16:
                return ReturningNetworkingUserAccountPicker.c();
            case 17:
                return RippleKt.a();
            case 18:
                // Kinds 17 and 18 call RippleKt.a from the Material 3 and Material packages. This
                // second call is fully qualified because only the Material 3 class is imported.
                return androidx.compose.material.RippleKt.a();
            case 19:
                return RippleThemeKt.a();
            case 20:
                // Kinds 20 and 21 return whatever newPath and newRectF produce on each call.
                return RoundedGifImageView.newPath();
            case 21:
                return RoundedGifImageView.newRectF();
            case 22:
                // Kinds 22 to 28 and the default branch each return a handler from a different
                // RoutingMap_ktKt method.
                return RoutingMap_ktKt.viewPostCommentsHandler();
            case 23:
                return RoutingMap_ktKt.goToPushSettingsAltHandler();
            case 24:
                return RoutingMap_ktKt.viewBellenorHandler();
            case 25:
                return RoutingMap_ktKt.viewPostHandler();
            case 26:
                return RoutingMap_ktKt.urlExternalHandler();
            case 27:
                return RoutingMap_ktKt.createCampaignFromLinkHandler();
            case 28:
                return RoutingMap_ktKt.createCampaignFromFrcHandler();
            default:
                return RoutingMap_ktKt.createCampaignHandler();
        }
    }
}
