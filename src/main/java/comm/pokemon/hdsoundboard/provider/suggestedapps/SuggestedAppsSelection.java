package comm.pokemon.hdsoundboard.provider.suggestedapps;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import comm.pokemon.hdsoundboard.provider.base.AbstractSelection;

/**
 * Selection for the {@code suggested_apps} table.
 */
public class SuggestedAppsSelection extends AbstractSelection<SuggestedAppsSelection>
{
    @Override
    protected Uri baseUri()
    {
        return SuggestedAppsColumns.CONTENT_URI;
    }
    
    /**
     * Query the given content resolver using this selection.
     * 
     * @param contentResolver The content resolver to query.
     * @param projection      The projection to use.
     * @param sortOrder       The sort order to use.
     * @return A {@code SuggestedAppsCursor} object, which is positioned before the first entry, or {@code null}.
     */
    public SuggestedAppsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder)
    {
        // sel() and args() carry the clause and its arguments built up by the chained condition
        // methods below.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query may return null. That null is returned as-is instead of being
        // wrapped, so callers must check it.
        if (cursor == null) return null;
        return new SuggestedAppsCursor(cursor);
    }
    
    /**
     * Query the given content resolver using this selection.
     * 
     * @param contentResolver The content resolver to query.
     * @param projection      The projection to use.
     * @return A {@code SuggestedAppsCursor} object, which is positioned before the first entry, or {@code null}.
     */
    public SuggestedAppsCursor query(ContentResolver contentResolver, String[] projection)
    {
        // A null sort order leaves row order to the provider.
        return query(contentResolver, projection, null);
    }
    
    /**
     * Query the given content resolver using this selection.
     * 
     * @param contentResolver The content resolver to query.
     * @return A {@code SuggestedAppsCursor} object, which is positioned before the first entry, or {@code null}.
     */
    public SuggestedAppsCursor query(ContentResolver contentResolver)
    {
        // A null projection asks for all columns.
        return query(contentResolver, null, null);
    }
    
    
    /**
     * The long varargs are boxed with toObjectArray before being passed on. Unlike the other
     * columns, _id is table-qualified as "suggested_apps._id".
     */
    public SuggestedAppsSelection id(long... value)
    {
        addEquals(SuggestedAppsColumns.TABLE_NAME + "." + SuggestedAppsColumns._ID, toObjectArray(value));
        return this;
    }
    
    /**
     * Each condition method adds one condition on its column for the given values and returns
     * this. This allows calls such as title("a").linkNot("b") to chain.
     */
    public SuggestedAppsSelection title(String... value)
    {
        addEquals(SuggestedAppsColumns.TITLE, value);
        return this;
    }
    
    /**
     * Same values as title(), but as a not-equals condition.
     */
    public SuggestedAppsSelection titleNot(String... value)
    {
        addNotEquals(SuggestedAppsColumns.TITLE, value);
        return this;
    }
    
    /**
     * Values go to addLike as given. Contains, StartsWith and EndsWith are the separate helpers
     * for partial matches.
     */
    public SuggestedAppsSelection titleLike(String... value)
    {
        addLike(SuggestedAppsColumns.TITLE, value);
        return this;
    }
    
    public SuggestedAppsSelection titleContains(String... value)
    {
        addContains(SuggestedAppsColumns.TITLE, value);
        return this;
    }
    
    public SuggestedAppsSelection titleStartsWith(String... value)
    {
        addStartsWith(SuggestedAppsColumns.TITLE, value);
        return this;
    }
    
    public SuggestedAppsSelection titleEndsWith(String... value)
    {
        addEndsWith(SuggestedAppsColumns.TITLE, value);
        return this;
    }
    
    public SuggestedAppsSelection image(String... value)
    {
        addEquals(SuggestedAppsColumns.IMAGE, value);
        return this;
    }
    
    public SuggestedAppsSelection imageNot(String... value)
    {
        addNotEquals(SuggestedAppsColumns.IMAGE, value);
        return this;
    }
    
    public SuggestedAppsSelection imageLike(String... value)
    {
        addLike(SuggestedAppsColumns.IMAGE, value);
        return this;
    }
    
    public SuggestedAppsSelection imageContains(String... value)
    {
        addContains(SuggestedAppsColumns.IMAGE, value);
        return this;
    }
    
    public SuggestedAppsSelection imageStartsWith(String... value)
    {
        addStartsWith(SuggestedAppsColumns.IMAGE, value);
        return this;
    }
    
    public SuggestedAppsSelection imageEndsWith(String... value)
    {
        addEndsWith(SuggestedAppsColumns.IMAGE, value);
        return this;
    }
    
    public SuggestedAppsSelection description(String... value)
    {
        addEquals(SuggestedAppsColumns.DESCRIPTION, value);
        return this;
    }
    
    public SuggestedAppsSelection descriptionNot(String... value)
    {
        addNotEquals(SuggestedAppsColumns.DESCRIPTION, value);
        return this;
    }
    
    public SuggestedAppsSelection descriptionLike(String... value)
    {
        addLike(SuggestedAppsColumns.DESCRIPTION, value);
        return this;
    }
    
    public SuggestedAppsSelection descriptionContains(String... value)
    {
        addContains(SuggestedAppsColumns.DESCRIPTION, value);
        return this;
    }
    
    public SuggestedAppsSelection descriptionStartsWith(String... value)
    {
        addStartsWith(SuggestedAppsColumns.DESCRIPTION, value);
        return this;
    }
    
    public SuggestedAppsSelection descriptionEndsWith(String... value)
    {
        addEndsWith(SuggestedAppsColumns.DESCRIPTION, value);
        return this;
    }
    
    public SuggestedAppsSelection link(String... value)
    {
        addEquals(SuggestedAppsColumns.LINK, value);
        return this;
    }
    
    public SuggestedAppsSelection linkNot(String... value)
    {
        addNotEquals(SuggestedAppsColumns.LINK, value);
        return this;
    }
    
    public SuggestedAppsSelection linkLike(String... value)
    {
        addLike(SuggestedAppsColumns.LINK, value);
        return this;
    }
    
    public SuggestedAppsSelection linkContains(String... value)
    {
        addContains(SuggestedAppsColumns.LINK, value);
        return this;
    }
    
    public SuggestedAppsSelection linkStartsWith(String... value)
    {
        addStartsWith(SuggestedAppsColumns.LINK, value);
        return this;
    }
    
    public SuggestedAppsSelection linkEndsWith(String... value)
    {
        addEndsWith(SuggestedAppsColumns.LINK, value);
        return this;
    }
}
