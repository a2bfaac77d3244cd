/*
 * Fills a lazy list with the user detail page. Fixed separator sections from UserDetailSections
 * alternate with content items built from the constructor's callbacks and values, in one fixed
 * top-to-bottom order. Only the second ScreenSectionContent item depends on a condition and
 * appears only when a user is present. The builder is itself the LazyListScope lambda, so a caller
 * can pass an instance straight to a lazy list.
 */
package app.todo.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.components.DualActionContent
import app.settings.AccountSectionContent
import app.settings.SettingsSectionContent
import com.example.anpaandroid.data.user.BmobUser

class UserDetailListBuilder(
    private val user: BmobUser?,
    private val headerContent: () -> Unit,
    private val avatarContent: () -> Unit,
    private val nameContent: () -> Unit,
    private val phoneContent: () -> Unit,
    private val emailContent: () -> Unit,
    private val bioContent: () -> Unit,
    private val statsContent: () -> Unit,
    private val gridColumns: Int,
    private val gridSpacing: Int,
    private val nickname: String?,
    private val levelContent: () -> Unit,
    private val vip: Boolean,
    private val onVipClick: ((Any?) -> Unit)?,
    private val footerContent: () -> Unit,
    private val tagContent: () -> Unit,
    private val addressContent: () -> Unit,
    private val address: String?,
    private val orderContent: () -> Unit,
    private val cardContent: () -> Unit,
    private val couponContent: () -> Unit,
    private val historyContent: () -> Unit,
    private val settingsContent: () -> Unit,
    private val signature: String?,
    private val contactContent: () -> Unit,
    private val privacyContent: () -> Unit,
    private val bottomContent: () -> Unit,
    extraAction: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Items are added without keys, so the list tells them apart by position. Keeping this order
     * is what keeps each section in its place.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = UserDetailSections.topSection)
        scope.item(
            content = UserInfoItem(user, headerContent, avatarContent, nameContent, phoneContent, emailContent, bioContent),
        )
        // ScreenSectionContent is used three times, told apart by kind 1, 2 and 3, and each time
        // gets a different callback: statsContent here, then emailContent and phoneContent further
        // down.
        scope.item(
            content = ScreenSectionContent(
                onNavigate = statsContent,
                kind = 1,
            ),
        )
        // gridColumns and gridSpacing are passed as the enabled count and the total count, with
        // kind 1.
        scope.item(
            content = EnabledItemsCard(
                enabledCount = gridColumns,
                totalCount = gridSpacing,
                kind = 1,
            ),
        )
        scope.item(content = UserDetailSections.afterCountsSection)
        scope.item(
            content = ToggleSettingItem(
                nickname,
                levelContent,
                vip,
                onVipClick,
            ),
        )
        // When user is null this item is skipped, so every later item moves one position earlier
        // and the list holds 15 items instead of 16.
        if (user != null) {
            scope.item(
                content = ScreenSectionContent(
                    onNavigate = emailContent,
                    kind = 2,
                ),
            )
        }
        scope.item(content = UserDetailSections.beforeActionsSection)
        // footerContent and tagContent go into one shared two-action item.
        scope.item(content = DualActionContent(7, footerContent, tagContent))
        scope.item(content = UserDetailSections.beforeSettingsSection)
        scope.item(
            content = SettingsSectionContent(
                addressContent,
                address,
                orderContent,
                cardContent,
                couponContent,
                3,
            ),
        )
        scope.item(content = UserDetailSections.beforeAccountSection)
        scope.item(
            content = AccountSectionContent(
                historyContent,
                settingsContent,
                signature,
                contactContent,
                privacyContent,
                bottomContent,
            ),
        )
        scope.item(content = UserDetailSections.beforeLastSection)
        scope.item(
            content = ScreenSectionContent(
                onNavigate = phoneContent,
                kind = 3,
            ),
        )
        scope.item(content = UserDetailSections.bottomSection)
    }
}
