package com.bellenor.view.activities

import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditableBellenorTask
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.bellenor.match.MatchInfo
import com.bellenor.sdk.domain.model.bellenor.match.MatchType
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.bellenor.CreateBellenorUseCase
import org.koin.core.component.get

/** A group of my own (its creator its only member) and an event (or availability request) in it for that member, as the create-event flow makes them. */
internal suspend fun newEventInNewGroup(heading: String, vararg tasks: EditableBellenorTask, type: BellenorType = BellenorType.EVENT): Bellenor {
    val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Rowers", activity = "rowing"))
    val memberId = SdkKoin.get<GroupApi>().getGroup(group.id).members!!.single().id
    val edited = EditableBellenor().apply {
        this.heading = heading
        this.type = type
        groupId = group.id
        recipients = EditedBellenor.Recipients(memberIds = setOf(memberId))
        this.tasks = tasks.toList()
    }
    return CreateBellenorUseCase(edited.buildResult())().bellenor
}

/** A home match against Tigers in a football group of my own, its shirt colours left unset, as the event editor creates it. */
internal suspend fun newHomeMatchInNewGroup(): Bellenor {
    val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.CLUB, "Lions", activity = "football"))
    val memberId = SdkKoin.get<GroupApi>().getGroup(group.id).members!!.single().id
    val edited = EditableBellenor().apply {
        heading = "Lions - Tigers"
        groupId = group.id
        recipients = EditedBellenor.Recipients(memberIds = setOf(memberId))
        matchInfo = MatchInfo(MatchType.HOME, "Lions", "Tigers")
    }
    return CreateBellenorUseCase(edited.buildResult())().bellenor
}
