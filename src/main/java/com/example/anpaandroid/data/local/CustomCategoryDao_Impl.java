/*
 * Maps `CustomCategory` objects to and from the `custom_categories` table and exposes each
 * operation as a coroutine call or a `Flow`. Writes run through prepared statement adapters built
 * once in the constructor, inside a transaction that commits only if the statement finishes. Reads
 * build a `RoomSQLiteQuery`, walk a cursor and turn each row into a `CustomCategory`. `Flow` reads
 * re-run when the table changes, while one-shot reads run once and release their query. Every
 * method shares the single `RoomDatabase` held in `__db`.
 */
package com.example.anpaandroid.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.anpaandroid.data.model.CustomCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class CustomCategoryDao_Impl implements CustomCategoryDao {
    /**
     * Database shared by every adapter and query here; all transactions begin and end on this
     * object.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<CustomCategory> __deletionAdapterOfCustomCategory;
    private final EntityInsertionAdapter<CustomCategory> __insertionAdapterOfCustomCategory;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCustomCategories;
    private final EntityDeletionOrUpdateAdapter<CustomCategory> __updateAdapterOfCustomCategory;

    /**
     * Builds the four write statements once, so each call reuses the same SQL and only rebinds
     * values.
     */
    public CustomCategoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCustomCategory = new EntityInsertionAdapter<CustomCategory>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // `nullif(?, 0)` turns an id of 0 into NULL, so a new entity with id 0 is inserted
                // without an explicit key and the database assigns one. With id 5, a conflicting
                // existing row is replaced rather than aborting, because of `OR REPLACE`.
                return "INSERT OR REPLACE INTO `custom_categories` (`id`,`name`,`icon`,`colorHex`,`sortOrder`,`isHidden`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, CustomCategory entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getIcon());
                statement.bindString(4, entity.getColorHex());
                statement.bindLong(5, entity.getSortOrder());
                // Booleans are stored as the integers 1 and 0; the readers turn any nonzero value
                // back into true.
                statement.bindLong(6, entity.isHidden() ? 1L : 0L);
                statement.bindLong(7, entity.getCreatedAt());
            }
        };
        this.__deletionAdapterOfCustomCategory = new EntityDeletionOrUpdateAdapter<CustomCategory>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Rows are matched by id alone, so only the entity's id matters; a missing id
                // deletes nothing and raises no error.
                return "DELETE FROM `custom_categories` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, CustomCategory entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfCustomCategory = new EntityDeletionOrUpdateAdapter<CustomCategory>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The id appears twice: slot 1 rewrites `id` with the same value and slot 8 picks
                // the row. An entity whose id matches no row updates nothing. `OR ABORT` makes a
                // constraint violation fail the statement instead of being ignored.
                return "UPDATE OR ABORT `custom_categories` SET `id` = ?,`name` = ?,`icon` = ?,`colorHex` = ?,`sortOrder` = ?,`isHidden` = ?,`createdAt` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, CustomCategory entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getIcon());
                statement.bindString(4, entity.getColorHex());
                statement.bindLong(5, entity.getSortOrder());
                statement.bindLong(6, entity.isHidden() ? 1L : 0L);
                statement.bindLong(7, entity.getCreatedAt());
                // Reuses the entity's own id for the WHERE clause, so a changed id in the object
                // targets a different row instead of moving the old one.
                statement.bindLong(8, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAllCustomCategories = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // No WHERE clause, so every row is removed; there are no parameters to bind.
                return "DELETE FROM custom_categories";
            }
        };
    }

    /**
     * No type converters are needed because every column binds directly as a long or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.example.anpaandroid.data.local.CustomCategoryDao
    public Object insertCustomCategory(final CustomCategory customCategory, Continuation<? super Long> continuation) {
        // The `true` argument asks for the work to run in a transaction context, and the callable
        // also opens its own transaction explicitly.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() {
                CustomCategoryDao_Impl.this.__db.beginTransaction();
                try {
                    Long insertedId = CustomCategoryDao_Impl.this.__insertionAdapterOfCustomCategory.insertAndReturnId(customCategory);
                    CustomCategoryDao_Impl.this.__db.setTransactionSuccessful();
                    return insertedId;
                } finally {
                    CustomCategoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.example.anpaandroid.data.local.CustomCategoryDao
    public Object deleteCustomCategory(final CustomCategory customCategory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                CustomCategoryDao_Impl.this.__db.beginTransaction();
                try {
                    CustomCategoryDao_Impl.this.__deletionAdapterOfCustomCategory.handle(customCategory);
                    CustomCategoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CustomCategoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.example.anpaandroid.data.local.CustomCategoryDao
    public Object updateCustomCategory(final CustomCategory customCategory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                CustomCategoryDao_Impl.this.__db.beginTransaction();
                try {
                    CustomCategoryDao_Impl.this.__updateAdapterOfCustomCategory.handle(customCategory);
                    CustomCategoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CustomCategoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.example.anpaandroid.data.local.CustomCategoryDao
    public Flow getAllCustomCategories() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_categories ORDER BY sortOrder ASC", 0);
        // `false` means the read runs without an enclosing transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"custom_categories"}, new Callable<List<CustomCategory>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override // java.util.concurrent.Callable
            public List<CustomCategory> call() throws Exception {
                Cursor cursor = DBUtil.query(CustomCategoryDao_Impl.this.__db, query, false);
                try {
                    // Column positions are looked up by name, so the `SELECT *` column order does
                    // not matter; a missing column throws instead of reading wrong data.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfColorHex = CursorUtil.getColumnIndexOrThrow(cursor, "colorHex");
                    int indexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int indexOfIsHidden = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    // `getCount` presizes the list; an empty table yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Constructor argument order must match `CustomCategory`'s parameter
                        // order; `sortOrder` is read as an int and `isHidden` as
                        // nonzero-equals-true.
                        arrayList.add(new CustomCategory(cursor.getLong(indexOfId), cursor.getString(indexOfName), cursor.getString(indexOfIcon), cursor.getString(indexOfColorHex), cursor.getInt(indexOfSortOrder), cursor.getInt(indexOfIsHidden) != 0, cursor.getLong(indexOfCreatedAt)));
                    }
                    return arrayList;
                } finally {
                    // Closing in `finally` frees the cursor even when a column lookup throws.
                    cursor.close();
                }
            }
        });
    }

    @Override // com.example.anpaandroid.data.local.CustomCategoryDao
    public Flow getVisibleCustomCategories() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_categories WHERE isHidden = 0 ORDER BY sortOrder ASC", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"custom_categories"}, new Callable<List<CustomCategory>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override // java.util.concurrent.Callable
            public List<CustomCategory> call() throws Exception {
                Cursor cursor = DBUtil.query(CustomCategoryDao_Impl.this.__db, query, false);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfColorHex = CursorUtil.getColumnIndexOrThrow(cursor, "colorHex");
                    int indexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int indexOfIsHidden = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new CustomCategory(cursor.getLong(indexOfId), cursor.getString(indexOfName), cursor.getString(indexOfIcon), cursor.getString(indexOfColorHex), cursor.getInt(indexOfSortOrder), cursor.getInt(indexOfIsHidden) != 0, cursor.getLong(indexOfCreatedAt)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override // com.example.anpaandroid.data.local.CustomCategoryDao
    public Object getCustomCategoryById(long id, Continuation<? super CustomCategory> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_categories WHERE id = ?", 1);
        // The id is bound before the query leaves this method, and the callable later reads that
        // bound query.
        query.bindLong(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<CustomCategory>() {
            @Override // java.util.concurrent.Callable
            public CustomCategory call() throws Exception {
                CustomCategory customCategory;
                Cursor cursor = DBUtil.query(CustomCategoryDao_Impl.this.__db, query, false);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfColorHex = CursorUtil.getColumnIndexOrThrow(cursor, "colorHex");
                    int indexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int indexOfIsHidden = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    // Only the first row is read; any further rows for the same id are ignored.
                    if (cursor.moveToFirst()) {
                        customCategory = new CustomCategory(cursor.getLong(indexOfId), cursor.getString(indexOfName), cursor.getString(indexOfIcon), cursor.getString(indexOfColorHex), cursor.getInt(indexOfSortOrder), cursor.getInt(indexOfIsHidden) != 0, cursor.getLong(indexOfCreatedAt));
                    } else {
                        customCategory = null;
                    }
                    return customCategory;
                } finally {
                    cursor.close();
                    // One-shot reads call release() after closing the cursor, unlike the Flow queries,
                    // which call it from finalize.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // com.example.anpaandroid.data.local.CustomCategoryDao
    public Object getAllCustomCategoriesSync(Continuation<? super List<CustomCategory>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_categories ORDER BY sortOrder ASC", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<CustomCategory>>() {
            @Override // java.util.concurrent.Callable
            public List<CustomCategory> call() throws Exception {
                Cursor cursor = DBUtil.query(CustomCategoryDao_Impl.this.__db, query, false);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int indexOfColorHex = CursorUtil.getColumnIndexOrThrow(cursor, "colorHex");
                    int indexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int indexOfIsHidden = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
                    int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new CustomCategory(cursor.getLong(indexOfId), cursor.getString(indexOfName), cursor.getString(indexOfIcon), cursor.getString(indexOfColorHex), cursor.getInt(indexOfSortOrder), cursor.getInt(indexOfIsHidden) != 0, cursor.getLong(indexOfCreatedAt)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // com.example.anpaandroid.data.local.CustomCategoryDao
    public Object getCustomCategoryCount(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM custom_categories", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(CustomCategoryDao_Impl.this.__db, query, false);
                try {
                    // The 0 fallback applies only if the cursor has no row at all.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // com.example.anpaandroid.data.local.CustomCategoryDao
    public Object maxSortOrder(Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COALESCE(MAX(sortOrder), -1) FROM custom_categories", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(CustomCategoryDao_Impl.this.__db, query, false);
                try {
                    // `MAX` with `COALESCE` returns one row even for an empty table, so the 0
                    // branch covers only a cursor with no row. That 0 differs from the -1 the SQL
                    // returns for an empty table.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // com.example.anpaandroid.data.local.CustomCategoryDao
    public Object deleteAllCustomCategories(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction and released in the
                // outer `finally`, so it returns to the pool even if begin, execute or commit
                // throws.
                SupportSQLiteStatement statement = CustomCategoryDao_Impl.this.__preparedStmtOfDeleteAllCustomCategories.acquire();
                try {
                    CustomCategoryDao_Impl.this.__db.beginTransaction();
                    try {
                        // The count of deleted rows is discarded; an already empty table is not an
                        // error.
                        statement.executeUpdateDelete();
                        CustomCategoryDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CustomCategoryDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    CustomCategoryDao_Impl.this.__preparedStmtOfDeleteAllCustomCategories.release(statement);
                }
            }
        }, continuation);
    }

    @Override // com.example.anpaandroid.data.local.CustomCategoryDao
    public Object updateSortOrder(List<CustomCategory> list, Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation inside a transaction.
        return RoomDatabaseKt.withTransaction(this.__db, transactionContinuation -> CustomCategoryDao.DefaultImpls.updateSortOrder(this, list, transactionContinuation), continuation);
    }
}
