/*
 * Section-list picker for profiles, identifying items by gid and naming them by display name, with
 * each row a PersonItemView showing a check icon. A row is disabled when the parent reports a
 * fixed state for its gid. Its check then shows that state, and the subclass supplies status text.
 * Otherwise the check follows normal selection.
 */
package com.bellenor.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.entities.Profile;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PersonItemView;

public abstract class ProfilePickerAdapter extends SectionListPickerAdapter<Profile> {

    private final ImageLoader mImageLoader;

    public ProfilePickerAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        mImageLoader = imageLoader;
    }

    protected abstract CharSequence getDisabledStatusText(final Profile profile, final boolean selected);

    @Override
    public String getItemId(Profile item) {
        return item.getGid();
    }

    @Override
    public String getItemName(Profile item) {
        return item.getDisplayName();
    }

    @Override
    public View getSectionItemView(String section, int sectionIndex, int index, int itemTotal, Profile item, View pConvertView, ViewGroup pParent) {
        PersonItemView itemView;
        if (pConvertView == null) {
            itemView = (PersonItemView) LayoutInflater.from(getContext()).inflate(R.layout.person_item_view, pParent, false);
            itemView.setCheckIconVisible(true);

        } else {
            itemView = (PersonItemView) pConvertView;
        }

        // Null means the row is freely selectable; a non-null value is the check shown on a
        // disabled row, so FALSE gives a disabled, unchecked row.
        Boolean disabledSelected = isItemDisabledSelected(item.getGid());
        boolean disabled = disabledSelected != null;
        itemView.setDisabled(disabled);
        itemView.setCheckIconChecked(disabled ? disabledSelected : isItemSelected(item.getGid()));
        itemView.setStatusText(disabled ? getDisabledStatusText(item, disabledSelected) : null);
        itemView.bind(mImageLoader, item, false);

        return itemView;
    }
}
