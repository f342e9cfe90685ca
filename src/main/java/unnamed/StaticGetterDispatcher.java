/*
 * Turns thirty static, argument-free calls into one Function0 type, selecting the call by the kind
 * fixed at construction. The targets are static accessors on app screens, fragments, views and
 * repositories, plus static getters from payment, text-selection, transcoding and messaging
 * libraries. No instance state other than kind is involved, and each invoke() repeats the
 * underlying call instead of caching its result.
 */
package unnamed;

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;

import com.otaliastudios.transcoder.internal.pipeline.Pipeline;
import com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.sdk.data.datastore.PostCommentsUnreadTimestampStore;
import com.bellenor.sdk.data.repository.PostRepositoryImpl;
import com.bellenor.sdk.domain.model.post.PostMedia;
import com.bellenor.view.fragments.PostPageFragment;
import com.bellenor.view.fragments.PostPageFragment$onListViewCreated$2;
import com.bellenor.view.fragments.PostPagingPlainFragment;
import com.bellenor.view.widgets.PostPagingPlainView;
import com.bellenor.view.widgets.PostPagingPollView;
import com.stripe.android.link.serialization.PopupPayload;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;
import com.stripe.android.ui.core.elements.PlaceholderSpec;
import com.stripe.android.ui.core.elements.autocomplete.model.Place;

import io.intercom.android.sdk.post.PostActivityV2;

import kotlin.jvm.functions.Function0;

public final class StaticGetterDispatcher implements Function0 {

    /**
     * Assigned once with no range check; an unlisted kind is not rejected here but reaches the
     * default branch.
     */
    public StaticGetterDispatcher(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases are grouped by declaring class, with consecutive kinds for classes that expose
        // several accessors; for example kinds 8 to 12 all call PopupPayload, so kind 10 returns
        // PopupPayload.e().
        switch (kind) {
            case 0:
                return PickNewPrimaryEmailScreenKt.firstDefaultCallback();
            case 1:
                return PickNewPrimaryEmailScreenKt.secondDefaultCallback();
            case 2:
                return ((Pipeline.Companion) null).a();
            case 3:
                return Place.a();
            case 4:
                return PlaceholderSpec.c();
            case 5:
                return PlaceholderSpec.PlaceholderField.a();
            case 6:
                return PlatformSelectionBehaviors_androidKt.a();
            case 7:
                return PollingActivity.z();
            case 8:
                return PopupPayload.f();
            case 9:
                return PopupPayload.a();
            case 10:
                return PopupPayload.e();
            case 11:
                return PopupPayload.d();
            case 12:
                return PopupPayload.b();
            case 13:
                return PopupPayload.CardBrandChoice.a();
            case 14:
                return PostActivityV2.t();
            case 15:
                return PostCommentsUnreadTimestampStore.defaultValue();
            case 16:
                // Kinds 16 and 17 return PostMedia accessors, matching the child-serializer
                // accessors that ApiFactoryDispatcher selects for the API model classes.
                return PostMedia.firstChildSerializer();
            case 17:
                return PostMedia.secondChildSerializer();
            case 18:
                return PostPageFragment.defaultCallback();
            case 19:
                return PostPageFragment$onListViewCreated$2.firstDefaultCallback();
            case 20:
                return PostPageFragment$onListViewCreated$2.secondDefaultCallback();
            case 21:
                return PostPagingPlainFragment.defaultCallback();
            case 22:
                return PostPagingPlainView.defaultCallback();
            case 23:
                return PostPagingPollView.defaultCallback();
            case 24:
                // Kinds 24 to 27 cover the four PostRecipientsDetailScreenKt accessors in order,
                // so kind 26 returns thirdDefaultCallback().
                return PostRecipientsDetailScreenKt.firstDefaultCallback();
            case 25:
                return PostRecipientsDetailScreenKt.secondDefaultCallback();
            case 26:
                return PostRecipientsDetailScreenKt.thirdDefaultCallback();
            case 27:
                return PostRecipientsDetailScreenKt.fourthDefaultCallback();
            case 28:
                return PostRepositoryImpl.firstDefaultFlag();
            // Kind 29 and any kind not listed reach this branch, so an out-of-range kind returns
            // PostRepositoryImpl.secondDefaultFlag() instead of failing.
            default:
                return PostRepositoryImpl.secondDefaultFlag();
        }
    }

    public final int kind;
}
