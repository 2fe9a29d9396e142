// Stand-in for AndroidX Room's SupportSQLiteDatabase as WorkManager's migrations use it, over Android's SQLiteDatabase.
package hype;

import android.database.sqlite.SQLiteDatabase;

public final class WorkSpecDao {
    /** Conflict clauses by algorithm: none, rollback, abort, fail, ignore, replace. */
    public static final String[] TABLE_NAMES = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};

    public final SQLiteDatabase db;

    public WorkSpecDao(SQLiteDatabase db) {
        this.db = db;
    }

    public void execute(String sql) {
        db.execSQL(sql);
    }

    public SimpleQuery createQuery(String sql) {
        return new SimpleQuery(db.compileStatement(sql));
    }
}
