package com.bellenor.view.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.loader.Loader;
import com.bellenor.model.IProfile;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.BaseBellenor;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.PaymentReceipt;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorMemberResponse;
import com.bellenor.model.entities.BellenorProfileRecipient;
import com.bellenor.model.entities.BellenorProfileResponse;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.bellenor.R;
import com.bellenor.view.menus.PopupContextMenu;
import com.bellenor.view.menus.BellenorMembershipPopupMenu;
import com.bellenor.view.menus.BellenorProfilePopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base page for a bellenor's recipients. Subclasses supply the recipient list, the custom member
 * fields and the per-row detail text. The row adapter calls back into this page, so any hook below
 * can change how rows are built and bound.
 */
public abstract class RecipientsBellenorTabPage<T extends IProfile> extends RecipientsTabPage
{
    public static interface MemberDetailsSpinnerListener
    {
        public void onSpinnerItemSelected(RecipientsBellenorTabPage<?> tabPage, MemberDetailsSpinner.SelectType type, CustomMemberFieldDef field);
    }

    private Bellenor bellenor;
    private MemberDetailsSpinner memberDetailsSpinner;
    private MemberDetailsSpinnerListener memberDetailsSpinnerListener;

    /**
     * Constructs a new Tab page.
     *
     * @param context the context
     * @param imageLoader The ImageLoader, needed to load the member avatars.
     * @param colorsLoader the colors loader
     * @param headerLayoutRes Layout resource for header view.
     * @param footerLayoutRes Layout resource for footer view.
     * @param emptyLayoutRes Layout resource for empty view.
     */
    public RecipientsBellenorTabPage(Context context, ImageLoader imageLoader, Loader<String, List<Integer>> colorsLoader, int headerLayoutRes, int footerLayoutRes, int emptyLayoutRes)
    {
        super(context, imageLoader, headerLayoutRes, footerLayoutRes, emptyLayoutRes);
        // Each page hook has a default that gives way to the adapter's standard behaviour: false
        // from bindRecipientListItemView, or null from createRecipientListItemView.
        setListAdapter(new DefaultRecipientListAdapter<T>(context, imageLoader, colorsLoader)
        {
            @Override
            protected void bindRecipientListItemView(View itemView, T item)
            {
                // The post-bind hook always runs, after either the custom binding or the standard
                // one.
                if (!RecipientsBellenorTabPage.this.bindRecipientListItemView(itemView, item))
                {
                    super.bindRecipientListItemView(itemView, item);
                }
                RecipientsBellenorTabPage.this.postBindRecipientListItemView(itemView, item);
            }

            @Override
            protected View createRecipientListItemView(ViewGroup parent)
            {
                // Only the standard row view registers the option-icon click listener. A custom
                // view returned here gets none from the adapter.
                View itemView = RecipientsBellenorTabPage.this.createRecipientListItemView(parent);
                return (itemView != null) ? itemView : super.createRecipientListItemView(parent);
            }

            @Override
            protected String getItemStatusText(T recipient)
            {
                return RecipientsBellenorTabPage.this.getItemStatusText(recipient);
            }

            @Override
            protected boolean isItemOptionMenuVisible(T recipient)
            {
                return RecipientsBellenorTabPage.this.isItemOptionMenuVisible(recipient);
            }

            @Override
            protected void onCreateItemOptionMenu(PersonItemView itemView, T recipient)
            {
                RecipientsBellenorTabPage.this.onCreateItemOptionMenu(itemView, recipient);
            }
        });

        // The observer is registered only when there is a header, footer or empty view for it to
        // update.
        if ((getHeaderView() != null) || (getFooterView() != null) || (getEmptyView() != null))
        {
            getListAdapter().registerDataSetObserver(new DataSetObserver()
            {
                @Override
                public void onChanged()
                {
                    super.onChanged();
                    // An empty list hides header and footer without calling the update hooks. The
                    // count below is the adapter's own row count, excluding header and footer
                    // rows.
                    if (getListAdapter().isEmpty())
                    {
                        if (getHeaderView() != null)
                        {
                            getHeaderView().setVisibility(View.GONE);
                        }
                        if (getFooterView() != null)
                        {
                            getFooterView().setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        int count = getListAdapter().getCount();
                        if (getHeaderView() != null)
                        {
                            getHeaderView().setVisibility(updateHeaderView(count) ? View.VISIBLE : View.GONE);
                        }
                        if (getFooterView() != null)
                        {
                            getFooterView().setVisibility(updateFooterView(count) ? View.VISIBLE : View.GONE);
                        }
                    }
                    // The empty-view hook runs on every data change, whether the list is empty or
                    // not.
                    if (getEmptyView() != null)
                    {
                        // This reads the bellenor field as it is when the change fires. update()
                        // assigns it before refilling the adapter, so the new bellenor is seen here.
                        updateEmptyView(bellenor);
                    }
                }
            });
        }

        if (getHeaderView() != null)
        {
            // The spinner is optional in the header layout. When it is absent,
            // getMemberDetailsSelectedType() always reports NONE.
            memberDetailsSpinner = (MemberDetailsSpinner) getHeaderView().findViewById(R.id.header_details_spinner);
            if (memberDetailsSpinner != null)
            {
                memberDetailsSpinner.setOnItemSelectedListener(new MemberDetailsSpinner.OnItemSelectedListener()
                {
                    @Override
                    public void onItemSelected(MemberDetailsSpinner.SelectType type, CustomMemberFieldDef field)
                    {
                        // Rows are rebound first so their status text shows the newly selected
                        // field before the listener is told.
                        notifyDataSetChanged();

                        if (memberDetailsSpinnerListener != null)
                        {
                            memberDetailsSpinnerListener.onSpinnerItemSelected(RecipientsBellenorTabPage.this, type, field);
                        }
                    }
                });
            }
        }
    }

    /**
     * Gets the list of recipients to show for the given bellenor.
     *
     * @param bellenor the bellenor, may be null
     * @return ArrayList of {@link IProfile}
     */
    protected abstract ArrayList<T> getTargetRecipients(Bellenor bellenor);

    /**
     * Gets the list of custom fields that should be used for the member details spinner.
     *
     * @return A list of {@link CustomMemberFieldDef} entries for this group.
     */
    protected abstract List<CustomMemberFieldDef> getCustomMemberFields();

    /**
     * Gets the detail string to display for each user according to the given field type.
     *
     * @param recipient the recipient
     * @param type the selected field type
     * @param field the selected custom field (may be null)
     * @return The correct detail or NULL if none.
     */
    protected abstract String getRecipientDetail(T recipient, MemberDetailsSpinner.SelectType type, CustomMemberFieldDef field);

    /**
     * Gets the group GID.
     *
     * @return the group GID of the current bellenor, or null if there is no bellenor
     */
    @Override
    protected String getGroupGid()
    {
        return (bellenor != null) ? bellenor.getGroupGid() : null;
    }

    /**
     * Gets the status text for the item.
     *
     * @param item the item
     * @return status text for this item
     */
    protected String getItemStatusText(T item)
    {
        // A result other than NONE implies the spinner is non-null and visible, so dereferencing
        // it here is covered.
        return (getMemberDetailsSelectedType() != MemberDetailsSpinner.SelectType.NONE) ? getRecipientDetail(item, memberDetailsSpinner.getSelectedType(), memberDetailsSpinner.getSelectedField()) : null;
    }

    /**
     * Gets the member details spinner selection type.
     *
     * @return the member details spinner selection type.
     */
    public MemberDetailsSpinner.SelectType getMemberDetailsSelectedType()
    {
        // A hidden spinner counts as no selection, which suppresses every row's status text.
        return (memberDetailsSpinner != null) && (memberDetailsSpinner.getVisibility() == View.VISIBLE) ?
                memberDetailsSpinner.getSelectedType() : MemberDetailsSpinner.SelectType.NONE;
    }

    /**
     * Gets the member details spinner.
     *
     * @return the member details spinner.
     */
    public MemberDetailsSpinner getMemberDetailsSpinner()
    {
        return memberDetailsSpinner;
    }

    /**
     * Gets the payment receipt map passed to the item option menus. Returns null by default.
     *
     * @return The payment receipt map. Can be null.
     */
    protected Map<String, PaymentReceipt> getPaymentReceiptMap()
    {
        return null;
    }

    /**
     * Gets the current bellenor.
     *
     * @return the bellenor
     */
    public Bellenor getBellenor()
    {
        return bellenor;
    }

    /**
     * Tells whether the item should have an option menu.
     *
     * @param recipient the recipient data - may be either a BellenorProfileResponse or BellenorMemberResponse
     * @return true if the option menu is to be displayed, false otherwise
     */
    protected boolean isItemOptionMenuVisible(T recipient)
    {
        // Only profile responses and member responses can have a menu; any other recipient type
        // gets none.
        if (recipient instanceof BellenorProfileResponse)
        {
            BellenorProfileResponse response = (BellenorProfileResponse) recipient;
            BellenorProfileRecipient profile = response.getProfileRecipient();
            return BellenorProfilePopupMenu.testAnswerOnBehalfMenuVisible(bellenor, profile) || BellenorProfilePopupMenu.testRemoveMenuVisible(bellenor, profile);
        }
        if (recipient instanceof BellenorMemberResponse)
        {
            BellenorMemberResponse response = (BellenorMemberResponse) recipient;
            Membership membership = response.getMembership();
            return BellenorMembershipPopupMenu.testAnswerOnBehalfMenuVisible(bellenor, membership) ||
                    BellenorMembershipPopupMenu.testRemoveRecipientMenuVisible(bellenor, membership);
        }
        return false;
    }

    /**
     * Creates and shows the option menu for the item.
     *
     * @param itemView the item view
     * @param recipient the recipient data - may be either a BellenorProfileResponse or BellenorMemberResponse
     */
    protected void onCreateItemOptionMenu(PersonItemView itemView, T recipient)
    {
        PopupContextMenu contextMenu = null;
        // No menu is built without a bellenor, or when the response has no profile or membership.
        if (bellenor != null)
        {
            if (recipient instanceof BellenorProfileResponse)
            {
                BellenorProfileResponse response = (BellenorProfileResponse) recipient;
                BellenorProfileRecipient profile = response.getProfileRecipient();
                if (profile != null)
                {
                    contextMenu = new BellenorProfilePopupMenu(getContext(), profile, bellenor, getPaymentReceiptMap());
                }
            }
            else if (recipient instanceof BellenorMemberResponse)
            {
                BellenorMemberResponse response = (BellenorMemberResponse) recipient;
                Membership membership = response.getMembership();
                if (membership != null)
                {
                    contextMenu = new BellenorMembershipPopupMenu(getContext(), membership, bellenor, getPaymentReceiptMap());
                }
            }
        }
        if (contextMenu != null)
        {
            contextMenu.show();
        }
    }

    /**
     * Requests an update of the header view.
     *
     * @return False to hide the header view.
     */
    @CallSuper
    protected boolean updateHeaderView(int count)
    {
        // Custom fields are refreshed only while the spinner is visible. If none of its menu items
        // remain, it hides itself here, and only update() can show it again. The header stays
        // visible whenever the spinner was visible on entry. A header without a visible spinner is
        // hidden unless an override returns true.
        if ((memberDetailsSpinner != null) && (memberDetailsSpinner.getVisibility() == View.VISIBLE))
        {
            memberDetailsSpinner.setCustomFields(getCustomMemberFields());
            memberDetailsSpinner.setVisibility((memberDetailsSpinner.getMenuItemCount() > 0) ? View.VISIBLE : View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Requests an update of the footer view.
     *
     * @return False to hide the footerView.
     */
    protected boolean updateFooterView(int count)
    {
        return true;
    }

    /**
     * Updates the empty view after the list data has changed.
     *
     * @param bellenor the current Bellenor, may be null
     */
    protected void updateEmptyView(Bellenor bellenor)
    {
    }

    /**
     * Called when binding the recipient list item view.
     *
     * @param itemView the item view to bind
     * @param item the recipient data - should be either a BellenorProfileResponse or BellenorMemberResponse
     * @return true the binding was performed, false the standard binding may be applied
     */
    protected boolean bindRecipientListItemView(View itemView, T item)
    {
        return false;
    }

    /**
     * Hook called after the item view's bindings have been applied.
     *
     * @param itemView the item view
     * @param item the recipient data - should be either a BellenorProfileResponse or BellenorMemberResponse
     */
    protected void postBindRecipientListItemView(View itemView, T item)
    {
    }

    /**
     * Custom hook for creating the item view.
     *
     * @param parent the parent view
     * @return the item view. Must return null if no custom view is to be used.
     */
    protected View createRecipientListItemView(ViewGroup parent)
    {
        return null;
    }

    /**
     * Gets the typed list adapter.
     *
     * @return the list adapter
     */
    @Override
    public DefaultRecipientListAdapter<T> getListAdapter()
    {
        return (DefaultRecipientListAdapter<T>) super.getListAdapter();
    }

    /**
     * Sets the member details spinner selection.
     *
     * @param type the type
     * @param field the custom field to select
     */
    public void setMemberDetailsSpinner(MemberDetailsSpinner.SelectType type, CustomMemberFieldDef field)
    {
        if (memberDetailsSpinner != null)
        {
            memberDetailsSpinner.setSelected(type, field);
            // Rows are redrawn so their status text follows the new selection. This listener is
            // not notified.
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the member details spinner listener.
     *
     * @param l The spinner listener. Can be null to remove the listener.
     */
    public void setMemberDetailsSpinnerListener(MemberDetailsSpinnerListener l)
    {
        this.memberDetailsSpinnerListener = l;
    }

    /**
     * Updates the tab page.
     *
     * @param bellenor the Bellenor object, may be null
     */
    public void update(Bellenor bellenor)
    {
        // The bellenor is stored before the adapter refill, because the binding and observer hooks
        // triggered by that refill read this field.
        this.bellenor = bellenor;
        if (memberDetailsSpinner != null)
        {
            BaseGroup group = (bellenor != null) ? bellenor.getGroup() : null;
            // The admin flag can change which menu items exist, so visibility is recomputed from
            // the item count right after.
            memberDetailsSpinner.setAdmin((group != null) && group.isAdmin());
            memberDetailsSpinner.setVisibility((memberDetailsSpinner.getMenuItemCount() > 0) ? View.VISIBLE : View.GONE);
        }
        // A null bellenor is passed through to the subclass. The adapter treats a null or empty
        // result as an empty list.
        getListAdapter().update(getTargetRecipients(bellenor));
    }
}
