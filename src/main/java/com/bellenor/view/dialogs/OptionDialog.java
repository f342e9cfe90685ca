/*
 * Builds an alert dialog that shows an optional icon, title and message above a vertical list of
 * option buttons, and reports the tapped button's index to a DialogInterface.OnClickListener. The
 * Builder collects Option entries in order and passes them to the constructor, which inflates one
 * button per option with a layout chosen by its type and variant. Options with a positive delay
 * start disabled and are tracked as CountDownOption entries; a Handler message sent every second
 * counts them down, rewrites their labels and enables each at zero. Tapping any button dismisses
 * the dialog, stops the countdown and then calls the listener.
 */
package com.bellenor.view.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ImageViewCompat;

import com.bellenor.compose.components.button.BellenorButtonType;
import com.bellenor.compose.components.button.BellenorButtonVariant;
import com.bellenor.bellenor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.StringAndHashHelpers;

@Deprecated
public class OptionDialog extends AlertDialog {

    /**
     * Accumulates title, message, options and callback; the order of the option calls fixes the
     * index each button later reports. The resource overloads resolve strings through the context
     * at call time.
     */
    public static class Builder {

        private final Context context;
        private DialogInterface.OnClickListener callback;
        private CharSequence title;
        private CharSequence message;
        private List<Option> options = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Private, so show() is the only way out of the builder; each call builds and shows a new
         * dialog from the current state.
         */
        private OptionDialog create() {
            return new OptionDialog(context, title, message, options.toArray(new Option[options.size()]), callback);
        }

        public Builder callback(DialogInterface.OnClickListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder message(int resId) {
            return message(context.getString(resId));
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder title(int resId) {
            return title(context.getString(resId));
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder option(CharSequence text, BellenorButtonType type, BellenorButtonVariant variant) {
            return option(text, type, variant, 0);
        }

        /**
         * A disabledSeconds of 0 gives an enabled button, a positive value below Integer.MAX_VALUE
         * gives a countdown, and any other value gives a button that stays disabled.
         */
        public Builder option(CharSequence text, BellenorButtonType type, BellenorButtonVariant variant, int disabledSeconds) {
            this.options.add(new Option(text, type, variant, disabledSeconds));
            return this;
        }

        /**
         * Shorthands for the three styles: primary is Primary with Filled, risky is Destructive
         * with Plain, secondary is Primary with Plain, and each maps to its own button layout in
         * the constructor.
         */
        public Builder primaryOption(int resId) {
            return primaryOption(resId, 0);
        }

        public Builder primaryOption(int resId, int disabledSeconds) {
            return option(context.getString(resId), BellenorButtonType.Primary, BellenorButtonVariant.Filled, disabledSeconds);
        }

        public Builder riskyOption(int resId) {
            return riskyOption(resId, 0);
        }

        public Builder riskyOption(int resId, int disabledSeconds) {
            return option(context.getString(resId), BellenorButtonType.Destructive, BellenorButtonVariant.Plain, disabledSeconds);
        }

        public Builder secondaryOption(int resId) {
            return secondaryOption(resId, 0);
        }

        public Builder secondaryOption(int resId, int disabledSeconds) {
            return option(context.getString(resId), BellenorButtonType.Primary, BellenorButtonVariant.Plain, disabledSeconds);
        }

        public OptionDialog show() {
            OptionDialog dlg = create();
            dlg.show();
            return dlg;
        }

    }

    public static class Option {
        private final CharSequence text;
        /**
         * Read only when the dialog is built; the countdown works on its own copy, so
         * setDisabledSeconds afterwards does not change a dialog already constructed.
         */
        private int disabledSeconds;
        private final BellenorButtonType type;
        private final BellenorButtonVariant variant;

        public Option(CharSequence text, BellenorButtonType type, BellenorButtonVariant variant) {
            this(text, type, variant, 0);
        }

        public Option(CharSequence text, BellenorButtonType type, BellenorButtonVariant variant, int time) {
            this.text = text;
            this.type = type;
            this.variant = variant;
            this.disabledSeconds = time;
        }

        public int getDisabledSeconds() {
            return disabledSeconds;
        }

        public CharSequence getText() {
            return text;
        }

        public BellenorButtonType getType() {
            return type;
        }

        public BellenorButtonVariant getVariant() {
            return variant;
        }

        public void setDisabledSeconds(int count) {
            this.disabledSeconds = count;
        }

        public static Option primary(CharSequence text) {
            return new Option(text, BellenorButtonType.Primary, BellenorButtonVariant.Filled);
        }

        public static Option risky(CharSequence text) {
            return new Option(text, BellenorButtonType.Destructive, BellenorButtonVariant.Plain);
        }

        public static Option secondary(CharSequence text) {
            return new Option(text, BellenorButtonType.Primary, BellenorButtonVariant.Plain);
        }
    }

    /**
     * Pairs a counting option with its button; seconds is the remaining delay and drops by one per
     * tick.
     */
    public static class CountDownOption {
        TextView view;
        Option option;
        int seconds;

        private CountDownOption() {}

        /**
         * While seconds remain, the label is the option text with " (", the count and ")" added
         * through StringAndHashHelpers. At zero it is the plain text.
         */
        public CharSequence getText() {
            if (seconds > 0) {
                return StringAndHashHelpers.appendIntAndString(new StringBuilder(option.text).append(" ("), ")", seconds);
            }
            return option.text;
        }
    }

    private final View titleView;
    private final LinearLayout optionsView;
    private DialogInterface.OnClickListener mCallBack;

    /**
     * Null when no option counts down; entries are removed as they reach zero and the list is
     * dropped once empty.
     */
    private LinkedList<CountDownOption> mCountDownOptions;
    /**
     * Bound to the looper of the thread that ran the constructor; message 1 is posted once per
     * second while any countdown remains.
     */
    private Handler mCountDownHandler;

    public OptionDialog(Context ctx, CharSequence title, CharSequence message, Option[] options, DialogInterface.OnClickListener callback) {
        this(ctx, -1, null, title, message, options, callback);
    }

    /**
     * A positive icon resource shows the icon, tinted if a tint is given; the shorter constructor
     * passes -1, which leaves the icon container untouched.
     */
    public OptionDialog(Context ctx, int icon, ColorStateList iconTint, CharSequence title, CharSequence message, Option[] options, DialogInterface.OnClickListener callback) {
        super(ctx);
        mCallBack = callback;

        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.option_dialog_content, null);

        titleView = v.findViewById(R.id.option_dialog_title);

        if (icon > 0) {
            View container = titleView.findViewById(R.id.title_icon_container);
            ImageView iconView = container.findViewById(R.id.title_icon);
            iconView.setImageResource(icon);
            if (iconTint != null) {
                ImageViewCompat.setImageTintList(iconView, iconTint);
            }
            container.setVisibility(View.VISIBLE);
        }
        // This local shadows the field of the same name; the field keeps the whole title area, the
        // local only its text view.
        TextView titleView = this.titleView.findViewById(R.id.title_text);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        TextView messageView = v.findViewById(R.id.message);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        optionsView = v.findViewById(R.id.options);
        if (options != null && options.length > 0) {
            optionsView.setVisibility(View.VISIBLE);
            for (int idx = 0; idx < options.length; ++idx) {
                Option option = options[idx];
                int optionLayoutResource;
                // Primary with Filled and Destructive with Plain get their own layouts; every
                // other combination falls back to the secondary layout.
                if (option.type == BellenorButtonType.Primary && option.variant == BellenorButtonVariant.Filled) {
                    optionLayoutResource = R.layout.option_dialog_option;
                } else {
                    if (option.type == BellenorButtonType.Destructive && option.variant == BellenorButtonVariant.Plain) {
                        optionLayoutResource = R.layout.option_dialog_risky_option;
                    } else {
                        optionLayoutResource = R.layout.option_dialog_secondary_option;
                    }
                }
                Button optionView = (Button) inflater.inflate(optionLayoutResource, optionsView, false);
                // Copied into an effectively final local so the click lambda can capture the
                // index.
                int optionNumber = idx;
                optionView.setOnClickListener(v1 -> dismissAndNotify(optionNumber, v1));
                // Example: a delay of 3 starts as the text plus " (3)", disabled; ticks after one,
                // two and three seconds show (2), (1) and then the plain text, and the third tick
                // enables the button.
                if (option.disabledSeconds > 0 && option.disabledSeconds < Integer.MAX_VALUE) {
                    CountDownOption countDownOption = new CountDownOption();
                    countDownOption.option = option;
                    countDownOption.view = optionView;
                    countDownOption.seconds = option.disabledSeconds;
                    if (mCountDownOptions == null) {
                        mCountDownOptions = new LinkedList<>();
                    }
                    mCountDownOptions.add(countDownOption);
                    optionView.setText(countDownOption.getText());
                    optionView.setEnabled(false);
                } else {
                    optionView.setText(option.text);
                    // Outside the countdown range, 0 stays enabled while a negative value or
                    // Integer.MAX_VALUE leaves the button disabled for good.
                    optionView.setEnabled(option.disabledSeconds == 0);
                }
                optionsView.addView(optionView);
            }
            if (mCountDownOptions != null && !mCountDownOptions.isEmpty()) {
                mCountDownHandler = new Handler(this::onCountDownMessage);
                // One shared timer drives every countdown, so all counting buttons tick together.
                mCountDownHandler.sendEmptyMessageDelayed(1, 1000L);
            }
        } else {
            optionsView.setVisibility(View.GONE);
        }
        setView(v);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Removing pending message 1 and clearing the handler and list stops later ticks from touching
     * buttons of the closed dialog. The callback receives this dialog and the zero-based option
     * index.
     */
    private void dismissAndNotify(int option, View optionView) {
        dismiss();
        if (mCountDownHandler != null) {
            mCountDownHandler.removeMessages(1);
            mCountDownHandler = null;
            mCountDownOptions = null;
        }
        if (mCallBack != null) {
            mCallBack.onClick(this, option);
        }
    }

    /**
     * Returning true tells the Handler the message was handled.
     */
    private boolean onCountDownMessage(Message message) {
        onCountDownTick();
        return true;
    }

    /**
     * The null check turns a tick after dismissal into a no-op. Each remaining entry loses a
     * second and gets a fresh label; those reaching zero are enabled and removed through the
     * iterator, which avoids a ConcurrentModificationException. The next tick is scheduled only
     * while entries remain.
     */
    private void onCountDownTick() {
        if (mCountDownOptions != null) {
            for (Iterator<CountDownOption> i = mCountDownOptions.iterator(); i.hasNext(); ) {
                CountDownOption option = i.next();
                --option.seconds;
                option.view.setText(option.getText());
                if (option.seconds < 1) {
                    option.view.setEnabled(true);
                    i.remove();
                }
            }
            if (mCountDownOptions.isEmpty()) {
                mCountDownOptions = null;
                mCountDownHandler = null;
                return;
            }
            mCountDownHandler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    /**
     * @param option The option number: {@code 0, 1, 2, ...}
     * @return The TextView for the option, or null if there are fewer options than that.
     */
    public TextView getOptionTextView(int option) {
        // The options layout holds only the inflated buttons, in option order, so the index maps
        // straight to a child, and the cast holds because a Button is a TextView.
        if (option < 0 || option >= optionsView.getChildCount()) {
            return null;
        }
        return (TextView) optionsView.getChildAt(option);
    }

    /**
     * Replaces everything in the icon container, including the icon view the constructor may have
     * set, with the inflated layout and makes the container visible.
     */
    public View setIconView(int resId) {
        FrameLayout container = titleView.findViewById(R.id.title_icon_container);
        container.removeAllViews();
        View iconView = LayoutInflater.from(getContext()).inflate(resId, container, false);
        container.addView(iconView);
        container.setVisibility(View.VISIBLE);
        return iconView;
    }

    /**
     * Replaces the listener used by later taps; with null, a tap only dismisses.
     */
    public void setListener(DialogInterface.OnClickListener callback) {
        mCallBack = callback;
    }
}
