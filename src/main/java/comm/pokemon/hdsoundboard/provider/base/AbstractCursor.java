/*
 * Wraps a Cursor so subclasses can read columns by name and get null for a SQL NULL instead of a
 * default value.
 */
package comm.pokemon.hdsoundboard.provider.base;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.support.annotation.Nullable;

/**
 * Cursor wrapper that reads columns by name. A column the cursor lacks throws
 * IllegalArgumentException.
 */
public abstract class AbstractCursor extends CursorWrapper {
    public AbstractCursor(Cursor cursor) {
        super(cursor);
    }

    public abstract long getId();

    @Nullable
    public String getStringOrNull(String colName) {
        int index = getColumnIndexOrThrow(colName);
        if (isNull(index)) return null;
        return getString(index);
    }

    @Nullable
    public Long getLongOrNull(String colName) {
        int index = getColumnIndexOrThrow(colName);
        // Checking isNull first keeps a NULL column apart from any number getLong might return for
        // it.
        if (isNull(index)) return null;
        return getLong(index);
    }
}
