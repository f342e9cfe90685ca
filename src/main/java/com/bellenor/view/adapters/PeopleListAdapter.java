/*
 * Shows a list of profiles as PersonItemView rows, keeping its own copy of the profiles, sorted on
 * each update by the current comparator (alphabetical by default). Subclasses can prepare new rows
 * in initView and change how a row is filled in bindView.
 */
package com.bellenor.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.IProfile;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PersonItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PeopleListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<IProfile> mProfiles = new ArrayList<>();
    private ImageLoader mImageLoader;

    /**
     * setComparator affects only the next update call; a null comparator keeps the order the
     * caller gave.
     */
    private Comparator<IProfile> comparator = ProfileComparator.alphabet();

    public PeopleListAdapter(Context context, ImageLoader imageLoader) {
        mContext = context;
        mImageLoader = imageLoader;
    }

    /**
     * Updates the adapters list.
     *
     * @param profiles new adapter profiles to use
     */
    public <T extends IProfile> void update(List<T> profiles) {
        // A null or empty list leaves the adapter empty, and observers are notified either way.
        mProfiles.clear();
        if (profiles != null && !profiles.isEmpty()) {
            mProfiles.addAll(profiles);
            if (comparator != null) {
                Collections.sort(mProfiles, comparator);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mProfiles.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mProfiles.size();
    }

    @Override
    public IProfile getItem(int position) {
        return mProfiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever sorting or updating moves an item.
        return position;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonItemView personItemView;
        if (convertView == null) {
            // Only freshly inflated rows pass through initView; recycled rows are just bound
            // again.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.person_item_view, parent, false);
            personItemView = (PersonItemView) convertView;
            initView(personItemView);
        } else if (convertView instanceof PersonItemView) {
            personItemView = (PersonItemView) convertView;
        } else {
            // A recycled view that is not a PersonItemView is returned as it is, without binding
            // this position's profile.
            return convertView;
        }
        bindView(personItemView, getItem(position));
        return convertView;
    }

    /**
     * Does nothing here; subclasses override it to set up each new row once.
     */
    protected void initView(PersonItemView view) {
    }

    protected void bindView(PersonItemView view, IProfile profile) {
        view.bind(mImageLoader, profile, false);
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setComparator(Comparator<IProfile> comparator) {
        this.comparator = comparator;
    }

}
