/*
 * Packs a deferred call to one of thirty static methods into a single raw Function2 object. Each
 * of these methods takes a Composer and an int as invoke's arguments. A constructor records
 * dispatchIndex, three captured objects and a changedFlags int. invoke later casts the captured
 * objects to the types its branch needs, unboxes its second argument, forwards everything to that
 * branch's method and returns that method's result. All fields are final, so one instance always
 * calls the same method with the same captured values, and only the Composer and int change
 * between calls.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavHostController;

import com.bellenor.compose.components.dialog.ActionDialogKt;
import com.bellenor.compose.screens.onboarding.GetStartedScreenKt;
import com.stripe.android.financialconnections.exception.AccountNumberRetrievalError;
import com.stripe.android.financialconnections.exception.InstitutionPlannedDowntimeError;
import com.stripe.android.financialconnections.exception.InstitutionUnplannedDowntimeError;
import com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredModalKt;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.generic.FinancialConnectionsGenericInfoScreen;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.paymentelement.embedded.form.FormScreen;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.paymentsheet.addresselement.AddressElementNavigator;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonType;
import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.HelpCenterSearchTopBarKt;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchScreenKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * The raw Function2 type means the compiler checks none of the captured objects, so each one must
 * fit the cast that its dispatchIndex branch applies inside invoke. A mismatch shows up only as a
 * ClassCastException when invoke runs.
 */
public final class ComposeLambdaDispatcher3 implements Function2 {
    /**
     * Chooses the switch branch in invoke. Values 0 to 28 pick a specific method, and every other
     * value, negative ones included, takes the default branch.
     */
    public final int dispatchIndex;
    /**
     * The three slot names give only where a value is stored, not its position in the forwarded
     * call. Several branches reorder the slots; for example, case 7 passes thirdArg in second
     * position.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Passed unchanged as the fourth argument of every forwarded call. It is kept apart from the
     * int given to invoke, which goes in the sixth position.
     */
    public final int changedFlags;

    /**
     * Fixes dispatchIndex at 22 and takes the three Function0 values in the order case 22 forwards
     * them. So new ComposeLambdaDispatcher3(a, b, c, 5) stores a as secondArg, b as thirdArg and c
     * as firstArg, and invoke then calls invokeGetStartedScreen(a, b, c, 5, composer, n).
     */
    public ComposeLambdaDispatcher3(Function0 secondArg, Function0 thirdArg, Function0 firstArg, int changedFlags) {
        this.dispatchIndex = 22;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
    }

    /**
     * changedArg must be a non-null Integer because it is unboxed with intValue, and composerArg
     * must be a Composer. Otherwise the cast or the unboxing throws before any target method runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int dispatchIndex = this.dispatchIndex;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        // Every branch ends in a return, so control never falls through from one case into the
        // next.
        switch (dispatchIndex) {
            // Forwards the slots in stored order (firstArg, secondArg, thirdArg), then
            // changedFlags, the Composer and the unboxed int. Most later branches use this same
            // layout.
            case 0: {
                NoticeSheetState.NoticeSheetContent.UpdateRequired required = (NoticeSheetState.NoticeSheetContent.UpdateRequired) firstArg;
                Function0 function = (Function0) secondArg;
                Function0 function0 = (Function0) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return AccountUpdateRequiredModalKt.b(required, function, function0, changedFlags, composer, intValue);
            }
            // Both Function3 values come from firstArg and thirdArg, and the Function0 comes from
            // secondArg. They are passed in the order first, third, second, which is the parameter
            // order of the constructor taking (firstArg, thirdArg, Function0 secondArg).
            case 1: {
                Function3 function = (Function3) firstArg;
                Function3 function0 = (Function3) thirdArg;
                Function0 function2 = (Function0) secondArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ActionDialogKt.invokeActionDialog(function, function0, function2, changedFlags, composer, intValue);
            }
            // Here the target is a static method on AddressElementActivity itself, and the
            // activity instance from firstArg is passed as its first argument.
            case 2: {
                AddressElementActivity activity = (AddressElementActivity) firstArg;
                StripeBottomSheetState state = (StripeBottomSheetState) secondArg;
                NavHostController controller = (NavHostController) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return AddressElementActivity.u(activity, state, controller, changedFlags, composer, intValue);
            }
            // secondArg and thirdArg are both Function2. Swapping them at construction would pass
            // every cast but would swap their places in the forwarded call.
            case 3: {
                ColumnScope scope = (ColumnScope) firstArg;
                Function2 function = (Function2) secondArg;
                Function2 function3 = (Function2) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return AlertDialogKt.e(scope, function, function3, changedFlags, composer, intValue);
            }
            // The three slots cast to three different types, so a value placed in the wrong slot
            // fails here at invoke time rather than when the instance is built.
            case 4: {
                OffsetProvider provider = (OffsetProvider) firstArg;
                androidx.compose.ui.Alignment alignment = (androidx.compose.ui.Alignment) secondArg;
                Function2 function = (Function2) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return AndroidSelectionHandles_androidKt.c(provider, alignment, function, changedFlags, composer, intValue);
            }
            // The Provider is the raw javax.inject type, so what it supplies is unchecked here. A
            // null thirdArg also passes the String cast, because casting null always succeeds in
            // Java.
            case 5: {
                Provider provider = (Provider) firstArg;
                AddressElementNavigator navigator = (AddressElementNavigator) secondArg;
                String str = (String) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return AutocompleteScreenKt.k(provider, navigator, str, changedFlags, composer, intValue);
            }
            // As in case 3, the two Function2 slots share a type, so their order is fixed only by
            // how the instance was constructed.
            case 6: {
                BackdropValue value = (BackdropValue) firstArg;
                Function2 function = (Function2) secondArg;
                Function2 function2 = (Function2) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return BackdropScaffoldKt.a(value, function, function2, changedFlags, composer, intValue);
            }
            // The String is read from thirdArg but passed second, and the Function0 from secondArg
            // is passed last. Building with (type, str, f, flags, 7) through the (firstArg,
            // thirdArg, Function0 secondArg) constructor puts them back in call order.
            case 7: {
                BacsMandateButtonType type = (BacsMandateButtonType) firstArg;
                String str = (String) thirdArg;
                Function0 function4 = (Function0) secondArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return BacsMandateButtonKt.b(type, str, function4, changedFlags, composer, intValue);
            }
            // A Function5 in secondArg and a Function2 in thirdArg, forwarded in stored order.
            case 8: {
                ProvidableCompositionLocal local = (ProvidableCompositionLocal) firstArg;
                Function5 function = (Function5) secondArg;
                Function2 function1 = (Function2) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return BasicTextContextMenuProviderKt.f(local, function, function1, changedFlags, composer, intValue);
            }
            case 9: {
                Modifier modifier = (Modifier) firstArg;
                String str2 = (String) secondArg;
                Function1 function6 = (Function1) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return CanvasKt.a(modifier, str2, function6, changedFlags, composer, intValue);
            }
            // The List is raw, so its element type is not checked by this cast, and an empty list
            // is forwarded as it is.
            case 10: {
                CardBrandChoice choice = (CardBrandChoice) firstArg;
                List list = (List) secondArg;
                Function1 function = (Function1) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return CardDetailsUIKt.c(choice, list, function, changedFlags, composer, intValue);
            }
            // The only branch that passes secondArg and thirdArg uncast, straight from the fields,
            // so any object types get through here. The call still receives changedFlags and the
            // unboxed int in the usual positions.
            case 11: {
                ComposableLambdaImpl impl = (ComposableLambdaImpl) firstArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ComposableLambdaImpl.l(impl, this.secondArg, this.thirdArg, changedFlags, composer, intValue);
            }
            // Straight slot order with three distinct types, like case 4.
            case 12: {
                Modifier modifier = (Modifier) firstArg;
                TextFieldSelectionManager manager = (TextFieldSelectionManager) secondArg;
                Function2 function7 = (Function2) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return CoreTextFieldKt.o(modifier, manager, function7, changedFlags, composer, intValue);
            }
            // Same reordering as case 7: firstArg, then thirdArg, then the Function0 held in
            // secondArg.
            case 13: {
                TextContextMenuSession session = (TextContextMenuSession) firstArg;
                TextContextMenuDataProvider provider = (TextContextMenuDataProvider) thirdArg;
                Function0 function = (Function0) secondArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return DefaultTextContextMenuDropdownProvider_androidKt.d(session, provider, function, changedFlags, composer, intValue);
            }
            // The raw List again goes unchecked for element type, while the Answer and the
            // Function1 are cast normally.
            case 14: {
                List list = (List) firstArg;
                Answer answer = (Answer) secondArg;
                Function1 function = (Function1) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return EmojiQuestionKt.a(list, answer, function, changedFlags, composer, intValue);
            }
            // Cases 15 to 17 share one shape: an error object in firstArg and two Function0 values
            // in secondArg and thirdArg. Each error class has its own index and ErrorContentKt
            // method, and because the two Function0 values share a type, no cast catches them
            // being swapped.
            case 15: {
                AccountNumberRetrievalError e1 = (AccountNumberRetrievalError) firstArg;
                Function0 function = (Function0) secondArg;
                Function0 function1 = (Function0) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ErrorContentKt.t(e1, function, function1, changedFlags, composer, intValue);
            }
            case 16: {
                InstitutionPlannedDowntimeError e1 = (InstitutionPlannedDowntimeError) firstArg;
                Function0 function = (Function0) secondArg;
                Function0 function1 = (Function0) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ErrorContentKt.c(e1, function, function1, changedFlags, composer, intValue);
            }
            case 17: {
                InstitutionUnplannedDowntimeError e1 = (InstitutionUnplannedDowntimeError) firstArg;
                Function0 function = (Function0) secondArg;
                Function0 function1 = (Function0) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ErrorContentKt.p(e1, function, function1, changedFlags, composer, intValue);
            }
            // View comes first, the Density from thirdArg second, and the Function0 from secondArg
            // last. This matches the (firstArg, thirdArg, Function0 secondArg) constructor.
            case 18: {
                View view = (View) firstArg;
                Density density = (Density) thirdArg;
                Function0 function = (Function0) secondArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ExposedDropdownMenu_androidKt.a(view, density, function, changedFlags, composer, intValue);
            }
            // Same reordering as case 18: the String from firstArg, the List from thirdArg, then
            // the Function0 from secondArg.
            case 19: {
                String str3 = (String) firstArg;
                List list = (List) thirdArg;
                Function0 function8 = (Function0) secondArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return FooterNoticeKt.a(str3, list, function8, changedFlags, composer, intValue);
            }
            // As in case 2, the target is a static method on the screen's own class, with the
            // FormScreen instance passed first.
            case 20: {
                FormScreen screen = (FormScreen) firstArg;
                Function0 function = (Function0) secondArg;
                Function0 function9 = (Function0) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return FormScreen.b(screen, function, function9, changedFlags, composer, intValue);
            }
            // secondArg goes first, then firstArg, then thirdArg. This is the parameter order of
            // the constructor taking (Function0 secondArg, firstArg, thirdArg, flags, index).
            case 21: {
                Function0 function10 = (Function0) secondArg;
                FinancialConnectionsButton.Type type2 = (FinancialConnectionsButton.Type) firstArg;
                FinancialConnectionsGenericInfoScreen.Footer.GenericInfoAction action = (FinancialConnectionsGenericInfoScreen.Footer.GenericInfoAction) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return GenericScreenKt.h(function10, type2, action, changedFlags, composer, intValue);
            }
            // All three slots are Function0, so only the order in which the constructor at the top
            // of the class stored them decides which callback lands in which parameter.
            case 22: {
                Function0 function11 = (Function0) secondArg;
                Function0 function12 = (Function0) thirdArg;
                Function0 function13 = (Function0) firstArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return GetStartedScreenKt.invokeGetStartedScreen(function11, function12, function13, changedFlags, composer, intValue);
            }
            // Uses case 21's order (secondArg, firstArg, thirdArg). Both Function1 values share a
            // type, so only their slots tell them apart.
            case 23: {
                Function0 function14 = (Function0) secondArg;
                Function1 function15 = (Function1) firstArg;
                Function1 function16 = (Function1) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return HelpCenterSearchTopBarKt.a(function14, function15, function16, changedFlags, composer, intValue);
            }
            case 24: {
                ArticleSearchState state = (ArticleSearchState) firstArg;
                Function0 function = (Function0) secondArg;
                Function1 function17 = (Function1) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return IntercomArticleSearchScreenKt.a(state, function, function17, changedFlags, composer, intValue);
            }
            // Cases 25 and 26 both take a LifecycleOwner and a Function1 but cast secondArg to
            // different scope types. A start-stop scope given with index 25, or a resume-pause
            // scope with 26, fails that cast.
            case 25: {
                LifecycleOwner owner = (LifecycleOwner) firstArg;
                LifecycleResumePauseEffectScope scope = (LifecycleResumePauseEffectScope) secondArg;
                Function1 function18 = (Function1) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return LifecycleEffectKt.a(owner, scope, function18, changedFlags, composer, intValue);
            }
            case 26: {
                LifecycleOwner owner = (LifecycleOwner) firstArg;
                LifecycleStartStopEffectScope scope = (LifecycleStartStopEffectScope) secondArg;
                Function1 function19 = (Function1) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return LifecycleEffectKt.f(owner, scope, function19, changedFlags, composer, intValue);
            }
            case 27: {
                String str3 = (String) firstArg;
                LinkScreen.UpdateCard.BillingDetailsUpdateFlow flow = (LinkScreen.UpdateCard.BillingDetailsUpdateFlow) secondArg;
                Function1 function20 = (Function1) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return LinkContentKt.h(str3, flow, function20, changedFlags, composer, intValue);
            }
            // Three Function1 values forwarded in stored order. No cast can tell them apart, so
            // the slot order set at construction is the only guard.
            case 28: {
                Function1 function21 = (Function1) firstArg;
                Function1 function22 = (Function1) secondArg;
                Function1 function23 = (Function1) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return LinkContentKt.j(function21, function22, function23, changedFlags, composer, intValue);
            }
            // Reached by index 29 and by any other value outside 0 to 28. The casts to
            // ManageActivity, ManageNavigator and ManageNavigator.Screen then decide whether the
            // call goes through.
            default: {
                ManageActivity activity = (ManageActivity) firstArg;
                ManageNavigator navigator = (ManageNavigator) secondArg;
                ManageNavigator.Screen screen = (ManageNavigator.Screen) thirdArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ManageActivity.E(activity, navigator, screen, changedFlags, composer, intValue);
            }
        }
    }

    /**
     * The parameter order is the call order of cases 1, 7, 13, 18 and 19, which forward firstArg,
     * thirdArg, secondArg. For case 7, new ComposeLambdaDispatcher3(type, str, f, flags, 7) stores
     * str in thirdArg and f in secondArg, and invoke restores (type, str, f).
     */
    public ComposeLambdaDispatcher3(Object firstArg, Object thirdArg, Function0 secondArg, int changedFlags, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * The parameter order matches cases 21 and 23, which forward secondArg, firstArg, thirdArg,
     * with secondArg typed as the Function0 those branches cast it to.
     */
    public ComposeLambdaDispatcher3(Function0 secondArg, Object firstArg, Object thirdArg, int changedFlags, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * For the branches that forward the slots in stored order. Here changedFlags and dispatchIndex
     * come first, while the other constructors take them last, so the two ints must not be
     * swapped.
     */
    public ComposeLambdaDispatcher3(int changedFlags, int dispatchIndex, Object firstArg, Object secondArg, Object thirdArg) {
        this.dispatchIndex = dispatchIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }
}
