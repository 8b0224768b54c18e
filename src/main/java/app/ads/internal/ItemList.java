/*
 * A message that holds a bit field and a repeated list of AdResponseMessage entries. A single
 * default instance is created and registered in the static initializer. parseFrom uses that
 * instance as the prototype for parsing bytes, and dynamicMethod answers the base class's requests
 * for the initialized flag, schema info, new messages, builders and the default instance.
 */
package app.ads.internal;

import java.util.List;

import obfuse.NPStringFog;

public final class ItemList extends ProtoMessageBase<ItemList, ItemListBuilder> implements ProtoMessageType {
   private static final ItemList DEFAULT_INSTANCE;
   // Field names are resolved reflectively by the message schema.
   private int zzb;
   private SubList<AdResponseMessage> zze;

   static {
      ItemList itemList = new ItemList();
      DEFAULT_INSTANCE = itemList;
      ProtoMessageBase.registerDefault(ItemList.class, itemList);
   }

   public ItemList() {
      // Each new message starts from ProtoMessageBase.emptyList for its repeated field instead of
      // null.
      this.zze = ProtoMessageBase.emptyList();
   }

   public static ItemList parseFrom(byte[] data, ExtensionRegistryLite extensions) {
      return ProtoMessageBase.parseBytes(DEFAULT_INSTANCE, data, extensions);
   }

   public static ItemList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Method numbers are shifted down by one. So 1 returns byte 1, 3 returns schema info, 4 a
      // new message, 5 a new builder and 6 the default instance, while 2 and any other value
      // return null.
      switch(method - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            // AdResponseMessage.class gives the schema the element type of the repeated field.
            Object[] objects = new Object[]{NPStringFog.decode(""), NPStringFog.decode(""), AdResponseMessage.class};
            return ProtoMessageBase.buildMessageInfo(DEFAULT_INSTANCE, NPStringFog.decode(""), objects);
         case 3:
            return new ItemList();
         case 4:
            return new ItemListBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   public final int getBitField0() {
      return zzb;
   }

   public final List<AdResponseMessage> getItemsList() {
      return zze;
   }

   /**
    * Counts the entries in the list returned by getItemsList.
    */
   public final int getItemsCount() {
      return zze.size();
   }
}
