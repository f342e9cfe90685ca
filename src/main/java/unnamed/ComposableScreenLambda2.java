/*
 * Packs up to three object values and two ints into a two-argument function, so one class can
 * serve thirty different composable calls. A constructor records classId and fills the slots.
 * Later, invoke reads classId, casts each slot to the type that branch needs, and calls the
 * matching static function with both ints, the Composer taken from the first argument and the int
 * unboxed from the second. The slots are typed Object, so a slot holding the wrong type is only
 * detected as a ClassCastException when invoke runs, not at construction.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.LifecycleOwner;

import com.bellenor.compose.components.item.ContactPointViewKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.AddEmailScreenKt;
import com.bellenor.compose.screens.CreateChatStep1ScreenKt;
import com.bellenor.compose.screens.DeleteAccountScreenKt;
import com.bellenor.compose.screens.EnterGroupCodeScreenKt;
import com.bellenor.compose.screens.ExportPayoutsScreenKt;
import com.bellenor.compose.screens.onboarding.CreateGroupAlmostDoneScreenKt;
import com.bellenor.sdk.domain.model.activity.ActivitySummary;
import com.bellenor.sdk.domain.model.profile.ContactPoint;
import com.bellenor.sdk.domain.model.profile.Profile;
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryListViewModel;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupLookupViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel;
import com.bellenor.vm.DeleteAccountViewModel;
import com.bellenor.vm.ManageContactPointViewModel;
import com.stripe.android.paymentsheet.addresselement.AddressElementNavigator;
import com.stripe.android.paymentsheet.addresselement.AddressUtilsKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewState;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableScreenLambda2 implements Function2 {
    /**
     * Branch selector. Values 0 to 28 each have their own case, and every other value, negative
     * ones included, runs the default branch.
     */
    public final int classId;
    /**
     * Object slots whose meaning changes per branch. They are declared first, third, second, so
     * match them by name, not by position, against each constructor and case.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    /**
     * Forwarded unchanged. Every branch passes firstInt then secondInt as the fourth and fifth
     * arguments, except case 21, where firstInt is the second argument and secondInt the fifth.
     */
    public final int firstInt;
    public final int secondInt;

    /**
     * Always builds the case 21 variant and stores each argument in the slot case 21 reads.
     * DatePickerKt.i therefore receives modifier, firstInt, function, colors and secondInt in that
     * order.
     */
    public ComposableScreenLambda2(Modifier first, int firstInt, Function1 second, DatePickerColors third, int secondInt) {
        this.classId = 21;
        this.first = first;
        this.firstInt = firstInt;
        this.second = second;
        this.third = third;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case casts the three slots, then passes them in an order of its own. Most pass
        // first, second, third; several pass first, third, second; case 27 passes third first.
        switch (classId) {
            case 0:
                {
                    LifecycleOwner owner = (LifecycleOwner) first;
                    Function1 function = (Function1) second;
                    Function0 secondFunction = (Function0) third;
                    // Every branch casts p1 to Composer, so a non-Composer first argument throws
                    // ClassCastException whichever case runs.
                    Composer composer = (Composer) p1;
                    // Unboxing p2 throws NullPointerException when it is null and
                    // ClassCastException when it is not an Integer; every branch does the same.
                    int intValue = (Integer) p2;
                    // Slots go out in stored order: first as the LifecycleOwner, then second and
                    // third as the two callbacks.
                    return AccessibilityServiceStateProvider_androidKt.a(owner, function, secondFunction, firstInt,
                            secondInt, composer, intValue);
                }
            case 1:
                {
                    ActivitySummary summary = (ActivitySummary) first;
                    Profile profile = (Profile) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // first is the ActivitySummary and second the Profile. third, the Modifier,
                    // comes last among the objects, ahead of the two ints.
                    return ActivitiesScreenKt.q(summary, profile, modifier, firstInt, secondInt, composer, intValue);
                }
            case 2:
                {
                    ManageContactPointViewModel model = (ManageContactPointViewModel) first;
                    Function1 function = (Function1) second;
                    Function0 secondFunction = (Function0) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // The view model in first leads, followed by the Function1 in second and the
                    // Function0 in third, in stored order.
                    return AddEmailScreenKt.d(model, function, secondFunction, firstInt, secondInt, composer, intValue);
                }
            case 3:
                {
                    Modifier modifier = (Modifier) first;
                    Alignment.Horizontal horizontal = (Alignment.Horizontal) second;
                    Function3 function = (Function3) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // The Alignment.Horizontal sits in second and the Function3 in third. Both go
                    // out in stored order after the Modifier.
                    return AddressUtilsKt.a(modifier, horizontal, function, firstInt, secondInt, composer, intValue);
                }
            case 4:
                {
                    Modifier modifier = (Modifier) first;
                    Function1 function = (Function1) second;
                    Function2 secondFunction = (Function2) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // The Modifier comes first. The Function1 and the Function2 follow from second
                    // and third.
                    return AndroidTextContextMenuToolbarProvider_androidKt.b(modifier, function, secondFunction,
                            firstInt, secondInt, composer, intValue);
                }
            case 5:
                {
                    Function3 function = (Function3) first;
                    Modifier modifier = (Modifier) third;
                    Function1 secondFunction = (Function1) second;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Passes first, third, second: the Function3, then the Modifier kept in third,
                    // then the Function1 kept in second.
                    return AndroidViewBindingKt.h(function, modifier, secondFunction, firstInt, secondInt, composer,
                            intValue);
                }
            case 6:
                {
                    ArticleSearchResultRow.ArticleResultRow row = (ArticleSearchResultRow.ArticleResultRow) first;
                    Function1 function = (Function1) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // The row in first and the Function1 in second are passed in stored order, and
                    // the Modifier from third comes last.
                    return ArticleResultRowComponentKt.b(row, function, modifier, firstInt, secondInt, composer,
                            intValue);
                }
            case 7:
                {
                    Modifier modifier = (Modifier) first;
                    CollectionDetailsRow.ArticleRow row = (CollectionDetailsRow.ArticleRow) third;
                    Function1 function = (Function1) second;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Passes first, third, second, so the ArticleRow held in third comes before
                    // the Function1 held in second.
                    return ArticleRowComponentKt.d(modifier, row, function, firstInt, secondInt, composer, intValue);
                }
            case 8:
                {
                    AutocompleteViewModel model = (AutocompleteViewModel) first;
                    AddressElementNavigator navigator = (AddressElementNavigator) second;
                    // The third slot holds a boxed Integer that is passed without unboxing. A null
                    // here therefore reaches AutocompleteScreenKt.l instead of failing, unlike the
                    // unboxed p2.
                    Integer integer = (Integer) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return AutocompleteScreenKt.l(model, navigator, integer, firstInt, secondInt, composer, intValue);
                }
            case 9:
                {
                    Modifier modifier = (Modifier) first;
                    AvatarWrapper wrapper = (AvatarWrapper) second;
                    Shape shape = (Shape) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Stored order: the Modifier, the AvatarWrapper from second, then the Shape
                    // from third. Case 25 also uses an AvatarWrapper, but keeps it in third.
                    return AvatarIconKt.m(modifier, wrapper, shape, firstInt, secondInt, composer, intValue);
                }
            case 10:
                {
                    BacsMandateConfirmationViewState state = (BacsMandateConfirmationViewState) first;
                    Function1 function = (Function1) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // The view state in first and the Function1 in second precede the Modifier
                    // from third.
                    return BacsMandateConfirmationFormKt.i(state, function, modifier, firstInt, secondInt, composer,
                            intValue);
                }
            case 11:
                {
                    Conversation conversation = (Conversation) first;
                    AppConfig config = (AppConfig) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // The Conversation and the AppConfig come from first and second, and the
                    // Modifier from third is passed last.
                    return ChatFullNotificationKt.f(conversation, config, modifier, firstInt, secondInt, composer,
                            intValue);
                }
            case 12:
                {
                    Block block = (Block) first;
                    Modifier modifier = (Modifier) third;
                    Function1 function = (Function1) second;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Passes first, third, second: the Block, then the Modifier held in third,
                    // then the Function1 held in second.
                    return CodeBlockKt.c(block, modifier, function, firstInt, secondInt, composer, intValue);
                }
            case 13:
                {
                    CollectionRowData data = (CollectionRowData) first;
                    Function1 function = (Function1) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Stored order: the row data, the Function1 from second, the Modifier from
                    // third.
                    return CollectionRowComponentKt.c(data, function, modifier, firstInt, secondInt, composer,
                            intValue);
                }
            case 14:
                {
                    Modifier modifier = (Modifier) first;
                    ContactPoint point = (ContactPoint) second;
                    Function0 function = (Function0) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // The Modifier leads, then the ContactPoint from second and the Function0 from
                    // third.
                    return ContactPointViewKt.a(modifier, point, function, firstInt, secondInt, composer, intValue);
                }
            case 15:
                {
                    ContextMenuColors colors = (ContextMenuColors) first;
                    Modifier modifier = (Modifier) second;
                    Function3 function = (Function3) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Calls ContextMenuUiKt.f with the colors in first. Case 16 calls
                    // ContextMenuUiKt.c and keeps its colors in third, so the two cases cannot
                    // share slot layouts.
                    return ContextMenuUiKt.f(colors, modifier, function, firstInt, secondInt, composer, intValue);
                }
            case 16:
                {
                    Modifier modifier = (Modifier) first;
                    ContextMenuColors colors = (ContextMenuColors) third;
                    Function1 function = (Function1) second;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Passes first, third, second: the Modifier, the colors held in third, and
                    // then the Function1 held in second.
                    return ContextMenuUiKt.c(modifier, colors, function, firstInt, secondInt, composer, intValue);
                }
            case 17:
                {
                    Modifier modifier = (Modifier) first;
                    Function0 function = (Function0) third;
                    ComposerState.ConversationEnded ended = (ComposerState.ConversationEnded) second;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Passes first, third, second, so the Function0 from third comes before the
                    // ConversationEnded state held in second.
                    return ConversationEndedCardKt.c(modifier, function, ended, firstInt, secondInt, composer,
                            intValue);
                }
            case 18:
                {
                    ConversationUiState.Error error = (ConversationUiState.Error) first;
                    Function0 function = (Function0) third;
                    Modifier modifier = (Modifier) second;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Passes first, third, second: the Error state, the Function0 held in third,
                    // then the Modifier held in second.
                    return ConversationErrorScreenKt.b(error, function, modifier, firstInt, secondInt, composer,
                            intValue);
                }
            case 19:
                {
                    BellenorRoute.CreateChatStep1 step = (BellenorRoute.CreateChatStep1) first;
                    GroupSummaryListViewModel model = (GroupSummaryListViewModel) second;
                    Function0 function = (Function0) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // The route object in first leads, followed in stored order by the view model
                    // in second and the Function0 in third.
                    return CreateChatStep1ScreenKt.a(step, model, function, firstInt, secondInt, composer, intValue);
                }
            case 20:
                {
                    BellenorRoute.CreateGroupAlmostDone done = (BellenorRoute.CreateGroupAlmostDone) first;
                    Function0 function = (Function0) third;
                    Function0 secondFunction = (Function0) second;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Passes first, third, second. Both callbacks are Function0, so swapping the
                    // second and third slots would not fail a cast; the two callbacks would be
                    // silently exchanged.
                    return CreateGroupAlmostDoneScreenKt.b(done, function, secondFunction, firstInt, secondInt,
                            composer, intValue);
                }
            case 21:
                {
                    Modifier modifier = (Modifier) first;
                    Function1 function = (Function1) second;
                    DatePickerColors colors = (DatePickerColors) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return DatePickerKt.i(modifier, firstInt, function, colors, secondInt, composer, intValue);
                }
            case 22:
                {
                    Pair pair = (Pair) first;
                    Function0 function = (Function0) third;
                    Function0 secondFunction = (Function0) second;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Passes first, third, second, with a kotlin Pair in first. As in case 20, the
                    // two Function0 callbacks would swap without any cast error if the slots were
                    // stored the other way round.
                    return DeleteAccountScreenKt.n(pair, function, secondFunction, firstInt, secondInt, composer,
                            intValue);
                }
            case 23:
                {
                    DeleteAccountViewModel model = (DeleteAccountViewModel) first;
                    Function0 function = (Function0) third;
                    Function0 secondFunction = (Function0) second;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Same slot layout as case 22, but with a DeleteAccountViewModel in first and
                    // the call going to DeleteAccountScreenKt.i instead of n.
                    return DeleteAccountScreenKt.i(model, function, secondFunction, firstInt, secondInt, composer,
                            intValue);
                }
            case 24:
                {
                    SignupGroupLookupViewModel model = (SignupGroupLookupViewModel) first;
                    Function2 function = (Function2) second;
                    Function0 secondFunction = (Function0) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Stored order: the view model, the Function2 from second, then the Function0
                    // from third.
                    return EnterGroupCodeScreenKt.m(model, function, secondFunction, firstInt, secondInt, composer,
                            intValue);
                }
            case 25:
                {
                    Modifier modifier = (Modifier) first;
                    String text = (String) second;
                    AvatarWrapper wrapper = (AvatarWrapper) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // The String text sits in second and the AvatarWrapper in third, the reverse
                    // of where case 9 keeps its wrapper.
                    return EventRowKt.b(modifier, text, wrapper, firstInt, secondInt, composer, intValue);
                }
            case 26:
                {
                    String text = (String) first;
                    PrivatePayoutAccountViewModel model = (PrivatePayoutAccountViewModel) second;
                    Function0 function = (Function0) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Here the String sits in first, followed by the view model from second and
                    // the Function0 from third.
                    return ExportPayoutsScreenKt.d(text, model, function, firstInt, secondInt, composer, intValue);
                }
            case 27:
                {
                    Function0 function = (Function0) third;
                    PopupPositionProvider provider = (PopupPositionProvider) first;
                    Function2 secondFunction = (Function2) second;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Passes third first. The Function0 is followed by the PopupPositionProvider
                    // from first and the Function2 from second; the dedicated constructor below
                    // fills the slots to match.
                    return ExposedDropdownMenuPopup_androidKt.j(function, provider, secondFunction, firstInt,
                            secondInt, composer, intValue);
                }
            case 28:
                {
                    Modifier modifier = (Modifier) first;
                    String text = (String) second;
                    FileType type = (FileType) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Stored order: the Modifier, the String from second and the FileType from
                    // third.
                    return FIleAttachmentListKt.d(modifier, text, type, firstInt, secondInt, composer, intValue);
                }
            default:
                {
                    List list = (List) first;
                    StreamingPart part = (StreamingPart) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // Reached by every classId outside 0 to 28. first must be a List and second a
                    // StreamingPart, or the cast fails here.
                    return FinStreamingRowKt.d(list, part, modifier, firstInt, secondInt, composer, intValue);
                }
        }
    }

    /**
     * General form. The caller supplies classId, so the objects must already have the types that
     * case casts them to. It suits cases that pass their slots in stored order.
     */
    public ComposableScreenLambda2(int firstInt, Object first, int secondInt, Object second, int classId, Object third) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    // The trailing boolean only tells this overload apart from the one above
    public ComposableScreenLambda2(int firstInt, int secondInt, int classId, Object first, Object third, Object second,
            boolean marker) {
        // The first, third, second argument order of this constructor matches the cases that pass
        // their objects in that order, such as 5, 17, 18, 20, 22 and 23.
        this.classId = classId;
        this.first = first;
        this.third = third;
        this.second = second;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public ComposableScreenLambda2(Function0 third, PopupPositionProvider first, Function2 second, int firstInt,
            int secondInt) {
        // Always builds the case 27 variant. The Function0 goes into third because case 27 passes
        // third first.
        this.classId = 27;
        this.third = third;
        this.first = first;
        this.second = second;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
