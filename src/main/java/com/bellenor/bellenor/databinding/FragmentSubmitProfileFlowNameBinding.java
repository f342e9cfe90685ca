/*
 * Binds the name-entry layout, rooted in a LinearLayout, to a next button, first- and last-name
 * text inputs and a title. inflate loads R.layout.fragment_submit_profile_flow_name and calls
 * bind. bind looks up four children by ID and constructs an immutable binding only when all exist;
 * otherwise it throws with the missing ID's resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

public final class FragmentSubmitProfileFlowNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton buttonNext;

    /**
     * Holds the editor view, not its text. Read current input from the editor each time it is
     * needed, since nothing here tracks edits.
     */
    @NonNull
    public final TextInputEditText firstNameEditor;

    @NonNull
    public final TextInputEditText lastNameEditor;

    @NonNull
    public final TextView title;

    private FragmentSubmitProfileFlowNameBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton buttonNext, @NonNull TextInputEditText firstNameEditor,
            @NonNull TextInputEditText lastNameEditor, @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.firstNameEditor = firstNameEditor;
        this.lastNameEditor = lastNameEditor;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubmitProfileFlowNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubmitProfileFlowNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the LinearLayout root that
        // bind later casts.
        View root = inflater.inflate(R.layout.fragment_submit_profile_flow_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubmitProfileFlowNameBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Lookup order is button_next, first_name_editor, last_name_editor, title. If the first-
        // and last-name editors are both absent, the message names first_name_editor.
        missingId: {
            id = R.id.button_next;
            MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.first_name_editor;
            TextInputEditText firstNameEditor = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEditor == null) {
                break missingId;
            }

            id = R.id.last_name_editor;
            TextInputEditText lastNameEditor = ViewBindings.findChildViewById(rootView, id);
            if (lastNameEditor == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast to LinearLayout throws ClassCastException if the layout's root type
            // differs.
            return new FragmentSubmitProfileFlowNameBinding((LinearLayout) rootView, buttonNext,
                    firstNameEditor, lastNameEditor, title);
        }
        // getResourceName turns the int ID into a readable name for the message. It runs only
        // after a failed lookup, so the success path never touches resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
