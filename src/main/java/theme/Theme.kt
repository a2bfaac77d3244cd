/*
 * Defines the app's Material 3 light and dark colour schemes and the composable colour accessors
 * built on them, plus fixed widget and event palettes and calendar sizes. AppTheme picks one
 * scheme from its darkTheme flag. Every @ReadOnlyComposable getter then reads
 * MaterialTheme.colorScheme at call time, so the same name yields the light or dark value
 * depending on the enclosing AppTheme. Those getters can only be read inside composition.
 * WidgetColors, ThemeColors, AppColors.low and the size constants are plain values that do not
 * change with the mode.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The app's colours: indigo accent (#5856D6, the default category colour), blue as the second
// colour, orange as the third, on iOS-style grey/white surfaces. Each dark-mode colour keeps
// text readable on the dark surfaces and white text readable on the accent.
private val LightColors = lightColorScheme(
    primary = Color(0xFF5856D6),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFE4E3FB),
    onPrimaryContainer = Color(0xFF1E1C6B),
    inversePrimary = Color(0xFF6C6AF0),
    secondary = Color(0xFF0062CC),
    onSecondary = Color.White,
    secondaryContainer = Color(0xFFD6E6FF),
    onSecondaryContainer = Color(0xFF00264D),
    tertiary = Color(0xFFA85400),
    onTertiary = Color.White,
    tertiaryContainer = Color(0xFFFFE6C7),
    onTertiaryContainer = Color(0xFF4A2500),
    error = Color(0xFFD70015),
    onError = Color.White,
    errorContainer = Color(0xFFFFDAD6),
    onErrorContainer = Color(0xFF410002),
    background = Color(0xFFF2F2F7),
    onBackground = Color(0xFF1C1C1E),
    surface = Color.White,
    onSurface = Color(0xFF1C1C1E),
    surfaceVariant = Color(0xFFE5E5EA),
    onSurfaceVariant = Color(0xFF5E5E63),
    surfaceTint = Color(0xFF5856D6),
    inverseSurface = Color(0xFF1C1C1E),
    inverseOnSurface = Color(0xFFF2F2F7),
    outline = Color(0xFF8E8E93),
    outlineVariant = Color(0xFFD1D1D6),
    surfaceContainerLowest = Color.White,
    surfaceContainerLow = Color.White,
    surfaceContainer = Color(0xFFF7F7FA),
    surfaceContainerHigh = Color.White,
    surfaceContainerHighest = Color.White,
)

/**
 * Dark counterpart of LightColors, slot for slot: the dark primary 0xFF6C6AF0 is the light
 * inversePrimary and vice versa, and the primary container colours swap roles, so the two schemes
 * mirror each other.
 */
private val DarkColors = darkColorScheme(
    primary = Color(0xFF6C6AF0),
    onPrimary = Color.White,
    primaryContainer = Color(0xFF3D3BA8),
    onPrimaryContainer = Color(0xFFE4E3FB),
    inversePrimary = Color(0xFF5856D6),
    secondary = Color(0xFF409CFF),
    onSecondary = Color(0xFF00264D),
    secondaryContainer = Color(0xFF0A3F7A),
    onSecondaryContainer = Color(0xFFD6E6FF),
    tertiary = Color(0xFFFFB35C),
    onTertiary = Color(0xFF4A2500),
    tertiaryContainer = Color(0xFF6B3A00),
    onTertiaryContainer = Color(0xFFFFE6C7),
    error = Color(0xFFFF6961),
    onError = Color(0xFF410002),
    errorContainer = Color(0xFF8C0009),
    onErrorContainer = Color(0xFFFFDAD6),
    background = Color.Black,
    onBackground = Color(0xFFF2F2F7),
    surface = Color(0xFF1C1C1E),
    onSurface = Color(0xFFF2F2F7),
    surfaceVariant = Color(0xFF2C2C2E),
    onSurfaceVariant = Color(0xFFAEAEB2),
    surfaceTint = Color(0xFF6C6AF0),
    inverseSurface = Color(0xFFF2F2F7),
    inverseOnSurface = Color(0xFF1C1C1E),
    outline = Color(0xFF8E8E93),
    outlineVariant = Color(0xFF3A3A3C),
    surfaceContainerLowest = Color.Black,
    surfaceContainerLow = Color(0xFF1C1C1E),
    surfaceContainer = Color(0xFF1C1C1E),
    surfaceContainerHigh = Color(0xFF2C2C2E),
    surfaceContainerHighest = Color(0xFF2C2C2E),
)

/**
 * No dynamic or system-derived colours are used: the caller decides the mode through darkTheme,
 * and content sees exactly one of the two schemes above.
 */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}

// Colours taken from the current scheme, so they follow light and dark mode.
val AccentColor: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.primary
/**
 * PrimaryColor, ActiveEventColor, WeekBarColor and SelectedDayBackground are all aliases of
 * AccentColor, so changing primary in a scheme moves every one of them together.
 */
val PrimaryColor: Color @Composable @ReadOnlyComposable get() = AccentColor
val ActiveEventColor: Color @Composable @ReadOnlyComposable get() = AccentColor
/**
 * Upcoming events use tertiary, orange 0xFFA85400 in light mode and 0xFFFFB35C in dark mode.
 */
val UpcomingEventColor: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.tertiary
val LinkColor: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.secondary
/**
 * The hour bar and links share secondary, the blue of each scheme.
 */
val HourBarColor: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.secondary
val WeekBarColor: Color @Composable @ReadOnlyComposable get() = AccentColor
val SelectedDayBackground: Color @Composable @ReadOnlyComposable get() = AccentColor
/**
 * onPrimary is the content colour paired with the accent, so a selected day's number stays
 * readable on SelectedDayBackground.
 */
val SelectedDayContent: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onPrimary
val IconBackgroundColor: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.primaryContainer
/**
 * surfaceContainerHigh is white in light mode and 0xFF2C2C2E in dark mode, in both cases lighter
 * than the scheme's background.
 */
val FloatingButtonColor: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceContainerHigh

/**
 * Main text uses onSurface, 0xFF1C1C1E in light mode and 0xFFF2F2F7 in dark mode.
 */
@Composable @ReadOnlyComposable
fun primaryTextColor(): Color = MaterialTheme.colorScheme.onSurface

@Composable @ReadOnlyComposable
fun secondaryTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

/**
 * A plain alias of secondaryTextColor, that is onSurfaceVariant.
 */
@Composable @ReadOnlyComposable
fun LabelColor(): Color = secondaryTextColor()

/**
 * Named colours for screens. Every entry but low follows the current scheme, and Overdue, Urgent
 * and high all map to error, so they look identical.
 */
object AppColors {
    val accent: Color @Composable @ReadOnlyComposable get() = AccentColor
    val secondaryText: Color @Composable @ReadOnlyComposable get() = secondaryTextColor()
    val mutedColor: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.outline
    val schedule: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.secondary
    val pending: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.tertiary
    val inProgress: Color @Composable @ReadOnlyComposable get() = AccentColor
    val upcoming: Color @Composable @ReadOnlyComposable get() = UpcomingEventColor
    val bgCard: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceContainer
    val Overdue: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.error
    val Urgent: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.error

    val high: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.error
    val medium: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.tertiary
    // low is a fixed green, the same in both modes, unlike high and medium.
    val low = Color(0xFF34C759)
}

// Fixed colours for the home-screen widgets, which draw on a light card outside the app's theme.
object WidgetColors {
    /**
     * accent and pending equal primary and tertiary of LightColors, and primaryText equals its
     * onSurface, so widgets match the app's light mode.
     */
    val primaryText = Color(0xFF1C1C1E)
    val secondaryText = Color(0xFF6C6C70)
    val accent = Color(0xFF5856D6)
    val pending = Color(0xFFA85400)
}

// Colours of calendar events by colour key (see calendar.colorForKey): event, todo and system
// take slots 0, 2 and 9, other keys hash to any slot.
val ThemeColors: List<Color> = listOf(
    Color(0xFF5856D6), Color(0xFF007AFF), Color(0xFF34C759), Color(0xFFFF9500), Color(0xFFFF2D55),
    Color(0xFFAF52DE), Color(0xFF5AC8FA), Color(0xFFFFCC00), Color(0xFFFF3B30), Color(0xFF8E8E93),
)

// An event is drawn as a light tint of its colour, with its title in the colour moved towards the
// text colour so it stays readable in light and dark mode.
fun eventBackgroundColor(color: Color): Color = color.copy(alpha = 0.18f)

/**
 * Moves the event colour 55% of the way toward onSurface, so the result sits closer to the text
 * colour than to the event colour. Because onSurface flips between near-black and near-white, the
 * same event colour turns darker in light mode and paler in dark mode.
 */
@Composable @ReadOnlyComposable
fun eventTextColor(color: Color): Color = lerp(color, MaterialTheme.colorScheme.onSurface, 0.55f)

// Calendar sizes.
val DayCellCornerRadius = 12.dp
/**
 * Day cells round more (12 dp) than the event cards drawn inside the calendar (8 dp).
 */
val EventCardCornerRadius = 8.dp
val DayLabelFontSize = 11.sp
val DayLabelFontWeight = FontWeight.Medium
val DayNumberFontSize = 16.sp
val DayNumberFontWeight = FontWeight.SemiBold
val TimeLabelFontSize = 10.sp
val TimeLabelFontWeight = FontWeight.Medium
/**
 * Time labels occupy a fixed 48 × 18 dp box at 10 sp.
 */
val TimeLabelHeight = 18.dp
val TimeLabelWidth = 48.dp
