/*
 * Receives event URLs and, when a config flag allows it, reads the query parameters, picks an
 * action name, and drives a table of ad sessions keyed by a numeric session id. Two actions act on
 * every session at once: one empties the table, the other destroys each session and then empties
 * it. The rest need a parseable session id and either create a session through the bridge's
 * builder, forward a load or show call to an existing session, or destroy and remove one. Outcomes
 * go back through the callbacks object. parseParams turns a URL-encoded JSON parameter into the ad
 * request that load receives, and the sessions map is the only state, shared by handle and clear.
 */
package app.ads.internal;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.JsonReader;

import ads.webview.AppUtils;
import app.ads.internal.LogUtil;
import ads.webview.helper.WebViewHelper;

import com.google.android.gms.ads.RequestConfiguration;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import obfuse.NPStringFog;

public final class EventUrlHandler extends BaseEventHandler {

    /**
     * Live sessions keyed by the id parsed from the event URL. The create paths add an entry only
     * while the size is below maxEventSessions, and a duplicate id is rejected rather than
     * replaced.
     */
    public final Map<Long, SessionHandle> sessions = new HashMap<>();

    /**
     * Supplies a fresh SessionBuilder for each create event; nothing else in this class uses it.
     */
    public final EventBridge bridge;

    /**
     * Receives the results of handle: created, rejected, missing-session and cleared
     * notifications.
     */
    public final EventCallbacks callbacks;

    public EventUrlHandler(EventBridge bridge, EventCallbacks callbacks) {
        this.bridge = bridge;
        this.callbacks = callbacks;
    }

    @Override
    public final void handle(String eventUrl) {
        // With the flag off the handler does nothing, so no session is created, loaded, shown or
        // destroyed.
        if (!Config.getInstance().get(ConfigFlags.eventUrlHandlingEnabled)) {
            return;
        }

        LogUtil.log(NPStringFog.decode("") + eventUrl);

        final Uri eventUri = Uri.parse(eventUrl);
        AppUtils.getWebViewHelper();
        // Every later lookup, including the action, the session id and the encoded request
        // parameters, reads from this flat name-to-value map.
        final Map<String,String> paramsMap = WebViewHelper.getQueryParameters(eventUri);
        final String action = paramsMap.get(NPStringFog.decode(""));

        // A missing or empty action ends handling with only a debug log; isEmpty covers null as
        // well.
        if (TextUtils.isEmpty(action)) {
            LogUtil.logDebug(NPStringFog.decode(""));
            return;
        }

        final int actionType;
        // Matching the hashCode first and then equals maps the action to 0, 1 or -1; a different
        // name with the same hash still gives -1 because equals fails.
        switch (action.hashCode()) {
            case 871091088:
                actionType = action.equals(NPStringFog.decode("")) ? 0 : -1;
                break;
            case 579053441:
                actionType = action.equals(NPStringFog.decode("")) ? 1 : -1;
                break;
            default:
                actionType = -1;
                break;
        }

        switch (actionType) {
            case 0: {
                // This action drops every entry without calling destroy on it, then notifies the
                // callbacks.
                sessions.clear();
                callbacks.onSessionsCleared();
                break;
            }

            case 1: {
                // Each session is destroyed before the map is emptied, and no callback is sent.
                // Clearing after the loop avoids changing the map while iterating its values.
                for (SessionHandle sessionHandle : sessions.values()) {
                    sessionHandle.destroy();
                }
                sessions.clear();
                break;
            }

            // الحدث الذي يحمل session id في المعلمات الخاصة.
            default: {
                // Every per-session action needs a numeric id. For example, a value of 12 gives id
                // 12, while a missing or non-numeric value is logged and returns early with no
                // callback.
                final String sessionIdParam = paramsMap.get(NPStringFog.decode(""));
                final long sessionId;

                try {
                    sessionId = Long.parseLong(sessionIdParam);
                } catch (final NumberFormatException | NullPointerException e) {
                    LogUtil.logDebug(NPStringFog.decode("") + sessionIdParam);
                    return;
                }

                final int eventType;
                // A second hash-then-equals match maps the action to event types 0 to 6; any other
                // name reaches the default branch and is only logged.
                switch (action.hashCode()) {
                    case 393881811:
                        eventType = action.equals(NPStringFog.decode("")) ? 0 : -1;
                        break;
                    case 585513149:
                        eventType = action.equals(NPStringFog.decode("")) ? 1 : -1;
                        break;
                    case -1790951212:
                        eventType = action.equals(NPStringFog.decode("")) ? 2 : -1;
                        break;
                    case 2109237041:
                        eventType = action.equals(NPStringFog.decode("")) ? 3 : -1;
                        break;
                    case -257098725:
                        eventType = action.equals(NPStringFog.decode("")) ? 4 : -1;
                        break;
                    case -1266374734:
                        eventType = action.equals(NPStringFog.decode("")) ? 5 : -1;
                        break;
                    case 1671767583:
                        eventType = action.equals(NPStringFog.decode("")) ? 6 : -1;
                        break;
                    default:
                        eventType = -1;
                        break;
                }

                switch (eventType) {
                    case 0: {
                        // The create checks run in a fixed order: capacity, then duplicate id,
                        // then ad unit id, and each failure reports onSessionRejected with the id.
                        // For example, with maxEventSessions 3 and three stored sessions, a fourth
                        // create is rejected even when its id is new.
                        if (sessions.size() >= Config.getInstance().get(ConfigFlags.maxEventSessions)) {
                            // إلغاء عند تجاوز الحد الأقصى.
                            LogUtil.logWarn(NPStringFog.decode(""));
                            callbacks.onSessionRejected(sessionId);
                            return;
                        }

                        if (sessions.containsKey(sessionId)) {
                            LogUtil.logDebug(NPStringFog.decode(""));
                            callbacks.onSessionRejected(sessionId);
                            return;
                        }

                        final String adUnitId = paramsMap.get("");
                        if (TextUtils.isEmpty(adUnitId)) {
                            LogUtil.logWarn(NPStringFog.decode(""));
                            callbacks.onSessionRejected(sessionId);
                            return;
                        }

                        // A new builder is used for every create and receives the id and ad unit
                        // id. The resulting handle is stored before onSessionCreated fires, so the
                        // map already holds it when that callback runs.
                        final SessionBuilder sessionBuilder = bridge.newSessionBuilder();
                        sessionBuilder.setSessionId(sessionId);
                        sessionBuilder.setAdUnitId(adUnitId);
                        final DefaultSessionHandle sessionHandle =
                                sessionBuilder.build().createDefaultSession();

                        sessions.put(sessionId, sessionHandle);
                        callbacks.onSessionCreated(sessionId);

                        LogUtil.log(NPStringFog.decode("") + sessionId + "" + adUnitId);
                        break;
                    }

                    case 1: {
                        // Lookup is by id alone, so a stored session of either kind is used here.
                        // A missing id triggers onDefaultSessionMissing.
                        final SessionHandle sessionHandle = sessions.get(sessionId);

                        if (sessionHandle == null) {
                            LogUtil.logDebug("");
                            callbacks.onDefaultSessionMissing(sessionId);
                        } else {
                            // The request passed to load is built fresh from this event's own
                            // parameters.
                            sessionHandle.load(parseParams(paramsMap));
                        }
                        break;
                    }

                    case 2: {
                        final SessionHandle sessionHandle = sessions.get(sessionId);

                        if (sessionHandle == null) {
                            LogUtil.logDebug(NPStringFog.decode(""));
                            callbacks.onDefaultSessionMissing(sessionId);
                        } else {
                            sessionHandle.show();
                        }
                        break;
                    }

                    case 3: {
                        // Same checks in the same order as the other create branch, but the built
                        // object creates the alternative session type.
                        if (sessions.size() >= Config.getInstance().get(ConfigFlags.maxEventSessions)) {
                            // إلغاء عند تجاوز الحد الأقصى.
                            LogUtil.logWarn(NPStringFog.decode(""));
                            callbacks.onSessionRejected(sessionId);
                            return;
                        }

                        if (sessions.containsKey(sessionId)) {
                            LogUtil.logDebug(NPStringFog.decode(""));
                            callbacks.onSessionRejected(sessionId);
                            return;
                        }

                        final String adUnitId = paramsMap.get("");
                        if (TextUtils.isEmpty(adUnitId)) {
                            LogUtil.logWarn(NPStringFog.decode(""));
                            callbacks.onSessionRejected(sessionId);
                            return;
                        }

                        final SessionBuilder sessionBuilder = bridge.newSessionBuilder();
                        sessionBuilder.setSessionId(sessionId);
                        sessionBuilder.setAdUnitId(adUnitId);
                        final AlternativeSessionHandle sessionHandle =
                                sessionBuilder.build().createAlternativeSession();

                        sessions.put(sessionId, sessionHandle);
                        callbacks.onSessionCreated(sessionId);

                        LogUtil.log(NPStringFog.decode("") + sessionId + "" + adUnitId);
                        break;
                    }

                    case 4: {
                        // Mirrors the earlier load branch, except that a missing id goes to
                        // onAlternativeSessionMissing.
                        final SessionHandle sessionHandle = sessions.get(sessionId);

                        if (sessionHandle == null) {
                            LogUtil.logDebug("");
                            callbacks.onAlternativeSessionMissing(sessionId);
                        } else {
                            sessionHandle.load(parseParams(paramsMap));
                        }
                        break;
                    }

                    case 5: {
                        final SessionHandle sessionHandle = sessions.get(sessionId);

                        if (sessionHandle == null) {
                            LogUtil.logDebug(NPStringFog.decode(""));
                            callbacks.onAlternativeSessionMissing(sessionId);
                        } else {
                            sessionHandle.show();
                        }
                        break;
                    }

                    case 6: {
                        // Only a known id is acted on: the session is destroyed and then removed,
                        // which frees its slot against maxEventSessions. An unknown id is only
                        // logged, with no callback.
                        final SessionHandle sessionHandle = sessions.get(sessionId);

                        if (sessionHandle == null) {
                            LogUtil.logDebug(NPStringFog.decode(""));
                        } else {
                            sessionHandle.destroy();
                            sessions.remove(sessionId);

                            LogUtil.log(NPStringFog.decode("") + sessionId);
                        }
                        break;
                    }

                    default: {
                        LogUtil.logDebug(NPStringFog.decode("") + action);
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds an ad request from one parameter that holds a URL-encoded JSON object. Recognised
     * keys set extras, keywords, the test-device flag, two consent tags, the maximum content
     * rating and the HTTP timeout, and unknown keys are skipped. A parse error stops reading but
     * keeps every value already set, so a partly valid object still yields a request.
     */
    public static AdRequestParcel parseParams(final Map<String,String> paramsMap) {

        ParsedParamsBuilder paramsBuilder =
                new ParsedParamsBuilder();

        final String encodedParams = paramsMap.get(NPStringFog.decode(""));
        if (encodedParams == null) {
            // When the parameter is absent, the builder's defaults are returned here, before the
            // networkExtras step below, so no bundle is added under that key.
            return paramsBuilder.build();
        }

        // Uri.decode undoes percent-encoding, and JsonReader then expects the text to be a single
        // top-level object.
        final String adTargetString = Uri.decode(encodedParams);

        JsonReader r = new JsonReader(new StringReader(adTargetString));

        try {
            r.beginObject();
            while (r.hasNext()) {
                final String name = r.nextName();
                final int keyIndex;
                // Same hash-then-equals matching, giving a key index from 0 to 6, or -1 for any
                // other name.
                switch (name.hashCode()) {
                    case -1289032093:
                        keyIndex = name.equals(NPStringFog.decode("")) ? 0 : -1;
                        break;
                    case 523149226:
                        keyIndex = name.equals(NPStringFog.decode("")) ? 1 : -1;
                        break;
                    case -839117230:
                        keyIndex = name.equals(NPStringFog.decode("")) ? 2 : -1;
                        break;
                    case 1411582723:
                        keyIndex = name.equals(NPStringFog.decode("")) ? 3 : -1;
                        break;
                    case -733436947:
                        keyIndex = name.equals(NPStringFog.decode("")) ? 4 : -1;
                        break;
                    case 597632527:
                        keyIndex = name.equals(NPStringFog.decode("")) ? 5 : -1;
                        break;
                    case -99890337:
                        keyIndex = name.equals(NPStringFog.decode("")) ? 6 : -1;
                        break;
                    default:
                        keyIndex = -1;
                        break;
                }
                switch (keyIndex) {
                    case 0: {
                        // This key must hold an object whose values are strings, and each
                        // name/value pair becomes a Bundle string entry. A non-string value makes
                        // nextString throw IllegalStateException, which the catch below handles.
                        r.beginObject();
                        Bundle bundle = new Bundle();
                        while (r.hasNext()) {
                            bundle.putString(r.nextName(), r.nextString());
                        }
                        r.endObject();
                        paramsBuilder.setExtras(bundle);
                        break;
                    }
                    case 1: {
                        // This key holds an array of strings, which are collected in order into
                        // the keywords list.
                        r.beginArray();
                        ArrayList<String> keywords = new ArrayList<>();
                        while (r.hasNext()) {
                            keywords.add(r.nextString());
                        }
                        r.endArray();
                        paramsBuilder.setKeywords(keywords);
                        break;
                    }
                    case 2: {
                        paramsBuilder.setTestDevice(
                                r.nextBoolean());
                        break;
                    }
                    case 3: {
                        // The boolean is stored as 1 for true or 0 for false, both here and for
                        // the under-age tag below.
                        if (r.nextBoolean()) {
                            paramsBuilder.setTagForChildDirectedTreatment(1);
                        } else {
                            paramsBuilder.setTagForChildDirectedTreatment(0);
                        }
                        break;
                    }
                    case 4: {
                        if (r.nextBoolean()) {
                            paramsBuilder.setTagForUnderAgeOfConsent(1);
                        } else {
                            paramsBuilder.setTagForUnderAgeOfConsent(0);
                        }
                        break;
                    }
                    // يُقبل التصنيف فقط إذا كان ضمن القائمة المعروفة في RequestConfiguration.
                    case 5: {
                        String rating = r.nextString();
                        if (RequestConfiguration.a.contains(rating)) {
                            paramsBuilder.setMaxAdContentRating(rating);
                        }
                        break;
                    }
                    case 6: {
                        // nextInt throws NumberFormatException for a fractional or out-of-range
                        // number, which ends parsing through the catch below.
                        paramsBuilder.setHttpTimeoutMillis(r.nextInt());
                        break;
                    }
                    default: {
                        // skipValue consumes a whole nested object or array, so the reader stays
                        // aligned on the next name.
                        r.skipValue();
                    }
                }
            }
            r.endObject();
        } catch (IOException | IllegalStateException | NumberFormatException e) {
            LogUtil.logDebug(NPStringFog.decode(""));
        }

        final AdRequestParcel ret = paramsBuilder.build();

        final String bundleKey = NPStringFog.decode("");
        // A bundle already present under this key is kept and becomes the extras argument of the
        // new request; otherwise the parsed extras take that role.
        Bundle bundle = ret.networkExtras.getBundle(bundleKey);

        if (bundle == null) {
            // إذا لم يتم تكوين أي واحد مسبقاً، فكن جاهزاً للبدء
            // إضافة الأمور إلى هذا الحقل.
            bundle = ret.extras;
            ret.networkExtras.putBundle(bundleKey, bundle);
        }

        // The result copies every field of ret in order, changing only the extras position to the
        // bundle chosen above.
        return new AdRequestParcel(
                ret.versionCode,
                ret.birthday,
                bundle,
                ret.gender,
                ret.keywords,
                ret.isTestDevice,
                ret.tagForChildDirectedTreatment,
                ret.manualImpressionsEnabled,
                ret.publisherProvidedId,
                ret.searchAdRequest,
                ret.location,
                ret.contentUrl,
                ret.networkExtras,
                ret.customTargeting,
                ret.categoryExclusions,
                ret.requestAgent,
                ret.requestPackage,
                ret.isDesignedForFamilies,
                ret.adInfo,
                ret.tagForUnderAgeOfConsent,
                ret.maxAdContentRating,
                ret.neighboringContentUrls,
                ret.httpTimeoutMillis);
    }

    @Override
    public final void clear() {
        // Empties the map without calling destroy on any session and without a callback, unlike
        // the two clearing actions in handle.
        sessions.clear();
    }

}
