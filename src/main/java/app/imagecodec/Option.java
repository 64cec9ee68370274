/*
 * Names a configurable setting whose identity is only its key: equals and hashCode ignore value
 * and updater. Two options with the same key are interchangeable as map keys. The value acts as
 * the default that Options2.valueFor returns when no value is stored, and the updater writes the
 * option into a disk-cache digest.
 */
package app.imagecodec;

import android.text.TextUtils;


public final class Option {
    /**
     * Writes nothing, so options built through of() never change a disk-cache key.
     */
    public static final OptionUpdater DEFAULT_UPDATER = (keyBytes, value, messageDigest) -> { };

    public final String key;
    public final Object value;
    public final OptionUpdater updater;

    // Lazily filled cache of the key's bytes for digest updates
    public volatile byte[] keyBytes;

    public Option(String key, Object value, OptionUpdater updater) {
        // A null or empty key is rejected up front, since equality and hashing depend on it.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Arguments come as value then key, the reverse of the constructor.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option option = (Option) o;
            return this.key.equals(option.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
