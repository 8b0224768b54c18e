/*
 * Turns a flags message into a consent value by reading one parameter. The message is ignored when
 * that value is null or empty; otherwise consent is reported as given only when the value equals
 * one fixed string, and as not given for any other value.
 */
package app.ads.internal;

public final class ConsentCallbackHandler implements FlagsListener {
  public final ConsentSink consentSink;

  public ConsentCallbackHandler(
          ConsentSink consentSink
  ) {
    this.consentSink = consentSink;
  }

  @Override
  public final void onMessage(
          java.util.Map<
                  java.lang.String,
                  java.lang.String
                  > params) {
    java.lang.String state =
            params.get(obfuse.NPStringFog.decode(""));

    if (android.text.TextUtils.isEmpty(state))
      return;

    boolean accepted =
            state.equals(obfuse.NPStringFog.decode(""));

    consentSink.setConsentGiven(accepted);
  }
}
