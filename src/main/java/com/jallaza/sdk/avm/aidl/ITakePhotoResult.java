package com.jallaza.sdk.avm.aidl;

/**
 * Told of each photo taken by requestAvmPhotos, then of the end.
 */
public interface ITakePhotoResult {
    void onPhotoResult(int index, int resultCode, String path);

    void onFinish();
}
