package app.config.flags;

import java.io.IOException;

import obfuse.NPStringFog;

public class MessageBuilder2<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder2<MessageType, BuilderType>> extends AbstractMessageBuilder {
    public final MessageType defaultInstance;

    public MessageType instance;

    public boolean isBuilt;

    public static final void mergeInstance(GeneratedMessage generatedMessage, GeneratedMessage generatedMessage2) {
        ServiceLocator.getInstance().getSchema(generatedMessage.getClass()).mergeFrom(generatedMessage, generatedMessage2);
    }

    public MessageBuilder2(MessageType messagetype) {
        this.defaultInstance = messagetype;
        this.instance = (MessageType) messagetype.dynamicMethod(4, (Object) null, (Object) null);
        this.isBuilt = false;
    }

    public void copyOnWrite() {
        MessageType newInstance = (MessageType) this.instance.dynamicMethod(4, (Object) null, (Object) null);
        mergeInstance(newInstance, this.instance);
        this.instance = newInstance;
    }

    @Override
    public final BuilderType clone() {
        BuilderType newBuilderForType = (BuilderType) this.defaultInstance.dynamicMethod(5, (Object) null, (Object) null);
        newBuilderForType.mergeFrom(buildPartial());
        return newBuilderForType;
    }

    @Override
    public MessageType buildPartial() {
        if (this.isBuilt) {
            return this.instance;
        }
        MessageType messagetype = this.instance;
        ServiceLocator.getInstance().getSchema(messagetype.getClass()).makeImmutable(messagetype);
        this.isBuilt = true;
        return this.instance;
    }

    public final MessageType build() {
        MessageType buildPartial = buildPartial();
        boolean z = true;
        byte byteValue = ((Byte) buildPartial.dynamicMethod(1, (Object) null, (Object) null)).byteValue();
        if (byteValue != 1) {
            if (byteValue == 0) {
                z = false;
            } else {
                z = ServiceLocator.getInstance().getSchema(buildPartial.getClass()).isInitialized(buildPartial);
                buildPartial.dynamicMethod(2, true != z ? null : buildPartial, (Object) null);
            }
        }
        if (z) {
            return buildPartial;
        }
        throw new UninitializedException(buildPartial);
    }

    public final BuilderType mergeFrom(MessageType messagetype) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        mergeInstance(this.instance, messagetype);
        return (BuilderType) this;
    }

    public final BuilderType mergeFromBytes(byte[] bArr, int i, int i2, ExtensionRegistry extensionregistrylite) {
        try {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            try {
                ServiceLocator.getInstance().getSchema(this.instance.getClass()).readFrom(this.instance, bArr, i, i + i2, new ExtensionAdapter(extensionregistrylite));
                return (BuilderType) this;
            } catch (ProtoException e) {
                throw e;
            } catch (IndexOutOfBoundsException e2) {
                throw ProtoException.truncatedException();
            } catch (IOException e3) {
                throw new RuntimeException(NPStringFog.decode(""), e3);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final AbstractMessageBuilder mergeFromMessage(ByteInput byteInput) {
        mergeFrom((MessageType) (GeneratedMessage) byteInput);
        return this;
    }

    @Override
    public final AbstractMessageBuilder mergeFromArray(byte[] bArr, int i, int i2) {
        mergeFromBytes(bArr, i, i2, ExtensionRegistry.getEmptyRegistry());
        return this;
    }

    @Override
    public final AbstractMessageBuilder mergeFromArrayWithRegistry(byte[] bArr, int i, int i2, ExtensionRegistry extensionregistrylite) {
        mergeFromBytes(bArr, i, i2, extensionregistrylite);
        return this;
    }

    // rethrows checked exceptions such as ProtoException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
