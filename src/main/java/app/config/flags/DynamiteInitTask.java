/*
 * A task that, when run, decides whether to load the measurement delegate through a dynamite
 * module, installs whatever delegate is loaded on the owning MeasurementService, and initializes
 * it with settings derived from the module versions found on the device. If no delegate is loaded
 * it logs a warning and stops. Any exception during execute is passed to reportException on the
 * owner rather than propagated.
 */
package app.config.flags;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import app.wrapper.ObjectWrapper;
import app.config.service.util.ContextInfo;
import obfuse.NPStringFog;

public final class DynamiteInitTask extends Task {

   public final MeasurementService owner;
   public final String appId;
   public final String origin;
   public final Context context;
   public final Bundle extras;

   public DynamiteInitTask(MeasurementService owner, String appId, String origin, Context context, Bundle extras) {
      super(owner, true);
      this.owner = owner;
      this.appId = appId;
      this.origin = origin;
      this.context = context;
      this.extras = extras;
   }

   @Override
   public final void execute() {
      String moduleId = NPStringFog.decode("");
      try {
         String appId;
         String origin;
         String tag;
         // appId, origin and tag are forwarded only when the owner is configured for this appId
         // and origin pair; otherwise all three become null.
         if (MeasurementService.isConfiguredFor(this.owner, this.appId, this.origin)) {
            origin = this.origin;
            appId = this.appId;
            tag = MeasurementService.getTag(this.owner);
         } else {
            tag = null;
            appId = null;
            origin = null;
         }
         MeasurementService.loadCollectionFlag(context);
         boolean useDynamite;
         // useDynamite is false only when the collection flag is off and appId is null; a flag
         // that is on, or a kept appId, makes it true.
         if (!MeasurementService.getCollectionFlag() && appId == null) {
            useDynamite = false;
         } else {
            useDynamite = true;
         }
         MeasurementService owner = this.owner;
         MeasurementService.setDelegate(owner, owner.loadDynamiteDelegate(context, useDynamite));
         // The delegate is read back after being set; a null result ends the task here, before any
         // version lookup.
         if (MeasurementService.getDelegate(this.owner) == null) {
            Log.w(MeasurementService.getTag(this.owner),
                    NPStringFog.decode(""));
            return;
         }
         int primaryVersion = DynamiteModule.a(context, moduleId);
         int secondaryVersion = DynamiteModule.c(context, moduleId);
         int version;
         boolean usePrimary;
         // With useDynamite, primary 5 and secondary 7 give version 7 and usePrimary false; equal
         // versions also give usePrimary false. Without it, primary 0 and secondary 7 give version
         // 7, usePrimary false.
         if (useDynamite) {
            version = Math.max(primaryVersion, secondaryVersion);
            usePrimary = secondaryVersion < primaryVersion;
         } else {
            // Prefer the primary version when one is available.
            version = primaryVersion > 0 ? primaryVersion : secondaryVersion;
            usePrimary = primaryVersion > 0;
         }
         // The settings combine the constant 37000L, the chosen version and flag, the kept or null
         // identifiers, the extras and context info; initialize also receives the wrapped context
         // and the timestamp field inherited from Task.
         ConfigSettings params = new ConfigSettings(37000L, version, usePrimary, tag, appId, origin, extras, ContextInfo.of(context));
         MeasurementService.getDelegate(this.owner).initialize(ObjectWrapper.wrap(context), params, this.timestamp);
         return;
      } catch (Exception e) {
         MeasurementService.reportException(this.owner, e, true, false);
         return;
      }
   }

}
