package comm.pokemon.hdsoundboard.provider.suggestedapps;

import android.database.Cursor;
import android.support.annotation.Nullable;

import comm.pokemon.hdsoundboard.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code suggested_apps} table.
 */
public class SuggestedAppsCursor extends AbstractCursor implements SuggestedAppsModel
{
    /**
     * Wraps the given cursor as-is. Column getters read from its current row.
     */
    public SuggestedAppsCursor(Cursor cursor)
    {
        super(cursor);
    }
    
    @Override
    public long getId()
    {
        // The value is read as a boxed Long because a null must be caught here with a clear
        // message. Unboxing it straight into the primitive return would throw without saying which
        // column failed.
        Long res = getLongOrNull(SuggestedAppsColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition"); 
        return res;
    }
    
    /**
     * Get the {@code title} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getTitle()
    {
        String res = getStringOrNull(SuggestedAppsColumns.TITLE);
        return res;
    }
    
    /**
     * Get the {@code image} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getImage()
    {
        String res = getStringOrNull(SuggestedAppsColumns.IMAGE);
        return res;
    }
    
    /**
     * Get the {@code description} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getDescription()
    {
        String res = getStringOrNull(SuggestedAppsColumns.DESCRIPTION);
        return res;
    }
    
    /**
     * Get the {@code link} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getLink()
    {
        String res = getStringOrNull(SuggestedAppsColumns.LINK);
        return res;
    }
}
