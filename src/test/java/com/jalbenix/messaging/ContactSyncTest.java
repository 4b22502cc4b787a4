/*
 * Robolectric tests for contact sync. A fake contacts provider returns two numbers, the
 * contact_sync channel schedules the job, and the job is then run directly while the main looper
 * is idled. The tests check that the upload carries exactly those numbers in order. They also
 * check that without READ_CONTACTS the job finishes with a reschedule and sends nothing.
 */
package com.jalbenix.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowJobService;

import unnamed.ExamplechatServer;

@RunWith(RobolectricTestRunner.class)
public class ContactSyncTest {
    /** The device's contacts: two phone numbers. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true reports the provider as ready; it keeps no state.
         */
        public boolean onCreate() {
            return true;
        }

        /**
         * Every query, whatever its URI or filter, returns the same two rows under the caller's
         * projection, so the projection must have exactly one column to match each one-value row.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"+40 700 000 001"});
            cursor.addRow(new Object[] {"+40 700 000 002"});
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        ExamplechatServer.start();
        ExamplechatServer.setToken("t0ken");
        // Registering under the contacts authority routes the job's Phone.CONTENT_URI query to the
        // fake provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The token must be stored before the job reads it; without it syncContacts returns false.
        activity.getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putString("flutter.jalbenix_auth_token", "t0ken").commit();
    }

    /** Runs the job as the scheduler would and returns its shadow once it has finished. */
    private ShadowJobService runJob() throws InterruptedException {
        ContactSyncJob job = Robolectric.buildService(ContactSyncJob.class).create().get();
        // null params is enough because the job only passes them back through jobFinished.
        assertTrue(job.onStartJob(null));
        // Up to 500 polls at 10 ms; idling the main looper on each poll runs the finishing step
        // that is posted to the main thread.
        for (int i = 0; i < 500 && !shadowOf(job).getIsJobFinished(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(job);
    }

    @Test
    public void scheduledJobUploadsTheNumbers() throws Exception {
        // Only this test grants the permission; the other test relies on it being absent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        assertEquals("success true", new DartSide(activity).send("contact_sync", "schedule", null).text);
        assertEquals(JobInfo.NETWORK_TYPE_ANY,
                activity.getSystemService(JobScheduler.class).getPendingJob(ContactSyncJob.JOB_ID).getNetworkType());
        // The server's record persists across tests, so counts are compared with a baseline taken
        // first.
        int before = ExamplechatServer.receivedContacts().size();
        ShadowJobService job = runJob();
        // A successful upload must finish the job without a reschedule.
        assertTrue(job.getIsJobFinished() && !job.getIsRescheduleNeeded());
        List<String> received = ExamplechatServer.receivedContacts();
        assertEquals(before + 1, received.size());
        assertEquals("[\"+40 700 000 001\",\"+40 700 000 002\"]",
                new JSONObject(received.get(before)).getJSONArray("phones").toString());
    }

    @Test
    public void withoutPermissionNothingIsSentAndTheJobIsRescheduled() throws Exception {
        int before = ExamplechatServer.receivedContacts().size();
        ShadowJobService job = runJob();
        // Without the permission, syncContacts returns false before any request, so the server
        // count stays the same and a reschedule is requested.
        assertTrue(job.getIsJobFinished() && job.getIsRescheduleNeeded());
        assertEquals(before, ExamplechatServer.receivedContacts().size());
    }
}
