package com.jallaza.linksdk.adapter;

/**
 * <p>功能描述：手机连接中控远程服务的状态监听
 */
public interface LinkStatusListener {
    /**
     * 连接状态变化
     *
     * @param brand        int连接品牌类型
     * @param id           String 链接设备ID
     * @param connectStatus int 连接状态
     * @param progress       连接进度
     * @param isConnected  是否连接成功
     * @param errMsg       连接失败信息
     */
    void onConnectStatusChange(int brand, String id, int connectStatus, float progress, boolean isConnected, String errMsg);
}
