/*
 * Holds the default instance, the encoded schema string and the object table for a generated
 * message, and decodes a flag integer from the string's leading characters. The syntax level and
 * the message-set status are read from the low two bits of those flags.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class MessageInfo implements MessageInfoProvider {
    public final MessageBase2 defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(MessageBase2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The first character is read up front. The retries copy the string and try again, and if
        // the copy is still empty an IllegalStateException with the copy and its length is thrown.
        // An empty info string therefore always fails construction, and a null one throws
        // NullPointerException.
        char first;
        try {
            first = info.charAt(0);
        } catch (StringIndexOutOfBoundsException e) {
            char[] chars = info.toCharArray();
            String copy = new String(chars);

            char[] copyChars;
            try {
                first = copy.charAt(0);
                info = copy;
            } catch (StringIndexOutOfBoundsException retryException) {
                try {
                    copyChars = new char[copy.length()];
                    copy.getChars(0, copy.length(), copyChars, 0);
                    copy = new String(copyChars);
                    first = copy.charAt(0);
                    info = copy;
                } catch (ArrayIndexOutOfBoundsException arrayException) {
                    throw new IllegalStateException(
                            String.format(NPStringFog.decode(""), new Object[]{copy, chars.length}), arrayException
                    );
                } catch (StringIndexOutOfBoundsException stringException) {
                    throw new IllegalStateException(
                            String.format(NPStringFog.decode(""), new Object[]{copy, chars.length}), stringException
                    );
                }
            }
        }
        // The flags are packed in 13-bit chunks across the leading characters.
        if (first < '\ud800') {
            this.flags = first;
        } else {
            // Each character at or above 0xD800 adds its low 13 bits, placed 13 bits above the
            // previous chunk, and the first character below 0xD800 supplies the top bits. For
            // example, 0xE001 followed by 0x0002 gives 1 | 2<<13 = 16385.
            int value = first & 8191;
            int shift = 13;
            int index = 1;

            char next;
            do {
                // If every remaining character is at or above 0xD800, charAt runs past the end and
                // throws StringIndexOutOfBoundsException.
                next = info.charAt(index);
                if (next < '\ud800') {
                    break;
                }

                value |= (next & 8191) << shift;
                shift += 13;
                ++index;
            } while(true);

            this.flags = value | next << shift;
        }
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    @Override
    public final MessageBase2 getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final int getSyntaxLevel() {
        // A set bit 0 gives level 1 and a clear bit gives 2; for example, flags 3 gives level 1
        // and isMessageSet true.
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public final boolean isMessageSet() {
        return (this.flags & 2) == 2;
    }
}
