/*
 * Records named, coded markers stamped with SystemClock.elapsedRealtime and logs them once through
 * dump. dump marks the timeline finished, after which addMarker throws, so dump must come after
 * every marker. finalize dumps and logs an error for a timeline that was never finished.
 */
package app.ads.internal;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

public final class EventTimeline {
   public static final boolean DEBUG;
   public final List<TimedEvent> events;
   public boolean finished;

   static {
      // Read once, when the class is loaded.
      DEBUG = Logger2.isLoggable;
   }

   public EventTimeline() {
      this.events = new ArrayList<>();
      this.finished = false;
   }

   @Override
   public final void finalize() {
      if (!this.finished) {
         this.dump(NPStringFog.decode(""));
         Logger2.error(NPStringFog.decode(""), new Object[0]);
      }

   }

   public final synchronized void addMarker(String name, long changeCode) {
      if (this.finished) {
         throw new IllegalStateException(NPStringFog.decode(""));
      } else {
         this.events.add(new TimedEvent(name, changeCode, SystemClock.elapsedRealtime()));
      }
   }

   // Logs the total duration and the time elapsed between consecutive markers.
   public final synchronized void dump(String title) {
      // Set before anything else, so even an empty timeline refuses later markers.
      this.finished = true;
      long totalDuration;
      if (this.events.size() == 0) {
         totalDuration = 0L;
      } else {
         List<TimedEvent> list = this.events;
         long start = list.get(0).time;
         totalDuration = list.get(list.size() - 1).time - start;
      }

      // Nothing is logged when there are no markers or when all of them share one timestamp.
      if (totalDuration > 0L) {
         long start = this.events.get(0).time;
         Object[] objects = new Object[]{totalDuration, title};
         Logger2.debug(NPStringFog.decode(""), objects);

         for (TimedEvent event : this.events) {
            long time = event.time;
            // start begins at the first marker's time, so the first line always shows 0. For
            // markers at 100, 130 and 180, the total is 80 and the lines show 0, 30 and 50.
            long duration = time - start;
            Object[] objs = new Object[]{duration, event.code, event.name};
            Logger2.debug(NPStringFog.decode(""), objs);
            start = time;
         }
      }

   }
}
