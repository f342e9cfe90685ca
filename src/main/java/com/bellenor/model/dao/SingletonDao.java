/*
 * Stores named string values in the singletons table, one row per name, and builds the self
 * profile from one of those values. Both save and update treat an empty value as a request to
 * delete the row and create the row when it is missing. Each runs its read and write while holding
 * this instance's lock, so calls through these two methods on the same DAO do not interleave.
 */
package com.bellenor.model.dao;

import android.text.TextUtils;

import com.bellenor.annotation.orm.AssertKeyColumns;
import com.bellenor.db.schema.Tables;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.entities.Singleton;
import com.bellenor.model.orm.BaseSingleKeyDao;

import org.jetbrains.annotations.Nullable;

@AssertKeyColumns(keys = "name", table = "singletons")
public class SingletonDao extends BaseSingleKeyDao<Singleton> {

    public SingletonDao() {
        super(Singleton.class, Tables.Singletons.class);
    }

    @Nullable
    public Profile getSelfProfile() {
        final String selfProfileGid = getValue("self_profile_gid");
        if (!TextUtils.isEmpty(selfProfileGid)) {
            // When no profile row exists, a bare Profile holding just the gid is returned, so null
            // comes back only when no self gid is stored.
            Profile selfProfile = DaoManager.getProfileDao().get(selfProfileGid, -1);
            if (selfProfile == null) {
                selfProfile = new Profile();
                selfProfile.setGid(selfProfileGid);
            }
            return selfProfile;
        }
        return null;
    }

    public String getValue(String singletonName){
        final Singleton singleton = get(singletonName);
        return singleton != null ? singleton.getValue() : null;
    }

    /**
     * @param newValue no restrictions
     * @return insert new singleton or update / delete old singleton if one already exist
     */
    public boolean save(String singletonName, String newValue){
        synchronized (this) {
            Singleton singleton = get(singletonName);
            if (singleton != null) {
                if (TextUtils.isEmpty(newValue)) {
                    return delete(singleton);
                }
                // An unchanged value skips the write and falls through to return true.
                if (!newValue.equals(singleton.getValue())) {
                    singleton.setValue(newValue);
                    return update(singleton);
                }
            } else if (!TextUtils.isEmpty(newValue)) {
                singleton = new Singleton();
                singleton.setName(singletonName);
                singleton.setValue(newValue);
                return create(singleton);
            }
            // Reached when there is nothing to do, for example no row and an empty value.
            return true;
        }
    }

    /**
     * Unlike save, this writes even when the value is unchanged and returns the result of update
     * instead of true.
     */
    public boolean update(String name, String newValue) {
        synchronized (this) {
            Singleton singleton = get(name);
            if (singleton != null) {
                if (TextUtils.isEmpty(newValue)) {
                    return delete(singleton);
                }
                singleton.setValue(newValue);
                return update(singleton);
            } else if (!TextUtils.isEmpty(newValue)) {
                singleton = new Singleton();
                singleton.setName(name);
                singleton.setValue(newValue);
                return create(singleton);
            }
            return true;
        }
    }
}
