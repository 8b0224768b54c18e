/*
 * Merges another message into this builder only when its class matches the template's class,
 * handing it over typed to the subclass's mergeFromMessage.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public abstract class AbstractMessageBuilder2<MessageType extends MessageBase<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder2<MessageType, BuilderType>> implements MessageBuilderInterface {
    public abstract BuilderType mergeFromMessage(MessageType message);

    @Override
    public final MessageBuilderInterface mergeFrom(MessageBase2 messageBase2) {
        if (getTemplate().getClass().isInstance(messageBase2)) {
            return mergeFromMessage((MessageType) (MessageBase) messageBase2);
        }
        // A null argument also ends here, since Class.isInstance returns false for null.
        throw new IllegalArgumentException(NPStringFog.decode(""));
    }
}
