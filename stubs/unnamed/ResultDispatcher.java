// Stand-in for the billing SDK's result dispatcher (plain): keeps the last request id and result handed to it.
package unnamed;

public final class ResultDispatcher {
    public int requestId;
    public ResultCode result;

    public void dispatch(int requestId, ResultCode result) {
        this.requestId = requestId;
        this.result = result;
    }
}
