package comm.pokemon.hdsoundboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A suggested app of apps.json. Serializable, since a list of them travels in the "arg_apps" extra.
 */
public class App implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("imageLink")
    @Expose
    private String imageLink;
    @SerializedName("appLink")
    @Expose
    private String appLink;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getAppLink() {
        return appLink;
    }
}
