/*
 * Binds the birth-date layout, rooted in a ConstraintLayout, to typed fields: a submit button,
 * several TextViews, a custom date picker widget and an included toolbar. inflate loads
 * R.layout.fragment_submit_profile_flow_birth_date and calls bind. bind finds six children by ID
 * in order, wraps the toolbar in its own nested binding, and returns the populated instance or
 * throws naming the first missing ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.BellenorDatePicker;

public final class FragmentSubmitProfileFlowBirthDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonSubmit;

    @NonNull
    public final TextView dateDesc;

    @NonNull
    public final BellenorDatePicker datePicker;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView selectBirthDate;

    /**
     * Nested binding for the included toolbar layout rather than the raw view. Reach the toolbar's
     * children through this object.
     */
    @NonNull
    public final BellenorToolbarBinding toolbar;

    private FragmentSubmitProfileFlowBirthDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonSubmit, @NonNull TextView dateDesc,
            @NonNull BellenorDatePicker datePicker, @NonNull TextView dateText,
            @NonNull TextView selectBirthDate, @NonNull BellenorToolbarBinding toolbar) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.dateDesc = dateDesc;
        this.datePicker = datePicker;
        this.dateText = dateText;
        this.selectBirthDate = selectBirthDate;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubmitProfileFlowBirthDateBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubmitProfileFlowBirthDateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only shapes layout params during inflation. Attaching happens through
        // addView, so the binding always wraps the layout's own ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_submit_profile_flow_birth_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubmitProfileFlowBirthDateBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.button_submit;
            MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.date_desc;
            TextView dateDesc = ViewBindings.findChildViewById(rootView, id);
            if (dateDesc == null) {
                break missingId;
            }

            // findChildViewById returns a generic View type, so the assignment casts to the custom
            // date picker class. If the layout declares a different type under date_picker, this
            // line throws ClassCastException rather than taking the missing-view path.
            id = R.id.date_picker;
            BellenorDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.select_birth_date;
            TextView selectBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (selectBirthDate == null) {
                break missingId;
            }

            // The toolbar is fetched as a plain View because only its nested binding is stored.
            // The null check comes first so that binding is built only from a view that exists.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            BellenorToolbarBinding binding_toolbar = BellenorToolbarBinding.bind(toolbar);

            // Passing the nested binding instead of the raw toolbar view is what gives the toolbar
            // field its typed children.
            return new FragmentSubmitProfileFlowBirthDateBinding((ConstraintLayout) rootView,
                    buttonSubmit, dateDesc, datePicker, dateText, selectBirthDate,
                    binding_toolbar);
        }
        // Reached only after a break. id holds the first ID that was not found, e.g. toolbar if
        // every other view exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
