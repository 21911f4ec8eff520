/*
 * Carries out each AVM and automatic-parking request by calling the framework service through
 * EASCallUtils, naming the service "avm", the module "AvmAPI" and a method name string. Integer
 * arguments are wrapped in a JALLATECCommon.IntMsg and the photo directory in a StringMsg, then
 * serialized with MessageNano into the payload argument; listener registrations pass one of the
 * local callback binders in the last argument instead. Three stub objects receive events back from
 * the service. The AVM-status and parking stubs fan each event out to the listeners held in
 * copy-on-write lists, while the photo stub forwards results to the one most recently supplied
 * result listener. AvmAPIProxy installs the shared instance and calls init(service) once the
 * framework's service manager is available. Each request first checks isNotAlive and then returns
 * -1, false or nothing.
 */
package com.jallaza.sdk.avm.impl;

import android.os.RemoteException;
import android.util.Log;

import com.jallatec.eas.framework.sdk.EASCallUtils;
import com.jallatec.eas.framework.sdk.Singleton;
import com.jallatec.eas.framework.sdk.common.internal.IApi;
import com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.openapi.protobuf.JALLATECCommon;
import com.jallaza.sdk.avm.aidl.IApaCallBack;
import com.jallaza.sdk.avm.aidl.IApaListener;
import com.jallaza.sdk.avm.aidl.IAvmListener;
import com.jallaza.sdk.avm.aidl.IAvmStatusCallBack;
import com.jallaza.sdk.avm.aidl.ITakePhotoCallBack;
import com.jallaza.sdk.avm.aidl.ITakePhotoResult;
import com.jallaza.sdk.avm.api.IAvmAPI;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EASAvmAPI extends IApi<IEASFrameworkService> implements IAvmAPI {
    /**
     * One shared instance; AvmAPIProxy.initApi obtains it through get() and stores it as its
     * backing API.
     */
    private static Singleton<EASAvmAPI> mProxy = new Singleton<EASAvmAPI>(){
        @Override
        protected EASAvmAPI create() {
            return new EASAvmAPI();
        }
    };
    /**
     * Passed as the module argument of every EASCallUtils call below.
     */
    private final String MODULE_NAME = "AvmAPI";
    private String mPackageName;
    /**
     * Copy-on-write lists let the callback stubs iterate over a snapshot while registration or
     * release changes the list on another thread. add does not check for duplicates, so a listener
     * registered twice gets each event twice.
     */
    private List<IAvmListener> mAvmListeners = new CopyOnWriteArrayList<>();
    private List<IApaListener> mApaListeners =  new CopyOnWriteArrayList<>() ;
    /**
     * Holds only the listener from the latest requestAvmPhotos call; a new request replaces it, so
     * later results of an earlier request go to the new listener.
     */
    private ITakePhotoResult mITakePhoto = null;
    private static final String TAG = "EASAvmAPI";

    public static EASAvmAPI get(){
        return  mProxy.get();
    }

    public void setPackage(String pkg) {
        mPackageName = pkg;
    }

    @Override
    public void init(IEASFrameworkService service) {
        // Only delegates to IApi.init; AvmAPIProxy.initApi passes in the framework service
        // manager.
        super.init(service);
    }
    /**
     * A single binder is registered with the service for all AVM listeners. Each event is
     * delivered to every listener in registration order. An exception from one listener is
     * caught, so the rest still get the event.
     */
    private IAvmStatusCallBack avmStatusCallBack = new IAvmStatusCallBack.Stub() {
        @Override
        public void onAvmStateChanged(int status) throws RemoteException {
            for (IAvmListener listener : mAvmListeners) {
                try {
                    listener.onAvmStateChanged(status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG,"onAvmStateChanged status:"+status);
        }

        @Override
        public void onAvmBindStatus(boolean status) throws RemoteException {
            for (IAvmListener listener : mAvmListeners) {
                try {
                    listener.onAvmBindStatus(status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG,"onAvmBindStatus status:"+status);
        }
    };
    /**
     * Forwards photo results to the stored listener; while none is set, results and onFinish are
     * dropped.
     */
    private ITakePhotoCallBack takePhotoCallBack = new ITakePhotoCallBack.Stub() {
        @Override
        public void onPhotoResult(int index,  int resultCode, String path) throws RemoteException {
            if(mITakePhoto != null)
            {
                mITakePhoto.onPhotoResult(index,resultCode,path);
            }
        }
        @Override
        public void onFinish() throws RemoteException {
            if(mITakePhoto != null)
            {
                mITakePhoto.onFinish();
            }
        }
    };
    /**
     * Like avmStatusCallBack, one binder serves all APA listeners and each parking event is passed
     * to every listener, with each listener's exception caught so the rest still run.
     */
    private IApaCallBack apaCallBack = new IApaCallBack.Stub() {
        @Override
        public void onParkSlotConfirm() throws RemoteException {
            for (IApaListener listener : mApaListeners) {
                try {
                    listener.onParkSlotConfirm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG,"onParkSlotConfirm");
        }

        @Override
        public void onParkSlotSelect(int[] sortIds) throws RemoteException {
            // Every listener receives the same sortIds array object, so a change one listener
            // makes to it is seen by the listeners after it and by the log line.
            for (IApaListener listener : mApaListeners) {
                try {
                    listener.onParkSlotSelect(sortIds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG,"onParkSlotSelect:"+Arrays.toString(sortIds));
        }

        @Override
        public void onParkStatusChanged(int status) throws RemoteException {
            for (IApaListener listener : mApaListeners) {
                try {
                    listener.onParkStatusChanged(status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG,"onParkStatusChanged:"+status);
        }

        @Override
        public void onResumeParkSlotConfirm() throws RemoteException {
            for (IApaListener listener : mApaListeners) {
                try {
                    listener.onResumeParkSlotConfirm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG,"onResumeParkSlotConfirm:");
        }

        @Override
        public void onParkoutDirection() throws RemoteException {
            for (IApaListener listener : mApaListeners) {
                try {
                    listener.onParkoutDirection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG,"onParkoutDirection:");
        }
    };
    @Override
    public int getAvmCurrentStatus() {
        if (isNotAlive()) {
            return -1;
        }
        // No argument: both the payload and the binder argument are null.
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "getAvmCurrentStatus", null, null);
    }

    @Override
    public boolean getAvmBinderStatus() {
        if (isNotAlive()) {
            return false;
        }
        return EASCallUtils.callBoolean(mService, "avm", MODULE_NAME, "getAvmBinderStatus", null, null);
    }

    @Override
    public int openAvm() {
        if (isNotAlive()) {
            return -1;
        }
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "openAvm", null, null);
    }

    @Override
    public int closeAvm() {
        if (isNotAlive()) {
            return -1;
        }
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "closeAvm", null, null);
    }

    @Override
    public int switchAvmView(int viewType) {
        if (isNotAlive()) {
            return -1;
        }
        // For example, switchAvmView(2) sets msg.value to 2, and the serialized IntMsg bytes
        // become the payload of the "switchAvmView" call.
        JALLATECCommon.IntMsg msg = new JALLATECCommon.IntMsg();
        msg.value = viewType;
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "switchAvmView",  MessageNano.toByteArray(msg), null);
    }

    @Override
    public int registerAvmListener(IAvmListener listener) {
        if (isNotAlive()) {
            return -1;
        }
        // The listener is stored locally before the service call, and the same avmStatusCallBack
        // binder is sent on every registration. The service therefore holds one callback however
        // many listeners there are, and local dispatch fans each event out.
        mAvmListeners.add(listener);
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "registerAvmListener", null,avmStatusCallBack.asBinder());
    }

    @Override
    public int turnOnAvmSetting(int settingStatus) {
        if (isNotAlive()) {
            return -1;
        }
        JALLATECCommon.IntMsg msg = new JALLATECCommon.IntMsg();
        msg.value = settingStatus;
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "turnOnAvmSetting",  MessageNano.toByteArray(msg), null);
    }

    @Override
    public int turnOffAvmSetting(int settingStatus) {
        if (isNotAlive()) {
            return -1;
        }
        JALLATECCommon.IntMsg msg = new JALLATECCommon.IntMsg();
        msg.value = settingStatus;
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "turnOffAvmSetting",  MessageNano.toByteArray(msg), null);
    }

    @Override
    public void release() {
        // Only the local lists are cleared: no service call is made and no isNotAlive check runs.
        // The registered binders then deliver events to no one until new listeners are added.
        // mITakePhoto is left as is.
        mAvmListeners.clear();
        mApaListeners.clear();
    }

    @Override
    public int registerApaListener(IApaListener listener) {
        if (isNotAlive()) {
            return -1;
        }
        // Same scheme as registerAvmListener: store locally, then send the one shared apaCallBack
        // binder.
        mApaListeners.add(listener);
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "registerApaListener", null,apaCallBack.asBinder());
    }

    @Override
    public int confirmParkSlot() {
        if (isNotAlive()) {
            return -1;
        }
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "confirmParkSlot", null, null);
    }

    @Override
    public int continueApa() {
        if (isNotAlive()) {
            return -1;
        }
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "continueApa", null, null);
    }

    @Override
    public int enterApa() {
        if (isNotAlive()) {
            return -1;
        }
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "enterApa", null, null);
    }

    @Override
    public int closeApa() {
        if (isNotAlive()) {
            return -1;
        }
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "closeApa", null, null);
    }

    @Override
    public int selectParkSlot(int slot_Id) {
        if (isNotAlive()) {
            return -1;
        }
        JALLATECCommon.IntMsg msg = new JALLATECCommon.IntMsg();
        msg.value = slot_Id;
        // The slot id is sent as the IntMsg value, the same way as the other single-integer
        // requests.
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "selectParkSlot",  MessageNano.toByteArray(msg), null);
    }

    @Override
    public int selectParkOutDirection(int direction) {
        if (isNotAlive()) {
            return -1;
        }
        JALLATECCommon.IntMsg msg = new JALLATECCommon.IntMsg();
        msg.value = direction;
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "selectParkOutDirection",  MessageNano.toByteArray(msg), null);
    }

    @Override
    public int getParkStatus() {
        if (isNotAlive()) {
            return -1;
        }
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "getParkStatus", null, null);
    }

    @Override
    public int switchParkingWithoutFeeling(int status) {
        if (isNotAlive()) {
            return -1;
        }
        JALLATECCommon.IntMsg msg = new JALLATECCommon.IntMsg();
        msg.value = status;
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "switchParkingWithoutFeeling",  MessageNano.toByteArray(msg), null);
    }

    @Override
    public int switchLanguageBroadcast(int status) {
        if (isNotAlive()) {
            return -1;
        }
        JALLATECCommon.IntMsg msg = new JALLATECCommon.IntMsg();
        msg.value = status;
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "switchLanguageBroadcast",   MessageNano.toByteArray(msg), null);
    }

    @Override
    public void confirmParkOut() {
        if (isNotAlive()) {
            return ;
        }
        // The int result is ignored because the interface method is void.
        EASCallUtils.callInt(mService, "avm", MODULE_NAME, "confirmParkOut", null, null);
    }

    @Override
    public void   requestAvmPhotos(String filePath,ITakePhotoResult listener){
        if (isNotAlive()) {
            return ;
        }
        // The listener is stored before the request so takePhotoCallBack has a target once the
        // service starts reporting; passing null makes those reports be dropped.
        mITakePhoto = listener;
        JALLATECCommon.StringMsg msg = new JALLATECCommon.StringMsg();
        msg.value = filePath;
        // The directory path goes in the payload as a StringMsg, and the photo callback binder
        // goes in the binder argument.
        EASCallUtils.callInt(mService, "avm", MODULE_NAME, "requestAvmPhotos", MessageNano.toByteArray(msg)  , takePhotoCallBack.asBinder());
    }

    @Override
    public int getApaCurrentStatus() {
        if (isNotAlive()) {
            return -1;
        }
        // Queries the parking function's status with an empty payload; -1 comes only from the
        // isNotAlive check above.
        return EASCallUtils.callInt(mService, "avm", MODULE_NAME, "getApaCurrentStatus", null,null);
    }
}
