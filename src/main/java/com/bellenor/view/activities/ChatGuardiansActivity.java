/*
 * Shows the guardians passed in the launching intent, with the group name as subtitle, and opens a
 * guardian's profile when a row is tapped. createIntent packs the guardian list as a serializable
 * extra along with the group name. onCreate reads both back and builds GuardiansAdapter, which
 * reuses PersonItemView rows and binds each one through a single ImageLoader.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.model.entities.Guardian;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PersonItemView;

import java.util.ArrayList;
import java.util.List;

public class ChatGuardiansActivity extends AbstractBellenorListActivity {

    public static final String EXTRA_GROUP_NAME = "group_name";

    public static final String EXTRA_GUARDIANS = "guardians";

    public static Intent createIntent(Context context, ArrayList<Guardian> guardians, String groupName) {
        Intent i = new Intent(context, ChatGuardiansActivity.class);
        i.putExtra(EXTRA_GUARDIANS, guardians);
        i.putExtra(EXTRA_GROUP_NAME, groupName);

        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_my_guardians);
        this.initializeBaseViews();

        Intent i = getIntent();
        setSubtitle(i.getStringExtra(EXTRA_GROUP_NAME));
        // The cast relies on the extra being the ArrayList of guardians that createIntent stored
        // under EXTRA_GUARDIANS.
        ArrayList<Guardian> guardians = (ArrayList<Guardian>) i.getSerializableExtra(EXTRA_GUARDIANS);
        setListAdapter(new GuardiansAdapter(ImageLoader.from(this), guardians));
    }

    @Override
    protected void onListItemClick(ListView l, View view, int position, long id) {
        // getItemAtPosition goes through the list's adapter, and the instanceof check ignores any
        // item that is not a Guardian.
        Object item = l.getItemAtPosition(position);
        if (item instanceof Guardian) {
            final Guardian guardian = (Guardian) item;
            // The profile screen needs both the guardian's gid and its membership gid.
            final Intent intent = ViewGuardianProfileActivity.createIntent(this, guardian.getGid(), guardian.getMembershipGid());
            startActivity(intent);
        }
    }

    /**
     * A non-static inner class, so getView can use the activity's getLayoutInflater.
     */
    class GuardiansAdapter extends BaseAdapter {

        private final ImageLoader imageLoader;

        private final List<Guardian> guardians;

        public GuardiansAdapter(ImageLoader imageLoader, List<Guardian> guardians) {
            this.imageLoader = imageLoader;
            this.guardians = guardians;
        }

        @Override
        public int getCount() {
            return guardians.size();
        }

        @Override
        public Guardian getItem(int position) {
            return guardians.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id follows the row position, not the guardian.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PersonItemView itemView;
            if (convertView == null) {
                // Inflated against the parent but not attached, so the ListView adds the row
                // itself and the parent's layout params still apply.
                itemView = (PersonItemView) getLayoutInflater().inflate(R.layout.person_item_view, parent, false);
            } else {
                itemView = (PersonItemView) convertView;
            }
            // Binding on every call, recycled rows included, replaces whatever guardian the view
            // showed before.
            itemView.bind(imageLoader, getItem(position), false);
            return itemView;
        }
    }
}
