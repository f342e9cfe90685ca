/*
 * Adapts thirty one-argument callbacks to Function1 from two captured objects and an Int selector.
 * Invoke casts both stored fields and the argument to the target's parameter types and returns the
 * target's result. Only the primary constructor exists, so the caller supplies the selector
 * directly and must pair it with fields of the matching types. A mismatch shows up only when
 * invoke runs, as a failed cast.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.material.SwipeableState
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import androidx.sqlite.SQLiteConnection
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.TaskTemplateDao_Impl
import com.bellenor.sdk.TempAuthInfoDao_Impl
import com.bellenor.sdk.data.database.model.DbTaskTemplate
import com.bellenor.sdk.data.database.model.DbTempAuthInfo
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl
import com.bellenor.sdk.domain.model.calendar.CalendarSyncFilter
import com.bellenor.sdk.domain.model.calendar.BellenorSyncCandidate
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.usecase.utility.PostUsageUseCase
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.stripe.android.common.taptoadd.TapToAddActivity
import com.stripe.android.customersheet.CustomerEphemeralKey
import com.stripe.android.customersheet.injection.StripeCustomerAdapterModule
import com.stripe.android.model.ConfirmationTokenParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethodUpdateParams
import com.stripe.android.model.SourceParams
import com.stripe.android.model.TokenParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import com.stripe.android.uicore.elements.TextFieldController
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Forwards the argument, together with two captured objects, to the body selected by [name].
class RoutingLambda(
    val first: Any?,
    val second: Any?,
    val name: Int,
) : Function1<Any?, Any?> {
    /**
     * Generic casts such as Set<String>, Result<Boolean> or List<DbTaskTemplate> check only the
     * raw class at run time, so wrong element types get past these casts unchecked.
     */
    override fun invoke(p1: Any?): Any? {
        // Selectors 0 to 28 have their own branches, and 29 or any other value, negatives
        // included, reaches the else branch.
        return when (name) {
            0 -> com.bellenor.compose.screens.respondentOptionAction(first as Context, second as Bellenor, p1 as BellenorRespondent)
            1 -> BellenorRepositoryImpl.querySyncCandidates2(first as CalendarSyncFilter, second as Set<String>, p1 as BellenorSyncCandidate)
            2 -> Stripe3ds2TransactionActivity.x(first as Stripe3ds2TransactionActivity, second as ViewModelLazy<*>, p1 as ChallengeResult)
            // Branches 3 to 7 share one shape: the repository and a parameter object are captured,
            // and a Result<Boolean> arrives as the argument. Only the selector and the second
            // field change between these cases.
            3 -> StripeApiRepository.J(first as StripeApiRepository, second as PaymentMethodCreateParams, p1 as Result<Boolean>)
            4 -> StripeApiRepository.s(first as StripeApiRepository, second as PaymentMethodUpdateParams, p1 as Result<Boolean>)
            5 -> StripeApiRepository.f(first as StripeApiRepository, second as ConfirmationTokenParams, p1 as Result<Boolean>)
            6 -> StripeApiRepository.q(first as StripeApiRepository, second as SourceParams, p1 as Result<Boolean>)
            7 -> StripeApiRepository.C(first as StripeApiRepository, second as TokenParams, p1 as Result<Boolean>)
            8 -> StripeCustomerAdapterModule.a(first as Context, second as CoroutineContext, p1 as CustomerEphemeralKey)
            9 -> com.stripe.android.financialconnections.features.success.j(first as CoroutineScope, second as MutableFloatState, p1 as IntOffset)
            10 -> androidx.compose.animation.core.c(first as Function2<*, *, *>, second as TwoWayConverter<*, *>, p1 as AnimationScope<*, *>)
            // Branches 11, 28 and else pass the argument through without any cast, so any value,
            // null included, reaches the target as it is.
            11 -> SwipeableState.b(first as AnimationSpec<Float>, second as Function1<Float, Unit>, p1)
            12 -> TapToAddActivity.w(first as TapToAddActivity, second as View, p1 as DisposableEffectScope)
            // Branches 13 to 16 capture a DAO and its input and take the SQLiteConnection as the
            // argument. In 15 the order flips, with the String first and the DAO second.
            13 -> TaskTemplateDao_Impl.runUpsertList(first as TaskTemplateDao_Impl, second as List<DbTaskTemplate>, p1 as SQLiteConnection)
            14 -> TaskTemplateDao_Impl.runUpsertOne(first as TaskTemplateDao_Impl, second as DbTaskTemplate, p1 as SQLiteConnection)
            15 -> TaskTemplateDao_Impl.runObserveForGroup(first as String, second as TaskTemplateDao_Impl, p1 as SQLiteConnection)
            16 -> TempAuthInfoDao_Impl.runUpsert(first as TempAuthInfoDao_Impl, second as DbTempAuthInfo, p1 as SQLiteConnection)
            // Branches 17 and 18 both pair a ColorProducer with a drawing input. Branch 17 uses an
            // Outline with a DrawScope argument, and 18 uses a Shape with a CacheDrawScope
            // argument.
            17 -> androidx.compose.material3.internal.c(first as Outline, second as ColorProducer, p1 as DrawScope)
            18 -> androidx.compose.material3.internal.h(first as Shape, second as ColorProducer, p1 as CacheDrawScope)
            // Branches 12, 19 and 27 each take a DisposableEffectScope as their argument.
            19 -> androidx.compose.foundation.text.a(first as MutableState<Boolean>, second as MutableInteractionSource, p1 as DisposableEffectScope)
            20 -> com.stripe.android.uicore.elements.d(first as MutableState<Boolean>, second as TextFieldController, p1 as FocusState)
            21 -> TextLinkScope.d(first as TextLinkScope, second as AnnotatedString.Range<*>, p1 as GraphicsLayerScope)
            // Branches 22 and 25 each take a LazyListScope as their argument.
            22 -> io.intercom.android.sdk.tickets.list.ui.b(first as TicketsScreenUiState.Content, second as Function1<*, *>, p1 as LazyListScope)
            23 -> androidx.compose.material3.G(first as AnalogTimePickerState, second as TimePickerColors, p1 as ContentDrawScope)
            // The first field is cast to the TipMembersStep1 subtype, so any other route object
            // fails the cast.
            24 -> com.bellenor.compose.screens.promoteAppIfNotUserTriggered(first as BellenorRoute.TipMembersStep1, second as GroupViewModel, p1 as PostUsageUseCase.AppPromoteAction)
            25 -> com.bellenor.compose.screens.buildProfileItems(first as State<*>, second as SnapshotStateSet<*>, p1 as LazyListScope)
            26 -> TooltipScopeImpl.a(first as Function2<*, *, *>, second as TooltipScopeImpl, p1 as CacheDrawScope)
            27 -> com.stripe.android.financialconnections.ui.components.i(first as NavHostController, second as MutableState<*>, p1 as DisposableEffectScope)
            // Branch 28 and the else branch both capture a MediatorLiveData. Branch 28 pairs it
            // with a Function1, and the else branch pairs it with a Ref.BooleanRef.
            28 -> androidx.lifecycle.b(first as MediatorLiveData<*>, second as Function1<*, *>, p1)
            else -> androidx.lifecycle.d(first as MediatorLiveData<*>, second as Ref.BooleanRef, p1)
        }
    }
}
