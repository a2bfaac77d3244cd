package com.example.anpaandroid

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.todo.ui.HomeScreen
import com.example.anpaandroid.data.deeplink.DeepLinkManager
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.settings.AppearanceMode
import kotlinx.coroutines.flow.StateFlow
import theme.AppTheme

/**
 * The app's root: the theme that the appearance setting picks, around the home screen, which
 * receives the latest deep link.
 */
@Composable
fun AnpaApp(deepLinkActions: StateFlow<DeepLinkManager.DeepLinkAction?>) {
    val context = LocalContext.current
    val settings = remember { AppSettings.getInstance(context) }
    val appearanceMode by settings.appearanceMode.collectAsState()
    val deepLinkAction by deepLinkActions.collectAsState()
    val darkTheme = when (appearanceMode) {
        AppearanceMode.SYSTEM -> isSystemInDarkTheme()
        AppearanceMode.LIGHT -> false
        AppearanceMode.DARK -> true
    }
    AppTheme(darkTheme) {
        HomeScreen(deepLinkAction = deepLinkAction)
    }
}
