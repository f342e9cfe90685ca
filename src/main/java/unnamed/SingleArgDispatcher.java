/*
 * Turns a captured target object and an integer variant into a Kotlin Function1, so a call that
 * needs the target plus one runtime argument can be passed around as a callback. invoke casts the
 * target and the argument to the types one of thirty static calls expects, and returns that call's
 * result unchanged. Only the constructor's caller decides which variant goes with which target
 * type, and only the casts check it, so a wrong pairing throws ClassCastException at invoke time.
 */
package unnamed;

import android.content.Context;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.content.ReceiveContentNode;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.foundation.text.input.internal.RecordingInputConnection;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.EditCommand;
import androidx.lifecycle.Observer;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigationevent.NavigationEventDispatcher;
import androidx.navigationevent.compose.RememberNavigationEventDispatcherOwnerKt;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.controller.engine.HttpRequest;
import com.bellenor.controller.engine.RequestBodiesKt;
import com.bellenor.ktsql.dsl.Query;
import com.bellenor.ktsql.dsl.QueryRowSet;
import com.bellenor.model.track.Resource;
import com.bellenor.model.track.ResourceLiveData;
import com.bellenor.sdk.PayoutCountryDao_Impl;
import com.bellenor.sdk.PendingActionDao_Impl;
import com.bellenor.sdk.ProfileDao_Impl;
import com.bellenor.sdk.data.push.PushMessagesHandlerImpl;
import com.bellenor.sdk.domain.model.BadgeCounts;
import com.bellenor.sdk.domain.model.push.PushMessage;
import com.bellenor.view.activities.PostCommentThreadActivity;
import com.bellenor.view.activities.ReviewEventResponseMemberActivity;
import com.bellenor.view.adapters.PostPagingPaymentAdapter;
import com.bellenor.view.widgets.PostPagePaymentView;
import com.bellenor.vm.PendingFundsViewModel;
import com.bellenor.vm.PrivacyAndTermsViewModel;
import com.stripe.android.ui.core.elements.SaveForFutureUseElement;
import com.stripe.android.uicore.elements.SameAsShippingElement;
import com.stripe.android.uicore.forms.FormFieldEntry;

import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;
import io.ktor.client.request.forms.FormBuilder;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class SingleArgDispatcher implements Function1 {
    public final int variant;
    public final Object target;

    public SingleArgDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The target is read once and cast per branch, so the same object must match whichever
        // variant was chosen.
        Object target = this.target;
        // Branches 0, 1 and 10 are DAO queries: the target is the DAO and the argument an
        // SQLiteConnection, so these instances produce a result only when invoked with a
        // connection.
        switch (this.variant) {
            case 0:
                return PayoutCountryDao_Impl.observeAllWith((PayoutCountryDao_Impl) target, (SQLiteConnection) obj);
            case 1:
                return PendingActionDao_Impl.getAllWith((PendingActionDao_Impl) target, (SQLiteConnection) obj);
            // The argument is a String, and whatever createPendingFundsLiveData builds from it
            // becomes this function's return value.
            case 2:
                return PendingFundsViewModel.createPendingFundsLiveData((PendingFundsViewModel) target, (String) obj);
            case 3:
                return PluginGeneratedSerialDescriptorKt.a((SerialDescriptor) target, (Integer) obj);
            case 4:
                return PolymorphicSerializer.b((PolymorphicSerializer) target, (ClassSerialDescriptorBuilder) obj);
            case 5:
                return PostCommentThreadActivity.onTextResult((PostCommentThreadActivity) target, (String) obj);
            case 6:
                return PostPagePaymentView.onPaymentStateChanged((PostPagePaymentView) target, (Boolean) obj);
            case 7:
                return PostPagingPaymentAdapter.handlePaymentId((PostPagingPaymentAdapter) target, (String) obj);
            case 8:
                return PreviewUriKt.f((ExoPlayer) target, (Context) obj);
            case 9:
                return PrivacyAndTermsScreenKt.onToggleChanged((PrivacyAndTermsViewModel) target, (Boolean) obj);
            case 10:
                return ProfileDao_Impl.queryProfilesWith((ProfileDao_Impl) target, (SQLiteConnection) obj);
            case 11:
                return PullToRefreshKt.e((FloatProducer) target, (SemanticsPropertyReceiver) obj);
            // Here the target is a PushMessage data object rather than a handler, and the argument
            // is the BadgeCounts it is passed along with.
            case 12:
                return PushMessagesHandlerImpl.applyBadgeCounts((PushMessage) target, (BadgeCounts) obj);
            case 13:
                return Query.mapRow((Query) target, (QueryRowSet) obj);
            case 14:
                return ReceiveContentNode.a((ReceiveContentNode) target, (DragAndDropEvent) obj);
            // This is the only branch that passes the argument uncast, as a plain Object, so any
            // value gets past this layer.
            case 15:
                return Recomposer.d((ControlledComposition) target, obj);
            // The argument must be a Throwable, with the Recomposer itself as the target.
            case 16:
                return Recomposer.h((Recomposer) target, (Throwable) obj);
            case 17:
                return RecordingInputConnection.a((RecordingInputConnection) target, (EditCommand) obj);
            case 18:
                return RememberNavigationEventDispatcherOwnerKt.a((NavigationEventDispatcher) target, (DisposableEffectScope) obj);
            case 19:
                return RequestBodiesKt.appendMultipartParts((HttpRequest.MultipartBody) target, (FormBuilder) obj);
            // The captured Observer is the target and each invocation's Resource is the argument,
            // so every Resource this instance receives goes to the same observer.
            case 20:
                return ResourceLiveData.dispatchToObserver((Observer) target, (Resource) obj);
            case 21:
                return ReviewEventResponseMemberActivity.finishWithReview((ReviewEventResponseMemberActivity) target, (OnBackPressedCallback) obj);
            case 22:
                return RoomConnectionManager.a((RoomConnectionManager) target, (SupportSQLiteDatabase) obj);
            case 23:
                return RoomSQLiteQuery.a((RoomSQLiteQuery) target, (SQLiteStatement) obj);
            case 24:
                return RulerAlignmentKt.d((Measurable) target, (Placeable.PlacementScope) obj);
            // Cases 25 and 26 both take a FormFieldEntry argument but cast the target to different
            // element classes, so swapping their variant numbers fails the target cast.
            case 25:
                return SameAsShippingElement.a((SameAsShippingElement) target, (FormFieldEntry) obj);
            case 26:
                return SaveForFutureUseElement.a((SaveForFutureUseElement) target, (FormFieldEntry) obj);
            // The argument is a boxed Float.
            case 27:
                return ScrollState.e((ScrollState) target, (Float) obj);
            case 28:
                return ScrollableNode.c((ScrollableNode) target, (LayoutCoordinates) obj);
            // Any variant not listed, including negative ones, lands here and needs a
            // ScrollingLogic target with an Offset argument.
            default:
                return ScrollingLogic.a((ScrollingLogic) target, (Offset) obj);
        }
    }
}
