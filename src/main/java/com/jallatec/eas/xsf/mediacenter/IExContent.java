package com.jallatec.eas.xsf.mediacenter;

import android.app.PendingIntent;

import java.util.List;

/**
 * Content the media center hands over: a bean's bytes as an ISO-8859-1 string, with its intents.
 */
public interface IExContent {
    String getData();

    List<PendingIntent> getPendingIntents();
}
