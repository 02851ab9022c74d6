package com.ixlevio.utis;

import android.content.Context;

import com.ixlevio.App;

/**
 * The app's live activities, closed all at once on exit.
 */
public class ActivityManager {

    /** Finishes every activity of the app, task by task. */
    public static void finishAllAcvitity() {
        android.app.ActivityManager manager =
                (android.app.ActivityManager) App.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (android.app.ActivityManager.AppTask task : manager.getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }
}
