/*
 * Maps an integer kind to the content placed inside a dialog button's row. Callers pass the kind
 * and get back a RowScope lambda to hand to a button; this function composes nothing itself.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Button contents used by the dialogs, one per kind
internal fun DialogButtonLabels(kind: Int): @Composable RowScope.() -> Unit {
 // Each branch returns a new lambda. Kinds 0, 4, 8, 9, 11 and 13 and every unlisted kind all
 // produce the same label text.
 return when (kind) {
  0 -> { { Text("取消") } }
  1 -> {
   {
    // The icon has a fixed 20dp size, a white tint and no content description, with an 8dp gap
    // before the label.
    Icon(j0.d_2.S0(), null, Modifier.size(20.dp), tint = Color.White)
    Spacer(Modifier.width(8.dp))
    Text("升级 PRO 解锁全部功能", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.ExtraBold)
   }
  }
  // Uses half-transparent gray text at 15sp, which reads as de-emphasized next to kind 1's 17sp
  // extra-bold white label.
  2 -> { { Text("暂时不需要", color = Color.Gray.copy(alpha = 0.5f), fontSize = 15.sp) } }
  3 -> { { Text("确定") } }
  4 -> { { Text("取消") } }
  5 -> { { Text("在系统日历中打开") } }
  6 -> { { Text("关闭") } }
  7 -> { { Text("创建") } }
  8 -> { { Text("取消") } }
  9 -> { { Text("取消") } }
  10 -> { { Text("确定") } }
  11 -> { { Text("取消") } }
  12 -> { { Text("确定") } }
  13 -> { { Text("取消") } }
  else -> { { Text("取消") } }
 }
}
