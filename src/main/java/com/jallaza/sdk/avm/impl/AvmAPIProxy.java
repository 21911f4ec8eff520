/*
 * Gives client code one shared IAvmAPI object that stays usable before the AVM service is
 * connected. init registers with EASFrameworkApiClient under the service name "avm", and the
 * connection callback installs the shared EASAvmAPI as mApi and hands it the framework's service
 * manager. Every interface method forwards to mApi, but first checks for null: it returns -1,
 * false for getAvmBinderStatus, or nothing for void methods while no API is installed. The fields
 * are volatile so that values written in the connection callback are visible to callers on other
 * threads.
 */
package com.jallaza.sdk.avm.impl;

import android.content.Context;
import android.os.DeadObjectException;
import android.util.Log;

import com.jallatec.eas.framework.sdk.Singleton;
import com.jallatec.eas.framework.sdk.common.exception.EASFrameworkException;
import com.jallatec.eas.framework.sdk.common.internal.ClientType;
import com.jallatec.eas.framework.sdk.common.internal.EASFrameworkApiClient;
import com.jallatec.eas.framework.sdk.common.internal.IApi;
import com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService;
import com.jallatec.eas.framework.sdk.common.internal.safeparcel.ServiceVersionInfo;
import com.jallatec.eas.sdk.JallaTecApiClient;
import com.jallaza.sdk.avm.aidl.IApaListener;
import com.jallaza.sdk.avm.aidl.IAvmListener;
import com.jallaza.sdk.avm.aidl.ITakePhotoResult;
import com.jallaza.sdk.avm.api.AvmAPI;
import com.jallaza.sdk.avm.api.IAvmAPI;

public class AvmAPIProxy extends AvmAPI {
    private static final String TAG = "AvmAPIProxy";
    /**
     * Null until initApi runs for an EASFramework connection; each forwarding method reads it
     * before delegating.
     */
    private volatile IAvmAPI mApi;
    private volatile String mPackageName;
    /**
     * Set only by the version-aware onConnected overload, and only when the connection is up.
     */
    private volatile ServiceVersionInfo mServiceVersionInfo;
    /**
     * One proxy per process; create() supplies the instance that get() hands out, and AvmAPI.get()
     * returns this same object.
     */
    private static final Singleton<AvmAPIProxy> mProxy = new Singleton<AvmAPIProxy>() {
        @Override
        protected AvmAPIProxy create() {
            return new AvmAPIProxy();
        }
    };

    public static AvmAPI get() {
        return mProxy.get();
    }

    @Override
    public void init(Context context, JallaTecApiClient.Callback callback) {
        super.init(context, callback);
        this.mPackageName = context.getPackageName();
        try {
            EASFrameworkApiClient.getInstance().init(context, callback, "avm", new EASFrameworkApiClient.IServiceConnectionCallback() {
                @Override
                public boolean onConnected(String service, ClientType clientType, boolean isConnected) {
                    // A disconnect (isConnected false) does not clear mApi, so an API installed
                    // earlier keeps being used and the return value stays true.
                    if (isConnected) {
                        AvmAPIProxy.this.initApi(clientType);
                    }
                    // Tells the framework whether the API is ready: true only when mApi ended up
                    // non-null.
                    return AvmAPIProxy.this.mApi != null;
                }

                @Override
                public boolean onConnected(String service, ClientType clientType, ServiceVersionInfo serviceVersionInfo, boolean isConnected) {
                    if (isConnected) {
                        AvmAPIProxy.this.mServiceVersionInfo = serviceVersionInfo;
                        AvmAPIProxy.this.initApi(clientType);
                    }
                    return AvmAPIProxy.this.mApi != null;
                }
            });
        } catch (EASFrameworkException e) {
            // A failed registration is only printed, so mApi stays null and every call keeps
            // returning -1.
            e.printStackTrace();
        }
    }

    private void initApi(ClientType clientType) {
        IEASFrameworkService easServiceManager = null;
        // Any other client type is rejected before mApi is touched, so on a first connection it
        // remains null.
        if (clientType != ClientType.EASFramework) {
            Log.e(TAG, "only support EASFramework ClientType");
            return;
        }
        // mApi is assigned before the service manager lookup, so it stays non-null even if that
        // lookup fails and EASAvmAPI.init is skipped; calls then reach EASAvmAPI, which checks
        // isNotAlive itself.
        this.mApi = EASAvmAPI.get();
        try {
            easServiceManager = EASFrameworkApiClient.getInstance().getEASServiceManager();
        } catch (DeadObjectException e) {
            e.printStackTrace();
        }
        if (easServiceManager == null) {
            Log.e(TAG, ">> EASFrameworkService is NULL <<");
            return;
        }
        // The instanceof test holds for EASAvmAPI, which extends IApi.
        if ((this.mApi != null) && ((this.mApi instanceof IApi))) {
            ((IApi) this.mApi).init(easServiceManager);
        }
    }

    @Override
    public int getAvmCurrentStatus() {
        // The -1 sentinel matches the "service not available" result documented on IAvmAPI, so
        // callers see the same code whether the proxy or the service is unavailable.
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.getAvmCurrentStatus();
    }

    @Override
    public boolean getAvmBinderStatus() {
        if (mApi == null) {
            // A boolean method cannot return -1, so a missing API reads as "not bound".
            return false;
        }
        return this.mApi.getAvmBinderStatus();
    }

    @Override
    public int openAvm() {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.openAvm();
    }

    @Override
    public int closeAvm() {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.closeAvm();
    }

    @Override
    public int switchAvmView(int viewType) {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.switchAvmView(viewType);
    }

    @Override
    public int registerAvmListener(IAvmListener listener) {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.registerAvmListener(listener);
    }

    @Override
    public int turnOnAvmSetting(int settingStatus) {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.turnOnAvmSetting(settingStatus);
    }

    @Override
    public int turnOffAvmSetting(int settingStatus) {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.turnOffAvmSetting(settingStatus);
    }

    @Override
    public void release() {
        // Without an API there is nothing to clear, so the call does nothing.
        if (this.mApi == null) {
            return;
        }
        this.mApi.release();
    }

    @Override
    public int registerApaListener(IApaListener listener) {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.registerApaListener(listener);
    }

    @Override
    public int confirmParkSlot() {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.confirmParkSlot();
    }

    @Override
    public int continueApa() {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.continueApa();
    }

    @Override
    public int enterApa() {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.enterApa();
    }

    @Override
    public int closeApa() {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.closeApa();
    }

    @Override
    public int selectParkSlot(int slot_Id) {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.selectParkSlot(slot_Id);
    }

    @Override
    public int selectParkOutDirection(int direction) {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.selectParkOutDirection(direction);
    }

    @Override
    public int getParkStatus() {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.getParkStatus();
    }

    @Override
    public int switchParkingWithoutFeeling(int status) {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.switchParkingWithoutFeeling(status);
    }

    @Override
    public int switchLanguageBroadcast(int switchType) {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.switchLanguageBroadcast(switchType);
    }

    @Override
    public void confirmParkOut() {
        if (this.mApi == null) {
            // Void methods give the caller no sign that the call was dropped because no API was
            // installed.
            return ;
        }
         this.mApi.confirmParkOut();
    }
    @Override
    public void  requestAvmPhotos(String dirPath, ITakePhotoResult listener){
        if (this.mApi == null) {
            return ;
        }
         this.mApi.requestAvmPhotos(dirPath,listener);
    }
    @Override
    public int getApaCurrentStatus() {
        if (this.mApi == null) {
            return -1;
        }
        return this.mApi.getApaCurrentStatus();
    }

}
