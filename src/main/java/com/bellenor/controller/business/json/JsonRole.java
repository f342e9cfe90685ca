/*
 * Turns server role JSON into custom admin GroupRole entities. A static table, filled once when
 * the class loads, maps each protocol permission name to the GroupPermission values it grants.
 * toEntity looks every listed name up in that table. The entry points that take a JsonElement log
 * errors and return null.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.model.entities.GroupRole;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.domain.model.group.GroupRoleType;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Keep
public class JsonRole {
    private static final String TAG = "JsonRole";

    public String id;
    public String name;
    public String[] permissions;

    /**
     * Filled in the static block and only read afterwards; a name whose value is null grants
     * nothing.
     */
    private static final Map<String, GroupPermission[]> permissionMap = new HashMap<>();

    static {
        // Only names in this list are ever looked up at runtime, so a name added to
        // permissionFromProtocol must also be listed here to take effect. Names without a case
        // there, such as coaches-corner, are stored with a null value.
        final String[] permissions = new String[]{
                "members",
                "admins",
                "settings",
                "events",
                "posts",
                "polls",
                "payments",
                "chat",
                "files",
                "fundraisers",
                "coaches-corner"
        };
        for (String permission : permissions) {
            permissionMap.put(permission, permissionFromProtocol(permission));
        }
    }

    /**
     * Publishing areas expand to both a manage and a publish permission, for example events gives
     * MANAGE_EVENTS and PUBLISH_EVENTS; unknown or null names return null.
     */
    private static GroupPermission[] permissionFromProtocol(String permission) {
        if (permission != null) {
            switch (permission) {
                case "members":
                    return new GroupPermission[]{GroupPermission.MANAGE_MEMBERS};
                case "admins":
                    return new GroupPermission[]{GroupPermission.MANAGE_ADMINS};
                case "settings":
                    return new GroupPermission[]{GroupPermission.MANAGE_SETTINGS};
                case "events":
                    return new GroupPermission[]{GroupPermission.MANAGE_EVENTS, GroupPermission.PUBLISH_EVENTS};
                case "posts":
                    return new GroupPermission[]{GroupPermission.MANAGE_POSTS, GroupPermission.PUBLISH_POSTS};
                case "polls":
                    return new GroupPermission[]{GroupPermission.MANAGE_POLLS, GroupPermission.PUBLISH_POLLS};
                case "payments":
                    return new GroupPermission[]{GroupPermission.MANAGE_PAYMENTS, GroupPermission.PUBLISH_PAYMENTS};
                case "chat":
                    return new GroupPermission[]{GroupPermission.BYPASS_CHAT_AGE_LIMIT};
                case "files":
                    return new GroupPermission[]{GroupPermission.MANAGE_FILES};
                case "fundraisers":
                    return new GroupPermission[]{GroupPermission.MANAGE_FUNDRAISERS};
            }
        }
        return null;
    }

    /**
     * Every role is typed CUSTOM_ADMIN and gets VIEW_ALL_CONTENT before any listed permission.
     * Example: permissions [events, chat, unknown] adds VIEW_ALL_CONTENT, MANAGE_EVENTS,
     * PUBLISH_EVENTS and BYPASS_CHAT_AGE_LIMIT. unknown is skipped because the map returns null
     * for it.
     */
    public static GroupRole toEntity(JsonRole jsonRole) {
        GroupRole role = new GroupRole();
        role.setRoleGid(jsonRole.id);
        role.setName(jsonRole.name);
        role.setType(GroupRoleType.CUSTOM_ADMIN);
        role.addPermission(GroupPermission.VIEW_ALL_CONTENT);
        if (jsonRole.permissions != null) {
            for (String permission : jsonRole.permissions) {
                GroupPermission[] mappedPermissions = permissionMap.get(permission);
                if (mappedPermissions != null) {
                    for (GroupPermission groupPermission : mappedPermissions) {
                        role.addPermission(groupPermission);
                    }
                }
            }
        }
        return role;
    }

    /**
     * Null input logs and returns null. On a parse or conversion failure, the catch returns null
     * or the roles converted before the failure.
     */
    public static ArrayList<GroupRole> toEntityArray(JsonElement jsonElement) {
        ArrayList<GroupRole> result = null;
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
        } else {
            try {
                JsonRole[] jsonItems = JsonUtils.gson().fromJson(jsonElement, JsonRole[].class);
                result = new ArrayList<>(jsonItems.length);
                for (JsonRole jsonItem : jsonItems) {
                    result.add(toEntity(jsonItem));
                }
            } catch (Throwable e) {
                Logger.loge(TAG, "invalid json", e);
            }
        }
        return result;
    }

    /**
     * Null input logs and returns null; a JSON null or malformed element fails inside the try and
     * also yields null.
     */
    public static GroupRole toEntity(JsonElement jsonElement) {
        GroupRole result = null;
        if (jsonElement == null) {
            Logger.logw(TAG, "json element is null");
        } else {
            try {
                JsonRole jsonRole = JsonUtils.gson().fromJson(jsonElement, JsonRole.class);
                result = toEntity(jsonRole);
            } catch (Throwable e) {
                Logger.loge(TAG, "invalid json", e);
            }
        }
        return result;
    }
}
