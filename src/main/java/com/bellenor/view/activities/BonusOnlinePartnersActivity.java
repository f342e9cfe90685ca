/*
 * Lists online bonus partners under a header row of category chips and filters the list by the
 * chip tapped. onCreate takes the partners from the intent, or from storage when the extra is
 * absent, then installs the header and the adapter. It builds an "all" chip, then one chip per
 * category that some tagged partner uses, sorted by name. Each chip stores its category as its
 * view tag; selectCategory restyles every chip by comparing that tag and swaps the adapter's
 * partner list, with a null category showing every tagged partner.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.pojo.BonusPartner;
import com.bellenor.model.pojo.BonusPartners;
import com.bellenor.model.storages.BonusPartnersStorage;
import com.bellenor.bellenor.R;

import core.ui.widgets.adapters.BonusPartnersAdapter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BonusOnlinePartnersActivity extends BaseActivity2 {
    private LinearLayout categoryContainer;
    private BonusPartners partners;

    /**
     * Orders categories by name with a collator for the device's default locale; null names
     * compare as empty strings, so they sort ahead of named ones.
     */
    private static class CategoryNameComparator implements Comparator<BonusPartners.Category> {
        private Collator collator = Collator.getInstance(Locale.getDefault());

        private CategoryNameComparator() {
        }

        @Override
        public int compare(BonusPartners.Category category, BonusPartners.Category category2) {
            String name = category.getName();
            String name2 = category2.getName();
            if (name == null) {
                name = "";
            }
            if (name2 == null) {
                name2 = "";
            }
            return this.collator.compare(name, name2);
        }
    }

    public static Intent createIntent(Context context, BonusPartners bonusPartners) {
        Intent intent = new Intent(context, BonusOnlinePartnersActivity.class);
        intent.putExtra("partners", bonusPartners);
        return intent;
    }

    // Categories in the order their tags first appear among the partners
    private ArrayList<BonusPartners.Category> collectCategories() {
        // Indexes categories by id so that partner tags can be looked up as category ids.
        Map categoriesById = new HashMap(this.partners.getCategoryCount());
        if (this.partners.getCategoryCount() > 0) {
            for (BonusPartners.Category category : this.partners.getCategories()) {
                categoriesById.put(category.getId(), category);
            }
        }
        Set seenTags = new HashSet(categoriesById.size());
        ArrayList<BonusPartners.Category> categories = new ArrayList<>(categoriesById.size());
        // seenTags.add returns false for a tag already met, so each category is added at most
        // once; tags without a matching category are dropped, and categories no partner uses never
        // appear. Example: partners tagged {a, b} then {b, c}, with categories a and c, give [a,
        // c].
        for (BonusPartner partner : this.partners.getTagPartners()) {
            Set<String> tags = partner.getTags();
            if (tags != null && !tags.isEmpty()) {
                for (String tag : tags) {
                    if (seenTags.add(tag)) {
                        BonusPartners.Category category = (BonusPartners.Category) categoriesById.get(tag);
                        if (category != null) {
                            categories.add(category);
                        }
                    }
                }
            }
        }
        return categories;
    }

    private void selectCategory(BonusPartners.Category category) {
        // Chip tags are compared by reference, so the "all" chip, whose tag is null, is
        // highlighted exactly when category is null.
        int childCount = this.categoryContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) this.categoryContainer.getChildAt(i);
            styleCategoryView(textView, category == textView.getTag());
        }
        // This is the adapter installed in onCreate; it gets either every tagged partner or only
        // those for the chosen category's id.
        BonusPartnersAdapter adapter = (BonusPartnersAdapter) getListAdapter();
        if (category == null) {
            adapter.setPartners(this.partners.getTagPartners());
        } else {
            adapter.setPartners(this.partners.getPartnersForTag(category.getId()));
        }
    }

    private void styleCategoryView(TextView textView, boolean selected) {
        if (selected) {
            textView.setTextColor(getResources().getColor(R.color.text_on_foreground_primary));
            textView.setBackgroundResource(R.drawable.bg_bonus_partner_category_selected);
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_primary));
            textView.setBackgroundResource(R.drawable.bg_bonus_partner_category);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bonus_online_partners);
        initToolbar(true, false);
        this.partners = (BonusPartners) getIntent().getParcelableExtra("partners");
        if (this.partners == null) {
            this.partners = BonusPartnersStorage.getInstance().getPartners();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        // The header is added as non-selectable and holds the chip container that is filled below.
        View header = inflater.inflate(R.layout.bonus_online_partners_categories, getListView(), false);
        this.categoryContainer = (LinearLayout) header.findViewById(R.id.categories);
        getListView().addHeaderView(header, null, false);
        BonusPartnersAdapter adapter = new BonusPartnersAdapter(this, ImageLoader.with(this), null, BonusPartner.SalesChannel.ONLINE, false);
        setListAdapter(adapter);
        // With no partners or no tagged partners, no chips are built and the adapter keeps its
        // initial contents.
        if (this.partners != null && this.partners.getTagPartnerCount() > 0) {
            ArrayList<BonusPartners.Category> categories = collectCategories();
            // Sorting replaces collectCategories' first-appearance order with name order; the
            // "all" chip is added before the loop, so it stays first and starts selected.
            Collections.sort(categories, new CategoryNameComparator());
            addCategoryView(inflater, null, true);
            for (BonusPartners.Category category : categories) {
                addCategoryView(inflater, category, false);
            }
            adapter.setPartners(this.partners.getTagPartners());
        }
    }

    // A null category stands for "all"
    private void addCategoryView(LayoutInflater layoutInflater, BonusPartners.Category category, boolean selected) {
        TextView textView = (TextView) layoutInflater.inflate(R.layout.bonus_partner_category, this.categoryContainer, false);
        styleCategoryView(textView, selected);
        if (category == null) {
            textView.setText(R.string.bonus_category_all);
        } else {
            textView.setText(category.getName());
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click passes the category given to this chip, which is null for the "all"
                // chip.
                BonusOnlinePartnersActivity.this.selectCategory(category);
            }
        });
        // selectCategory compares against this tag when it restyles the chips.
        textView.setTag(category);
        this.categoryContainer.addView(textView);
    }
}
