// Stand-in for LitePal (org.litepal, not served): the app's models live in one SQLite database, through Android's own SQLite.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class LitePal {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext;
    }

    public static SQLiteDatabase getDatabase() {
        return context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }
}
