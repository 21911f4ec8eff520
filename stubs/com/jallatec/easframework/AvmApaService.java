/*
 * Stand-in for the AVM/APA service behind the EAS framework (service "avm", module AvmAPI, and
 * service "apa", module ApaAPI), another program on the car. It keeps the AVM view, the APA and HPA
 * state, settings, the chosen slot and park-out direction, answers from that state and tells the
 * registered callbacks of each change; a callback registered again is kept once.
 */
package com.jallatec.easframework;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.openapi.protobuf.JALLATECCommon;
import com.jallaza.sdk.apa.aidl.IApaStatusCallBack;
import com.jallaza.sdk.apa.aidl.IHpaStatusCallBack;
import com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener;
import com.jallaza.sdk.avm.aidl.IAvmStatusCallBack;
import com.jallaza.sdk.avm.aidl.ITakePhotoCallBack;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AvmApaService implements EASFrameworkService.Module {
    /** 0 closed, 1 open full screen. */
    public volatile int avmStatus;
    /** 0 out of APA, 1 in APA. */
    public volatile int apaStatus;
    public volatile int hpaStatus;
    public volatile int viewType;
    public volatile int parkSlot = -1;
    public volatile int parkOutDirection = -1;
    public final Set<Integer> settings = ConcurrentHashMap.newKeySet();
    /** Other values set by name (parking without feeling, language broadcast, HPA maps and routes). */
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    private final CopyOnWriteArrayList<IAvmStatusCallBack> avmCallbacks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<com.jallaza.sdk.avm.aidl.IApaCallBack> avmApaCallbacks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<com.jallaza.sdk.apa.aidl.IApaCallBack> apaCallbacks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IApaStatusCallBack> apaStatusCallbacks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IHpaStatusCallBack> hpaCallbacks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IHpaVoicePromptListener> voiceListeners = new CopyOnWriteArrayList<>();

    private static int intOf(byte[] data) throws InvalidProtocolBufferNanoException {
        return data == null ? 0 : MessageNano.mergeFrom(new JALLATECCommon.IntMsg(), data).value;
    }

    private static byte[] answer(int value) {
        JALLATECCommon.IntMsg msg = new JALLATECCommon.IntMsg();
        msg.value = value;
        return MessageNano.toByteArray(msg);
    }

    public void setAvm(int status) throws RemoteException {
        avmStatus = status;
        for (IAvmStatusCallBack callback : avmCallbacks) {
            callback.onAvmStateChanged(status);
        }
    }

    public void setApa(int status) throws RemoteException {
        apaStatus = status;
        for (com.jallaza.sdk.avm.aidl.IApaCallBack callback : avmApaCallbacks) {
            callback.onParkStatusChanged(status);
        }
        for (com.jallaza.sdk.apa.aidl.IApaCallBack callback : apaCallbacks) {
            callback.onParkStatusChanged(status);
        }
        for (IApaStatusCallBack callback : apaStatusCallbacks) {
            callback.onApaStatusChanged(status);
        }
    }

    private void setHpa(int status) throws RemoteException {
        hpaStatus = status;
        for (IHpaStatusCallBack callback : hpaCallbacks) {
            callback.onHpaStatusChanged(status);
        }
    }

    @Override
    public byte[] call(String module, String method, byte[] data, IBinder binder) throws RemoteException {
        int arg;
        try {
            arg = "saveSensorLessHpa".equals(method) || "requestAvmPhotos".equals(method) ? 0 : intOf(data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new IllegalArgumentException(e);
        }
        boolean apaModule = "ApaAPI".equals(module);
        switch (method) {
            case "getAvmCurrentStatus": return answer(avmStatus);
            case "getAvmBinderStatus": {
                JALLATECCommon.BoolMsg msg = new JALLATECCommon.BoolMsg();
                msg.value = true;
                return MessageNano.toByteArray(msg);
            }
            case "openAvm": setAvm(1); break;
            case "closeAvm": setAvm(0); break;
            case "switchAvmView": viewType = arg; break;
            case "turnOnAvmSetting": settings.add(arg); break;
            case "turnOffAvmSetting": settings.remove(arg); break;
            case "registerAvmListener": avmCallbacks.addIfAbsent(IAvmStatusCallBack.Stub.asInterface(binder)); break;
            case "registerApaListener":
                if (apaModule) {
                    apaCallbacks.addIfAbsent(com.jallaza.sdk.apa.aidl.IApaCallBack.Stub.asInterface(binder));
                } else {
                    avmApaCallbacks.addIfAbsent(com.jallaza.sdk.avm.aidl.IApaCallBack.Stub.asInterface(binder));
                }
                break;
            case "registerApaStatusListener": apaStatusCallbacks.addIfAbsent(IApaStatusCallBack.Stub.asInterface(binder)); break;
            case "registerHpaStatusListener": hpaCallbacks.addIfAbsent(IHpaStatusCallBack.Stub.asInterface(binder)); break;
            case "registerHpaVoicePromptListener": voiceListeners.addIfAbsent(IHpaVoicePromptListener.Stub.asInterface(binder)); break;
            case "enterApa": setApa(1); break;
            case "closeApa": setApa(0); break;
            case "getParkStatus":
            case "getApaCurrentStatus": return answer(apaStatus);
            case "confirmParkSlot":
                for (com.jallaza.sdk.avm.aidl.IApaCallBack callback : avmApaCallbacks) callback.onParkSlotConfirm();
                for (com.jallaza.sdk.apa.aidl.IApaCallBack callback : apaCallbacks) callback.onParkSlotConfirm();
                break;
            case "continueApa":
                for (com.jallaza.sdk.avm.aidl.IApaCallBack callback : avmApaCallbacks) callback.onResumeParkSlotConfirm();
                for (com.jallaza.sdk.apa.aidl.IApaCallBack callback : apaCallbacks) callback.onConfirmContinueParkin();
                break;
            case "selectParkSlot":
                parkSlot = arg;
                for (com.jallaza.sdk.avm.aidl.IApaCallBack callback : avmApaCallbacks) callback.onParkSlotSelect(new int[]{arg});
                for (com.jallaza.sdk.apa.aidl.IApaCallBack callback : apaCallbacks) callback.onParkSlotSelect(new int[]{arg});
                break;
            case "selectParkOutDirection":
                parkOutDirection = arg;
                for (com.jallaza.sdk.avm.aidl.IApaCallBack callback : avmApaCallbacks) callback.onParkoutDirection();
                for (com.jallaza.sdk.apa.aidl.IApaCallBack callback : apaCallbacks) callback.onParkoutDirection();
                break;
            case "confirmParkOut":
                for (com.jallaza.sdk.apa.aidl.IApaCallBack callback : apaCallbacks) callback.onConfirmParkout();
                setApa(0);
                break;
            case "openHpa": setHpa(1); break;
            case "closeHpa": setHpa(0); break;
            case "getHpaCurrentStatus": return answer(hpaStatus);
            case "setHpaVoicePromptConfirm":
            case "setHpaVoicePromptCancel":
                values.put(method, arg);
                for (IHpaVoicePromptListener listener : voiceListeners) listener.onHpaVoicePrompt(arg);
                break;
            case "requestAvmPhotos": {
                String dir;
                try {
                    dir = MessageNano.mergeFrom(new JALLATECCommon.StringMsg(), data).value;
                } catch (InvalidProtocolBufferNanoException e) {
                    throw new IllegalArgumentException(e);
                }
                ITakePhotoCallBack callback = ITakePhotoCallBack.Stub.asInterface(binder);
                callback.onPhotoResult(0, 0, dir + "/avm_" + viewType + ".jpg");
                callback.onFinish();
                break;
            }
            case "saveSensorLessHpa": {
                try {
                    values.put(method, MessageNano.mergeFrom(new JALLATECCommon.BoolMsg(), data).value);
                } catch (InvalidProtocolBufferNanoException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            }
            case "switchParkingWithoutFeeling":
            case "switchLanguageBroadcast":
            case "replaceHpaParkInMap":
            case "replaceHpaParkOutMap":
            case "switchHpaParkInMap":
            case "switchHpaParkOutMap":
            case "createHpaRoute":
            case "coverHpaRoute":
            case "selectHpaParkSlot":
                values.put(method, arg);
                break;
            default:
                return answer(-1);
        }
        return answer(0);
    }
}
