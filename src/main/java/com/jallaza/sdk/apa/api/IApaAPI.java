/*
 * Declares the parking-assist operations a client can call: entering and leaving APA mode,
 * choosing a slot or park-out direction, HPA map, route and voice-prompt actions, status queries,
 * and registration of listener and callback objects that receive events. ApaAPIProxy and EASApaAPI
 * both implement it, and the proxy forwards each call to the EASApaAPI instance it holds. In both
 * implementations the int results are -1 when there is no backing API or no live service.
 * Otherwise they are the value the service call returns.
 */
package com.jallaza.sdk.apa.api;

import com.jallaza.sdk.apa.aidl.IApaListener;
import com.jallaza.sdk.apa.aidl.IApaStatusCallBack;
import com.jallaza.sdk.apa.aidl.IHpaStatusCallBack;
import com.jallaza.sdk.apa.aidl.IHpaVoicePromptListener;

/**
 * Integer parameters such as sortId, direction, slotIndex and location pass through unchanged, and
 * their meaning is set by the receiving service. In the implementations, release only drops local
 * state.
 */
public interface IApaAPI {


    /**
     * 手机端提供可泊车位排序（IParkFunc）---ApaAPI
     */
    int registerApaListener(IApaListener listener);


    /**
     * 手机端点击泊车按钮触发（IParkFunc）---ApaAPI
     */
    int confirmParkSlot();

    /**
     * 手机端点击继续按钮触发--ApaAPI
     */
    int continueApa();

    /**
     * 切换到APA模式
     */
    int enterApa();

    /**
     * 退出APA模式
     */
    int closeApa();

    /**
     * 手机端选中可泊车位，并点击开始泊入 --ApaAPI
     */
    int selectParkSlot(int sortId);

    /**
     * 手机端选中泊出方向，并点击开始泊出--ApaAPI
     */
    int selectParkOutDirection(int direction);

    /**
     * 获取当前泊车状态（IParkFunc）---ApaAPI
     */
    int getParkStatus();

    /**
     * 泊车结束后点击退出按钮触发---ApaAPI
     */
    void confirmParkOut();


    /**
     * 获取APA当前模式状态
     */
    int getApaCurrentStatus();


    /**
     * 手机端实时获取辅助泊车状态 (MKXC)
     */
    int registerApaStatusListener(IApaStatusCallBack statusCallback);


    /**
     * MKXC---打开HPA
     */
    int openHpa();

    /**
     * MKXC---关闭HPA
     */
    int closeHpa();

    /**
     * 手机端实时获取硬泊车状态 (MKXC)
     */
    int registerHpaStatusListener(IHpaStatusCallBack statusCallback);

    /**
     * MKXC ---静默回充期间点击更换车位触发
     */
    int replaceHpaParkInMap(int slotIndex);


    /**
     * MKXC---泊车结束或未泊车结束点击更换车位触发
     */
    int replaceHpaParkOutMap(int slotIndex);


    /**
     * MKXC---泊车结束或未泊车结束点击切换地图触发
     */
    int switchHpaParkInMap(int location);


    /**
     * MKXC---泊车结束或未泊车结束点击切换地图触发
     */
    int switchHpaParkOutMap(int location);


    /**
     * MKXC---记忆车位确认或取消触发
     */
    int saveSensorLessHpa(boolean result);


    /**
     * MKXC---泊车结束或未泊车结束点击自定义路线按钮触发
     */
    int createHpaRoute(int location);

    /**
     * MKXC---泊车结束或未泊车结束点击确认覆盖提示
     */
    int coverHpaRoute(int location);

    /**
     * MKXC---hpa ---返回硬泊车系统当前状态
     */
    int getHpaCurrentStatus();

    /**
     * MXKC ---注册监听泊车语音提示切换
     */
    int registerHpaVoicePromptListener(IHpaVoicePromptListener hpaVoicePromptListener);


    /**
     * MXKC---tts上触发切换确认语音提示触发
     */
    int setHpaVoicePromptConfirm(int hpaVoicePrompt);

    /**
     * MXKC--tts上触发切换取消语音提示触发
     */
    int setHpaVoicePromptCancel(int hpaVoicePrompt);

    /**
     * MXKC---在列表中选择车位停车触发
     */
    int selectHpaParkSlot(int slotIndex);


    /**
     * 释放资源（IParkFunc）
     */
    void release();

}
