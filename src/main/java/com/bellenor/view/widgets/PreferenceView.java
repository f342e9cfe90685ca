/*
 * Builds a settings row by inflating a fixed layout into this frame, then applies styled XML
 * attributes through the same public setters that code calls, so XML and code follow the same
 * visibility rules. The child-view setters skip their work when their child view is missing. At
 * the end of init it records the summary color, the summary paint flags and the icon's horizontal
 * padding plus margins. resetSummaryColor, setSummaryStrikeThrough and getDividerPadding read
 * those recorded values back. When the checked attribute is present, the switch is shown and a
 * click anywhere on the row toggles it.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.bellenor.bellenor.R;
import com.bellenor.utils.ResourceUtils;

/**
 * A preference row based on {@link FrameLayout} with an icon, title, summary, info text,
 * disclosure indicator, optional switch and an extra indicator image.
 * Can be configured with drawable resources and text for all its components.
 */
public class PreferenceView extends FrameLayout {
    /**
     * Child views are looked up once in init from the inflated layout; any of them is null if the
     * layout lacks that id, which is why the setters check before use.
     */
    private ImageView iconView;
    private TextView titleView, summaryView, infoView;
    private View disclosureView;
    private SwitchCompat switchView;
    private ImageView indicatorView;

    /**
     * Summary text color as it stands at the end of init, after any summaryColor attribute has
     * been applied; resetSummaryColor restores this value.
     */
    private int summaryColor;
    /**
     * Summary paint flags at the end of init; setSummaryStrikeThrough(false) restores exactly
     * these, replacing any flags set since.
     */
    private int summaryDefaultFlags;
    /**
     * Icon left and right padding plus left and right margins, captured at the end of init so an
     * iconMargin attribute is included; getDividerPadding adds it to the icon width.
     */
    private int iconPadding;
    /**
     * Default style attribute and resource for obtainStyledAttributes; they stay 0 for the
     * constructors that do not take them.
     */
    private int defStyleAttr;
    private int defStyleRes;

    public PreferenceView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's children become children of this frame and the
        // findViewById calls below search this view.
        inflater.inflate(R.layout.preference_view, this, true);

        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
        summaryView = findViewById(R.id.summary);
        infoView = findViewById(R.id.info);
        disclosureView = findViewById(R.id.disclosure);
        switchView = findViewById(R.id.switch_check);
        indicatorView = findViewById(R.id.indicator);

        // Values resolve from the XML attributes first, then the style named by defStyleAttr, then
        // defStyleRes; the array must be recycled, hence the finally block.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreferenceView, defStyleAttr, defStyleRes);
        try {
            // A missing icon, indicator or info attribute yields 0 or null here, which makes the
            // matching setter hide that child.
            setIcon(a.getResourceId(R.styleable.PreferenceView_icon, 0));
            setTitle(a.getString(R.styleable.PreferenceView_title));
            setSummary(a.getString(R.styleable.PreferenceView_summary));
            setInfo(a.getString(R.styleable.PreferenceView_info));
            setDisclosureVisible(a.getBoolean(R.styleable.PreferenceView_disclosureVisible, false));
            setIndicator(a.getResourceId(R.styleable.PreferenceView_indicator, 0));

            // Hints and colors are only applied when their attribute is present, so otherwise the
            // layout's own values stay in effect.
            if (a.hasValue(R.styleable.PreferenceView_titleHint)) {
                setTitleHint(a.getString(R.styleable.PreferenceView_titleHint));
            }
            // This runs after setSummary, and setSummaryHint recomputes visibility, so a summary
            // hint alone keeps an empty summary visible.
            if (a.hasValue(R.styleable.PreferenceView_summaryHint)) {
                setSummaryHint(a.getString(R.styleable.PreferenceView_summaryHint));
            }
            if (a.hasValue(R.styleable.PreferenceView_titleColor)) {
                setTitleColor(a.getColor(R.styleable.PreferenceView_titleColor, ContextCompat.getColor(context, R.color.text_primary)));
            }
            if (a.hasValue(R.styleable.PreferenceView_summaryColor)) {
                setSummaryColor(a.getColor(R.styleable.PreferenceView_summaryColor, ContextCompat.getColor(context, R.color.text_secondary)));
            }
            final ColorStateList iconTintList = a.getColorStateList(R.styleable.PreferenceView_iconTint);
            if (iconTintList != null) {
                ImageViewCompat.setImageTintList(iconView, iconTintList);
            }
            // A size of 0 or less is ignored; a positive size sets both width and height, giving a
            // square icon.
            if (a.hasValue(R.styleable.PreferenceView_iconSize)) {
                final int iconSize = a.getDimensionPixelSize(R.styleable.PreferenceView_iconSize, 0);
                if (iconSize > 0) {
                    final ViewGroup.LayoutParams params = iconView.getLayoutParams();
                    params.height = iconSize;
                    params.width = iconSize;
                }
            }
            // Only the right margin changes, and the cast requires the icon's layout params to be
            // MarginLayoutParams.
            if (a.hasValue(R.styleable.PreferenceView_iconMargin)) {
                final int iconMargin = a.getDimensionPixelSize(R.styleable.PreferenceView_iconMargin, 0);
                if (iconMargin > 0) {
                    ((ViewGroup.MarginLayoutParams) iconView.getLayoutParams()).rightMargin = iconMargin;
                }
            }
            // This runs after setIcon, so iconInvisible=false makes the icon VISIBLE even when
            // setIcon hid it for lacking a resource.
            if (a.hasValue(R.styleable.PreferenceView_iconInvisible)) {
                setIconInvisible(a.getBoolean(R.styleable.PreferenceView_iconInvisible, false));
            }
            final ColorStateList indicatorTintList = a.getColorStateList(R.styleable.PreferenceView_indicatorTint);
            if (indicatorTintList != null) {
                ImageViewCompat.setImageTintList(indicatorView, indicatorTintList);
            }
            if (a.hasValue(R.styleable.PreferenceView_indicatorVisible)) {
                setIndicatorVisible(a.getBoolean(R.styleable.PreferenceView_indicatorVisible, false));
            }
            // The same size pads the content on top and bottom; the left padding is 0 and the
            // right one comes from the c16 dimension.
            if (a.hasValue(R.styleable.PreferenceView_content_padding)) {
                int padding = a.getDimensionPixelSize(R.styleable.PreferenceView_content_padding, 0);
                View contentView = findViewById(R.id.content);
                if (contentView != null) {
                    contentView.setPadding(0, padding, getResources().getDimensionPixelSize(R.dimen.c16), padding);
                }
            }
            // Whether the attribute is present, not its value, decides if the row has a switch.
            // checked=false gives a visible, unchecked switch, while leaving the attribute out
            // hides the switch and sets no row click listener.
            boolean hasCheckedAttribute = a.hasValue(R.styleable.PreferenceView_checked);
            setSwitchVisible(hasCheckedAttribute);
            if (hasCheckedAttribute) {
                setSwitchChecked(a.getBoolean(R.styleable.PreferenceView_checked, true));
                setOnClickListener(this::toggleSwitch);
            }
        } finally {
            a.recycle();
        }

        setFocusable(true);

        // A background from XML or a style is kept; only when there is none does the row take the
        // resource the theme's selectableItemBackground attribute refers to.
        if (getBackground() == null)
            setBackgroundResource(ResourceUtils.getReferencedResource(context, androidx.appcompat.R.attr.selectableItemBackground));


        // These are read after all attributes are applied, so they reflect the configured state.
        summaryColor = summaryView.getCurrentTextColor();
        summaryDefaultFlags = summaryView.getPaintFlags();

        // Example: padding 0 and 0 with margins 0 and 16 px gives 16.
        iconPadding = iconView.getPaddingLeft() + iconView.getPaddingRight();
        if (iconView.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams mlp = (MarginLayoutParams) iconView.getLayoutParams();
            iconPadding += mlp.leftMargin + mlp.rightMargin;
        }
    }

    /**
     * Row click handler, set only when the checked attribute is present. A disabled switch,
     * including one disabled through setEnabled, blocks the toggle. A change still reaches the
     * switch's own checked-change listener through setChecked.
     */
    private void toggleSwitch(View view) {
        if (switchView != null && switchView.isEnabled())
            setSwitchChecked(!isSwitchChecked());
    }

    /**
     * Computes the offset from the row's left edge past the icon. It is the left padding, plus the
     * icon width and iconPadding when the icon is not GONE, so an INVISIBLE icon still counts. The
     * width is 0 before layout. Example: padding 16, icon 24 and iconPadding 16 give 56.
     */
    public int getDividerPadding() {
        int padding = getPaddingLeft();
        if ((iconView != null) && (iconView.getVisibility() != View.GONE))
            padding += iconView.getWidth() + iconPadding;
        return padding;
    }

    public int getSummaryPaintFlags() {
        return (summaryView != null) ? summaryView.getPaintFlags() : 0;
    }

    public boolean isSwitchChecked() {
        return switchView.isChecked();
    }

    public void resetSummaryColor() {
        if (summaryView != null)
            summaryView.setTextColor(summaryColor);
    }

    public void setDisclosureVisible(boolean visible) {
        if (disclosureView != null)
            disclosureView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Also enables or disables the switch, which toggleSwitch checks before flipping it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setSwitchEnabled(enabled);
    }

    /**
     * Ids of 0 or less hide the icon instead of loading an image; the previous image stays in the
     * view while it is GONE.
     */
    public void setIcon(int resId) {
        if (iconView != null) {
            if (resId > 0) {
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(resId);
            } else
                iconView.setVisibility(GONE);
        }
    }

    /**
     * INVISIBLE keeps the icon's space so the text column stays aligned; false shows the view with
     * whatever image it already holds.
     */
    public void setIconInvisible(boolean invisible) {
        if (iconView != null)
            iconView.setVisibility(invisible ? INVISIBLE : View.VISIBLE);
    }

    public void setIconTint(ColorStateList tintList) {
        if (iconView != null)
            ImageViewCompat.setImageTintList(iconView, tintList);
    }

    /**
     * Same rule as setIcon(int): an id of 0 or less hides the indicator.
     */
    public void setIndicator(int resId) {
        if (indicatorView != null) {
            if (resId > 0) {
                indicatorView.setVisibility(VISIBLE);
                indicatorView.setImageResource(resId);
            } else
                indicatorView.setVisibility(GONE);
        }
    }

    public void setIndicatorOnClickListener(OnClickListener onClickListener) {
        if (indicatorView != null)
            indicatorView.setOnClickListener(onClickListener);
    }

    public void setIndicatorVisible(boolean visible) {
        if (indicatorView != null)
            indicatorView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Null or empty text hides the info view and leaves its previous text in place.
     */
    public void setInfo(CharSequence text) {
        if (infoView != null) {
            if (TextUtils.isEmpty(text))
                infoView.setVisibility(GONE);
            else {
                infoView.setVisibility(VISIBLE);
                infoView.setText(text);
            }
        }
    }

    public void setOnSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (switchView != null)
            switchView.setOnCheckedChangeListener(listener);
    }

    /**
     * The summary stays visible while either its text or its hint is non-empty, so clearing the
     * text while a hint is set shows the hint.
     */
    public void setSummary(CharSequence text) {
        if (summaryView != null) {
            summaryView.setText(text);
            if (TextUtils.isEmpty(text) && TextUtils.isEmpty(summaryView.getHint()))
                summaryView.setVisibility(GONE);
            else
                summaryView.setVisibility(VISIBLE);
        }
    }

    /**
     * Mirror of setSummary: the view is hidden only when both the hint and the current text are
     * empty.
     */
    public void setSummaryHint(CharSequence hint) {
        if (summaryView != null) {
            summaryView.setHint(hint);
            if (TextUtils.isEmpty(hint) && TextUtils.isEmpty(summaryView.getText()))
                summaryView.setVisibility(GONE);
            else
                summaryView.setVisibility(VISIBLE);
        }
    }

    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    public void setTitle(CharSequence text) {
        if (titleView != null)
            titleView.setText(text);
    }

    public void setTitleColor(int color) {
        if (titleView != null)
            titleView.setTextColor(color);
    }

    /**
     * TextView.setError shows an error icon and message on the title; null clears it.
     */
    public void setTitleError(CharSequence text) {
        if (titleView != null)
            titleView.setError(text);
    }

    public void setTitleHint(int resId) {
        setTitleHint(getResources().getString(resId));
    }

    public void setTitleHint(CharSequence hint) {
        if (titleView != null)
            titleView.setHint(hint);
    }

    /**
     * Drawable form of setIcon: null hides the icon.
     */
    public void setIcon(Drawable drawable) {
        if (iconView != null) {
            if (drawable != null) {
                iconView.setVisibility(VISIBLE);
                iconView.setImageDrawable(drawable);
            } else
                iconView.setVisibility(GONE);
        }
    }

    public void setIndicator(Drawable drawable) {
        if (indicatorView != null) {
            if (drawable != null) {
                indicatorView.setVisibility(VISIBLE);
                indicatorView.setImageDrawable(drawable);
            } else
                indicatorView.setVisibility(GONE);
        }
    }

    public void setInfo(int resId) {
        setInfo(getResources().getString(resId));
    }

    public void setSummary(int resId) {
        setSummary(getResources().getString(resId));
    }

    public void setSummaryColor(int color) {
        if (summaryView != null)
            summaryView.setTextColor(color);
    }

    public void setSummaryError(CharSequence text) {
        if (summaryView != null)
            summaryView.setError(text);
    }

    /**
     * Replaces the whole flag set instead of adding to it; a later setSummaryStrikeThrough(false)
     * restores the init-time flags, not these.
     */
    public void setSummaryPaintFlags(int flags) {
        if (summaryView != null)
            summaryView.getPaint().setFlags(flags);
    }

    /**
     * Strike-through is added to the current paint flags, and anti-aliasing is turned on. Turning
     * it off restores the flags read in init.
     */
    public void setSummaryStrikeThrough(boolean strikeThrough) {
        if (summaryView != null) {
            final Paint paint = summaryView.getPaint();
            if (strikeThrough) {
                paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                paint.setAntiAlias(true);
            } else {
                paint.setFlags(summaryDefaultFlags);
            }
            // Changing the Paint directly does not notify the TextView, so a layout pass is
            // requested to have it redraw.
            summaryView.requestLayout();
        }
    }

    public void setSwitchChecked(Boolean isChecked) {
        if (switchView != null)
            switchView.setChecked(isChecked);
    }

    public void setSwitchEnabled(boolean enabled) {
        if (switchView != null)
            switchView.setEnabled(enabled);
    }

    public void setSwitchVisible(boolean visible) {
        if (switchView != null)
            switchView.setVisibility(visible ? VISIBLE : GONE);
    }

    public PreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PreferenceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // It is assigned after super and before init, where obtainStyledAttributes reads it.
        this.defStyleAttr = defStyle;
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PreferenceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
        init(context, attrs);
    }
}
