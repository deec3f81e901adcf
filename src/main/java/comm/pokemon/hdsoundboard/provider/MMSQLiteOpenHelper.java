/*
 * Creates and opens the app's SQLite database file, building the clip table and a suggested_apps
 * table when the file is first created. Callers share one helper obtained through getInstance,
 * which picks a constructor by API level so that newer platforms also get a default error handler.
 * The create, open and upgrade hooks hand off to a callbacks object around the fixed work. Every
 * writable open turns on foreign key enforcement, with the method again chosen by API level.
 */
package comm.pokemon.hdsoundboard.provider;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import comm.pokemon.hdsoundboard.provider.clip.ClipColumns;

public class MMSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = MMSQLiteOpenHelper.class.getSimpleName();

    public static final String DATABASE_FILE_NAME = "soundbards.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Shared helper, assigned on the first getInstance call and returned unchanged by every later
     * one.
     */
    private static MMSQLiteOpenHelper sInstance;
    private final Context mContext;
    private final MMSQLiteOpenHelperCallbacks mOpenHelperCallbacks;

    // @formatter:off
    public static final String SQL_CREATE_TABLE_CLIP = "CREATE TABLE IF NOT EXISTS "
            + ClipColumns.TABLE_NAME + " ( "
            + ClipColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + ClipColumns.IDENTIFIER + " TEXT, "
            + ClipColumns.TITLE + " TEXT, "
            + ClipColumns.LINK + " TEXT, "
            + ClipColumns.TAB + " TEXT "
            + ", CONSTRAINT unique_name UNIQUE (" + ClipColumns.IDENTIFIER + ") ON CONFLICT REPLACE"
            + " );";

    /**
     * Built from literal column names rather than a columns class; with no unique constraint,
     * identical rows can coexist.
     */
    public static final String SQL_CREATE_TABLE_SUGGESTED_APPS = "CREATE TABLE IF NOT EXISTS "
            + "suggested_apps" + " ( "
            + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "title" + " TEXT, "
            + "image" + " TEXT, "
            + "description" + " TEXT, "
            + "link" + " TEXT "
            + " );";
    // @formatter:on

    public static MMSQLiteOpenHelper getInstance(Context context) {

        if (sInstance == null) {
            // Keeping the application context rather than the caller's stops this long-lived
            // instance from holding on to a shorter-lived context such as an activity.
            sInstance = newInstance(context.getApplicationContext());
        }
        return sInstance;
    }

    private static MMSQLiteOpenHelper newInstance(Context context) {
        // The SQLiteOpenHelper constructor that takes a DatabaseErrorHandler exists only from
        // Honeycomb, so older platforms use the four-argument one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return newInstancePostHoneycomb(context);
        } else {
            return newInstancePreHoneycomb(context);
        }
    }

    /*
     * Pre Honeycomb.
     */
    private static MMSQLiteOpenHelper newInstancePreHoneycomb(Context context) {
        return new MMSQLiteOpenHelper(context);
    }

    private MMSQLiteOpenHelper(Context context) {
        // A null cursor factory makes queries return the platform's default cursors.
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
        mContext = context;
        mOpenHelperCallbacks = new MMSQLiteOpenHelperCallbacks();
    }

    /*
     * Post Honeycomb.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static MMSQLiteOpenHelper newInstancePostHoneycomb(Context context) {
        return new MMSQLiteOpenHelper(context, new DefaultDatabaseErrorHandler());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private MMSQLiteOpenHelper(Context context, DatabaseErrorHandler errorHandler) {
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION, errorHandler);
        mContext = context;
        mOpenHelperCallbacks = new MMSQLiteOpenHelperCallbacks();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist; the pre and post callbacks see the
        // schema before and after both tables are made.
        mOpenHelperCallbacks.onPreCreate(mContext, db);
        // Inserting a row whose identifier is already stored replaces the old row, because of the
        // ON CONFLICT REPLACE unique constraint.
        db.execSQL(SQL_CREATE_TABLE_CLIP);
        db.execSQL(SQL_CREATE_TABLE_SUGGESTED_APPS);
        mOpenHelperCallbacks.onPostCreate(mContext, db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // SQLite keeps foreign key enforcement per connection rather than in the file, so it is
        // set again on each writable open.
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            setForeignKeyConstraintsEnabled(db);
        }
        mOpenHelperCallbacks.onOpen(mContext, db);
    }

    private void setForeignKeyConstraintsEnabled(SQLiteDatabase db) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setForeignKeyConstraintsEnabledPostJellyBean(db);
        } else {
            setForeignKeyConstraintsEnabledPreJellyBean(db);
        }
    }

    private void setForeignKeyConstraintsEnabledPreJellyBean(SQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys=ON;");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setForeignKeyConstraintsEnabledPostJellyBean(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only once DATABASE_VERSION is raised above the stored version; all migration work
        // is left to the callbacks.
        mOpenHelperCallbacks.onUpgrade(mContext, db, oldVersion, newVersion);
    }
}
