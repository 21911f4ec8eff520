package com.jallaza.linksdk.adapter;

/**
 * <p>功能描述：中控远程服务方返回数据给手机端的监听
 */
public interface LinkDataListener {

    /**
     * 接收数据
     *
     * @param brand 连接品牌类型
     * @param type 数据类型
     * @param data String
     */
    void onDataReceive(int brand, int type, String data);

}
