/*
 * Lazily created singleton facade that clients reach through ApaAPI.get. init asks the framework
 * client to connect the "apa" service. When a connection callback reports success with the
 * EASFramework client type, initApi stores the shared EASApaAPI in mApi and, if the service
 * manager can be fetched, initialises it with that service. Each interface method then tests mApi:
 * it forwards the call when mApi is set, and returns -1 (or does nothing for void methods) while
 * it is null. init must therefore run, and a connection must succeed, before any call does real
 * work.
 */
package com.jallaza.sdk.apa.impl;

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
import com.jallaza.sdk.apa.aidl.IApaListener;
import com.jallaza.sdk.apa.aidl.IApaStatusCallBack;
import com.jallaza.sdk.apa.aidl.IHpaStatusCallBack;
import com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener;
import com.jallaza.sdk.apa.api.ApaAPI;
import com.jallaza.sdk.apa.api.IApaAPI;

public class ApaAPIProxy extends ApaAPI {
    private static final String TAG = "ApaAPIProxy";
    /**
     * These fields are volatile because the connection callback writes them and the forwarding
     * methods, possibly on other threads, read them; volatile makes the new reference visible to
     * those readers.
     */
    private volatile String mPackageName;
    /**
     * Stays null until initApi runs for an EASFramework client type; nothing here sets it back to
     * null.
     */
    private volatile IApaAPI mApi;
    private volatile ServiceVersionInfo mServiceVersionInfo;

    /**
     * create builds the one ApaAPIProxy that mProxy.get returns, so ApaAPI.get and ApaAPIProxy.get
     * hand out the same object.
     */
    private static final Singleton<ApaAPIProxy> mProxy = new Singleton<ApaAPIProxy>() {
        @Override
        protected ApaAPIProxy create() {
            return new ApaAPIProxy();
        }
    };

    public static ApaAPI get() {
        return mProxy.get();
    }


    /**
     * Runs the base init, records the package name, then asks the framework client to connect the
     * "apa" service; the outcome comes back through one of the two onConnected overloads below.
     */
    @Override
    public void init(Context context, JallaTecApiClient.Callback callback) {
        super.init(context, callback);

        mPackageName = context.getPackageName();

        try {
            EASFrameworkApiClient.getInstance().init(context, callback, "apa", new EASFrameworkApiClient.IServiceConnectionCallback() {

                // Both overloads do the same work when connected is true; a report with connected
                // false leaves mApi as it was. The returned flag is true as soon as initApi has
                // set mApi, even when the service lookup after that failed.
                @Override
                public boolean onConnected(String s, ClientType clientType, boolean connected) {
                    if (connected) {
                        initApi(clientType);
                    }
                    return mApi != null;
                }

                @Override
                public boolean onConnected(String s, ClientType clientType, ServiceVersionInfo serviceVersionInfo, boolean connected) {
                    if (connected) {
                        mServiceVersionInfo = serviceVersionInfo;
                        initApi(clientType);
                    }
                    return mApi != null;
                }
            });
        } catch (EASFrameworkException e) {
            e.printStackTrace();
        }
    }

    /**
     * mApi is assigned before the service lookup, so when the lookup throws DeadObjectException or
     * yields null, mApi already holds the EASApaAPI without this call having initialised it. Any
     * other client type is logged and leaves mApi unchanged.
     */
    private void initApi(ClientType clientType) {
        if (clientType == ClientType.EASFramework) {
            mApi = EASApaAPI.get();
        } else {
            Log.e(TAG, "only support EASFramework ClientType");
            return;
        }

        IEASFrameworkService easFrameworkService = null;
        try {
            easFrameworkService = EASFrameworkApiClient.getInstance().getEASServiceManager();
        } catch (DeadObjectException e) {
            e.printStackTrace();
        }
        if (easFrameworkService == null) {
            Log.e(TAG, ">> EASFrameworkService is NULL <<");
            return;
        }


        // Reaching here means mApi is the EASApaAPI, which extends IApi, so the cast is unchecked
        // only in its generic parameter.
        if (mApi != null && mApi instanceof IApi) {
            ((IApi<IEASFrameworkService>) mApi).init(easFrameworkService);
        }
    }


    /**
     * Before any connection this does nothing; afterwards the backend clears its own listener
     * list.
     */
    @Override
    public void release() {
        if (mApi == null) {
            return;
        }
        mApi.release();
    }

    /**
     * Every forwarding method follows this shape: return -1 while mApi is null, otherwise return
     * the backend's result unchanged.
     */
    @Override
    public int registerApaListener(IApaListener listener) {

        if (mApi == null) {
            return -1;
        }
        return mApi.registerApaListener(listener);
    }

    @Override
    public int confirmParkSlot() {

        if (mApi == null) {
            return -1;
        }
        return mApi.confirmParkSlot();
    }

    @Override
    public int continueApa() {

        if (mApi == null) {
            return -1;
        }
        return mApi.continueApa();
    }

    @Override
    public int enterApa() {

        if (mApi == null) {
            return -1;
        }
        return mApi.enterApa();
    }

    @Override
    public int closeApa() {
        if (mApi == null) {
            return -1;
        }
        return mApi.closeApa();
    }

    @Override
    public int selectParkSlot(int sortId) {
        if (mApi == null) {
            return -1;
        }
        return mApi.selectParkSlot(sortId);
    }

    @Override
    public int selectParkOutDirection(int direction) {
        if (mApi == null) {
            return -1;
        }
        return mApi.selectParkOutDirection(direction);
    }

    @Override
    public int getParkStatus() {
        if (mApi == null) {
            return -1;
        }
        return mApi.getParkStatus();
    }

    /**
     * Being void, it gives the caller no sign of whether the call was forwarded or skipped.
     */
    @Override
    public void confirmParkOut() {
        if (mApi == null) {
            return;
        }
        mApi.confirmParkOut();
    }

    @Override
    public int getApaCurrentStatus() {
        if (mApi == null) {
            return -1;
        }
        return mApi.getApaCurrentStatus();
    }


    @Override
    public int registerApaStatusListener(IApaStatusCallBack statusCallback) {
        if (mApi == null) {
            return -1;
        }
        return mApi.registerApaStatusListener(statusCallback);
    }

    @Override
    public int openHpa() {
        if (mApi == null) {
            return -1;
        }
        return mApi.openHpa();
    }

    @Override
    public int closeHpa() {
        if (mApi == null) {
            return -1;
        }
        return mApi.closeHpa();
    }

    @Override
    public int registerHpaStatusListener(IHpaStatusCallBack statusCallback) {
        if (mApi == null) {
            return -1;
        }
        return mApi.registerHpaStatusListener(statusCallback);
    }


    @Override
    public int replaceHpaParkInMap(int slotIndex) {
        if (mApi == null) {
            return -1;
        }
        return mApi.replaceHpaParkInMap(slotIndex);
    }

    @Override
    public int replaceHpaParkOutMap(int slotIndex) {
        if (mApi == null) {
            return -1;
        }
        return mApi.replaceHpaParkOutMap(slotIndex);
    }

    @Override
    public int switchHpaParkInMap(int location) {
        if (mApi == null) {
            return -1;
        }
        return mApi.switchHpaParkInMap(location);
    }

    @Override
    public int switchHpaParkOutMap(int location) {
        if (mApi == null) {
            return -1;
        }
        return mApi.switchHpaParkOutMap(location);
    }

    @Override
    public int saveSensorLessHpa(boolean result) {
        if (mApi == null) {
            return -1;
        }
        return mApi.saveSensorLessHpa(result);
    }

    @Override
    public int createHpaRoute(int location) {
        if (mApi == null) {
            return -1;
        }
        return mApi.createHpaRoute(location);
    }

    @Override
    public int coverHpaRoute(int location) {
        if (mApi == null) {
            return -1;
        }
        return mApi.coverHpaRoute(location);
    }

    @Override
    public int getHpaCurrentStatus() {
        if (mApi == null) {
            return -1;
        }
        return mApi.getHpaCurrentStatus();
    }

    /**
     * Listener objects go straight through; the backend calls asBinder on them, so they must be
     * non-null once connected.
     */
    @Override
    public int registerHpaVoicePromptListener(IHpaVoicePromptListener hpaVoicePromptListener) {
        if (mApi == null) {
            return -1;
        }
        return mApi.registerHpaVoicePromptListener(hpaVoicePromptListener);
    }


    @Override
    public int setHpaVoicePromptConfirm(int hpaVoicePrompt) {
        if (mApi == null) {
            return -1;
        }
        return mApi.setHpaVoicePromptConfirm(hpaVoicePrompt);
    }

    @Override
    public int setHpaVoicePromptCancel(int hpaVoicePrompt) {
        if (mApi == null) {
            return -1;
        }
        return mApi.setHpaVoicePromptCancel(hpaVoicePrompt);
    }

    @Override
    public int selectHpaParkSlot(int slotIndex) {
        if (mApi == null) {
            return -1;
        }
        return mApi.selectHpaParkSlot(slotIndex);
    }
}
