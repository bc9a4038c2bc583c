/*
 * Makes speckled "noise" bitmaps for backgrounds and caches them by size. getNoiseBitmap returns a
 * cached bitmap at once through Observable.just. Otherwise it builds one on the computation
 * scheduler, puts it in the cache and delivers it on the main thread. The cache key holds only
 * width and height, so a request at a cached size gets the cached bitmap even when a different
 * color is asked for.
 */
package io.intrepid.sonde.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v4.util.LruCache;

import java.util.Random;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class DrawUtils {

    // scale the image so that each pixel becomes a visible grain of sand
    private static final int NOISE_SCALE_FACTOR = 5;

    private static LruCache<Dimensions,Bitmap> noiseBitmapCache;

    static Observable<Bitmap> getNoiseBitmap(int width, int height, @ColorInt int color) {
        Dimensions dimens = new Dimensions(width, height);
        Bitmap bitmap = getNoiseBitmapFromCache(dimens);
        // The cached path emits on the subscriber's own thread, because the schedulers are applied
        // only to the new-bitmap path.
        return bitmap != null ? Observable.just(bitmap) :
            Observable.fromCallable(() -> createNoiseBitmap(width, height, color))
                .map(newBitmap -> {
                    addNoiseBitmapToCache(dimens, newBitmap);
                    return newBitmap;
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Bitmap createNoiseBitmap(int width, int height, @ColorInt int color) {
        // The bitmap is built at one fifth of the size, so a 1080x300 request gives 216x60. Sizes
        // below 5 divide to 0, which Bitmap.createBitmap rejects.
        int noiseBitmapWidth = width / NOISE_SCALE_FACTOR;
        int noiseBitmapHeight = height / NOISE_SCALE_FACTOR;
        final Bitmap noiseBitmap = createBitmap(noiseBitmapWidth, noiseBitmapHeight);
        Random randomGenerator = new Random();

        for (int i = 0; i < noiseBitmapWidth; i++) {
            for (int j = 0; j < noiseBitmapHeight; j++) {
                // nextInt() % 2 is 0 for even values and 1 or -1 for odd ones, so about half the
                // pixels stay transparent and the rest take the color.
                noiseBitmap.setPixel(i, j, randomGenerator.nextInt() % 2 == 0 ? Color.TRANSPARENT : color);
            }
        }
        return noiseBitmap;
    }

    private static Bitmap createBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Both cache accessors create the cache lazily, so they work in either order.
     */
    private static Bitmap getNoiseBitmapFromCache(Dimensions dimens) {
        if (noiseBitmapCache == null) {
            noiseBitmapCache = newBitmapCache();
        }
        return noiseBitmapCache.get(dimens);
    }

    private static void addNoiseBitmapToCache(Dimensions dimens, Bitmap bitmap) {
        if (noiseBitmapCache == null) {
            noiseBitmapCache = newBitmapCache();
        }
        noiseBitmapCache.put(dimens, bitmap);
    }

    private static LruCache<Dimensions,Bitmap> newBitmapCache() {
        // The cache gets a maximum size of one 32nd of the heap limit in kilobytes. For example, a
        // 256 MB heap gives 262144 / 32 = 8192.
        final int cacheMem = (int) (Runtime.getRuntime().maxMemory() / 1024) / 32;
        return new LruCache<>(cacheMem);
    }

    static class Dimensions {
        int width;
        int height;

        Dimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object obj) {
            // Equality uses width and height only, and hashCode below uses the same two fields, so
            // equal keys hash the same. For example, (2, 3) hashes to 31 * (31 * 17 + 2) + 3 =
            // 16402.
            return obj != null && obj instanceof Dimensions ?
                ((Dimensions)obj).width == width && ((Dimensions)obj).height == height : false;
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + width;
            result = 31 * result + height;
            return result;
        }
    }
}
