/*
 * Packs two stored arguments and a numeric selector into a no-argument function, so one class can
 * stand for many different deferred calls. Construction fixes first, second and variant; each
 * later invoke casts both arguments to the types the chosen branch expects and returns whatever
 * that call returns. Nothing is mutated here, so invoking repeatedly repeats the same call with
 * the same arguments.
 */
package unnamed

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material.DismissValue
import androidx.compose.material.SwipeToDismissKt
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.SwipeToDismissBoxKt
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.otaliastudios.transcoder.internal.Timer
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.nav.SignupGroupFlowNavGraphKt
import com.bellenor.compose.nav.BellenorNavGraphKt
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.screens.SignupGroupFlowEditDateOfBirthScreenKt
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt
import com.bellenor.compose.screens.TipMembersStep2ScreenKt
import com.bellenor.sdk.data.database.model.DbBellenorComment
import com.bellenor.sdk.data.database.model.DbTaskTemplate
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.view.activities.BellenorCommentThreadActivity
import com.bellenor.view.fragments.BellenorPageFragment
import com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator
import com.stripe.android.uicore.elements.SingleChoiceDropdownItem
import com.stripe.android.uicore.elements.SingleChoiceDropdownUIKt
import com.stripe.android.view.ShippingInfoWidget

import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.survey.SurveyState
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt
import io.intercom.android.sdk.tickets.TicketDetailContentKt
import io.intercom.android.sdk.tickets.TicketDetailState
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt

import kotlin.jvm.internal.Ref

import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.SingleInstanceFactory

/** Runs one of several two-argument actions, chosen by [variant], with [first] and [second]. */
class NoArgActionDispatcher(first: Any?, second: Any?, variant: Int) : Function0<Any?> {
    /**
     * Selects the branch in invoke: 0 through 28 map to explicit calls, and every other value,
     * including 29 and negatives, runs the final else call. The value is not checked at
     * construction, so a wrong selector only shows up when invoke runs.
     */
    @JvmField val variant: Int = variant
    /**
     * Stored untyped; its expected type depends on variant, for example a Context for 0 but a
     * NavController for 2.
     */
    @JvmField val first: Any? = first
    /**
     * Also untyped and checked only at invoke time; for variant 26 it must be the same
     * interpolator type as first.
     */
    @JvmField val second: Any? = second

    /**
     * Each branch uses nullable casts, so a null first or second passes into the callee unchanged,
     * while a non-null value of the wrong type throws ClassCastException before any call is made.
     * Casts to generic types such as List<*> or Function1<*, *> only check the raw class, so
     * element and parameter types are not verified here.
     */
    override fun invoke(): Any? {
        val variant = this.variant
        val second = this.second
        val first = this.first
        return when (variant) {
            // Example: NoArgActionDispatcher(context, widget, 0) casts context to Context and
            // widget to ShippingInfoWidget and returns the result of this call.
            0 -> ShippingInfoWidget.a(first as Context?, second as ShippingInfoWidget?)
            1 -> SignupGroupFlowEditDateOfBirthScreenKt.onDateOfBirthCleared(first as SignupGroupFlowViewModel?, second as Function0<*>?)
            2 -> SignupGroupFlowNavGraphKt.navigateToEditChildContactAction(first as NavController?, second as BellenorRoute.SignupGroupFlowExtraInfo?)
            3 -> SingleChoiceDropdownUIKt.a(first as Function1<*, *>?, second as SingleChoiceDropdownItem?)
            4 -> SingleInstanceFactory.a(first as SingleInstanceFactory<*>?, second as ResolutionContext?)
            // Here second must be a String or null, while for 6 first is the String and second an
            // Array.
            5 -> BellenorAnalytics.completeFirebaseAction(first as Ref.ObjectRef<*>?, second as String?)
            6 -> BellenorAnalytics.completeSingularAction(first as String?, second as Array<*>?)
            7 -> BellenorCommentThreadActivity.onMentionsEditTextAction(first as BellenorCommentThreadActivity?, second as String?)
            8 -> BellenorNavGraphKt.pushRecipientsDetail(first as Activity?, second as BellenorRoute.PostRecipientsDetail?)
            9 -> BellenorPageFragment.onReceiveBellenorId(first as String?, second as BellenorPageFragment?)
            10 -> BellenorPageFragment.onReceiveBellenor(first as Bellenor?, second as BellenorPageFragment?)
            11 -> BellenorRecipientsDetailScreenKt.invokeRespondentActionCallback(first as Function1<*, *>?, second as BellenorRespondent?)
            12 -> BellenorRecipientsDetailScreenKt.onBellenorActionSelected(first as Context?, second as Bellenor?)
            // Variants 13 to 17 all take the same repository instance as first, so one repository
            // object can back several dispatchers that differ only in variant and second.
            13 -> BellenorRepositoryImpl.dispatchCreateCommentAction(first as BellenorRepositoryImpl?, second as DbBellenorComment?)
            14 -> BellenorRepositoryImpl.createBellenor2Action(first as BellenorRepositoryImpl?, second as ApiBellenor?)
            15 -> BellenorRepositoryImpl.dispatchRefreshDirtySpondsAction(first as BellenorRepositoryImpl?, second as List<*>?)
            16 -> BellenorRepositoryImpl.getBellenorPagingFlow3Action(first as BellenorRepositoryImpl?, second as SpondsFilter?)
            17 -> BellenorRepositoryImpl.upsertTaskTemplateAction(first as BellenorRepositoryImpl?, second as DbTaskTemplate?)
            18 -> SurveyCtaButtonComponentKt.g(first as Function1<*, *>?, second as SurveyState.Content.SecondaryCta?)
            // Variants 19 and 20 put the state value first and the callback second, the reverse of
            // 3, 11, 18, 21 and 25 where the Function1 comes first.
            19 -> SwipeToDismissBoxKt.f(first as SwipeToDismissBoxValue?, second as Function1<*, *>?)
            20 -> SwipeToDismissKt.e(first as DismissValue?, second as Function1<*, *>?)
            21 -> TapToAddLayoutKt.i(first as Function1<*, *>?, second as TapToAddNavigator.Screen?)
            22 -> TextAttributeCollectorKt.c(first as AttributeData?, second as CountryAreaCode?)
            23 -> TextFieldSelectionManager_androidKt.k(first as TextFieldSelectionManager?, second as MutableState<*>?)
            24 -> TextFieldSelectionState.f(first as TextFieldSelectionState?, second as Handle?)
            25 -> TicketDetailContentKt.g(first as Function1<*, *>?, second as TicketDetailState.TicketDetailContentState?)
            // Both arguments are cast to the same interpolator type, so swapping them still passes
            // the casts but changes the call.
            26 -> Timer.SegmentInterpolator.a(first as Timer.SegmentInterpolator?, second as Timer.SegmentInterpolator?)
            27 -> TipMembersStep2ScreenKt.openTipMembersStep2(first as Context?, second as BellenorRoute.TipMembersStep2?)
            // Last explicit selector; a new case must go before the else, since 29 currently lands
            // there.
            28 -> ToggleableAppBarItem.c(first as ToggleableAppBarItem?, second as AppBarMenuState?)
            else -> TransformedTextFieldState.b(first as TransformedTextFieldState?, second as OutputTransformation?)
        }
    }
}
