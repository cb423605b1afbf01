/*
 * Pairs a key with a value and a flag. Equality and hashing use only the key, so two instances
 * with the same key but different values or flags are equal and collapse into one entry in a set
 * or map.
 */
package app.ads;

public final class NamedValue {
    public final String key;
    public final Object value;
    public final boolean flag;

    public NamedValue(Object value, String key, boolean flag) {
        this.key = key;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NamedValue)) {
            return false;
        }
        return ((NamedValue) other).key.equals(this.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
