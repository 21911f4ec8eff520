package com.jallaza.sdk.avm.api;

import com.jallaza.sdk.avm.aidl.IApaListener;
import com.jallaza.sdk.avm.aidl.IAvmListener;
import com.jallaza.sdk.avm.aidl.ITakePhotoResult;

/**
 * Contract shared by the public proxy and the framework-backed implementation. While no service is
 * reachable, every int method returns -1, the void methods do nothing and getAvmBinderStatus
 * returns false. Because getAvmCurrentStatus, getParkStatus and getApaCurrentStatus share this -1,
 * a status of -1 cannot be told apart from "no service". Listeners passed to the register methods
 * are kept until release(). Registering the same listener twice makes it receive every event
 * twice. requestAvmPhotos keeps a single result listener, so a later request redirects results to
 * the newer listener.
 */
public interface IAvmAPI {

    /**
     * Open the Avm
     *
     * @return result code, -1 if the service is not available
     */
    int openAvm();

    /**
     * Close the Avm
     *
     * @return result code, -1 if the service is not available
     */
    int closeAvm();

    /**
     * Switch the AVM view
     *
     * @param viewType:The view to be switched
     * @return result code, -1 if the service is not available
     */
    int switchAvmView(int viewType);

      /**
     * Register an AVM listener
     *
     * @param listener listener to register
     * @return result code, -1 if the service is not available
     */
    int registerAvmListener(IAvmListener listener);

    /**
     * Turn on the specified Avm setting
     *
     * @param settingStatus:specified settings
     * @return result code, -1 if the service is not available
     */
    int turnOnAvmSetting(int settingStatus);

    /**
     * Turn off the specified AVM setting
     *
     * @param settingStatus:specified settings
     * @return result code, -1 if the service is not available
     */
    int turnOffAvmSetting(int settingStatus);

    /**
     * Reset Avm module
     */
    void release();

    /**
     * Get the current status of Avm
     *
     * @return current AVM status
     */
    int getAvmCurrentStatus();

    /**
     * Get the Avm Binder connection status
     *
     * @return current Binder status
     */
    boolean getAvmBinderStatus();

    /**
     * Register an Apa listener
     *
     * @param listener listener to register
     * @return result code, -1 if the service is not available
     */
    int registerApaListener(IApaListener listener);

    /**
     * Confirm the parking space is correct after the system finds the parking space
     *
     * @return result code
     */
    int confirmParkSlot();

    /**
     * After the system finds the parking space, select whether to continue searching for other parking spaces
     *
     * @return result code
     */
    int continueApa();

    /**
     * Enter automatic parking
     *
     * @return result code
     */
    int enterApa();

    /**
     * Exit automatic parking function
     *
     * @return result code
     */
    int closeApa();

    /**
     * Customer select parking slot
     *
     * @param parkingId:parkingId
     * @return result code
     */
    int selectParkSlot(int parkingId);

    /**
     * Select parkout direction
     *
     * @param direction:direction
     * @return result code
     */
    int selectParkOutDirection(int direction);

    /**
     * Get Ap state
     *
     * @return parking status
     */
    int getParkStatus();

    /**
     * Turn on or off parking without feeling
     *
     * @param status switch state
     * @return result code
     */
    int switchParkingWithoutFeeling(int status);

    /**
     * Turn on or off the parking voice broadcast
     *
     * @param status switch state
     * @return result code
     */
    int switchLanguageBroadcast(int status);

    /**
     * After prompting the end of auto parking out, call the interface
     *
     */
     void confirmParkOut();

    /**
     * Get the AVM raw images
     *
     * @param dirPath:specified path
     * @param listener:resultListener
     */
    void requestAvmPhotos(String dirPath,ITakePhotoResult listener);

    /**
     * Get the current status of Ap
     *
     * @return : int
     */
    int getApaCurrentStatus();
}
