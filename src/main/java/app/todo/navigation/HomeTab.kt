package app.todo.navigation

/**
 * The three tabs of the home screen.
 */
enum class HomeTab {
    TODOS,
    SCHEDULE,
    SETTINGS
}
