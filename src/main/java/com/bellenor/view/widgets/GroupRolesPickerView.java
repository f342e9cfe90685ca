/*
 * Wraps a vertical RecyclerView of group roles and forwards its adapter's check, disabled-click
 * and tips events to listeners set on this view. Roles can be given as objects or as id sets;
 * object collections are reduced to role id sets before they reach the adapter, which holds the
 * checked state and reports the selection. The RecyclerView is found and wired in onFinishInflate,
 * but the adapter exists from construction.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.model.entities.GroupRole;
import com.bellenor.bellenor.R;
import com.bellenor.view.adapters.GroupRolesPickerAdapter;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class GroupRolesPickerView extends LinearLayout {

    /**
     * Created with the view, so setRoles and getSelectedRoles go to the same adapter whether or
     * not the RecyclerView is attached yet.
     */
    private final GroupRolesPickerAdapter adapter = new GroupRolesPickerAdapter();
    private RecyclerView rolesView;

    /**
     * Listeners may be null or replaced at any time; the adapter callbacks read them when an event
     * fires.
     */
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnDisabledClickListener onDisabledClickListener;
    private OnTipsClickListener onTipsClickListener;

    public interface OnCheckedChangeListener {
        void onCheckedChange(GroupRole role, boolean checked);
    }

    public interface OnDisabledClickListener {
        /**
         * Reported for a tap on a role that is shown as disabled, with its checked state.
         */
        void onDisabledClick(GroupRole role, boolean checked);
    }

    public interface OnTipsClickListener {
        void onTipsClick(GroupRole role);
    }

    public GroupRolesPickerView(Context context) {
        super(context);
    }

    public GroupRolesPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupRolesPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GroupRolesPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        rolesView = (RecyclerView) findViewById(R.id.roles);
        LinearLayoutManager l = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rolesView.setLayoutManager(l);
        // Each adapter callback forwards to this view's listener of the same kind, and does
        // nothing if none is set.
        adapter.setOnCheckedChangeListener(new GroupRolesPickerAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(GroupRole role, boolean isChecked) {
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChange(role, isChecked);
                }
            }
        });
        adapter.setOnDisabledClickListener(new GroupRolesPickerAdapter.OnDisabledClickListener() {
            @Override
            public void onDisabledClick(GroupRole role, boolean isChecked) {
                if (onDisabledClickListener != null) {
                    onDisabledClickListener.onDisabledClick(role, isChecked);
                }
            }
        });
        adapter.setOnTipsClickListener(new GroupRolesPickerAdapter.OnTipsClickListener() {
            @Override
            public void onTipsClick(GroupRole role) {
                if (onTipsClickListener != null) {
                    onTipsClickListener.onTipsClick(role);
                }
            }
        });
        rolesView.setAdapter(adapter);
    }

    /**
     * Converts role objects to sets of role ids; a null collection stays null instead of becoming
     * an empty set.
     */
    public void setRoles(List<GroupRole> roles, Collection<GroupRole> checkedRoles, Collection<GroupRole> disabledRoles) {
        HashSet<String> checkedRoleIds = null;
        if (checkedRoles != null) {
            checkedRoleIds = new HashSet<>(checkedRoles.size());
            for (GroupRole role : checkedRoles) {
                // Roles with the same id collapse into one entry.
                checkedRoleIds.add(role.getRoleGid());
            }
        }
        HashSet<String> disabledRoleIds = null;
        if (disabledRoles != null) {
            disabledRoleIds = new HashSet<String>(disabledRoles.size());
            for (GroupRole role : disabledRoles) {
                disabledRoleIds.add(role.getRoleGid());
            }
        }
        setRoles(roles, checkedRoleIds, disabledRoleIds);
    }

    public void setRoles(List<GroupRole> roles, Set<String> checkedRoleIds, Set<String> disabledRoleIds) {
        // The adapter matches roles against these id sets.
        adapter.update(roles, checkedRoleIds, disabledRoleIds);
    }

    public List<GroupRole> getSelectedRoles() {
        // The adapter holds the current checked state, including changes made by the user.
        return adapter.getCheckedRoles();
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

}
