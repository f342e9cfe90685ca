/*
 * Draws one tab as a FrameLayout holding a title and a badge that shows either a capped count or
 * an icon. The child views are found by id in onFinishInflate, so setText and setSelected need
 * that to have run. A selected flag from XML is stored by the constructors and applied only there.
 * onLayout centres the title inside the padding and places the badge directly after the title's
 * right edge, pulled back so it stays inside the right padding. The badge is visible while the
 * count is positive or the icon is shown.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.bellenor.bellenor.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeTabView extends FrameLayout {
    private TextView tabTextView;
    private View badgeView;
    private TextView badgeCountView;
    /**
     * Holds the badge view's original background, so that setIconVisible(false) can restore it
     * after the icon has replaced it.
     */
    private Drawable badgeDrawable;
    private Drawable iconDrawable;
    private boolean selected;
    /**
     * Read in the constructor but applied in onFinishInflate, because setSelected ignores calls
     * while tabTextView is still null.
     */
    private boolean selectedFromAttrs;
    private int badgeNumber;
    private boolean iconVisible;

    public HomeTabView(@NotNull Context context) {
        super(context);
    }

    public HomeTabView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabView(@NotNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeTabView(@NotNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
    }

    private void initAttrs(@NotNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeTabView);
            try {
                selectedFromAttrs = a.getBoolean(R.styleable.HomeTabView_selected, false);
            } finally {
                a.recycle();
            }
        }
    }

    private void updateBadgeVisibility() {
        if (badgeView != null) {
            // INVISIBLE rather than GONE, so the badge keeps its place in the layout while hidden.
            int visibility = ((badgeNumber > 0) || iconVisible) ? View.VISIBLE : View.INVISIBLE;
            badgeView.setVisibility(visibility);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        tabTextView = findViewById(R.id.tab_text);
        badgeView = findViewById(R.id.tab_badge);
        badgeCountView = findViewById(R.id.tab_badge_counter);
        // The original background is saved before any icon can replace it.
        badgeDrawable = (badgeView != null) ? badgeView.getBackground() : null;

        if (selectedFromAttrs) {
            setSelected(true);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // w and h are the right and bottom inner edges in local coordinates, not sizes. For
        // example, right minus left = 200 with all paddings 10 gives w = 190, and a 60-wide title
        // gets textLeft = 10 + (190 - 10 - 60) / 2 = 70.
        int w = right - left - paddingRight;
        int h = bottom - top - paddingBottom;

        int textWidth = tabTextView.getMeasuredWidth();
        int textHeight = tabTextView.getMeasuredHeight();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tabTextView.getLayoutParams();
        // Margins shift the centred title: a left margin moves it right and a right margin moves
        // it left, and the same holds for top and bottom.
        int textLeft = paddingLeft + (w - paddingLeft - textWidth) / 2 + lp.leftMargin - lp.rightMargin;
        int textTop = paddingTop + (h - paddingTop - textHeight) / 2 + lp.topMargin - lp.bottomMargin;
        tabTextView.layout(textLeft, textTop, textLeft + textWidth, textTop + textHeight);

        if (badgeView != null) {
            int badgeWidth = badgeView.getMeasuredWidth();
            int badgeHeight = badgeView.getMeasuredHeight();
            FrameLayout.LayoutParams badgep = (FrameLayout.LayoutParams) badgeView.getLayoutParams();
            int top2 = paddingTop + badgep.topMargin;
            // The badge starts at the title's right edge. Continuing the example with a 30-wide
            // badge, right2 = 70 + 60 + 30 = 160, which is under w = 190, so left2 = 130. A badge
            // that would pass w is pulled back so that its right edge sits at w.
            int right2 = textLeft + textWidth + badgeWidth;
            if (right2 > w) {
                right2 = w;
            }
            int left2 = right2 - badgeWidth;
            badgeView.layout(left2, top2, left2 + badgeWidth, top2 + badgeHeight);
        }
    }

    public void setBadgeNumber(int badgeNumber) {
        // The count is clamped to 0..999, so the counter shows at most three digits; 1500 shows
        // 999, and -3 becomes 0, which hides the badge unless the icon is on.
        if (badgeNumber > 999) {
            badgeNumber = 999;
        } else if (badgeNumber < 0) {
            badgeNumber = 0;
        }
        // Nothing is redrawn when the clamped value equals the current one.
        if (this.badgeNumber != badgeNumber) {
            this.badgeNumber = badgeNumber;
            if (badgeCountView != null) {
                badgeCountView.setText(String.valueOf(badgeNumber));
            }
            updateBadgeVisibility();
        }
    }

    /**
     * This only stores the drawable, which appears at the next setIconVisible(true); an icon that
     * is already showing is not refreshed.
     */
    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setIconDrawable(int iconDrawableResId) {
        setIconDrawable(ContextCompat.getDrawable(getContext(), iconDrawableResId));
    }

    public void setIconVisible(boolean iconVisible) {
        // With no icon drawable set, the call is ignored and iconVisible stays false, so
        // setIconVisible(true) before setIconDrawable has no effect.
        if ((iconDrawable != null) && (this.iconVisible != iconVisible)) {
            this.iconVisible = iconVisible;
            if (badgeView != null) {
                // The icon replaces the badge background and the counter is hidden; turning it off
                // restores the saved background and shows the counter again.
                badgeView.setBackground(iconVisible ? iconDrawable : badgeDrawable);
            }
            if (badgeCountView != null) {
                badgeCountView.setVisibility(iconVisible ? View.GONE : View.VISIBLE);
            }
            updateBadgeVisibility();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Ignored when the state is unchanged and until onFinishInflate has found the title view.
        if ((this.selected != selected) && (tabTextView != null)) {
            this.selected = selected;
            if (selected) {
                setBackgroundResource(R.drawable.bg_tab_selected);
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                // A selected tab is raised by button_elevation and drawn bold; an unselected tab
                // is flat with a normal typeface.
                setElevation(getResources().getDimension(R.dimen.button_elevation));
            } else {
                setBackgroundResource(R.drawable.bg_tab_unselected);
                tabTextView.setTypeface(Typeface.DEFAULT);
                setElevation(0);
            }
        }
    }

    /**
     * tabTextView is only set in onFinishInflate, so both setText overloads need that to have run
     * first.
     */
    public void setText(int textId) {
        tabTextView.setText(textId);
    }

    public void setText(CharSequence text) {
        tabTextView.setText(text);
    }
}
