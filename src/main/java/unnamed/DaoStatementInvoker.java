/*
 * Stores one target object and one value object, so a single Function1 type can stand for any of
 * thirty calls. Most of these calls pass a DAO and an entity, list or key to a helper that
 * receives an SQLiteConnection, SQLiteStatement or ArrayMap as its argument. A few branches serve
 * other callers: a Compose change list, a view-model factory that takes CreationExtras, a
 * phone-number focus handler and a polling screen's disposable effect. invoke reads the selector
 * once and casts target, value and argument to the types that branch expects.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.ui.focus.FocusState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.bellenor.sdk.PaymentReceiptDao_Impl;
import com.bellenor.sdk.PaymentSubscriptionDao_Impl;
import com.bellenor.sdk.PaymentSubscriptionDao_Impl$getPagingSource$1;
import com.bellenor.sdk.PayoutCountryDao_Impl;
import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.sdk.data.database.model.DbClubPayment;
import com.bellenor.sdk.data.database.model.DbClubPaymentDetails;
import com.bellenor.sdk.data.database.model.DbDirtyPostId;
import com.bellenor.sdk.data.database.model.DbInitiatedPayment;
import com.bellenor.sdk.data.database.model.DbPayment;
import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats;
import com.bellenor.sdk.data.database.model.DbPaymentDetails;
import com.bellenor.sdk.data.database.model.DbPaymentReceipt;
import com.bellenor.sdk.data.database.model.DbPaymentSubscription;
import com.bellenor.sdk.data.database.model.DbPayoutCountry;
import com.bellenor.sdk.data.database.model.DbPoll;
import com.bellenor.sdk.data.database.model.DbPost;
import com.bellenor.sdk.data.database.model.DbPostComment;
import com.bellenor.sdk.data.database.model.DbPostListEntry;
import com.bellenor.sdk.data.database.model.DbPostPlainContent;
import com.bellenor.sdk.data.database.model.DbPostSeenBy;
import com.bellenor.sdk.data.database.model.DbPostSyncPosition;
import com.bellenor.sdk.data.database.model.DbPostSyncUpToDate;
import com.bellenor.sdk.data.database.model.DbUnengagedPostListEntry;
import com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition;
import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent;
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.PhoneNumberElementUIKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DaoStatementInvoker implements Function1 {
    public final int selector;
    /**
     * The second captured object. By branch it may be an entity record, a key string, a List, a
     * LifecycleOwner, a MutableState or even an SQLiteConnection, so its type depends wholly on
     * the selector.
     */
    public final Object value;
    /**
     * The first captured object, usually the DAO; in cases 4 and 7 it holds a Collection or a
     * RoomRawQuery while the DAO sits in value.
     */
    public final Object target;

    /**
     * Fixed to selector 6; the key goes to value and the dao to target, which matches the argument
     * order that case 6 expects.
     */
    public DaoStatementInvoker(PaymentSubscriptionDao_Impl dao, String key) {
        this.selector = 6;
        this.value = key;
        this.target = dao;
    }

    /**
     * General form: the caller pairs a selector with objects of the types that branch casts to,
     * and nothing is checked until invoke runs.
     */
    public DaoStatementInvoker(Object target, Object value, int selector) {
        this.selector = selector;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        Object value = this.value;
        Object target = this.target;
        switch (selector) {
            case 0:
                // Case 0 passes the argument through without a cast, unlike every other branch.
                return Operations.a((Operations) target, (String) value, argument);
            case 1:
                return ((PartnerAuthViewModel.Companion) null).a((FinancialConnectionsSheetNativeComponent) target, (PartnerAuthViewModel.Args) value, (CreationExtras) argument);
            case 2:
                // Cases 2, 3, 9, 12 to 14, 16 to 28 and the default all share one shape: the DAO,
                // one entity record and the SQLiteConnection supplied when the function runs.
                return PaymentReceiptDao_Impl._init_$lambda$13((PaymentReceiptDao_Impl) target, (DbPaymentReceipt) value, (SQLiteConnection) argument);
            case 3:
                return PaymentSubscriptionDao_Impl._init_$lambda$11((PaymentSubscriptionDao_Impl) target, (DbPaymentSubscription) value, (SQLiteConnection) argument);
            case 4:
                // Here the roles swap: target holds the Collection and value holds the DAO, and
                // the argument is a prepared SQLiteStatement rather than a connection.
                return PaymentSubscriptionDao_Impl._init_$lambda$35$lambda$34((Collection) target, (PaymentSubscriptionDao_Impl) value, (SQLiteStatement) argument);
            case 5:
                // Cases 5 and 15 carry the SQLiteConnection in value and take an ArrayMap as the
                // argument, so the connection is fixed at construction time.
                return PaymentSubscriptionDao_Impl._init_$lambda$1((PaymentSubscriptionDao_Impl) target, (SQLiteConnection) value, (ArrayMap) argument);
            case 6:
                // This relation-fetch lambda takes the key string first and then the DAO, the
                // reverse of the field order used by most DAO branches.
                return PaymentSubscriptionDao_Impl.fetchRelationshipDbPostAscomBellenorSdkDataDatabaseModelDbPostAsListToDbPaymentSubscriptionColumnIndexMap$lambda$6((String) value, (PaymentSubscriptionDao_Impl) target, (SQLiteConnection) argument);
            case 7:
                // Paging load path: target is the RoomRawQuery, value is the DAO, and the
                // connection arrives as the argument.
                return PaymentSubscriptionDao_Impl$getPagingSource$1.load$lambda$32((RoomRawQuery) target, (PaymentSubscriptionDao_Impl) value, (SQLiteConnection) argument);
            case 8:
                // The value here is a whole List passed in one call, whereas case 9 takes a single
                // DbPayoutCountry.
                return PayoutCountryDao_Impl._init_$lambda$6((PayoutCountryDao_Impl) target, (List) value, (SQLiteConnection) argument);
            case 9:
                return PayoutCountryDao_Impl._init_$lambda$5((PayoutCountryDao_Impl) target, (DbPayoutCountry) value, (SQLiteConnection) argument);
            case 10:
                // Not a database call: it receives a FocusState, with the phone-number controller
                // and a MutableState captured.
                return PhoneNumberElementUIKt.g((PhoneNumberController) target, (MutableState) value, (FocusState) argument);
            case 11:
                // Receives a DisposableEffectScope as the argument, with the polling view model
                // and a LifecycleOwner captured.
                return PollingScreenKt.g((PollingViewModel) target, (LifecycleOwner) value, (DisposableEffectScope) argument);
            case 12:
                return PostDao_Impl._init_$lambda$24((PostDao_Impl) target, (DbUnengagedPostListEntry) value, (SQLiteConnection) argument);
            case 13:
                return PostDao_Impl._init_$lambda$25((PostDao_Impl) target, (DbUnengagedPostSyncPosition) value, (SQLiteConnection) argument);
            case 14:
                return PostDao_Impl._init_$lambda$38((PostDao_Impl) target, (DbInitiatedPayment) value, (SQLiteConnection) argument);
            case 15:
                return PostDao_Impl._init_$lambda$39$lambda$38((PostDao_Impl) target, (SQLiteConnection) value, (ArrayMap) argument);
            case 16:
                return PostDao_Impl._init_$lambda$15((PostDao_Impl) target, (DbClubPayment) value, (SQLiteConnection) argument);
            case 17:
                return PostDao_Impl._init_$lambda$17((PostDao_Impl) target, (DbPostSeenBy) value, (SQLiteConnection) argument);
            case 18:
                return PostDao_Impl._init_$lambda$27((PostDao_Impl) target, (DbPostPlainContent) value, (SQLiteConnection) argument);
            case 19:
                return PostDao_Impl._init_$lambda$28((PostDao_Impl) target, (DbPost) value, (SQLiteConnection) argument);
            case 20:
                return PostDao_Impl._init_$lambda$35((PostDao_Impl) target, (DbPaymentDetails) value, (SQLiteConnection) argument);
            case 21:
                return PostDao_Impl._init_$lambda$37((PostDao_Impl) target, (DbPaymentCollectionStats) value, (SQLiteConnection) argument);
            case 22:
                // Cases 22 and 23 keep the DAO, record and connection shape despite their longer
                // helper names.
                return PostDao_Impl.updateBellenorDbPostListEntryAsList$lambda$22((PostDao_Impl) target, (DbPostListEntry) value, (SQLiteConnection) argument);
            case 23:
                return PostDao_Impl.fetchRelationshipDbClubAscomBellenorSdkDataDatabaseModelDbClubAsListToDbPostSyncUpToDateColumnIndexMap$lambda$63((PostDao_Impl) target, (DbPostSyncUpToDate) value, (SQLiteConnection) argument);
            case 24:
                return PostDao_Impl._init_$lambda$9((PostDao_Impl) target, (DbPostComment) value, (SQLiteConnection) argument);
            case 25:
                return PostDao_Impl._init_$lambda$26((PostDao_Impl) target, (DbPostSyncPosition) value, (SQLiteConnection) argument);
            case 26:
                return PostDao_Impl._init_$lambda$31((PostDao_Impl) target, (DbPayment) value, (SQLiteConnection) argument);
            case 27:
                return PostDao_Impl._init_$lambda$33((PostDao_Impl) target, (DbDirtyPostId) value, (SQLiteConnection) argument);
            case 28:
                return PostDao_Impl._init_$lambda$30((PostDao_Impl) target, (DbPoll) value, (SQLiteConnection) argument);
            // The default catches 29 and every value outside 0 to 28, so an unexpected selector
            // reaches this branch and its casts rather than failing at the switch.
            default:
                return PostDao_Impl._init_$lambda$19((PostDao_Impl) target, (DbClubPaymentDetails) value, (SQLiteConnection) argument);
        }
    }
}
