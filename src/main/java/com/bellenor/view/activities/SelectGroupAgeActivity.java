/*
 * Lets the user choose the group's age type from three buttons: children, adults or mixed. Without
 * a group id extra the choice is returned to the caller at once. With one, changeGroupType runs
 * under a progress dialog and the screen returns the choice only after the server call succeeds.
 * The header title and its visibility come from intent extras, and a highlighted part of the note
 * opens a help article.
 */
package com.bellenor.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.db.schema.type.GroupType;
import com.bellenor.bellenor.R;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.ToastHelper;

public class SelectGroupAgeActivity extends AbstractBellenorActivity {
    public static final String EXTRA_HEADER_TITLE = "header_title";
    public static final String EXTRA_HEADER_TITLE_VISIBLE = "header_title_visible";
    public static final String EXTRA_GROUP_GID = "group_gid";
    public static final String EXTRA_SELECTED_AGE = "selected_age";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group_age);
        initializeBaseViews(true, false);

        // Each button forwards to its public click method, which passes the matching GroupType to
        // onAgeSelected.
        setOnClickListener(R.id.age_children, view -> onAgeChildrenClick(view));
        setOnClickListener(R.id.age_adults, view -> onAgeAdultsClick(view));
        setOnClickListener(R.id.age_mixed, view -> onAgeMixedClick(view));

        if (getIntent().hasExtra(EXTRA_HEADER_TITLE)) {
            setHeaderTitle(getIntent().getStringExtra(EXTRA_HEADER_TITLE));
        }
        // Runs after setHeaderTitle, so the visibility extra, which defaults to false, decides
        // whether the title is shown.
        setHeaderTitleVisible(getIntent().getBooleanExtra(EXTRA_HEADER_TITLE_VISIBLE, false));
        TextHelper.setHighlightText((TextView) findViewById(R.id.age_note), R.string.group_age_group_note,
                new TextHelper.OnHighlightClickListener() {
                    @Override
                    public void onHighlightClick(int id) {
                        // Opens a fixed help-center article in the browser; the highlight id
                        // passed in is ignored.
                        HelpCenter.openArticleInBrowser(SelectGroupAgeActivity.this, "gif3o0jfam");
                    }
                });
    }

    public void onAgeChildrenClick(View v) {
        onAgeSelected(GroupType.CHILDREN);
    }

    public void onAgeAdultsClick(View v) {
        onAgeSelected(GroupType.ADULTS);
    }

    public void onAgeMixedClick(View v) {
        onAgeSelected(GroupType.MIXED);
    }

    /**
     * On failure an error toast is shown and the screen stays open for another try; on success it
     * finishes unless the user has already left.
     */
    protected void onAgeSelected(final GroupType age) {
        final String groupGid = getIntent().getStringExtra(EXTRA_GROUP_GID);
        if (TextUtils.isEmpty(groupGid)) {
            finishWithResult(age);
        } else {
            SimpleProgressDialog.run(this, new SimpleProgressDialog.Callback<Void>() {
                @Override
                public void onExecute(UiCompletionCallback<Void> callback) {
                    APIs.groupApi().changeGroupType(groupGid, age, callback);
                }

                @Override
                public void onFailure(BellenorError error) {
                    ToastHelper.toastError(error);
                }

                @Override
                public void onSuccess(Void result) {
                    ToastHelper.toastCheckmark();
                    if (!isFinishing()) {
                        finishWithResult(age);
                    }
                }
            });
        }
    }

    protected void setHeaderTitle(CharSequence title) {
        TextView titleView = (TextView) findViewById(R.id.header_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Unlike the list screen's version, there is no null check, so the layout must contain
     * header_title.
     */
    protected void setHeaderTitleVisible(boolean visible) {
        View titleView = findViewById(R.id.header_title);
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the launching intent so the caller gets back its own extras along with the chosen
     * age.
     */
    private void finishWithResult(GroupType age) {
        Intent data = new Intent(getIntent());
        data.putExtra(EXTRA_SELECTED_AGE, age);
        setResult(RESULT_OK, data);
        finish();
    }
}
