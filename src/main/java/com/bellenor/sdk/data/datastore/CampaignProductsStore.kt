/*
 * Caches CampaignProducts as JSON strings in a preferences DataStore under two separate key
 * spaces, one per campaign id and one per template id. Reads return flows that yield null while no
 * entry exists, and writes replace the entry for that id.
 */
package com.bellenor.sdk.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bellenor.sdk.domain.model.fundraising.CampaignProducts
import com.bellenor.sdk.util.json.JSON
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object CampaignProductsStore : BasePreferencesDataStore() {
    override val dataStore: DataStore<Preferences> by lazy { preferencesDataStore("campaign_products") }

    /**
     * The prefix keeps a campaign id and an equal template id in separate entries; for example,
     * "abc" becomes the key "campaignId_abc".
     */
    private fun getKeyByCampaignId(campaignId: String): Preferences.Key<String> =
        stringPreferencesKey("campaignId_" + campaignId)

    private fun getKeyByTemplateId(templateId: String): Preferences.Key<String> =
        stringPreferencesKey("templateId_" + templateId)
    fun getProductsByCampaignId(campaignId: String): Flow<CampaignProducts?> {
        // Maps every preferences snapshot, so a change to any key re-runs this lookup and decode.
        return dataStore.data.map { prefs ->
            prefs[getKeyByCampaignId(campaignId)]?.let {
                JSON.decodeFromString<CampaignProducts>(it)
            }
        }
    }
    fun getProductsByTemplateId(templateId: String): Flow<CampaignProducts?> {
       return dataStore.data.map { prefs ->
            prefs[getKeyByTemplateId(templateId)]?.let {
                JSON.decodeFromString<CampaignProducts>(it)
            }
        }
    }
    /**
     * Overwrites any earlier value for this campaign id and leaves template-keyed entries
     * untouched.
     */
    suspend fun saveProductsByCampaignId(campaignId: String, products: CampaignProducts) {
        edit { prefs ->
            prefs[getKeyByCampaignId(campaignId)] = JSON.encodeToString(products)
        }
    }
    suspend fun saveProductsByTemplateId(templateId: String, products: CampaignProducts) {
        edit { prefs ->
            prefs[getKeyByTemplateId(templateId)] = JSON.encodeToString(products)
        }
    }
}
