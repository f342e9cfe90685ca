/*
 * Inflates the dialog_color_picker layout and binds a ColorPickerView with its alpha and lightness
 * sliders beneath a LinearLayout root. The inflate overloads lead to bind, which requires all
 * three IDs and builds the binding only when each is found. Otherwise it passes the resource name
 * of the first missing ID to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * <p>This class provides direct access to the view elements with IDs
 * in the view.</p>
 *
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class DialogColorPickerBinding implements ViewBinding {
    /** The root view of the inflated layout. */
    @NonNull
    private final LinearLayout rootView;

    /** The view associated with R.id.color_picker_view. */
    @NonNull
    public final ColorPickerView colorPickerView;

    /** The view associated with R.id.v_alpha_slider. */
    @NonNull
    public final AlphaSlider vAlphaSlider;

    /** The view associated with R.id.v_lightness_slider. */
    @NonNull
    public final LightnessSlider vLightnessSlider;

    private DialogColorPickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull ColorPickerView colorPickerView,
            @NonNull AlphaSlider vAlphaSlider,
            @NonNull LightnessSlider vLightnessSlider) {
        this.rootView = rootView;
        this.colorPickerView = colorPickerView;
        this.vAlphaSlider = vAlphaSlider;
        this.vLightnessSlider = vLightnessSlider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached so that bind sees the layout root. parent contributes
     * LayoutParams and receives the root only when attachToParent is true, in which case parent
     * must not be null.
     */
    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogColorPickerBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, and the break exits with it unchanged. If
        // color_picker_view is found but v_alpha_slider is not, the message names
        // R.id.v_alpha_slider and v_lightness_slider is never looked up.
        missingId: {
            id = R.id.color_picker_view;
            ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerView == null) {
                break missingId;
            }

            id = R.id.v_alpha_slider;
            AlphaSlider vAlphaSlider = ViewBindings.findChildViewById(rootView, id);
            if (vAlphaSlider == null) {
                break missingId;
            }

            id = R.id.v_lightness_slider;
            LightnessSlider vLightnessSlider = ViewBindings.findChildViewById(rootView, id);
            if (vLightnessSlider == null) {
                break missingId;
            }

            // Reached only when all three views were found; a root other than LinearLayout makes
            // the cast throw ClassCastException.
            return new DialogColorPickerBinding((LinearLayout) rootView, colorPickerView,
                    vAlphaSlider, vLightnessSlider);
        }
        // getResourceName gives the package:type/entry form, such as
        // com.bellenor.bellenor:id/v_alpha_slider, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
