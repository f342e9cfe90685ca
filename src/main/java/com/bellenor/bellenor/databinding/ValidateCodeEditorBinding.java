/*
 * Holds a TextInputLayout root and the TextInputEditText inside it, found by the code_editor ID.
 * inflate builds the tree from the validate_code_editor layout and hands it to bind. bind checks
 * that the one required child exists before constructing the binding, and getRoot returns the
 * outer layout for adding to a screen.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

public final class ValidateCodeEditorBinding implements ViewBinding {

    @NonNull
    public final TextInputEditText codeEditor;

    @NonNull
    private final TextInputLayout rootView;

    private ValidateCodeEditorBinding(@NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInputEditText) {
        this.rootView = textInputLayout;
        this.codeEditor = textInputEditText;
    }

    @NonNull
    public static ValidateCodeEditorBinding bind(@NonNull View view) {
        // findChildViewById searches below the given view, and a null result means the layout
        // lacks code_editor; the exception message then carries that ID's full resource name.
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.code_editor);
        if (textInputEditText != null) {
            return new ValidateCodeEditorBinding((TextInputLayout) view, textInputEditText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.code_editor)));
    }

    @NonNull
    public static ValidateCodeEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ValidateCodeEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here, so parent only supplies layout parameters and the inflater
        // returns the inflated root, not the parent; attaching happens afterwards through addView,
        // and bind still receives the root it expects.
        View inflate = inflater.inflate(R.layout.validate_code_editor, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public TextInputLayout getRoot() {
        return this.rootView;
    }
}
