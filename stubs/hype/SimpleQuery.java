// Stand-in for AndroidX SQLite's SupportSQLiteStatement: a compiled statement.
package hype;

import android.database.sqlite.SQLiteStatement;

public final class SimpleQuery {
    public final SQLiteStatement statement;

    public SimpleQuery(SQLiteStatement statement) {
        this.statement = statement;
    }
}
