package comm.pokemon.hdsoundboard.provider.clip;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import comm.pokemon.hdsoundboard.provider.base.AbstractSelection;

/**
 * Selection for the {@code clip} table.
 */
public class ClipSelection extends AbstractSelection<ClipSelection> {
    /**
     * Every query and update built from this selection targets the clip table URI.
     */
    @Override
    protected Uri baseUri() {
        return ClipColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code ClipCursor} object, which is positioned before the first entry, or null.
     */
    public ClipCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The accumulated selection and its arguments are sent together. A null cursor from the
        // resolver is returned as null, not wrapped.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new ClipCursor(cursor);
    }


    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public ClipCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }


    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public ClipCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }


    /**
     * toObjectArray boxes the long values, because addEquals takes an object array.
     */
    public ClipSelection id(long... value) {
        // Only _id is qualified as clip._id, which keeps it unambiguous if the provider joins
        // tables. The other columns are passed unqualified.
        addEquals(ClipColumns.TABLE_NAME + "." + ClipColumns._ID, toObjectArray(value));
        return this;
    }


    /**
     * Each filter method adds its condition to this same selection and returns it, so calls can be
     * chained before query.
     */
    public ClipSelection identifier(String... value) {
        // This is an exact match on the identifier. The Like, Contains, StartsWith and EndsWith
        // variants cover partial matches.
        addEquals(ClipColumns.IDENTIFIER, value);
        return this;
    }

    /**
     * Rows whose identifier is NULL are not matched by a SQL not-equal comparison.
     */
    public ClipSelection identifierNot(String... value) {
        addNotEquals(ClipColumns.IDENTIFIER, value);
        return this;
    }

    public ClipSelection identifierLike(String... value) {
        addLike(ClipColumns.IDENTIFIER, value);
        return this;
    }

    public ClipSelection identifierContains(String... value) {
        addContains(ClipColumns.IDENTIFIER, value);
        return this;
    }

    public ClipSelection identifierStartsWith(String... value) {
        addStartsWith(ClipColumns.IDENTIFIER, value);
        return this;
    }

    public ClipSelection identifierEndsWith(String... value) {
        addEndsWith(ClipColumns.IDENTIFIER, value);
        return this;
    }


    public ClipSelection title(String... value) {
        addEquals(ClipColumns.TITLE, value);
        return this;
    }

    public ClipSelection titleNot(String... value) {
        addNotEquals(ClipColumns.TITLE, value);
        return this;
    }

    public ClipSelection titleLike(String... value) {
        addLike(ClipColumns.TITLE, value);
        return this;
    }

    public ClipSelection titleContains(String... value) {
        addContains(ClipColumns.TITLE, value);
        return this;
    }

    public ClipSelection titleStartsWith(String... value) {
        addStartsWith(ClipColumns.TITLE, value);
        return this;
    }

    public ClipSelection titleEndsWith(String... value) {
        addEndsWith(ClipColumns.TITLE, value);
        return this;
    }


    public ClipSelection link(String... value) {
        addEquals(ClipColumns.LINK, value);
        return this;
    }

    public ClipSelection linkNot(String... value) {
        addNotEquals(ClipColumns.LINK, value);
        return this;
    }

    public ClipSelection linkLike(String... value) {
        addLike(ClipColumns.LINK, value);
        return this;
    }

    public ClipSelection linkContains(String... value) {
        addContains(ClipColumns.LINK, value);
        return this;
    }

    public ClipSelection linkStartsWith(String... value) {
        addStartsWith(ClipColumns.LINK, value);
        return this;
    }

    public ClipSelection linkEndsWith(String... value) {
        addEndsWith(ClipColumns.LINK, value);
        return this;
    }


    public ClipSelection tab(String... value) {
        addEquals(ClipColumns.TAB, value);
        return this;
    }

    public ClipSelection tabNot(String... value) {
        addNotEquals(ClipColumns.TAB, value);
        return this;
    }

    public ClipSelection tabLike(String... value) {
        addLike(ClipColumns.TAB, value);
        return this;
    }

    public ClipSelection tabContains(String... value) {
        addContains(ClipColumns.TAB, value);
        return this;
    }

    public ClipSelection tabStartsWith(String... value) {
        addStartsWith(ClipColumns.TAB, value);
        return this;
    }

    public ClipSelection tabEndsWith(String... value) {
        addEndsWith(ClipColumns.TAB, value);
        return this;
    }

}
