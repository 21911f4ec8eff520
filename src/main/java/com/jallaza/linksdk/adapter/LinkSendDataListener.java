package com.jallaza.linksdk.adapter;

/**
 * Receives each onSendData callback from the service, on a binder thread.
 */
public interface LinkSendDataListener {
    /**
     * 发送数据
     *
     * @param brand 连接品牌类型
     * @param type  数据类型
     * @param data  String
     */
    void onDataSend(int brand, int type, String data);
}
