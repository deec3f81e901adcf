package comm.pokemon.hdsoundboard.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Implement your custom database change callbacks here. These methods are called by the default
 * SQLiteOpenHelper callbacks.
 */
public class MMSQLiteOpenHelperCallbacks {
    private static final String TAG = MMSQLiteOpenHelperCallbacks.class.getSimpleName();

    /**
     * Runs inside onCreate before any table exists. It does nothing now.
     */
    public void onPreCreate(Context context, SQLiteDatabase db) {
    }

    public void onPostCreate(Context context, SQLiteDatabase db) {
    }

    public void onOpen(final Context context, SQLiteDatabase db) {
    }

    /**
     * Called only when the stored version is lower than DATABASE_VERSION. It does nothing now, so
     * existing tables stay as they are.
     */
    public void onUpgrade(Context context, SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
