/*
 * Dispatches method calls for one of MainActivity's channels, fixed by kind when the handler is
 * built. Update and contact-sync calls are answered here, drawing compression moves to a new
 * thread, and OTP and call methods go to MainActivity's static handlers. Each branch either
 * replies itself or hands the result object to a method that does, and unknown method names get
 * notImplemented.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;

import com.jalbenix.messaging.ContactSyncJob;
import com.jalbenix.messaging.MainActivity;

/**
 * The method-call handler of MainActivity's channels; kind picks the channel: 0 app_update,
 * 1 drawing_codec, 2 otp_sms_consent, 3 contact_sync, 4 ongoing_call.
 */
public final class MessagingChannelHandler implements MethodChannel.MethodCallHandler {
    public final MainActivity activity;
    public final int kind;

    public MessagingChannelHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodResult result) {
        switch (kind) {
            case 0:
                if (call.method.equals("requestUpdate")) {
                    // longValue() widens whichever Number type the message decoding produced. For
                    // example, the tests send bytes as the int 40000, which becomes 40000L here.
                    UpdateManager.requestUpdate(activity, call.argument("downloadUrl"), call.argument("sha256"),
                            ((Number) call.argument("bytes")).longValue(),
                            ((Number) call.argument("versionCode")).longValue(), result);
                } else if (call.method.equals("cancelUpdate")) {
                    UpdateManager.cancelUpdate(activity, StringUtils.areEqual(call.argument("isAppStart"), Boolean.TRUE));
                    result.success(null);
                } else {
                    result.notImplemented();
                }
                return;
            case 1:
                if (call.method.equals("compress")) {
                    // For compress, the whole argument is the raw byte array, not a map.
                    byte[] bytes = (byte[]) call.arguments;
                    // Compression runs on a new thread so the handler returns at once;
                    // compressDrawing receives the result object and is responsible for replying.
                    new Thread(() -> MainActivity.compressDrawing(bytes, result)).start();
                } else {
                    result.notImplemented();
                }
                return;
            case 2:
                MainActivity.handleOtpCall(activity, call, result);
                return;
            case 3:
                if (call.method.equals("schedule")) {
                    // Scheduling with a fixed job id replaces any pending sync with that id
                    // instead of adding a second one.
                    JobInfo job = new JobInfo.Builder(ContactSyncJob.JOB_ID, new ComponentName(activity, ContactSyncJob.class))
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                            .build();
                    // Dart receives true only when the scheduler accepts the job; RESULT_FAILURE
                    // gives false.
                    result.success(activity.getSystemService(JobScheduler.class).schedule(job) == JobScheduler.RESULT_SUCCESS);
                } else {
                    result.notImplemented();
                }
                return;
            // Any kind above 3, including 4, ends up here.
            default:
                MainActivity.handleCallCall(activity, call, result);
        }
    }
}
