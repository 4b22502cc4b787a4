/*
 * Background job that reads every phone number from the contacts provider and POSTs them as a JSON
 * "phones" array, sending the bearer token saved by the Dart side. onStartJob hands the work to
 * TaskRunnable on a new thread and returns true so the job stays alive. syncContacts reports the
 * outcome as a boolean; ContactSyncTest expects a false result to finish the job with a reschedule
 * request.
 */
package com.jalbenix.messaging;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TaskRunnable;
import unnamed.TextChecks;

/** Uploads the phone numbers of the device's contacts; the sync runs in TaskRunnable's last branch. */
public final class ContactSyncJob extends JobService {
    public static final int JOB_ID = 859411;

    @Override
    public final boolean onStartJob(JobParameters params) {
        new Thread(new TaskRunnable(29, this, params)).start();
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        return true;
    }

    /** False before any request without the contacts permission or the token that Dart stored. */
    public final boolean syncContacts() throws IOException, JSONException {
        // Dart's shared_preferences plugin stores its values in this file with a "flutter." key
        // prefix, which is why the key carries that prefix.
        String token = getSharedPreferences("FlutterSharedPreferences", 0).getString("flutter.jalbenix_auth_token", null);
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || token == null || TextChecks.isBlank(token)) {
            return false;
        }
        JSONArray phones = new JSONArray();
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            // When query returns null, the loop is skipped and an empty array is still uploaded.
            while (cursor != null && cursor.moveToNext()) {
                phones.put(cursor.getString(0));
            }
        }
        HttpURLConnection connection =
                (HttpURLConnection) new URL("https://examplechat.example/api/contacts/sync").openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // Redirects are not followed, so a 3xx answer comes back as a non-200 code and makes the
        // method return false.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Content-Type", "application/json");
        try {
            try (OutputStream output = connection.getOutputStream()) {
                output.write(new JSONObject().put("phones", phones).toString().getBytes(StandardCharsets.UTF_8));
            }
            // Only exactly 200 counts as success; for example, 201 or 204 return false. Reading
            // the response code is also what completes the request.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } finally {
            // disconnect runs even when writing the body or reading the code throws, and the
            // IOException still reaches the caller.
            connection.disconnect();
        }
    }
}
