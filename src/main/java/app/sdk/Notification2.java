package app.sdk;

/**
 * A push notification as it is processed: the payload that it carries.
 */
public class Notification2
{
    private final Object payload;

    public Notification2(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
