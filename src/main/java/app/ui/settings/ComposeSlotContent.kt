/*
 * Renders one of six Compose or Glance bodies chosen by kind: a changelog entry, the About page, a
 * top-bar action button, a widget day cell's dots, a recent-item card row and two permission
 * button labels. Each branch casts both the receiver p1 and the stored payload to the types that
 * branch expects, so the pair supplied at construction must match the kind. Click handlers are
 * memoized with remember keyed on the object they call into, and button bodies are delegated to
 * slot lambdas held in AboutScreenSlots and TopBarSlots.
 */
package app.ui.settings

import app.external.handleAboutButton
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Box as GlanceBox
import androidx.glance.layout.RowScope as GlanceRowScope
import androidx.glance.layout.Spacer as GlanceSpacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.unit.ColorProvider
import theme.AccentColor as HighlightColor
import theme.AppColors.mutedColor as MutedColor
import theme.PrimaryColor
import com.chenxi.anpaandroidreal.R
import app.todo.actions.HomeViewModel
import app.update.PackageVersions
import app.ui.home.DayData
import theme.WidgetColors.accent as TodoDotColor
import app.ui2.RecentItem
import app.todo.ui.PermissionKind

/**
 * Composable slot body selected by [kind]; [payload] carries the data the
 * selected body works on, [p1] is the slot's receiver or parameter.
 */
class ComposeSlotContent(
    val payload: Any,
    val kind: Int,
) : @Composable (Any?) -> Unit {

    @Composable
    override fun invoke(p1: Any?) {
        // Kinds 0 to 5 have their own branches and every other value falls into the final branch,
        // so an out-of-range kind still runs and casts payload to an ArrayList; any mismatch
        // between kind and the actual p1 or payload types throws ClassCastException at these
        // casts.
        when (kind) {
            // Changelog entry: version header followed by its notes
            0 -> {
                val scope = p1 as LazyItemScope
                val item = payload as ChangelogEntry
                // The header joins version and date inside full-width parentheses, so version and
                // date values come out as version（date）.
                Text(
                    text = "${item.version}（${item.date}）",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.height(6.dp))
                // One bulleted line per note; an entry with an empty notes list shows only its
                // header and the two spacers.
                item.notes.forEach { note ->
                    Text(
                        text = "• $note",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                        fontSize = 13.sp,
                        lineHeight = 20.sp,
                    )
                }
                // The trailing 16dp spacer is the only gap between consecutive entries when this
                // body is emitted per item in a lazy list.
                Spacer(modifier = Modifier.height(16.dp))
            }
            // About page content inside the scaffold
            1 -> {
                // Here p1 is the scaffold's inner padding; applying it before the 32dp horizontal
                // padding keeps the content clear of the scaffold's bars.
                val boxScope = p1 as PaddingValues
                val ctx = payload as Context
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(boxScope)
                        .padding(horizontal = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(48.dp))
                    Image(
                        painter = painterResource(id = R.drawable.anpa_icon),
                        contentDescription = "Anpa",
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(18.dp)),
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "Anpa",
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The version name is read through LocalContext.current rather than through
                    // the ctx payload.
                    Text(
                        text = "版本 " + PackageVersions.getVersionName(LocalContext.current),
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                        fontSize = 14.sp,
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = "智能日程与待办管理\n用自然语言快速安排你的一天",
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Button(
                        onClick = remember(ctx) { { handleAboutButton(ctx) } },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = PrimaryColor,
                        ),
                        content = AboutScreenSlots.startButtonContent,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "© 2026 Sample Studio. All rights reserved.",
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
                        fontSize = 12.sp,
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
            // Top app bar action
            2 -> {
                val scope = p1 as RowScope
                val vm = payload as HomeViewModel
                TextButton(
                    onClick = remember(vm) { { vm.dismissDialogs() } },
                    content = TopBarSlots.actionContent,
                )
            }
            // Widget day cell: one dot per kind of entry on that day
            3 -> {
                val scope = p1 as GlanceRowScope
                val day = payload as DayData
                if (day.todoCount > 0) {
                    GlanceBox(
                        modifier = GlanceModifier.size(6.dp).cornerRadius(3.dp)
                            .background(ColorProvider(TodoDotColor)),
                    ) {}
                    GlanceSpacer(GlanceModifier.width(2.dp))
                }
                if (day.eventCount > 0) {
                    GlanceBox(
                        modifier = GlanceModifier.size(6.dp).cornerRadius(3.dp)
                            .background(ColorProvider(Color(0xFF007AFF))),
                    ) {}
                }
                if (day.hasUrgent) {
                    GlanceSpacer(GlanceModifier.width(2.dp))
                    GlanceBox(
                        modifier = GlanceModifier.size(6.dp).cornerRadius(3.dp)
                            .background(ColorProvider(Color(0xFFFF3B30))),
                    ) {}
                }
            }
            // Card content: status dot, title and subtitle, trailing arrow
            4 -> {
                val scope = p1 as ColumnScope
                val action = payload as RecentItem
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The status dot and the subtitle colour both follow action.highlighted, so a
                    // highlighted item shows an accent dot and an accent subtitle together.
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .background(if (action.highlighted) HighlightColor else MutedColor, CircleShape),
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The weighted column takes the width between the dot and the arrow, so a long
                    // title or subtitle is cut to one line with an ellipsis instead of pushing the
                    // arrow out of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = action.source.title,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Text(
                            text = action.subtitle,
                            modifier = Modifier.padding(top = 2.dp),
                            color = if (action.highlighted) {
                                HighlightColor.copy(alpha = 0.8f)
                            } else {
                                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                            },
                            fontSize = 11.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // A null contentDescription marks the arrow as decorative, so accessibility
                    // services skip it.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                    )
                }
            }
            // Label of the per-permission button
            5 -> {
                val scope = p1 as RowScope
                val perm = payload as PermissionKind
                Text(
                    text = if (perm == PermissionKind.EXACT_ALARM) "去设置" else "开启",
                )
            }
            // Label of the main button: next pending permission, or start
            else -> {
                val scope = p1 as RowScope
                // The cast checks only that payload is an ArrayList; its elements are not checked
                // until perm.label is read, where a non-PermissionKind element would throw.
                @Suppress("UNCHECKED_CAST")
                val items = payload as ArrayList<PermissionKind>
                // The last element is taken as the next permission to show; with [A, EXACT_ALARM]
                // the label is the go-to-settings prefix plus EXACT_ALARM's label, and an empty
                // list falls through to the start label.
                val perm = items.lastOrNull()
                val label = if (perm != null) {
                    val name = perm.label
                    if (perm == PermissionKind.EXACT_ALARM) "去设置：$name" else "开启下一项：$name"
                } else {
                    "开始使用 Anpa"
                }
                Text(text = label, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}
