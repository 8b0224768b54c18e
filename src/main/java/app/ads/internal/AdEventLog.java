/*
 * Holds one ad event log record as a generated-style lite message: an id, timestamps, app and
 * device details, locale, region, error text, a status code and a list of AdEvent items. Each
 * static setter writes its field and sets that field's presence bit in bitField. dispatch answers
 * the message runtime's operation codes with new instances, builders, the shared default instance
 * or the field-layout table. The static block builds and registers that default instance when the
 * class loads, before newBuilder can use it.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class AdEventLog extends ProtoMessageBase<AdEventLog, AdRequestInfoBuilder> implements MessageLiteOrBuilder {
   private static final AdEventLog defaultInstance;
   /**
    * Presence bits: 1 eventId, 2 timestampMillis, 4 packageName, 8 appVersion, 16 deviceModel,
    * 1024 errorMessage, 2048 statusCode.
    */
   private int bitField;
   private String eventId;
   private long timestampMillis;
   private String packageName;
   private String appVersion;
   private String deviceModel;
   private long startTime;
   private long endTime;
   private long durationMillis;
   private String locale;
   private String region;
   private String errorMessage;
   /**
    * Stores the AdStatus number, not the enum constant.
    */
   private int statusCode;
   private SubList<AdEvent> items;
   public AdEventLog() {
      // One decoded value seeds every string field, so none of them starts out null.
      String initialValue = NPStringFog.decode("");
      this.eventId = initialValue;
      this.packageName = initialValue;
      this.appVersion = initialValue;
      this.deviceModel = initialValue;
      this.locale = initialValue;
      this.region = initialValue;
      this.errorMessage = initialValue;
      // Starts as the runtime's empty list rather than null.
      this.items = ProtoMessage.emptyList();
   }

   static {
      AdEventLog instance = new AdEventLog();
      defaultInstance = instance;
      // defaultInstance is assigned first, so dispatch can already return it or build field info
      // from it once the runtime holds the registered instance.
      ProtoMessage.registerDefaultInstance(AdEventLog.class, instance);
   }

   public static AdRequestInfoBuilder newBuilder() {
      return (AdRequestInfoBuilder)defaultInstance.createBuilder();
   }

   public static AdEventLog getDefaultInstance() {
      return defaultInstance;
   }

   public static void setEventId(AdEventLog log, String eventId) {
      // getClass() throws NullPointerException for a null id before the bit is set, so a rejected
      // call leaves the message unchanged.
      eventId.getClass();
      // OR keeps earlier bits: bitField 2 after setTimestampMillis becomes 3 here.
      log.bitField |= 1;
      log.eventId = eventId;
   }

   public static void setTimestampMillis(AdEventLog log, long timestampMillis) {
      log.bitField |= 2;
      log.timestampMillis = timestampMillis;
   }

   public static void setPackageName(AdEventLog log, String packageName) {
      packageName.getClass();
      log.bitField |= 4;
      log.packageName = packageName;
   }

   public static void setAppVersion(AdEventLog log, String appVersion) {
      appVersion.getClass();
      log.bitField |= 8;
      log.appVersion = appVersion;
   }

   public static void setDeviceModel(AdEventLog log, String deviceModel) {
      log.bitField |= 16;
      log.deviceModel = deviceModel;
   }

   public static void setErrorMessage(AdEventLog log, String errorMessage) {
      log.bitField |= 1024;
      log.errorMessage = errorMessage;
   }

   public static void setStatusCode(AdEventLog log, AdStatus status) {
      // A null status throws at getNumber() before bit 2048 is set.
      log.statusCode = status.getNumber();
      log.bitField |= 2048;
   }

   // Returns the object requested by the operation code.
   @Override
   public final Object dispatch(int operation, Object input, Object extra) {
      // Operation codes start at 1, so operation 3 lands on case 2, the field table.
      switch(operation - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         // Entries are positional: AdEvent.class gives the element type of the item list and the
         // AdStatus verifier checks status numbers while parsing, so reordering them would
         // misdescribe the fields.
         Object[] fieldInfo = new Object[]{
               NPStringFog.decode(""),
               NPStringFog.decode(""),
               NPStringFog.decode(""),
               NPStringFog.decode(""),
               NPStringFog.decode(""),
               NPStringFog.decode(""),
               NPStringFog.decode(""),
               NPStringFog.decode(""),
               NPStringFog.decode(""),
               NPStringFog.decode(""),
               NPStringFog.decode(""),
               NPStringFog.decode(""),
               NPStringFog.decode(""),
               AdEvent.class,
               NPStringFog.decode(""),
               AdStatus.getVerifier()
         };
         return ProtoMessage.newMessageInfo(defaultInstance, NPStringFog.decode(""), fieldInfo);
      case 3:
         return new AdEventLog();
      case 4:
         return new AdRequestInfoBuilder(null);
      case 5:
         return defaultInstance;
      }
   }
}
