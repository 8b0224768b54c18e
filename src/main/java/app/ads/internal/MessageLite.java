package app.ads.internal;

/** A message, under the names that the generated code and the key managers give it. */
public interface MessageLite extends MessageBase2, MessageLiteOrBuilder, MessageAccessor, ProtoMessageOrBuilder,
        ProtoMessageType, ProtoMessageLike, ProtoMessageView, ProtoMessageContract, ReadableMessage, yi2, KeyMessage, MessageObject {
}
