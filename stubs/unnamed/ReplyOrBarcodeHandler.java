// Stand-in for the WebView plugin's message reply, merged with the barcode scanner plugin's event holder.
package unnamed;

public class ReplyOrBarcodeHandler {
    /** The reply last sent back on the channel. */
    public Object reply;

    /** The scanner's event sink, null while none is attached. */
    public EventSink eventSink;

    public void l(Object result) {
        reply = result;
    }
}
