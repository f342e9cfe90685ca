/*
 * Renders an editable block of member profile fields: birth date, address, gender, nationality and
 * country. Each field appears only when its show flag is set, and its label is marked as required
 * only when both its required flag and the marker switch are on. The second overload takes a
 * membership, a member and the group's field definitions, decides for each field whether it is
 * displayed, and passes plain values and callbacks to the first overload. Birth date, gender,
 * nationality and country only report clicks, so the caller opens its own pickers and passes new
 * values back. Address edits are applied one component at a time and reported as a whole new
 * Address, and the only state kept is whether the address is expanded.
 */
package com.bellenor.compose.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.R

/**
 * Stateless: every value and flag comes from the caller and each change goes out through a
 * callback, so a field shows a new value only after the caller recomposes with it. Field order is
 * fixed: birth date, address, gender, nationality, country.
 */
@Composable
fun ComposeMemberFieldsView(
  modifier: Modifier = Modifier,
  dateOfBirth: String,
  birthDateRequired: Boolean,
  showBirthDate: Boolean,
  onBirthDateChange: () -> Unit,
  address: Address,
  addressRequired: Boolean,
  showAddress: Boolean,
  addressFormat: List<Address.Component>,
  addressExpanded: Boolean,
  onAddressExpand: () -> Unit,
  onAddressChange: (Address) -> Unit,
  onAddressDone: () -> Unit = {},
  requester: FocusRequester? = null,
  gender: Gender?,
  genderRequired: Boolean,
  showGender: Boolean,
  onGenderChange: () -> Unit,
  country: String?,
  countryRequired: Boolean,
  showCountry: Boolean,
  onCountryChange: () -> Unit,
  nationality: String?,
  nationalityRequired: Boolean,
  showNationality: Boolean,
  onNationalityChange: () -> Unit,
  showRequiredMarkers: Boolean = true,
  getCountryName: (String?) -> String = ::getCountryNameOrEmpty,
) {
  // Captured here because appendRequiredSuffix resolves the required string through a Context
  // rather than through stringResource.
  val context = LocalContext.current
  // Builds a field label, marking it as required when markers are shown.
  val requiredLabel: (String, Context, Boolean) -> String =
    remember(showRequiredMarkers) {
      { text, labelContext, required ->
        appendRequiredSuffix(showRequiredMarkers, text, labelContext, required)
      }
    }
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.Start,
  ) {
    // One text style shared by every field in the column.
    val eventTextStyle =
      MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)
    if (showBirthDate) {
      SelectableTextField(
        text = dateOfBirth,
        onClick = onBirthDateChange,
        modifier = Modifier.padding(top = Dimensions.c8),
        labelText = {
          Text(
            text =
              requiredLabel(
                stringResource(R.string.general_birth_date),
                context,
                birthDateRequired,
              )
          )
        },
        testTag = "com.bellenor.bellenor:id/birth_date_editor",
        textStyle = eventTextStyle,
      )
    }
    // The address shows either as one collapsed summary field or, once expanded, as one text field
    // per entry in addressFormat, in that list's order; an empty addressFormat yields no address
    // fields when expanded.
    if (showAddress) {
      if (addressExpanded) {
        for (i in addressFormat.indices) {
          val component = addressFormat[i]
          // For a four-entry format only index 3 is last, so that field alone gets the Done action
          // and onAddressDone.
          val isLast = i == addressFormat.lastIndex
          // A missing component shows as an empty string rather than null.
          val value =
            when (component) {
              Address.Component.STREET -> address.street
              Address.Component.CITY -> address.city
              Address.Component.STATE -> address.state
              Address.Component.ZIP -> address.zip
            } ?: ""
          // Every field but the last asks the keyboard for Next; the last asks for Done.
          val keyboardOptions =
            if (component == Address.Component.ZIP) {
              KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = if (isLast) ImeAction.Done else ImeAction.Next,
              )
            } else {
              KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = if (isLast) ImeAction.Done else ImeAction.Next,
              )
            }
          // Only the last field handles Done; earlier fields keep the default actions, so Next is
          // left to the default focus handling.
          val keyboardActions =
            if (isLast) {
              KeyboardActions(onDone = { onAddressDone() })
            } else {
              KeyboardActions.Default
            }
          // Each keystroke goes through onAddressComponentChanged, which rebuilds the whole
          // Address with only this component changed. Only the first field gets the focus
          // requester, so a caller can focus the start of the address; with no requester, no field
          // is attached to one.
          BellenorTextField(
            value = value,
            onValueChange = {
              onAddressComponentChanged(component, onAddressChange, address, it)
            },
            modifier =
              Modifier.fillMaxWidth()
                .padding(top = Dimensions.c8)
                .then(
                  if (i == 0 && requester != null) Modifier.focusRequester(requester)
                  else Modifier
                )
                .testTag(
                  when (component) {
                    Address.Component.STREET -> "com.bellenor.bellenor:id/address_street"
                    Address.Component.CITY -> "com.bellenor.bellenor:id/address_city"
                    Address.Component.STATE -> "com.bellenor.bellenor:id/address_state"
                    Address.Component.ZIP -> "com.bellenor.bellenor:id/address_zip"
                  }
                ),
            textStyle = eventTextStyle,
            label = { addressComponentLabel(component, addressRequired, showRequiredMarkers) },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
          )
        }
      } else {
        // Collapsed summary built by address.format in the same component order; it carries no
        // required marker, and tapping it only calls onAddressExpand.
        SelectableTextField(
          text = address.format(addressFormat),
          onClick = onAddressExpand,
          modifier = Modifier.padding(top = Dimensions.c8),
          labelText = { Text(text = stringResource(R.string.general_address)) },
          testTag = "com.bellenor.bellenor:id/address_collapsed_editor",
          textStyle = eventTextStyle,
        )
      }
    }
    if (showGender) {
      SelectableTextField(
        text =
          when (gender) {
            // No selection shows an empty field.
            null -> ""
            Gender.MALE -> stringResource(R.string.general_male)
            // Any gender other than MALE and FEMALE falls to the else branch and shows the
            // non-binary/other text.
            Gender.FEMALE -> stringResource(R.string.general_female)
            else -> stringResource(R.string.onboarding_gender_non_binary_other)
          },
        onClick = onGenderChange,
        modifier = Modifier.padding(top = Dimensions.c8),
        labelText = {
          Text(
            text =
              requiredLabel(
                stringResource(R.string.general_gender),
                context,
                genderRequired,
              )
          )
        },
        testTag = "com.bellenor.bellenor:id/gender_view",
        textStyle = eventTextStyle,
      )
    }
    // Nationality and country hold codes; getCountryName turns them into display names, by default
    // through CountryUtil, with an empty string when no name is found.
    if (showNationality) {
      SelectableTextField(
        text = getCountryName(nationality),
        onClick = onNationalityChange,
        modifier = Modifier.padding(top = Dimensions.c8),
        labelText = {
          Text(
            text =
              requiredLabel(
                stringResource(R.string.general_nationality),
                context,
                nationalityRequired,
              )
          )
        },
        testTag = "com.bellenor.bellenor:id/nationality_view",
        textStyle = eventTextStyle,
      )
    }
    if (showCountry) {
      SelectableTextField(
        text = getCountryName(country),
        onClick = onCountryChange,
        modifier = Modifier.padding(top = Dimensions.c8),
        labelText = {
          Text(
            text =
              requiredLabel(
                stringResource(R.string.general_country),
                context,
                countryRequired,
              )
          )
        },
        testTag = "com.bellenor.bellenor:id/country_view",
        textStyle = eventTextStyle,
      )
    }
  }
}

/**
 * Maps a membership and its group's field definitions onto the stateless overload. Field values
 * are read from member, while the editing permissions are checked against membership's isSelf,
 * isBehalf and isChild flags.
 */
@Composable
fun ComposeMemberFieldsView(
  membership: Membership,
  member: Membership,
  groupMemberFieldsDef: GroupMemberFieldsDef,
  eventHasWebRsvp: Boolean,
  isAdmin: Boolean,
  groupType: GroupType,
  showRequiredMarkers: Boolean,
  modifier: Modifier = Modifier,
  onBirthDateChange: () -> Unit,
  onAddressChange: (Address) -> Unit,
  onGenderChange: () -> Unit,
  onCountryChange: () -> Unit,
  onNationalityChange: () -> Unit,
) {
  // Starts collapsed and is only ever set to true, through onAddressExpand; as plain remember
  // state it returns to collapsed when this composable leaves composition.
  var addressExpanded by remember { mutableStateOf(false) }
  // Rebuilt whenever any input that the rules below read changes, so visibility follows new
  // definitions or permissions.
  val isDisplayed: (CoreMemberFieldDef.Type) -> Boolean =
    remember(eventHasWebRsvp, groupMemberFieldsDef, membership, groupType, isAdmin) {
      { type ->
        when {
          // With web RSVP, a required field is shown even if it is locked, because this case is
          // checked first.
          eventHasWebRsvp && groupMemberFieldsDef.defaultFields.isFieldRequired(type) -> true
          // Otherwise a locked field is hidden.
          groupMemberFieldsDef.defaultFields.isFieldLocked(type) -> false
          // Otherwise the field shows only when a permission exists and isEditable returns true
          // for the group type, admin flag and membership flags; a missing permission yields null
          // and falls to false.
          groupMemberFieldsDef.defaultFields.getFieldPermission(type)?.isEditable(
            groupType,
            isAdmin,
            membership.isSelf,
            membership.isBehalf,
            membership.isChild,
          ) == true -> true
          else -> false
        }
      }
    }

  // A field with no definition counts as not required, since a null isRequired is not equal to
  // true. A member with no address gets one with all four components null, so expanded fields
  // start empty. No Done handler and no focus requester are passed, so finishing the last address
  // field does nothing more here.
  ComposeMemberFieldsView(
    modifier = modifier,
    dateOfBirth = member.defaultFields.dateOfBirth ?: "",
    birthDateRequired = groupMemberFieldsDef.defaultFields.dob?.isRequired == true,
    showBirthDate = isDisplayed(CoreMemberFieldDef.Type.DOB),
    onBirthDateChange = onBirthDateChange,
    address = member.defaultFields.address ?: Address(null, null, null, null),
    addressRequired = groupMemberFieldsDef.defaultFields.address?.isRequired == true,
    showAddress = isDisplayed(CoreMemberFieldDef.Type.ADDRESS),
    addressFormat = groupMemberFieldsDef.addressFormat,
    addressExpanded = addressExpanded,
    onAddressExpand = { addressExpanded = true },
    onAddressChange = onAddressChange,
    onAddressDone = {},
    requester = null,
    gender = member.defaultFields.gender,
    genderRequired = groupMemberFieldsDef.defaultFields.gender?.isRequired == true,
    showGender = isDisplayed(CoreMemberFieldDef.Type.GENDER),
    onGenderChange = onGenderChange,
    country = member.defaultFields.country,
    countryRequired = groupMemberFieldsDef.defaultFields.country?.isRequired == true,
    showCountry = isDisplayed(CoreMemberFieldDef.Type.COUNTRY),
    onCountryChange = onCountryChange,
    nationality = member.defaultFields.nationality,
    nationalityRequired = groupMemberFieldsDef.defaultFields.nationality?.isRequired == true,
    showNationality = isDisplayed(CoreMemberFieldDef.Type.NATIONALITY),
    onNationalityChange = onNationalityChange,
    showRequiredMarkers = showRequiredMarkers,
  )
}

/**
 * Preview with every field shown, the address expanded in street, city, state, ZIP order, and
 * every field required; showRequiredMarkers keeps its default of true, so every label carries the
 * marker.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewComposeMemberFieldsView() {
  BellenorTheme {
    ComposeMemberFieldsView(
      dateOfBirth = "2021-04-02",
      birthDateRequired = true,
      showBirthDate = true,
      onBirthDateChange = {},
      address = Address("Test Street", "Test City", "Test State", "5555"),
      addressRequired = true,
      showAddress = true,
      addressFormat =
        listOf(
          Address.Component.STREET,
          Address.Component.CITY,
          Address.Component.STATE,
          Address.Component.ZIP,
        ),
      addressExpanded = true,
      onAddressExpand = {},
      onAddressChange = {},
      gender = Gender.MALE,
      genderRequired = true,
      showGender = true,
      onGenderChange = {},
      country = "SE",
      countryRequired = true,
      showCountry = true,
      onCountryChange = {},
      nationality = "SE",
      nationalityRequired = true,
      showNationality = true,
      onNationalityChange = {},
    )
  }
}

/**
 * Turns one edited text into a new Address through copy, leaving the other three components as
 * they were, and hands it to onAddressChange.
 */
private fun onAddressComponentChanged(
  component: Address.Component,
  onAddressChange: (Address) -> Unit,
  address: Address,
  it: String,
) {
  // Blank input clears the component.
  val text = it.ifBlank { null }
  // A null text counts as length 0 here. A ZIP of up to 50 characters is stored in this branch,
  // and a longer ZIP reaches the ZIP case of the when below, which stores it the same way.
  if (component == Address.Component.ZIP && (text?.length ?: 0) <= 50) {
    onAddressChange(address.copy(zip = text))
  } else {
    onAddressChange(
      when (component) {
        Address.Component.STREET -> address.copy(street = text)
        Address.Component.CITY -> address.copy(city = text)
        Address.Component.STATE -> address.copy(state = text)
        Address.Component.ZIP -> address.copy(zip = text)
      }
    )
  }
}

/**
 * Address labels put a space before the parenthesised required text, so a street label becomes the
 * street text followed by " (", the required string and ")".
 */
@Composable
private fun addressComponentLabel(
  component: Address.Component,
  required: Boolean,
  showRequiredMarker: Boolean,
) {
  Text(
    when (component) {
      Address.Component.STREET -> stringResource(R.string.general_street_address)
      Address.Component.CITY -> stringResource(R.string.general_city)
      Address.Component.STATE -> stringResource(R.string.general_state)
      Address.Component.ZIP -> stringResource(R.string.general_zip_code)
    } +
      if (required && showRequiredMarker) {
        " (" + stringResource(R.string.general_required) + ")"
      } else {
        ""
      }
  )
}

/**
 * Resolves a country code to a name, giving an empty string when CountryUtil returns null.
 */
private fun getCountryNameOrEmpty(code: String?) = CountryUtil.getCountryName(code) ?: ""

/**
 * Appends the required string in parentheses directly after the text, with no space between them;
 * when either flag is false the text is returned unchanged.
 */
private fun appendRequiredSuffix(
  isRequiredMarked: Boolean,
  originalText: String,
  context: Context,
  isRequired: Boolean,
): String =
  if (isRequired && isRequiredMarked) {
    buildString {
      append(originalText)
      append("(")
      append(
        context.getString(
          R.string.general_required,
        ),
      )
      append(")")
    }
  } else {
    originalText
  }
