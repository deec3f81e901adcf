package comm.pokemon.hdsoundboard.provider.suggestedapps;

import android.content.ContentResolver;
import android.net.Uri;
import android.support.annotation.Nullable;

import comm.pokemon.hdsoundboard.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code suggested_apps} table.
 */
public class SuggestedAppsContentValues extends AbstractContentValues
{
    /**
     * All updates made through this wrapper target this table URI.
     */
    @Override
    public Uri uri()
    {
        return SuggestedAppsColumns.CONTENT_URI;
    }
    
    /**
     * Update row(s) using the values stored by this object and the given selection.
     * 
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, @Nullable SuggestedAppsSelection where)
    {
        // With a null selection, both the clause and its arguments are null. By provider
        // convention, that applies the update to every row. The return value is the row count
        // reported by the provider.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }
    
    /**
     * Set the &quot;title&quot; column to the given {@code String} value.
     */
    public SuggestedAppsContentValues putTitle(@Nullable String value)
    {
        // The change only reaches the database when update is called. Returning this lets calls
        // chain.
        mContentValues.put(SuggestedAppsColumns.TITLE, value);
        return this;
    }
    
    /**
     * Stores an explicit null, so the next update sets the column to SQL NULL.
     */
    public SuggestedAppsContentValues putTitleNull()
    {
        mContentValues.putNull(SuggestedAppsColumns.TITLE);
        return this;
    }
    
    /**
     * Set the &quot;image&quot; column to the given {@code String} value.
     */
    public SuggestedAppsContentValues putImage(@Nullable String value)
    {
        mContentValues.put(SuggestedAppsColumns.IMAGE, value);
        return this;
    }
    
    public SuggestedAppsContentValues putImageNull()
    {
        mContentValues.putNull(SuggestedAppsColumns.IMAGE);
        return this;
    }
    
    /**
     * Set the &quot;description&quot; column to the given {@code String} value.
     */
    public SuggestedAppsContentValues putDescription(@Nullable String value)
    {
        mContentValues.put(SuggestedAppsColumns.DESCRIPTION, value);
        return this;
    }
    
    public SuggestedAppsContentValues putDescriptionNull()
    {
        mContentValues.putNull(SuggestedAppsColumns.DESCRIPTION);
        return this;
    }
    
    /**
     * Set the &quot;link&quot; column to the given {@code String} value.
     */
    public SuggestedAppsContentValues putLink(@Nullable String value)
    {
        mContentValues.put(SuggestedAppsColumns.LINK, value);
        return this;
    }
    
    public SuggestedAppsContentValues putLinkNull()
    {
        mContentValues.putNull(SuggestedAppsColumns.LINK);
        return this;
    }
    
}
