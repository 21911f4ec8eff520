/*
 * Client-side singleton that binds to a remote AVM service, forwards requests to it and relays its
 * callbacks to app listeners. init creates the listener lists, the main-looper Handler and the
 * service Intent, then binds. onServiceConnected registers the m_sdkClient stub with the service.
 * That stub's state callbacks update mAvmCurrentState and mDockerEnable and fan out to the
 * registered AvmListener and APAListener objects. Public request methods act only while the
 * IAvmSdkService proxy is non-null, so they do nothing before a connection. A lost service or a
 * refused bind schedules Handler retries every two seconds; unInit unregisters, unbinds and drops
 * the lists, after which init may run again.
 */
package com.jallaza.cabin.avmsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AvmSdkManager {
    final static String TAG = "AvmSdk_cabin";
    final static String AVM_SDK_VERSION = "1.0.2";
    /**
     * volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-constructed instance.
     */
    private static volatile AvmSdkManager mInstance = null;
    private Context mContext = null;
    /**
     * Makes init one-shot: while true, further init calls return false without rebinding, until
     * unInit clears it.
     */
    private boolean mIsInit = false;
    /**
     * Null until init and again after unInit; while null, the register methods return false.
     */
    private List<AvmListener> mAvmListenerList = null;
    private List<APAListener> mApaListenerList = null;
    /**
     * -1 means no state has been reported yet or the service's native side has disconnected; the
     * setting and view methods require a value greater than 0.
     */
    private int mAvmCurrentState = -1;
    /**
     * Starts true and is forced back to true on a native disconnect and on loss of the service.
     */
    private boolean mDockerEnable = true;

    private IAvmSdkService mRemoteService = null;
    private Intent mIntent;
    /**
     * bindAvmSdk moves DISCONNECTED to CONNECTING, reBindSdk sets RETRYING and onServiceConnected
     * sets CONNECTED. Loss of the service or unbindAvmSdk returns it to DISCONNECTED. bindAvmSdk
     * proceeds only from DISCONNECTED.
     */
    private int mConnectionState = STATE_DISCONNECTED;
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;
    private static final int STATE_RETRYING = 3;
    /**
     * The two toggle commands derive from this base, giving 101 and 102 as excuteCommand ids.
     */
    private static final int REQ_CMD_ID_START = 100;
    private static final int REQ_CMD_TOGGLE_AVM = REQ_CMD_ID_START + 1;
    private static final int REQ_CMD_TOGGLE_APA = REQ_CMD_ID_START + 2;
    private static final int MSG_RETRY_BIND_SERVICE = 200 + 1;
    /**
     * Counts consecutive refused bindService calls during retries; it feeds only the log scene
     * text and resets to 0 once a bind is accepted.
     */
    private int mRetryCount = 0;
    private Handler mHandler = null;

    // event ids delivered through onEventNotify
    private static final int FUNC_CALLBACK_PARK_TTS_SHUTDOWN = 0;
    private static final int FUNC_CALLBACK_PARK_SLOT_CONFIRM = 1;
    private static final int FUNC_CALLBACK_PARK_SLOT_SELECT = 2;
    private static final int FUNC_CALLBACK_CONFIRM_CONTINUE_PARK_IN = 3;
    private static final int FUNC_CALLBACK_PARK_OUT_DIRECTION = 4;
    private static final int FUNC_CALLBACK_CONFIRM_PARK_OUT = 5;

    // command ids sent through excuteCommand
    private static final int REQ_APA_ENTER = 7;
    /**
     * Each id is the first excuteCommand argument; the second carries the value: 1 to enter or
     * confirm, 0 to close, a slot number or a direction code.
     */
    private static final int REQ_APA_CONFIRM_PARK_IN = 13;
    private static final int REQ_APA_PARK_IN_SLOT_NUMBER = 14;
    private static final int REQ_APA_CONFIRM_PARK_OUT = 15;
    private static final int REQ_APA_CONTINUE_PARK_IN = 16;
    private static final int REQ_APA_PARK_OUT_DIRECTION = 17;

    /** 重试绑定间隔时间 */
    private static final int RETRY_INTERVAL = 2 * 1000;

    // because of this function run on binder thread, so we should use this lock control it
    public final Object lock = new Object();
    /**
     * Returns the last value stored by UpdateAvmState, which is -1 until the service reports a
     * state.
     */
    public int avmCurrentState(){return mAvmCurrentState;}

    public boolean IsDockerEnable() {
        return mDockerEnable;
    }
    
    /**
     * Returns true only when the listener was actually added. It returns false before init, after
     * unInit, or when an equal listener is already registered.
     */
    public boolean registerAvmListener(AvmListener listener) {
        if(mAvmListenerList != null)
        {
            if(!mAvmListenerList.contains(listener)) {
                return mAvmListenerList.add(listener);
            }
        }
        return false;
    }

    /**
     * Returns false when the list does not exist yet or the listener was not registered.
     */
    public boolean removeAvmListener(AvmListener listener) {
        boolean rt = false;
        if(mAvmListenerList != null) {
            rt = mAvmListenerList.remove(listener);
        }
        return rt;
    }

    /**
     * Same rules as registerAvmListener: no list or a duplicate gives false.
     */
    public boolean registerAPAListener(APAListener listener) {
        if (mApaListenerList != null) {
            if (!mApaListenerList.contains(listener)) {
                return mApaListenerList.add(listener);
            }
        }
        return false;
    }

    public boolean removeApaListener(APAListener listener) {
        if (mApaListenerList != null) {
            return mApaListenerList.remove(listener);
        }
        return false;
    }
    /**
     * Lazily creates the single instance with double-checked locking; the outer check avoids
     * taking the class lock once the instance exists.
     */
    public static AvmSdkManager getInstance()
    {
        if(null == mInstance)
        {
            synchronized (AvmSdkManager.class)
            {
                if(null == mInstance)
                {
                    mInstance = new AvmSdkManager();
                }
            }
        }

        return mInstance;
    }
    /**
     * Private so callers must go through getInstance; fields only get working values in init.
     */
    private AvmSdkManager(){}

    private int getConnectionState() {
        return mConnectionState;
    }

    /**
     * Callback object handed to the remote service in registerClient; its methods are invoked from
     * the service on binder threads, not on the main thread.
     */
    private IAvmSdkClient.Stub m_sdkClient = new IAvmSdkClient.Stub() {
        @Override
        public void onUpdateAvmState(int nAvmState) throws RemoteException {
            Log.i(TAG,"onUpdateAvmState, avmstate =" + nAvmState);
            UpdateAvmState(nAvmState);
        }

        @Override
        public void onUpdateDockerState(boolean bIsEnable) throws RemoteException {
            Log.i(TAG,"onUpdateDockerState, enable =" + bIsEnable);
            UpdateDockerEnable(bIsEnable);
        }

        @Override
        public void onNavtiveAvmConnect() throws RemoteException {
            Log.i(TAG,"onNavtiveAvmConnect");
        }

        // A native-side disconnect resets the cached state to -1 and docker to true, notifying
        // AvmListeners only for values that actually change.
        @Override
        public void onNavtiveAvmDisConnect() throws RemoteException {
            Log.i(TAG,"onNavtiveAvmDisConnect");
            UpdateAvmState(-1);
            UpdateDockerEnable(true);
        }

        @Override
        public void onRegisterResult(int error_code) throws RemoteException {
            Log.i(TAG,"onRegisterResult,error_code = " + error_code );
        }

        @Override
        public void onEventNotify(int eventID, String data) throws RemoteException {
            Log.i(TAG,"onEventNotify, eventID = " + eventID);

            // Each event is dispatched to every APA listener while holding lock.
            synchronized (lock) {
                for (APAListener listener : mApaListenerList) {
                    // The try sits inside the loop so that an exception thrown by one listener is
                    // printed and the remaining listeners still receive the event.
                    try {
                        switch (eventID) {
                            case FUNC_CALLBACK_PARK_TTS_SHUTDOWN: {
                                listener.onTtsShutDown();
                                break;
                            }
                            case FUNC_CALLBACK_PARK_SLOT_CONFIRM: {
                                listener.onParkSlotConfirm();
                                break;
                            }
                            case FUNC_CALLBACK_PARK_SLOT_SELECT: {
                                listener.onParkSlotSelect();
                                break;
                            }
                            case FUNC_CALLBACK_CONFIRM_CONTINUE_PARK_IN: {
                                listener.onConfirmContinueParkin();
                                break;
                            }
                            case FUNC_CALLBACK_PARK_OUT_DIRECTION: {
                                listener.onParkoutDirection();
                                break;
                            }
                            case FUNC_CALLBACK_CONFIRM_PARK_OUT: {
                                listener.onConfirmParkout();
                                break;
                            }
                            // Event ids outside 0..5 reach no listener method.
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Returns true only on the first successful call; a second call before unInit returns false.
     */
    public boolean init(Context context) {

        Log.i(TAG, "init ,version = " + AVM_SDK_VERSION);

        if(!mIsInit)
        {
            // A null context returns false and leaves mIsInit false, so a later call with a valid
            // context can still initialise.
            if(null == context)
                return false;

            mContext = context;
            mIsInit = true;

            // Copy-on-write lists let binder-thread callbacks iterate a snapshot while app code
            // registers or removes listeners, without ConcurrentModificationException.
            mAvmListenerList = new CopyOnWriteArrayList<>();
            mApaListenerList = new CopyOnWriteArrayList<>();
            mIntent = new Intent();
            // An explicit component targets one exported service class in another package, which
            // bindService needs to resolve the binding.
            mIntent.setComponent(new ComponentName("com.jallaza.avm_app"
                    , "com.jallaza.avm_app.AvmService"));
            // The Handler must exist before binding, because bindAvmSdk calls requestReBind, which
            // uses mHandler, when bindService is refused.
            initHandler();
            bindAvmSdk();
            return true;
        }
        else
            return false;

    }

    /**
     * Unbinds first, while the proxy is still usable for unregisterClient, then drops both lists
     * and the context and clears mIsInit so init can run again.
     */
    public void unInit() {
        Log.i(TAG, "unInit");
        unbindAvmSdk();

        if (mAvmListenerList != null) {
            mAvmListenerList.clear();
            mAvmListenerList = null;
        }

        if (mApaListenerList != null) {
            mApaListenerList.clear();
            mApaListenerList = null;
        }

        mContext = null;
        mIsInit = false;
    }

    /**
     * A null sdk_user sends 0, the same id as the enum's first constant. A RemoteException is
     * printed and swallowed; nothing is returned.
     */
    public void openAvm(AvmConst.SdkUser sdk_user) {
        Log.i(TAG, "openavm: " + sdk_user);
        if (mRemoteService != null) {
            try {
                if (sdk_user != null) {
                    mRemoteService.openAvm(sdk_user.ordinal());
                } else {
                    mRemoteService.openAvm(0);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors openAvm: the user's ordinal, or 0 for null, is passed to closeAvm.
     */
    public void closeAvm(AvmConst.SdkUser sdk_user) {
        Log.i(TAG, "closeAvm: " + sdk_user);
        if (mRemoteService != null) {
            try {
                if (sdk_user != null) {
                    mRemoteService.closeAvm(sdk_user.ordinal());
                } else {
                    mRemoteService.closeAvm(0);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True means only that the call reached the proxy without a RemoteException. False when
     * unconnected, when the state is not positive, for example the initial -1, or when the remote
     * call throws.
     */
    public boolean turnOnAvmSetting(int switch_id) {
        Log.i(TAG, "turnOnAvmSetting, switch_id = " + switch_id);
        if (mRemoteService != null) {
            if (avmCurrentState() > 0) {
                try {
                    mRemoteService.turnOnAvmSetting(switch_id);
                    return true;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public boolean turnOffAvmSetting(int switch_id) {
        Log.i(TAG, "request turnOffAvmSetting, switch_id = " + switch_id);
        if (mRemoteService != null) {
            if (avmCurrentState() > 0) {
                try {
                    mRemoteService.turnOffAvmSetting(switch_id);
                    return true;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Same connection and positive-state gate and return meaning as turnOnAvmSetting.
     */
    public boolean switchAvmView(int view_id) {
        Log.i(TAG, "request switchAvmView, view_id = " + view_id);
        if (mRemoteService != null) {
            if (avmCurrentState() > 0) {
                try {
                    mRemoteService.switchAvmView(view_id);
                    return true;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Same gate as switchAvmView; the id is forwarded unchanged.
     */
    public boolean switchAvmDimension(int id) {
        Log.i(TAG, "request switchAvmDimension, id = " + id);
        if (mRemoteService != null) {
            if (avmCurrentState() > 0) {
                try {
                    mRemoteService.switchAvmDimension(id);
                    return true;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Sends command 7 with value 1 and the user's ordinal, or 0 for null. Unlike the setting
     * methods there is no AVM state check, only a connection check.
     */
    public boolean enterApa(AvmConst.SdkUser sdk_user) {
        Log.i(TAG, "request enterApa: " + sdk_user);
        boolean rt = false;
        if (mRemoteService != null) {

            try {
                if (sdk_user != null) {
                    mRemoteService.excuteCommand(REQ_APA_ENTER, 1, sdk_user.ordinal(), null);
                } else {
                    mRemoteService.excuteCommand(REQ_APA_ENTER, 1, 0, null);
                }
                rt = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return rt;

    }

    /**
     * Uses the same command id as enterApa with value 0 instead of 1, so enter and close differ
     * only in the second argument.
     */
    public boolean closeApa(AvmConst.SdkUser sdk_user) {
        Log.i(TAG, "request closeApa: " + sdk_user);
        boolean rt = false;
        if (mRemoteService != null) {

            try {
                if (sdk_user != null) {
                    mRemoteService.excuteCommand(REQ_APA_ENTER, 0, sdk_user.ordinal(), null);
                } else {
                    mRemoteService.excuteCommand(REQ_APA_ENTER, 0, 0, null);
                }

                rt = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return rt;
    }

    /**
     * Sends command 16 with value 1; true means the call was delivered without a RemoteException.
     */
    public boolean continueApa() {
        Log.i(TAG, "continueApa");
        boolean rt = false;
        if (mRemoteService != null) {

            try {
                mRemoteService.excuteCommand(REQ_APA_CONTINUE_PARK_IN, 1, 0, null);
                rt = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return rt;
    }

    /**
     * Sends command 15 with value 1, with the same return meaning as continueApa.
     */
    public boolean confirmParkout() {
        Log.i(TAG, "confirmParkout");
        boolean rt = false;
        if (mRemoteService != null) {

            try {
                mRemoteService.excuteCommand(REQ_APA_CONFIRM_PARK_OUT, 1, 0, null);
                rt = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return rt;
    }

    /**
     * Maps the direction to a code and sends command 17 with it. For example, RIGHT sends (17, 2,
     * 0) and returns true. A null or other direction logs an error, still sends code 0 and returns
     * false.
     */
    public boolean selectParkoutDirection(AvmConst.ParkOutDirection direction) {
        Log.i(TAG, "selectParkoutDirection: " + direction);
        boolean rt = false;
        if (mRemoteService != null) {

            try {
                // 0 = invalid, 1 = left, 2 = right
                int direction_id = 0;
                if (AvmConst.ParkOutDirection.LEFT == direction) {
                    direction_id = 1;
                    rt = true;
                } else if (AvmConst.ParkOutDirection.RIGHT == direction) {
                    direction_id = 2;
                    rt = true;
                }
                else {
                    Log.e(TAG, "Invalid selectParkoutDirection: " + direction);
                }

                mRemoteService.excuteCommand(REQ_APA_PARK_OUT_DIRECTION, direction_id, 0, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return rt;

    }

    /**
     * Sends command 13 with value 1 to confirm the slot.
     */
    public boolean confirmParkSlot() {
        Log.i(TAG, "confirmParkSlot");
        boolean rt = false;
        if (mRemoteService != null) {

            try {
                mRemoteService.excuteCommand(REQ_APA_CONFIRM_PARK_IN, 1, 0, null);
                rt = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return rt;
    }

    /**
     * The slot id is passed unchanged as the second argument of command 14; no range check happens
     * here.
     */
    public boolean selectParkSlot(int id) {
        Log.i(TAG, "confirmParkSlot,slotId = " + id);
        boolean rt = false;
        if (mRemoteService != null) {

            try {
                mRemoteService.excuteCommand(REQ_APA_PARK_IN_SLOT_NUMBER, id, 0, null);
                rt = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return rt;

    }


    /**
     * Notifies only on a change. For example, two consecutive reports of 3 produce one
     * onAvmStateChanged call, and a report of -1 while already at -1 produces none.
     */
    private void UpdateAvmState(int newState) {
        Log.i(TAG,"UpdateAvmState: " + newState);
        if(mAvmCurrentState != newState) {
            mAvmCurrentState = newState;

            for (AvmListener listener : mAvmListenerList) {
                listener.onAvmStateChanged(newState);
            }

        }
    }

    /**
     * Like UpdateAvmState, listeners hear only actual changes, so repeated resets to true on
     * disconnect stay silent.
     */
    private void UpdateDockerEnable(boolean enable) {
        if(mDockerEnable != enable) {
            mDockerEnable = enable;
            for (AvmListener listener : mAvmListenerList) {
                listener.onDockerEnableUpdate(enable);
            }
        }
    }

    /**
     * The Handler is tied to the main looper, so every retry, and the bindService call inside it,
     * runs on the main thread; it is created once and reused across init calls.
     */
    private void initHandler() {
        if (mHandler == null) {
            mHandler = new Handler(mContext.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == MSG_RETRY_BIND_SERVICE) {
                        // An accepted bind resets the counter and stops retrying, leaving
                        // onServiceConnected to finish. A refusal reschedules: the first failure
                        // logs "reBindSdk[1]" and tries again 2000 ms later.
                        if (reBindSdk()) {
                            mRetryCount = 0;
                        } else {
                            mRetryCount++;
                            requestReBind(String.format("reBindSdk[%d]", mRetryCount));
                        }
                    }
                }
            };
        }
    }

    /**
     * 拉起重新绑定的操作
     *
     * @param scene 重新拉活的场景
     */
    private void requestReBind(String scene) {
        // Removing any pending retry first keeps at most one queued, so the 2000 ms delay restarts
        // from the latest request.
        Log.d(TAG, "requestReBind, scene = " + scene);
        if (mHandler.hasMessages(MSG_RETRY_BIND_SERVICE)) {
            mHandler.removeMessages(MSG_RETRY_BIND_SERVICE);
        }
        mHandler.sendEmptyMessageDelayed(MSG_RETRY_BIND_SERVICE, RETRY_INTERVAL);
    }

    /**
     * Receives binding results from the system on the main thread and drives the connection state
     * and reconnection.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(TAG, "AvmSdk Connnected : " + name.toString());
            // asInterface returns a proxy for the remote binder; it is stored before
            // registerClient so the request methods see a usable service.
            mRemoteService = IAvmSdkService.Stub.asInterface(service);
            mConnectionState = STATE_CONNECTED;
            if (null != mRemoteService) {
                try {
                    // Registration lets the service call m_sdkClient; AvmListeners hear CONNECTED
                    // only if registerClient did not throw.
                    mRemoteService.registerClient(m_sdkClient, "com.jallaza.cabin.avmsdk");
                    for (AvmListener listener : mAvmListenerList) {
                        listener.onAvmConnectChanged(AvmConst.AvmConnectStatus.CONNECTED);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "AvmSdk DisConnected : " + name.toString());
            // Listeners are told DISCONNECTED before the proxy is cleared.
            for (AvmListener listener : mAvmListenerList) {
                listener.onAvmConnectChanged(AvmConst.AvmConnectStatus.DISCONNECTED);
            }
            mRemoteService = null;
            // The connection is unbound and the state set to DISCONNECTED before scheduling a
            // retry, so unbindAvmSdk later skips a second unbind and reBindSdk starts a fresh
            // bind.
            mContext.unbindService(mServiceConnection);
            mConnectionState = STATE_DISCONNECTED;

            UpdateDockerEnable(true);
            requestReBind("disconnected");
        }

        // Only logs; neither this nor onNullBinding schedules a retry.
        @Override
        public void onBindingDied(ComponentName name) {
            Log.i(TAG, "onBindingDied: " + name.toString());
        }

        @Override
        public void onNullBinding(ComponentName name) {
            Log.i(TAG, "onNullBinding: " + name.toString());
        }
    };

    /**
     * Starts a bind only from DISCONNECTED, so a call while connecting, retrying or connected is
     * ignored.
     */
    private void bindAvmSdk() {
        Log.d(TAG, "bindAvmSdk");
        if (mConnectionState != STATE_DISCONNECTED) {
            Log.d(TAG, "bind: isBinding");
            return;
        }

        mConnectionState = STATE_CONNECTING;
        // A refused bind schedules a retry in 2 s; an accepted one waits for onServiceConnected.
        if (!mContext.bindService(mIntent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
            requestReBind("bindAvmSdk");
        }
    }

    /**
     * Returns true without binding when already connected. Otherwise it marks RETRYING and returns
     * whether bindService accepted the request.
     */
    private boolean reBindSdk() {
        if (mConnectionState == STATE_CONNECTED) {
            return true;
        }
        mConnectionState = STATE_RETRYING;

        return mContext.bindService(mIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unregisters while the proxy is still valid, then clears all queued retry messages so no
     * rebind fires after teardown.
     */
    private void unbindAvmSdk() {
        Log.d(TAG, "unbindAvmSdk");
        if (null != mRemoteService) {
            try {
                mRemoteService.unregisterClient(m_sdkClient);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mHandler.removeCallbacksAndMessages(null);
        // A connection that the service's death or an earlier unInit already unbound is not
        // unbound again.
        if (mConnectionState != STATE_DISCONNECTED) {
            mContext.unbindService(mServiceConnection);
        }
        mRemoteService = null;
        mConnectionState = STATE_DISCONNECTED;
        mIntent = null;
    }
    /**
     * Sends command 101 with the cached AVM state as its value; before any report that value is
     * -1.
     */
    public void toggleAvm() {
        Log.d(TAG, "toggleAvm, currentState = " + mAvmCurrentState);
        if (null != mRemoteService) {
            try {
                mRemoteService.excuteCommand(REQ_CMD_TOGGLE_AVM, mAvmCurrentState, 0, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same as toggleAvm but with command 102.
     */
    public void toggleApa() {
        Log.d(TAG, "toggleApa, currentState = " + mAvmCurrentState);
        if (null != mRemoteService) {
            try {
                mRemoteService.excuteCommand(REQ_CMD_TOGGLE_APA, mAvmCurrentState, 0, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so it works without calling getInstance or init.
     */
    public static String getAvmSdkVersion(){
        return AVM_SDK_VERSION;
    }
}
