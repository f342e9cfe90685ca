/*
 * Shows the list of admins for a membership tab, with a search field that narrows the list by
 * name. The composable collects the view model's allAdmins flow and keeps the search text across
 * configuration changes. An effect rebuilds a filtered displayedAdmins list whenever the text or
 * the source list changes. The lazy list shows a count header only while the search is empty, then
 * one avatar row per displayed admin.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.app.coil.ProfileId
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.item.BaseListItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcAdmin
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.bellenor.R

/**
 * The view model defaults to the one scoped to the current owner through viewModel(), so callers
 * may omit it and share that instance.
 */
@Composable
fun CcMembershipAdminsTab(model: CoachesCornerViewModel = viewModel()) {
    val allAdmins by model.allAdmins.collectAsState()

    // rememberSaveable keeps the typed query across configuration changes and process restoration.
    var searchFilter by rememberSaveable { mutableStateOf("") }
    // Plain remember is enough because the list is derived and is always recomputed by the effect
    // below; it starts empty until that effect first runs.
    var displayedAdmins by remember { mutableStateOf(emptyList<CcAdmin>()) }

    // Keying on both values restarts the filter whenever either the query or the source list
    // changes. For example, with "Anna" and "Bob", the query "AN" leaves only "Anna", because the
    // match ignores case.
    LaunchedEffect(searchFilter, allAdmins) {
        displayedAdmins = if (searchFilter.isEmpty()) {
            allAdmins
        } else {
            allAdmins.filter { a -> a.name.contains(searchFilter, true) }
        }
    }

    Column(
        modifier =
            Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each keystroke writes searchFilter directly, which recomposes the screen and relaunches
        // the filtering effect.
        TextField(
            value = searchFilter,
            onValueChange = { searchFilter = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dimensions.c16,
                    vertical = Dimensions.c8
                ).testTag("com.bellenor.bellenor:id/search_editor"),
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onBackground
            ),
            label = { Text(stringResource(R.string.general_search)) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text
            ),
            singleLine = true
        )

        LazyColumn {
            // The header counts allAdmins, not the filtered list, so it is hidden while a query is
            // active to avoid showing a total that differs from the rows.
            if (searchFilter.isEmpty()) {
                item(key = "admins_header") {
                    Text(
                        text = stringResource(R.string.general_administrators) + " (${allAdmins.size})",
                        modifier =
                            Modifier.padding(
                                start = Dimensions.c16,
                                top = Dimensions.c32,
                                end = Dimensions.c16,
                                bottom = Dimensions.c8
                            ),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
            }
            // The "admin_" prefix keeps row keys distinct from the header key. Ids must be unique,
            // since LazyColumn rejects duplicate keys.
            items(displayedAdmins, key = { admin -> "admin_${admin.id}" }) { admin ->
                BaseListItem(
                    headline = admin.name,
                    null,
                    modifier = Modifier.fillMaxWidth().clickable { },
                    1,
                    leadingContent = {
                        SmartImage(
                            model =
                                admin.imageUrl.takeUnless {
                                    // A null or empty imageUrl falls back to loading by
                                    // ProfileId(admin.id). The placeholder drawable covers both
                                    // loading and failure.
                                    it.isNullOrEmpty()
                                } ?: ProfileId(admin.id),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .size(Dimensions.c40)
                                    .clip(CircleShape),
                            placeholder = painterResource(R.drawable.profile_placeholder_square),
                            error = painterResource(id = R.drawable.profile_placeholder_square)
                        )
                    },
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
    }
}
