/*
 * Persists push settings in one preferences DataStore: one device token per push type, a preferred
 * type, and a registered configuration made of type, token and version. Each getter takes the
 * current snapshot with firstOrNull and passes it through a private helper that turns the stored
 * string back into a model. Setters write through edit, and a null argument removes the keys
 * instead of writing them. Types are stored as their protocol string and read back with
 * PushType.fromProtocol, while tokens are stored as their raw value.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import com.bellenor.sdk.domain.model.push.PushRegistration
import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/** DataStore for push device tokens, preferred type, and registered push configuration */
public object PushTokenStore {
    /**
     * Created lazily on first use, so every getter, setter and the flow share this single
     * instance.
     */
    private val dataStore: DataStore<Preferences> by lazy { preferencesDataStore("push_token") }

    /**
     * Each push type has its own key, so storing a token for one type leaves the tokens of other
     * types untouched.
     */
    private fun getDeviceToken(
        preferences: Preferences,
        type: PushType,
    ): PushToken? = preferences[Keys.deviceToken(type)]?.let(::PushToken)

    private fun getPreferredType(preferences: Preferences): PushType? =
        preferences[Keys.PreferredType]?.let(PushType::fromProtocol)

    private fun getRegisteredToken(preferences: Preferences): PushToken? = preferences[Keys.RegisteredToken]?.let(::PushToken)

    private fun getRegisteredType(preferences: Preferences): PushType? =
        preferences[Keys.RegisteredType]?.let(PushType::fromProtocol)

    private fun getRegisteredVersion(preferences: Preferences): String? = preferences[Keys.RegisteredVersion]

    /** Gets the device push token for the given push type */
    suspend public fun getDeviceToken(type: PushType): PushToken? =
        dataStore.data
            .map { getDeviceToken(it, type) }
            .firstOrNull()

    /** Flow of the preferred push type */
    public val preferredTypeFlow: Flow<PushType?>
        get() = dataStore.data.map(::getPreferredType)

    /** Gets the registered push configuration */
    suspend public fun getRegisteredPush(): PushRegistration? =
        dataStore.data
            .map { preferences ->
                val type = getRegisteredType(preferences) ?: return@map null
                // Type and token are both required: if either key is missing, the whole
                // registration reads as null, even when the other key is stored.
                val token = getRegisteredToken(preferences) ?: return@map null
                // Version is optional. A missing value reads as an empty string, so a registration
                // still exists after setRegisteredVersion(null) or setRegisteredVersion("").
                val version = getRegisteredVersion(preferences).orEmpty()
                PushRegistration(type = type, token = token, version = version)
            }.firstOrNull()

    /** Sets the device push token for the given push type; a null token removes it */
    suspend public fun setDeviceToken(
        type: PushType,
        token: PushToken?,
    ) {
        val key = Keys.deviceToken(type)
        dataStore.edit { preferences ->
            if (token == null) {
                preferences.remove(key)
            } else {
                preferences[key] = token.value
            }
        }
    }

    /** Sets the preferred push type */
    suspend public fun setPreferredType(type: PushType?) {
        dataStore.edit { preferences ->
            if (type == null) {
                preferences.remove(Keys.PreferredType)
            } else {
                preferences[Keys.PreferredType] = type.protocol
            }
        }
    }

    /** Sets the registered push configuration */
    suspend public fun setRegisteredPush(push: PushRegistration?) {
        // All three keys change inside one edit, so getRegisteredPush never sees old and new
        // registration values mixed together.
        dataStore.edit { preferences ->
            if (push == null) {
                preferences.remove(Keys.RegisteredType)
                preferences.remove(Keys.RegisteredToken)
                preferences.remove(Keys.RegisteredVersion)
            } else {
                preferences[Keys.RegisteredType] = push.type.protocol
                preferences[Keys.RegisteredToken] = push.token.value
                // An empty version is written as is here, whereas setRegisteredVersion removes it.
                // Both cases read back as "".
                preferences[Keys.RegisteredVersion] = push.version
            }
        }
    }

    /** Updates the registered push version; a null or empty version removes it */
    suspend public fun setRegisteredVersion(version: String?) {
        dataStore.edit { preferences ->
            if (version.isNullOrEmpty()) {
                preferences.remove(Keys.RegisteredVersion)
            } else {
                preferences[Keys.RegisteredVersion] = version
            }
        }
    }

    /** Gets the preferred push type */
    suspend public fun getPreferredType(): PushType? =
        dataStore.data
            .map(::getPreferredType)
            .firstOrNull()

    /** Gets the registered push type */
    suspend public fun getRegisteredType(): PushType? =
        dataStore.data
            .map(::getRegisteredType)
            .firstOrNull()

    /**
     * These strings are the stored key names. Renaming one leaves any existing value under the old
     * name unread.
     */
    public object Keys {
        val PreferredType: Preferences.Key<String> = stringPreferencesKey("PreferredType")
        val RegisteredType: Preferences.Key<String> = stringPreferencesKey("RegisteredType")
        val RegisteredToken: Preferences.Key<String> = stringPreferencesKey("RegisteredToken")
        val RegisteredVersion: Preferences.Key<String> = stringPreferencesKey("RegisteredVersion")

        // The key name is DeviceToken_ followed by the type's protocol string, the same string
        // that PreferredType and RegisteredType store as values.
        fun deviceToken(type: PushType): Preferences.Key<String> = stringPreferencesKey("DeviceToken_${type.protocol}")
    }
}
