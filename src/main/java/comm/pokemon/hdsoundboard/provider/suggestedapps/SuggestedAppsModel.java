package comm.pokemon.hdsoundboard.provider.suggestedapps;

import android.support.annotation.Nullable;

import comm.pokemon.hdsoundboard.provider.base.BaseModel;

/**
 * Data model for the {@code suggested_apps} table.
 */
public interface SuggestedAppsModel extends BaseModel
{
    /**
     * Get the {@code title} value.
     * Can be {@code null}.
     */
    @Nullable
    String getTitle();
    
    /**
     * Get the {@code image} value.
     * Can be {@code null}.
     */
    @Nullable
    String getImage();
    
    /**
     * Get the {@code description} value.
     * Can be {@code null}.
     */
    @Nullable
    String getDescription();
    
    /**
     * Get the {@code link} value.
     * Can be {@code null}.
     */
    @Nullable
    String getLink();
}
