/*
 * Supplies one serializer accessor from the API model classes, chosen by an integer kind fixed at
 * construction. Implementing the no-argument Kotlin function type lets one class stand in for
 * thirty separate zero-argument factories, and the caller picks the factory only through the
 * constructor argument. Nothing is cached, so each invoke() call repeats the static call and
 * returns its result unchanged as an Object.
 */
package unnamed;

import com.bellenor.sdk.data.network.model.auth.ApiRegistrationRequest;
import com.bellenor.sdk.data.network.model.auth.ApiRegistrationResponse;
import com.bellenor.sdk.data.network.model.payment.ApiPaymentSubscription;
import com.bellenor.sdk.data.network.model.payout.ApiPayoutAccount;
import com.bellenor.sdk.data.network.model.poll.ApiPoll;
import com.bellenor.sdk.data.network.model.poll.ApiPollOption;
import com.bellenor.sdk.data.network.model.post.ApiPost;
import com.bellenor.sdk.data.network.model.post.ApiPostMedia;
import com.bellenor.sdk.data.network.model.post.ApiPostSeen;
import com.bellenor.sdk.data.network.model.profile.ApiProfile;
import com.bellenor.sdk.data.network.model.profile.ApiProfileGroupCounts;
import com.bellenor.sdk.data.network.model.series.ApiSeries;
import com.bellenor.sdk.data.network.model.storage.ApiPrepareUploadRequest;

import kotlin.jvm.functions.Function0;

public final class ApiFactoryDispatcher implements Function0 {

    /**
     * The kind is not checked: values 0 through 28 select specific cases, and any other value,
     * negatives included, falls through to the default branch.
     */
    public ApiFactoryDispatcher(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases are grouped by model class, with consecutive kinds for a class that exposes
        // several accessors; for example kinds 9 through 16 cover the eight ApiPost accessors, so
        // kind 12 returns ApiPost.fourthChildSerializer().
        switch (kind) {
            case 0:
                return ApiPaymentSubscription.firstChildSerializer();
            case 1:
                return ApiPaymentSubscription.secondChildSerializer();
            case 2:
                return ApiPaymentSubscription.thirdChildSerializer();
            case 3:
                return ApiPayoutAccount.childSerializer();
            case 4:
                return ApiPoll.firstChildSerializer();
            case 5:
                return ApiPoll.secondChildSerializer();
            case 6:
                return ApiPoll.thirdChildSerializer();
            case 7:
                return ApiPoll.fourthChildSerializer();
            case 8:
                return ApiPollOption.childSerializer();
            case 9:
                return ApiPost.firstChildSerializer();
            case 10:
                return ApiPost.secondChildSerializer();
            case 11:
                return ApiPost.thirdChildSerializer();
            case 12:
                return ApiPost.fourthChildSerializer();
            case 13:
                return ApiPost.fifthChildSerializer();
            case 14:
                return ApiPost.sixthChildSerializer();
            case 15:
                return ApiPost.seventhChildSerializer();
            case 16:
                return ApiPost.eighthChildSerializer();
            case 17:
                return ApiPostMedia.firstChildSerializer();
            case 18:
                return ApiPostMedia.secondChildSerializer();
            case 19:
                return ApiPostSeen.childSerializer();
            case 20:
                return ApiPrepareUploadRequest.firstChildSerializer();
            case 21:
                return ApiPrepareUploadRequest.secondChildSerializer();
            case 22:
                return ApiPrepareUploadRequest.thirdChildSerializer();
            case 23:
                return ApiProfile.childSerializer();
            case 24:
                return ApiProfileGroupCounts.childSerializer();
            case 25:
                return ApiRegistrationRequest.childSerializer();
            case 26:
                return ApiRegistrationResponse.childSerializer();
            case 27:
                return ApiSeries.firstChildSerializer();
            case 28:
                return ApiSeries.secondChildSerializer();
            // Kind 29 and every value not listed above reach this branch, so an out-of-range kind
            // returns ApiSeries.thirdChildSerializer() instead of failing.
            default:
                return ApiSeries.thirdChildSerializer();
        }
    }

    /**
     * Final and assigned only in the constructor, so an instance's choice of accessor cannot
     * change after creation.
     */
    public final int kind;
}
