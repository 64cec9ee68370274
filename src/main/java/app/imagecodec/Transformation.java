/*
 * Cache key that can also transform a resource to a target width and height, returning the
 * resulting Resource.
 */
package app.imagecodec;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {
    Resource transform(android.content.Context context, Resource homeItemClickCallback, int width, int height);
}
