/*
 * Defines the table name, content URI and column names for the suggested_apps table. It also
 * provides a check for whether a projection names any of the table's data columns.
 */
package comm.pokemon.hdsoundboard.provider.suggestedapps;

import android.net.Uri;
import android.provider.BaseColumns;

import comm.pokemon.hdsoundboard.provider.SoundBoardsProvider;

public class SuggestedAppsColumns implements BaseColumns
{
    public static final String TABLE_NAME = "suggested_apps";
    public static final Uri CONTENT_URI = Uri.parse(SoundBoardsProvider.CONTENT_URI_BASE + "/" + TABLE_NAME);
    
    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;
    
    public static final String TITLE = "title";
    
    public static final String IMAGE = "image";
    
    public static final String DESCRIPTION = "description";
    
    public static final String LINK = "link";
    
    /**
     * Qualifies the key with the table name, giving "suggested_apps._id".
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;
    
    /**
     * Check whether the given columns are present in the list of columns
     */
    public static boolean hasColumns(String[] columns)
    {
        // A null array counts as naming every column, so it matches.
        if (columns == null) return true;
        for (String column : columns)
        {
            // The contains test also matches qualified names such as "suggested_apps.title".
            if (TITLE.equals(column)
                || column.contains("." + TITLE)) return true;
            if (IMAGE.equals(column)
                || column.contains("." + IMAGE)) return true;
            if (DESCRIPTION.equals(column)
                || column.contains("." + DESCRIPTION)) return true;
            if (LINK.equals(column)
                || column.contains("." + LINK)) return true;
        }
        // Reached when no entry names a data column, for example {"_id"}, which names only the
        // key.
        return false;
    }
    
    public static final String[] ALL_COLUMNS = new String[] {
        _ID,
        TITLE,
        IMAGE,
        DESCRIPTION,
        LINK
    };
}
