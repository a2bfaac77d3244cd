/*
 * Holds one version's release date and its list of note lines.
 */
package app.ui.settings

data class ChangelogEntry(val version: String, val date: String, val notes: List<String>)
