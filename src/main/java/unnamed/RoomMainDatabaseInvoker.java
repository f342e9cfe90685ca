/*
 * Defers one of thirty static DAO create methods on a captured RoomMainDatabase_Impl until invoke,
 * with the selector fixed at construction choosing which method runs. Every DAO is therefore
 * requested through the same Function0 shape. The result is returned as Object, so callers cast it
 * to the DAO type they asked for. Nothing here caches the result, so each invoke calls the create
 * method again and returns whatever that method returns.
 */
package unnamed;

import com.bellenor.sdk.data.database.RoomMainDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class RoomMainDatabaseInvoker implements Function0 {
    /**
     * Values 0 through 28 each map to one DAO. 29 and any value outside that range, such as -1 or
     * 40, fall to createLineupDao, so an out-of-range selector yields the lineup DAO rather than
     * failing.
     */
    public final int selector;
    public final RoomMainDatabase_Impl database;

    public RoomMainDatabaseInvoker(RoomMainDatabase_Impl roomMainDatabase_Impl, int i) {
        this.selector = i;
        this.database = roomMainDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        RoomMainDatabase_Impl roomMainDatabase_Impl = this.database;
        switch (i) {
            case 0:
                return RoomMainDatabase_Impl.createPendingActionsTodoDao(roomMainDatabase_Impl);
            case 1:
                return RoomMainDatabase_Impl.createChatMyLastReadDao(roomMainDatabase_Impl);
            case 2:
                return RoomMainDatabase_Impl.createTempAuthInfoDao(roomMainDatabase_Impl);
            case 3:
                return RoomMainDatabase_Impl.createActivityDao(roomMainDatabase_Impl);
            case 4:
                return RoomMainDatabase_Impl.createPendingActionDao(roomMainDatabase_Impl);
            case 5:
                return RoomMainDatabase_Impl.createPrivatePayoutAccountDao(roomMainDatabase_Impl);
            case 6:
                return RoomMainDatabase_Impl.createPayoutAccountDao(roomMainDatabase_Impl);
            case 7:
                return RoomMainDatabase_Impl.createPayoutCountryDao(roomMainDatabase_Impl);
            case 8:
                return RoomMainDatabase_Impl.createGroupDao(roomMainDatabase_Impl);
            case 9:
                return RoomMainDatabase_Impl.createGroupFavoriteDao(roomMainDatabase_Impl);
            case 10:
                return RoomMainDatabase_Impl.createGroupInviteDao(roomMainDatabase_Impl);
            case 11:
                return RoomMainDatabase_Impl.createContactPointDao(roomMainDatabase_Impl);
            case 12:
                return RoomMainDatabase_Impl.createGroupSignupDao(roomMainDatabase_Impl);
            case 13:
                return RoomMainDatabase_Impl.createTaskTemplateDao(roomMainDatabase_Impl);
            case 14:
                return RoomMainDatabase_Impl.createCampaignTemplateDao(roomMainDatabase_Impl);
            case 15:
                return RoomMainDatabase_Impl.createPostDao(roomMainDatabase_Impl);
            case 16:
                return RoomMainDatabase_Impl.createPaymentSubscriptionDao(roomMainDatabase_Impl);
            case 17:
                return RoomMainDatabase_Impl.createPaymentReceiptDao(roomMainDatabase_Impl);
            case 18:
                return RoomMainDatabase_Impl.createBellenorDao(roomMainDatabase_Impl);
            case 19:
                return RoomMainDatabase_Impl.createSeriesDao(roomMainDatabase_Impl);
            case 20:
                return RoomMainDatabase_Impl.createImageColorDao(roomMainDatabase_Impl);
            case 21:
                return RoomMainDatabase_Impl.createCalendarSyncRecordDao(roomMainDatabase_Impl);
            case 22:
                return RoomMainDatabase_Impl.createMatchConfirmationRequestDao(roomMainDatabase_Impl);
            case 23:
                return RoomMainDatabase_Impl.createCurrencyDao(roomMainDatabase_Impl);
            case 24:
                return RoomMainDatabase_Impl.createFrcHomeSectionDao(roomMainDatabase_Impl);
            case 25:
                return RoomMainDatabase_Impl.createSessionPropertyDao(roomMainDatabase_Impl);
            case 26:
                return RoomMainDatabase_Impl.createCampaignsOverviewDao(roomMainDatabase_Impl);
            case 27:
                return RoomMainDatabase_Impl.createCampaignDao(roomMainDatabase_Impl);
            case 28:
                return RoomMainDatabase_Impl.createCampaignThemeDao(roomMainDatabase_Impl);
            default:
                return RoomMainDatabase_Impl.createLineupDao(roomMainDatabase_Impl);
        }
    }
}
