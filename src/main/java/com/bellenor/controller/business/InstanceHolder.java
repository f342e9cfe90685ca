/*
 * Keeps one lazily created object per string key, shared across threads. The class-based overloads
 * use the class's name as the key and, when given no factory, build the object through its no-arg
 * constructor, so each getInstance call ends in the single synchronized lookup-or-create.
 */
package com.bellenor.controller.business;

import com.bellenor.utils.Logger;

import java.util.HashMap;


public class InstanceHolder {
    private final HashMap<String, Object> mInstanceMap = new HashMap<>();

    public interface InstanceFactory<T> {
        T createInstance();
    }

    public static <T> T instantiate(Class<T> instanceClass) {
        return newInstanceOrNull(instanceClass);
    }

    // Uses the no-arg constructor; logs and returns null if that fails.
    private static <T> T newInstanceOrNull(Class<T> instanceClass) {
        try {
            return instanceClass.newInstance();
        } catch (Exception e) {
            Logger.getDefault().loge(e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getInstance(String key, InstanceFactory<T> factory) {
        Object instance;

        // The factory runs inside the lock, so concurrent callers for one key get the same object.
        // A null result is not stored, so the next call tries again.
        synchronized (mInstanceMap) {
            instance = mInstanceMap.get(key);

            if (instance == null) {
                instance = factory.createInstance();
                if (instance != null) {
                    mInstanceMap.put(key, instance);
                }
            }
        }

        return (T) instance;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T getInstance(Class<T> instanceClass, InstanceFactory<T> factory) {
        if (factory == null) {
            factory = () -> instantiate(instanceClass);
        }

        // A string key equal to this class name shares the same entry, and the unchecked cast will
        // then fail at the caller if the stored type differs.
        return getInstance(instanceClass.getName(), factory);
    }

    public <T> T getInstance(Class<T> instanceClass) {
        return getInstance(instanceClass, null);
    }

}
