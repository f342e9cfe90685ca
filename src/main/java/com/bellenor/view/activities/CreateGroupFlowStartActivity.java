/*
 * First screen of group creation: it collects a group name and optional subgroups. The Next button
 * is enabled only while the trimmed name is non-empty. Subgroups are created or edited in
 * CreateSubgroupActivity under request 3001; an "edit_subgroup_position" extra decides whether the
 * result replaces an entry or is appended. Next builds a Group3 and hands it to GroupCreator under
 * request 3000. A successful result finishes this screen with RESULT_OK. A help tooltip is shown
 * only until a preference flag records that it has appeared.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.BellenorApp;
import com.bellenor.model.entities.Group3;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.pojo.ContactIdentity;
import com.bellenor.bellenor.R;
import com.bellenor.view.activities.GroupFlowActivity.GroupCreator;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.widgets.SubgroupsView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Collect group attributes.
 */
public class CreateGroupFlowStartActivity extends BaseActivity
        implements SubgroupsView.ItemClickListener, SubgroupsView.RemovableChecker, SubgroupsView.SubgroupsChangedListener {

    private SubgroupsView subgroupsView;

    private EditText nameEditor;
    private TextView addSubgroupText;

    /**
     * Colours come from a resource array and are handed out in rotation by nextSubgroupColor, with
     * colorIndex pointing at the next one to use.
     */
    private int[] subgroupColors;
    private int colorIndex;

    public static Intent createIntent(Context context, ArrayList<ContactIdentity> contactIdentities, String createForBellenorGid) {
        Intent intent = new Intent(context, CreateGroupFlowStartActivity.class);
        if (contactIdentities != null) {
            intent.putExtra("selected_contact_identities", contactIdentities);
        }
        if (!TextUtils.isEmpty(createForBellenorGid)) {
            intent.putExtra("create_group_for_bellenor_gid", createForBellenorGid);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_group_flow_start);

        setHomeAsUpEnabled(true);
        setTitle(GroupCreator.getFlowTitle(this, null));

        subgroupColors = getResources().getIntArray(R.array.subgroup_colors);

        nameEditor = findViewById(R.id.name_editor);
        addSubgroupText = findViewById(R.id.button_add_subgroup_text);

        subgroupsView = findViewById(R.id.subgroups);

        ((TextView) findViewById(R.id.subgroups_title)).setText(
                getString(R.string.general_subgroups) + " (" + getString(R.string.general_optional).toLowerCase(Locale.ENGLISH) + ")");

        setViewClickListener(R.id.button_add_subgroup, this::onAddSubgroupClicked);
        
        TextHelper.setHighlightText((TextView)findViewById(R.id.subgroups_note),
                R.string.create_group_subgroup_learn_more, this::onLearnMoreClicked);

        nameEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshActionButton();
            }
        });

        subgroupsView.setRemovableChecker(new SubgroupsView.AlwaysRemovableChecker());
        subgroupsView.setOnRemoveClickListener(this);
        subgroupsView.setOnItemClickListener(this);
        subgroupsView.setOnSubgroupsChangedListener(this);

        // The flag is written as soon as the tooltip is first shown, so it appears once even if
        // the user never taps or closes it.
        if (!BellenorApp.getPreferences().getBoolean("create_group_tooltip_displayed", false)) {
            View root = findViewById(R.id.create_group_tooltip);
            root.setVisibility(View.VISIBLE);
            TextView tv = root.findViewById(R.id.create_group_tooltip_text);
            tv.setText(getText(R.string.create_group_tip));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HelpCenter.openArticleInBrowser(CreateGroupFlowStartActivity.this, "hcgl9ooi7v");
                    root.setVisibility(View.GONE);
                }
            });
            root.findViewById(R.id.create_group_tooltip_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    root.setVisibility(View.GONE);
                }
            });
            BellenorApp.getPreferences().edit().putBoolean("create_group_tooltip_displayed", true).apply();
        }

        initActionButton();
    }

    private void onAddSubgroupClicked(View view) {
        eAddSubgroup(view);
    }

    private void onLearnMoreClicked(int what) {
        HelpCenter.openArticleInBrowser(this, "hcgl9ooi7v");
    }

    @Override
    protected void updateActionButton(ExtendedFloatingActionButton floatingButton) {
        // Trimming means a name of only spaces keeps the button disabled.
        String name = nameEditor.getText().toString().trim();
        floatingButton.setEnabled(!TextUtils.isEmpty(name));
    }

    @Override
    protected void onNextClicked() {
        createGroup();
    }

    public void createGroup() {
        String name = nameEditor.getText().toString().trim();
        // Re-checks the name because createGroup is public and could be called while the button is
        // disabled.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        Group3 group = new Group3();
        group.setName(name);
        group.setSubgroups(subgroupsView.getSubgroups());

        GroupCreator.start(this, group, 3000);
    }

    @Override
    public boolean canRemoveSubgroup(Subgroup subgroup) {
        return true;
    }

    @Override
    public void onSubgroupClick(Subgroup subgroup) {
        // The edit intent carries the subgroup's current index, and CreateSubgroupActivity is
        // expected to return it so onActivityResult replaces that entry.
        Intent intent = CreateSubgroupActivity.createEditIntent(this, subgroup);
        intent.putExtra("edit_subgroup_position", subgroupsView.indexOfSubgroup(subgroup));
        startActivityForResult(intent, 3001);
    }

    @Override
    public void onSubgroupsChanged() {
        // The label switches to the "add another" wording once at least one subgroup exists.
        if (subgroupsView.getSubgroupsCount() > 0) {
            addSubgroupText.setText(R.string.group_add_another_subgroup);
        } else {
            addSubgroupText.setText(R.string.group_add_subgroup);
        }
    }

    /**
     * Wraps around the colour array. With three colours, successive calls return colours 0, 1, 2,
     * 0, and so on. The index advances even if the user later cancels the new subgroup.
     */
    private int nextSubgroupColor() {
        int color = subgroupColors[colorIndex];
        colorIndex++;
        if (colorIndex >= subgroupColors.length) {
            colorIndex = 0;
        }
        return color;
    }

    public void eAddSubgroup(View view) {
        // The group name and the next colour are passed along; there is no position extra, so the
        // returned subgroup is appended.
        Intent intent = CreateSubgroupActivity.createIntent(this, null,
                nameEditor.getText().toString().trim(), nextSubgroupColor());
        startActivityForResult(intent, 3001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3001 &&
                resultCode == RESULT_OK) {
            if (data != null) {
                Subgroup subgroup = (Subgroup) data.getSerializableExtra("subgroup");
                if (subgroup != null) {
                    // A missing position defaults to -1, which appends. For example, position 1
                    // with three subgroups replaces the second one, while position 3 appends.
                    int position = data.getIntExtra("edit_subgroup_position", -1);
                    if (position < 0 || position >= subgroupsView.getSubgroupsCount()) {
                        subgroupsView.addSubgroup(subgroup);
                    } else {
                        subgroupsView.replaceSubgroup(position, subgroup);
                    }
                }
            }
        } else if (requestCode == 3000 &&
                resultCode == RESULT_OK) {
            // Group was created.
            setResult(RESULT_OK);
            finish();
        }
    }
}
