/*
 * A row with title, summary and info text views, inflated from text_item_view into this frame,
 * plus a disclosure indicator. Every constructor runs init, which reads the TextItemView styleable
 * attributes for the initial texts, hints and disclosure visibility. The info text hides whenever
 * it is empty. The summary hides only when both its text and its hint are empty, so the summary
 * text and hint setters each check the other's current value. The title's visibility is never
 * changed.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bellenor.bellenor.R;

/**
 * View with a title, a summary and an info text.
 */
public class TextItemView extends FrameLayout {

    private TextView titleView;
    private TextView summaryView;
    private TextView infoView;

    public TextItemView(Context context) {
        super(context);
        init(context, null);
    }

    public TextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TextItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.text_item_view, this, true);
        titleView = (TextView) findViewById(R.id.title);
        summaryView = (TextView) findViewById(R.id.summary);
        infoView = (TextView) findViewById(R.id.info);
        // With null attrs, all values are defaults, so missing title, summary and info strings
        // come back null. In that case the info text starts hidden, and the summary starts hidden
        // unless a summary hint is present.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextItemView);
        try {
            setTitle(ta.getString(R.styleable.TextItemView_title));
            setSummary(ta.getString(R.styleable.TextItemView_summary));
            setInfo(ta.getString(R.styleable.TextItemView_info));
            // Hints are applied only when the attribute is present, so an absent attribute leaves
            // any hint already set in the layout. The summary text is set before its hint, so
            // setSummaryHint judges visibility with the text already in place.
            if (ta.hasValue(R.styleable.TextItemView_titleHint)) {
                setTitleHint(ta.getString(R.styleable.TextItemView_titleHint));
            }
            if (ta.hasValue(R.styleable.TextItemView_summaryHint)) {
                setSummaryHint(ta.getString(R.styleable.TextItemView_summaryHint));
            }
            setDisclosureVisible(ta.getBoolean(R.styleable.TextItemView_disclosureVisible, false));
        } finally {
            // Recycling in finally returns the TypedArray even if one of the setters throws.
            ta.recycle();
        }
    }

    public void setDisclosureVisible(boolean visible) {
        // Looks up the view on every call, so the disclosure id must exist in the inflated layout.
        findViewById(R.id.disclosure).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The resource id must resolve to a string, otherwise getString throws
     * Resources.NotFoundException.
     */
    public void setInfo(int resId) {
        setInfo(getResources().getString(resId));
    }

    public void setInfo(CharSequence text) {
        // The null checks cover a layout that lacks the matching id.
        if (infoView != null) {
            if (TextUtils.isEmpty(text)) {
                infoView.setVisibility(View.GONE);
            } else {
                infoView.setVisibility(View.VISIBLE);
                infoView.setText(text);
            }
        }
    }

    public void setSummary(int resId) {
        setSummary(getResources().getString(resId));
    }

    public void setSummary(CharSequence text) {
        if (summaryView != null) {
            summaryView.setText(text);
            // For example, empty text with the hint "Add note" keeps the summary visible and shows
            // the hint.
            if (TextUtils.isEmpty(text) && TextUtils.isEmpty(summaryView.getHint())) {
                summaryView.setVisibility(View.GONE);
            } else {
                summaryView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setSummaryColor(int color) {
        if (summaryView != null) {
            summaryView.setTextColor(color);
        }
    }

    public void setSummaryHint(CharSequence text) {
        if (summaryView != null) {
            summaryView.setHint(text);
            // Mirrors setSummary, so clearing the hint hides the summary only when its text is
            // also empty.
            if (TextUtils.isEmpty(text) && TextUtils.isEmpty(summaryView.getText())) {
                summaryView.setVisibility(View.GONE);
            } else {
                summaryView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    public void setTitle(CharSequence text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void setTitleHint(int resId) {
        setTitleHint(getResources().getString(resId));
    }

    public void setTitleHint(CharSequence text) {
        if (titleView != null) {
            titleView.setHint(text);
        }
    }
}
