/*
 * A protobuf-lite message whose behaviour ProtoMessageBase drives through dynamicMethod; a single
 * default instance is created and registered when the class loads.
 */
package app.ads.internal;

import app.config.flags.ByteString;
import obfuse.NPStringFog;

public final class ProtoMessage extends
		ProtoMessageBase<ProtoMessage, ProtoMessageBuilder> implements MessageAccessor {
	private static final ProtoMessage defaultInstance;
	// field names are read reflectively through the message info
	private int zzb;
	private int zze;
	private ByteString zzf;

	static {
		defaultInstance = new ProtoMessage();
		// Registration happens in the static block, so the base can find the default before any
		// instance is used.
		ProtoMessageBase.registerDefaultInstance(ProtoMessage.class, defaultInstance);
	}

	public static ProtoMessage getDefaultInstance() {
		return defaultInstance;
	}

	@Override
	public final Object dynamicMethod(int i, Object obj, Object obj2) {
		// The operation code is shifted by one. Code 1 reports the message as initialised, 3
		// returns the field layout, 4 a new empty message, 5 a builder and 6 the shared default; 2
		// and unknown codes return null.
		switch (i - 1) {
		case 0:
			return (byte) 1;
		case 1:
			return null;
		case 2:
			// The layout string and field names must stay in step with the three private fields,
			// because the base reads them by name.
			return buildMessageInfo(defaultInstance,
					NPStringFog.decode(""), new Object[] {
							NPStringFog.decode(""),
							NPStringFog.decode(""),
							ProtoEnumHolder
									.getVerifier(),
							NPStringFog.decode("") });
		case 3:
			return new ProtoMessage();
		case 4:
			return new ProtoMessageBuilder(null);
		case 5:
			return defaultInstance;
		default:
			return null;
		}
	}
}
