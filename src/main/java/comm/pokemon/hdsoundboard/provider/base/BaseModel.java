package comm.pokemon.hdsoundboard.provider.base;

/**
 * Common interface that all cursor wrappers implement. Useful for ensuring that all models
 * implement common helpers.
 */
public interface BaseModel {
}
