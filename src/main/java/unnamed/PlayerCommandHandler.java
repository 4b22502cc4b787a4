/*
 * Answers numbered player commands from a message channel, with the command fixed by the commandId
 * given at construction. onMessage casts the api to VideoPlayer, mostly works through its player
 * as a PlayerEngine, runs the one operation for that id and replies through the callback. The
 * reply is a one-element list holding the result, or null for commands with no result; if the
 * operation throws, it is a three-string list describing the exception. Arguments arrive as a List
 * and are unpacked before the try, so malformed arguments throw out of onMessage instead of
 * producing an error reply.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class PlayerCommandHandler implements MessageHandler {
    /**
     * Picks the branch in onMessage: 0 to 11 have their own cases, and every other value,
     * including negatives, falls to the seek branch.
     */
    public final int commandId;
    public final PlayerApi api;

    public PlayerCommandHandler(PlayerApi api, int commandId) {
        this.commandId = commandId;
        this.api = api;
    }

    @Override
    public final void onMessage(Object obj, Reply callback) {
        // Repeat mode passed by command 4; it stays 0 unless that command's flag is true.
        int i = 0;
        switch (this.commandId) {
            case 0: {
                List result;
                try {
                    // Reports the engine's current playback position as the sole list element.
                    result = SingletonLists.of(((PlayerEngine) ((VideoPlayer) this.api).player).getCurrentPosition());
                } catch (Throwable th) {
                    // Error replies carry three strings: the simple class name, toString, and
                    // Util.concat joining the cause with the stack trace text from
                    // Log.getStackTraceString.
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                // The reply is sent after the try so success and failure share one path.
                callback.reply(result);
                return;
            }
            case 1: {
                List result;
                try {
                    // Same shape as command 0, but for the buffered position.
                    result = SingletonLists.of(((PlayerEngine) ((VideoPlayer) this.api).player).getBufferedPosition());
                } catch (Throwable th) {
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                callback.reply(result);
                return;
            }
            case 2: {
                List result;
                try {
                    result = SingletonLists.of(((VideoPlayer) this.api).getAudioTracks());
                } catch (Throwable th) {
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                callback.reply(result);
                return;
            }
            case 3: {
                List list = (List) obj;
                // Expects a list of two Longs passed to selectAudioTrack; getClass throws
                // NullPointerException on a null element and a non-Long throws ClassCastException,
                // both outside the try.
                Object firstArg = list.get(0);
                firstArg.getClass();
                long first = ((Long) firstArg).longValue();
                Object secondArg = list.get(1);
                secondArg.getClass();
                long second = ((Long) secondArg).longValue();
                List result;
                try {
                    ((VideoPlayer) this.api).selectAudioTrack(first, second);
                    // null is wrapped in a one-element list so a command with no result still
                    // replies with a list of size one.
                    result = SingletonLists.of(null);
                } catch (Throwable th) {
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                callback.reply(result);
                return;
            }
            case 4: {
                // Only the first element is read; a missing or empty list throws outside the try.
                Object arg = ((List) obj).get(0);
                arg.getClass();
                boolean booleanValue = ((Boolean) arg).booleanValue();
                List result;
                try {
                    PlayerController controller = ((VideoPlayer) this.api).player;
                    // true maps to repeat mode 2 and false leaves 0; for example [true] calls
                    // setRepeatMode(2).
                    if (booleanValue) {
                        i = 2;
                    }
                    ((PlayerEngine) controller).setRepeatMode(i);
                    result = SingletonLists.of(null);
                } catch (Throwable th) {
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                callback.reply(result);
                return;
            }
            case 5: {
                List result;
                try {
                    // Returns the player's video tracks, mirroring command 2 for audio.
                    result = SingletonLists.of(((VideoPlayer) this.api).getVideoTracks());
                } catch (Throwable th) {
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                callback.reply(result);
                return;
            }
            case 6: {
                List list = (List) obj;
                // Unpacked and null-checked the same way as command 3, then passed to
                // selectVideoTrack.
                Object firstArg = list.get(0);
                firstArg.getClass();
                long first = ((Long) firstArg).longValue();
                Object secondArg = list.get(1);
                secondArg.getClass();
                long second = ((Long) secondArg).longValue();
                List result;
                try {
                    ((VideoPlayer) this.api).selectVideoTrack(first, second);
                    result = SingletonLists.of(null);
                } catch (Throwable th) {
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                callback.reply(result);
                return;
            }
            case 7: {
                List result;
                try {
                    VideoTrackSelector trackSelector = ((VideoPlayer) this.api).trackSelector;
                    // A missing track selector becomes an error reply rather than escaping,
                    // because the throw happens inside the try.
                    if (trackSelector == null) {
                        throw new IllegalStateException("Cannot enable auto video quality: track selector is null");
                    }
                    SelectionParameters parameters;
                    // Reads the current parameters under the selector's lock so the reference is
                    // read consistently with other threads that take the same lock.
                    synchronized (trackSelector.lock) {
                        parameters = trackSelector.parameters;
                    }
                    parameters.getClass();
                    // Copies the current parameters into a builder, clears only the video size
                    // constraints and installs the rebuilt parameters, so the other selection
                    // settings carry over.
                    SelectionParametersBuilder builder = new SelectionParametersBuilder(parameters);
                    builder.clearVideoSizeConstraints();
                    trackSelector.setParameters(new SelectionParameters(builder));
                    result = SingletonLists.of(null);
                } catch (Throwable th) {
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                callback.reply(result);
                return;
            }
            case 8: {
                Object arg = ((List) obj).get(0);
                arg.getClass();
                double doubleValue = ((Double) arg).doubleValue();
                List result;
                try {
                    // The Double is narrowed to float only after clamping; for example 1.5 becomes
                    // 1.0f and -0.2 becomes 0.0f.
                    VideoPlayer player = (VideoPlayer) this.api;
                    // Volume is clamped to the range 0..1.
                    float volume = (float) Math.max(0.0, Math.min(1.0, doubleValue));
                    ((PlayerEngine) player.player).setVolume(volume);
                    result = SingletonLists.of(null);
                } catch (Throwable th) {
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                callback.reply(result);
                return;
            }
            case 9: {
                Object arg = ((List) obj).get(0);
                arg.getClass();
                double doubleValue = ((Double) arg).doubleValue();
                List result;
                try {
                    VideoPlayer player = (VideoPlayer) this.api;
                    // Unlike volume, speed is not clamped here; the Double is only narrowed to
                    // float, so any value, including zero or negative, reaches PlaybackSpeed.
                    PlaybackSpeed speed = new PlaybackSpeed((float) doubleValue);
                    ((PlayerEngine) player.player).setPlaybackSpeed(speed);
                    result = SingletonLists.of(null);
                } catch (Throwable th) {
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                callback.reply(result);
                return;
            }
            case 10: {
                // Command 10 sets play-when-ready to true and command 11 sets it to false; neither
                // reads obj.
                List result;
                try {
                    ((PlayerEngine) ((VideoPlayer) this.api).player).setPlayWhenReady(true);
                    result = SingletonLists.of(null);
                } catch (Throwable th) {
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                callback.reply(result);
                return;
            }
            case 11: {
                List result;
                try {
                    ((PlayerEngine) ((VideoPlayer) this.api).player).setPlayWhenReady(false);
                    result = SingletonLists.of(null);
                } catch (Throwable th) {
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                callback.reply(result);
                return;
            }
            default: {
                // Seeks to the Long position from the first argument; the index comes from
                // getCurrentItemIndex, so the seek stays within the current item, and false is
                // passed as given.
                Object arg = ((List) obj).get(0);
                arg.getClass();
                long position = ((Long) arg).longValue();
                List result;
                try {
                    PlayerEngine engine = (PlayerEngine) ((VideoPlayer) this.api).player;
                    engine.seekTo(engine.getCurrentItemIndex(), position, false);
                    result = SingletonLists.of(null);
                } catch (Throwable th) {
                    result = ArrayLists.of(new String[]{th.getClass().getSimpleName(), th.toString(),
                            Util.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
                }
                callback.reply(result);
                return;
            }
        }
    }
}
