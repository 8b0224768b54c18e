/*
 * Logs one value from each event's parameter map at info level behind a fixed prefix; a missing
 * entry prints as "null" because String.valueOf receives a null reference.
 */
package app.ads.internal;

import java.util.Map;

import obfuse.NPStringFog;

public final class EventLogger implements Callback<Object> {
   @Override
   public final void onEvent(Object source, Map<String, String> params) {
      String value = String.valueOf((String)params.get(NPStringFog.decode("")));
      int length = value.length();
      String prefix = NPStringFog.decode("");
      String message;
      if (length != 0) {
         message = prefix.concat(value);
      } else {
         message = new String(prefix);
      }

      LogUtil.logInfo(message);
   }
}
