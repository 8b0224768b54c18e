/*
 * Keeps a client-side copy of a remote media session's status and matches incoming replies to
 * outgoing requests. Each send method draws a request id, builds a JSON message, sends it and
 * files the caller's callback in one of the RequestTracker fields. The constructor registers each
 * of those trackers with the base channel. onMessageReceived parses each incoming message,
 * replaces or merges mediaStatus, notifies the MediaListener held in _del, and completes the
 * message's request id in one tracker or in every registered one. statusUpdateTime and
 * pendingSeekPosition feed the position estimators, and reset clears the status and cancels the
 * trackers' pending requests on construction and on disconnect.
 */
package app.remote.client;

import android.os.SystemClock;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;

import app.cast.media.ConfigStore;
import app.cast.media.LiveSeekableRange;
import app.cast.media.LoadRequestData;
import app.cast.media.MediaStatus;
import app.cast.media.MediaStatus2;
import app.cast.media.MediaTrack;
import app.cast.media.SeekOptions;
import app.remote.client.util.CodeNames;

import java.util.Iterator;
import java.util.Locale;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaControlChannel
  extends BaseChannel
{
  public static final String TAG = ObjectEquality.createTag(NPStringFog.decode(""));
  public final RequestTracker customDataRequests;
  public final RequestTracker editTracksRequests;
  public final RequestTracker getQueueRequests;
  /**
   * Null until the first status message arrives, and again after reset, disconnect, or a status
   * message whose status array is empty; the getters return 0 or null while it is null.
   */
  public MediaStatus2 mediaStatus;
  /**
   * Receives the change notifications; may be null, and each notify method checks for that before
   * calling it.
   */
  public MediaListener _del;
  /**
   * Set by sendSeek to the position it sent; while non-null, getApproximatePosition returns it
   * instead of extrapolating from the last status.
   */
  public Long pendingSeekPosition;
  public final RequestTracker queueFetchItemsRequests;
  public final RequestTracker queueFetchRequests;
  public final RequestTracker queueInsertRequests;
  /**
   * Each tracker is constructed with 86400000 except seekRequests, which gets 10000; all of them
   * are registered in the constructor so that reset, timeouts and broadcast completions reach
   * them.
   */
  public final RequestTracker queueItemRequests = new RequestTracker(86400000L);
  public final RequestTracker queueRequests = new RequestTracker(86400000L);
  public final RequestTracker queueUpdateRequests = new RequestTracker(86400000L);
  public final RequestTracker removeRequests;
  public final RequestTracker reorderRequests;
  public final RequestTracker seekRequests = new RequestTracker(10000L);
  public final RequestTracker stopRequests;
  /**
   * elapsedRealtime() of the last status refresh; 0 means no status since reset, which both
   * position methods treat as position 0.
   */
  public long statusUpdateTime;
  public final RequestTracker statusRequests = new RequestTracker(86400000L);
  public final RequestTracker trackRequests = new RequestTracker(86400000L);
  public final RequestTracker volumeRequests = new RequestTracker(86400000L);
  public final RequestTracker loadRequests = new RequestTracker(86400000L);
  public final RequestTracker mediaInfoRequests = new RequestTracker(86400000L);
  public final RequestTracker preloadRequests = new RequestTracker(86400000L);

  /**
   * The 19 trackers are registered before reset runs, because reset cancels requests through
   * getTrackers and would otherwise miss some.
   */
  public MediaControlChannel(String paramString)
  {
    super(TAG, NPStringFog.decode(""), null);
    this.removeRequests = new RequestTracker(86400000L);
    this.queueFetchItemsRequests = new RequestTracker(86400000L);
    this.queueInsertRequests = new RequestTracker(86400000L);
    this.reorderRequests = new RequestTracker(86400000L);
    this.stopRequests = new RequestTracker(86400000L);
    this.editTracksRequests = new RequestTracker(86400000L);
    this.getQueueRequests = new RequestTracker(86400000L);
    this.queueFetchRequests = new RequestTracker(86400000L);
    this.customDataRequests = new RequestTracker(86400000L);
    registerTracker(this.loadRequests);
    registerTracker(this.customDataRequests);
    registerTracker(this.statusRequests);
    registerTracker(this.volumeRequests);
    registerTracker(this.seekRequests);
    registerTracker(this.queueRequests);
    registerTracker(this.trackRequests);
    registerTracker(this.queueItemRequests);
    registerTracker(this.queueUpdateRequests);
    registerTracker(this.preloadRequests);
    registerTracker(this.mediaInfoRequests);
    registerTracker(this.queueFetchRequests);
    registerTracker(this.removeRequests);
    registerTracker(this.queueFetchItemsRequests);
    registerTracker(this.queueInsertRequests);
    registerTracker(this.reorderRequests);
    registerTracker(this.stopRequests);
    registerTracker(this.editTracksRequests);
    registerTracker(this.getQueueRequests);
    reset();
  }

  // Clears the pending seek position of the given channel.
  public static Long clearPendingSeekPosition(MediaControlChannel paramMediaControlChannel, Long paramLong)
  {
    paramMediaControlChannel.pendingSeekPosition = null;
    return null;
  }

  /**
   * Estimates a position from a base value: base plus milliseconds since statusUpdateTime times
   * the rate, then capped at max when max is positive and floored at 0. Example: rate 1.0, base
   * 5000, 2000 ms elapsed, max 6000 gives 7000, which is capped to 6000; with max -1 the result
   * stays 7000.
   */
  public final long extrapolate(double paramDouble, long paramLong1, long paramLong2)
  {
    long l = SystemClock.elapsedRealtime() - this.statusUpdateTime;
    // A negative elapsed time is treated as none, so the base is returned as is.
    if (l < 0L)
      l = 0L;
    // With no elapsed time the base is returned without the cap or floor being applied.
    if (l == 0L)
      return paramLong1;
    paramLong1 += (long)(l * paramDouble);
    if ((paramLong2 > 0L) && (paramLong1 > paramLong2))
      return paramLong2;
    if (paramLong1 < 0L)
      return 0L;
    return paramLong1;
  }

  /**
   * Copies a JSON array of numbers into an int array; a null array gives null, and getInt throws
   * JSONException for an element that is not a number.
   */
  public static int[] toIntArray(JSONArray paramJSONArray)
    throws JSONException
  {
    if (paramJSONArray == null)
      return null;
    int[] arrayOfInt = new int[paramJSONArray.length()];
    int i = 0;
    while (i < paramJSONArray.length())
    {
      arrayOfInt[i] = paramJSONArray.getInt(i);
      i += 1;
    }
    return arrayOfInt;
  }

  /**
   * Wraps the MediaError built by MediaError.Z together with the message's optional custom-data
   * object, which optJSONObject leaves null when absent.
   */
  public static ErrorResult parseErrorResult(JSONObject paramJSONObject)
  {
    MediaError localMediaError = MediaError.Z(paramJSONObject);
    ErrorResult localErrorResult = new ErrorResult();
    localErrorResult.customData = paramJSONObject.optJSONObject(NPStringFog.decode(""));
    localErrorResult.error = localMediaError;
    return localErrorResult;
  }

  /**
   * Returns 0 when there is no status or no live seekable range.
   */
  public final long getApproximateLiveSeekableRangeEnd()
  {
    if (this.mediaStatus == null)
      return 0L;
    LiveSeekableRange localLiveSeekableRange = this.mediaStatus.getLiveSeekable();
    if (localLiveSeekableRange == null)
      return 0L;
    long l = localLiveSeekableRange.getEndTime();
    // For a moving window the end advances at rate 1.0 since the last status, with no upper cap.
    if (localLiveSeekableRange.isMovingWindow())
      l = extrapolate(1.0D, l, -1L);
    // Once the live stream is done the estimate never exceeds the reported end time.
    if (localLiveSeekableRange.isLiveDone())
      return Math.min(l, localLiveSeekableRange.getEndTime());
    return l;
  }

  /**
   * The start is extrapolated only while the live stream is not done; otherwise the reported start
   * is returned.
   */
  public final long getApproximateLiveSeekableRangeStart()
  {
    if (this.mediaStatus == null)
      return 0L;
    LiveSeekableRange localLiveSeekableRange = this.mediaStatus.getLiveSeekable();
    if (localLiveSeekableRange == null)
      return 0L;
    long l = localLiveSeekableRange.getStartTime();
    if (!localLiveSeekableRange.isLiveDone())
      l = extrapolate(1.0D, l, -1L);
    return l;
  }

  /**
   * Returns 0 without media info; otherwise a pending seek target takes priority over
   * extrapolation from the last status.
   */
  public final long getApproximatePosition()
  {
    MediaInfo localMediaInfo = getMediaInfo();
    if (localMediaInfo == null)
      return 0L;
    if (this.pendingSeekPosition != null)
    {
      // 4294967296000 is the value sendSeek stores for a seek to infinity; it is clamped to the
      // live range end when a live range exists, else to the stream duration when that is not
      // negative. mediaStatus is non-null here because getMediaInfo returned non-null.
      if ((this.pendingSeekPosition.equals(4294967296000L)) && (this.mediaStatus.getLiveSeekable() != null))
        return Math.min(this.pendingSeekPosition.longValue(), getApproximateLiveSeekableRangeEnd());
      if ((this.pendingSeekPosition.equals(4294967296000L)) && (getStreamDuration() >= 0L))
        return Math.min(this.pendingSeekPosition.longValue(), getStreamDuration());
      return this.pendingSeekPosition.longValue();
    }
    if (this.statusUpdateTime == 0L)
      return 0L;
    double d = this.mediaStatus.getPlaybackRate();
    long l = this.mediaStatus.getStreamPosition();
    int i = this.mediaStatus.getPlayerState();
    // Extrapolates only when the rate is non-zero and the player state is 2, capped by e0() when
    // positive. Example: rate 2.0, position 10000 and 1500 ms elapsed give 13000.
    if ((d != 0.0D) && (i == 2))
      return extrapolate(d, l, localMediaInfo.e0());
    return l;
  }

  /**
   * Estimates the current item's position from getCurrentTime(), capped by the active track's
   * duration; 0 when there is no status, timestamp, current item or active track.
   */
  public final long getApproximateStreamPosition()
  {
    if ((this.statusUpdateTime == 0L) || (this.mediaStatus == null))
      return 0L;
    ConfigStore localMediaQueueItem = this.mediaStatus.getCurrentItem();
    if (localMediaQueueItem == null)
      return 0L;
    MediaTrack localMediaTrack = this.mediaStatus.findActiveTrack();
    if (localMediaTrack == null)
      return 0L;
    double d = 0.0D;
    // The rate becomes 1.0 only when the reported rate is 0 and the state is 2; otherwise it stays
    // 0, so extrapolate returns getCurrentTime() limited to the range 0 to the duration.
    if ((this.mediaStatus.getPlaybackRate() == 0.0D) && (this.mediaStatus.getPlayerState() == 2))
      d = 1.0D;
    return extrapolate(d, localMediaQueueItem.getCurrentTime(), localMediaTrack.getDuration());
  }

  public final MediaInfo getMediaInfo()
  {
    if (this.mediaStatus == null)
      return null;
    return this.mediaStatus.getMediaInfo();
  }

  /**
   * Send methods call this inside a try that catches only JSONException, so a NoStatusException
   * propagates before anything is sent or tracked.
   */
  public final long getMediaSessionId()
    throws NoStatusException
  {
    MediaStatus2 localMediaStatus2 = this.mediaStatus;
    if (localMediaStatus2 == null)
      throw new NoStatusException();
    return localMediaStatus2.getMediaSessionId();
  }

  public final MediaStatus2 getMediaStatus()
  {
    return this.mediaStatus;
  }

  /**
   * Returns e0() of the current media info, or 0 when there is none.
   */
  public final long getStreamDuration()
  {
    MediaInfo localMediaInfo = getMediaInfo();
    if (localMediaInfo != null)
      return localMediaInfo.e0();
    return 0L;
  }

  /**
   * Each notify method does nothing while no listener is set.
   */
  public final void notifyMetadataChanged()
  {
    if (this._del != null)
      this._del.onMetadataChanged();
  }

  public final void notifyPreloadChanged()
  {
    if (this._del != null)
      this._del.onPreloadChanged();
  }

  public final void notifyQueueChanged()
  {
    if (this._del != null)
      this._del.onQueueChanged();
  }

  public final void notifyStatusUpdated()
  {
    if (this._del != null)
      this._del.onStatusUpdated();
  }

  @Override
  public final void onDisconnected()
  {
    // Base disconnect handling runs first; reset then clears the status and cancels each tracker's
    // pending requests with code 2002.
    super.onDisconnected();
    reset();
  }

  /**
   * Routes one incoming JSON message by its type string: status updates replace or merge
   * mediaStatus, error types fail pending requests, and queue change types are forwarded to the
   * listener.
   */
  @Override
  public final void onMessageReceived(String paramString)
  {
    this.logger.debug(NPStringFog.decode(""), new Object[] { paramString });
    JSONObject localJSONObject;
    long l;
    int kind;
    try
    {
      // Malformed JSON or a missing type is logged and the message dropped; no tracker is
      // completed.
      localJSONObject = new JSONObject(paramString);
      String str = localJSONObject.getString(NPStringFog.decode(""));
      // The request id is optional; -1 is used when it is absent and is passed to the trackers as
      // is.
      l = localJSONObject.optLong(NPStringFog.decode(""), -1L);
      kind = -1;
      // The hash switch narrows the type string and equals confirms it, mapping it to a kind from
      // 0 to 8; unrecognized types keep -1 and fall to the default branch.
      switch (str.hashCode())
      {
      case -1830647528:
        if (str.equals(NPStringFog.decode("")))
          kind = 3;
        break;
      case -1790231854:
        if (str.equals(NPStringFog.decode("")))
          kind = 8;
        break;
      case -1125000185:
        if (str.equals(NPStringFog.decode("")))
          kind = 4;
        break;
      case -262628938:
        if (str.equals(NPStringFog.decode("")))
          kind = 2;
        break;
      case 66247144:
        if (str.equals(NPStringFog.decode("")))
          kind = 5;
        break;
      case 154411710:
        if (str.equals(NPStringFog.decode("")))
          kind = 7;
        break;
      case 431600379:
        if (str.equals(NPStringFog.decode("")))
          kind = 1;
        break;
      case 823510221:
        if (str.equals(NPStringFog.decode("")))
          kind = 0;
        break;
      case 2107149050:
        if (str.equals(NPStringFog.decode("")))
          kind = 6;
        break;
      default:
        break;
      }
    }
    catch (JSONException localJSONException)
    {
      this.logger.warn(NPStringFog.decode(""), new Object[] { localJSONException.getMessage(), paramString });
      return;
    }
    // Key of the item id array shared by kinds 6 and 7.
    String str2 = NPStringFog.decode("");
    try
    {
      switch (kind)
      {
      case 0:
      {
        // Kind 0 is a status message; a missing status array throws JSONException, which is logged
        // below.
        JSONArray localJSONArray = localJSONObject.getJSONArray(NPStringFog.decode(""));
        if (localJSONArray.length() > 0)
        {
          JSONObject localStatusObject = localJSONArray.getJSONObject(0);
          boolean bool = this.loadRequests.contains(l);
          int j;
          // j is 1 when a queue or track request is pending and this message is not its reply; it
          // is passed to updateFromJson.
          if (((this.queueRequests.isActive()) && (!this.queueRequests.contains(l))) || ((this.trackRequests.isActive()) && (!this.trackRequests.contains(l))))
            j = 1;
          else
            j = 0;
          int k;
          // An existing status is merged unless this is the reply to a load request; otherwise the
          // status is replaced and k is 127, setting bits 0x1 to 0x40 but not 0x80.
          if ((!bool) && (this.mediaStatus != null))
          {
            k = this.mediaStatus.updateFromJson(localStatusObject, j);
          }
          else
          {
            this.mediaStatus = new MediaStatus2(localStatusObject);
            this.statusUpdateTime = SystemClock.elapsedRealtime();
            k = 127;
          }
          // Each bit of k triggers its own step. Bits 0x1, 0x2, 0x20, 0x40 and 0x80 refresh
          // statusUpdateTime, and 0x1, 0x2 and 0x40 each call notifyStatusUpdated, so k = 127
          // calls it three times. Example: k = 0x0C only notifies metadata and queue changes.
          if ((k & 0x1) != 0)
          {
            this.statusUpdateTime = SystemClock.elapsedRealtime();
            notifyStatusUpdated();
          }
          if ((k & 0x2) != 0)
          {
            this.statusUpdateTime = SystemClock.elapsedRealtime();
            notifyStatusUpdated();
          }
          if ((k & 0x80) != 0)
            this.statusUpdateTime = SystemClock.elapsedRealtime();
          if ((k & 0x4) != 0)
            notifyMetadataChanged();
          if ((k & 0x8) != 0)
            notifyQueueChanged();
          if ((k & 0x10) != 0)
            notifyPreloadChanged();
          if ((k & 0x20) != 0)
          {
            this.statusUpdateTime = SystemClock.elapsedRealtime();
            if (this._del != null)
              this._del.onCurrentItemChanged();
          }
          if ((k & 0x40) != 0)
          {
            this.statusUpdateTime = SystemClock.elapsedRealtime();
            notifyStatusUpdated();
          }
        }
        else
        {
          // With an empty status array the status is cleared and all four listeners are notified;
          // statusUpdateTime keeps its value.
          this.mediaStatus = null;
          notifyStatusUpdated();
          notifyMetadataChanged();
          notifyQueueChanged();
          notifyPreloadChanged();
        }
        // Whether the status was merged, replaced or cleared, the request id is completed with
        // code 0 in every registered tracker.
        Iterator localIterator = getTrackers().iterator();
        while (localIterator.hasNext())
          ((RequestTracker)localIterator.next()).complete(l, 0, null);
        return;
      }
      // Kinds 1 and 4 log a warning and fail the id in every tracker with code 2100 and the parsed
      // error.
      case 1:
      {
        this.logger.warn(NPStringFog.decode(""));
        Iterator localIterator = getTrackers().iterator();
        while (localIterator.hasNext())
          ((RequestTracker)localIterator.next()).complete(l, 2100, parseErrorResult(localJSONObject));
        return;
      }
      // Kinds 2 and 3 fail only the load request, with codes 2100 and 2101 respectively.
      case 2:
        this.loadRequests.complete(l, 2100, parseErrorResult(localJSONObject));
        return;
      case 3:
        this.loadRequests.complete(l, 2101, parseErrorResult(localJSONObject));
        return;
      case 4:
      {
        this.logger.warn(NPStringFog.decode(""));
        Iterator localIterator = getTrackers().iterator();
        while (localIterator.hasNext())
          ((RequestTracker)localIterator.next()).complete(l, 2100, parseErrorResult(localJSONObject));
        return;
      }
      // Kind 5 fails the id in every tracker and also passes the MediaError.Z result to the
      // listener's onError.
      case 5:
      {
        Iterator localIterator = getTrackers().iterator();
        while (localIterator.hasNext())
          ((RequestTracker)localIterator.next()).complete(l, 2100, parseErrorResult(localJSONObject));
        if (this._del != null)
          this._del.onError(MediaError.Z(localJSONObject));
        return;
      }
      case 6:
        // Kind 6 completes queueInsertRequests, where sendGetMediaInfo files its callbacks, before
        // reading the id array, so a failed read leaves the request completed.
        this.queueInsertRequests.complete(l, 0, null);
        if (this._del != null)
        {
          int[] arrayOfInt = toIntArray(localJSONObject.getJSONArray(str2));
          if (arrayOfInt != null)
            this._del.onItemsReordered(arrayOfInt);
        }
        return;
      case 7:
        // Kind 7 completes reorderRequests, then maps the change-type string to a code from 0 to
        // 4.
        this.reorderRequests.complete(l, 0, null);
        if (this._del != null)
        {
          String str3 = localJSONObject.getString(NPStringFog.decode(""));
          int[] arrayOfInt = toIntArray(localJSONObject.getJSONArray(str2));
          // The optional integer defaults to 0 and is passed only to onItemsUpdated.
          int m = localJSONObject.optInt(NPStringFog.decode(""), 0);
          if (arrayOfInt != null)
          {
            int change = -1;
            switch (str3.hashCode())
            {
            case -2130463047:
              if (str3.equals(NPStringFog.decode("")))
                change = 0;
              break;
            case -1881281404:
              if (str3.equals(NPStringFog.decode("")))
                change = 2;
              break;
            case -1785516855:
              if (str3.equals(NPStringFog.decode("")))
                change = 3;
              break;
            case 1122976047:
              if (str3.equals(NPStringFog.decode("")))
                change = 1;
              break;
            case 1395699694:
              if (str3.equals(NPStringFog.decode("")))
                change = 4;
              break;
            default:
              break;
            }
            // Codes 4 and -1 call no listener method.
            if (change == 0)
              this._del.onItemsUpdated(arrayOfInt, m);
            else if (change == 1)
              this._del.onItemsInserted(arrayOfInt);
            else if (change == 2)
              this._del.onItemsRemoved(arrayOfInt);
            else if (change == 3)
              this._del.onItemsReordered(arrayOfInt);
          }
        }
        return;
      case 8:
        // Kind 8 completes stopRequests, where sendRemoveItems files its callbacks, then builds a
        // MediaStatus per queue item for onQueueLoaded.
        this.stopRequests.complete(l, 0, null);
        if (this._del != null)
        {
          JSONArray localItems = localJSONObject.getJSONArray(NPStringFog.decode(""));
          MediaStatus[] arrayOfMediaQueueItem = new MediaStatus[localItems.length()];
          int n = 0;
          while (n < localItems.length())
          {
            arrayOfMediaQueueItem[n] = new MediaStatus.Builder(localItems.getJSONObject(n)).build();
            n += 1;
          }
          this._del.onQueueLoaded(arrayOfMediaQueueItem);
        }
        return;
      default:
        return;
      }
    }
    catch (JSONException localJSONException)
    {
      // A JSONException while handling a known kind is logged; any tracker completed before the
      // failing read stays completed.
      this.logger.warn(NPStringFog.decode(""), new Object[] { localJSONException.getMessage(), paramString });
    }
  }

  @Override
  public final void onRequestTimeout(long paramLong, int paramInt)
  {
    // Offers the timed-out id to every registered tracker with the given code and no result.
    Iterator localIterator = getTrackers().iterator();
    while (localIterator.hasNext())
      ((RequestTracker)localIterator.next()).complete(paramLong, paramInt, null);
  }

  public final void reset()
  {
    // Zeroing the timestamp and status makes the position getters return 0 until a new status
    // arrives.
    this.statusUpdateTime = 0L;
    this.mediaStatus = null;
    Iterator localIterator = getTrackers().iterator();
    while (localIterator.hasNext())
      ((RequestTracker)localIterator.next()).cancelAll(2002);
  }

  /**
   * Replaces any earlier listener; null is allowed because each notify method checks for it.
   */
  public final void setListener(MediaListener paramMediaListener)
  {
    this._del = paramMediaListener;
  }

  /**
   * Each send method follows this pattern: the id is drawn first, a JSONException from put is
   * ignored, the message is sent, and then the callback is filed. Here it goes to
   * customDataRequests.
   */
  public final long sendCustomData(ResponseCallback paramResultCallback, JSONObject paramJSONObject)
    throws NoStatusException
  {
    JSONObject localJSONObject = new JSONObject();
    long l = nextRequestId();
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l);
      localJSONObject.put(NPStringFog.decode(""), "");
      localJSONObject.put(NPStringFog.decode(""), getMediaSessionId());
      if (paramJSONObject != null)
        localJSONObject.put(NPStringFog.decode(""), paramJSONObject);
    }
    catch (JSONException localJSONException)
    {
    }
    sendMessage(localJSONObject.toString(), l, null);
    this.customDataRequests.add(l, paramResultCallback);
    return l;
  }

  /**
   * A null array is rejected but an empty one sends an empty array; the callback goes to
   * queueUpdateRequests.
   */
  public final long sendEditTracks(ResponseCallback paramResultCallback, long[] paramArrayOfLong)
    throws NoStatusException
  {
    if (paramArrayOfLong == null)
      throw new IllegalArgumentException(NPStringFog.decode(""));
    JSONObject localJSONObject = new JSONObject();
    long l = nextRequestId();
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l);
      localJSONObject.put(NPStringFog.decode(""), "");
      localJSONObject.put(NPStringFog.decode(""), getMediaSessionId());
      JSONArray localJSONArray = new JSONArray();
      int i = 0;
      while (i < paramArrayOfLong.length)
      {
        localJSONArray.put(i, paramArrayOfLong[i]);
        i += 1;
      }
      localJSONObject.put(NPStringFog.decode(""), localJSONArray);
    }
    catch (JSONException localJSONException)
    {
    }
    sendMessage(localJSONObject.toString(), l, null);
    this.queueUpdateRequests.add(l, paramResultCallback);
    return l;
  }

  /**
   * The callback goes to queueInsertRequests, so a kind 6 message with the same id completes it.
   */
  public final long sendGetMediaInfo(ResponseCallback paramResultCallback)
    throws NoStatusException
  {
    JSONObject localJSONObject = new JSONObject();
    long l = nextRequestId();
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l);
      localJSONObject.put(NPStringFog.decode(""), "");
      localJSONObject.put(NPStringFog.decode(""), getMediaSessionId());
    }
    catch (JSONException localJSONException)
    {
    }
    sendMessage(localJSONObject.toString(), l, null);
    this.queueInsertRequests.add(l, paramResultCallback);
    return l;
  }

  /**
   * Unlike the other sends this never throws NoStatusException: the session id is added only when
   * a status exists. The callback goes to queueItemRequests.
   */
  public final long sendGetStatus(ResponseCallback paramResultCallback)
  {
    JSONObject localJSONObject = new JSONObject();
    long l = nextRequestId();
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l);
      localJSONObject.put(NPStringFog.decode(""), "");
      MediaStatus2 localMediaStatus2 = this.mediaStatus;
      if (localMediaStatus2 != null)
        localJSONObject.put(NPStringFog.decode(""), localMediaStatus2.getMediaSessionId());
    }
    catch (JSONException localJSONException)
    {
    }
    sendMessage(localJSONObject.toString(), l, null);
    this.queueItemRequests.add(l, paramResultCallback);
    return l;
  }

  public final long sendLoad(ResponseCallback paramResultCallback, LoadRequestData paramLoadRequestData)
  {
    // Either media info or queue data is required, and toJson must return an object, which is then
    // extended with the request id.
    if ((paramLoadRequestData.getMediaInfo() == null) && (paramLoadRequestData.getQueueData() == null))
      throw new IllegalArgumentException(NPStringFog.decode(""));
    JSONObject localJSONObject = paramLoadRequestData.toJson();
    if (localJSONObject == null)
      throw new IllegalArgumentException(NPStringFog.decode(""));
    long l = nextRequestId();
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l);
      localJSONObject.put(NPStringFog.decode(""), "");
    }
    catch (JSONException localJSONException)
    {
    }
    sendMessage(localJSONObject.toString(), l, null);
    this.loadRequests.add(l, paramResultCallback);
    return l;
  }

  /**
   * Unlike the other sends, a put failure here is logged; the callback goes to getQueueRequests.
   */
  public final long sendQueueFetch(ResponseCallback paramResultCallback)
    throws NoStatusException
  {
    JSONObject localJSONObject = new JSONObject();
    long l = nextRequestId();
    String str;
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l);
      localJSONObject.put(NPStringFog.decode(""), "");
      localJSONObject.put(NPStringFog.decode(""), getMediaSessionId());
    }
    catch (JSONException localJSONException)
    {
      str = String.format(Locale.ROOT, NPStringFog.decode(""), new Object[] { localJSONException.getMessage() });
      this.logger.warn(str);
    }
    sendMessage(localJSONObject.toString(), l, null);
    this.getQueueRequests.add(l, paramResultCallback);
    return l;
  }

  /**
   * Requires at least one item id; a zero int argument and null custom data are left out. The
   * callback goes to queueFetchItemsRequests.
   */
  public final long sendQueueInsert(ResponseCallback paramResultCallback, int[] paramArrayOfInt, int paramInt, JSONObject paramJSONObject)
    throws NoStatusException
  {
    if ((paramArrayOfInt == null) || (paramArrayOfInt.length == 0))
      throw new IllegalArgumentException(NPStringFog.decode(""));
    JSONObject localJSONObject = new JSONObject();
    long l = nextRequestId();
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l);
      localJSONObject.put(NPStringFog.decode(""), "");
      localJSONObject.put(NPStringFog.decode(""), getMediaSessionId());
      JSONArray localJSONArray = new JSONArray();
      int i = 0;
      while (i < paramArrayOfInt.length)
      {
        localJSONArray.put(i, paramArrayOfInt[i]);
        i += 1;
      }
      localJSONObject.put(NPStringFog.decode(""), localJSONArray);
      if (paramInt != 0)
        localJSONObject.put(NPStringFog.decode(""), paramInt);
      if (paramJSONObject != null)
        localJSONObject.put(NPStringFog.decode(""), paramJSONObject);
    }
    catch (JSONException localJSONException)
    {
    }
    sendMessage(localJSONObject.toString(), l, null);
    this.queueFetchItemsRequests.add(l, paramResultCallback);
    return l;
  }

  /**
   * Validates before building: at least one item, a start index inside the array, and a position
   * of -1 (left out) or at least 0. Example: with 3 items a start index of 3 is rejected, and a
   * position of -5 is rejected.
   */
  public final long sendQueueLoad(ResponseCallback paramResultCallback, MediaStatus[] paramArrayOfMediaQueueItem, int paramInt1, int paramInt2, long paramLong, JSONObject paramJSONObject)
  {
    if ((paramArrayOfMediaQueueItem == null) || (paramArrayOfMediaQueueItem.length == 0))
      throw new IllegalArgumentException(NPStringFog.decode(""));
    if ((paramInt1 < 0) || (paramInt1 >= paramArrayOfMediaQueueItem.length))
      throw new IllegalArgumentException(new StringBuilder(31).append(NPStringFog.decode("")).append(paramInt1).toString());
    if ((paramLong != -1L) && (paramLong < 0L))
      throw new IllegalArgumentException(new StringBuilder(54).append(NPStringFog.decode("")).append(paramLong).toString());
    JSONObject localJSONObject = new JSONObject();
    long l = nextRequestId();
    // Unlike the other sends, the callback is filed in loadRequests before the message is built
    // and sent.
    this.loadRequests.add(l, paramResultCallback);
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l);
      localJSONObject.put(NPStringFog.decode(""), "");
      JSONArray localJSONArray = new JSONArray();
      int i = 0;
      while (i < paramArrayOfMediaQueueItem.length)
      {
        localJSONArray.put(i, paramArrayOfMediaQueueItem[i].toJson());
        i += 1;
      }
      localJSONObject.put(NPStringFog.decode(""), localJSONArray);
      // A code CodeNames.forValue does not know throws IllegalArgumentException, which the
      // JSONException handler does not catch.
      String str = CodeNames.forValue(paramInt2);
      if (str == null)
        throw new IllegalArgumentException(new StringBuilder(32).append(NPStringFog.decode("")).append(paramInt2).toString());
      localJSONObject.put(NPStringFog.decode(""), str);
      localJSONObject.put(NPStringFog.decode(""), paramInt1);
      if (paramLong != -1L)
        localJSONObject.put(NPStringFog.decode(""), ObjectEquality.millisToSeconds(paramLong));
      if (paramJSONObject != null)
        localJSONObject.put(NPStringFog.decode(""), paramJSONObject);
    }
    catch (JSONException localJSONException)
    {
    }
    sendMessage(localJSONObject.toString(), l, null);
    return l;
  }

  /**
   * Requires at least one item id; the callback goes to removeRequests.
   */
  public final long sendQueueReorder(ResponseCallback paramResultCallback, int[] paramArrayOfInt, JSONObject paramJSONObject)
    throws NoStatusException
  {
    if ((paramArrayOfInt == null) || (paramArrayOfInt.length == 0))
      throw new IllegalArgumentException(NPStringFog.decode(""));
    JSONObject localJSONObject = new JSONObject();
    long l = nextRequestId();
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l);
      localJSONObject.put(NPStringFog.decode(""), "");
      localJSONObject.put(NPStringFog.decode(""), getMediaSessionId());
      JSONArray localJSONArray = new JSONArray();
      int i = 0;
      while (i < paramArrayOfInt.length)
      {
        localJSONArray.put(i, paramArrayOfInt[i]);
        i += 1;
      }
      localJSONObject.put(NPStringFog.decode(""), localJSONArray);
      if (paramJSONObject != null)
        localJSONObject.put(NPStringFog.decode(""), paramJSONObject);
    }
    catch (JSONException localJSONException)
    {
    }
    sendMessage(localJSONObject.toString(), l, null);
    this.removeRequests.add(l, paramResultCallback);
    return l;
  }

  /**
   * Zero ints, null or empty item arrays, an unknown code and a position of -1 are each left out
   * of the message; the callback goes to queueFetchRequests.
   */
  public final long sendQueueUpdate(ResponseCallback paramResultCallback, int paramInt1, long paramLong, MediaStatus[] paramArrayOfMediaQueueItem, int paramInt2, Integer paramInteger, JSONObject paramJSONObject)
    throws NoStatusException
  {
    if ((paramLong != -1L) && (paramLong < 0L))
      throw new IllegalArgumentException(new StringBuilder(53).append(NPStringFog.decode("")).append(paramLong).toString());
    JSONObject localJSONObject = new JSONObject();
    long l = nextRequestId();
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l);
      localJSONObject.put(NPStringFog.decode(""), "");
      localJSONObject.put(NPStringFog.decode(""), getMediaSessionId());
      if (paramInt1 != 0)
        localJSONObject.put(NPStringFog.decode(""), paramInt1);
      if (paramInt2 != 0)
        localJSONObject.put(NPStringFog.decode(""), paramInt2);
      if ((paramArrayOfMediaQueueItem != null) && (paramArrayOfMediaQueueItem.length > 0))
      {
        JSONArray localJSONArray = new JSONArray();
        int i = 0;
        while (i < paramArrayOfMediaQueueItem.length)
        {
          localJSONArray.put(i, paramArrayOfMediaQueueItem[i].toJson());
          i += 1;
        }
        localJSONObject.put(NPStringFog.decode(""), localJSONArray);
      }
      String str = CodeNames.forValue(paramInteger);
      if (str != null)
        localJSONObject.put(NPStringFog.decode(""), str);
      if (paramLong != -1L)
        localJSONObject.put(NPStringFog.decode(""), ObjectEquality.millisToSeconds(paramLong));
      if (paramJSONObject != null)
        localJSONObject.put(NPStringFog.decode(""), paramJSONObject);
    }
    catch (JSONException localJSONException)
    {
    }
    sendMessage(localJSONObject.toString(), l, null);
    this.queueFetchRequests.add(l, paramResultCallback);
    return l;
  }

  /**
   * Items are appended with put(value); the callback goes to stopRequests, which a kind 8 message
   * completes.
   */
  public final long sendRemoveItems(ResponseCallback paramResultCallback, int[] paramArrayOfInt)
    throws NoStatusException
  {
    JSONObject localJSONObject = new JSONObject();
    long l = nextRequestId();
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l);
      localJSONObject.put(NPStringFog.decode(""), "");
      localJSONObject.put(NPStringFog.decode(""), getMediaSessionId());
      JSONArray localJSONArray = new JSONArray();
      int j = paramArrayOfInt.length;
      int i = 0;
      while (i < j)
      {
        localJSONArray.put(paramArrayOfInt[i]);
        i += 1;
      }
      localJSONObject.put(NPStringFog.decode(""), localJSONArray);
    }
    catch (JSONException localJSONException)
    {
    }
    sendMessage(localJSONObject.toString(), l, null);
    this.stopRequests.add(l, paramResultCallback);
    return l;
  }

  public final long sendSeek(ResponseCallback paramResultCallback, SeekOptions paramSeekOptions)
    throws NoStatusException
  {
    JSONObject localJSONObject = new JSONObject();
    long l1 = nextRequestId();
    long l2;
    // fixed position sent for a seek to infinity
    if (paramSeekOptions.isSeekToInfinity())
      l2 = 4294967296000L;
    else
      l2 = paramSeekOptions.getPosition();
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l1);
      localJSONObject.put(NPStringFog.decode(""), "");
      localJSONObject.put(NPStringFog.decode(""), getMediaSessionId());
      localJSONObject.put(NPStringFog.decode(""), ObjectEquality.millisToSeconds(l2));
      // Resume states 1 and 2 each write a field; any other value leaves it out.
      int i = paramSeekOptions.getResumeState();
      if (i == 1)
        localJSONObject.put(NPStringFog.decode(""), NPStringFog.decode(""));
      else if (paramSeekOptions.getResumeState() == 2)
        localJSONObject.put(NPStringFog.decode(""), NPStringFog.decode(""));
      if (paramSeekOptions.getCustomData() != null)
        localJSONObject.put(NPStringFog.decode(""), paramSeekOptions.getCustomData());
    }
    catch (JSONException localJSONException)
    {
    }
    sendMessage(localJSONObject.toString(), l1, null);
    // The target is recorded after sending, so getApproximatePosition reports it until
    // pendingSeekPosition is cleared; the caller's callback is wrapped in a SeekCallback that also
    // holds this channel.
    this.pendingSeekPosition = Long.valueOf(l2);
    this.seekRequests.add(l1, new SeekCallback(this, paramResultCallback));
    return l1;
  }

  /**
   * The custom object is optional; the callback goes to statusRequests.
   */
  public final long sendSetVolume(ResponseCallback paramResultCallback, JSONObject paramJSONObject)
    throws NoStatusException
  {
    JSONObject localJSONObject = new JSONObject();
    long l = nextRequestId();
    try
    {
      localJSONObject.put(NPStringFog.decode(""), l);
      localJSONObject.put(NPStringFog.decode(""), "");
      localJSONObject.put(NPStringFog.decode(""), getMediaSessionId());
      if (paramJSONObject != null)
        localJSONObject.put(NPStringFog.decode(""), paramJSONObject);
    }
    catch (JSONException localJSONException)
    {
    }
    sendMessage(localJSONObject.toString(), l, null);
    this.statusRequests.add(l, paramResultCallback);
    return l;
  }
}
