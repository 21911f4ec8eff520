/*
 * Wraps a bound service from another package, so that one shared adapter per process can exchange
 * link data with it. `init` binds the service as the current user. When the connection arrives,
 * the adapter keeps the service's interface proxy, registers its three remote callback stubs for
 * whichever listeners are already set, and reports to the init callback. Outgoing requests, such
 * as connect actions, metadata, connection status, call and merge-desk flags, go through that
 * proxy and are skipped while it is null. Incoming metadata, status and send-data callbacks are
 * forwarded to the static listeners, which the standalone connection class also reads. When the
 * service process dies, the adapter unregisters, clears the proxy and binds again.
 */
package com.jallaza.linksdk.adapter;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static com.jallaza.linksdk.adapter.LinkAdapterConst.ActionType.ACTION_ANSWER_CALL;
import static com.jallaza.linksdk.adapter.LinkAdapterConst.ActionType.ACTION_CLOSE_DISCONNECT_DIALOG;
import static com.jallaza.linksdk.adapter.LinkAdapterConst.ActionType.ACTION_DELETE_DEVICE;
import static com.jallaza.linksdk.adapter.LinkAdapterConst.ActionType.ACTION_END_CALL;
import static com.jallaza.linksdk.adapter.LinkAdapterConst.ActionType.ACTION_OPEN_APP;
import static com.jallaza.linksdk.adapter.LinkAdapterConst.ActionType.ACTION_TYPE_CONNECT;
import static com.jallaza.linksdk.adapter.LinkAdapterConst.ActionType.ACTION_TYPE_DISCONNECT;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.UserHandle;
import android.util.Log;

import com.jallaza.linksdk.ConnectedDeviceBean;
import com.jallaza.linksdk.IConnectedStatusListener;
import com.jallaza.linksdk.ILinkInterface;
import com.jallaza.linksdk.IMetaDataListener;
import com.jallaza.linksdk.ISendDataListener;
import com.jallaza.linksdk.adapter.LinkAdapterConst.ConnectBrand;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>功能描述：适配工具类
 */
public class LinkAdapter {

    /**
     * Raw binder of the connected service, kept so that `binderDied` can unlink the death
     * recipient from it. It is null before the first connection and after a death.
     */
    private IBinder mBinder;

    /**
     * Static, so a callback passed to `init` on any instance replaces the previous one. It is
     * called again on every later connection, including the rebind started from `binderDied`, so
     * `onInitSuccess` can fire more than once.
     */
    private static ILinkInitCallback callback;
    private              Context                    mContext;
    /**
     * Proxy for the remote service. It is set only in `onServiceConnected` and cleared only in
     * `binderDied`, which is why each method that calls the service checks it for null first.
     */
    private              ILinkInterface             iLinkInterface;
    /**
     * The three listener fields are static and hold one listener each. Registering replaces the
     * previous one, and every instance shares them, as does the standalone
     * LinkAdapterServiceConnection.
     */
    static               LinkStatusListener         mLinkStatusListener;
    static               LinkDataListener           mLinkDataListener;
    static               LinkSendDataListener       mLinkSendDataListener;
    private              Handler                    handler                 = new Handler(Looper.getMainLooper());
    private static LinkAdapter mInstance = null;     // 声明Singleton对象
    /**
     * Inside `LinkAdapter` the name resolves to the inner `LinkAdapterServiceConnection`, which
     * shadows the top-level class of the same name. Binding therefore uses the inner one, which
     * writes this instance's `mBinder` and `iLinkInterface`.
     */
    private final ServiceConnection mServiceConnection = new LinkAdapterServiceConnection();
    public static final String TAG = "LinkAdapter";
    private static final String PACKAGE_NAME = "com.jallaza.linkhmi";
    private static final String CLASS_NAME = "com.jallaza.linkadpter.LinkAdapterService";
    public static final int META_DATA_MESSAGE = 0x1;
    public static final int SEND_PHONE_DATA_MESSAGE = 0x2;
    public static final int CONNECT_STATUS_MESSAGE = 0x3;
    /**
     * Public, so instances can also be built beside the singleton. The listener fields and the
     * init callback are static and stay shared among all of them, while `iLinkInterface` belongs
     * to each instance.
     */
    public LinkAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Synchronized so that concurrent first calls create only one instance. The application context
     * of the first call's context is kept, and contexts passed later are ignored.
     */
    public static synchronized LinkAdapter getInstance(Context context) {

        if (mInstance == null) {
            // A null context still creates the instance, but `bindService` then skips binding, so
            // `init` never calls back. The `openX` methods then have no context to start
            // activities from.
            mInstance = new LinkAdapter(context != null ? context.getApplicationContext() : null);
        }
        return mInstance;
    }

    ReentrantLock mReentrantLock = new ReentrantLock();

    /**
     * 初始化
     */
    public void init(ILinkInitCallback callback) {
        // Stored before binding so that the connection callback, which may run later on the main
        // thread, finds it.
        this.callback = callback;
        bindService();
    }

    private void bindService() {
        Log.i(TAG, "bindService: by " + mContext);
        // 绑定服务
        Intent intent = new Intent();
        // An explicit component, so the bind reaches exactly this service. The class name's
        // package path differs from the package name, and both are passed as given.
        intent.setClassName(PACKAGE_NAME, CLASS_NAME);
        if (mContext != null) {
            // Binds as the foreground user rather than the calling process's user.
            // `BIND_AUTO_CREATE` starts the service if it is not running, and the result only
            // tells whether the bind request was accepted.
            boolean bindResult = mContext.bindServiceAsUser(
                    intent,
                    mServiceConnection,
                    Context.BIND_AUTO_CREATE,
                    new UserHandle(ActivityManager.getCurrentUser()));
            Log.i(TAG, "bindResult: " + bindResult );
        }
    }


    /**
     * Handles both the service connection and the death of its binder for the enclosing adapter.
     * It writes the outer instance's fields and reaches its three callback stubs.
     */
    class LinkAdapterServiceConnection implements IBinder.DeathRecipient,ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {

            // Only logs. `iLinkInterface` stays set, and rebinding is done in `binderDied`.
            Log.i(TAG, "link Adapter Service onServiceDisconnected: try reconnect service");

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder reports init failure with code 1 and leaves `iLinkInterface`
            // untouched.
            if (service == null) {
                if(callback != null){
                    callback.onInitFail(1);
                }
                Log.w(TAG, "onServiceConnected : iBinder is null");
            } else {
                try {
                    mBinder = service;
                    //设置死亡代理
                    mBinder.linkToDeath(this,0);
                    iLinkInterface = ILinkInterface.Stub.asInterface(service);

                    // Listeners already set when the connection arrives are registered here; the
                    // register methods register those set later.
                    if (mLinkDataListener != null){
                        iLinkInterface.registerMetaDataListener(metaDataListener);
                        Log.i(TAG, "onServiceConnected registerMetaDataListener");
                    }else {
                        Log.i(TAG, "onServiceConnected: no need registerMetaDataListener");
                    }
                    if (mLinkStatusListener != null){
                        iLinkInterface.registerConnectStatusListener(connectStatusListener);
                        Log.i(TAG, "onServiceConnected registerConnectStatusListener");
                    }else {
                        Log.i(TAG, "onServiceConnected:no need  registerConnectStatusListener");
                    }

                    if (mLinkSendDataListener != null){
                        iLinkInterface.registerSendDataListener(senDataListener);
                        Log.i(TAG, "onServiceConnected registerSendDataListener");
                    }else{
                        Log.i(TAG, "onServiceConnected no need registerSendDataListener");
                    }


                }catch (Exception e){
                    // Any exception from `linkToDeath` or a registration is only printed. Control
                    // then still reaches the success report below, and listeners registered before
                    // the failure stay registered.
                    e.printStackTrace();
                }
                // This runs after iLinkInterface is assigned, so calls made from inside
                // onInitSuccess reach the service.
                if (callback != null) {
                    Log.i(TAG, "onInitSuccess: ");
                    callback.onInitSuccess(LinkAdapter.this);
                }
            }
        }

        @Override
        public void binderDied() {
            Log.i(TAG, "link Adapter Service bindDied");
            if (mBinder != null) {
                // 取消死亡代理
                mBinder.unlinkToDeath(this, 0);
                try {
                    // `binderDied` follows the binder's death, so `isBinderAlive` normally returns
                    // false here and the unregister calls are skipped. A `RemoteException` from
                    // them would be rethrown unchecked.
                    if (iLinkInterface != null && iLinkInterface.asBinder().isBinderAlive()) {
                        iLinkInterface.unregisterMetaDataListener(metaDataListener);
                        iLinkInterface.unregisterConnectStatusListener(connectStatusListener);
                        iLinkInterface.unregisterSendDataListener(senDataListener);
                    }
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
                // Cleared so that outgoing calls log and return, instead of using a dead proxy,
                // until the rebind below connects again.
                mBinder = null;
                iLinkInterface = null;
            }

            // 重连
            // 可以在这里重新启动服务和绑定
            bindService();
        }
    }

    /**
     * 接受中控返回的数据
     */
    private final IMetaDataListener.Stub metaDataListener = new IMetaDataListener.Stub() {
        // Turns the descriptor's whole content into one `String` and forwards it, with brand and
        // type, to the data listener. It runs on a binder thread, not the main thread.
        @Override
        public void onMetaDataChange(int brand, int type, ParcelFileDescriptor fileDescriptor) throws RemoteException {
            try {

                // Reading uses a duplicate, which the auto-close stream closes. The received
                // descriptor is closed after it.
                ParcelFileDescriptor duplicateParcelFileDescriptor = fileDescriptor.dup();
                ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(duplicateParcelFileDescriptor);
                // No charset is given, so the reader uses the platform default, which is UTF-8 on
                // Android and matches the UTF-8 writer in `json2File`.
                InputStreamReader inputStreamReader = new InputStreamReader(autoCloseInputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                // 读取的字符数量
                int bytesRead;
                // 创建一个临时字符数组，用于存储读取的数据
                char[] buffer = new char[1024];
                StringBuilder stringBuilder = new StringBuilder();
                // 读取数据并保存到StringBuilder
                while ((bytesRead = bufferedReader.read(buffer)) != -1) {
                    // Each read fills at most 1024 chars. For example, 2500 chars arrive as 1024,
                    // 1024 and 452, and only the filled part of the buffer is appended each time.
                    stringBuilder.append(buffer, 0, bytesRead);
                }
                // 关闭资源
                bufferedReader.close();
                inputStreamReader.close();
                autoCloseInputStream.close();
                fileDescriptor.close();

                String metaDataString = stringBuilder.toString();
                Log.i(TAG, "onMetaDataChange ccxxxxx: " + type);
                if (mLinkDataListener != null) {
                    // Called even for an empty text. An exception thrown by the listener is caught
                    // below and printed rather than reaching the service.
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
            // All six arguments pass through unchanged. With no listener set, the event is
            // dropped, not stored for later.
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
            if (mLinkSendDataListener != null) {
                // Same forwarding rule as the status stub: data is passed on unchanged, or dropped
                // when no listener is set.
                mLinkSendDataListener.onDataSend(brand, type, data);
            }
        }
    };


    /**
     * 设置连接状态监听
     */
    public int registerLinkStatusListener(LinkStatusListener listener) {
        Log.i(TAG, "registerLinkStatusListener: by " + mContext);
        mLinkStatusListener = listener;
        // Once connected, the service is told here, as onServiceConnected does for one set before.
        if (iLinkInterface != null) {
            try {
                iLinkInterface.registerConnectStatusListener(connectStatusListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Returns -1 whether or not the remote registration happened or failed.
        return -1;
    }

    /**
     * 取消状态监听
     */
    public int unRegisterLinkStatusListener(LinkStatusListener listener) {
        Log.i(TAG, "unRegisterLinkStatusListener: by " + mContext);
        // The argument is not compared, so whichever listener is set is cleared. The remote stub
        // stays registered with the service, so later events still arrive and stop at the null
        // check.
        mLinkStatusListener = null;
        return -1;
    }
    /**
     * 设置收到信息监听
     */
    public int registerLinkDataListener(LinkDataListener listener) {
        Log.i(TAG, "registerLinkDataListener: by " + mContext);

        mLinkDataListener = listener;
        // Once connected, the service is told here, as onServiceConnected does for one set before.
        if (iLinkInterface != null) {
            try {
                iLinkInterface.registerMetaDataListener(metaDataListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 取消信息监听
     */
    public int unRegisterLinkDataListener(LinkDataListener listener) {
        Log.i(TAG, "unRegisterLinkDataListener: by " + mContext);
        // Clears the static field regardless of the argument. The metadata stub stays registered
        // remotely.
        mLinkDataListener = null;
        return -1;
    }
    /**
     * 设置发送信息监听
     */
    public int registerSendDataListener(LinkSendDataListener listener) {
        Log.i(TAG, "registerSendDataListener: by " + mContext);
        mLinkSendDataListener = listener;
        // Once connected, the service is told here, as onServiceConnected does for one set before.
        if (iLinkInterface != null) {
            try {
                iLinkInterface.registerSendDataListener(senDataListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 取消发送信息监听
     */
    public int unregisterSendDataListener(LinkSendDataListener listener) {
        Log.i(TAG, "unregisterSendDataListener: by " + mContext);
        // Clears the static field regardless of the argument. The send-data stub stays registered
        // remotely.
        mLinkSendDataListener = null;
        return -1;
    }
    /**
     * 发送信息
     *
     * @param brand int 连接品牌类型
     * @param type int
     * @param data String
     */
    private void sendDataToPhone(int brand, int type, String data) {
        Log.i(TAG, "sendDataToPhone: by " + mContext);
        Log.w(TAG, "sendDataToPhone: dataType: " + type + " data: " + data);
        // Every action helper below ends up here. Without a connection the request is logged and
        // lost, not queued for after the bind.
        if (iLinkInterface == null) {
            Log.e(TAG, "sendDataToPhone: error,iLinkInterface is null ");
            return;
        }
        try {
            iLinkInterface.sendDataToPhone(brand, type, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置数据
     *
     * @param brand           int 连接品牌类型
     * @param type            int
     * @param serializedData  String
     */
    public void setMateDate(int brand, int type, String serializedData) {
        Log.i(TAG, "setMateDate: by " + mContext);
        Log.w(TAG, "setMateDate: dataType: " + type);
        if (iLinkInterface == null) {
            Log.e(TAG, "setMateDate: error,iLinkInterface is null ");
            return;
        }
        try {
            // The text is first written to `metadata.txt` at the external storage root, then that
            // file is opened read-only and only its descriptor crosses the binder. Errors inside
            // `json2File` are swallowed, and `MODE_CREATE` opens an empty file if none exists.
            json2File(serializedData);
            String storagePath = Environment.getExternalStorageDirectory().getPath() + "/metadata.txt";
            File file = new File(storagePath);
            ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY | ParcelFileDescriptor.MODE_CREATE);
            try {
                iLinkInterface.setMetaData(brand, type, fileDescriptor);
            } finally {
                // The service gets its own duplicate of the descriptor through the binder, so
                // closing this local one after the call does not cut off its read.
                fileDescriptor.close();
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        } catch (IOException e) {
            // An `IOException` from opening the file is rethrown unchecked to the caller. A
            // `RemoteException` is only printed.
            throw new RuntimeException(e);
        }

    }

    /**
     * 设置中控连接状态
     *
     * @param brand 链接品牌
     * @param id      连接设备
     * @param status        连接状态
     * @param progress      连接进度
     * @param isConnected   是否连接成功
     * @param errMsg        错误信息
     */
    public void setConnectStatus(
        int brand,
        String id,
        int status,
        float progress,
        boolean isConnected,
        String errMsg) {
        Log.i(TAG, "setConnectStatus: by " + mContext);
        if (iLinkInterface == null) {
            Log.e(TAG, "setConnectStatus: error,iLinkInterface is null ");
            return;
        }
        try {
            // Passes all six values through unchanged. It is the outgoing counterpart of
            // `onConnectStatusChange`.
            iLinkInterface.setConnectStatus(brand, id,status, progress,isConnected, errMsg);
        }catch (RemoteException remoteException){
            remoteException.printStackTrace();
        }

    }

    /**
     * Empty. It neither unbinds the service nor unregisters the stubs, and `unregisterListener`
     * performs the unregistering.
     */
    public void deInit() {

    }

    /**
     * Writes the string as UTF-8 to `metadata.txt` at the external storage root, replacing earlier
     * content. Any exception is printed and not rethrown, so `setMateDate` goes on to open the
     * file either way.
     */
    public void json2File(String data) {
        try {

            //将字符串写入到流中
            OutputStream outputStream = Files.newOutputStream(Paths.get(
                    Environment.getExternalStorageDirectory().getPath() + "/metadata.txt"));
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");

            outputStreamWriter.write(data);
            // Closing the writer flushes its buffered chars and also closes `outputStream`, so the
            // following close has nothing left to do.
            outputStreamWriter.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 退出APP 注销监听
     */
    public void unregisterListener() {
        Log.i(TAG, "unregisterListener: by " + mContext);
        try {
            // Skipped when not connected or when the service is no longer alive. The static
            // listener fields are left set, so re-registration on a later connection still
            // happens.
            if (iLinkInterface != null && iLinkInterface.asBinder().isBinderAlive()) {
                iLinkInterface.unregisterMetaDataListener(metaDataListener);
                iLinkInterface.unregisterConnectStatusListener(connectStatusListener);
                iLinkInterface.unregisterSendDataListener(senDataListener);
            }
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 手机向通行中控发送连接
     *
     * @param type int 连接类型
     * @param data String 连接设备的详细信息
     */
    public void connect(int type, String data) {
        Log.i(TAG, "connect: by " + mContext);
        // The caller's type becomes the brand argument and the action constant becomes the type.
        // For example, `connect(HICAR, d)` sends brand 1, type 200 (0xC8) and data d.
        sendDataToPhone(type, ACTION_TYPE_CONNECT, data);
    }


    /**
     * 手机向通行中控发送断开连接
     *
     * @param type int 断开连接类型
     * @param data String 连接设备的详细信息
     */
    public void disconnect(int type, String data) {
        Log.i(TAG, "disconnect: by " + mContext);
        sendDataToPhone(type, ACTION_TYPE_DISCONNECT, data);
    }

    /**
     * 打开应用
     *
     * @param type int
     * @param data String
     */
    public void openApp(int type, String data) {
        Log.i(TAG, "openApp: by " + mContext);
        sendDataToPhone(type, ACTION_OPEN_APP, data);
    }

    /**
     * 删除设备
     *
     * @param type int
     * @param data String
     */
    public void deleteDevice(int type, String data) {
        Log.i(TAG, "deleteDevice: by " + mContext);
        sendDataToPhone(type, ACTION_DELETE_DEVICE, data);
    }

    /**
     * 清除弹框
     *
     */
    public void cleanDialog() {
        Log.i(TAG, "cleanDialog: by " + mContext);
        // Brand is fixed to `HICAR` (1), with action 0xcd (205) and the literal data `"hicar"`.
        sendDataToPhone(ConnectBrand.HICAR, ACTION_CLOSE_DISCONNECT_DIALOG, "hicar");
    }

    /**
     * 接听电话
     *
     */
    public void answerCall(){
        Log.i(TAG, "answerCall: by " + mContext);
        // Sends empty data, so only brand `HICAR` and action 0xce (206) carry the request.
        sendDataToPhone(ConnectBrand.HICAR, ACTION_ANSWER_CALL, "");
    }

    /**
     * 结束通话
     *
     */
    public void endCall(){
        Log.i(TAG, "endCall: by " + mContext);
        // Same form as `answerCall`, with action 0xcf (207).
        sendDataToPhone(ConnectBrand.HICAR, ACTION_END_CALL, "");
    }
    /**
     * 打开HICAR
     *
     */
    public void openHiCar(){
        Log.i(TAG, "startHiCarMainActivity: by " + mContext);
        // Starts an activity in the service's package directly, not through the service.
        // `FLAG_ACTIVITY_NEW_TASK` is required because `getInstance` stores an application
        // context, which has no task of its own.
        ComponentName componentName = new ComponentName("com.jallaza.linkhmi",
                "com.jallaza.hicar.view.HiCarMainActivity2");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 打开CARLINK
     *
     */
    public void openCarLink(){
        Log.i(TAG, "startCarLinkMainActivity: by " + mContext);
        // Same pattern as `openHiCar`, with a different target activity in the same package.
        ComponentName componentName = new ComponentName("com.jallaza.linkhmi",
                "com.jallaza.carlink.view.CarLinkMainActivity2");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 打开FLYMELINK
     *
     */
    public void openFlymeLink(){
        Log.i(TAG, "openFlymeLink: by " + mContext);
        // Same pattern again. The activity's class name lies outside the package's own name space
        // but is passed as given.
        ComponentName componentName = new ComponentName("com.jallaza.linkhmi",
                "com.alnovia.linkUnion.carUi.popup.CarScanPopActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 更新状态
     */
    public void requestCurrentStatus(){
        Log.i(TAG, "requestCurrentStatus: by " + mContext);
        if (iLinkInterface != null){
            try {
                // Nothing is returned by this call, and without a connection it is skipped without
                // a log.
                iLinkInterface.requestCurrentStatus();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }


    public ConnectedDeviceBean getConnectedDevice(){
        Log.i(TAG, "getConnectedDevice: by " + mContext);
        Log.i(TAG, "getConnectedDevice: in LinkAdapter" + this);
        if (iLinkInterface != null){
            try {
                // Null comes back both when not connected and when the remote call throws, as well
                // as when the service itself returns null.
                return iLinkInterface.getConnectedDeviceBean();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Although declared with `throws RemoteException`, every exception from the remote call is
     * caught and printed here.
     */
    public void setCallStatus(boolean inCall) throws RemoteException {
        Log.i(TAG, "setCallStatus: by " + mContext);
        if (iLinkInterface != null){
            try {
                iLinkInterface.setCallStatus(inCall);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    public boolean getCallStatus(){
        Log.i(TAG, "getCallStatus: by " + mContext);
        if (iLinkInterface != null){
            try {
                // False is returned when not connected or when the call throws, indistinguishable
                // from a real false.
                return iLinkInterface.getCallStatus();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }


    public void setIsSupportMergeDesk(boolean isSupport) throws RemoteException {
        Log.i(TAG, "setIsSupportMergeDesk: by " + mContext);
        if (iLinkInterface != null){
            try {
                // Same pattern as `setCallStatus`: the remote call's exceptions are caught and
                // printed despite the throws clause.
                iLinkInterface.setIsSupportMergeDesk(isSupport);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }


    public boolean isSupportMergeDesk(){
        Log.i(TAG, "isSupportMergeDesk: by " + mContext);
        if (iLinkInterface != null){
            try {
                // False also stands for no connection or a failed call.
                return iLinkInterface.isSupportMergeDesk();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return false;
    }

}
