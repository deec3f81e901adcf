package comm.pokemon.hdsoundboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson key is apps. A new AppsResponse has null apps.
 */
public class AppsResponse {
    @SerializedName("apps")
    @Expose
    private List<App> apps;

    public List<App> getApps() {
        return apps;
    }
}
