package comm.pokemon.hdsoundboard.provider.base;

import android.content.ContentValues;
import android.net.Uri;

/**
 * Values for one table, collected by the put methods of its subclass.
 */
public abstract class AbstractContentValues {
    protected final ContentValues mContentValues = new ContentValues();

    /**
     * The table URI these values are written to.
     */
    public abstract Uri uri();

    public ContentValues values() {
        return mContentValues;
    }
}
