/*
 * Renders small pieces of sync-screen UI, chosen by a fixed integer index: mostly button labels,
 * plus a few small layouts such as a loading box, an info card and an empty-state message. Each
 * instance stores only its index. Calling the composable `invoke` runs a single `when` that emits
 * the matching content into whatever layout calls it. The companion object creates one shared
 * instance per index, so callers pick content by name rather than by number.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.serviceIcon
import app.ui.syncIcon

/** Shared composable content blocks of the sync screens, selected by [index]. */
internal class SyncComposableLambdas(val index: Int) {
  @Composable
  operator fun invoke(scope: Any) {
    // Exactly one branch runs per call. Indices 0 to 28 have their own branches, and the else
    // branch catches index 29 and any other value. So an instance built with a new index but no
    // new branch shows the "确定" label.
    when (this.index) {
      0 -> {
        Text(text = "同意并继续")
      }
      1 -> {
        Text(text = "暂不使用")
      }
      2 -> {
        Text(text = "今天")
      }
      3 -> {
        Text(text = "取消")
      }
      4 -> {
        // The color is a fixed opaque ARGB literal rather than a theme color, so it does not
        // follow light or dark theme changes. The same literal is used at 93 and 112.
        Text(text = "删除", color = Color(0xFFFF3B30))
      }
      5 -> {
        Text(text = "取消")
      }
      6 -> {
        // The 13.sp size overrides only the font size of the text style it inherits; branch 13
        // does the same.
        Text(text = "全选", fontSize = 13.sp)
      }
      7 -> {
        Text(text = "取消")
      }
      8 -> {
        Text(text = "关闭")
      }
      9 -> {
        // This applies the titleSmall style with a SemiBold override, the same pairing used for
        // the card heading at 71.
        Text(text = "选择要同步的系统日历", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
      }
      10 -> {
        // Padding is applied after fillMaxWidth, so the 16dp falls inside the full-width box. The
        // box is about 64dp tall: 32dp of indicator plus 16dp above and below.
        Box(modifier = Modifier.fillMaxWidth(fraction=1.0F).padding(all=16.dp), contentAlignment = Alignment.Center) {
          CircularProgressIndicator(modifier = Modifier.size(32.dp))
        }
      }
      11 -> {
        // spacedBy puts 4dp only between the four texts, not before the first or after the last.
        // The 12dp padding frames the whole column.
        Column(modifier = Modifier.padding(all=12.dp), verticalArrangement = Arrangement.spacedBy(space=4.dp), horizontalAlignment = Alignment.Start) {
          Text(text = "同步说明", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
          // Copying onSurface with alpha 0.7 keeps the theme's hue but dims it, so the bullets
          // track theme changes while reading as secondary text.
          Text(text = "• App 事件会同步到「Anpa」日历", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7F), style = MaterialTheme.typography.bodySmall)
          Text(text = "• 选中的系统日历事件会导入到 App", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7F), style = MaterialTheme.typography.bodySmall)
          Text(text = "• 新建事件会自动同步到系统日历", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7F), style = MaterialTheme.typography.bodySmall)
        }
      }
      12 -> {
        // The card spans the full width on a half-transparent surfaceVariant background. Its body
        // comes from CardContentLambdas.CardContent, so edits to what the card shows belong there,
        // not here.
        Card(modifier = Modifier.fillMaxWidth(fraction=1.0F), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5F)), content = CardContentLambdas.CardContent)
      }
      13 -> {
        Text(text = "授权", fontSize = 13.sp)
      }
      14 -> {
        Text(text = "保存并同步")
      }
      15 -> {
        Text(text = "取消")
      }
      16 -> {
        Text(text = "修改配置")
      }
      17 -> {
        Text(text = "断开", color = Color(0xFFFF3B30))
      }
      18 -> {
        // A 0.6 alpha with Medium weight sets this label apart from the plain "关闭" at 59.
        Text(text = "关闭", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6F), fontWeight = FontWeight.Medium)
      }
      19 -> {
        Text(text = "重试", fontWeight = FontWeight.Medium)
      }
      20 -> {
        // The fixed 80dp height keeps the empty-state area the same size whatever the text size
        // is.
        Box(modifier = Modifier.fillMaxWidth(fraction=1.0F).height(height=80.dp), contentAlignment = Alignment.Center) {
          Text(text = "暂无任务", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4F), fontSize = 14.sp)
        }
      }
      21 -> {
        // A null contentDescription makes the icon decorative for accessibility services, so the
        // following text carries the meaning.
        Icon(imageVector = serviceIcon(), contentDescription = null)
        // Icon, Spacer and Text are emitted as siblings with no container of their own. The 8dp
        // width gap separates them only when the calling layout places children horizontally.
        Spacer(modifier = Modifier.width(width=8.dp))
        Text(text = "开启本机同步服务")
      }
      22 -> {
        Text(text = "关闭服务", color = Color(0xFFFF3B30))
      }
      23 -> {
        Text(text = "连接")
      }
      24 -> {
        // The icon is fixed at 18dp with a 6dp gap, while branch 21 leaves its icon at the default
        // size with an 8dp gap.
        Icon(imageVector = syncIcon(), contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(width=6.dp))
        Text(text = "开始同步")
      }
      25 -> {
        Text(text = "断开")
      }
      26 -> {
        Text(text = "知道了")
      }
      27 -> {
        Text(text = "连接")
      }
      28 -> {
        Text(text = "取消")
      }
      else -> {
        Text(text = "确定")
      }
    }
  }

  /**
   * Thirty instances exist, one for each index from 0 to 29, each created once and shared. Some
   * render identical content (3, 5, 7, 15 and 28 all show "取消"), but their separate branches let
   * any one of them change without affecting the rest.
   */
  public companion object {
    public val AgreeButton: SyncComposableLambdas = SyncComposableLambdas(0)
    public val NotNowButton: SyncComposableLambdas = SyncComposableLambdas(1)
    public val TodayButton: SyncComposableLambdas = SyncComposableLambdas(2)
    public val CancelButton: SyncComposableLambdas = SyncComposableLambdas(3)
    public val DeleteButton: SyncComposableLambdas = SyncComposableLambdas(4)
    public val CancelDialogButton: SyncComposableLambdas = SyncComposableLambdas(5)
    public val SelectAllButton: SyncComposableLambdas = SyncComposableLambdas(6)
    public val CancelSyncButton: SyncComposableLambdas = SyncComposableLambdas(7)
    public val CloseButton: SyncComposableLambdas = SyncComposableLambdas(8)
    public val SelectCalendarItem: SyncComposableLambdas = SyncComposableLambdas(9)
    public val SyncSpacerItem: SyncComposableLambdas = SyncComposableLambdas(10)
    public val SyncInfoCard: SyncComposableLambdas = SyncComposableLambdas(11)
    public val SyncDivider: SyncComposableLambdas = SyncComposableLambdas(12)
    public val GrantButton: SyncComposableLambdas = SyncComposableLambdas(13)
    public val SaveAndSyncButton: SyncComposableLambdas = SyncComposableLambdas(14)
    public val CancelSettingsButton: SyncComposableLambdas = SyncComposableLambdas(15)
    public val ModifyConfigButton: SyncComposableLambdas = SyncComposableLambdas(16)
    public val DisconnectButton: SyncComposableLambdas = SyncComposableLambdas(17)
    public val CloseDialogButton: SyncComposableLambdas = SyncComposableLambdas(18)
    public val RetryButton: SyncComposableLambdas = SyncComposableLambdas(19)
    public val NoTasksItem: SyncComposableLambdas = SyncComposableLambdas(20)
    public val EnableSyncServiceButton: SyncComposableLambdas = SyncComposableLambdas(21)
    public val CloseServiceButton: SyncComposableLambdas = SyncComposableLambdas(22)
    public val ConnectButton: SyncComposableLambdas = SyncComposableLambdas(23)
    public val StartSyncButton: SyncComposableLambdas = SyncComposableLambdas(24)
    public val DisconnectConfirmButton: SyncComposableLambdas = SyncComposableLambdas(25)
    public val GotItButton: SyncComposableLambdas = SyncComposableLambdas(26)
    public val ConnectDialogButton: SyncComposableLambdas = SyncComposableLambdas(27)
    public val CancelConnectButton: SyncComposableLambdas = SyncComposableLambdas(28)
    /**
     * Index 29 has no branch of its own and always renders through the else branch.
     */
    public val ConfirmButton: SyncComposableLambdas = SyncComposableLambdas(29)
  }
}
