// Stand-in for SQLiteStudio's remote database inspector (not on Maven): a debugging aid with no
// counterpart here, so start does nothing.
package pl.com.salsoft.sqlitestudioremote;

import android.content.Context;

public class SQLiteStudioService {

    private static final SQLiteStudioService INSTANCE = new SQLiteStudioService();

    public static SQLiteStudioService instance() {
        return INSTANCE;
    }

    public void start(Context context) {
    }
}
