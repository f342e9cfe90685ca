package com.bellenor.view.fragments

/**
 * Marker interface for edge-to-edge Compose fragments.
 */
interface ComposeEdgeToEdgeFragment
