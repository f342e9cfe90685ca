package com.bellenor.view.activities

import com.bellenor.Runtime
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.post.EditablePlainPost
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.component.get
import org.robolectric.RuntimeEnvironment

/**
 * What the post-job tests share: a signed-up user whose session knows its profile (so stored groups and posts know which
 * membership is mine), a group whose admin role holds every permission, and plain posts in it.
 */
object PostJobsOnStandIn {

    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        SessionManager.myProfile = SdkKoin.get<ProfileRepository>().refreshMyProfile()!!
    }

    fun stop() {
        SessionManager.myProfile = MyProfile.EMPTY
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    fun group(name: String): Group = runBlocking(Dispatchers.IO) {
        val groups = SdkKoin.get<GroupRepository>()
        val group = groups.createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, name, activity = "rowing"))
        // The stand-in gives the creator a role whose one permission ("admin") the app does not know; the admin grants its role
        // every permission as group settings would.
        val admin = groups.observeRoles(group.id).first().first { it.name == "Admin" }
        groups.changeGroupRole(group.id, admin.roleId, null, GroupPermission.entries.toSet())
        groups.queryGroup(group.id)!!
    }

    fun plainPost(groupId: String, title: String, subgroupIds: Set<String> = emptySet()): PlainPost = runBlocking(Dispatchers.IO) {
        SdkKoin.get<PostRepository>().createPlainPost(EditablePlainPost().apply {
            this.groupId = groupId; this.subgroupIds = subgroupIds; this.title = title; body = "Saturday at nine"
        }.buildResult())
    }
}
