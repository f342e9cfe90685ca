/*
 * Captures three values and a case number and, when invoked with no arguments, passes them to one
 * of twenty-two targets chosen by that number, returning the target's result. The values are held
 * untyped, and each branch casts them in its own order just before the call. One constructor is
 * fixed to case 9. The two generic constructors differ in where the case number sits and in
 * whether secondArg is typed as a String, which lets callers list values in the order their branch
 * uses.
 */
package unnamed

import androidx.compose.material.c
import androidx.compose.material3.d
import com.bellenor.sdk.data.video.VideoUploadManager
import kotlin.jvm.internal.Ref

/**
 * Deferred no-argument call; [caseIndex] selects the target and the order in which the
 * stored arguments are passed to it.
 */
class LazyStaticCall : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Values 0 to 20 select their own branch. Every other value runs the else branch.
     */
    val caseIndex: Int
    /**
     * Branch 2 passes firstArg without a cast, so it may hold null or any type there. Every other
     * use casts to a non-null type and throws on null or a mismatch when invoke runs.
     */
    val secondArg: Any?
    val firstArg: Any?
    val thirdArg: Any?

    constructor(firstArg: Ref.IntRef?, thirdArg: VideoUploadManager?, secondArg: String?) {
        // Fixes case 9, whose call reads first, third, second, the same order as these parameters.
        caseIndex = 9
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }

    /**
     * For example, LazyStaticCall(8, "a", "b", file).invoke() goes through the constructor with
     * the case first, stores "a" as secondArg and "b" as firstArg, and calls
     * VideoUploadJob.describeCompressedUpload("a", "b", file).
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> com.bellenor.sdk.data.repository.SpotlightPlayersRepositoryImpl.replaceSpotlightPlayers(firstArg as com.bellenor.sdk.data.repository.SpotlightPlayersRepositoryImpl, secondArg as kotlin.String, thirdArg as java.util.ArrayList<*>)
        1 -> com.stripe.android.uicore.utils.e(
            firstArg as kotlin.jvm.functions.Function2<*, *, *>,
            secondArg as kotlinx.coroutines.flow.StateFlow<*>,
            thirdArg as kotlinx.coroutines.flow.StateFlow<*>,
        )

        // This is the only branch with the order second, third, first and with an uncast firstArg.
        // No constructor lists its parameters in this order, so callers must place each value in
        // its field deliberately.
        2 -> c(secondArg as androidx.compose.animation.core.AnimationSpec<*>, thirdArg as kotlin.jvm.functions.Function1<*, *>, firstArg)
        3 -> androidx.compose.foundation.text.TextLinkScope.e(firstArg as androidx.compose.foundation.text.TextLinkScope, secondArg as androidx.compose.ui.text.AnnotatedString.Range<*>, thirdArg as androidx.compose.ui.platform.UriHandler)
        4 -> d(firstArg as androidx.compose.material3.AnalogTimePickerState, secondArg as androidx.compose.ui.unit.Density, thirdArg as androidx.compose.runtime.MutableState<*>)
        5 -> com.bellenor.compose.screens.onTipShown(firstArg as kotlin.jvm.functions.Function1<*, *>, secondArg as kotlin.jvm.functions.Function1<*, *>, thirdArg as com.bellenor.sdk.domain.model.group.Group)
        6 -> com.stripe.android.financialconnections.ui.components.o(firstArg as kotlinx.coroutines.CoroutineScope, secondArg as com.stripe.android.uicore.navigation.KeyboardController, thirdArg as androidx.activity.OnBackPressedDispatcher)
        7 -> com.stripe.android.financialconnections.ui.components.b(firstArg as kotlinx.coroutines.CoroutineScope, secondArg as com.stripe.android.uicore.navigation.KeyboardController, thirdArg as kotlin.jvm.functions.Function0<*>)
        // Both Strings pass the cast in either field, so swapping secondArg and firstArg here
        // reaches the target reversed without any error.
        8 -> com.bellenor.sdk.data.video.VideoUploadJob.describeCompressedUpload(secondArg as kotlin.String, firstArg as kotlin.String, thirdArg as java.io.File)
        9 -> com.bellenor.sdk.data.video.VideoUploadManager.deleteBundleRows(firstArg as kotlin.jvm.internal.Ref.IntRef, thirdArg as com.bellenor.sdk.data.video.VideoUploadManager, secondArg as kotlin.String)
        // thirdArg must be a RuntimeException. Any other Throwable fails the cast before the
        // target runs.
        10 -> com.bellenor.sdk.data.video.VideoUploadManager.dispatchUploadAbortError(firstArg as com.bellenor.sdk.data.video.VideoUploadManager, secondArg as com.bellenor.sdk.data.video.VideoUploadJob, thirdArg as kotlin.RuntimeException)
        11 -> com.bellenor.compose.screens.membership.notifyGuardianSelected(secondArg as kotlin.String, firstArg as kotlin.jvm.functions.Function2<*, *, *>, thirdArg as com.bellenor.sdk.domain.model.group.Guardian)
        12 -> com.bellenor.compose.screens.membership.invokeWithCallback(firstArg as kotlin.jvm.functions.Function2<*, *, *>, secondArg as kotlin.String, thirdArg as com.bellenor.sdk.util.StartStopCallback)
        13 -> com.bellenor.compose.screens.membership.invokeWithMembershipName(firstArg as kotlin.jvm.functions.Function2<*, *, *>, secondArg as com.bellenor.sdk.domain.model.group.Membership, thirdArg as androidx.compose.runtime.MutableState<*>)
        14 -> com.bellenor.compose.screens.membership.invokeWithMemberName(secondArg as kotlin.String, firstArg as kotlin.jvm.functions.Function2<*, *, *>, thirdArg as com.bellenor.sdk.domain.model.group.Membership)
        15 -> com.bellenor.compose.screens.notifyScheduleChanged(firstArg as kotlin.jvm.functions.Function2<*, *, *>, secondArg as kotlin.String, thirdArg as com.bellenor.sdk.domain.model.payout.PayoutAccount)
        16 -> com.bellenor.compose.screens.onFabClicked(firstArg as com.bellenor.sdk.domain.model.group.Group, secondArg as kotlin.IntArray, thirdArg as kotlin.jvm.functions.Function2<*, *, *>)
        17 -> io.intercom.android.sdk.m5.conversation.ui.components.composer.e(firstArg as com.google.accompanist.permissions.PermissionState, secondArg as androidx.activity.compose.ManagedActivityResultLauncher<*, *>, thirdArg as io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState)
        // Branches 18, 19 and 20 expect the same types in firstArg and thirdArg and differ only in
        // the wallet button subtype cast from secondArg. A button of another subtype throws
        // ClassCastException.
        18 -> com.stripe.android.paymentsheet.ui.WalletButtonsContent.c(firstArg as com.stripe.android.paymentsheet.ui.WalletButtonsContent, secondArg as com.stripe.android.paymentsheet.ui.WalletButtonsInteractor.WalletButton.GooglePay, thirdArg as com.stripe.android.paymentelement.WalletButtonsViewClickHandler)
        19 -> com.stripe.android.paymentsheet.ui.WalletButtonsContent.a(firstArg as com.stripe.android.paymentsheet.ui.WalletButtonsContent, secondArg as com.stripe.android.paymentsheet.ui.WalletButtonsInteractor.WalletButton.Link, thirdArg as com.stripe.android.paymentelement.WalletButtonsViewClickHandler)
        20 -> com.stripe.android.paymentsheet.ui.WalletButtonsContent.i(firstArg as com.stripe.android.paymentsheet.ui.WalletButtonsContent, secondArg as com.stripe.android.paymentsheet.ui.WalletButtonsInteractor.WalletButton.ShopPay, thirdArg as com.stripe.android.paymentelement.WalletButtonsViewClickHandler)
        else -> androidx.work.impl.utils.WorkProgressUpdater.a(firstArg as androidx.work.impl.utils.WorkProgressUpdater, secondArg as java.util.UUID, thirdArg as androidx.work.Data)
    }

    /**
     * Stores the values in the order first, second, third, which is how most branches pass them.
     * Placing the case number second keeps this overload distinct from the one that starts with an
     * Int.
     */
    constructor(firstArg: Any?, caseIndex: Int, secondArg: Any?, thirdArg: Any?) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Types secondArg as String?, with an order that suits branches 8, 11 and 14, which pass their
     * String ahead of firstArg.
     */
    constructor(caseIndex: Int, secondArg: String?, firstArg: Any?, thirdArg: Any?) {
        this.caseIndex = caseIndex
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.thirdArg = thirdArg
    }
}
