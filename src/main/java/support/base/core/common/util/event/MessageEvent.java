package support.base.core.common.util.event;

/**
 * An event on the bus: a code telling what happened, and an optional object with it.
 */
public class MessageEvent {
    public int code;
    public Object obj;

    public MessageEvent(int code, Object obj) {
        this.code = code;
        this.obj = obj;
    }

    public int getCode() {
        return code;
    }
}
