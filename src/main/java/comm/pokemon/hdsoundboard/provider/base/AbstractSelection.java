/*
 * Accumulates a WHERE clause and its bound arguments as subclasses call the protected add methods.
 * Afterwards sel() and args() are read as a pair. They stay in step because a placeholder and its
 * argument are appended together in the same loop iteration. uri() gives the table the selection
 * is meant for.
 */
package comm.pokemon.hdsoundboard.provider.base;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a WHERE clause: each add call is one condition, joined to the others with AND, and the
 * values given to one call are ORed. Every value goes in as a ? argument; a null value becomes
 * IS NULL, or IS NOT NULL for addNotEquals.
 */
public abstract class AbstractSelection<T extends AbstractSelection<?>> {
    private final StringBuilder mSelection = new StringBuilder();
    private final List<String> mSelectionArgs = new ArrayList<>();

    protected abstract Uri baseUri();

    public Uri uri() {
        return baseUri();
    }

    public String sel() {
        return mSelection.toString();
    }

    public String[] args() {
        // A new array is built on each call; the order matches the ? placeholders in sel() from
        // left to right.
        return mSelectionArgs.toArray(new String[mSelectionArgs.size()]);
    }

    protected void addEquals(String column, Object[] value) {
        add(column, " = ?", " IS NULL", "", "", value);
    }

    protected void addNotEquals(String column, Object[] value) {
        add(column, " <> ?", " IS NOT NULL", "", "", value);
    }

    protected void addLike(String column, String[] value) {
        add(column, " LIKE ?", " IS NULL", "", "", value);
    }

    protected void addContains(String column, String[] value) {
        // Only non-null values are wrapped: "/g" becomes the argument "%/g%".
        add(column, " LIKE ?", " IS NULL", "%", "%", value);
    }

    protected void addStartsWith(String column, String[] value) {
        add(column, " LIKE ?", " IS NULL", "", "%", value);
    }

    protected void addEndsWith(String column, String[] value) {
        add(column, " LIKE ?", " IS NULL", "%", "", value);
    }

    private void add(String column, String operator, String nullOperator, String prefix, String suffix,
            Object[] value) {
        if (mSelection.length() > 0) mSelection.append(" AND ");
        mSelection.append("(");
        // Example: if a condition already exists, addEquals("tab", {"2", null}) appends " AND (tab
        // = ? OR tab IS NULL)" and adds the single argument "2".
        for (int i = 0; i < value.length; i++) {
            if (i > 0) mSelection.append(" OR ");
            mSelection.append(column);
            if (value[i] == null) {
                mSelection.append(nullOperator);
            } else {
                mSelection.append(operator);
                // The value is turned into text by string concatenation, so a Long 3 becomes "3".
                // A null value adds no argument, matching its placeholder-free IS NULL text.
                mSelectionArgs.add(prefix + value[i] + suffix);
            }
        }
        mSelection.append(")");
    }

    /**
     * Boxes long ids so they can pass through the Object[]-based addEquals and addNotEquals.
     */
    protected Object[] toObjectArray(long... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) {
            res[i] = array[i];
        }
        return res;
    }
}
