package app.ads.internal;

/** What the message info of a message tells. */
public interface MessageInfoProvider {
    MessageBase2 getDefaultInstance();

    int getSyntaxLevel();

    boolean isMessageSet();
}
