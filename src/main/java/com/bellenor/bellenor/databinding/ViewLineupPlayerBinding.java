/*
 * Binds the lineup player layout: an avatar and its container, a name, a card, and image views for
 * add, click, empty and a status label. bind looks up these eight views by id under a root, in
 * declaration order, and fails on the first one absent. inflate attaches the layout to a parent
 * and binds that parent, which becomes the root that getRoot returns. Which of these views is
 * visible at any time is decided by callers, not here.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

import unnamed.DispatchCallbacks;

/**
 * Built only through bind or inflate, since the constructor is private. Once bind succeeds, all
 * eight fields are non-null and fixed for the life of the instance.
 */
public final class ViewLineupPlayerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView add;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ConstraintLayout avatarContainer;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView click;

    @NonNull
    public final AppCompatImageView empty;

    @NonNull
    public final TextView name;

    @NonNull
    public final AppCompatImageView statusLabel;

    private ViewLineupPlayerBinding(@NonNull View rootView, @NonNull AppCompatImageView add,
            @NonNull CircleImageView avatar, @NonNull ConstraintLayout avatarContainer,
            @NonNull CardView card, @NonNull AppCompatImageView click,
            @NonNull AppCompatImageView empty, @NonNull TextView name,
            @NonNull AppCompatImageView statusLabel) {
        this.rootView = rootView;
        this.add = add;
        this.avatar = avatar;
        this.avatarContainer = avatarContainer;
        this.card = card;
        this.click = click;
        this.empty = empty;
        this.name = name;
        this.statusLabel = statusLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLineupPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.add;
            AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_container;
            ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.click;
            AppCompatImageView click = ViewBindings.findChildViewById(rootView, id);
            if (click == null) {
                break missingId;
            }

            id = R.id.empty;
            AppCompatImageView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.status_label;
            AppCompatImageView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            return new ViewLineupPlayerBinding(rootView, add, avatar, avatarContainer, card, click,
                    empty, name, statusLabel);
        }
        // The message joins "Missing required view with ID: " with the failing id's full resource
        // name, for example one ending in id/status_label, and hands it to
        // DispatchCallbacks.throwNullPointer.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ViewLineupPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            // A null parent is reported with the text "parent" before any inflation is attempted.
            DispatchCallbacks.throwNullPointer("parent");
            return null;
        }
        inflater.inflate(R.layout.view_lineup_player, parent);
        // bind receives parent rather than the result of inflate, because the inflated views were
        // attached to parent and are searched as its descendants.
        return bind(parent);
    }
}
