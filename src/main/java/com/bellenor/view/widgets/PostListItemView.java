/*
 * Abstract list card for a post. bind fills the shared title, status and group name views, then
 * passes the summary to subclasses through onBindSummary. When isDetailRequired returns true, bind
 * also passes the full Post through onBindDetail. A group name loader and an optional detail
 * loader deliver into two DataTargets, which bind points at the current post or clears on every
 * call. A post with isClientOutOfDate true hides every child behind an unsupported-message view
 * that is inflated on first use. While setUnhandled is on, draw paints a coloured bar along the
 * left edge over the card content.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;

import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.Loader;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.entities.BasePost;
import com.bellenor.model.entities.Post;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.view.helper.TextHelper;

public abstract class PostListItemView extends CardView {
    /**
     * Post last passed to bind; the next bind compares ids to decide whether to clear the group
     * name.
     */
    private BasePost post;
    /**
     * Set directly by bind when it is given a Post, or by detailTarget when the loader delivers;
     * read through getDetail.
     */
    private Post detail;
    /**
     * When true, bind skips the group name lookup and onGroupNameLoaded ignores results, so set it
     * before bind.
     */
    private boolean insideGroup;
    private boolean unhandled;
    private DatetimeFormatter timeFormatter;
    private UnsupportedViewHolder unsupportedViewHolder;
    private final Paint unhandledPaint = new Paint();
    private int unhandledIndicatorWidth;
    private int unhandledIndicatorMargin;

    protected TextView groupNameView;
    protected TextView titleTextView;
    protected TextView statusTextView;
    protected ComposeView image;
    private Loader<String, Post> detailLoader;

    private final DataTarget<Post> detailTarget = new SimpleDataTarget<Post>(false) {
        @Override
        public void onDataUpdated(Post data) {
            // Null deliveries are ignored, leaving detail and the subclass views as they were.
            if (data == null) {
                return;
            }
            detail = data;
            onBindDetail(data);
        }
    };

    private final DataTarget<CharSequence> groupNameTarget = new SimpleDataTarget<CharSequence>(false) {
        @Override
        public void onDataUpdated(CharSequence data) {
            onGroupNameLoaded(data);
        }
    };

    protected abstract void onBindSummary(BasePost post);
    protected abstract void onBindPlaceholder();

    protected void onBindDetail(BasePost post) {
    }

    /**
     * detail is nulled first, so afterwards it is non-null only if detailTarget got data before
     * load().into() returned. With no loader this returns false and leaves detail untouched; an
     * empty id detaches the target and also returns false.
     */
    private boolean bindDetail(String postId) {
        if (detailLoader == null) {
            return false;
        }
        detail = null;
        if (!TextUtils.isEmpty(postId)) {
            detailLoader.load(postId).into(detailTarget);
        } else {
            Loader.clear(detailTarget);
        }
        return detail != null;
    }

    /**
     * Subclasses return true to receive onBindDetail; the default skips the detail path.
     */
    protected boolean isDetailRequired() {
        return false;
    }

    private void init(Context context) {
        unsupportedViewHolder = new UnsupportedViewHolder(this);
        unhandledIndicatorWidth = context.getResources().getDimensionPixelSize(R.dimen.unanswered_indicator_width);
        unhandledIndicatorMargin = context.getResources().getDimensionPixelSize(R.dimen.unanswered_indicator_margin);
        unhandledPaint.setColor(context.getResources().getColor(R.color.md_theme_extended_badge));
        setWillNotDraw(false);
    }

    private void setUnsupported(boolean unsupported) {
        // The holder is made visible first, which inflates and adds its view on first use, so the
        // loop can recognise and skip it while toggling every other child.
        if (unsupportedViewHolder.isVisible() == unsupported) {
            return;
        }
        unsupportedViewHolder.setVisible(unsupported);
        int visibility = unsupported ? View.GONE : View.VISIBLE;
        int cnt = getChildCount();
        for (int index = 0; index < cnt; index++) {
            View child = getChildAt(index);
            if (child == unsupportedViewHolder.getView()) {
                continue;
            }
            child.setVisibility(visibility);
        }
    }

    public void bind(BasePost post) {
        // The group name is cleared only when the id changes or either post is null, so rebinding
        // the same post keeps the name already shown.
        boolean isDropped = this.post == null || post == null || this.post.getId() != post.getId();
        this.post = post;
        boolean unsupported = post != null && post.isClientOutOfDate();
        setUnsupported(unsupported);
        // A null post clears the shared texts, detaches both loader targets and lets the subclass
        // show a placeholder.
        if (post == null) {
            if (groupNameView != null) {
                groupNameView.setText("");
            }
            if (titleTextView != null) {
                titleTextView.setText("");
            }
            if (statusTextView != null) {
                statusTextView.setText("");
            }
            Loader.clear(groupNameTarget);
            Loader.clear(detailTarget);
            detail = null;
            onBindPlaceholder();
            return;
        }
        if (isDropped && groupNameView != null) {
            groupNameView.setText("");
        }
        if (titleTextView != null) {
            titleTextView.setText(post.getTitle());
        }
        if (statusTextView != null) {
            CharSequence statusLabel = getStatusText(post);
            statusTextView.setText(statusLabel);
        }
        // The name is loaded with the shared loader, keyed by getGid; inside a group it isn't
        // looked up.
        if (!insideGroup) {
            SharedLoaders.getPostGroupNameLoader().load(post.getGid()).into(groupNameTarget);
        }
        onBindSummary(post);
        if (!isDetailRequired()) {
            detail = null;
            Loader.clear(detailTarget);
            return;
        }
        // A full Post needs no loading and goes straight to onBindDetail.
        if (post instanceof Post) {
            detail = (Post) post;
            onBindDetail(detail);
            return;
        }
        // Loads by the post's getGid value. If nothing arrived during the call, the subclass first
        // gets the summary through onBindDetail, and a later delivery calls it again with the
        // loaded Post.
        boolean requiredLoading = bindDetail(post.getGid());
        if (!requiredLoading) {
            onBindDetail(post);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after super.draw, so it sits over the card content. Plain posts get a flush bar at
        // the padded left edge, the full padded height. Other types get a pill inset by the margin
        // whose radius is half its width, so its ends are fully round; a width of 6 gives radius
        // 3.
        if (unhandled) {
            final int top = getPaddingTop();
            final int bottom = getHeight() - getPaddingBottom();
            final int left = getPaddingLeft();
            if (post != null && post.getType() == PostType.PLAIN) {
                canvas.drawRect(left, top, left + unhandledIndicatorWidth, bottom, unhandledPaint);
            } else {
                canvas.drawRoundRect(left + unhandledIndicatorMargin, top + unhandledIndicatorMargin, left + unhandledIndicatorMargin + unhandledIndicatorWidth, bottom - unhandledIndicatorMargin, unhandledIndicatorWidth / 2f, unhandledIndicatorWidth / 2f, unhandledPaint);
            }
        }
    }

    /**
     * Relative past time of the post's timestamp; subclasses can change the status line by
     * overriding getStatusText.
     */
    protected String formatPostTime(BasePost post) {
        return getTimeFormatter().formatPast(post.getTimestamp());
    }

    protected CharSequence getStatusText(BasePost post) {
        return formatPostTime(post);
    }

    public Post getDetail() {
        return detail;
    }

    public BasePost getPost() {
        return post;
    }

    protected DatetimeFormatter getTimeFormatter() {
        // Created on first use with DatetimeFormatter.getDefault and reused after that.
        if (timeFormatter == null) {
            timeFormatter = DatetimeFormatter.getDefault();
        }
        return timeFormatter;
    }

    public boolean isInsideGroup() {
        return insideGroup;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the lookups are skipped and the fields stay null; bind checks each
        // text view for null.
        if (isInEditMode()) {
            return;
        }
        titleTextView = (TextView) findViewById(R.id.post_title);
        statusTextView = (TextView) findViewById(R.id.post_status);
        groupNameView = (TextView) findViewById(R.id.post_group);
        image = (ComposeView) findViewById(R.id.image);
    }

    protected void onGroupNameLoaded(CharSequence groupName) {
        if (insideGroup) {
            return;
        }
        if (groupNameView != null) {
            // When the loader delivers null, the post's own group name is used; if that is missing
            // too, the current text stays.
            if (groupName != null) {
                groupNameView.setText(groupName);
            } else if (post != null && post.getGroup() != null) {
                groupNameView.setText(post.getGroup().getName());
            }
        }
    }

    /**
     * Without a loader, bind passes posts that aren't full Posts straight to onBindDetail and
     * loads nothing.
     */
    public void setDetailLoader(Loader<String, Post> detailLoader) {
        this.detailLoader = detailLoader;
    }

    public void setInsideGroup(boolean insideGroup) {
        this.insideGroup = insideGroup;
    }

    protected void setUnhandled(boolean unhandled) {
        // Repaints only when the flag actually changes.
        if (this.unhandled == unhandled) {
            return;
        }
        this.unhandled = unhandled;
        invalidate();
    }

    public PostListItemView(Context context) {
        super(context);
        init(context);
    }

    public PostListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private static class UnsupportedViewHolder {
        private final ViewGroup parent;
        private View view;
        private boolean visible;
        UnsupportedViewHolder(ViewGroup parent) {
            this.parent = parent;
        }
        private void ensureView() {
            if (view != null) {
                return;
            }
            // Inflated without attaching, then added explicitly, so it becomes the last child of
            // the card.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_list_item_unsupported, parent, false);
            TextView textView = view.findViewById(R.id.unsupported_text);
            if (textView != null) {
                textView.setText(TextHelper.getText(view.getResources(), R.string.unsupported_post_cell_label));
            }
            parent.addView(view);
        }

        public View getView() {
            return view;
        }

        boolean isVisible() {
            return visible;
        }

        void setVisible(boolean visible) {
            if (visible) {
                ensureView();
            }
            // Hiding before the view exists only records the flag.
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            this.visible = visible;
        }
    }
}
