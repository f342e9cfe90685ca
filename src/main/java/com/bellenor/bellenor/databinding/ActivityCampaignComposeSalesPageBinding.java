/*
 * Binds the sales page compose layout to typed fields. bind looks up fifteen views under the root
 * by id, in a fixed order, and constructs the binding only once every one of them is found. The
 * two inflate overloads inflate the layout and route through bind. The root, cast to
 * RelativeLayout, serves as both rootView and contentRootView. The fields hold approval buttons, a
 * tax-id TextInputLayout with its editor, save and decline buttons, terms text, description and
 * group name editors, group team and organisation containers with RadioView widgets, an organiser
 * container and a NestedScrollWebView.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.NestedScrollWebView;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignComposeSalesPageBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. It is the same object as contentRootView.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout approvalButtons;

    /**
     * The TextInputLayout wrapper. bankAccountTaxIdEditor below is the separately looked-up editor
     * bound under its own id.
     */
    @NonNull
    public final TextInputLayout bankAccountTaxId;

    @NonNull
    public final TextInputEditText bankAccountTaxIdEditor;

    @NonNull
    public final MaterialButton buttonDecline;

    @NonNull
    public final MaterialButton buttonSave;

    @NonNull
    public final TextView campaignTermsText;

    /**
     * Not found by lookup. bind passes the root itself here, so code using this field and code
     * using getRoot() act on one view.
     */
    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final TextInputEditText descriptionEditor;

    @NonNull
    public final TextInputEditText groupNameEditor;

    @NonNull
    public final LinearLayout groupTeam;

    /**
     * RadioView is a project widget; its selection behaviour lives in that class, not in this
     * binding.
     */
    @NonNull
    public final RadioView groupTeamRadio;

    @NonNull
    public final LinearLayout organisation;

    @NonNull
    public final TextView organisationNote;

    @NonNull
    public final RadioView organisationRadio;

    @NonNull
    public final LinearLayout organiser;

    /**
     * Last in the lookup chain, so a missing web view is reported only after all fourteen earlier
     * lookups succeeded.
     */
    @NonNull
    public final NestedScrollWebView webView;

    /**
     * Private, so only bind creates instances. The parameter order must match the argument list in
     * bind, where rootView appears twice: first and eighth.
     */
    private ActivityCampaignComposeSalesPageBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout approvalButtons,
            @NonNull TextInputLayout bankAccountTaxId,
            @NonNull TextInputEditText bankAccountTaxIdEditor,
            @NonNull MaterialButton buttonDecline,
            @NonNull MaterialButton buttonSave,
            @NonNull TextView campaignTermsText,
            @NonNull RelativeLayout contentRootView,
            @NonNull TextInputEditText descriptionEditor,
            @NonNull TextInputEditText groupNameEditor,
            @NonNull LinearLayout groupTeam,
            @NonNull RadioView groupTeamRadio,
            @NonNull LinearLayout organisation,
            @NonNull TextView organisationNote,
            @NonNull RadioView organisationRadio,
            @NonNull LinearLayout organiser,
            @NonNull NestedScrollWebView webView) {
        this.rootView = rootView;
        this.approvalButtons = approvalButtons;
        this.bankAccountTaxId = bankAccountTaxId;
        this.bankAccountTaxIdEditor = bankAccountTaxIdEditor;
        this.buttonDecline = buttonDecline;
        this.buttonSave = buttonSave;
        this.campaignTermsText = campaignTermsText;
        this.contentRootView = contentRootView;
        this.descriptionEditor = descriptionEditor;
        this.groupNameEditor = groupNameEditor;
        this.groupTeam = groupTeam;
        this.groupTeamRadio = groupTeamRadio;
        this.organisation = organisation;
        this.organisationNote = organisationNote;
        this.organisationRadio = organisationRadio;
        this.organiser = organiser;
        this.webView = webView;
    }

    @NonNull
    public static ActivityCampaignComposeSalesPageBinding bind(@NonNull View root) {
        // Each step reassigns id before its lookup and nests the rest inside the non-null check.
        // At the failure path, id is therefore the first missing view. For example, if button_save
        // is absent, lookups stop there and the message names button_save.
        int id = R.id.approval_buttons;
        LinearLayout approvalButtons = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (approvalButtons != null) {
            id = R.id.bank_account_tax_id;
            TextInputLayout bankAccountTaxId = (TextInputLayout) ViewBindings.findChildViewById(root, id);
            if (bankAccountTaxId != null) {
                id = R.id.bank_account_tax_id_editor;
                TextInputEditText bankAccountTaxIdEditor = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                if (bankAccountTaxIdEditor != null) {
                    id = R.id.button_decline;
                    MaterialButton buttonDecline = (MaterialButton) ViewBindings.findChildViewById(root, id);
                    if (buttonDecline != null) {
                        id = R.id.button_save;
                        MaterialButton buttonSave = (MaterialButton) ViewBindings.findChildViewById(root, id);
                        if (buttonSave != null) {
                            id = R.id.campaign_terms_text;
                            TextView campaignTermsText = (TextView) ViewBindings.findChildViewById(root, id);
                            if (campaignTermsText != null) {
                                // The cast runs only after six lookups succeed. A missing earlier
                                // view reaches the failure path without it, while a root that is
                                // not a RelativeLayout raises ClassCastException here.
                                RelativeLayout rootView = (RelativeLayout) root;
                                id = R.id.description_editor;
                                TextInputEditText descriptionEditor = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                if (descriptionEditor != null) {
                                    id = R.id.group_name_editor;
                                    TextInputEditText groupNameEditor = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                    if (groupNameEditor != null) {
                                        id = R.id.group_team;
                                        LinearLayout groupTeam = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                        if (groupTeam != null) {
                                            id = R.id.group_team_radio;
                                            RadioView groupTeamRadio = (RadioView) ViewBindings.findChildViewById(root, id);
                                            if (groupTeamRadio != null) {
                                                id = R.id.organisation;
                                                LinearLayout organisation = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                if (organisation != null) {
                                                    id = R.id.organisation_note;
                                                    TextView organisationNote = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (organisationNote != null) {
                                                        id = R.id.organisation_radio;
                                                        RadioView organisationRadio = (RadioView) ViewBindings.findChildViewById(root, id);
                                                        if (organisationRadio != null) {
                                                            id = R.id.organiser;
                                                            LinearLayout organiser = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                            if (organiser != null) {
                                                                id = R.id.web_view;
                                                                NestedScrollWebView webView = (NestedScrollWebView) ViewBindings.findChildViewById(root, id);
                                                                if (webView != null) {
                                                                    // rootView is passed for both the rootView and
                                                                    // contentRootView parameters.
                                                                    return new ActivityCampaignComposeSalesPageBinding(
                                                                            rootView,
                                                                            approvalButtons,
                                                                            bankAccountTaxId,
                                                                            bankAccountTaxIdEditor,
                                                                            buttonDecline,
                                                                            buttonSave,
                                                                            campaignTermsText,
                                                                            rootView,
                                                                            descriptionEditor,
                                                                            groupNameEditor,
                                                                            groupTeam,
                                                                            groupTeamRadio,
                                                                            organisation,
                                                                            organisationNote,
                                                                            organisationRadio,
                                                                            organiser,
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // the resource's readable name for the message.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ActivityCampaignComposeSalesPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so inflate returns the layout root, which bind needs,
        // rather than parent. Passing parent still lets the root get layout parameters, and the
        // root is attached below only on request.
        View root = inflater.inflate(R.layout.activity_campaign_compose_sales_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCampaignComposeSalesPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and is not attached; the
        // caller places getRoot().
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the bound root, which is the same object as contentRootView.
        return rootView;
    }
}
