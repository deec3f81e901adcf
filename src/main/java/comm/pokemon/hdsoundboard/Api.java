/*
 * Retrofit endpoints that fetch the clips and apps JSON, each parsed into its response type.
 */
package comm.pokemon.hdsoundboard;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Api {
    @GET("pokemon/clips.json")
    Call<ClipsResponse> getClips();

    @GET("pokemon/apps.json")
    Call<AppsResponse> getApps();
}
