package unnamed;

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
                    byte[] bytes = (byte[]) call.arguments;
                    new Thread(() -> MainActivity.compressDrawing(bytes, result)).start();
                } else {
                    result.notImplemented();
                }
                return;
            case 2:
                MainActivity.handleOtpCall(activity, call, result);
                return;
            case 3:
                result.notImplemented();
                return;
            default:
                MainActivity.handleCallCall(activity, call, result);
        }
    }
}
