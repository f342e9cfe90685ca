/*
 * GuardianChildrenMap keeps, per guardian, the display names of children taken from memberships.
 * put builds the lists, sort orders each one, getChildrenName joins one into text and
 * matchesChildren searches it; clear empties everything for a rebuild.
 */
package com.bellenor.model.pojo;

import android.text.TextUtils;

import com.bellenor.model.entities.Guardian;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.sort.LocaleStringComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class GuardianChildrenMap {

  /**
   * Values hold distinct names in insertion order until sort is called.
   */
  private final Map<String, List<String>> guardianChildrenMap = new HashMap<>();

  /**
   * Uses the profile gid when the guardian has a profile; otherwise it uses the guardian gid with
   * 'g' appended, e.g. gid "42" becomes "42g".
   */
  private static String getKey(@NotNull Guardian guardian) {
    if (guardian.hasProfile()) {
      return guardian.getProfileGid();
    } else {
      return guardian.getGid() + 'g';
    }
  }

  public void clear() {
    guardianChildrenMap.clear();
  }

  /**
   * Joins names with ", ", e.g. ["Ann", "Bo"] gives "Ann, Bo"; returns null for a null guardian or
   * one with no entry.
   */
  public String getChildrenName(Guardian guardian) {
    if (guardian != null) {
      String key = getKey(guardian);
      List<String> value = guardianChildrenMap.get(key);
      if (value != null) {
        StringBuilder builder = new StringBuilder();
        for (String childName : value) {
          if (builder.length() > 0) {
            builder.append(", ");
          }

          builder.append(childName);
        }
        return builder.toString();
      }
    }
    return null;
  }

  /**
   * Each non-empty name is lowercased with Locale.ENGLISH and must match the whole pattern, since
   * matches() is used, so the pattern must be written for lowercase text.
   */
  public boolean matchesChildren(Guardian guardian, Pattern pattern) {
    if (guardian != null) {
      String key = getKey(guardian);
      List<String> value = guardianChildrenMap.get(key);
      if (value != null) {
        for (String childName : value) {
          if (!TextUtils.isEmpty(childName)) {
            String childNameLowered = childName.toLowerCase(Locale.ENGLISH);
            if (pattern.matcher(childNameLowered).matches()) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Null arguments are ignored, and a name already in the guardian's list is not added again.
   */
  public void put(Guardian guardian, Membership membership) {
    if (guardian != null && membership != null) {
      String key = getKey(guardian);
      String childName = membership.getDisplayName();
      List<String> value = guardianChildrenMap.get(key);
      if (value == null) {
        value = new ArrayList<>();
        value.add(childName);
        guardianChildrenMap.put(key, value);

      } else {
        if (!value.contains(childName)) {
          value.add(childName);
        }
      }
    }
  }

  /**
   * The comparator is created once, and only if some list has more than one name to order.
   */
  public void sort() {
    LocaleStringComparator localeStringComparator = null;
    for (List<String> entry : guardianChildrenMap.values()) {
      if (entry.size() > 1) {
        if (localeStringComparator == null) {
          localeStringComparator = new LocaleStringComparator();
        }
        Collections.sort(entry, localeStringComparator);
      }
    }
  }
}
