package comm.pokemon.hdsoundboard.provider.clip;

import android.support.annotation.Nullable;

import comm.pokemon.hdsoundboard.provider.base.BaseModel;

/**
 * A clip.
 */
public interface ClipModel extends BaseModel {

    /**
     * Clip identifier, unique in the table.
     * Can be {@code null}.
     */
    @Nullable
    String getIdentifier();

    /**
     * Clip title
     * Can be {@code null}.
     */
    @Nullable
    String getTitle();

    /**
     * Clip link
     * Can be {@code null}.
     */
    @Nullable
    String getLink();

    /**
     * Tab of the clip
     * Can be {@code null}.
     */
    @Nullable
    String getTab();
}
