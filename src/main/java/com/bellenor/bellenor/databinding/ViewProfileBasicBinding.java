/*
 * Holds typed references to the basic profile views: the name, the state title and description,
 * three contact buttons and the containers for actions, phones and emails. Both inflate overloads
 * create the layout without attaching it, optionally add it to a parent, and then pass the new
 * view to bind. bind finds the nine required children by id in a fixed order, stops at the first
 * one missing, and also requires the root itself to be a LinearLayout.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.compose.components.ContactButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ViewProfileBasicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContactButton profileActionCall;

    @NonNull
    public final ContactButton profileActionMail;

    @NonNull
    public final ContactButton profileActionMessage;

    /**
     * profileActionsRoot, profileEmailsRoot and profilePhonesRoot are separate children found by
     * their own ids, not the root LinearLayout held in rootView.
     */
    @NonNull
    public final LinearLayout profileActionsRoot;

    @NonNull
    public final LinearLayout profileEmailsRoot;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final LinearLayout profilePhonesRoot;

    @NonNull
    public final TextView profileStateDesc;

    @NonNull
    public final AppCompatTextView profileStateTitle;

    /**
     * Private, so a binding exists only after bind has found every child.
     */
    private ViewProfileBasicBinding(@NonNull LinearLayout rootView, @NonNull ContactButton profileActionCall, @NonNull ContactButton profileActionMail, @NonNull ContactButton profileActionMessage, @NonNull LinearLayout profileActionsRoot, @NonNull LinearLayout profileEmailsRoot, @NonNull TextView profileName, @NonNull LinearLayout profilePhonesRoot, @NonNull TextView profileStateDesc, @NonNull AppCompatTextView profileStateTitle) {
        this.rootView = rootView;
        this.profileActionCall = profileActionCall;
        this.profileActionMail = profileActionMail;
        this.profileActionMessage = profileActionMessage;
        this.profileActionsRoot = profileActionsRoot;
        this.profileEmailsRoot = profileEmailsRoot;
        this.profileName = profileName;
        this.profilePhonesRoot = profilePhonesRoot;
        this.profileStateDesc = profileStateDesc;
        this.profileStateTitle = profileStateTitle;
    }

    @NonNull
    public static ViewProfileBasicBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, and the nested ifs stop at the first
        // null, so the error below names exactly the first missing child in the order call, mail,
        // message, actions, emails, name, phones, state description, state title.
        int i = R.id.profile_action_call;
        ContactButton callButton = ViewBindings.findChildViewById(view, i);
        if (callButton != null) {
            i = R.id.profile_action_mail;
            ContactButton mailButton = ViewBindings.findChildViewById(view, i);
            if (mailButton != null) {
                i = R.id.profile_action_message;
                ContactButton messageButton = ViewBindings.findChildViewById(view, i);
                if (messageButton != null) {
                    i = R.id.profile_actions_root;
                    LinearLayout actionsRoot = ViewBindings.findChildViewById(view, i);
                    if (actionsRoot != null) {
                        i = R.id.profile_emails_root;
                        LinearLayout emailsRoot = ViewBindings.findChildViewById(view, i);
                        if (emailsRoot != null) {
                            i = R.id.profile_name;
                            TextView nameView = ViewBindings.findChildViewById(view, i);
                            if (nameView != null) {
                                i = R.id.profile_phones_root;
                                LinearLayout phonesRoot = ViewBindings.findChildViewById(view, i);
                                if (phonesRoot != null) {
                                    i = R.id.profile_state_desc;
                                    TextView stateDescView = ViewBindings.findChildViewById(view, i);
                                    if (stateDescView != null) {
                                        i = R.id.profile_state_title;
                                        // The state title is typed as AppCompatTextView while the
                                        // description is a plain TextView, so the view under
                                        // profile_state_title must be that class or a subclass, or
                                        // the assignment throws ClassCastException.
                                        AppCompatTextView stateTitleView = ViewBindings.findChildViewById(view, i);
                                        if (stateTitleView != null) {
                                            // The root is cast only after all nine children are
                                            // found, so a missing child is reported first; a
                                            // complete layout whose root is not a LinearLayout
                                            // fails here with ClassCastException instead.
                                            return new ViewProfileBasicBinding((LinearLayout) view, callButton, mailButton, messageButton, actionsRoot, emailsRoot, nameView, phonesRoot, stateDescView, stateTitleView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id left in i into a
        // readable name for the message.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    public static ViewProfileBasicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the view stays detached and the caller must add getRoot()
        // to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewProfileBasicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the inflater returns the new layout root, not the
        // parent; a non-null viewGroup only supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.view_profile_basic, viewGroup, false);
        // Attaching is done by hand so that bind always receives the inflated view; viewGroup must
        // be non-null whenever z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
