package comm.pokemon.hdsoundboard.provider.clip;

import android.database.Cursor;
import android.support.annotation.Nullable;

import comm.pokemon.hdsoundboard.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code clip} table.
 */
public class ClipCursor extends AbstractCursor implements ClipModel {
    /**
     * The cursor is not moved, so callers must still position it before reading.
     */
    public ClipCursor(Cursor cursor) {
        super(cursor);
    }


    /**
     * Primary key.
     * Cannot be {@code null}.
     */
    @Override
    public long getId() {
        // _id is declared non-null by the model. A null here throws with a clear message instead
        // of a bare unboxing NullPointerException.
        Long res = getLongOrNull(ClipColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Clip identifier, unique in the table.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getIdentifier() {
        // Null can mean an SQL NULL, which the schema allows for every column except _id.
        String res = getStringOrNull(ClipColumns.IDENTIFIER);
        return res;
    }

    /**
     * Clip title
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getTitle() {
        String res = getStringOrNull(ClipColumns.TITLE);
        return res;
    }

    /**
     * Clip link
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getLink() {
        String res = getStringOrNull(ClipColumns.LINK);
        return res;
    }

    /**
     * Tab of the clip
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getTab() {
        String res = getStringOrNull(ClipColumns.TAB);
        return res;
    }
}
