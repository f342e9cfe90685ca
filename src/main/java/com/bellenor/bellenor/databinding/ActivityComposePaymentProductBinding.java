/*
 * Wraps the view tree of the activity_compose_payment_product layout in an object with one typed
 * field per required child, so callers can reach the price editor, fee switches, quantity controls
 * and fee-note rows without repeated lookups. The inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind looks up each child by resource id, casts it to the
 * field's class, and stops with an exception at the first one that is absent. Only when every
 * lookup succeeds does bind call the private constructor, so a returned instance has every field
 * filled. The root RelativeLayout is exposed both through getRoot and as contentRootView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; inflating the layout again needs a new binding.
 */
public final class ActivityComposePaymentProductBinding implements ViewBinding {
    /**
     * Fields are public and final so callers read views directly, and each is marked non-null
     * because bind builds no binding unless the matching view was found.
     */
    @NonNull
    public final MaterialButton buttonRemove;
    @NonNull
    public final RelativeLayout contentRootView;
    @NonNull
    public final TextView maxQuantityCount;
    @NonNull
    public final LinearLayout maxQuantityRow;
    /**
     * Each of the two switches comes with its own frame RelativeLayout and overlay View, and bind
     * looks up all three separately, so removing any one of them from the layout makes bind throw.
     */
    @NonNull
    public final MaterialSwitch maxQuantitySwitch;
    @NonNull
    public final RelativeLayout maxQuantitySwitchFrame;
    /**
     * The overlay field is typed as plain View, so bind accepts any view class under that id; the
     * other two overlay fields work the same way.
     */
    @NonNull
    public final View maxQuantitySwitchOverlay;
    @NonNull
    public final AppCompatImageView optionalQuantityHelpTip;
    @NonNull
    public final AppCompatImageView payerPaysFeeHelpTip;
    @NonNull
    public final TextView payerPaysFeeLabel;
    @NonNull
    public final MaterialSwitch payerPaysFeeSwitch;
    @NonNull
    public final RelativeLayout payerPaysFeeSwitchFrame;
    @NonNull
    public final View payerPaysFeeSwitchOverlay;
    @NonNull
    public final LinearLayout paymentContent;
    @NonNull
    public final TextView paymentRequestPriceNote;
    /**
     * priceEditor is declared as EditText, while productNameEditor is a TextInputEditText, so only
     * EditText methods are reachable on the price field without a cast.
     */
    @NonNull
    public final EditText priceEditor;
    @NonNull
    public final RelativeLayout priceEditorContainer;
    @NonNull
    public final View priceEditorOverlay;
    @NonNull
    public final TextView priceErrorText;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final FrameLayout priceNote;
    @NonNull
    public final LinearLayout priceNoteFee;
    @NonNull
    public final ProgressBar priceNoteProgress;
    @NonNull
    public final TextView priceNoteTotalPrice;
    @NonNull
    public final TextView priceNoteTransactionFee;
    @NonNull
    public final TextView priceNoteWillReceiveFee;
    @NonNull
    public final TextInputEditText productNameEditor;
    /**
     * rootView is private and reachable only through getRoot; it refers to the same object as
     * contentRootView, because bind passes the root for both.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout totalPrice;
    @NonNull
    public final LinearLayout transactionFee;
    @NonNull
    public final LinearLayout willReceiveFee;
    @NonNull
    public final TextView willReceiveFeeLabel;

    /**
     * Parameters are matched by position, not by name: the first becomes rootView and the third
     * becomes contentRootView. Many parameters share a type, so a swapped argument in bind would
     * still compile but store views in the wrong fields. For example, bind's local relativeLayout2
     * (the max-quantity switch frame) lands in this constructor's relativeLayout3 slot.
     */
    private ActivityComposePaymentProductBinding(@NonNull RelativeLayout relativeLayout, @NonNull MaterialButton materialButton, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull MaterialSwitch materialSwitch, @NonNull RelativeLayout relativeLayout3, @NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull TextView textView2, @NonNull MaterialSwitch materialSwitch2, @NonNull RelativeLayout relativeLayout4, @NonNull View view2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView3, @NonNull EditText editText, @NonNull RelativeLayout relativeLayout5, @NonNull View view3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout3, @NonNull ProgressBar progressBar, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextInputEditText textInputEditText, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull TextView textView9) {
        this.rootView = relativeLayout;
        this.buttonRemove = materialButton;
        this.contentRootView = relativeLayout2;
        this.maxQuantityCount = textView;
        this.maxQuantityRow = linearLayout;
        this.maxQuantitySwitch = materialSwitch;
        this.maxQuantitySwitchFrame = relativeLayout3;
        this.maxQuantitySwitchOverlay = view;
        this.optionalQuantityHelpTip = appCompatImageView;
        this.payerPaysFeeHelpTip = appCompatImageView2;
        this.payerPaysFeeLabel = textView2;
        this.payerPaysFeeSwitch = materialSwitch2;
        this.payerPaysFeeSwitchFrame = relativeLayout4;
        this.payerPaysFeeSwitchOverlay = view2;
        this.paymentContent = linearLayout2;
        this.paymentRequestPriceNote = textView3;
        this.priceEditor = editText;
        this.priceEditorContainer = relativeLayout5;
        this.priceEditorOverlay = view3;
        this.priceErrorText = textView4;
        this.priceLabel = textView5;
        this.priceNote = frameLayout;
        this.priceNoteFee = linearLayout3;
        this.priceNoteProgress = progressBar;
        this.priceNoteTotalPrice = textView6;
        this.priceNoteTransactionFee = textView7;
        this.priceNoteWillReceiveFee = textView8;
        this.productNameEditor = textInputEditText;
        this.totalPrice = linearLayout4;
        this.transactionFee = linearLayout5;
        this.willReceiveFee = linearLayout6;
        this.willReceiveFeeLabel = textView9;
    }

    /**
     * Looks up the 30 required children under view in a fixed order, each with
     * ViewBindings.findChildViewById followed by a cast to the field's class. Because the checks
     * are nested, the first missing id skips all later lookups and falls through to the throw at
     * the end. A view that exists under a matching id but has a different class causes a
     * ClassCastException instead.
     */
    @NonNull
    public static ActivityComposePaymentProductBinding bind(@NonNull View view) {
        // i is set before the first lookup so that the throw at the bottom can name
        // R.id.button_remove if that lookup fails.
        int i = R.id.button_remove;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_remove);
        if (materialButton != null) {
            // The root itself must be a RelativeLayout. This cast runs only after the remove
            // button is found, so a missing button is reported before any ClassCastException from
            // a wrong root type.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            // From here on, i2 is reassigned before each lookup, so when a check fails it names
            // the view that was missing. Example: if payment_content is absent, i2 was last set to
            // R.id.payment_content; control falls out of the nested ifs and copies that id into i
            // for the message.
            int i2 = R.id.max_quantity_count;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.max_quantity_count);
            if (textView != null) {
                i2 = R.id.max_quantity_row;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.max_quantity_row);
                if (linearLayout != null) {
                    i2 = R.id.max_quantity_switch;
                    MaterialSwitch materialSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.max_quantity_switch);
                    if (materialSwitch != null) {
                        i2 = R.id.max_quantity_switch_frame;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.max_quantity_switch_frame);
                        if (relativeLayout2 != null) {
                            i2 = R.id.max_quantity_switch_overlay;
                            // No cast is needed for the overlay lookups because their fields are
                            // typed View.
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.max_quantity_switch_overlay);
                            if (findChildViewById != null) {
                                i2 = R.id.optional_quantity_help_tip;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.optional_quantity_help_tip);
                                if (appCompatImageView != null) {
                                    i2 = R.id.payer_pays_fee_help_tip;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.payer_pays_fee_help_tip);
                                    if (appCompatImageView2 != null) {
                                        i2 = R.id.payer_pays_fee_label;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.payer_pays_fee_label);
                                        if (textView2 != null) {
                                            i2 = R.id.payer_pays_fee_switch;
                                            MaterialSwitch materialSwitch2 = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.payer_pays_fee_switch);
                                            if (materialSwitch2 != null) {
                                                i2 = R.id.payer_pays_fee_switch_frame;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.payer_pays_fee_switch_frame);
                                                if (relativeLayout3 != null) {
                                                    i2 = R.id.payer_pays_fee_switch_overlay;
                                                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.payer_pays_fee_switch_overlay);
                                                    if (findChildViewById2 != null) {
                                                        i2 = R.id.payment_content;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.payment_content);
                                                        if (linearLayout2 != null) {
                                                            i2 = R.id.payment_request_price_note;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.payment_request_price_note);
                                                            if (textView3 != null) {
                                                                i2 = R.id.price_editor;
                                                                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.price_editor);
                                                                if (editText != null) {
                                                                    i2 = R.id.price_editor_container;
                                                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.price_editor_container);
                                                                    if (relativeLayout4 != null) {
                                                                        i2 = R.id.price_editor_overlay;
                                                                        View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.price_editor_overlay);
                                                                        if (findChildViewById3 != null) {
                                                                            i2 = R.id.price_error_text;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.price_error_text);
                                                                            if (textView4 != null) {
                                                                                i2 = R.id.price_label;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.price_label);
                                                                                if (textView5 != null) {
                                                                                    i2 = R.id.price_note;
                                                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.price_note);
                                                                                    if (frameLayout != null) {
                                                                                        i2 = R.id.price_note_fee;
                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.price_note_fee);
                                                                                        if (linearLayout3 != null) {
                                                                                            i2 = R.id.price_note_progress;
                                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.price_note_progress);
                                                                                            if (progressBar != null) {
                                                                                                i2 = R.id.price_note_total_price;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.price_note_total_price);
                                                                                                if (textView6 != null) {
                                                                                                    i2 = R.id.price_note_transaction_fee;
                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.price_note_transaction_fee);
                                                                                                    if (textView7 != null) {
                                                                                                        i2 = R.id.price_note_will_receive_fee;
                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.price_note_will_receive_fee);
                                                                                                        if (textView8 != null) {
                                                                                                            i2 = R.id.product_name_editor;
                                                                                                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.product_name_editor);
                                                                                                            if (textInputEditText != null) {
                                                                                                                i2 = R.id.total_price;
                                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.total_price);
                                                                                                                if (linearLayout4 != null) {
                                                                                                                    i2 = R.id.transaction_fee;
                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.transaction_fee);
                                                                                                                    if (linearLayout5 != null) {
                                                                                                                        i2 = R.id.will_receive_fee;
                                                                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.will_receive_fee);
                                                                                                                        if (linearLayout6 != null) {
                                                                                                                            i2 = R.id.will_receive_fee_label;
                                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.will_receive_fee_label);
                                                                                                                            if (textView9 != null) {
                                                                                                                                // Reached only when all 30 child lookups returned
                                                                                                                                // non-null. The root relativeLayout is passed twice,
                                                                                                                                // first as rootView and third as contentRootView.
                                                                                                                                return new ActivityComposePaymentProductBinding(relativeLayout, materialButton, relativeLayout, textView, linearLayout, materialSwitch, relativeLayout2, findChildViewById, appCompatImageView, appCompatImageView2, textView2, materialSwitch2, relativeLayout3, findChildViewById2, linearLayout2, textView3, editText, relativeLayout4, findChildViewById3, textView4, textView5, frameLayout, linearLayout3, progressBar, textView6, textView7, textView8, textInputEditText, linearLayout4, linearLayout5, linearLayout6, textView9);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs only when the remove button was found but a later lookup failed, and copies the
            // last attempted id into i. If the button itself was missing, this line is skipped and
            // i still holds R.id.button_remove.
            i = i2;
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // failure is thrown rather than returned as null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so LayoutInflater cannot build layout params for the layout root
     * from a container. Use the three-argument form when the view's parent is known.
     */
    @NonNull
    public static ActivityComposePaymentProductBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the inflated view is added to viewGroup, so viewGroup must be non-null in
     * that case. When z is false, viewGroup may be null and only supplies layout params for the
     * root.
     */
    @NonNull
    public static ActivityComposePaymentProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so inflate returns the layout root itself rather than
        // the parent. Attaching is done separately below, which means bind receives the layout
        // root in both cases.
        View inflate = layoutInflater.inflate(R.layout.activity_compose_payment_product, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding runs after attaching, so if a lookup fails, the inflated view is still added to
        // viewGroup when z is true.
        return bind(inflate);
    }

    /**
     * Returns the same RelativeLayout as contentRootView. The return type is narrowed from View so
     * callers get RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
