package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.db.schema.type.ActivityType;
import com.bellenor.loader.DataLoader;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.loader.request.CachePolicy;
import com.bellenor.model.entities.ActivitySummary;
import com.bellenor.model.entities.Profile;
import com.bellenor.bellenor.R;
import com.bellenor.text.Html;
import com.bellenor.utils.DatetimeFormatter;

/**
 * Row showing one activity summary: avatar, formatted text, relative time and an unread
 * background. The image, profile and bellenor-name loaders must be set before bind is called.
 */
public class ActivitySummaryView extends LinearLayout {

    private final DatetimeFormatter datetimeFormatter;
    private ImageView mAvatarView;
    private TextView mTextView;
    private TextView mTimeView;

    private NagReminderTextView mNagReminderTextView;
    private FinalizeReminderTextView mFinalizeReminderTextView;

    private Drawable unreadDrawable;

    private ImageLoader imageLoader;
    private DataLoader<String, Profile> profileLoader;
    /**
     * A null profile passes a null photo URI to the image loader.
     */
    private final DataTarget<Profile> profileTarget = new SimpleDataTarget<Profile>(true) {
        @Override
        public void onDataUpdated(Profile data) {
            String photoUri = data != null ? data.getPhotoUri() : null;
            imageLoader.displayProfileImage(mAvatarView, photoUri);
        }
    };
    private DataLoader<String, String> bellenorNameLoader;


    public ActivitySummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        datetimeFormatter = DatetimeFormatter.getDefault();
    }

    public ActivitySummaryView(Context context) {
        super(context);
        datetimeFormatter = DatetimeFormatter.getDefault();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mAvatarView = findViewById(R.id.avatar);
        mTextView = findViewById(R.id.text);
        mTimeView = findViewById(R.id.time);

        unreadDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_unread_notification);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setProfileLoader(DataLoader<String, Profile> profileLoader) {
        this.profileLoader = profileLoader;
    }

    public void setBellenorNameLoader(DataLoader<String, String> bellenorNameLoader) {
        this.bellenorNameLoader = bellenorNameLoader;
    }

    /**
     * A null summary leaves whatever the row showed before.
     */
    public void bind(ActivitySummary activitySummary) {
        if (activitySummary == null) {
            return;
        }
        switch (activitySummary.getType()) {
            case NAG_REMINDER:
            case NAG_REMINDER_AR:
                // Each branch cancels the loads whose targets write into this row's views, so a
                // result arriving late from an earlier bind cannot overwrite the current content.
                SharedLoaders.clear(profileTarget);
                imageLoader.clear(mAvatarView);
                mAvatarView.setImageResource(R.drawable.icon_activity_friendly_reminder);

                if (mFinalizeReminderTextView != null) {
                    bellenorNameLoader.cancel(mFinalizeReminderTextView);
                }

                // The reminder targets are created on first use and reused by later binds of this
                // view.
                if (mNagReminderTextView == null) {
                    mNagReminderTextView = new NagReminderTextView(mTextView, activitySummary.getType() == ActivityType.NAG_REMINDER_AR);
                }
                bellenorNameLoader.load(activitySummary.getBellenorGid())
                        .into(mNagReminderTextView);
                break;
            case FINALIZE_REMINDER:
                SharedLoaders.clear(profileTarget);
                imageLoader.clear(mAvatarView);
                mAvatarView.setImageResource(R.drawable.icon_activity_pick_date);

                if (mNagReminderTextView != null) {
                    bellenorNameLoader.cancel(mNagReminderTextView);
                }

                if (mFinalizeReminderTextView == null) {
                    mFinalizeReminderTextView = new FinalizeReminderTextView(mTextView);
                }
                bellenorNameLoader.load(activitySummary.getBellenorGid())
                        .into(mFinalizeReminderTextView);
                break;
            case CAMPAIGN_APPROVED:
            case CAMPAIGN_DECLINED:
            case CAMPAIGN_APPROVAL_REMINDER:
                imageLoader.clear(mAvatarView);
                mAvatarView.setImageResource(R.drawable.icon_activity_friendly_reminder);

                if (mNagReminderTextView != null) {
                    bellenorNameLoader.cancel(mNagReminderTextView);
                }

                if (mFinalizeReminderTextView != null) {
                    bellenorNameLoader.cancel(mFinalizeReminderTextView);
                }

                mTextView.setText(Html.fromHtml(activitySummary.getText(), android.text.Html.FROM_HTML_MODE_LEGACY));
                break;
            default:
                // Without an image URL the avatar comes from the user's profile, loaded with the
                // network cache off. With a URL, any pending profile load is cancelled so it
                // cannot replace the explicit image.
                if (TextUtils.isEmpty(activitySummary.getImageUrl())) {
                    imageLoader.clear(mAvatarView);
                    profileLoader.load(activitySummary.getUserGid())
                            .networkCachePolicy(CachePolicy.DISABLED)
                            .into(profileTarget);
                } else {
                    profileLoader.cancel(profileTarget);
                    imageLoader.forBitmap().load(activitySummary.getImageUrl()).into(mAvatarView);
                }

                if (mNagReminderTextView != null) {
                    bellenorNameLoader.cancel(mNagReminderTextView);
                }

                if (mFinalizeReminderTextView != null) {
                    bellenorNameLoader.cancel(mFinalizeReminderTextView);
                }

                mTextView.setText(Html.fromHtml(activitySummary.getText(), android.text.Html.FROM_HTML_MODE_LEGACY));
                break;
        }
        // Time and read state are set for every activity type.
        mTimeView.setText(datetimeFormatter.formatPast(activitySummary.getTimestamp()));

        if (activitySummary.isRead()) {
            setBackground(null);
        } else {
            setBackground(unreadDrawable);
        }
    }


    /**
     * Fills a TextView from a string template that takes the loaded name as its argument. It
     * colors and bolds the prefix and bolds the name.
     */
    abstract static class ReminderTextView extends SimpleDataTarget<String> {

        private TextView textView;

        public ReminderTextView(TextView textView) {
            super(true);
            this.textView = textView;
        }

        @Override
        public void onDataUpdated(String data) {
            // A null name becomes empty so the template still formats.
            if (data == null) {
                data = "";
            }
            Resources res = textView.getResources();
            String text = res.getString(getTextTemplateResId(), data);
            String prefix = res.getString(getTextPrefixResId());

            SpannableString spannableString = new SpannableString(text);
            // If the formatted text does not contain the prefix, the text gets no highlight.
            int position = text.indexOf(prefix);
            if (position >= 0) {
                int end = position + prefix.length();
                int color = res.getColor(getTextHighlightColorResId());
                spannableString.setSpan(new ForegroundColorSpan(color), position, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), position, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Skipped for an empty name, because indexOf("") returns 0 and would bold nothing at
            // the start. Only the first occurrence of the name is bolded. If the name also appears
            // earlier, for example inside the prefix, that earlier spot gets the bold instead.
            if (data.length() > 0) {
                position = text.indexOf(data);
                if (position >= 0) {
                    int end = position + data.length();
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), position, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(spannableString);
        }

        @StringRes
        protected abstract int getTextTemplateResId();

        @StringRes
        protected abstract int getTextPrefixResId();

        @ColorRes
        protected abstract int getTextHighlightColorResId();
    }

    static class NagReminderTextView extends ReminderTextView {

        /**
         * Chooses the AR template; it is fixed when this target is created.
         */
        private final boolean isAR;

        public NagReminderTextView(TextView textView, boolean isAR) {
            super(textView);
            this.isAR = isAR;
        }

        @StringRes
        @Override
        protected int getTextTemplateResId() {
            return isAR ? R.string.nag_reminder_ar : R.string.nag_reminder;
        }

        @StringRes
        @Override
        protected int getTextPrefixResId() {
            return R.string.nag_reminder_prefix;
        }

        @ColorRes
        @Override
        protected int getTextHighlightColorResId() {
            return R.color.bellenor_orange;
        }
    }

    static class FinalizeReminderTextView extends ReminderTextView {

        public FinalizeReminderTextView(TextView textView) {
            super(textView);
        }

        @StringRes
        @Override
        protected int getTextTemplateResId() {
            return R.string.finalize_reminder;
        }

        @StringRes
        @Override
        protected int getTextPrefixResId() {
            return R.string.finalize_reminder_prefix;
        }

        @ColorRes
        @Override
        protected int getTextHighlightColorResId() {
            return R.color.bellenor_cyan;
        }
    }
}
