/*
 * Binds to a remote connection service and forwards calls to it through the IConnectionManager
 * binder interface. A caller gets the single shared instance and calls one of the init overloads,
 * which store the listeners and start the bind. The connection callback then stores the manager
 * and registers those listeners with the service. Every forwarding method checks that the manager
 * is set and catches exceptions, so calls made before the bind completes, or after the service is
 * lost, do nothing and return false or an empty list. getAppList reads AppItem records from a file
 * descriptor the service returns, refilling a Parcel in chunks.
 */
package com.quanolio.adapter.carlink.connection;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.quanolio.adapter.common.device.AppItem;
import com.quanolio.adapter.common.device.RemoteDevice;
import com.quanolio.adapter.utils.ApiProxyUtil;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class CarlinkConnectionProxy {

    private static final String TAG = "DADAO_CarlinkConnectionProxy";

    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares the same
     * manager and listeners.
     */
    private static CarlinkConnectionProxy mProxy;

    /**
     * Set by the bind callback when the service connects and cleared when it reports a null
     * binder; each public method checks it before forwarding.
     */
    private IConnectionManager mConnectionManager = null;

    /**
     * Optional; the two-argument init clears it, so the next connection registers no control
     * listener.
     */
    private IControlListener mControlListener = null;

    private ISessionListener mSessionListener = null;

    public static CarlinkConnectionProxy getInstance() {
        if (mProxy == null) {
            mProxy = new CarlinkConnectionProxy();
        }
        return mProxy;
    }

    /**
     * Only stores the listener and starts the bind; registration with the service happens later,
     * in mProxyConnection, once the binder arrives.
     */
    public void init(Context context, ISessionListener listener) {
        mSessionListener = listener;
        mControlListener = null;
        bindToService(context);
    }

    public void init(Context context, ISessionListener listener1, IControlListener listener2) {
        mSessionListener = listener1;
        mControlListener = listener2;
        bindToService(context);
    }

    /**
     * Binds by action and package through ApiProxyUtil, with mProxyConnection as the callback that
     * receives the binder.
     */
    private void bindToService(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.quanolio.adapter");
        intent.setAction("carlink.connection.service");
        ApiProxyUtil proxy = new ApiProxyUtil(context);
        proxy.bindService(intent, mProxyConnection);
    }

    /**
     * A null binder means no service: the session listener is told false and the manager is
     * dropped, so later calls become no-ops. Otherwise the binder is wrapped, the session listener
     * is registered before it is told true, and then the control listener is registered. Each step
     * has its own try, so a failed session registration skips the true notice but still lets
     * control registration run.
     */
    private final ApiProxyUtil.ProxyConnection mProxyConnection = service -> {
        if (service == null) {
            if (mSessionListener != null) {
                try {
                    mSessionListener.notifyServiceConnectStatus(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mConnectionManager = null;
        } else {
            Log.i(TAG, "onServiceConnected");
            // asInterface gives the service object itself when it runs in this process, and a
            // Proxy otherwise.
            mConnectionManager = IConnectionManager.Stub.asInterface(service);
            if (mSessionListener != null) {
                try {
                    mConnectionManager.registerSessionListener(mSessionListener);
                    mSessionListener.notifyServiceConnectStatus(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mControlListener != null) {
                try {
                    mConnectionManager.registerControlListener(mControlListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Returns false both when the service is unbound and when the remote call throws; the result
     * does not tell these apart.
     */
    public boolean isCarlinkConnected() {
        Log.i(TAG, "isCarlinkConnected");
        try {
            if (mConnectionManager != null) {
                return mConnectionManager.isCarlinkConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Does nothing when unbound, without the error log the methods below write.
     */
    public void responseCarlinkConnect(RemoteDevice device, boolean allow) {
        Log.i(TAG, "responseCarlinkConnect, isAllow: " + allow + ",device=" + device);
        try {
            if (mConnectionManager != null) {
                mConnectionManager.responseCarlinkConnect(device, allow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestCarlinkForeground(String packageName, int displayId) {
        Log.i(TAG, "requestCarlinkForeground, type: " + packageName + ", display id: " + displayId);
        try {
            if (mConnectionManager != null) {
                mConnectionManager.requestCarlinkForeground(packageName, displayId);
            } else {
                Log.e(TAG, "mConnectionManager is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startScan(String mac) {
        Log.i(TAG, "startScanDevice");
        try {
            if (mConnectionManager != null) {
                mConnectionManager.startScan(mac);
            } else {
                Log.e(TAG, "mConnectionManager is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void  stopScan() {
        Log.i(TAG, "stopScanDevice");
        try {
            if (mConnectionManager != null) {
                mConnectionManager.stopScan();
            } else {
                Log.e(TAG, "mConnectionManager is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list if unbound or if the first read hits end of stream; if parsing fails
     * part-way, the items parsed so far are returned.
     */
    public List<AppItem> getAppList() {
        Log.i(TAG, "getAppList");
        List<AppItem> apps = new ArrayList<>();
        try {
            if (mConnectionManager != null) {
                ParcelFileDescriptor fds = mConnectionManager.getAppList();

                FileInputStream fis = null;
                try {
                    // AutoCloseInputStream closes the descriptor when the stream is closed in the
                    // finally block.
                    fis = new ParcelFileDescriptor.AutoCloseInputStream(fds);
                    // The first read takes at most 200 KiB, and refills read at most 100 KiB into
                    // buf. A refill only starts with under 100 KiB unparsed, so leftover plus new
                    // data stays under 200 KiB and fits buffer2.
                    byte[] buffer = new byte[200 * 1024];
                    byte[] buf = new byte[100 * 1024];
                    boolean eos = false;
                    Parcel parcel = Parcel.obtain();
                    // Expected layout: an int count, then that many AppItem records.
                    int len = fis.read(buffer);
                    if (len > -1) {
                        parcel.unmarshall(buffer, 0, len);
                        parcel.setDataPosition(0);
                        int size = parcel.readInt();
                        // A count of zero or less reads no records.
                        while (apps.size() < size) {
                            apps.add(AppItem.CREATOR.createFromParcel(parcel));
                            // Refills while less than 100 KiB remains unread, and stops refilling
                            // after a read returns -1.
                            while (parcel.dataAvail() < 100 * 1024 && !eos) {
                                // Where the next record starts. For example, after 130 KiB of a
                                // 200 KiB parcel are parsed, pos is 130 KiB and only 70 KiB
                                // remain, which triggers this refill.
                                int pos = parcel.dataPosition();
                                // The window slides forward past the parsed bytes, so the read
                                // position moves back to the start of the unparsed ones.
                                int pos2 = 0;
                                // A short read is accepted: only sz bytes are appended, and the
                                // loop condition checks the available amount again.
                                int sz = fis.read(buf);
                                if (sz > -1) {
                                    byte[] buffer2 = new byte[200 * 1024];
                                    // 拷贝当前未解析数据
                                    parcel.setDataPosition(0);
                                    // marshall returns all current bytes. The loop below keeps
                                    // the bytes from pos on, those not parsed yet (under 100 KiB).
                                    byte[] baseBuf = parcel.marshall();
                                    int i = 0;
                                    int j = 0;
                                    for (i = 0, j = pos; j < baseBuf.length; i++, j++) {
                                        buffer2[i] = baseBuf[j];
                                    }
                                    // 追加新数据到结束
                                    for (j = 0; j < sz; i++, j++) {
                                        buffer2[i] = buf[j];
                                    }
                                    // 清空Parcel 重新反序列化
                                    parcel.unmarshall(buffer2, 0, i);
                                    parcel.setDataPosition(pos2);
                                } else {
                                    // After end of stream there are no more refills; the remaining
                                    // records are parsed from the bytes already in the parcel.
                                    eos = true;
                                }
                            }
                        }
                    }
                    // Returns the Parcel to the pool once parsing has finished.
                    parcel.recycle();
                    Log.d(TAG, "get success");
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                } finally {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Log.e(TAG, "mConnectionManager is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apps;
    }

    /**
     * Forwards the index unchanged to the service's clickApp.
     */
    public void clickApp(int position) {
        Log.i(TAG, "clickApp");
        try {
            if (mConnectionManager != null) {
                mConnectionManager.clickApp(position);
            } else {
                Log.e(TAG, "mConnectionManager is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
