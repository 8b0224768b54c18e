package app.config.flags;

import obfuse.NPStringFog;

public final class ProtoFieldException extends ProtoException {
  public ProtoFieldException(String str) {
    super(NPStringFog.decode(""));
  }
}
