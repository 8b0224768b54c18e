package app.config.flags;

import obfuse.NPStringFog;

public final class Utf8Codec extends Utf8Processor {
    public static int partialTailCheck(byte[] bArr, int i, long j, int i2) {
        switch (i2) {
            case 0:
                return Utf8.incompleteStateOneByte(i);
            case 1:
                return Utf8.incompleteStateTwoBytes(i, UnsafeUtil.getByte(bArr, j));
            case 2:
                return Utf8.incompleteStateThreeBytes(i, UnsafeUtil.getByte(bArr, j), UnsafeUtil.getByte(bArr, j + 1));
            default:
                throw new AssertionError();
        }
    }

    @Override // app.config.flags.Utf8Processor
    public final int partialIsValidUtf8(int i, byte[] bArr, int i2, int i3) {
        if ((i2 | i3 | (bArr.length - i3)) < 0) {
            Object[] objArr = {Integer.valueOf(bArr.length), Integer.valueOf(i2), Integer.valueOf(i3)};
            throw new ArrayIndexOutOfBoundsException(String.format(NPStringFog.decode(""), objArr));
        }
        long j = i2;
        int i4 = (int) (i3 - j);
        // on longer inputs, skip the leading run of ASCII bytes first
        int i5 = 0;
        if (i4 >= 16) {
            long j2 = j;
            while (i5 < i4 && UnsafeUtil.getByte(bArr, j2) >= 0) {
                i5++;
                j2++;
            }
        }
        int i6 = i4 - i5;
        long j3 = j + i5;
        while (true) {
            byte b = 0;
            while (i6 > 0) {
                b = UnsafeUtil.getByte(bArr, j3);
                j3++;
                if (b < 0) {
                    break;
                }
                i6--;
            }
            if (i6 == 0) {
                return 0;
            }
            i6--;
            if (b < -32) {
                // two-byte sequence
                if (i6 == 0) {
                    return b;
                }
                i6--;
                if (b < -62 || UnsafeUtil.getByte(bArr, j3) > -65) {
                    return -1;
                }
                j3++;
            } else if (b < -16) {
                // three-byte sequence
                if (i6 < 2) {
                    return partialTailCheck(bArr, b, j3, i6);
                }
                i6 -= 2;
                byte b2 = UnsafeUtil.getByte(bArr, j3);
                if (b2 > -65 || (b == -32 && b2 < -96) || (b == -19 && b2 >= -96) || UnsafeUtil.getByte(bArr, j3 + 1) > -65) {
                    return -1;
                }
                j3 += 2;
            } else {
                // four-byte sequence
                if (i6 < 3) {
                    return partialTailCheck(bArr, b, j3, i6);
                }
                i6 -= 3;
                byte b3 = UnsafeUtil.getByte(bArr, j3);
                if (b3 > -65 || (((b << 28) + (b3 + 112)) >> 30) != 0 || UnsafeUtil.getByte(bArr, j3 + 1) > -65 || UnsafeUtil.getByte(bArr, j3 + 2) > -65) {
                    return -1;
                }
                j3 += 3;
            }
        }
    }

    @Override // app.config.flags.Utf8Processor
    public final String decodeUtf8(byte[] bArr, int i, int i2) throws ProtoException {
        if ((i | i2 | ((bArr.length - i) - i2)) < 0) {
            Object[] objArr = {Integer.valueOf(bArr.length), Integer.valueOf(i), Integer.valueOf(i2)};
            throw new ArrayIndexOutOfBoundsException(String.format(NPStringFog.decode(""), objArr));
        }
        int i3 = i + i2;
        char[] cArr = new char[i2];
        int i4 = 0;
        while (i < i3) {
            byte b = UnsafeUtil.getByte(bArr, i);
            if (!DecodeUtil.isOneByte(b)) {
                break;
            }
            i++;
            cArr[i4] = (char) b;
            i4++;
        }
        while (i < i3) {
            int i5 = i + 1;
            byte b2 = UnsafeUtil.getByte(bArr, i);
            if (DecodeUtil.isOneByte(b2)) {
                cArr[i4] = (char) b2;
                i4++;
                i = i5;
                // copy the ASCII run that follows
                while (i < i3) {
                    byte b3 = UnsafeUtil.getByte(bArr, i);
                    if (!DecodeUtil.isOneByte(b3)) {
                        break;
                    }
                    i++;
                    cArr[i4] = (char) b3;
                    i4++;
                }
            } else if (DecodeUtil.isTwoBytes(b2)) {
                if (i5 >= i3) {
                    throw ProtoException.invalidUtf8();
                }
                DecodeUtil.handleTwoBytes(b2, UnsafeUtil.getByte(bArr, i5), cArr, i4);
                i = i5 + 1;
                i4++;
            } else if (DecodeUtil.isThreeBytes(b2)) {
                if (i5 >= i3 - 1) {
                    throw ProtoException.invalidUtf8();
                }
                int i6 = i5 + 1;
                DecodeUtil.handleThreeBytes(b2, UnsafeUtil.getByte(bArr, i5), UnsafeUtil.getByte(bArr, i6), cArr, i4);
                i = i6 + 1;
                i4++;
            } else {
                if (i5 >= i3 - 2) {
                    throw ProtoException.invalidUtf8();
                }
                int i7 = i5 + 1;
                int i8 = i7 + 1;
                DecodeUtil.handleFourBytes(b2, UnsafeUtil.getByte(bArr, i5), UnsafeUtil.getByte(bArr, i7), UnsafeUtil.getByte(bArr, i8), cArr, i4);
                i4 += 2;
                i = i8 + 1;
            }
        }
        return new String(cArr, 0, i4);
    }

    @Override // app.config.flags.Utf8Processor
    public final int encodeUtf8(CharSequence charSequence, byte[] bArr, int i, int i2) {
        int i3;
        char charAt;
        long j = i;
        long j2 = i2 + j;
        int length = charSequence.length();
        if (length > i2 || bArr.length - i2 < i) {
            char charAt2 = charSequence.charAt(length - 1);
            StringBuilder sb = new StringBuilder(37);
            sb.append("Failed writing ").append(charAt2).append(NPStringFog.decode("")).append(i + i2);
            throw new ArrayIndexOutOfBoundsException(sb.toString());
        }
        int i4 = 0;
        while (i4 < length && (charAt = charSequence.charAt(i4)) < 128) {
            UnsafeUtil.putByte(bArr, j, (byte) charAt);
            i4++;
            j = 1 + j;
        }
        if (i4 == length) {
            return (int) j;
        }
        while (i4 < length) {
            char charAt3 = charSequence.charAt(i4);
            if (charAt3 < 128 && j < j2) {
                UnsafeUtil.putByte(bArr, j, (byte) charAt3);
                j++;
            } else if (charAt3 < 2048 && j <= j2 - 2) {
                long j3 = j + 1;
                UnsafeUtil.putByte(bArr, j, (byte) ((charAt3 >>> 6) | 960));
                j = j3 + 1;
                UnsafeUtil.putByte(bArr, j3, (byte) ((charAt3 & '?') | 128));
            } else {
                if ((charAt3 >= 55296 && 57343 >= charAt3) || j > j2 - 3) {
                    if (j <= j2 - 4) {
                        int i5 = i4 + 1;
                        if (i5 != length) {
                            char charAt4 = charSequence.charAt(i5);
                            if (Character.isSurrogatePair(charAt3, charAt4)) {
                                i4 = i5;
                                int codePoint = Character.toCodePoint(charAt3, charAt4);
                                long j4 = j + 1;
                                UnsafeUtil.putByte(bArr, j, (byte) ((codePoint >>> 18) | 240));
                                long j5 = j4 + 1;
                                UnsafeUtil.putByte(bArr, j4, (byte) (((codePoint >>> 12) & 63) | 128));
                                long j6 = j5 + 1;
                                UnsafeUtil.putByte(bArr, j5, (byte) (((codePoint >>> 6) & 63) | 128));
                                UnsafeUtil.putByte(bArr, j6, (byte) ((codePoint & 63) | 128));
                                j = j6 + 1;
                                i4++;
                                continue;
                            }
                            i4 = i5;
                        }
                        throw new IncompleteSequenceException(i4 - 1, length);
                    }
                    if (charAt3 >= 55296 && 57343 >= charAt3 && ((i3 = i4 + 1) == length || !Character.isSurrogatePair(charAt3, charSequence.charAt(i3)))) {
                        throw new IncompleteSequenceException(i4, length);
                    }
                    StringBuilder sb2 = new StringBuilder(46);
                    sb2.append("Failed writing ").append(charAt3).append(NPStringFog.decode("")).append(j);
                    throw new ArrayIndexOutOfBoundsException(sb2.toString());
                }
                long j7 = j + 1;
                UnsafeUtil.putByte(bArr, j, (byte) ((charAt3 >>> '\f') | 480));
                long j8 = j7 + 1;
                UnsafeUtil.putByte(bArr, j7, (byte) (((charAt3 >>> 6) & 63) | 128));
                j = j8 + 1;
                UnsafeUtil.putByte(bArr, j8, (byte) ((charAt3 & '?') | 128));
            }
            i4++;
        }
        return (int) j;
    }
}
