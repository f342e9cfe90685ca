/*
 * Stores up to six loosely typed values and a kind, so one no-argument function class can run any
 * of ten actions. These range from screen click handlers to a chat thread transaction, a thumbnail
 * step and a StateFlow combination. invoke casts the stored fields back to the types each target
 * expects. The constructor that filled the fields therefore decides which type sits in which slot.
 * Several constructors store an argument in a slot other than its position, and the matching case
 * reads it back from that same slot.
 */
package unnamed;

import android.content.Context;
import android.media.MediaFormat;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.otaliastudios.transcoder.common.TrackType;
import com.otaliastudios.transcoder.internal.thumbnails.DefaultThumbnailsEngine;
import com.otaliastudios.transcoder.source.DataSource;
import com.bellenor.compose.components.menus.BellenorRespondentOptionMenuKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.EditGroupDescriptionScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.bellenor.compose.screens.verify.BaseVerifyCodeScreenKt;
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.chat.ChatMessage;
import com.bellenor.sdk.domain.model.chat.ChatThreadType;
import com.bellenor.sdk.domain.model.chat.Community;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.validate.BaseVerifyCodeViewModel;
import com.stripe.android.uicore.utils.StateFlowsKt;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.flow.StateFlow;

public final class ComposeStateAction implements Function0 {
    /**
     * Picks the action in invoke. Kind 9 and any value outside 0 to 8 run the payout account
     * action in the default branch.
     */
    public final int kind;
    /**
     * The six slots are final and read only by invoke. What each one holds depends entirely on
     * kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * For kind 9, the String goes to fifth, the State to sixth and the MutableState to fourth.
     * These are the slots the default branch reads them from.
     */
    public ComposeStateAction(PayoutAccount payoutAccount, Context context, Function1 onAction, String value, State state, MutableState mutableState) {
        this.kind = 9;
        this.first = payoutAccount;
        this.second = context;
        this.third = onAction;
        this.fifth = value;
        this.sixth = state;
        this.fourth = mutableState;
    }

    @Override
    public final Object invoke() {
        // Each case casts its slots to fixed types. If a constructor stored a different type in a
        // slot, invoke throws ClassCastException here, not the constructor.
        switch (this.kind) {
            case 0: {
                return BaseVerifyCodeScreenKt.resendVerificationCode((BaseVerifyCodeViewModel)this.first, (UserIdentifier)this.second, (StartStopCallback)this.third, (MutableState)this.fourth, (MutableState)this.fifth, (State)this.sixth);
            }
            case 1: {
                return ChatThreadRepositoryImpl.createThreadInTransaction((String)this.first, (Community)this.second, (ChatThreadType)this.third, (ChatMessage)this.fourth, (ChatThreadRepositoryImpl)this.fifth, (Set)this.sixth);
            }
            case 2: {
                // Kind 2 reads its four MutableState arguments from fourth, fifth, third and
                // sixth, in that order. This mirrors how the kind 2 constructor stored them, so
                // the two must change together.
                return CreatePayoutAccountFlow1ScreenKt.onNextClick((EditingPayoutAccountViewModel)this.first, (Function0)this.second, (MutableState)this.fourth, (MutableState)this.fifth, (MutableState)this.third, (MutableState)this.sixth);
            }
            case 3: {
                return DefaultThumbnailsEngine.c((DataSource)this.first, (ArrayList)this.second, (TrackType)this.third, (DefaultThumbnailsEngine)this.fourth, (MediaFormat)this.fifth, (List)this.sixth);
            }
            case 4: {
                // Kinds 4 and 5 read the handler from fifth and the StartStopCallback from third.
                // That is the layout of the seven-argument constructor that takes a
                // StartStopCallback.
                return EditCoreMemberFieldScreenKt.onSaveClicked((MemberFieldPermission)this.first, (GroupType)this.second, (Function2)this.fifth, (StartStopCallback)this.third, (MutableState)this.fourth, (State)this.sixth);
            }
            case 5: {
                return EditGroupDescriptionScreenKt.onSaveClicked((SoftwareKeyboardController)this.first, (String)this.second, (GroupViewModel)this.fifth, (StartStopCallback)this.third, (MutableState)this.fourth, (State)this.sixth);
            }
            case 6: {
                return PdfAttachmentBlockKt.a((Context)this.first, (BlockAttachment)this.second, (String)this.third, (String)this.fourth, (String)this.fifth, (String)this.sixth);
            }
            case 7: {
                return BellenorRespondentOptionMenuKt.onRemoveClicked((Function0)this.first, (Bellenor)this.second, (BellenorRespondent)this.third, (Context)this.sixth, (MutableState)this.fourth, (MutableState)this.fifth);
            }
            case 8: {
                // Kind 8 expects a Function5 in first and a StateFlow in each of the other five
                // slots.
                return StateFlowsKt.a((Function5)this.first, (StateFlow)this.second, (StateFlow)this.third, (StateFlow)this.fourth, (StateFlow)this.fifth, (StateFlow)this.sixth);
            }
            default: {
                return ViewPayoutAccountScreenKt.onAccountActionClick((PayoutAccount)this.first, (Context)this.second, (Function1)this.third, (String)this.fifth, (State)this.sixth, (MutableState)this.fourth);
            }
        }
    }

    /**
     * The context is stored in sixth, and case 7 reads it from there, after the bellenor and
     * respondent.
     */
    public ComposeStateAction(Function0 onRemove, Bellenor bellenor, BellenorRespondent bellenorRespondent, Context context, MutableState firstState, MutableState secondState) {
        this.kind = 7;
        this.first = onRemove;
        this.second = bellenor;
        this.third = bellenorRespondent;
        this.sixth = context;
        this.fourth = firstState;
        this.fifth = secondState;
    }

    /**
     * For kind 2, the four states fill fourth, fifth, third and sixth in that order, not in the
     * order of the slot names.
     */
    public ComposeStateAction(EditingPayoutAccountViewModel editingPayoutAccountViewModel, Function0 onNext, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
        this.kind = 2;
        this.first = editingPayoutAccountViewModel;
        this.second = onNext;
        this.fourth = firstState;
        this.fifth = secondState;
        this.third = thirdState;
        this.sixth = fourthState;
    }

    /**
     * Takes its kind from the caller. It puts the handler in fifth and the callback in third, the
     * slots kinds 4 and 5 read, and it does not check the kind.
     */
    public ComposeStateAction(Object target, Object value, Object handler, StartStopCallback callback, MutableState mutableState, State state, int kind) {
        this.kind = kind;
        this.first = target;
        this.second = value;
        this.fifth = handler;
        this.third = callback;
        this.fourth = mutableState;
        this.sixth = state;
    }

    /**
     * Stores each argument in the slot matching its position. Kinds 0, 1, 3, 6 and 8 read their
     * six slots in exactly this order.
     */
    public ComposeStateAction(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
