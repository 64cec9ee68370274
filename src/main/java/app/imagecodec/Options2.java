/*
 * Maps each Option to a chosen value and serves as a Glide cache Key. Equality and hashing come
 * straight from the map. updateDiskCacheKey feeds every entry through its option's updater, and
 * valueFor falls back to the option's own default when no entry exists.
 */
package app.imagecodec;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options2 implements Key {

    /**
     * CachedHashCodeArrayMap caches its hash code, so repeated hashing of an unchanged map stays
     * cheap.
     */
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            SimpleArrayMap map = this.values;
            // Entries are visited in the map's index order, one updater call per entry. An empty
            // map leaves the digest untouched.
            if (i < map.size()) {
                Option option = (Option) map.keyAt(i);
                Object value = map.valueAt(i);
                OptionUpdater optionUpdater = option.updater;
                // The key's bytes are computed on first use and cached on the option for later
                // digests.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                optionUpdater.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final Object valueFor(Option option) {
        SimpleArrayMap map = this.values;
        // containsKey comes first because a stored value may itself be null. An option mapped to
        // null returns null, not its default, while an absent option returns option.value.
        return map.containsKey(option) ? map.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options2) {
            Options2 options = (Options2) o;
            return this.values.equals(options.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
