/*
 * Runnable that reports a contact sync's outcome to the job scheduler. A valid result finishes the
 * job without a reschedule; a failed one asks the scheduler to retry under its backoff policy,
 * which the permission-less case in ContactSyncTest expects.
 */
package unnamed;

import android.app.job.JobParameters;

import com.jalbenix.messaging.ContactSyncJob;

/** Kind 2: finishes a contact sync job on the main thread, asking for a reschedule when it failed. */
public final class ContactSyncFinisher implements Runnable {
    public final int kind;
    public final ContactSyncJob job;
    public final JobParameters params;
    public final boolean valid;

    public ContactSyncFinisher(int kind, ContactSyncJob job, JobParameters params, boolean valid) {
        this.kind = kind;
        this.job = job;
        this.params = params;
        this.valid = valid;
    }

    @Override
    public final void run() {
        job.jobFinished(params, !valid);
    }
}
