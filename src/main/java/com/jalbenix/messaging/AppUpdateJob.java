/*
 * Runs UpdateManager's update check on a new thread so that onStartJob returns at once. Returning
 * true keeps the job alive, and jobFinished without a reschedule ends it whether the check
 * completed or threw.
 */
package com.jalbenix.messaging;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.UpdateManager;

/** The background update check that UpdateManager.scheduleUpdateJob schedules. */
public final class AppUpdateJob extends JobService {
    @Override
    public final boolean onStartJob(JobParameters params) {
        new Thread(() -> {
            try {
                UpdateManager.INSTANCE.checkForUpdates(this);
            } catch (Exception ignored) {
            }
            jobFinished(params, false);
        }).start();
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        return true;
    }
}
