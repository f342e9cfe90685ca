/*
 * Contract for payment to-do state: a readiness check, retrieval of a nullable PaymentTodo,
 * marking it active, marking listed payments inactive, and toggling one payment's visibility.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.usertodo.PaymentTodo

interface PaymentTodoRepository {

    suspend fun retrieve(): PaymentTodo?

    fun markAsActive()

    fun markAsInactive(paymentIds: List<String>)

    fun toggleVisibility(paymentId: String)

    suspend fun isReady(): Boolean
}
