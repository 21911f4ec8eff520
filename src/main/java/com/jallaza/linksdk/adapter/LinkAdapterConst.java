/*
 * Integer codes and key strings shared by the adapter and its callers, grouped into nested
 * interfaces. They cover link brands, connection states, actions sent to the service, and data
 * types of received metadata.
 */
package com.jallaza.linksdk.adapter;

public interface LinkAdapterConst {

    /**
     * 设备连接品牌类型
     */
    interface ConnectBrand {
        String CONNECT_BRAND_KEY = "connect_brand";
        String TARGET_BRAND_KEY = "taget_brand";
        String CONNECTED_BRAND_KEY = "connected_brand";

        //无效
        int INVALID = 0x00;
        //hicar
        int HICAR = 0x01;
        //carlink
        int CARLINK = 0x02;
        //carplay
        int CARPLAY = 0x03;
        //carlife
        int CARLIFE = 0x04;

        /**
         * Brand codes run 0 through 5, with 0 meaning invalid.
         */
        int FLYMELINK = 0x05;
    }

    /**
     * 设备连接状态
     */
    interface ConnectStatus {
        //已断开
        int LINK_STATUS_DISCONNECT = 0x00;
        //已连接
        int LINK_STATUS_CONNECTED = 0x01;
        //连接中
        int LINK_STATUS_CONNECTING = 0x02;
        //连接失败
        int LINK_STATUS_FAIL = -0x01;
    }

    /**
     * 动作类型
     */
    interface ActionType {
        //连接
         int ACTION_TYPE_CONNECT = 0xC8;
        //断开连接
        int ACTION_TYPE_DISCONNECT = 0xC9;
        // 打开APP
        int ACTION_OPEN_APP = 0x211;
        //删除设备
        int ACTION_DELETE_DEVICE = 0xcb;

        /**
         * The actions from 0xC8 to 0xcf are 200 to 207. `ACTION_OPEN_APP` is 0x211, that is 529,
         * outside that run.
         */
        int ACTION_OPEN_SWITCH_CONNECT = 0xcc;

        int ACTION_CLOSE_DISCONNECT_DIALOG = 0xcd;

        int ACTION_ANSWER_CALL = 0xce;

        int ACTION_END_CALL = 0xcf;
    }

    /**
     * 数据类型
     */
    interface DataType {
        /**
         * These run 0x1f5 to 0x1fb, that is 501 to 507. The last two are given in decimal, and 529
         * equals `ACTION_OPEN_APP`.
         */
        int DATA_TYPE_APP_LIST = 0x1f5;
        int DATA_TYPE_DEVICE_LIST = 0x1f6;
        int DATA_TYPE_MUSIC = 0x1f7;
        int DATA_TYPE_NAV = 0x1f8;
        int DATA_TYPE_MESSAGE = 0x1f9;
        int DATA_TYPE_CALL = 0x1fa;
        int DATA_TYPE_SCENE = 0x1fb;
        int DATA_TYPE_OPEN_APP_RESP = 529;
        int DATA_TYPE_FOREGROUND_APP = 533;
    }
}
