package app.config.flags;

import obfuse.NPStringFog;

public final class SubArrayByteString extends ByteString {
    public final int length;

    public SubArrayByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        ByteStrings.checkRange(0, length, bytes.length);
        this.length = length;
    }

    @Override
    public final int getOffsetInArray() {
        return 0;
    }

    @Override
    public final byte byteAtChecked(int index) {
        int size = this.length;
        // Negative when the index is below zero or at/after the end.
        if (((size - (index + 1)) | index) < 0) {
            if (index < 0) {
                StringBuilder stringBuilder = new StringBuilder(22);
                stringBuilder.append(NPStringFog.decode(""));
                stringBuilder.append(index);
                throw new ArrayIndexOutOfBoundsException(stringBuilder.toString());
            }
            StringBuilder stringBuilder2 = new StringBuilder(40);
            stringBuilder2.append(NPStringFog.decode(""));
            stringBuilder2.append(index);
            stringBuilder2.append(NPStringFog.decode(""));
            stringBuilder2.append(size);
            throw new ArrayIndexOutOfBoundsException(stringBuilder2.toString());
        }
        return this.bytes[index];
    }

    @Override
    public final byte byteAtUnchecked(int i) {
        return this.bytes[i];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
