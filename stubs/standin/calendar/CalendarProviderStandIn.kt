// Stand-in for the system calendar provider (authority com.android.calendar, the CalendarContract
// provider), a device component that Robolectric lacks. It keeps calendars and events in real
// SQLite tables and answers what the app's CalendarSyncService sends: Calendars queries by account
// and the full list sorted by _id, Calendars inserts (sync adapters only, as on a device),
// Events inserts and events/<id> queries, updates and deletes, and Instances queries
// (instances/when/<begin>/<end>) joined with the calendar's display name. Each event is one
// instance (recurrence rules are not expanded). The tables live in memory, or, when the system
// property standin.calendar.db names a file, in that file, so a later run finds the same calendar.
// The host (start command, tests) registers it before the app runs.
package standin.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract

/**
 * Keeps calendars and events in two SQLite tables and maps the calendar authority's URIs onto them
 * through one UriMatcher: id URIs put "_id = ?" ahead of any caller selection, and each insert,
 * and each update or delete that changes a row, notifies observers of that URI. URIs outside its
 * five patterns throw, whereas the platform provider also serves tables such as reminders and
 * attendees on the same authority.
 */
class CalendarProviderStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        val file = System.getProperty(FILE_PROPERTY)
        db = if (file.isNullOrBlank()) SQLiteDatabase.create(null) else SQLiteDatabase.openOrCreateDatabase(file, null)
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, " +
                "account_type TEXT, name TEXT, calendar_displayName TEXT, calendar_color INTEGER, " +
                "calendar_access_level INTEGER, ownerAccount TEXT, visible INTEGER DEFAULT 1, " +
                "sync_events INTEGER DEFAULT 0, calendar_timezone TEXT)"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER NOT NULL, " +
                "title TEXT, description TEXT, eventLocation TEXT, dtstart INTEGER NOT NULL, dtend INTEGER, " +
                "eventTimezone TEXT, allDay INTEGER DEFAULT 0)"
        )
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val cursor = when (matcher.match(uri)) {
            CALENDARS -> db.query("Calendars", projection, selection, selectionArgs, null, null, sortOrder)
            CALENDAR_ID -> db.query("Calendars", projection, byId(selection), withId(uri, selectionArgs), null, null, sortOrder)
            // Events queries read only the Events table here, whereas the platform provider's
            // events view also carries each event's calendar columns, so a projection naming a
            // calendar column fails in this stub.
            EVENTS -> db.query("Events", projection, selection, selectionArgs, null, null, sortOrder)
            EVENT_ID -> db.query("Events", projection, byId(selection), withId(uri, selectionArgs), null, null, sortOrder)
            INSTANCES -> {
                // An instance is an event that overlaps [begin, end]; it carries its calendar's name.
                val begin = uri.pathSegments[2].toLong()
                val end = uri.pathSegments[3].toLong()
                val instances = "SELECT e._id AS event_id, e.title, e.description, e.eventLocation, " +
                    "e.dtstart AS begin, COALESCE(e.dtend, e.dtstart) AS \"end\", e.calendar_id, " +
                    "c.calendar_displayName, e.allDay FROM Events e JOIN Calendars c ON c._id = e.calendar_id " +
                    "WHERE e.dtstart <= CAST(? AS INTEGER) AND COALESCE(e.dtend, e.dtstart) >= CAST(? AS INTEGER)"
                val columns = projection?.joinToString { "\"$it\"" } ?: "*"
                val where = selection?.let { " WHERE $it" }.orEmpty()
                val order = sortOrder?.let { " ORDER BY $it" }.orEmpty()
                db.rawQuery(
                    "SELECT $columns FROM ($instances)$where$order",
                    arrayOf(end.toString(), begin.toString()) + selectionArgs.orEmpty()
                )
            }
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        return when (matcher.match(uri)) {
            CALENDARS -> {
                // As on a device, only a sync adapter naming its account may create a calendar.
                require(uri.getQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER) == "true") {
                    "Only sync adapters may insert calendars"
                }
                val account = uri.getQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME)
                val type = uri.getQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE)
                require(account != null && type != null) { "Sync adapters must specify an account and account type" }
                row.put(CalendarContract.Calendars.ACCOUNT_NAME, account)
                row.put(CalendarContract.Calendars.ACCOUNT_TYPE, type)
                changed(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, db.insertOrThrow("Calendars", null, row)))
            }
            EVENTS -> {
                val calendarId = row.getAsLong(CalendarContract.Events.CALENDAR_ID)
                require(calendarId != null && exists("Calendars", calendarId)) { "Events need an existing calendar_id" }
                require(row.getAsLong(CalendarContract.Events.DTSTART) != null) { "DTSTART cannot be empty" }
                require(row.getAsString(CalendarContract.Events.EVENT_TIMEZONE) != null) { "EVENT_TIMEZONE cannot be empty" }
                changed(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, db.insertOrThrow("Events", null, row)))
            }
            else -> throw IllegalArgumentException("Cannot insert into $uri")
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val count = when (matcher.match(uri)) {
            EVENT_ID -> db.update("Events", values, byId(selection), withId(uri, selectionArgs))
            CALENDAR_ID -> db.update("Calendars", values, byId(selection), withId(uri, selectionArgs))
            else -> throw IllegalArgumentException("Cannot update $uri")
        }
        if (count > 0) changed(uri)
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val count = when (matcher.match(uri)) {
            EVENT_ID -> db.delete("Events", byId(selection), withId(uri, selectionArgs))
            CALENDAR_ID -> {
                val id = ContentUris.parseId(uri).toString()
                db.delete("Events", "calendar_id = ?", arrayOf(id))
                db.delete("Calendars", byId(selection), withId(uri, selectionArgs))
            }
            else -> throw IllegalArgumentException("Cannot delete $uri")
        }
        if (count > 0) changed(uri)
        return count
    }

    /**
     * Gives null for every URI, whereas the platform provider returns a MIME type for its event
     * URIs.
     */
    override fun getType(uri: Uri): String? = null

    private fun byId(selection: String?) = "_id = ?" + selection?.let { " AND ($it)" }.orEmpty()

    private fun withId(uri: Uri, selectionArgs: Array<String>?) =
        arrayOf(ContentUris.parseId(uri).toString()) + selectionArgs.orEmpty()

    private fun exists(table: String, id: Long): Boolean =
        db.rawQuery("SELECT 1 FROM $table WHERE _id = ?", arrayOf(id.toString())).use { it.moveToFirst() }

    private fun changed(uri: Uri): Uri {
        context!!.contentResolver.notifyChange(uri, null)
        return uri
    }

    companion object {
        const val AUTHORITY = CalendarContract.AUTHORITY
        const val FILE_PROPERTY = "standin.calendar.db"

        private const val CALENDARS = 1
        private const val CALENDAR_ID = 2
        private const val EVENTS = 3
        private const val EVENT_ID = 4
        private const val INSTANCES = 5

        private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(AUTHORITY, "calendars", CALENDARS)
            addURI(AUTHORITY, "calendars/#", CALENDAR_ID)
            addURI(AUTHORITY, "events", EVENTS)
            addURI(AUTHORITY, "events/#", EVENT_ID)
            addURI(AUTHORITY, "instances/when/#/#", INSTANCES)
        }
    }
}
