/*
 * Holds the captured arguments of one of thirteen calls that take a Composer, and replays that
 * call when invoked with a Composer and an Integer. Each constructor stores its arguments in six
 * shared Object slots plus flag, changed and defaults, and sets kind to select the matching branch
 * of invoke. invoke casts the slots back to the types that branch expects. It forwards them with
 * the Composer and the unboxed Integer to one static function and returns that function's result.
 * A constructor's slot layout and its invoke branch must be changed together, or the casts fail.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;

import com.bellenor.compose.components.InlineAlertColors;
import com.bellenor.compose.components.InlineAlertKt;
import com.bellenor.compose.components.InlineAlertType;
import com.bellenor.compose.components.menus.BellenorRespondentOptionMenuKt;
import com.bellenor.compose.screens.membership.ProfileBasicInfoViewKt;
import com.bellenor.compose.screens.verify.VerifyToEnableDisableTfaScreenKt;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.TfaViewModel;
import com.stripe.android.financialconnections.features.common.IconSize;
import com.stripe.android.financialconnections.features.common.ShapedIconKt;
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt;

import io.intercom.android.sdk.m5.conversation.states.GroupingPosition;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared restart lambda for several composables; {@code kind} selects which one is re-invoked.
 */
public final class ComposeLambdaDispatcher4 implements Function2 {
    /**
     * Each constructor sets this to a value from 0 to 12, and it never changes. Values 0 to 11
     * have their own case in invoke, and 12 falls through to the default branch.
     */
    public final int kind;
    /**
     * This and the other Object slots have no fixed type: what each holds depends on kind, and
     * invoke casts it back. Storing a value of the wrong type for a kind fails with a
     * ClassCastException, but only when invoke runs.
     */
    public final Object subject;
    public final Object detail;
    public final Object callback;
    public final Object target;
    /**
     * The single boolean each callee takes, and its meaning depends on kind: it is the enabled
     * value for kinds 1 and 10 and the refreshing state for kind 6.
     */
    public final boolean flag;
    public final Object action;
    public final Object label;
    /**
     * changed and defaults are forwarded unchanged as the two ints before the Composer, except in
     * kind 7, where changed is passed second.
     */
    public final int changed;
    public final int defaults;

    /**
     * Kind 10: state goes to subject, modifier to target, colors to detail, interaction source to
     * action, thumb to label and track to callback. Case 10 reads the same slots back.
     */
    public ComposeLambdaDispatcher4(SliderState state, Modifier modifier, boolean enabled, SliderColors colors,
            MutableInteractionSource interactionSource, Function3 thumb, Function3 track, int changed, int defaults) {
        kind = 10;
        this.subject = state;
        this.target = modifier;
        this.flag = enabled;
        this.detail = colors;
        this.action = interactionSource;
        this.label = thumb;
        this.callback = track;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            // Kind 0: the modifier comes from target, the three lists from subject, detail and
            // action, the text from label and the handler from callback. flag goes between the
            // text and the handler, matching the kind 0 constructor.
            case 0:
                {
                    Modifier modifier = (Modifier) this.target;
                    List firstList = (List) this.subject;
                    List secondList = (List) this.detail;
                    List thirdList = (List) this.action;
                    String text = (String) this.label;
                    Function1 handler = (Function1) this.callback;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return AttributeCollectorCardKt.c(modifier, firstList, secondList, thirdList, text, flag, handler,
                            changed, defaults, composer, intValue);
                }
            // Kind 1: state comes from subject, the dismiss callback from detail, the menu builder
            // from callback and the modifier from target. The open-gesture callback comes from
            // action and the content from label, and flag is passed as the enabled value after the
            // modifier.
            case 1:
                {
                    ContextMenuState state = (ContextMenuState) this.subject;
                    Function0 onDismiss = (Function0) this.detail;
                    Function1 menuBuilder = (Function1) this.callback;
                    Modifier modifier = (Modifier) this.target;
                    Function0 onOpenGesture = (Function0) this.action;
                    Function2 content = (Function2) this.label;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return ContextMenuAreaKt.e(state, onDismiss, menuBuilder, modifier, flag, onOpenGesture, content,
                            changed, defaults, composer, intValue);
                }
            // Kind 2: part and position come from subject and detail, the modifier from target,
            // the text from label, the handler from callback and the action callback from action.
            // flag follows the handler.
            case 2:
                {
                    Part part = (Part) this.subject;
                    GroupingPosition position = (GroupingPosition) this.detail;
                    Modifier modifier = (Modifier) this.target;
                    String text = (String) this.label;
                    Function1 handler = (Function1) this.callback;
                    Function0 onAction = (Function0) this.action;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return FinAnswerRowKt.f(part, position, modifier, text, handler, flag, onAction, changed, defaults,
                            composer, intValue);
                }
            // Kind 3: action is forwarded without a cast because the kind 3 constructor stores an
            // untyped value there. flag sits between the alert type and that value.
            case 3:
                {
                    Function3 content = (Function3) this.subject;
                    Modifier modifier = (Modifier) this.target;
                    InlineAlertType type = (InlineAlertType) this.detail;
                    InlineAlertColors colors = (InlineAlertColors) this.label;
                    Function0 onClose = (Function0) this.callback;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return InlineAlertKt.recomposeInlineAlert(content, modifier, type, flag, this.action, colors,
                            onClose, changed, defaults, composer, intValue);
                }
            // Kind 4: the slot names do not follow the call order. subject, detail, action, label
            // and callback hold the icon, secondary, overline, trailing and main text lambdas,
            // with flag after the secondary text.
            case 4:
                {
                    Modifier modifier = (Modifier) this.target;
                    Function2 icon = (Function2) this.subject;
                    Function2 secondaryText = (Function2) this.detail;
                    Function2 overlineText = (Function2) this.action;
                    Function2 trailing = (Function2) this.label;
                    Function2 text = (Function2) this.callback;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return ListItemKt.c(modifier, icon, secondaryText, flag, overlineText, trailing, text, changed,
                            defaults, composer, intValue);
                }
            // Kind 5: the column scope is in target and the color in action. subject is forwarded
            // uncast, as the untyped value given to the kind 5 constructor.
            case 5:
                {
                    ColumnScope scope = (ColumnScope) this.target;
                    AnnotatedString annotatedText = (AnnotatedString) this.detail;
                    String text = (String) this.label;
                    Color color = (Color) this.action;
                    Function0 onClick = (Function0) this.callback;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return ProfileBasicInfoViewKt.recomposeInfoItem(scope, this.subject, annotatedText, text, flag,
                            color, onClick, changed, defaults, composer, intValue);
                }
            // Kind 6: flag is the refreshing state and is the first argument, ahead of the refresh
            // callback held in subject.
            case 6:
                {
                    Function0 onRefresh = (Function0) this.subject;
                    Modifier modifier = (Modifier) this.target;
                    PullToRefreshState state = (PullToRefreshState) this.detail;
                    Alignment contentAlignment = (Alignment) this.action;
                    Function3 indicator = (Function3) this.label;
                    Function3 content = (Function3) this.callback;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return PullToRefreshKt.a(flag, onRefresh, modifier, state, contentAlignment, indicator, content,
                            changed, defaults, composer, intValue);
                }
            // Kind 7 is the only branch where changed is passed early, as the second argument
            // right after flag, matching the kind 7 constructor. defaults still comes after the
            // last slot.
            case 7:
                {
                    Function2 topSlot = (Function2) this.target;
                    Function3 body = (Function3) this.subject;
                    Function2 middleSlot = (Function2) this.detail;
                    Function2 bottomSlot = (Function2) this.action;
                    WindowInsets insets = (WindowInsets) this.label;
                    Function2 overlay = (Function2) this.callback;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return ScaffoldKt.h(flag, changed, topSlot, body, middleSlot, bottomSlot, insets, overlay,
                            defaults, composer, intValue);
                }
            // Kind 8: the URL is read from label rather than subject, the size comes from subject,
            // and flag is passed after the error painter.
            case 8:
                {
                    String url = (String) this.label;
                    Modifier modifier = (Modifier) this.target;
                    IconSize size = (IconSize) this.subject;
                    Shape shape = (Shape) this.detail;
                    String contentDescription = (String) this.action;
                    Painter errorPainter = (Painter) this.callback;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return ShapedIconKt.d(url, modifier, size, shape, contentDescription, errorPainter, flag, changed,
                            defaults, composer, intValue);
                }
            // Kind 9: four strings come from label, target, subject and detail in that order. They
            // are followed by flag, the confirm callback from action and the dismiss callback from
            // callback.
            case 9:
                {
                    String title = (String) this.label;
                    String message = (String) this.target;
                    String confirmText = (String) this.subject;
                    String dismissText = (String) this.detail;
                    Function0 onConfirm = (Function0) this.action;
                    Function0 onDismiss = (Function0) this.callback;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return SimpleDialogElementUIKt.f(title, message, confirmText, dismissText, flag, onConfirm,
                            onDismiss, changed, defaults, composer, intValue);
                }
            // Kind 10 is produced only by the first constructor, and flag is passed as the enabled
            // value between the modifier and the colors.
            case 10:
                {
                    SliderState state = (SliderState) this.subject;
                    Modifier modifier = (Modifier) this.target;
                    SliderColors colors = (SliderColors) this.detail;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.action;
                    Function3 thumb = (Function3) this.label;
                    Function3 track = (Function3) this.callback;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return SliderKt.c(state, modifier, flag, colors, interactionSource, thumb, track, changed,
                            defaults, composer, intValue);
                }
            // Kind 11: the event is in target and the respondent in subject. flag comes after the
            // currency and before the dismiss callback.
            case 11:
                {
                    Bellenor event = (Bellenor) this.target;
                    BellenorRespondent respondent = (BellenorRespondent) this.subject;
                    Map entries = (Map) this.detail;
                    Currency currency = (Currency) this.action;
                    Function0 onDismiss = (Function0) this.label;
                    StartStopCallback startStopCallback = (StartStopCallback) this.callback;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return BellenorRespondentOptionMenuKt.recomposeRespondentOptionMenu(event, respondent, entries,
                            currency, flag, onDismiss, startStopCallback, changed, defaults, composer, intValue);
                }
            // Kind 12 from the TFA constructor lands here, as would any kind without its own case.
            // flag is passed between the identifier and the title.
            default:
                {
                    TfaViewModel viewModel = (TfaViewModel) this.target;
                    UserIdentifier identifier = (UserIdentifier) this.subject;
                    String title = (String) this.label;
                    String description = (String) this.detail;
                    Function1 onResult = (Function1) this.callback;
                    Function0 onBack = (Function0) this.action;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return VerifyToEnableDisableTfaScreenKt.recomposeVerifyTfaScreen(viewModel, identifier, flag,
                            title, description, onResult, onBack, changed, defaults, composer, intValue);
                }
        }
    }

    /**
     * Kind 5: scope goes to target, the untyped value to subject, the annotated text to detail and
     * the text to label. The color goes to action and the click callback to callback.
     */
    public ComposeLambdaDispatcher4(ColumnScope scope, Object value, AnnotatedString annotatedText, String text,
            boolean flag, Color color, Function0 onClick, int changed, int defaults) {
        kind = 5;
        this.target = scope;
        this.subject = value;
        this.detail = annotatedText;
        this.label = text;
        this.flag = flag;
        this.action = color;
        this.callback = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1: enabled is stored in flag. The remaining arguments fill subject, detail, callback,
     * target, action and label in the layout case 1 expects.
     */
    public ComposeLambdaDispatcher4(ContextMenuState state, Function0 onDismiss, Function1 menuBuilder,
            Modifier modifier, boolean enabled, Function0 onOpenGesture, Function2 content, int changed,
            int defaults) {
        kind = 1;
        this.subject = state;
        this.detail = onDismiss;
        this.callback = menuBuilder;
        this.target = modifier;
        this.flag = enabled;
        this.action = onOpenGesture;
        this.label = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 0: the three lists fill subject, detail and action in order, and case 0 passes them
     * back in the same order.
     */
    public ComposeLambdaDispatcher4(Modifier modifier, List firstList, List secondList, List thirdList, String text,
            boolean flag, Function1 handler, int changed, int defaults) {
        kind = 0;
        this.target = modifier;
        this.subject = firstList;
        this.detail = secondList;
        this.action = thirdList;
        this.label = text;
        this.flag = flag;
        this.callback = handler;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 4: singleLineSecondaryText is stored in flag, and the main text lambda goes to callback
     * rather than label.
     */
    public ComposeLambdaDispatcher4(Modifier modifier, Function2 icon, Function2 secondaryText,
            boolean singleLineSecondaryText, Function2 overlineText, Function2 trailing, Function2 text, int changed,
            int defaults) {
        kind = 4;
        this.target = modifier;
        this.subject = icon;
        this.detail = secondaryText;
        this.flag = singleLineSecondaryText;
        this.action = overlineText;
        this.label = trailing;
        this.callback = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 11: event goes to target, respondent to subject, the entries map to detail and currency
     * to action. The dismiss callback goes to label and the start/stop callback to callback.
     */
    public ComposeLambdaDispatcher4(Bellenor event, BellenorRespondent respondent, Map entries, Currency currency,
            boolean flag, Function0 onDismiss, StartStopCallback startStopCallback, int changed, int defaults) {
        kind = 11;
        this.target = event;
        this.subject = respondent;
        this.detail = entries;
        this.action = currency;
        this.flag = flag;
        this.label = onDismiss;
        this.callback = startStopCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 12 has no case of its own in invoke and is served by the default branch. Description
     * goes to detail and title to label.
     */
    public ComposeLambdaDispatcher4(TfaViewModel viewModel, UserIdentifier identifier, boolean flag, String title,
            String description, Function1 onResult, Function0 onBack, int changed, int defaults) {
        kind = 12;
        this.target = viewModel;
        this.subject = identifier;
        this.flag = flag;
        this.label = title;
        this.detail = description;
        this.callback = onResult;
        this.action = onBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 2: the handler goes to callback and the action callback to action, so the two function
     * arguments do not follow parameter order in the slots.
     */
    public ComposeLambdaDispatcher4(Part part, GroupingPosition position, Modifier modifier, String text,
            Function1 handler, boolean flag, Function0 onAction, int changed, int defaults) {
        kind = 2;
        this.subject = part;
        this.detail = position;
        this.target = modifier;
        this.label = text;
        this.callback = handler;
        this.flag = flag;
        this.action = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 8: the URL is kept in label and the content description in action.
     */
    public ComposeLambdaDispatcher4(String url, Modifier modifier, IconSize size, Shape shape,
            String contentDescription, Painter errorPainter, boolean flag, int changed, int defaults) {
        kind = 8;
        this.label = url;
        this.target = modifier;
        this.subject = size;
        this.detail = shape;
        this.action = contentDescription;
        this.callback = errorPainter;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 9: title goes to label, message to target, confirm text to subject and dismiss text to
     * detail. The two callbacks go to action and callback.
     */
    public ComposeLambdaDispatcher4(String title, String message, String confirmText, String dismissText,
            boolean flag, Function0 onConfirm, Function0 onDismiss, int changed, int defaults) {
        kind = 9;
        this.label = title;
        this.target = message;
        this.subject = confirmText;
        this.detail = dismissText;
        this.flag = flag;
        this.action = onConfirm;
        this.callback = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 3: the untyped value goes to action and the colors to label.
     */
    public ComposeLambdaDispatcher4(Function3 content, Modifier modifier, InlineAlertType type, boolean flag,
            Object value, InlineAlertColors colors, Function0 onClose, int changed, int defaults) {
        kind = 3;
        this.subject = content;
        this.target = modifier;
        this.detail = type;
        this.flag = flag;
        this.action = value;
        this.label = colors;
        this.callback = onClose;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 7: changed is the second parameter here, unlike in every other constructor, and case 7
     * forwards it in that same position.
     */
    public ComposeLambdaDispatcher4(boolean flag, int changed, Function2 topSlot, Function3 body,
            Function2 middleSlot, Function2 bottomSlot, WindowInsets insets, Function2 overlay, int defaults) {
        kind = 7;
        this.flag = flag;
        this.changed = changed;
        this.target = topSlot;
        this.subject = body;
        this.detail = middleSlot;
        this.action = bottomSlot;
        this.label = insets;
        this.callback = overlay;
        this.defaults = defaults;
    }

    /**
     * Kind 6: isRefreshing is stored in flag. The refresh callback goes to subject, and the
     * indicator and content lambdas go to label and callback.
     */
    public ComposeLambdaDispatcher4(boolean isRefreshing, Function0 onRefresh, Modifier modifier,
            PullToRefreshState state, Alignment contentAlignment, Function3 indicator, Function3 content, int changed,
            int defaults) {
        kind = 6;
        this.flag = isRefreshing;
        this.subject = onRefresh;
        this.target = modifier;
        this.detail = state;
        this.action = contentAlignment;
        this.label = indicator;
        this.callback = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
