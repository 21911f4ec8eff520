/*
 * Wraps remote calls to the media center in typed Java methods. Each request goes through
 * EASCallUtils with a method name, an optional byte payload and an optional binder, and the reply
 * comes back as bytes, a boolean or an int. Arguments are packed with marshall, and byte replies
 * are read with unmarshall or TypeAdapterRegistry. Events travel the other way through a
 * CallbackStub made for each registered Callback, which decodes each event's payload and calls the
 * matching Callback method. mCallbacks ties each Callback to its stub, so unregisterCallback can
 * send the same binder back.
 */
package jallatec.xsf.mediacenter.session;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import com.jallatec.eas.framework.sdk.EASCallUtils;
import com.jallatec.eas.framework.sdk.common.internal.IEASFrameworkService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import jallatec.xsf.mediacenter.session.adapter.TypeAdapterRegistry;

/**
 * The media center's controller, through the EAS framework (service "mediacenter", module
 * "MediaController"). Beans travel as TypeAdapterRegistry bytes; other arguments and the source lists
 * as parcelled bytes.
 */
public class EasMediaController {
    private static final String TAG = "EasMediaController";
    public static final String SERVICE = "mediacenter";
    public static final String MODULE = "MediaController";

    private final IEASFrameworkService mService;
    /**
     * Maps each registered Callback to the stub sent for it, so register and unregister can run on
     * different threads. Registering the same Callback again replaces its stored stub.
     */
    private final Map<Callback, IMediaControllerCallback.Stub> mCallbacks = new ConcurrentHashMap<>();
    /**
     * A single instance serves the whole controller and is returned by every getTransportControls
     * call.
     */
    private final TransportControls mTransportControls = new TransportControls();

    public EasMediaController(IEASFrameworkService service) {
        mService = service;
    }

    /**
     * Every call uses the same service and module names. Only the method, payload and binder
     * change.
     */
    private byte[] call(String method, byte[] data, IBinder binder) {
        return EASCallUtils.call(mService, SERVICE, MODULE, method, data, binder);
    }

    /** Writes what writer puts in a parcel to bytes. */
    public static byte[] marshall(Consumer<Parcel> writer) {
        // The parcel is recycled in finally even if writer throws. The byte array is taken before
        // the parcel is recycled.
        Parcel parcel = Parcel.obtain();
        try {
            writer.accept(parcel);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** A parcel holding bytes, read from its start; the caller recycles it. */
    public static Parcel unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data, so it is reset to 0 before
        // anything is read.
        parcel.setDataPosition(0);
        return parcel;
    }

    private static List<AppSourceInfo> sourceInfos(byte[] bytes) {
        // A null reply gives an empty, immutable list instead of null.
        if (bytes == null) {
            return Collections.emptyList();
        }
        Parcel parcel = unmarshall(bytes);
        try {
            // Reads a count followed by that many AppSourceInfo entries. A negative count yields
            // null.
            return parcel.createTypedArrayList(AppSourceInfo.CREATOR);
        } finally {
            parcel.recycle();
        }
    }

    public boolean registerCallback(Callback callback) {
        // A new stub is made on every call. It is stored only after the service reports success,
        // so a failed registration leaves mCallbacks unchanged.
        IMediaControllerCallback.Stub stub = new CallbackStub(callback);
        if (!EASCallUtils.callBoolean(mService, SERVICE, MODULE, "registerCallback", null, stub)) {
            return false;
        }
        mCallbacks.put(callback, stub);
        return true;
    }

    public void unregisterCallback(Callback callback) {
        // Because the entry is removed first, a second unregister of the same callback finds
        // nothing and sends no call.
        IMediaControllerCallback.Stub stub = mCallbacks.remove(callback);
        if (stub != null) {
            call("unregisterCallback", null, stub);
        }
    }

    public TransportControls getTransportControls() {
        return mTransportControls;
    }

    public PlaybackState getPlaybackState() {
        byte[] bytes = call("getPlaybackState", null, null);
        // Null reply bytes give null. Otherwise TypeAdapterRegistry decodes the bean.
        return bytes == null ? null : TypeAdapterRegistry.getInstance().fromBytes(bytes, PlaybackState.class);
    }

    /** The apps registered with the media center. */
    public List<AppSourceInfo> getAppSourceInfo() {
        return sourceInfos(call("getAppSourceInfo", null, null));
    }

    /** The system player's configured source list, in switching order. */
    public List<AppSourceInfo> getCustomAppSourceInfo() {
        return sourceInfos(call("getCustomAppSourceInfo", null, null));
    }

    public int getCurrentMediaSourceType() {
        return EASCallUtils.callInt(mService, SERVICE, MODULE, "getCurrentMediaSourceType", null, null);
    }

    /** Connects a player, which then gets the transport commands. */
    public boolean openMusicClient(IMusicClient client) {
        // The client's binder is sent as the call's binder argument, with no payload.
        return EASCallUtils.callBoolean(mService, SERVICE, MODULE, "openMusicClient", null, client.asBinder());
    }

    /**
     * Not static, so its calls go through the enclosing controller's service.
     */
    public final class TransportControls {
        /**
         * @param code 0 pause, 1 play, 4 fast forward, 5 rewind, 9 previous, 10 next
         */
        public void transportControl(int code, Bundle extras) {
            // The payload is the code as an int, then the extras bundle, which may be null.
            call("transportControl", marshall(p -> {
                p.writeInt(code);
                p.writeBundle(extras);
            }), null);
        }

        public void setMediaSource(String controlPackage, String packageName, int sourceType) {
            // The payload order is controlling package, target package, then source type, and the
            // receiver must read the fields in this order.
            call("setMediaSource", marshall(p -> {
                p.writeString(controlPackage);
                p.writeString(packageName);
                p.writeInt(sourceType);
            }), null);
        }
    }

    /**
     * Static, so it holds no reference to the controller, only the Callback it forwards to.
     */
    private static final class CallbackStub extends IMediaControllerCallback.Stub {
        private final Callback mCallback;

        CallbackStub(Callback callback) {
            mCallback = callback;
        }

        private static <T> T bean(Parcel p, Class<T> type) {
            // Each bean sits in the parcel as a length-prefixed byte array, which
            // TypeAdapterRegistry decodes.
            return TypeAdapterRegistry.getInstance().fromBytes(p.createByteArray(), type);
        }

        /**
         * Hands the event's bean to the callback. A bean that comes as no bytes (a paused state with no
         * item, say) the adapters read as absent, and it is not handed on.
         */
        private static <T> void deliver(Parcel p, Class<T> type, Consumer<T> to) {
            T bean = bean(p, type);
            if (bean != null) {
                to.accept(bean);
            }
        }

        @Override
        public void onEvent(String event, byte[] data) {
            // Each case reads its fields from position 0 in the sender's order. The parcel is
            // recycled in finally, whichever case runs.
            Parcel p = unmarshall(data);
            try {
                switch (event) {
                    case "playbackState": deliver(p, PlaybackState.class, mCallback::onPlaybackStateChanged); break;
                    case "playbackInfo": deliver(p, PlaybackInfo.class, mCallback::onPlaybackInfoChange); break;
                    case "progress": mCallback.onPlayProgressUpdated(p.readLong()); break;
                    case "mediaSourceType": mCallback.onMediaSourceTypeChanged(p.readInt()); break;
                    case "packageMediaSourceType": mCallback.onMediaSourceTypeChanged(p.readString(), p.readInt()); break;
                    case "controlMediaSourceType":
                        mCallback.onControlMediaSourceTypeChangedNotifity(p.readString(), p.readString(), p.readInt());
                        break;
                    case "mediaQueue": deliver(p, MediaQueue.class, mCallback::onMediaQueueChanged); break;
                    case "mediaQueueList": {
                        List<MediaQueue> queues = new ArrayList<>();
                        // Reads a count, then that many bean byte arrays. With a count of 2 the
                        // loop reads two arrays and hands on a two-item list, and a count of 0 or
                        // less gives an empty list. Unlike deliver, a bean read as null is still
                        // added.
                        for (int n = p.readInt(); n > 0; n--) {
                            queues.add(bean(p, MediaQueue.class));
                        }
                        mCallback.onMediaQueueListUpdated(queues);
                        break;
                    }
                    case "lyric": mCallback.onPlayLyricSentenceUpdated(p.readString()); break;
                    case "sourceTypeList": mCallback.onMediaSourceTypeListChanged(p.createIntArray()); break;
                    case "zones": mCallback.onZonesChanged(p.createIntArray()); break;
                    case "errorState":
                        // The fields are read in order: package, error type, error code and
                        // message, then a PendingIntent that may be absent and then arrives as
                        // null.
                        mCallback.onErrorStateUpdateWithPendingIntent(p.readString(), p.readInt(), p.readInt(), p.readString(),
                                PendingIntent.readPendingIntentOrNullFromParcel(p));
                        break;
                    case "operateState": deliver(p, MediaOperateState.class, mCallback::onMediaOperateStateChanged); break;
                    // The list is read directly from the event parcel. getAppSourceInfo's reply,
                    // by contrast, is a separate byte array.
                    case "appSourceInfo": mCallback.onAppSourceInfoChange(p.createTypedArrayList(AppSourceInfo.CREATOR)); break;
                    case "errorMsg": mCallback.onErrorMsgUpdate(p.readString(), p.readInt(), p.readString()); break;
                    case "customAppSourceInfo":
                        mCallback.onCustomAppSourceInfoChange(p.createTypedArrayList(AppSourceInfo.CREATOR));
                        break;
                    // Unknown event names are logged and otherwise ignored.
                    default: Log.w(TAG, "unknown event " + event);
                }
            } finally {
                p.recycle();
            }
        }
    }

    /**
     * Told of the media center's changes.
     */
    public interface Callback {
        void onPlaybackStateChanged(PlaybackState playbackState);

        void onPlaybackInfoChange(PlaybackInfo playbackInfo);

        void onPlayProgressUpdated(long progress);

        /**
         * This overload handles "mediaSourceType" and carries only the type. The overload below
         * handles "packageMediaSourceType" and carries the package as well.
         */
        void onMediaSourceTypeChanged(int type);

        void onMediaSourceTypeChanged(String packageName, int type);

        /**
         * Called for "controlMediaSourceType" with the controlling package first, then the target
         * package and the type.
         */
        void onControlMediaSourceTypeChangedNotifity(String controlPackage, String packageName, int type);

        void onMediaQueueChanged(MediaQueue mediaQueue);

        /**
         * Items may be null when a queue's bytes decode as absent.
         */
        void onMediaQueueListUpdated(List<MediaQueue> list);

        void onPlayLyricSentenceUpdated(String sentence);

        void onMediaSourceTypeListChanged(int[] types);

        void onZonesChanged(int[] zones);

        /**
         * pendingIntent may be null.
         */
        void onErrorStateUpdateWithPendingIntent(String packageName, int errorType, int errorCode, String errorMsg, PendingIntent pendingIntent);

        void onMediaOperateStateChanged(MediaOperateState mediaOperateState);

        void onAppSourceInfoChange(List<AppSourceInfo> appSourceInfoList);

        void onErrorMsgUpdate(String packageName, int errorCode, String errorMsg);

        void onCustomAppSourceInfoChange(List<AppSourceInfo> appSourceInfoList);
    }
}
