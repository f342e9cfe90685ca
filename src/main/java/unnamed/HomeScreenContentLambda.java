/*
 * Captures twelve object values and two ints and replays one of two composable calls as a
 * Function2 of Composer and Int. The object fields are typed Object, and invoke casts them per
 * target: for id 0 the first field is a ComposableLambdaImpl and the rest pass through uncast to
 * ComposableLambdaImpl.r, while any other id casts the first to HomeViewModel and the rest to
 * Function0 or Function1 for HomeScreenKt.c. Both calls receive the two stored ints, then the
 * Composer and the unboxed Int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.intercom.android.sdk.m5.home.HomeViewModel;
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenContentLambda implements Function2 {
    public final int classId;
    /**
     * For id 0 this holds a ComposableLambdaImpl; the field names fit only the HomeScreenKt.c
     * call.
     */
    public final Object $viewModel;
    public final Object $state;
    public final Object $onMessageClicked;
    public final Object $onCreateNewConversationForTab;
    public final Object $onTopicClicked;
    public final Object $onTourClicked;
    public final Object $onSearchClicked;
    public final Object $onSendMessageClicked;
    public final Object $onDismissConversation;
    public final Object $onCloseClicked;
    public final Object $onNavigationUp;
    public final Object $onViewChangelogClicked;
    public final int $connectivityStatus;
    public final int $networkAlertStatus;

    /**
     * Parameters map to fields in order: receiver to $viewModel, p1 to p11 to the next eleven
     * fields, p12 and p13 to the two ints, with classId last.
     */
    public HomeScreenContentLambda(Object receiver, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, int p12, int p13, int classId) {
        this.classId = classId;
        this.$viewModel = receiver;
        this.$state = p1;
        this.$onMessageClicked = p2;
        this.$onCreateNewConversationForTab = p3;
        this.$onTopicClicked = p4;
        this.$onTourClicked = p5;
        this.$onSearchClicked = p6;
        this.$onSendMessageClicked = p7;
        this.$onDismissConversation = p8;
        this.$onCloseClicked = p9;
        this.$onNavigationUp = p10;
        this.$onViewChangelogClicked = p11;
        this.$connectivityStatus = p12;
        this.$networkAlertStatus = p13;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        switch (this.classId) {
            case 0:
                // No field is cast here except the first, so whatever types were stored reach
                // ComposableLambdaImpl.r unchanged.
                return ComposableLambdaImpl.r((ComposableLambdaImpl) this.$viewModel, this.$state, this.$onMessageClicked, this.$onCreateNewConversationForTab, this.$onTopicClicked, this.$onTourClicked, this.$onSearchClicked, this.$onSendMessageClicked, this.$onDismissConversation, this.$onCloseClicked, this.$onNavigationUp, this.$onViewChangelogClicked, this.$connectivityStatus, this.$networkAlertStatus, (Composer) p, ((Integer) p2).intValue());
            default:
                // Each cast must match what the caller stored, for example $state as Function0 and
                // $onTopicClicked as Function1; a mismatch throws ClassCastException here, when
                // composing, not at construction.
                return HomeScreenKt.c((HomeViewModel) this.$viewModel, (Function0) this.$state, (Function0) this.$onMessageClicked, (Function0) this.$onCreateNewConversationForTab, (Function1) this.$onTopicClicked, (Function0) this.$onTourClicked, (Function0) this.$onSearchClicked, (Function1) this.$onSendMessageClicked, (Function0) this.$onDismissConversation, (Function1) this.$onCloseClicked, (Function0) this.$onNavigationUp, (Function1) this.$onViewChangelogClicked, this.$connectivityStatus, this.$networkAlertStatus, (Composer) p, ((Integer) p2).intValue());
        }
    }
}
