/*
 * Holds string constants whose values match their own names, covering posts, Bellenor items,
 * groups, messages, activities, profiles, devices, contact points, comments, series, notifications
 * and login, logout and polling requests.
 */
package com.bellenor.controller.engine

/**
 * Because every member is a const val, each tag is a compile-time constant and can be used in when
 * branches and annotation arguments.
 */
object BellenorTags {
    const val GetPost: String = "GetPost"

    const val UpdatePost: String = "UpdatePost"

    const val CreatePost: String = "CreatePost"

    const val DeletePost: String = "DeletePost"

    const val GetPosts: String = "GetPosts"

    const val DeleteBellenor: String = "DeleteBellenor"

    const val UpdateBellenor: String = "UpdateBellenor"

    const val CreateBellenor: String = "CreateBellenor"

    const val GetBellenor: String = "GetBellenor"

    const val GetSponds: String = "GetSponds"

    const val JoinPaymentBellenor: String = "JoinPaymentBellenor"

    const val ResponseBellenor: String = "ResponseBellenor"

    const val AckNotification: String = "AckNotification"

    const val DisablePush: String = "DisablePush"

    const val CreateGroup: String = "CreateGroup"

    const val LeaveGroup: String = "LeaveGroup"

    const val UpdateGroupMember: String = "UpdateGroupMember"

    const val ChangeGroup: String = "ChangeGroup"

    const val RemoveGroupMember: String = "RemoveGroupMember"

    const val AddGroupMember: String = "AddGroupMember"

    const val AddGroupMembers: String = "AddGroupMembers"

    const val DeleteGroup: String = "DeleteGroup"

    const val GetGroup: String = "GetGroup"

    const val GetGroupMessages: String = "GetGroupMessages"

    const val SendGroupMessage: String = "SendGroupMessage"

    const val SearchGroups: String = "SearchGroups"

    const val UpdateGroupMemberAlias: String = "UpdateGroupMemberAlias"

    const val GetGroups: String = "GetGroups"

    const val GetActivitySummaries: String = "GetActivitySummaries"

    const val GetActivities: String = "GetActivities"

    const val AckMessage: String = "AckMessage"

    const val ReadActivity: String = "ReadActivity"

    const val DecideOnDate: String = "DecideOnDate"

    const val RegisterProfile: String = "RegisterProfile"

    const val GetProfiles: String = "GetProfiles"

    const val LookupProfiles: String = "LookupProfiles"

    const val GetProfile: String = "GetProfile"

    const val UpdateProfile: String = "UpdateProfile"

    const val SearchProfiles: String = "SearchProfiles"

    const val SendAppInvitation: String = "SendAppInvitation"

    const val UpdateAvatar: String = "UpdateAvatar"

    const val ChangePassword: String = "ChangePassword"

    const val UploadAddressBook: String = "UploadAddressBook"

    const val LocationSearch: String = "LocationSearch"

    const val RegisterDevice: String = "RegisterDevice"

    const val UnregisterDevice: String = "UnregisterDevice"

    const val GetContactPoints: String = "GetContactPoints"

    const val MergeAccount: String = "MergeAccount"

    const val AddContactPoint: String = "AddContactPoint"

    const val RemoveContactPoint: String = "RemoveContactPoint"

    const val SetPrimaryContactPoint: String = "SetPrimaryContactPoint"

    const val VerifyContactPoint: String = "VerifyContactPoint"

    const val RecoverAccount: String = "RecoverAccount"

    const val CreatePostComment: String = "CreatePostComment"

    const val GetPostComments: String = "GetPostComments"

    const val DeletePostComment: String = "DeletePostComment"

    const val CreateBellenorComment: String = "CreateBellenorComment"

    const val GetBellenorComments: String = "GetBellenorComments"

    const val DeleteBellenorComment: String = "DeleteBellenorComment"

    const val GetARChildEvents: String = "GetARChildEvents"

    const val UpdateBellenorRecipients: String = "UpdateBellenorRecipients"

    const val CreateSeries: String = "CreateSeries"

    const val DeleteSeries: String = "DeleteSeries"

    const val SplitSeries: String = "SplitSeries"

    const val GetSeries: String = "GetSeries"

    const val SendBellenorMessage: String = "SendBellenorMessage"

    const val SendBellenorNag: String = "SendBellenorNag"

    const val UploadImage: String = "UploadImage"

    const val GetNotification: String = "GetNotification"

    const val VerifyRegistration: String = "VerifyRegistration"

    const val PushNotification: String = "PushNotification"

    const val LoginRequest: String = "LoginRequest"

    const val LogoutRequest: String = "LogoutRequest"

    const val PollingRequest: String = "PollingRequest"

    const val NotificationsRequest: String = "NotificationsRequest"
}
