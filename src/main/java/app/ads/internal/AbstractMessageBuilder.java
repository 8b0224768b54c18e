/*
 * Builds a ProtoMessageBase message by merging messages and parsed bytes into a mutable working
 * instance, then freezing it through the schema from SchemaRegistry. The constructor starts from a
 * fresh instance that the default instance's dispatch creates. mergeFrom and mergeFromBytes write
 * into instance, and buildUnchecked makes it immutable and sets isBuilt. After a build, the next
 * merge first calls copyOnWrite, so the frozen message already returned is not altered. build adds
 * a check that the result is initialized and throws IncompleteMessageException if it is not.
 */
package app.ads.internal;

import java.io.IOException;

import obfuse.NPStringFog;

public class AbstractMessageBuilder<MessageType extends ProtoMessageBase<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        extends AbstractMessageBuilder2 {

    public final MessageType defaultInstance;

    /**
     * Working message that merges write into; after buildUnchecked it is the very object returned
     * to callers, so it must not be changed in place while isBuilt is set.
     */
    public MessageType instance;

    // Set once instance has been made immutable; the next change works on a copy.
    public boolean isBuilt;

    public AbstractMessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageType) defaultInstance.dispatch(4, null, null);
        isBuilt = false;
    }

    public static final void mergeInto(ProtoMessageBase target, ProtoMessageBase source) {
        SchemaRegistry.getInstance().schemaFor(target.getClass()).merge(target, source);
    }

    @Override
    public final MessageBase2 defaultMessage() {
        return defaultInstance;
    }

    @Override
    public final AbstractMessageBuilder2 mergeFromMessage(MessageBase message) {
        return mergeFrom((MessageType) message);
    }

    public void copyOnWrite() {
        // Merges the current contents into a fresh instance and swaps it in, leaving the frozen
        // one as returned; the callers clear isBuilt afterwards.
        MessageType newInstance = (MessageType) instance.dispatch(4, null, null);
        mergeInto(newInstance, instance);
        instance = newInstance;
    }

    @Override
    public final BuilderType clone() {
        // Freezes this builder's message and merges it into a new builder, so the clone owns its
        // own working instance; this builder is left with isBuilt set.
        BuilderType builder = (BuilderType) defaultInstance.dispatch(5, null, null);
        builder.mergeFrom(buildUnchecked());
        return builder;
    }

    @Override
    public MessageType buildUnchecked() {
        // Repeated calls return the same frozen object without running makeImmutable again.
        if (isBuilt) {
            return instance;
        }
        MessageType message = instance;
        SchemaRegistry.getInstance().schemaFor(message.getClass()).makeImmutable(message);
        isBuilt = true;
        return instance;
    }

    public final MessageType build() {
        MessageType result = buildUnchecked();
        boolean argument = result.isInitialized();
        if (!argument) {
            throw new IncompleteMessageException(result);
        }
        return result;
    }

    public final BuilderType mergeFrom(MessageType message) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        mergeInto(instance, message);
        return (BuilderType) this;
    }

    public final BuilderType mergeFromBytes(
            byte[] data, int off, int len, ExtensionRegistryLite extensionLookup) {
        try {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            try {
                // The end bound is exclusive and computed as off + len; for example off 4 and len
                // 10 parse bytes 4 through 13.
                SchemaRegistry.getInstance().schemaFor(instance.getClass()).parseInto(instance, data, off, off + len, new DecodeContext(extensionLookup));
                return (BuilderType) this;
            } catch (ProtoParseException e) {
                throw e;
            } catch (IndexOutOfBoundsException e) {
                throw ProtoParseException.truncated();
            } catch (IOException e) {
                throw new RuntimeException(NPStringFog.decode(""), e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
