/*
 * Measures intervals by pairing calls that use the same event name. The first call stores a start
 * time, and the next call removes it and appends the elapsed milliseconds to that name's list, so
 * calls alternate between start and stop. buildEntries turns the lists into EventEntry pairs,
 * numbering names that have several values.
 */
package app.ads.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.availability.util.Clock;
import obfuse.NPStringFog;

public final class EventTimer {

  public final Clock clock;
  public final Map<String, List<String>> eventsByName;
  public final Map<String, Long> startTimes;

  public EventTimer(Clock clock) {
    this.clock = clock;
    eventsByName = new HashMap<>();
    startTimes = new HashMap<>();
  }

  // Records an event or adds it to the stats
  public final void recordEvent(String event) {
    if (startTimes.containsKey(event)) {
      long now = clock.currentTimeMillis();
      // Removing the start time makes the next call for this name begin a new interval. Example: a
      // start at 1000 and a stop at 1250 records "250".
      long startTime = startTimes.remove(event);
      StringBuilder duration = new StringBuilder(20);
      duration.append(now - startTime);
      addEvent(event, duration.toString());
    } else {
      startTimes.put(event, clock.currentTimeMillis());
    }
  }

  // Records an event or adds it to the stats with extra value description
  public final void recordEventWithValue(String event, String value) {
    if (startTimes.containsKey(event)) {
      long now = clock.currentTimeMillis();
      long startTime = startTimes.remove(event);
      // The value is put before the duration. Example: value "x" and 250 ms give "x250".
      StringBuilder duration = new StringBuilder(value.length() + 20);
      duration.append(value);
      duration.append(now - startTime);
      addEvent(event, duration.toString());
    } else {
      startTimes.put(event, clock.currentTimeMillis());
    }
  }

  public final List<EventEntry> buildEntries() {
    List<EventEntry> eventList = new ArrayList<>();
    for (Map.Entry<String, List<String>> entry : eventsByName.entrySet()) {
      // Names with several values get a separator and a 1-based index appended; a single value
      // keeps the bare name. Entry order follows HashMap iteration order.
      if (entry.getValue().size() > 1) {
        int index = 0;
        for (String value : entry.getValue()) {
          ++index;
          String name = entry.getKey() + NPStringFog.decode("") + index;
          eventList.add(new EventEntry(name, value));
        }
      } else {
        String name = entry.getKey();
        // Lists are never empty, because addEvent creates a list and appends to it in the same
        // call.
        String value = entry.getValue().get(0);
        eventList.add(new EventEntry(name, value));
      }
    }
    return eventList;
  }

  public final void addEvent(String event, String durationMs) {
    if (!eventsByName.containsKey(event)) {
      eventsByName.put(event, new ArrayList<String>());
    }
    eventsByName.get(event).add(durationMs);
  }
}
