/*
 * Binds the UK sales page compose layout to typed fields. bind looks up nine views by id, in a
 * fixed order, and builds the binding only when all are present. The inflate overloads inflate the
 * layout and pass its root to bind. The root, cast to RelativeLayout, fills both rootView and
 * contentRootView. The fields hold save and decline buttons, description and group name editors, a
 * terms container holding a UK terms row with a MaterialSwitch and text, and a
 * NestedScrollWebView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.NestedScrollWebView;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignComposeSalesPageUkBinding implements ViewBinding {

    /**
     * Private and returned by getRoot. It is the same object as contentRootView.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton buttonDecline;

    @NonNull
    public final MaterialButton buttonSave;

    /**
     * Not looked up by id. bind passes the root itself, so this field and getRoot() refer to one
     * view.
     */
    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final TextInputEditText descriptionEditor;

    @NonNull
    public final TextInputEditText groupNameEditor;

    @NonNull
    public final LinearLayout termsLayout;

    @NonNull
    public final LinearLayout ukTerms;

    /**
     * A Material switch; its checked state is read and changed through the widget, not through
     * this binding.
     */
    @NonNull
    public final MaterialSwitch ukTermsSwitch;

    @NonNull
    public final TextView ukTermsText;

    @NonNull
    public final NestedScrollWebView webView;

    /**
     * Private, so only bind builds instances, each with all nine looked-up views non-null.
     * rootView is passed twice, in the first and fourth positions.
     */
    private ActivityCampaignComposeSalesPageUkBinding(
            @NonNull RelativeLayout rootView,
            @NonNull MaterialButton buttonDecline,
            @NonNull MaterialButton buttonSave,
            @NonNull RelativeLayout contentRootView,
            @NonNull TextInputEditText descriptionEditor,
            @NonNull TextInputEditText groupNameEditor,
            @NonNull LinearLayout termsLayout,
            @NonNull LinearLayout ukTerms,
            @NonNull MaterialSwitch ukTermsSwitch,
            @NonNull TextView ukTermsText,
            @NonNull NestedScrollWebView webView) {
        this.rootView = rootView;
        this.buttonDecline = buttonDecline;
        this.buttonSave = buttonSave;
        this.contentRootView = contentRootView;
        this.descriptionEditor = descriptionEditor;
        this.groupNameEditor = groupNameEditor;
        this.termsLayout = termsLayout;
        this.ukTerms = ukTerms;
        this.ukTermsSwitch = ukTermsSwitch;
        this.ukTermsText = ukTermsText;
        this.webView = webView;
    }

    @NonNull
    public static ActivityCampaignComposeSalesPageUkBinding bind(@NonNull View root) {
        // id is reassigned before every lookup and each later lookup nests inside the previous
        // non-null check. The failure path therefore reports the first missing view. For example,
        // if uk_terms_switch is absent, the six lookups before it succeed and the message names
        // uk_terms_switch.
        int id = R.id.button_decline;
        MaterialButton buttonDecline = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (buttonDecline != null) {
            id = R.id.button_save;
            MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(root, id);
            if (buttonSave != null) {
                // The cast happens after the two button lookups succeed. A root that is not a
                // RelativeLayout raises ClassCastException here.
                RelativeLayout rootView = (RelativeLayout) root;
                id = R.id.description_editor;
                TextInputEditText descriptionEditor = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                if (descriptionEditor != null) {
                    id = R.id.group_name_editor;
                    TextInputEditText groupNameEditor = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                    if (groupNameEditor != null) {
                        id = R.id.terms_layout;
                        LinearLayout termsLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (termsLayout != null) {
                            id = R.id.uk_terms;
                            LinearLayout ukTerms = (LinearLayout) ViewBindings.findChildViewById(root, id);
                            if (ukTerms != null) {
                                id = R.id.uk_terms_switch;
                                MaterialSwitch ukTermsSwitch = (MaterialSwitch) ViewBindings.findChildViewById(root, id);
                                if (ukTermsSwitch != null) {
                                    id = R.id.uk_terms_text;
                                    TextView ukTermsText = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (ukTermsText != null) {
                                        id = R.id.web_view;
                                        NestedScrollWebView webView = (NestedScrollWebView) ViewBindings.findChildViewById(root, id);
                                        if (webView != null) {
                                            // rootView fills both the rootView and contentRootView
                                            // slots.
                                            return new ActivityCampaignComposeSalesPageUkBinding(
                                                    rootView,
                                                    buttonDecline,
                                                    buttonSave,
                                                    rootView,
                                                    descriptionEditor,
                                                    groupNameEditor,
                                                    termsLayout,
                                                    ukTerms,
                                                    ukTermsSwitch,
                                                    ukTermsText,
                                                    webView
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the readable resource name
        // of id, not its integer value.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ActivityCampaignComposeSalesPageUkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root that bind
        // needs; with true it would return parent. parent still provides layout parameters, and
        // attaching happens below only when requested.
        View root = inflater.inflate(R.layout.activity_campaign_compose_sales_page_uk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCampaignComposeSalesPageUkBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent means no container layout parameters and no attachment; the caller adds
        // getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the bound root, which is the same object as contentRootView.
        return rootView;
    }
}
