/*
 * Handles one kind of incoming message that changes or reads a WebView's WebSettings; the option
 * chosen at construction fixes the kind. Each message is a list whose first element is the
 * WebSettings object; for setters, the second element is the new value. The handler makes one
 * settings call and passes a reply list to reply.l. On success that list has one element: null for
 * setters, or the user agent string for the getter. A failure during the call is turned into a
 * three-element list, so the sender gets an error reply instead of an exception.
 */
package unnamed;

import android.util.Log;
import android.webkit.WebSettings;

import java.util.List;

/**
 * One instance serves one message kind, so covering every setting takes several instances built
 * with different option values.
 */
public final class WebSettingsUpdater implements BasicMessageHandler {
    /**
     * Selects the settings call: each value from 0 through 15 has its own case, and any other
     * value falls through to setSupportMultipleWindows.
     */
    public final int option;
    /**
     * Only its getClass is ever called, inside each try, so a null bridge produces an error reply
     * rather than an escaping exception.
     */
    public final WebSettingsApi bridge;

    public WebSettingsUpdater(WebSettingsApi bridge, int option) {
        this.option = option;
        this.bridge = bridge;
    }


    /**
     * Argument checks run before the try block, so a null message, a null element, a short list or
     * a wrong element type throws out of this method. Only failures of the settings call itself
     * become an error reply.
     */
    @Override
    public final void onMessage(Object message, ReplyOrBarcodeHandler reply) {
        boolean control;
        String userAgent;
        boolean value;
        FlutterError error;
        Object arg;
        List result;
        switch (this.option) {
            // Option 0 toggles DOM storage. It needs at least two elements: the WebSettings object
            // first, then a non-null Boolean.
            case 0: {
                // getClass serves as a null check: it throws NullPointerException before the cast
                // when message is null.
                message.getClass();
                // The raw cast accepts any List; element types are checked only when each element
                // is cast below.
                List<Object> list = (List) message;
                arg = list.get(0);
                // A null WebSettings element is rejected the same way before it is cast.
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                // Unboxing requires a Boolean. A Long or a String here throws ClassCastException
                // outside the try, so no reply is produced.
                control = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setDomStorageEnabled(control);
                    // The success reply is a one-element list holding null.
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    // A FlutterError supplies its own code, message and details as the three reply
                    // entries, in that order.
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        // Any other throwable is described by its simple class name, its toString
                        // text, and a line joining its cause with the full stack trace; a null
                        // cause is rendered by string concatenation as the text null.
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                // Both the success path and the error path reach this call, so each message that
                // passes the argument checks gets exactly one reply list.
                reply.l(result);
                return;
            }
            // Option 1 toggles JavaScript. Like option 0, it needs the WebSettings object first
            // and a non-null Boolean second.
            case 1: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                control = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setJavaScriptEnabled(control);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 10 toggles content access and uses the same two-element Boolean layout.
            case 10: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                control = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setAllowContentAccess(control);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 11 toggles geolocation. Elements after the second are ignored, here as in
            // every setter case.
            case 11: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                control = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setGeolocationEnabled(control);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 12 expects the text zoom as a Long. An Integer element fails the cast with
            // ClassCastException before the try.
            case 12: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                // Unboxing happens outside the try, so only setTextZoom itself can produce an
                // error reply.
                long longValue = ((Long) arg).longValue();
                try {
                    api.getClass();
                    // The narrowing cast keeps the low 32 bits, so 150 stays 150, and 4294967446
                    // (2^32 + 150) also becomes 150.
                    settings.setTextZoom((int) longValue);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 13 is the only getter. It reads just the first element, so a one-element list
            // is enough, and any further entries are ignored.
            case 13: {
                message.getClass();
                // The list is cast inline without being kept, since no second element is read.
                arg = ((List) message).get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                try {
                    api.getClass();
                    // The success reply carries the current user agent string instead of null.
                    result = SingletonLists.of(settings.getUserAgentString());
                } catch (Throwable e) {
                    // A failing getUserAgentString is reported with the same three-entry layout as
                    // the setters.
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }

                }
                reply.l(result);
                return;
            }
            // Option 14 expects a MixedContentMode value as the second element and translates it
            // to the matching WebSettings constant.
            case 14: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                // The enum cast happens before the try, so a wrong element type throws instead of
                // producing an error reply.
                MixedContentMode mode = (MixedContentMode) arg;
                try {
                    api.getClass();
                    // Only the three listed values set a mode. Any other value leaves the setting
                    // unchanged and still reaches the success reply below.
                    switch (mode) {
                        case ALWAYS_ALLOW: {
                            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            break;
                        }
                        case NEVER_ALLOW: {
                            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                            break;
                        }
                        case COMPATIBILITY_MODE: {
                            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                            break;
                        }
                    }
                    // Runs after the switch, whichever branch was taken.
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 15 toggles whether script can open windows automatically. The second element
            // must be a non-null Boolean.
            case 15: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                value = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setJavaScriptCanOpenWindowsAutomatically(value);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 2 sets the user agent. Unlike the other setters, the second element is not
            // null-checked, so a null entry is passed to setUserAgentString as it is.
            case 2: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                // A non-String element fails this cast with ClassCastException outside the try.
                userAgent = (String) list.get(1);
                try {
                    api.getClass();
                    settings.setUserAgentString(userAgent);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 3 sets whether media playback requires a user gesture: true requires one,
            // false does not.
            case 3: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                control = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setMediaPlaybackRequiresUserGesture(control);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 4 toggles zoom support, and the Boolean is applied exactly as received.
            case 4: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                control = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setSupportZoom(control);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 5 toggles overview-mode loading. Nothing is compared first, so sending the
            // current value still calls the setter and replies with success.
            case 5: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                control = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setLoadWithOverviewMode(control);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 6 toggles the wide viewport from the Boolean second element.
            case 6: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                control = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setUseWideViewPort(control);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 7 toggles the display of zoom controls. It is a separate call from option 8,
            // which uses setBuiltInZoomControls.
            case 7: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                control = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setDisplayZoomControls(control);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 8 toggles the built-in zoom controls with the same argument layout.
            case 8: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                control = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setBuiltInZoomControls(control);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Option 9 toggles file access and, like every setter, replies with a single null
            // entry on success.
            case 9: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                control = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setAllowFileAccess(control);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                reply.l(result);
                return;
            }
            // Every option value without its own case, including negatives and values of 16 or
            // more, lands here and sets multiple-window support.
            default: {
                message.getClass();
                List<Object> list = (List) message;
                arg = list.get(0);
                arg.getClass();
                WebSettingsApi api = this.bridge;
                WebSettings settings = (WebSettings) arg;
                arg = list.get(1);
                arg.getClass();
                // The same Boolean unboxing rule as in the other toggles applies, with any failure
                // thrown outside the try.
                value = ((Boolean) arg).booleanValue();
                try {
                    api.getClass();
                    settings.setSupportMultipleWindows(value);
                    result = SingletonLists.of(null);
                } catch (Throwable e) {
                    if (e instanceof FlutterError) {
                        error = (FlutterError) e;
                        result = ArrayLists.of(new Object[]{
                            error.code,
                            error.message,
                            error.details
                        });
                    } else {
                        result = ArrayLists.of(new String[]{
                            e.getClass().getSimpleName(),
                            e.toString(),
                            "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)
                        });
                    }
                }
                // As in every case, the reply is passed on after the try completes, and the method
                // returns instead of falling into another case.
                reply.l(result);
                return;
            }
        }
    }
}
