/*
 * Holds the two clip lists. tabIndex 0 selects tab1 and every other value selects tab2, so
 * getSize(1) and getSize(7) both return tab2.size().
 */
package comm.pokemon.hdsoundboard;

import java.util.List;

public class Soundboard {
    protected List<ClipNew> tab1;
    protected List<ClipNew> tab2;

    public Soundboard(List<ClipNew> tab1, List<ClipNew> tab2) {
        this.tab1 = tab1;
        this.tab2 = tab2;
    }

    public List<ClipNew> getClips(int tabIndex) {
        return tabIndex == 0 ? tab1 : tab2;
    }

    public int getSize(int tabIndex) {
        return tabIndex == 0 ? tab1.size() : tab2.size();
    }

    public ClipNew get(int tabIndex, int index) {
        return tabIndex == 0 ? tab1.get(index) : tab2.get(index);
    }
}
