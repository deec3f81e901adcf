/*
 * Names the clip table, its columns, its default order and its content URI under the provider's
 * base URI. It also reports whether a projection asks for any clip column besides the id.
 */
package comm.pokemon.hdsoundboard.provider.clip;

import android.net.Uri;
import android.provider.BaseColumns;

import comm.pokemon.hdsoundboard.provider.SoundBoardsProvider;

public class ClipColumns implements BaseColumns {
    public static final String TABLE_NAME = "clip";
    public static final Uri CONTENT_URI = Uri.parse(SoundBoardsProvider.CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String IDENTIFIER = "identifier";

    public static final String TITLE = "title";

    public static final String LINK = "link";

    public static final String TAB = "tab";

    /**
     * Qualified with the table name so the _id column stays unambiguous if another table's _id
     * appears in the same query.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            IDENTIFIER,
            TITLE,
            LINK,
            TAB
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection stands for all columns, so it counts as a match.
        if (projection == null) return true;
        for (String c : projection) {
            // The contains test also accepts qualified names: clip.title matches TITLE, and so do
            // other.title or clip.titles, while a bare _id never matches.
            if (c.equals(IDENTIFIER) || c.contains("." + IDENTIFIER)) return true;
            if (c.equals(TITLE) || c.contains("." + TITLE)) return true;
            if (c.equals(LINK) || c.contains("." + LINK)) return true;
            if (c.equals(TAB) || c.contains("." + TAB)) return true;
        }
        return false;
    }

}
