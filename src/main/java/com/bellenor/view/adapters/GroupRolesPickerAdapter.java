/*
 * Shows a list of group roles with a radio-style check on each row, keeping each role's checked
 * and disabled state in an Item held by the adapter. update rebuilds the items from a role list
 * and two gid sets, row clicks flip Item.checked in place and report through the optional
 * listeners, and getCheckedRoles reads the result back. Because the state lives in the items
 * rather than in the views, it survives view recycling.
 */
package com.bellenor.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.model.entities.GroupRole;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class GroupRolesPickerAdapter extends RecyclerView.Adapter<GroupRolesPickerAdapter.ItemViewHolder> {
    /**
     * Holds one Item per role, in the order given to update, and is the only store of checked
     * state.
     */
    private final List<Item> groupRoles = new ArrayList<>();
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnDisabledClickListener onDisabledClickListener;
    private OnTipsClickListener onTipsClickListener;

    public static class Item {
        boolean checked;
        boolean disabled;
        GroupRole role;

        private Item() {
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(GroupRole groupRole, boolean checked);
    }

    public interface OnDisabledClickListener {
        void onDisabledClick(GroupRole groupRole, boolean checked);
    }

    public interface OnTipsClickListener {
        void onTipsClick(GroupRole groupRole);
    }

    /**
     * Listeners are wired once per holder and read the item bound at click time, so a recycled
     * holder always acts on its current row; clicks that arrive before the first bind are ignored.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RadioView checkIcon;
        private Item item;
        private TextView nameView;
        private ImageView tipsIcon;

        public ItemViewHolder(View view) {
            super(view);
            this.checkIcon = (RadioView) view.findViewById(R.id.icon_check);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.tipsIcon = (ImageView) view.findViewById(R.id.icon_tips);
            this.tipsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (GroupRolesPickerAdapter.this.onTipsClickListener != null && ItemViewHolder.this.item != null) {
                        GroupRolesPickerAdapter.this.onTipsClickListener.onTipsClick(ItemViewHolder.this.item.role);
                    }
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ItemViewHolder.this.item != null) {
                        // A disabled row never toggles; the click goes only to
                        // onDisabledClickListener, if one is set, with the unchanged checked
                        // state.
                        if (ItemViewHolder.this.item.disabled) {
                            if (GroupRolesPickerAdapter.this.onDisabledClickListener != null) {
                                GroupRolesPickerAdapter.this.onDisabledClickListener.onDisabledClick(ItemViewHolder.this.item.role, ItemViewHolder.this.item.checked);
                                return;
                            }
                            return;
                        }
                        // Flips the model first, then the icon, then notifies, so a listener that
                        // calls getCheckedRoles already sees the new value. The icon is drawn
                        // enabled because only enabled items reach this point.
                        Item currentItem = ItemViewHolder.this.item;
                        currentItem.checked = !currentItem.checked;
                        ItemViewHolder itemViewHolder = ItemViewHolder.this;
                        itemViewHolder.setCheckIcon(itemViewHolder.item.checked, false);
                        if (GroupRolesPickerAdapter.this.onCheckedChangeListener != null) {
                            GroupRolesPickerAdapter.this.onCheckedChangeListener.onCheckedChange(ItemViewHolder.this.item.role, ItemViewHolder.this.item.checked);
                        }
                    }
                }
            });
        }

        public void bind(Item item) {
            this.item = item;
            GroupRole groupRole = item.role;
            // An item without a role shows an empty name rather than stale text from the
            // previously bound row.
            if (groupRole != null) {
                this.nameView.setText(groupRole.getName());
            } else {
                this.nameView.setText("");
            }
            setCheckIcon(item.checked, item.disabled);
        }

        public void setCheckIcon(boolean checked, boolean disabled) {
            this.checkIcon.setEnabled(!disabled);
            this.checkIcon.setChecked(checked);
        }
    }

    @Override
    public int getItemCount() {
        return this.groupRoles.size();
    }

    /**
     * Returns the checked roles in list order in a new list, which is empty when none are checked.
     */
    public List<GroupRole> getCheckedRoles() {
        ArrayList<GroupRole> arrayList = new ArrayList<>(this.groupRoles.size());
        for (Item next : this.groupRoles) {
            if (next.checked) {
                arrayList.add(next.role);
            }
        }
        return arrayList;
    }

    @Override
    public void onBindViewHolder(@NotNull ItemViewHolder itemViewHolder, int position) {
        itemViewHolder.bind(this.groupRoles.get(position));
    }

    @Override
    @NotNull
    public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_role_picker_item, viewGroup, false));
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnDisabledClickListener(OnDisabledClickListener onDisabledClickListener) {
        this.onDisabledClickListener = onDisabledClickListener;
    }

    public void setOnTipsClickListener(OnTipsClickListener onTipsClickListener) {
        this.onTipsClickListener = onTipsClickListener;
    }

    /**
     * Discards all previous items along with their click state, then marks each role checked or
     * disabled by whether its role gid is in the two sets; a null set means none. A role in both
     * sets shows as checked but cannot be unchecked, and clicks on it reach the disabled listener
     * with checked true.
     */
    public void update(List<GroupRole> list, Set<String> checkedRoleGids, Set<String> disabledRoleGids) {
        this.groupRoles.clear();
        if (list != null) {
            for (GroupRole next : list) {
                Item item = new Item();
                item.role = next;
                boolean disabled = false;
                item.checked = checkedRoleGids != null && checkedRoleGids.contains(next.getRoleGid());
                if (disabledRoleGids != null && disabledRoleGids.contains(next.getRoleGid())) {
                    disabled = true;
                }
                item.disabled = disabled;
                this.groupRoles.add(item);
            }
        }
        notifyDataSetChanged();
    }
}
