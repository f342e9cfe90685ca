package com.bellenor.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.builtins.serializer

/**
 * Custom [Saver] implementations for Compose state holding collections.
 *
 * These savers serialize collections ([List], [Set]) to JSON strings using [JSON][com.bellenor.sdk.util.json.JSON], enabling state
 * persistence across process death and configuration changes.
 *
 * Usage example:
 * ```
 * val selectedForwarding = rememberSaveable(stateSaver = stringListSaver) {
 *     mutableStateOf<List<String>>(emptyList())
 * }
 * ```
 *
 * @see rememberSaveable
 */

// --- List<String> Saver ---
val stringListSaver: Saver<MutableState<List<String>>, String> =
  Saver(
    save = { state: MutableState<List<String>> ->
      JSON.encodeToString<List<String>>(
        serializer = kotlinx.serialization.builtins.ListSerializer(String.serializer()),
        value = state.value,
      )
    },
    restore = { jsonString: String ->
      val list = JSON.decodeFromString<List<String>>(
        deserializer = kotlinx.serialization.builtins.ListSerializer(String.serializer()),
        string = jsonString,
      )
      mutableStateOf(list)
    },
  )

// --- Set<String> Saver ---
val stringSetSaver: Saver<MutableState<Set<String>>, String> =
  Saver(
    save = { state: MutableState<Set<String>> ->
      JSON.encodeToString<Set<String>>(
        serializer = kotlinx.serialization.builtins.SetSerializer(String.serializer()),
        value = state.value,
      )
    },
    restore = { jsonString: String ->
      val set = JSON.decodeFromString<Set<String>>(
        deserializer = kotlinx.serialization.builtins.SetSerializer(String.serializer()),
        string = jsonString,
      )
      mutableStateOf(set)
    },
  )
