/*
 * Wraps one deferred call as a no-argument function: the constructor captures a receiver, an
 * argument and an operation number, and each invoke() picks one of thirty static calls by that
 * number, casts the two captured values to the types that call needs and returns its result
 * unchanged. The three values are read-only after construction, so repeated invokes repeat the
 * same call on the same objects. Any state the call changes lives in the captured objects, not in
 * this class.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.view.View
import android.view.Window

import androidx.compose.foundation.FocusableNode
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DrawerKt
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator

import com.otaliastudios.transcoder.common.TrackType
import com.otaliastudios.transcoder.internal.transcode.DefaultTranscodeEngine
import com.bellenor.compose.components.EditableAvatarViewKt
import com.bellenor.compose.components.selectmedia.SelectSingleImageState
import com.bellenor.compose.nav.GroupNavGraphKt
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt
import com.bellenor.compose.screens.GroupCalendarSettingsScreenKt
import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt
import com.bellenor.feature.mention.candidate.PostMentionCandidates
import com.bellenor.model.entities.Entity
import com.bellenor.model.orm.EntityResolver
import com.bellenor.model.ui.GroupCalendarSettings
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbGroupFavorite
import com.bellenor.sdk.data.database.model.DbGroupWithRelations
import com.bellenor.sdk.data.database.model.DbMembershipWithRelations
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.featuretoggle.FeatureToggleServiceMock
import com.bellenor.sdk.data.repository.GroupRepositoryImpl
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleVariant
import com.bellenor.sdk.domain.model.group.GroupSignup
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.activities.EditPostCommentActivity
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherViewModel
import com.stripe.android.paymentelement.EmbeddedPaymentElement

import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt
import io.intercom.android.sdk.models.Header
import io.intercom.android.sdk.models.Ticket
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt
import io.intercom.android.sdk.tickets.FIleAttachmentListKt

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.internal.EnumSerializer

import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`

/**
 * Shared no-argument lambda; [opId] selects which captured call runs with [receiver] and [arg].
 */
class DispatchingFunction0(
    val receiver: Any?,
    val arg: Any?,
    val opId: Int,
) : Function0<Any?> {

    /**
     * All inputs come from the constructor, and the result is typed Any?, so callers must cast
     * whatever the chosen call returns.
     */
    override fun invoke(): Any? {
        // Each opId from 0 to 28 has its own branch; any other value, such as 29 or -1, falls to
        // the else branch and is treated as the Context and SelectSingleImageState pair.
        when (opId) {
            // Types are checked only here, so a receiver or arg that does not fit the branch
            // chosen by opId fails when invoke runs, not at construction. A null value also fails
            // any cast to a non-null type.
            0 -> return DefaultTranscodeEngine.c(receiver as DefaultTranscodeEngine, arg as TrackType)
            1 -> return DialogHostKt.d(receiver as DialogNavigator, arg as NavBackStackEntry)
            2 -> return DrawerKt.q(receiver as DrawerState, arg as CoroutineScope)
            3 -> return DrawerKt.x(receiver as BottomDrawerState, arg as CoroutineScope)
            // Star-projected casts such as Function1<*, *> check only the outer type; parameter
            // types are erased, so a lambda with the wrong parameter types is not caught by this
            // cast.
            4 -> return DrawerKt.m(receiver as DrawerValue, arg as Function1<*, *>)
            5 -> return EditCustomMemberFieldScreenKt.confirmRemoveMemberField(receiver as StartStopCallback, arg as State<*>)
            6 -> return EditPostCommentActivity.createMentionCandidatesFlow(receiver as EditPostCommentActivity, arg as PostMentionCandidates)
            // Only the receiver is cast; arg is forwarded as is, so on this branch it may be null
            // or of any type.
            7 -> return EditableAvatarViewKt.invokeCallback(receiver as Function1<*, *>, arg)
            8 -> return EmbeddedPaymentElement.RowSelectionBehavior.Companion.a(
                receiver as EmbeddedPaymentElement.RowSelectionBehavior,
                arg as EmbeddedPaymentElement,
            )
            9 -> return EmojiQuestionKt.b(
                receiver as Function1<*, *>,
                arg as SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption,
            )
            10 -> return EntityResolver.invokeDeleteInTransaction(receiver as EntityResolver, arg as Entity)
            11 -> return EnumSerializer.a(receiver as EnumSerializer<*>, arg as String)
            12 -> return ExpandedTeamPresenceLayoutKt.b(receiver as Header.Expanded.SocialAccount, arg as Context)
            13 -> {
                val text = receiver as String
                // The order is reversed here: arg goes first and the captured string second,
                // unlike the receiver-first order of the other branches.
                return `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.f(arg as MutableState<*>, text)
            }
            14 -> return FIleAttachmentListKt.a(receiver as Ticket.TicketAttribute.FilesAttribute.File, arg as Context)
            // On this branch the receiver is a plain String, not the object whose method runs.
            15 -> return FeatureToggleServiceMock.describeSetVariant(receiver as String, arg as FeatureToggleVariant)
            16 -> return FileActionSheetKt.c(receiver as Window, arg as View)
            17 -> return FinancialConnectionsSheetNativeActivity.t(
                receiver as FinancialConnectionsSheetNativeActivity,
                arg as NavHostController,
            )
            18 -> return FocusableNode.b(receiver as Ref.ObjectRef<*>, arg as FocusableNode)
            19 -> return GooglePayPaymentMethodLauncherViewModel.Factory.b(
                receiver as GooglePayPaymentMethodLauncherViewModel.Factory,
                arg as Application,
            )
            20 -> return GroupCalendarSettingsScreenKt.invokeMainGroupClick(receiver as GroupCalendarSettings, arg as State<*>)
            21 -> return GroupNavGraphKt.dismissCreateSubgroup(receiver as BellenorRoute.CreateSubgroup, arg as NavController)
            22 -> return GroupPushSettingsDetailScreenKt.isPaymentPushNoteShown(receiver as PushSettings, arg as MutableState<*>)
            // Branches 23 to 28 all take a GroupRepositoryImpl receiver and differ only by arg
            // type, so opId alone decides which repository call runs and must agree with the arg
            // captured with it.
            23 -> return GroupRepositoryImpl.saveGroupWithRelations2(receiver as GroupRepositoryImpl, arg as DbGroupWithRelations)
            24 -> return GroupRepositoryImpl.addFavorite2(receiver as GroupRepositoryImpl, arg as DbGroupFavorite)
            25 -> return GroupRepositoryImpl.saveGroup2(receiver as GroupRepositoryImpl, arg as DbGroup)
            26 -> return GroupRepositoryImpl.signupGroup2(receiver as GroupRepositoryImpl, arg as GroupSignup)
            27 -> return GroupRepositoryImpl.changeSubgroup2(receiver as GroupRepositoryImpl, arg as DbSubgroup)
            28 -> return GroupRepositoryImpl.saveMembershipWithRelations(
                receiver as GroupRepositoryImpl,
                arg as DbMembershipWithRelations,
            )
            else -> return GroupSettingsScreenKt.showPhotoMenu(receiver as Context, arg as SelectSingleImageState)
        }
    }
}
