/*
 * Serves two SQLite tables through one ContentProvider. A URI's path picks an index, and that
 * index selects both the table name and its default sort order. Every query, insert, update and
 * delete resolves its URI through match first, so an unknown URI throws IllegalArgumentException
 * before the database is opened. The open helper is fetched once in onCreate and shared by all
 * later calls.
 */
package comm.pokemon.hdsoundboard.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import comm.pokemon.hdsoundboard.provider.clip.ClipColumns;
import comm.pokemon.hdsoundboard.provider.suggestedapps.SuggestedAppsColumns;

/**
 * Serves the clip and suggested_apps tables of MMSQLiteOpenHelper, one URI per table. Any other URI
 * is refused with IllegalArgumentException.
 */
public class SoundBoardsProvider extends ContentProvider {
    public static final String AUTHORITY = "comm.pokemon.hdsoundboard.provider";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    /**
     * TABLES and DEFAULT_ORDERS run in parallel: position i in each belongs to the same table, and
     * i is also that table's UriMatcher code, so a new table must go at the same position in both.
     */
    private static final String[] TABLES = {ClipColumns.TABLE_NAME, SuggestedAppsColumns.TABLE_NAME};
    private static final String[] DEFAULT_ORDERS = {ClipColumns.DEFAULT_ORDER, SuggestedAppsColumns.DEFAULT_ORDER};
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            // The path is the table name alone, so a URI with a row id appended after it does not
            // match and is refused.
            URI_MATCHER.addURI(AUTHORITY, TABLES[i], i);
        }
    }

    private MMSQLiteOpenHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = MMSQLiteOpenHelper.getInstance(getContext());
        return true;
    }

    private int match(Uri uri) {
        int match = URI_MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) throw new IllegalArgumentException("Unknown URI " + uri);
        return match;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = match(uri);
        // A null sortOrder falls back to the table's default order. GROUP BY and HAVING are always
        // passed as null.
        return mOpenHelper.getReadableDatabase().query(TABLES[match], projection, selection, selectionArgs,
                null, null, sortOrder == null ? DEFAULT_ORDERS[match] : sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insertOrThrow raises SQLException on failure rather than returning -1, so the returned
        // URI always carries a real row id; for example, row id 3 turns the table URI into that
        // URI followed by /3.
        long id = mOpenHelper.getWritableDatabase().insertOrThrow(TABLES[match(uri)], null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The selection and its arguments go to SQLite unchanged, and the result is the number of
        // rows changed; update and delete with a null selection act on every row of the table.
        return mOpenHelper.getWritableDatabase().update(TABLES[match(uri)], values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mOpenHelper.getWritableDatabase().delete(TABLES[match(uri)], selection, selectionArgs);
    }
}
