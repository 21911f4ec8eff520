/*
 * Implements the receiving side of a Binder callback that delivers a list of strings, plus a Proxy
 * for calling it across processes. asInterface returns the local object for a same-process binder
 * and wraps any other binder in Proxy. Proxy.onCall sends transaction 1, and onTransact unpacks it
 * into the abstract onCall.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class EASGosServiceCallback
  extends Binder
  implements IEASGosServiceCallback
{
  static final String DESCRIPTOR = "com.jallatec.eas.framework.sdk.IEASGosServiceCallback";
  static final int TRANSACTION_onCall = 1;
  
  public EASGosServiceCallback()
  {
    // Registering itself under the descriptor is what lets queryLocalInterface in asInterface
    // return this object directly instead of a Proxy.
    attachInterface(this, "com.jallatec.eas.framework.sdk.IEASGosServiceCallback");
  }
  
  public static IEASGosServiceCallback asInterface(IBinder obj)
  {
    if (obj == null) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface("com.jallatec.eas.framework.sdk.IEASGosServiceCallback");
    if ((iin != null) && ((iin instanceof IEASGosServiceCallback))) {
      return (IEASGosServiceCallback)iin;
    }
    return new Proxy(obj);
  }
  
  public IBinder asBinder()
  {
    return this;
  }
  
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    default: 
      return super.onTransact(code, data, reply, flags);
    // Binder's interface-descriptor query, which lets a caller check which interface this binder
    // implements.
    case 1598968902: 
      reply.writeString("com.jallatec.eas.framework.sdk.IEASGosServiceCallback");
      return true;
    case 1: 
      break;
    }
    // Throws when the caller wrote a different interface token, so a mismatched client fails
    // before the list is read.
    data.enforceInterface("com.jallatec.eas.framework.sdk.IEASGosServiceCallback");
    onCall(data.createStringArrayList());
    return true;
  }
  
  private static class Proxy
    implements IEASGosServiceCallback
  {
    private IBinder mRemote;
    
    Proxy(IBinder remote)
    {
      this.mRemote = remote;
    }
    
    public IBinder asBinder()
    {
      return this.mRemote;
    }
    
    public String getInterfaceDescriptor()
    {
      return "com.jallatec.eas.framework.sdk.IEASGosServiceCallback";
    }
    
    public void onCall(List<String> availableService)
      throws RemoteException
    {
      Parcel parcel = Parcel.obtain();
      try
      {
        parcel.writeInterfaceToken("com.jallatec.eas.framework.sdk.IEASGosServiceCallback");
        parcel.writeStringList(availableService);
        // Flag 1 makes the call one-way: it returns without waiting, so no reply parcel is passed.
        this.mRemote.transact(1, parcel, null, 1);
        return;
      }
      finally
      {
        parcel.recycle();
      }
    }
  }
}
