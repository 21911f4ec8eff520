package com.jallatec.eas.framework.sdk.common.wrappers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Finds the installed service that answers an action, as an explicit intent to bind.
 */
public class PackageManagerWrapper {
    private final Context mContext;

    public PackageManagerWrapper(Context context) {
        mContext = context;
    }

    /**
     * @return the intent for the first service that handles action, or null when none is installed.
     */
    public Intent resolveService(String action) {
        List<ResolveInfo> infos = mContext.getPackageManager().queryIntentServices(new Intent(action), 0);
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        return new Intent(action).setClassName(infos.get(0).serviceInfo.packageName, infos.get(0).serviceInfo.name);
    }
}
