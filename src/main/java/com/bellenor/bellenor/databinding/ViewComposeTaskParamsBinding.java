/*
 * Binds the compose-task parameter layout to typed view references. bind looks up thirteen
 * required child views of a given root by resource id, and only when every one is found does it
 * build an immutable holder whose public final fields expose them. inflate adds the layout's views
 * directly into a caller-supplied parent and then binds against that parent, so the parent becomes
 * the root that getRoot returns. Callers read the fields after binding; nothing here sets
 * listeners, text or visibility.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

/**
 * Instances come only from bind or inflate, because the constructor is private. Each field is
 * assigned once, and after a successful bind none of them is null.
 */
public final class ViewComposeTaskParamsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView step1Title;

    @NonNull
    public final PreferenceView allowChildrenAccept;

    @NonNull
    public final ConstraintLayout assignTaskItem;

    @NonNull
    public final RadioView assignTaskRadio;

    @NonNull
    public final PreferenceView assignedPeople;

    @NonNull
    public final PreferenceView needPeople;

    @NonNull
    public final TextView needPeopleNote;

    @NonNull
    public final TextView onlyAllowAdultsNote;

    @NonNull
    public final ConstraintLayout openTaskItem;

    @NonNull
    public final RadioView openTaskRadio;

    @NonNull
    public final PreferenceView saveAsTemplate;

    @NonNull
    public final TextView saveAsTemplateNote;

    @NonNull
    public final LinearLayout step2;

    private ViewComposeTaskParamsBinding(@NonNull View rootView, @NonNull TextView step1Title,
            @NonNull PreferenceView allowChildrenAccept, @NonNull ConstraintLayout assignTaskItem,
            @NonNull RadioView assignTaskRadio, @NonNull PreferenceView assignedPeople,
            @NonNull PreferenceView needPeople, @NonNull TextView needPeopleNote,
            @NonNull TextView onlyAllowAdultsNote, @NonNull ConstraintLayout openTaskItem,
            @NonNull RadioView openTaskRadio, @NonNull PreferenceView saveAsTemplate,
            @NonNull TextView saveAsTemplateNote, @NonNull LinearLayout step2) {
        this.rootView = rootView;
        this.step1Title = step1Title;
        this.allowChildrenAccept = allowChildrenAccept;
        this.assignTaskItem = assignTaskItem;
        this.assignTaskRadio = assignTaskRadio;
        this.assignedPeople = assignedPeople;
        this.needPeople = needPeople;
        this.needPeopleNote = needPeopleNote;
        this.onlyAllowAdultsNote = onlyAllowAdultsNote;
        this.openTaskItem = openTaskItem;
        this.openTaskRadio = openTaskRadio;
        this.saveAsTemplate = saveAsTemplate;
        this.saveAsTemplateNote = saveAsTemplateNote;
        this.step2 = step2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewComposeTaskParamsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so when a break leaves this block, id still holds
        // the id that failed. Reaching the constructor call therefore means all thirteen lookups
        // succeeded.
        missingId: {
            id = R.id.a1;
            TextView step1Title = ViewBindings.findChildViewById(rootView, id);
            if (step1Title == null) {
                break missingId;
            }

            id = R.id.allow_children_accept;
            PreferenceView allowChildrenAccept = ViewBindings.findChildViewById(rootView, id);
            if (allowChildrenAccept == null) {
                break missingId;
            }

            id = R.id.assign_task_item;
            ConstraintLayout assignTaskItem = ViewBindings.findChildViewById(rootView, id);
            if (assignTaskItem == null) {
                break missingId;
            }

            id = R.id.assign_task_radio;
            RadioView assignTaskRadio = ViewBindings.findChildViewById(rootView, id);
            if (assignTaskRadio == null) {
                break missingId;
            }

            id = R.id.assigned_people;
            PreferenceView assignedPeople = ViewBindings.findChildViewById(rootView, id);
            if (assignedPeople == null) {
                break missingId;
            }

            id = R.id.need_people;
            PreferenceView needPeople = ViewBindings.findChildViewById(rootView, id);
            if (needPeople == null) {
                break missingId;
            }

            id = R.id.o1;
            TextView needPeopleNote = ViewBindings.findChildViewById(rootView, id);
            if (needPeopleNote == null) {
                break missingId;
            }

            id = R.id.only_allow_adults_note;
            TextView onlyAllowAdultsNote = ViewBindings.findChildViewById(rootView, id);
            if (onlyAllowAdultsNote == null) {
                break missingId;
            }

            id = R.id.open_task_item;
            ConstraintLayout openTaskItem = ViewBindings.findChildViewById(rootView, id);
            if (openTaskItem == null) {
                break missingId;
            }

            id = R.id.open_task_radio;
            RadioView openTaskRadio = ViewBindings.findChildViewById(rootView, id);
            if (openTaskRadio == null) {
                break missingId;
            }

            id = R.id.save_as_template;
            PreferenceView saveAsTemplate = ViewBindings.findChildViewById(rootView, id);
            if (saveAsTemplate == null) {
                break missingId;
            }

            id = R.id.save_as_template_note;
            TextView saveAsTemplateNote = ViewBindings.findChildViewById(rootView, id);
            if (saveAsTemplateNote == null) {
                break missingId;
            }

            id = R.id.step2;
            LinearLayout step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            return new ViewComposeTaskParamsBinding(rootView, step1Title, allowChildrenAccept,
                    assignTaskItem, assignTaskRadio, assignedPeople, needPeople, needPeopleNote,
                    onlyAllowAdultsNote, openTaskItem, openTaskRadio, saveAsTemplate,
                    saveAsTemplateNote, step2);
        }
        // Example: if open_task_radio is absent, the message is "Missing required view with ID: "
        // followed by its full resource name in package:id/open_task_radio form, and it is handed
        // to DispatchCallbacks.throwNullPointer.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ViewComposeTaskParamsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is reported before inflating, because the layout would have nowhere to
        // attach and bind would have no root to search.
        if (parent == null) {
            DispatchCallbacks.throwNullPointer("parent");
            return null;
        }
        inflater.inflate(R.layout.view_compose_task_params, parent);
        return bind(parent);
    }
}
