/*
 * Declares an empty class in the UI model package with no members.
 */
package com.bellenor.model.ui

class UiDemoModel
