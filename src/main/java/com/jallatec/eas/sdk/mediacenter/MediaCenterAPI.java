/*
 * Holds one shared media-center entry object whose controller is built when the framework client
 * reports a connection. init registers a connection callback for EasMediaController.SERVICE with
 * the shared EASFrameworkApiClient. Each report replaces mController with a new controller when
 * connected as ClientType.EASFramework, and with null otherwise. getEasMediaController reads that
 * field, so it returns null before the first connected report and after a disconnect.
 */
package com.jallatec.eas.sdk.mediacenter;

import android.content.Context;
import android.os.DeadObjectException;
import android.util.Log;

import com.jallatec.eas.framework.sdk.ECarXAPIBase;
import com.jallatec.eas.framework.sdk.Singleton;
import com.jallatec.eas.framework.sdk.common.exception.EASFrameworkException;
import com.jallatec.eas.framework.sdk.common.internal.ClientType;
import com.jallatec.eas.framework.sdk.common.internal.EASFrameworkApiClient;
import com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService;
import com.jallatec.eas.framework.sdk.common.internal.safeparcel.ServiceVersionInfo;
import com.jallatec.eas.sdk.JallaTecApiClient;

import jallatec.xsf.mediacenter.session.EasMediaController;

/**
 * Entry point of the media center: once init's callback says ready, getEasMediaController() controls it.
 */
public class MediaCenterAPI extends ECarXAPIBase {
    private static final String TAG = "MediaCenterAPI";
    /**
     * get returns the instance this holder supplies through create.
     */
    private static final Singleton<MediaCenterAPI> sInstance = new Singleton<MediaCenterAPI>() {
        @Override
        protected MediaCenterAPI create() {
            return new MediaCenterAPI();
        }
    };

    /**
     * Volatile because the connection callback writes it and getEasMediaController reads it,
     * possibly on different threads.
     */
    private volatile EasMediaController mController;

    public static MediaCenterAPI get(Context context) {
        return sInstance.get();
    }

    @Override
    public void init(Context context, JallaTecApiClient.Callback callback) {
        super.init(context, callback);
        try {
            EASFrameworkApiClient.getInstance().init(context, callback, EasMediaController.SERVICE,
                    new EASFrameworkApiClient.IServiceConnectionCallback() {
                        @Override
                        public boolean onConnected(String service, ClientType clientType, boolean isConnected) {
                            // Only a connected report from ClientType.EASFramework yields a
                            // controller, and createController may still return null. The result
                            // tells the caller whether a controller now exists.
                            mController = isConnected && clientType == ClientType.EASFramework ? createController() : null;
                            return mController != null;
                        }

                        @Override
                        public boolean onConnected(String service, ClientType clientType, ServiceVersionInfo info, boolean isConnected) {
                            // The version info is ignored, and the report is handled like the
                            // three-argument form.
                            return onConnected(service, clientType, isConnected);
                        }
                    });
        } catch (EASFrameworkException e) {
            Log.e(TAG, "init", e);
            // If registration throws, the callback still gets an answer, false, unless it is null.
            if (callback != null) {
                callback.onAPIReady(false);
            }
        }
    }

    private static EasMediaController createController() {
        try {
            IEASFrameworkService service = EASFrameworkApiClient.getInstance().getEASServiceManager();
            // A null service manager and a dead binder both leave the controller null.
            return service == null ? null : new EasMediaController(service);
        } catch (DeadObjectException e) {
            Log.e(TAG, "EASFrameworkService is dead", e);
            return null;
        }
    }

    /** The controller, or null until the media center is connected. */
    public EasMediaController getEasMediaController() {
        return mController;
    }
}
