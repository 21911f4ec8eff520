/*
 * Backend that turns each parking-assist call into a named remote call on the framework service,
 * with "apa" as the service name and "ApaAPI" as the module. Calls without arguments send no
 * payload. Calls with one int or boolean argument wrap it in a protobuf nano IntMsg or BoolMsg and
 * send the encoded bytes. Listener registrations send a binder instead. APA event listeners are
 * kept locally: registerApaListener stores them and registers one internal binder callback with
 * the service, which fans each event out to every stored listener.
 */
package com.jallaza.sdk.apa.impl;

import android.os.RemoteException;
import android.util.Log;

import com.jallatec.eas.framework.sdk.EASCallUtils;
import com.jallatec.eas.framework.sdk.Singleton;
import com.jallatec.eas.framework.sdk.common.internal.IApi;
import com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.openapi.protobuf.JALLATECCommon;
import com.jallaza.sdk.apa.aidl.IApaCallBack;
import com.jallaza.sdk.apa.aidl.IApaListener;
import com.jallaza.sdk.apa.aidl.IApaStatusCallBack;
import com.jallaza.sdk.apa.aidl.IHpaStatusCallBack;
import com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener;
import com.jallaza.sdk.apa.api.IApaAPI;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EASApaAPI extends IApi<IEASFrameworkService> implements IApaAPI {
    private static final String TAG = "EASApaAPI";
    /**
     * create builds the single instance that get returns, and ApaAPIProxy keeps that instance as
     * its backend.
     */
    private static Singleton<EASApaAPI> mProxy = new Singleton<EASApaAPI>() {
        @Override
        protected EASApaAPI create() {
            return new EASApaAPI();
        }
    };

    private String mPackageName;
    /**
     * Sent with every call alongside the service name "apa" and the method name string, so
     * renaming a Java method does not change which remote method is named.
     */
    private final String MODULE_NAME = "ApaAPI";
    /**
     * CopyOnWriteArrayList lets the binder callback iterate a snapshot while registerApaListener
     * adds or release clears on other threads, without ConcurrentModificationException. Duplicates
     * are kept, so a listener registered twice gets each event twice.
     */
    private List<IApaListener> mApaListeners = new CopyOnWriteArrayList<>();

    public static EASApaAPI get() {
        return mProxy.get();
    }


    public void setPackage(String packageName) {
        this.mPackageName = packageName;
    }

    /**
     * Only delegates to the base init; the calls below send through the inherited mService.
     */
    @Override
    public void init(IEASFrameworkService iApi) {
        super.init(iApi);
    }


    /**
     * Empties the local list and makes no service call, so events that still reach apaCallBack are
     * forwarded to no listener.
     */
    public void release() {
        mApaListeners.clear();
    }

    // Forwards service callbacks to every registered listener
    private IApaCallBack apaCallBack = new IApaCallBack.Stub() {
        // Invoked on a binder thread when the service delivers the event; the log line is written
        // only after every listener has been called.
        @Override
        public void onParkSlotConfirm() throws RemoteException {
            // An exception from one listener is caught, so the remaining listeners still get the
            // event.
            for (final IApaListener listener : mApaListeners) {
                try {
                    listener.onParkSlotConfirm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "onParkSlotConfirm");
        }

        //泊入选定车位回调
        @Override
        public void onParkSlotSelect(int[] sortIds) throws RemoteException {
            // The same sortIds array goes to every listener, so a listener that changes it alters
            // what later listeners and the log see; the log prints it as, for example, [2, 5].
            for (final IApaListener listener : mApaListeners) {
                try {
                    listener.onParkSlotSelect(sortIds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.d(TAG, "onParkSlotSelect:" + Arrays.toString(sortIds));
        }

        //手机端实时获取泊车状态
        @Override
        public void onParkStatusChanged(int status) throws RemoteException {
            for (final IApaListener listener : mApaListeners) {
                try {
                    listener.onParkStatusChanged(status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "onParkStatusChanged:" + status);
        }

        //手机端继续泊车触发
        @Override
        public void onResumeParkSlotConfirm() throws RemoteException {
            for (final IApaListener listener : mApaListeners) {
                try {
                    listener.onResumeParkSlotConfirm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "onResumeParkSlotConfirm:");
        }

        // The remaining handlers repeat the pattern: forward to each listener, catch each
        // listener's exception separately, then log the event name.
        @Override
        public void onParkoutDirection() throws RemoteException {
            for (final IApaListener listener : mApaListeners) {
                try {
                    listener.onParkoutDirection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "onParkoutDirection:");
        }

        @Override
        public void onParkinSlotSelect() throws RemoteException {
            for (final IApaListener listener : mApaListeners) {
                try {
                    listener.onParkinSlotSelect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "onParkinSlotSelect:");
        }

        @Override
        public void onConfirmContinueParkin() throws RemoteException {
            for (final IApaListener listener : mApaListeners) {
                try {
                    listener.onConfirmContinueParkin();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "onConfirmContinueParkin:");
        }

        @Override
        public void onConfirmParkout() throws RemoteException {
            for (final IApaListener listener : mApaListeners) {
                try {
                    listener.onConfirmParkout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "onConfirmParkout:");
        }

        @Override
        public void onTtsShutDown() throws RemoteException {
            for (final IApaListener listener : mApaListeners) {
                try {
                    listener.onTtsShutDown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "onTtsShutDown:");
        }
    };


    /**
     * The listener is stored before the service is contacted and stays stored even if the call
     * then fails; when isNotAlive is true it returns -1 without storing it. Every registration
     * sends the same apaCallBack binder, however many listeners exist.
     */
    @Override
    public int registerApaListener(IApaListener listener) {
        if (isNotAlive())
            return -1;

        mApaListeners.add(listener);

        // No payload is needed because the only data is the binder passed as the last argument.
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "registerApaListener",
                null,
                apaCallBack.asBinder());
    }

    //手机端选定车位点击停车----ApaAPI
    @Override
    public int confirmParkSlot() {
        if (isNotAlive())
            return -1;
        // Argument-free calls pass null for both payload and binder and return the service's int
        // unchanged.
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "confirmParkSlot",
                null,
                null);
    }

    //点击继续按钮---ApaAPI
    @Override
    public int continueApa() {
        if (isNotAlive())
            return -1;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "continueApa",
                null,
                null);
    }

    /**
     * APA模式接口，进入APA模式
     */
    @Override
    public int enterApa() {
        if (isNotAlive())
            return -1;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "enterApa",
                null,
                null);
    }

    @Override
    public int closeApa() {
        if (isNotAlive())
            return -1;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "closeApa",
                null,
                null);
    }

    //手机端选中可泊车位，并点击开始泊入
    @Override
    public int selectParkSlot(int sortId) {
        if (isNotAlive())
            return -1;
        // The slot id travels as an encoded IntMsg; selectParkSlot(3), for example, sets value to
        // 3, and MessageNano.toByteArray serialises it as the payload.
        JALLATECCommon.IntMsg protoData = new JALLATECCommon.IntMsg();
        protoData.value = sortId;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "selectParkSlot",
                MessageNano.toByteArray(protoData),
                null);

    }

    //手机端选中车位方向并点击开始泊出
    @Override
    public int selectParkOutDirection(int direction) {
        if (isNotAlive())
            return -1;
        JALLATECCommon.IntMsg protoData = new JALLATECCommon.IntMsg();
        protoData.value = direction;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "selectParkOutDirection",
                MessageNano.toByteArray(protoData),
                null);

    }

    /**
     * 手机端获取实时泊车状态
     */
    @Override
    public int getParkStatus() {
        // Status queries return the service's int directly; -1 is also what a dead service yields
        // here.
        if (isNotAlive())
            return -1;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "getParkStatus",
                null,
                null);
    }

    /**
     * 泊车结束点击退出按钮
     */
    @Override
    public void confirmParkOut() {
        if (isNotAlive())
            return;
        // The int returned by the call is discarded because this method is void.
        EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "confirmParkOut",
                null,
                null);
    }


    /**
     * 获取APA当前模式状态
     */
    @Override
    public int getApaCurrentStatus() {
        if (isNotAlive())
            return -1;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "getApaCurrentStatus",
                null,
                null);
    }


    /**
     * 手机端实时获取辅助泊车状态 (MKXC)
     */
    @Override
    public int registerApaStatusListener(IApaStatusCallBack statusCallback) {
        // statusCallback must be non-null because asBinder is called on it directly. Nothing is
        // stored locally: the caller's own binder goes to the service, so these events do not pass
        // through apaCallBack.
        if (isNotAlive())
            return -1;

        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "registerApaStatusListener",
                null,
                statusCallback.asBinder());
    }

    /**
     * MKXC---打开HPA
     */
    @Override
    public int openHpa() {
        if (isNotAlive())
            return -1;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "openHpa",
                null,
                null);
    }

    /**
     * MKXC---关闭HPA
     */
    @Override
    public int closeHpa() {
        if (isNotAlive())
            return -1;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "closeHpa",
                null,
                null);
    }

    /**
     * 手机端实时获取硬泊车状态 (MKXC)
     */
    @Override
    public int registerHpaStatusListener(IHpaStatusCallBack statusCallback) {
        // Works like registerApaStatusListener: the caller's binder is sent as it is, and a null
        // callback throws NullPointerException.
        if (isNotAlive())
            return -1;

        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "registerHpaStatusListener",
                null,
                statusCallback.asBinder());
    }

    /**
     * MKXC ---静默回充期间点击更换车位触发
     */
    @Override
    public int replaceHpaParkInMap(int location) {
        // The parameter is named location here while the interface names it slotIndex; either way
        // the int is sent unchanged as IntMsg.value.
        if (isNotAlive())
            return -1;
        JALLATECCommon.IntMsg protoData = new JALLATECCommon.IntMsg();
        protoData.value = location;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "replaceHpaParkInMap",
                MessageNano.toByteArray(protoData),
                null);

    }

    /**
     * MKXC---泊车结束或未泊车结束点击更换车位触发
     */
    @Override
    public int replaceHpaParkOutMap(int location) {
        if (isNotAlive())
            return -1;
        JALLATECCommon.IntMsg protoData = new JALLATECCommon.IntMsg();
        protoData.value = location;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "replaceHpaParkOutMap",
                MessageNano.toByteArray(protoData),
                null);

    }

    /**
     * MKXC---泊车结束或未泊车结束点击切换地图触发
     */
    @Override
    public int switchHpaParkInMap(int location) {
        if (isNotAlive())
            return -1;
        JALLATECCommon.IntMsg protoData = new JALLATECCommon.IntMsg();
        protoData.value = location;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "switchHpaParkInMap",
                MessageNano.toByteArray(protoData),
                null);

    }

    /**
     * MKXC---泊车结束或未泊车结束点击切换地图触发
     */
    @Override
    public int switchHpaParkOutMap(int location) {
        if (isNotAlive())
            return -1;
        JALLATECCommon.IntMsg protoData = new JALLATECCommon.IntMsg();
        protoData.value = location;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "switchHpaParkOutMap",
                MessageNano.toByteArray(protoData),
                null);

    }

    /**
     * MKXC---记忆车位确认或取消触发
     * * result--- true 确认，false 取消
     */
    @Override
    public int saveSensorLessHpa(boolean result) {
        // BoolMsg replaces IntMsg because the only argument is the boolean result.
        if (isNotAlive())
            return -1;
        JALLATECCommon.BoolMsg protoData = new JALLATECCommon.BoolMsg();
        protoData.value = result;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "saveSensorLessHpa",
                MessageNano.toByteArray(protoData),
                null);

    }

    /**
     * MKXC---泊车结束或未泊车结束点击自定义路线按钮触发
     */
    @Override
    public int createHpaRoute(int location) {

        // createHpaRoute and coverHpaRoute build the same IntMsg payload and differ only in the
        // method name sent.
        if (isNotAlive())
            return -1;
        JALLATECCommon.IntMsg protoData = new JALLATECCommon.IntMsg();
        protoData.value = location;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "createHpaRoute",
                MessageNano.toByteArray(protoData),
                null);

    }

    /**
     * MKXC---泊车结束或未泊车结束点击确认覆盖提示
     */
    @Override
    public int coverHpaRoute(int location) {
        if (isNotAlive())
            return -1;

        JALLATECCommon.IntMsg protoData = new JALLATECCommon.IntMsg();
        protoData.value = location;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "coverHpaRoute",
                MessageNano.toByteArray(protoData),
                null);

    }

    /**
     * MKXC---hpa ---返回硬泊车系统当前状态
     */
    @Override
    public int getHpaCurrentStatus() {
        if (isNotAlive())
            return -1;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "getHpaCurrentStatus",
                null,
                null);
    }

    @Override
    public int registerHpaVoicePromptListener(IHpaVoicePromptListener hpaVoicePromptListener) {
        if (isNotAlive()) {
            Log.e(TAG, ">> registerHpaVoicePromptListener isNotAlive <<");
            return -1;
        }

        // This logs before the service is called, so the message appears even if the call fails; a
        // null listener prints as "null" here and then makes asBinder throw.
        Log.e(TAG, ">> registerHpaVoicePromptListener success listener = " + hpaVoicePromptListener + " <<");

        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "registerHpaVoicePromptListener",
                null,
                hpaVoicePromptListener.asBinder());

    }

    @Override
    public int setHpaVoicePromptConfirm(int hpaVoicePrompt) {

        if (isNotAlive()) {
            Log.e(TAG, ">> setHpaVoicePromptConfirm isNotAlive <<");
            return -1;
        }

        Log.e(TAG, ">> setHpaVoicePromptConfirm success type = " + hpaVoicePrompt + " <<");

        // Confirm and cancel build identical IntMsg payloads; only the method name string tells
        // the service which choice was made.
        JALLATECCommon.IntMsg protoData = new JALLATECCommon.IntMsg();
        protoData.value = hpaVoicePrompt;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "setHpaVoicePromptConfirm",
                MessageNano.toByteArray(protoData),
                null);

    }


    @Override
    public int setHpaVoicePromptCancel(int hpaVoicePrompt) {

        if (isNotAlive()) {
            Log.e(TAG, ">> setHpaVoicePromptCancel isNotAlive <<");
            return -1;
        }

        Log.e(TAG, ">> setHpaVoicePromptCancel success type = " + hpaVoicePrompt + " <<");
        JALLATECCommon.IntMsg protoData = new JALLATECCommon.IntMsg();
        protoData.value = hpaVoicePrompt;
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "setHpaVoicePromptCancel",
                MessageNano.toByteArray(protoData),
                null);
    }


    @Override
    public int selectHpaParkSlot(int slotIndex) {

        if (isNotAlive()) {
            Log.e(TAG, ">> selectHpaParkSlot isNotAlive <<");
            return -1;
        }

        Log.e(TAG, ">> selectHpaParkSlot success slotIndex = " + slotIndex + " <<");

        JALLATECCommon.IntMsg protoData = new JALLATECCommon.IntMsg();
        protoData.value = slotIndex;
        // slotIndex is sent as IntMsg.value; 2, for example, becomes an IntMsg whose value is 2.
        return EASCallUtils.callInt(mService,
                "apa",
                MODULE_NAME,
                "selectHpaParkSlot",
                MessageNano.toByteArray(protoData),
                null);

    }
}
