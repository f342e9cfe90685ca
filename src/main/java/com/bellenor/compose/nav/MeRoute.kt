package com.bellenor.compose.nav

import kotlinx.serialization.Serializable

@Serializable
sealed interface MeRoute {

    /** 添加邮箱. */
    @Serializable
    object AddEmail : MeRoute

    /** 去绑定手机. */
    @Serializable
    object BindPhoneNumber : MeRoute

    /** 日历设置. */
    @Serializable
    object CalendarSettings : MeRoute

    /** 修改密码. */
    @Serializable
    object ChangePassword : MeRoute

    /** 修改国家/地区.
     *
     * @param finishAllAfterEdit 是否在修改后结束所有界面. */
    @Serializable
    data class ChangeProfileCountry(val finishAllAfterEdit: Boolean = false) : MeRoute

    /** 修改性别. */
    @Serializable
    object ChangeProfileGender : MeRoute

    /** 修改昵称. */
    @Serializable
    object ChangeProfileName : MeRoute

    /** 修改所在时区. */
    @Serializable
    object ChangeProfileTimezone : MeRoute

    /** 评论推送设置.
     *
     * @param groupGid 群组gid.
     * @param subgroupGid 小组gid. */
    @Serializable
    data class CommentPushSettings(val groupGid: String? = null, val subgroupGid: String? = null) : MeRoute

    /** Edit App Launchers. */
    @Serializable
    object EditAppLaunchers : MeRoute

    /** 修改头像/昵称. */
    @Serializable
    object EditProfileHeader : MeRoute

    /** 扫描邀请码. */
    @Serializable
    object ScanInviteCode : MeRoute

}
