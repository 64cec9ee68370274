package app.imagecodec;

import resource.HomeItemClickCallback;

/**
 * Extends Key so that a transformation can also be added to digests.
 */
public interface Transformation extends Key {
    HomeItemClickCallback transform(com.bumptech.glide.h_2 context, HomeItemClickCallback homeItemClickCallback, int width, int height);
}
