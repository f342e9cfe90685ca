/*
 * Resolves colors, drawables and resource ids from a Context or its theme, and builds menu labels
 * as spannable text with an optional leading icon and text color. The theme helpers resolve an
 * attribute reference down to its final value, and the alpha overloads call the plain getters and
 * then replace the alpha byte. The context-based getMenuText loads, tints and sizes the icon
 * before handing off to the text-based overload.
 */
package com.bellenor.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import androidx.annotation.AnyRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bellenor.bellenor.R;
import com.bellenor.text.style.VerticalImageSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Field;

import unnamed.MiscHelpers;

public class ResourceUtils {

    /**
     * Keeps the resource color's RGB and replaces its alpha with alpha scaled to 0–255 and
     * rounded: alpha 0.5 gives (int)(127.5 + 0.5) = 128, so 0xFF336699 becomes 0x80336699; alpha
     * is expected in 0..1.
     */
    @ColorInt
    public static int getColor(Context context, int id, float alpha) {
        int color = getColor(context, id);
        int rgb = 0xFFFFFF & color;
        int a = (int) (alpha * 255 + 0.5f);
        return (a << 24) | rgb;
    }

    @ColorInt
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Returns the final color value of theme attribute id, following references; if the attribute
     * does not resolve, TypedValue keeps its default data of 0, which is fully transparent black.
     */
    @ColorInt
    public static int getReferencedColor(Context context, int id) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(id, typedValue, true);
        return typedValue.data;
    }

    /**
     * Same alpha replacement as the resource overload, applied to the theme-resolved color.
     */
    @ColorInt
    public static int getReferencedColor(Context context, int id, float alpha) {
        int color = getReferencedColor(context, id);
        int rgb = 0xFFFFFF & color;
        int a = (int) (alpha * 255 + 0.5f);
        return (a << 24) | rgb;
    }

    @Nullable
    public static Drawable getReferencedDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, getReferencedResource(context, id));
    }

    /**
     * Returns the resource id the theme attribute points to; 0 when it does not resolve or holds
     * an inline value rather than a resource.
     */
    @AnyRes
    public static int getReferencedResource(Context context, int id) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(id, typedValue, true);
        return typedValue.resourceId;
    }

    public static boolean isInNightMode(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int nightModeMask = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeMask == Configuration.UI_MODE_NIGHT_YES;
    }

    public static CharSequence getMenuText(@NotNull String text, @Nullable @ColorInt Integer textColor, @Nullable Drawable icon) {
        String prefix;
        SpannableString spanText;
        // The icon is drawn by an image span over the first character of the placeholder prefix;
        // the four spaces after it leave a gap before the label.
        if (icon != null) {
            prefix = "*    ";
            spanText = new SpannableString(MiscHelpers.concatTwoStrings(prefix, text));
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(icon);
            spanText.setSpan(verticalImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            prefix = "";
            spanText = new SpannableString(text);
        }
        if (textColor != null) {
            // The color span starts after the prefix, so only the label text is colored.
            spanText.setSpan(new ForegroundColorSpan(textColor), prefix.length(), spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    public static CharSequence getMenuText(@NotNull Context context, @StringRes int textResId, @Nullable @ColorInt Integer textColor, @DrawableRes int drawableResId, @Nullable @ColorInt Integer tintColor) {
        String text = context.getString(textResId);
        Drawable icon = ContextCompat.getDrawable(context, drawableResId);
        if (icon != null) {
            if (tintColor != null) {
                // mutate keeps the tint from altering other drawables loaded from the same
                // resource, which share state by default.
                Drawable wrapped = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(wrapped, tintColor);
                icon = wrapped;
            }
            // Image spans draw a drawable within its bounds, so they are set here to the icon's
            // intrinsic size.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        return getMenuText(text, textColor, icon);
    }

    /**
     * Looks up a drawable id by field name on the generated R.drawable class; returns -1 for an
     * unknown name or any reflection failure.
     */
    public static int getDrawableResId(String resName) {
        try {
            @SuppressLint("DiscouragedPrivateApi")
            Field drawableId = R.drawable.class.getField(resName);
            return drawableId.getInt(null);
        } catch (Exception e) {
            return -1;
        }
    }
}
