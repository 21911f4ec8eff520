/*
 * Binds to a resource service in the adapter package and forwards audio routing, local media,
 * phone, voice and navigation states, permission answers and call-control requests to it through
 * IResourceManager. A caller runs init first, which stores an optional listener and starts the
 * bind. The connection callback then swaps mManager in or out as a binder arrives or goes away,
 * registering the listener with each new service and telling it the connection status. Each
 * forwarding method logs, calls mManager inside a try block and swallows any exception, so callers
 * never see a RemoteException and the two value-returning methods fall back to a default.
 */
package com.quanolio.adapter.common.resource;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.quanolio.adapter.common.call.CarplayCallState;
import com.quanolio.adapter.utils.ApiProxyUtil;

import java.util.Collections;
import java.util.Map;

public class ResourceProxy {

    private static final String TAG = "ResourceProxy";

    private static ResourceProxy mProxy;

    /**
     * Set only by the connection callback: it holds the service while a binder is present, and is
     * null before the first connection and after a disconnect.
     */
    private IResourceManager mManager = null;

    /**
     * Optional listener from init. It is registered with each newly connected service and told
     * about connects and disconnects; when it is null the callback only updates mManager.
     */
    private IResourceListener mListener = null;

    private ResourceProxy() {}

    public static ResourceProxy getInstance() {
        if (mProxy == null) {
            mProxy = new ResourceProxy();
        }
        return mProxy;
    }

    /**
     * mListener must be set before the bind starts because the connection callback reads it when
     * the binder arrives; calling init again replaces the listener and requests another bind.
     */
    public void init(Context context, IResourceListener listener) {
        mListener = listener;
        bindToService(context);
    }

    /**
     * Builds an explicit intent for the adapter package with the resource service action and adds
     * the caller's package name and a build-time string as extras. It passes mProxyConnection so
     * that binder changes come back through onProxyChanged.
     */
    private void bindToService(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.quanolio.adapter");
        intent.setAction("common.resource.service");
        intent.putExtra("pkgName", context.getPackageName());
        intent.putExtra("apiBuildTime", "2025-05-15 16:52:10");
        new ApiProxyUtil(context).bindService(intent, mProxyConnection);
    }

    private final ApiProxyUtil.ProxyConnection mProxyConnection = new ApiProxyUtil.ProxyConnection() {
        @Override
        public void onProxyChanged(IBinder service) {
            // A null binder is handled as a disconnect: the listener hears false before mManager
            // is cleared, and an exception thrown by the listener is printed without stopping the
            // clearing.
            if (service == null) {
                if (null != mListener) {
                    try {
                        mListener.notifyServiceConnectStatus(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                mManager = null;
            } else {
                mManager = IResourceManager.Stub.asInterface(service);
                if (null != mListener) {
                    try {
                        // Registration comes before the true notification inside one try block, so
                        // if registerResourceListener throws, the listener is never told the
                        // service connected, while mManager stays set.
                        mManager.registerResourceListener(mListener);
                        mListener.notifyServiceConnectStatus(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Until onProxyChanged delivers a binder, mManager is null. Each forwarding method then catches the
     * resulting NullPointerException and the request is dropped.
     */
    public void sourceAudioToDevice(int path) {
        Log.i(TAG, "sourceAudioToDevice " + path);
        try {
            mManager.sourceAudioToDevice(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyAudioSourceChanged(int path) {
        Log.i(TAG, "notifyAudioSourceChanged " + path);
        try {
            mManager.notifyAudioSourceChanged(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyLocalMediaState(boolean state) {
        Log.i(TAG, "notifyLocalMediaState " + state);
        try {
            mManager.notifyLocalMediaState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyLocalPhoneState(boolean state) {
        Log.i(TAG, "notifyLocalPhoneState " + state);
        try {
            mManager.notifyLocalPhoneState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyLocalVoiceState(boolean state) {
        Log.i(TAG, "notifyLocalVoiceState " + state);
        try {
            mManager.notifyLocalVoiceState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyLocalNaviState(boolean state) {
        Log.i(TAG, "notifyLocalNaviState " + state);
        try {
            mManager.notifyLocalNaviState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false both when the service answers false and when the call fails or nothing is
     * bound, so a false result cannot tell these cases apart.
     */
    public boolean isInForeground(int appType) {
        Log.i(TAG, "isInForeground " + appType);
        try {
            return mManager.isInForeground(appType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setPhoneMuteState(int slotId, boolean mute) {
        Log.i(TAG, "setPhoneMuteState " + slotId + ", " + mute);
        try {
            mManager.setPhoneMuteState(slotId, mute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void responsePermission(int id, int type, boolean isAllow) {
        Log.i(TAG, "responseLocationPermission type: " + type + ",isAllow: " + isAllow);
        try {
            mManager.responsePermission(id, type, isAllow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestCall(int slot, String phoneNUmber, int type) {
        Log.i(TAG, "requestCall phoneNumber: " +phoneNUmber);
        try {
            mManager.requestCall(slot, phoneNUmber, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to Collections.emptyMap(), which is immutable, when nothing is bound or the call
     * throws; from here on, failures are logged through Log.i rather than as stack traces.
     */
    public Map<String, CarplayCallState> getCallState(int slot) {
        Log.i(TAG, "getCallState: getCallState " + slot);
        try {
            return mManager.getCallState(slot);
        } catch (Exception e) {
            Log.i(TAG, "getCallState: exception e" + e.getMessage());
        }
        return Collections.emptyMap();
    }

    public void acceptCall(String uuid, boolean endAndAccept) {
        Log.i(TAG, "acceptCall invoke and endAndAccept flag is " + endAndAccept + " uuid is: " + uuid);
        try {
            mManager.acceptCall(uuid, endAndAccept);
        } catch (Exception e) {
            Log.i(TAG, "acceptCall: exception e" + e.getMessage());
        }
    }

    public void endCall(String uuid, boolean endAndAccept) {
        Log.i(TAG, "endCall invoke and endAndAccept flag is: " + endAndAccept + " uuid is: " + uuid);
        try {
            mManager.endCall(uuid, endAndAccept);
        } catch (Exception e) {
            Log.i(TAG, "endCall: exception e" + e.getMessage());
        }
    }

    public void muteCall(boolean mute) {
        Log.i(TAG, "muteCall invoke and flag is: " + mute);
        try {
            mManager.muteCall(mute);
        } catch (Exception e) {
            Log.i(TAG, "muteCall: exception e" + e.getMessage());
        }
    }

    public void swapCall() {
        Log.i(TAG, "swapCall invoke");
        try {
            mManager.swapCall();
        } catch (Exception e) {
            Log.i(TAG, "swapCall: exception e" + e.getMessage());
        }
    }

    public void mergeCall() {
        Log.i(TAG, "mergeCall invoke");
        try {
            mManager.mergeCall();
        } catch (Exception e) {
            Log.i(TAG, "mergeCall: exception e" + e.getMessage());
        }
    }

    /**
     * Forwards to the service's updateHoldStatus; the uuid is passed through but not logged.
     */
    public void holdStatus(String uuid, boolean status) {
        Log.i(TAG, "holdStatus invoke and status is: " + status);
        try {
            mManager.updateHoldStatus(uuid, status);
        } catch (Exception e) {
            Log.i(TAG, "holdStatus: exception e" + e.getMessage());
        }
    }

    /**
     * Unlike requestCall, only the number is sent, with no slot or type.
     */
    public void initiateCall(String number) {
        Log.i(TAG, "initiateCall invoke and number is: " + number);
        try {
            mManager.initiateCall(number);
        } catch (Exception e) {
            Log.i(TAG, "holdStatus: exception e" + e.getMessage());
        }
    }
}
