/*
 * Binds the view tree of the activity_compose_post_attachment layout to typed fields: the file
 * icon, file name editor, file location row, save-to-group switch and group, and the scroll view.
 * inflate builds the tree and passes its root to bind, which checks each required child in turn
 * and throws at the first one that is missing. The root RelativeLayout is exposed both through
 * getRoot and as contentRootView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;

public final class ActivityComposePostAttachmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout contentRootView;
    @NonNull
    public final AppCompatImageView fileIcon;
    @NonNull
    public final PreferenceView fileLocation;
    @NonNull
    public final TextInputEditText fileName;
    @NonNull
    public final PreferenceGroupView saveToGroup;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialSwitch switchSaveToGroup;
    /**
     * Same object as contentRootView; bind passes the root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Arguments are matched by position; the first two are both the root.
     */
    private ActivityComposePostAttachmentBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull PreferenceView preferenceView, @NonNull TextInputEditText textInputEditText, @NonNull PreferenceGroupView preferenceGroupView, @NonNull ScrollView scrollView, @NonNull MaterialSwitch materialSwitch) {
        this.rootView = relativeLayout;
        this.contentRootView = relativeLayout2;
        this.fileIcon = appCompatImageView;
        this.fileLocation = preferenceView;
        this.fileName = textInputEditText;
        this.saveToGroup = preferenceGroupView;
        this.scrollView = scrollView;
        this.switchSaveToGroup = materialSwitch;
    }

    @NonNull
    public static ActivityComposePostAttachmentBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout raises
        // ClassCastException before any missing-child check runs.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // A single variable i tracks the id being looked up, reassigned before each lookup, so at
        // the throw it names the first child that was not found; for example, a missing scroll
        // view leaves i at R.id.scroll_view.
        int i = R.id.file_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.file_icon);
        if (appCompatImageView != null) {
            i = R.id.file_location;
            PreferenceView preferenceView = (PreferenceView) ViewBindings.findChildViewById(view, R.id.file_location);
            if (preferenceView != null) {
                i = R.id.file_name;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.file_name);
                if (textInputEditText != null) {
                    i = R.id.save_to_group;
                    PreferenceGroupView preferenceGroupView = (PreferenceGroupView) ViewBindings.findChildViewById(view, R.id.save_to_group);
                    if (preferenceGroupView != null) {
                        i = R.id.scroll_view;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                        if (scrollView != null) {
                            i = R.id.switch_save_to_group;
                            MaterialSwitch materialSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.switch_save_to_group);
                            if (materialSwitch != null) {
                                // Reached only when all six child lookups succeed.
                                return new ActivityComposePostAttachmentBinding(relativeLayout, relativeLayout, appCompatImageView, preferenceView, textInputEditText, preferenceGroupView, scrollView, materialSwitch);
                            }
                        }
                    }
                }
            }
        }
        // Thrown instead of returning null, so callers never receive a binding with empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityComposePostAttachmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityComposePostAttachmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the layout root itself; when z is true it is
        // added to viewGroup afterwards, which then must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_compose_post_attachment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
