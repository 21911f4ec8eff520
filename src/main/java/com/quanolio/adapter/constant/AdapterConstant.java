/*
 * Defines the plain int codes the adapter uses for device and call state, call direction and type,
 * error and upgrade callbacks, projection type, popup, permission and connect replies, disconnect
 * reasons, permission kinds and audio stream kinds. No enum stands behind these groups, and the
 * same number recurs across them. For example, 2 is DEVICE_STATE_CONNECTED, CALL_STATE_RINGING,
 * CALL_DIRECTION_OUTGOING and TYPE_ANDROID_AUTO, so a value can only be read together with the
 * group it came from.
 */
package com.quanolio.adapter.constant;

public class AdapterConstant {
    /**
     * 当前设备状态空闲
     */
    public final static int DEVICE_STATE_IDLE = 0;
    /**
     * 当前设备状态连接中
     */
    public final static int DEVICE_STATE_CONNECTING = 1;
    /**
     * 当前设备状态已连接
     */
    public final static int DEVICE_STATE_CONNECTED = 2;
    /**
     * 当前设备状态断开连接中
     */
    public final static int DEVICE_STATE_DISCONNECTING = 3;
    /**
     * 当前设备状态连接失败
     */
    public final static int DEVICE_STATE_CONNECT_FAILED = 4;

    /**
     * 已断开，对应Disconnected状态
     */
    public final static int CALL_STATE_DISCONNECTED = 0;
    /**
     * 拨号中，对应Dialing状态
     */
    public final static int CALL_STATE_SENDING = 1;
    /**
     * 响铃中，对应Ringing状态
     */
    public final static int CALL_STATE_RINGING = 2;
    /**
     * 连接中，对应Initialized状态
     */
    public final static int CALL_STATE_CONNECTING = 3;
    /**
     * 通话中，对应Active状态
     */
    public final static int CALL_STATE_ACTIVE = 4;
    /**
     * 通话被挂起，对应Held状态
     */
    public final static int CALL_STATE_HELD = 5;
    /**
     * 通话正在断开，对应Disconnecting状态。
     */
    public final static int CALL_STATE_DISCONNECTING = 6;


    /**
     * 来电
     */
    public final static int CALL_DIRECTION_INCOMING = 1;
    /**
     * 去电
     */
    public final static int CALL_DIRECTION_OUTGOING = 2;
    /**
     * 未知
     */
    public final static int CALL_DIRECTION_UNKNOWN = 0;

    /**
     * "拨号盘"呼叫来去电的通话类型
     */
    public final static int CALL_TYPE_DIAL_PAD = 101;
    /**
     * "拨号弹出"呼叫来去电的通话类型
     */
    public final static int CALL_TYPE_DIAL_OUT = 102;

    /**
     * 错误回调，连接失败
     */
    public final static int ERROR_DEVICE_CARPLAY_NOT_SUPPORT = 7;
    /**
     * 当前有无线设备正在连接
     */
    public final static int WIRELESS_IS_NOW_CONNECTING = 8;
    /**
     * 当前有有线设备正在连接
     */
    public final static int WIRE_IS_NOW_CONNECTING = 9;
    /**
     * 无线连接过程中，手机端点击拒绝按钮，提示用户连接
     */
    public final static int ERROR_WIRELESS_CONNECTING_USER_REJECT_PHONE = 3;

    /**
     * 升级回调，可以连接新设备
     */
    public final static int NEW_DEVICE = 10;
    /**
     * 升级回调，用户触发切换设备
     */
    public final static int CHANGE_DEVICE = 11;
    /**
     * 有新的有线设备插入
     */
    public final static int NEW_USB_DEVICE = 12;
    /**
     * 用户点击了连接须知提示的确认
     */
    public final static int CHECKED_DISCLAIMERS = 13;

    /**
     * Projection protocol types numbered 1 to 4. These overlap the device-state and call-state
     * numbers, so they must not be compared against those fields.
     */
    public final static int TYPE_CARPLAY = 1;
    public final static int TYPE_ANDROID_AUTO = 2;
    public final static int TYPE_HICAR = 3;
    public final static int TYPE_CARLINK = 4;

    /**
     * Popup reply codes 1 and 2 equal PERMISSION_REQ_ALLOWED and PERMISSION_REQ_REJECTED by value,
     * but they belong to a separate group.
     */
    public final static int POPUP_RESP_OK_OR_YES = 1;
    public final static int POPUP_RESP_CANCEL_OR_NO = 2;

    /**
     * 取消权限请求
     */
    public static final int PERMISSION_REQ_REJECTED = 2;
    /**
     * 接受权限请求
     */
    public static final int PERMISSION_REQ_ALLOWED = 1;
    /**
     * 等待权限请求
     */
    public static final int PERMISSION_REQ_WAITING = 3;

    /**
     * Connect replies use the same 1 allowed, 2 rejected, 3 waiting numbering as the
     * PERMISSION_REQ group above.
     */
    public static final int CONNECT_REQ_ALLOWED = 1;

    public static final int CONNECT_REQ_REJECTED = 2;

    public static final int CONNECT_REQ_WAITING = 3;

    /**
     * Disconnect reasons run from 1 to 4, and no reason is assigned to 0.
     */
    public static final int DISCONNECT_REASON_USER = 1;

    public static final int DISCONNECT_REASON_NOT_USER = 2;

    public static final int DISCONNECT_REASON_DELETE = 3;

    public static final int DISCONNECT_REASON_CONNECT_FAIL = 4;

    /**
     * 麦克风权限申请
     */
    public final static int PERMISSION_TYPE_MIC = 1;
    /**
     * 导航软件包名申请
     */
    public final static int PERMISSION_TYPE_NAVI = 2;

    /**
     * Stream kinds 100 to 107 form one consecutive block above the 1 to 4 range of
     * AUDIO_AUTO_STREAM. CALL_TYPE_DIAL_PAD and CALL_TYPE_DIAL_OUT still reuse 101 and 102.
     */
    public final static int STREAM_CP_DEFAULT = 100;
    public final static int STREAM_CP_MEDIA = 101;
    public final static int STREAM_CP_SIRI = 102;
    public final static int STREAM_CP_ENHANCED_SIRI = 103;
    public final static int STREAM_CP_ALERT = 104;
    public final static int STREAM_CP_PHONE_CALL = 105;
    public final static int STREAM_CP_NAV = 106;
    public final static int STREAM_CP_NOTIFICATION = 107;

    /**
     * NAVIGATION_NO_DUCK is its own stream kind, value 4, not a flag combined with NAVIGATION.
     */
    public final static int AUDIO_AUTO_STREAM_MEDIA = 1;
    public final static int AUDIO_AUTO_STREAM_VOICE = 2;
    public final static int AUDIO_AUTO_STREAM_NAVIGATION = 3;
    public final static int AUDIO_AUTO_STREAM_NAVIGATION_NO_DUCK = 4;
}
