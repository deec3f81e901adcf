/*
 * Mutable holder for one boolean rating flag, read and written through a plain getter and setter.
 */
package comm.pokemon.hdsoundboard.json;

public class JsonContent {

    private boolean rating;

    public boolean isRating() {
        return rating;
    }

    public void setRating(boolean rating) {
        this.rating = rating;
    }
}
