/*
 * Singleton that binds to the adapter's sensor service and forwards sensor updates to it through
 * ISensorManager. init must be called first. Until the connection callback supplies a binder, and
 * again after it reports null, mSensorManager is null and each notify call only prints the
 * resulting exception. Unlike ResourceProxy it has no listener, so callers are not told when the
 * service connects or drops.
 */
package com.quanolio.adapter.common.sensors;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.quanolio.adapter.utils.ApiProxyUtil;

public class SensorsProxy {
    private static SensorsProxy mProxy;
    private ISensorManager mSensorManager=null;

    private SensorsProxy(){}

    public static SensorsProxy getInstance(){
        if(mProxy==null){
            mProxy=new SensorsProxy();
        }
        return mProxy;
    }

    public void init(Context context){
        this.bindToService(context);
    }

    private void bindToService(Context context) {
        Intent intent=new Intent();
        intent.setPackage("com.quanolio.adapter");
        intent.setAction("common.sensors.service");
        new ApiProxyUtil(context).bindService(intent, mProxyConnection);
    }


    /**
     * Converts each binder handed over by ApiProxyUtil into an ISensorManager, which is a Proxy
     * unless the service runs in this process; a null binder clears the reference.
     */
    private final ApiProxyUtil.ProxyConnection mProxyConnection=new ApiProxyUtil.ProxyConnection() {
        @Override
        public void onProxyChanged(IBinder service) {
            if(service==null){
                mSensorManager=null;
            }else{
                mSensorManager=ISensorManager.Stub.asInterface(service);
            }
        }
    };

    /**
     * Remote failures are printed and swallowed, so a sensor update sent while disconnected is
     * simply lost.
     */
    public void notifyNmeaData(String data, long uptimeMillis){
        try {
            this.mSensorManager.notifyNmeaData(data, uptimeMillis);
        }catch (Exception e){e.printStackTrace();}
    }

    public void notifySpeed(float speed){
        try {
            this.mSensorManager.notifySpeed(speed);
        }catch (Exception e){e.printStackTrace();}
    }

    public void notifyGear(int gear){
        try {
            this.mSensorManager.notifyGear(gear);
        }catch (Exception e){e.printStackTrace();}
    }

    public void notifyDayNight(boolean isNight){
        try {
            this.mSensorManager.notifyDayNight(isNight);
        }catch (Exception e){e.printStackTrace();}
    }

    public void notifyCameraView(boolean isShow){
        try {
            this.mSensorManager.notifyCameraView(isShow);
        }catch (Exception e){e.printStackTrace();}
    }
}
