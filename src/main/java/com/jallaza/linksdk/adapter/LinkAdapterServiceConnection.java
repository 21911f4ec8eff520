/*
 * Connects to the link service on its own and turns the service's three callback kinds into calls
 * on the static listeners held by `LinkAdapter`. Events arriving through this connection and
 * through the adapter's inner one therefore reach the same listener objects. It keeps only the
 * interface proxy and offers no method to send anything, so it serves as a receive-only path.
 * Because it reads the listener fields at the moment each event arrives, registering or clearing a
 * listener on the adapter takes effect here at once.
 */
package com.jallaza.linksdk.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import com.jallaza.linksdk.IConnectedStatusListener;
import com.jallaza.linksdk.ILinkInterface;
import com.jallaza.linksdk.IMetaDataListener;
import com.jallaza.linksdk.ISendDataListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import static com.jallaza.linksdk.adapter.LinkAdapter.mLinkDataListener;
import static com.jallaza.linksdk.adapter.LinkAdapter.mLinkSendDataListener;
import static com.jallaza.linksdk.adapter.LinkAdapter.mLinkStatusListener;

/**
 * A standalone connection. Unlike LinkAdapter's inner class, it registers all three remote
 * listeners unconditionally, and its disconnect and death callbacks do nothing. It hands what it
 * receives to the listeners set through LinkAdapter.
 */
public class LinkAdapterServiceConnection implements IBinder.DeathRecipient, ServiceConnection {

    private Context                    mContext;
    private ILinkInterface             iLinkInterface;

    public static final String TAG = "LinkAdapter";


    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        Log.d(TAG, "onServiceConnected name : " + name.toString());
        // A null binder is only logged. There is no init callback here to report the failure.
        if (iBinder == null) {
            Log.w(TAG, "onServiceConnected : iBinder is null");
        } else {
            try {

                // Registers all three stubs even if no listener is set yet. An exception is
                // printed, and stubs registered before it stay registered.
                iLinkInterface = ILinkInterface.Stub.asInterface(iBinder);
                iLinkInterface.registerMetaDataListener(metaDataListener);
                iLinkInterface.registerConnectStatusListener(connectStatusListener);
                iLinkInterface.registerSendDataListener(senDataListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    /**
     * Empty. This class calls `linkToDeath` nowhere, so its own code never registers it as a
     * recipient.
     */
    @Override
    public void binderDied() {

    }

    /**
     * 接受中控返回的数据
     */
    private final IMetaDataListener.Stub metaDataListener = new IMetaDataListener.Stub() {
        @Override
        public void onMetaDataChange(int brand, int type, ParcelFileDescriptor fileDescriptor) throws RemoteException {
            try {

                // Unlike `LinkAdapter`, this reads the received descriptor itself rather than a
                // dup, so closing the auto-close stream closes the received descriptor as well.
                ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor);
                InputStreamReader inputStreamReader = new InputStreamReader(autoCloseInputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                // 读取的字符数量
                int bytesRead;
                // 创建一个临时字符数组，用于存储读取的数据
                char[] buffer = new char[1024];
                StringBuilder stringBuilder = new StringBuilder();
                // 读取数据并保存到StringBuilder
                while ((bytesRead = bufferedReader.read(buffer)) != -1) {
                    // Appends only the chars filled by each read, at most 1024 per pass. For
                    // example, 1500 chars take two reads of 1024 and 476.
                    stringBuilder.append(buffer, 0, bytesRead);
                }
                // 关闭资源
                bufferedReader.close();
                inputStreamReader.close();
                autoCloseInputStream.close();

                String metaDataString = stringBuilder.toString();
                Log.i(TAG, "onMetaDataChange ccxxxxx: " + type);
                // Reads `LinkAdapter`'s static field when each event arrives, so it follows any
                // later register or unregister on the adapter. A listener exception is caught and
                // printed.
                if (mLinkDataListener != null) {
                    mLinkDataListener.onDataReceive(brand, type, metaDataString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 连接状态监听器
     */
    private final IConnectedStatusListener.Stub connectStatusListener = new IConnectedStatusListener.Stub() {
        @Override
        public void onConnectStatusChange(int brand, String id, int connectStatus, float progress, boolean isConnected, String errMsg) throws RemoteException {
            Log.i(TAG, "onConnectStatusChange: " + connectStatus + id);
            // Forwards all six values unchanged to the adapter's status listener. Without one set,
            // the event is dropped.
            if (mLinkStatusListener != null) {

                mLinkStatusListener.onConnectStatusChange(
                        brand,
                        id,
                        connectStatus,
                        progress,
                        isConnected,
                        errMsg);
            }

        }
    };
    /**
     * 发送信息监听器
     */
    final ISendDataListener.Stub senDataListener = new ISendDataListener.Stub() {
        @Override
        public void onSendData(int brand, int type, String data) {
            Log.i(TAG, "onSendData: " + "brand: " + brand  + " dataType: " + type + " data: " + data );
            // Forwards brand, type and data unchanged. Events arriving while no listener is set
            // are not kept.
            if (mLinkSendDataListener != null) {
                mLinkSendDataListener.onDataSend(brand, type, data);
            }
        }
    };
}
