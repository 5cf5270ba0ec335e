/*
 * Loads one bitmap from a JSON object of image URLs, preferring the highest resolution that can be
 * fetched. loadExtraHighImage starts a fallback chain of extraHigh, then high, then medium. Each
 * step moves on when its key is missing or not a primitive, when fetching throws, or when the
 * fetched bitmap is null. The medium step always ends the chain by calling the callback, so
 * getBitmap may still return null afterwards.
 */
package com.brirara.android;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ImageSetLoader {
    private final static String TAG = "A";

    private JsonObject imageJson;
    private Bitmap bitmap;

    interface CompletionCallback {
        void onComplete();
    }

    /**
     * Returns null unless the input is a JSON object with at least one of the three keys; whether
     * those keys hold strings is not checked here.
     */
    static ImageSetLoader create(JsonElement imagesJson) {
        if  (imagesJson.isJsonObject()) {
            JsonObject imagesObj = imagesJson.getAsJsonObject();
            if (hasAnyImage(imagesObj)) {
                ImageSetLoader imageSetLoader = new ImageSetLoader();
                imageSetLoader.imageJson = imagesJson.getAsJsonObject();
                return imageSetLoader;
            }
        }

        return null;
    }

    private ImageSetLoader() {
    }

    /**
     * Middle step of the chain: on success it stores the bitmap and completes, otherwise it hands
     * the same callback to loadMediumImage.
     */
    private void loadHighImage(final CompletionCallback callback) {
        try {
            if (imageJson.has("high") && imageJson.get("high").isJsonPrimitive()) {
                AcsRequests.fetchImage(imageJson.get("high").getAsString(), new AcsRequests.ImageCallback() {
                    @Override
                    public void onImageLoaded(Bitmap loadedBmp) {
                        if (loadedBmp != null) {
                            bitmap = loadedBmp;
                            callback.onComplete();

                        } else {
                            loadMediumImage(callback);
                        }
                    }
                });

            } else {
                loadMediumImage(callback);
            }

        } catch (Exception e) {
            Log.d(TAG, "Can't get high image", e);
            loadMediumImage(callback);
        }
    }

    private static boolean hasAnyImage(JsonObject imageJson) {
        return imageJson.has("extraHigh") || imageJson.has("high") || imageJson.has("medium");
    }

    /**
     * Last step: it completes in every branch and keeps whatever bitmap it got, even null. It
     * fetches nothing when a bitmap is already held.
     */
    private void loadMediumImage(final CompletionCallback callback) {
        try {
            if (bitmap == null) {
                if (imageJson.has("medium") && imageJson.get("medium").isJsonPrimitive()) {
                    AcsRequests.fetchImage(imageJson.get("medium").getAsString(), new AcsRequests.ImageCallback() {
                        @Override
                        public void onImageLoaded(Bitmap loadedBmp) {
                            bitmap = loadedBmp;
                            callback.onComplete();
                        }
                    });
                } else {
                    callback.onComplete();
                }
            } else {
                callback.onComplete();
            }

        } catch (Exception e) {
            Log.d(TAG, "Can't get medium image", e);
            callback.onComplete();
        }
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Entry point of the chain. Example: with only medium present, extraHigh and high are skipped,
     * and the bitmap from the medium URL is kept before onComplete runs.
     */
    void loadExtraHighImage(final CompletionCallback callback) {
        try {
            if (imageJson.has("extraHigh") && imageJson.get("extraHigh").isJsonPrimitive()) {
                AcsRequests.fetchImage(imageJson.get("extraHigh").getAsString(), new AcsRequests.ImageCallback() {
                    @Override
                    public void onImageLoaded(Bitmap loadedBmp) {
                        if (loadedBmp != null) {
                            bitmap = loadedBmp;
                            callback.onComplete();

                        } else {
                            loadHighImage(callback);
                        }
                    }
                });
            } else {
                loadHighImage(callback);
            }

        } catch (Exception e) {
            Log.d(TAG, "Can't get extra high image", e);
            loadHighImage(callback);
        }
    }
}
