package com.bellenor.view.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.loader.Loader;
import com.bellenor.model.IProfile;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.BellenorMemberResponse;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.bellenor.R;
import com.bellenor.view.actions.ViewProfileAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Frame holding the recipients list plus optional header, footer and empty views. Tapping a row
 * opens that profile.
 */
public abstract class RecipientsTabPage extends FrameLayout implements AdapterView.OnItemClickListener
{
    private final ImageLoader imageLoader;

    private final ListView listView;

    private BaseAdapter listAdapter;

    private View headerView, footerView, emptyView;

    /**
     * Constructs a new Tab page.
     *
     * @param context the context
     * @param imageLoader the image loader
     * @param headerLayoutRes Layout resource for header view.
     * @param footerLayoutRes Layout resource for footer view.
     * @param emptyLayoutRes Layout resource for empty view.
     */
    public RecipientsTabPage(Context context, ImageLoader imageLoader, int headerLayoutRes, int footerLayoutRes, int emptyLayoutRes)
    {
        super(context);

        this.imageLoader = imageLoader;

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LayoutInflater.from(context).inflate(R.layout.recipients_tab_page, this, true);

        listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);

        // A resource id of 0 or less means no such view, and the matching getter then returns
        // null.
        if (headerLayoutRes > 0)
        {
            View headerOuterView = LayoutInflater.from(context).inflate(headerLayoutRes, listView, false);
            // The getter exposes the inner container, not the inflated row. Hiding it leaves the
            // outer header row in the list. It is null if the layout lacks that id.
            headerView = headerOuterView.findViewById(R.id.header_container);
            // Headers and footers are added here, before any adapter is set; older ListView
            // versions require that order. They are also not selectable.
            listView.addHeaderView(headerOuterView, null, false);
        }
        if (footerLayoutRes > 0)
        {
            View footerOuterView = LayoutInflater.from(context).inflate(footerLayoutRes, listView, false);
            footerView = footerOuterView.findViewById(R.id.footer_container);
            listView.addFooterView(footerOuterView, null, false);
        }
        if (emptyLayoutRes > 0)
        {
            // The empty view is a sibling of the list inside this frame. ListView toggles it when
            // the adapter reports empty, ignoring header and footer rows.
            emptyView = LayoutInflater.from(context).inflate(emptyLayoutRes, this, false);
            addView(emptyView);
            listView.setEmptyView(emptyView);
        }
    }

    /**
     * Gets the empty view.
     *
     * @return the empty view
     */
    public View getEmptyView()
    {
        return emptyView;
    }

    /**
     * Gets the footer view.
     *
     * @return the footer view
     */
    public View getFooterView()
    {
        return footerView;
    }

    /**
     * Gets the header view.
     *
     * @return the header view
     */
    public View getHeaderView()
    {
        return headerView;
    }

    /**
     * Gets the image loader.
     *
     * @return the image loader
     */
    public ImageLoader getImageLoader()
    {
        return imageLoader;
    }

    /**
     * Gets the list adapter.
     *
     * @return the list adapter
     */
    public BaseAdapter getListAdapter()
    {
        return listAdapter;
    }

    /**
     * Gets the list view.
     *
     * @return the list view
     */
    public ListView getListView()
    {
        return listView;
    }

    /**
     * Gets the group Gid used when opening a profile.
     *
     * @return the Gid of the group or NULL if none.
     */
    protected abstract String getGroupGid();

    /**
     * Notifies the list adapter of a data set change to update the list view.
     */
    public void notifyDataSetChanged()
    {
        if (listAdapter != null)
        {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the profile of the clicked item.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Positions include header rows. Resolving through the parent maps them onto adapter
        // items.
        Object item = parent.getItemAtPosition(position);
        new ViewProfileAction(getContext(), item, getGroupGid()).execute();
    }

    /**
     * Sets the list adapter.
     *
     * @param adapter the list adapter
     */
    public void setListAdapter(BaseAdapter adapter)
    {
        this.listAdapter = adapter;
        // With a header or footer, ListView wraps this adapter. The getter still returns the
        // unwrapped one.
        listView.setAdapter(listAdapter);
    }

    /**
     * Adapter over a private copy of the recipients. Status text and option-menu rules are left to
     * subclasses.
     */
    public static abstract class DefaultRecipientListAdapter<T extends IProfile> extends BaseAdapter
    {
        private final Context context;
        private final ImageLoader imageLoader;
        private final Loader<String, List<Integer>> colorsLoader;

        private final ArrayList<T> items = new ArrayList<T>();

        private Comparator<? super T> comparator;

        /**
         * Constructs a new RecipientListAdapter.
         *
         * @param context the context
         * @param imageLoader the image loader for the avatars
         * @param colorsLoader the colors loader
         */
        public DefaultRecipientListAdapter(Context context, ImageLoader imageLoader, Loader<String, List<Integer>> colorsLoader)
        {
            this.context = context;
            this.imageLoader = imageLoader;
            this.colorsLoader = colorsLoader;
        }

        /**
         * Colours are keyed by membership gid. Recipients that are neither member responses nor
         * memberships are bound with a null gid.
         */
        private void bindColors(PersonItemView itemView, T item)
        {
            if (colorsLoader != null)
            {
                String membershipGid = null;
                if (item instanceof BellenorMemberResponse)
                {
                    BellenorMemberResponse response = (BellenorMemberResponse) item;
                    membershipGid = response.getMembershipGid();
                }
                else if (item instanceof Membership)
                {
                    Membership membership = (Membership) item;
                    membershipGid = membership.getGid();
                }
                itemView.bindColors(colorsLoader, membershipGid);
            }
        }

        /**
         * Called when binding the list item view.
         *
         * @param itemView the item view to bind
         * @param item the recipient data - should be either a BellenorProfileResponse or BellenorMemberResponse
         */
        protected void bindRecipientListItemView(View itemView, T item)
        {
            if (itemView instanceof PersonItemView)
            {
                PersonItemView personItemView = (PersonItemView) itemView;

                // The item is stored as the tag so the option-icon click can recover which row was
                // tapped.
                personItemView.setTag(item);
                personItemView.setContactType(item);
                personItemView.setPrimaryName(item.getDisplayName());
                // The warning shows only for unreachable recipients who are not contacted through
                // the app.
                personItemView.setWarningIconVisible(item.isUnableToReach() && (item.getContactMethod() != ContactMethod.APP));
                personItemView.setAvatar(imageLoader, item.getPhotoUri());
                personItemView.setOptionIconVisible(isItemOptionMenuVisible(item));
                personItemView.setStatusText(getItemStatusText(item));

                bindColors(personItemView, item);
            }
        }

        /**
         * Clears the list adapter.
         */
        public void clear()
        {
            items.clear();
            notifyDataSetChanged();
        }

        /**
         * Creates the item view.
         *
         * @param parent the parent view
         * @return the item view
         */
        protected View createRecipientListItemView(ViewGroup parent)
        {
            PersonItemView view = (PersonItemView) LayoutInflater.from(getContext()).inflate(R.layout.person_item_view, parent, false);
            view.setOnOptionClickListener(optionClickListener);
            return view;
        }

        /**
         * Gets the context.
         *
         * @return the context
         */
        public Context getContext()
        {
            return context;
        }

        /**
         * Gets the total number of items in the list adapter.
         *
         * @return the list size
         */
        @Override
        public int getCount()
        {
            return items.size();
        }

        /**
         * Gets the list item i.e. the {@link IProfile} object for the given position.
         *
         * @return the element of the list at the given position
         */
        @Override
        public T getItem(int position)
        {
            return items.get(position);
        }

        /**
         * Gets the item identifier, just the numeric position in the list in this case.
         *
         * @param position the position
         * @return the numeric Id
         */
        @Override
        public long getItemId(int position)
        {
            // The id is the row position, so it does not follow an item when the list is re-sorted
            // or replaced.
            return position;
        }

        /**
         * Returns the status text for the item view.
         *
         * @param item the recipient item
         * @return status text or NULL
         */
        protected abstract String getItemStatusText(T item);

        /**
         * Gets the view with the item positioned at "position".
         *
         * @param position the item position
         * @param convertView the convert view
         * @param parent the parent view
         * @return the view
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A recycled view skips creation but is always fully rebound, so binding must reset
            // every field it sets.
            View itemView = (convertView == null) ? createRecipientListItemView(parent) : convertView;
            bindRecipientListItemView(itemView, getItem(position));
            return itemView;
        }

        /**
         * Returns true if the item view is to display the option icon.
         *
         * @param item the recipient item
         * @return true to display
         */
        protected abstract boolean isItemOptionMenuVisible(T item);

        /**
         * Called when the option icon is clicked.
         *
         * @param itemView the item view
         * @param item the recipient item
         */
        protected abstract void onCreateItemOptionMenu(PersonItemView itemView, T item);

        /**
         * The tag set during binding identifies the item. Menu visibility is checked again at
         * click time, because it may have changed since the row was bound.
         */
        private final PersonItemView.OnOptionClickListener optionClickListener = view ->
        {
            IProfile object = (IProfile) view.getTag();
            if (isItemOptionMenuVisible((T) object))
            {
                onCreateItemOptionMenu(view, (T) object);
            }
        };

        /**
         * Sets the comparator for sorting the list items.
         */
        public void setComparator(Comparator<? super T> c)
        {
            comparator = c;
            // The list is re-sorted immediately only if items exist. Passing null keeps the
            // current order and does not sort later updates.
            if ((comparator != null) && !items.isEmpty())
            {
                Collections.sort(items, comparator);
                notifyDataSetChanged();
            }
        }

        /**
         * Replaces the list items, sorts them if a comparator is set and redraws the list view.
         *
         * @param recipients the new list of recipient items, may be null
         */
        public void update(List<? extends T> recipients)
        {
            // Clearing first means a null or empty argument leaves an empty list. Observers are
            // notified in every case.
            items.clear();
            if (recipients != null)
            {
                if (!recipients.isEmpty())
                {
                    // The elements are copied into this adapter's own list, so later changes to
                    // the passed list's contents are not seen.
                    items.addAll(recipients);
                    if (comparator != null)
                    {
                        Collections.sort(items, comparator);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
