package comm.pokemon.hdsoundboard.provider.clip;

import android.content.ContentResolver;
import android.net.Uri;
import android.support.annotation.Nullable;

import comm.pokemon.hdsoundboard.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code clip} table.
 */
public class ClipContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return ClipColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, @Nullable ClipSelection where) {
        // A null where sends neither a selection nor arguments. The return value is the row count
        // reported by the resolver.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Clip identifier, unique in the table.
     */
    public ClipContentValues putIdentifier(@Nullable String value) {
        // Giving a row an identifier that another row already has replaces that other row, because
        // the table declares UNIQUE ON CONFLICT REPLACE.
        mContentValues.put(ClipColumns.IDENTIFIER, value);
        return this;
    }

    /**
     * This has the same effect as putIdentifier(null): an explicit SQL NULL, which the unique
     * constraint does not compare.
     */
    public ClipContentValues putIdentifierNull() {
        mContentValues.putNull(ClipColumns.IDENTIFIER);
        return this;
    }

    /**
     * Clip title
     */
    public ClipContentValues putTitle(@Nullable String value) {
        mContentValues.put(ClipColumns.TITLE, value);
        return this;
    }

    public ClipContentValues putTitleNull() {
        mContentValues.putNull(ClipColumns.TITLE);
        return this;
    }

    /**
     * Clip link
     */
    public ClipContentValues putLink(@Nullable String value) {
        mContentValues.put(ClipColumns.LINK, value);
        return this;
    }

    /**
     * This stores an explicit NULL, which differs from leaving link out, since leaving it out
     * keeps the current value on update.
     */
    public ClipContentValues putLinkNull() {
        mContentValues.putNull(ClipColumns.LINK);
        return this;
    }

    /**
     * Tab of the clip
     */
    public ClipContentValues putTab(@Nullable String value) {
        mContentValues.put(ClipColumns.TAB, value);
        return this;
    }

    public ClipContentValues putTabNull() {
        mContentValues.putNull(ClipColumns.TAB);
        return this;
    }
}
