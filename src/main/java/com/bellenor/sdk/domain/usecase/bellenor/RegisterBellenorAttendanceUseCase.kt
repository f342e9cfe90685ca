/*
 * Records attendance for one bellenorId as an ActionUseCase, with the repository resolved lazily
 * through SdkKoin.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.AttendanceStatus
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RegisterBellenorAttendanceUseCase(
    private val bellenorId: String,
    private val attendanceMap: Map<String, AttendanceStatus>
) : ActionUseCase<Unit>() {

    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The whole String-keyed map goes over in a single call, and no filtering or empty-map
        // check happens here.
        bellenorRepository.registerBellenorAttendance(bellenorId, attendanceMap)
    }
}
