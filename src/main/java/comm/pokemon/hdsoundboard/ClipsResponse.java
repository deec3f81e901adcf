/*
 * Gson model of the clips JSON, where the tab1 and tab2 arrays each become a list of ClipNew. Both
 * lists start empty, and Gson replaces them with the parsed lists; the setters allow replacing
 * them afterwards.
 */
package comm.pokemon.hdsoundboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClipsResponse {
    @SerializedName("tab1")
    @Expose
    private List<ClipNew> tab1 = new ArrayList<ClipNew>();
    @SerializedName("tab2")
    @Expose
    private List<ClipNew> tab2 = new ArrayList<ClipNew>();

    public List<ClipNew> getTab1() {
        return tab1;
    }

    public void setTab1(List<ClipNew> tab1) {
        this.tab1 = tab1;
    }

    public List<ClipNew> getTab2() {
        return tab2;
    }

    public void setTab2(List<ClipNew> tab2) {
        this.tab2 = tab2;
    }
}
