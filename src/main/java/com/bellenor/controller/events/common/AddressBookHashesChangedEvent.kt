/*
 * Event carrying no data beyond its ADDRESS_BOOK_HASHES_CHANGED type.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

class AddressBookHashesChangedEvent : Event(Event.EventType.ADDRESS_BOOK_HASHES_CHANGED)
