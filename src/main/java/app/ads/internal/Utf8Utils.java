/*
 * UTF-8 helpers: validity checks delegated to a shared coder, the encoded length of a char
 * sequence, encoding into a byte array and decoding from one. utf8Length and encodeUtf8 skip an
 * ASCII prefix quickly, then handle the one-, two-, three- and four-byte forms, with each
 * surrogate pair mapped to four bytes. The incomplete helpers pack up to three bytes of an
 * unfinished sequence into one int state, with -1 meaning invalid.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class Utf8Utils {
	public static final Utf8Coder coder;

	static {
		// The platform is checked, but the safe coder is always used.
		if (PlatformCheck.isSupported() && PlatformCheck.isLoaded()) {
			int flags = PlatformInfo.flags;
		}
		coder = new SafeUtf8Coder();
	}

	public static boolean isValidUtf8(byte[] bytes) {
		// Checks the whole array, so a null array throws before the coder runs.
		return coder.isValidRange(bytes, 0, bytes.length);
	}

	public static boolean isValidUtf8Range(byte[] bytes, int index, int limit) {
		return coder.isValidRange(bytes, index, limit);
	}

	public static int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
		return coder.partialIsValid(state, bytes, index, limit);
	}

	/**
	 * Starts from one byte per char and adds the extra bytes needed. For example, "aé€" has length
	 * 3: 'é' (233) is below 2048 and adds 1, and '€' (8364) adds 2 in the inner loop, giving a
	 * total of 6.
	 */
	public static int utf8Length(CharSequence sequence) {
		int length = sequence.length();
		int index = 0;
		int pos = 0;
		while (pos < length && sequence.charAt(pos) < 128) {
			pos++;
		}
		int total = length;
		while (pos < length) {
			char c = sequence.charAt(pos);
			if (c < 2048) {
				// (127 - c) >>> 31 is 1 when c is above 127 and 0 otherwise, so it adds the extra
				// byte without a branch.
				total += ((127 - c) >>> 31);
				pos++;
			} else {
				// Once a char of 2048 or more appears, the rest of the sequence is counted in this
				// inner loop and the outer loop is left.
				int seqLength = sequence.length();
				while (pos < seqLength) {
					char ch = sequence.charAt(pos);
					if (ch < 2048) {
						index += ((127 - ch) >>> 31);
					} else {
						index += 2;
						// A valid surrogate pair gives a code point of 65536 or more and skips its
						// low half, so the pair adds 2 on top of its two chars, for four bytes. An
						// unpaired surrogate throws.
						if (Character.MIN_SURROGATE <= ch && ch <= Character.MAX_SURROGATE) {
							if (Character.codePointAt(sequence, pos) < 65536) {
								throw new Utf8Exception(pos, seqLength);
							}
							pos++;
						}
					}
					pos++;
				}
				total += index;
				break;
			}
		}
		// The total can only fall below the char count if the int sum wrapped. Adding 2^32 to it
		// shows the true count in the message.
		if (total < length) {
			StringBuilder sb = new StringBuilder(NPStringFog.decode(""));
			sb.append(total + 4294967296L);
			throw new IllegalArgumentException(sb.toString());
		}
		return total;
	}

	/**
	 * Writes the sequence at offset using at most size bytes and returns the index just past the
	 * last byte written.
	 */
	public static int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int size) {
		int index;
		int length = sequence.length();
		int limit = offset + size;
		int pos = 0;
		// ASCII fast path: one byte per char until a non-ASCII char or the limit is reached. If
		// every char fits, offset + length is returned.
		while (pos < length && (index = pos + offset) < limit) {
			char ch = sequence.charAt(pos);
			if (ch >= 128) {
				break;
			}
			bytes[index] = (byte) ch;
			pos++;
		}
		if (pos != length) {
			int out = offset + pos;
			while (pos < length) {
				char ch = sequence.charAt(pos);
				if (ch < 128 && out < limit) {
					int next = out + 1;
					bytes[out] = (byte) ch;
					out = next;
				} else if (ch < 2048 && out <= limit - 2) {
					int next = out + 1;
					// ch >>> 6 is at most 31 here, so OR-ing with 960 and keeping the low byte
					// gives the 110xxxxx lead byte. 480 below plays the same role for the 1110xxxx
					// lead byte.
					bytes[out] = (byte) ((ch >>> 6) | 960);
					out = next + 1;
					bytes[next] = (byte) ((ch & 63) | 128);
				} else {
					// Chars outside the surrogate range 55296 to 57343 take three bytes.
					if ((ch < 55296 || 57343 < ch) && out <= limit - 3) {
						int next = out + 1;
						bytes[out] = (byte) ((ch >>> 12) | 480);
						out = next + 1;
						bytes[next] = (byte) (((ch >>> 6) & '?') | 128);
						bytes[out] = (byte) ((ch & 63) | 128);
						out++;
					} else if (out <= limit - 4) {
						// A high surrogate followed by its low half becomes one four-byte code
						// point, and both chars are consumed. Anything else throws Utf8Exception.
						int nextPos = pos + 1;
						if (nextPos != sequence.length()) {
							char low = sequence.charAt(nextPos);
							if (Character.isSurrogatePair(ch, low)) {
								int codePoint = Character.toCodePoint(ch, low);
								int second = out + 1;
								bytes[out] = (byte) ((codePoint >>> 18) | 240);
								int third = second + 1;
								bytes[second] = (byte) (((codePoint >>> 12) & 63) | 128);
								int fourth = third + 1;
								bytes[third] = (byte) (((codePoint >>> 6) & 63) | 128);
								out = fourth + 1;
								bytes[fourth] = (byte) ((codePoint & 63) | 128);
								pos = nextPos;
								pos++;
								continue;
							} else {
								pos = nextPos;
							}
						}
						throw new Utf8Exception(pos - 1, length);
					} else {
						// Reached when the output has no room left. An unpaired surrogate is still
						// reported as Utf8Exception; otherwise an ArrayIndexOutOfBoundsException
						// names the char and the output position.
						if (55296 <= ch && ch <= 57343) {
							int nextPos = pos + 1;
							if (nextPos == sequence.length() || !Character.isSurrogatePair(ch, sequence.charAt(nextPos))) {
								throw new Utf8Exception(pos, length);
							}
						}
						StringBuilder sb = new StringBuilder(NPStringFog.decode("") + ch);
						sb.append(NPStringFog.decode("") + out);
						throw new ArrayIndexOutOfBoundsException(sb.toString());
					}
				}
				pos++;
			}
			return out;
		}
		return offset + length;
	}

	public static String decodeUtf8(byte[] bytes, int offset, int size) {
		try {
			int length = bytes.length;
			// OR-ing the three values gives a negative result if any of them is negative. One test
			// therefore rejects a negative offset, a negative size or a range past the array end.
			if ((offset | size | ((length - offset) - size)) < 0) {
				throw new ArrayIndexOutOfBoundsException(String.format(NPStringFog.decode(""), length, offset,
						size));
			}
			int pos = offset;
			int limit = offset + size;
			// size chars always suffice, because no byte form yields more chars than bytes: four
			// bytes yield two chars.
			char[] chars = new char[size];
			int count = 0;
			while (pos < limit) {
				byte b = bytes[pos];
				if (!Utf8Bytes.isAscii(b)) {
					break;
				}
				pos++;
				chars[count] = (char) b;
				count++;
			}
			while (pos < limit) {
				int next = pos + 1;
				byte first = bytes[pos];
				if (Utf8Bytes.isAscii(first)) {
					chars[count] = (char) first;
					count++;
					pos = next;
					while (pos < limit) {
						byte b = bytes[pos];
						if (!Utf8Bytes.isAscii(b)) {
							break;
						}
						pos++;
						chars[count] = (char) b;
						count++;
					}
				} else if (first < -32) {
					if (next >= limit) {
						throw InvalidEncoding.truncated();
					}
					Utf8Bytes.decodeTwo(first, bytes[next], chars, count);
					pos = next + 1;
					count++;
				} else if (first < -16) {
					if (next >= limit - 1) {
						throw InvalidEncoding.truncated();
					}
					Utf8Bytes.decodeThree(first, bytes[next], bytes[next + 1], chars, count);
					pos = next + 2;
					count++;
				} else {
					if (next >= limit - 2) {
						throw InvalidEncoding.truncated();
					}
					Utf8Bytes.decodeFour(first, bytes[next], bytes[next + 1], bytes[next + 2], chars, count);
					count += 2;
					pos = next + 3;
				}
			}
			return new String(chars, 0, count);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static int partialIsValidUtf8Two(int byte1, int byte2) {
		return incompleteTwoBytes(byte1, byte2);
	}

	public static int partialIsValidUtf8Three(int byte1, int byte2, int byte3) {
		return incompleteThreeBytes(byte1, byte2, byte3);
	}

	/**
	 * The byte before index is the lead byte, and zero, one or two following bytes are packed with
	 * it. More than two following bytes is an AssertionError.
	 */
	public static int partialIsValidUtf8Bytes(byte[] bytes, int index, int limit) {
		int state = bytes[index - 1];
		int remaining = limit - index;
		if (remaining != 0) {
			if (remaining != 1) {
				if (remaining == 2) {
					return incompleteThreeBytes(state, bytes[index], bytes[index + 1]);
				}
				throw new AssertionError();
			}
			return incompleteTwoBytes(state, bytes[index]);
		}
		// With no following bytes, a lead above -12 gives -1; otherwise the lead itself is the
		// state.
		if (state > -12) {
			return -1;
		}
		return state;
	}

	public static int incompleteTwoBytes(int byte1, int byte2) {
		// Returns -1 if the lead is above -12 or the second byte is not a continuation byte;
		// continuation bytes are -65 or below as signed values. Otherwise the bytes are packed at
		// shifts 0 and 8.
		if (byte1 > -12 || byte2 > -65) {
			return -1;
		}
		return byte1 ^ (byte2 << 8);
	}

	public static int incompleteThreeBytes(int byte1, int byte2, int byte3) {
		if (byte1 > -12 || byte2 > -65 || byte3 > -65) {
			return -1;
		}
		return (byte1 ^ (byte2 << 8)) ^ (byte3 << 16);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
