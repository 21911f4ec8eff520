/*
 * Stand-in for the link app's service (com.jallaza.linkhmi / com.jallaza.linkadpter.LinkAdapterService),
 * another program on the car. It keeps the link call, the connected device, the connect status and
 * the metadata, acts on the answer and end-call actions, and tells its registered listeners.
 */
package com.jallaza.linkadpter;

import android.content.ComponentName;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.jallaza.linksdk.ConnectedDeviceBean;
import com.jallaza.linksdk.IConnectedStatusListener;
import com.jallaza.linksdk.ILinkInterface;
import com.jallaza.linksdk.IMetaDataListener;
import com.jallaza.linksdk.ISendDataListener;
import com.jallaza.linksdk.adapter.LinkAdapterConst;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LinkAdapterService extends ILinkInterface.Stub {
    public static final ComponentName COMPONENT =
            new ComponentName("com.jallaza.linkhmi", "com.jallaza.linkadpter.LinkAdapterService");

    public enum CallState { IDLE, RINGING, ACTIVE }

    public volatile CallState callState = CallState.IDLE;
    public volatile boolean supportMergeDesk;
    public final Map<String, String> metaData = new HashMap<>();
    private ConnectedDeviceBean device;
    private final List<IMetaDataListener> metaListeners = new CopyOnWriteArrayList<>();
    private final List<IConnectedStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<ISendDataListener> sendListeners = new CopyOnWriteArrayList<>();

    /** A call arrives on the phone. */
    public void ring() throws RemoteException {
        setCall(CallState.RINGING);
    }

    private void setCall(CallState state) throws RemoteException {
        callState = state;
        for (ISendDataListener l : sendListeners) {
            l.onSendData(LinkAdapterConst.ConnectBrand.HICAR, LinkAdapterConst.DataType.DATA_TYPE_CALL, state.name());
        }
    }

    @Override public void registerMetaDataListener(IMetaDataListener l) { metaListeners.add(l); }
    @Override public void unregisterMetaDataListener(IMetaDataListener l) { metaListeners.remove(l); }
    @Override public void registerConnectStatusListener(IConnectedStatusListener l) { statusListeners.add(l); }
    @Override public void unregisterConnectStatusListener(IConnectedStatusListener l) { statusListeners.remove(l); }
    @Override public void registerSendDataListener(ISendDataListener l) { sendListeners.add(l); }
    @Override public void unregisterSendDataListener(ISendDataListener l) { sendListeners.remove(l); }

    @Override
    public void sendDataToPhone(int brand, int type, String data) throws RemoteException {
        if (type == LinkAdapterConst.ActionType.ACTION_ANSWER_CALL && callState == CallState.RINGING) {
            setCall(CallState.ACTIVE);
        } else if (type == LinkAdapterConst.ActionType.ACTION_END_CALL && callState != CallState.IDLE) {
            setCall(CallState.IDLE);
        }
    }

    @Override
    public void setMetaData(int brand, int type, ParcelFileDescriptor fd) throws RemoteException {
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            metaData.put(brand + "/" + type, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RemoteException(e.getMessage());
        }
        for (IMetaDataListener l : metaListeners) {
            l.onMetaDataChange(brand, type, fd);
        }
    }

    @Override
    public void setConnectStatus(int brand, String id, int status, float progress, boolean isConnected, String errMsg) throws RemoteException {
        device = new ConnectedDeviceBean(brand, id, status, progress, isConnected, errMsg);
        requestCurrentStatus();
    }

    @Override
    public void requestCurrentStatus() throws RemoteException {
        ConnectedDeviceBean d = device;
        if (d == null) {
            return;
        }
        for (IConnectedStatusListener l : statusListeners) {
            l.onConnectStatusChange(d.getBrandType(), d.getDeviceName(), d.getConnectStatus(), d.getBatteryPct(), d.isCharging(), d.getMac());
        }
    }

    @Override public ConnectedDeviceBean getConnectedDeviceBean() { return device; }
    @Override public void setCallStatus(boolean inCall) throws RemoteException { setCall(inCall ? CallState.ACTIVE : CallState.IDLE); }
    @Override public boolean getCallStatus() { return callState != CallState.IDLE; }
    @Override public void setIsSupportMergeDesk(boolean isSupport) { supportMergeDesk = isSupport; }
    @Override public boolean isSupportMergeDesk() { return supportMergeDesk; }
}
