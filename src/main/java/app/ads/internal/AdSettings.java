/*
 * Builds an immutable set of ad parameters by streaming one JSON object out of an Android
 * JsonReader. The constructor walks the object's names once, turns each name into a small case
 * index by switching on its hash and then confirming with equals, and dispatches on that index to
 * read the value with the matching reader call or helper. Every parsed value lands in a local that
 * starts at a default, so absent keys keep that default. Only after the closing brace is consumed
 * are the locals copied into the final fields. Three static helpers map raw strings or ints onto
 * the small integer codes kept in adFormat, placement and layoutMode.
 */
package app.ads.internal;

import android.util.JsonReader;

import ads.webview.helper.JsonUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is final and set either at its declaration or once at the end of the constructor, so
 * an instance never changes after it is built and the only way to make one is from a JsonReader.
 */
public final class AdSettings {
    /**
     * Every List field that the constructor fills starts as Collections.emptyList(), so a key
     * missing from the JSON yields an empty list rather than null.
     */
    public final List<String> keywords;
    /** How long an adapter may take to load this ad: the request's timeout. */
    public final long timeoutMillis = Config.getInstance().getValue(ConfigFlags.requestTimeoutMillis);
    public final int adFormat;
    public final List<String> clickUrls;
    public final List<String> trackingUrls;
    /**
     * Passed through sanitizeFlag, so it holds only 0 or 1: a JSON value of 1 stays 1, while 2 or
     * -5 both become 0, as does a missing key.
     */
    public final int placement;
    public final List<String> viewportRules;
    /**
     * Holds -1 when the key is absent; otherwise it is whatever int the JSON carried, with no
     * range check.
     */
    public final int ttl;
    public final int priority;
    public final NativeData nativeData;
    /**
     * Never null from this constructor: when the JSON has no matching key, AppInfo is built from
     * an empty JSONObject instead.
     */
    public final AppInfo appInfo;
    /**
     * Holds the text of a JSON object, not a raw string value: the constructor reads a nested
     * object and stores its toString() form.
     */
    public final String landingPage;
    public final MediaInfo2 mediaInfo;
    public final String adTag;
    public final VideoConfig videoConfig;
    public final boolean closable;
    /**
     * This and the other JSONObject fields the constructor fills default to a fresh empty
     * JSONObject per instance, so callers can read keys from them without a null check.
     */
    public final JSONObject viewExtras;
    public final String title;
    public final List<String> blockedDomains;
    public final boolean clickable;
    public final int refreshInterval;
    public final List<Creative> bidCreatives;
    public final String clickUrl;
    public final String sessionId;
    public final int minDuration;
    public final JSONObject extras;
    public final List<String> imageUrls;
    public final List<Creative> creatives;
    public final List<String> allowedApps;
    /**
     * The only boolean that defaults to true; every other boolean field is false unless the JSON
     * sets it.
     */
    public final boolean enabled;
    public final boolean hidden;
    public final boolean autoPlay;
    public final boolean tracked;
    public final boolean optOut;
    public final String description;
    public final String alternateDescription;
    public final boolean muted;
    public final boolean fullscreen;
    public final List<String> videoUrls;
    public final String headline;
    /**
     * Takes -1 when the key is absent or its string matches neither value parseOrientation knows,
     * otherwise 6 or 7.
     */
    public final int layoutMode;
    public final boolean rewarded;
    public final String advertiser;
    public final boolean skippable;
    public final boolean preload;
    public final boolean verified;
    public final boolean looping;
    public final JSONObject signals;
    /**
     * Unlike the other String fields, which default to the shared decoded default, this one stays
     * null when the key is absent.
     */
    public final String fallbackUrl;
    public final EndCard endCard;
    public final AdState adState;
    public final String trackingToken;
    public final JSONObject dataExtras;
    public final boolean debugMode;
    public final List<String> impressionUrls;
    public final String iconUrl;
    public final List<String> endCardUrls;
    public final JSONObject mediaExtras;
    public final String campaignId;
    public final List<String> extraUrls;
    /**
     * This field and the four declared after it keep their declaration values for every instance,
     * because no case in the constructor writes to them.
     */
    public final JSONObject adUnitConfig = new JSONObject();
    public final String body = "";
    public final List<String> excludedCategories = Collections.emptyList();
    public final List<String> identifiers = Collections.emptyList();
    public final boolean deferred = false;

    /**
     * Reads exactly one JSON object, from its opening brace through its closing brace, and leaves
     * the reader positioned after that object. It throws IllegalStateException if the next token
     * is not an object or a value has the wrong JSON type, NumberFormatException for numbers that
     * do not fit an int, and IOException from the stream; in each case no instance is returned and
     * the reader is left part-way through the object.
     */
    public AdSettings(JsonReader reader) throws IOException, JSONException {
        // Values are gathered in locals first because each final field may be assigned only once;
        // writing fields inside the loop would fail to compile for keys that repeat. Adding a new
        // field means adding a local with its default here, a case in both switches, and an
        // assignment after endObject.
        List<String> keywords = Collections.emptyList();
        List<String> clickUrls = Collections.emptyList();
        List<String> trackingUrls = Collections.emptyList();
        List<String> impressionUrls = Collections.emptyList();
        List<String> viewportRules = Collections.emptyList();
        List<String> blockedDomains = Collections.emptyList();
        List<String> allowedApps = Collections.emptyList();
        List<String> imageUrls = Collections.emptyList();
        List<String> videoUrls = Collections.emptyList();
        List<String> endCardUrls = Collections.emptyList();
        List<Creative> creatives = Collections.emptyList();
        List<String> extraUrls = Collections.emptyList();
        List<Creative> bidCreatives = Collections.emptyList();
        JSONObject extras = new JSONObject();
        // The nested-model locals here and below start as null, so the matching fields are null
        // whenever the JSON leaves their keys out.
        MediaInfo2 mediaInfo = null;
        JSONObject mediaExtras = new JSONObject();
        JSONObject viewExtras = new JSONObject();
        JSONObject appInfoJson = new JSONObject();
        JSONObject dataExtras = new JSONObject();
        JSONObject signals = new JSONObject();
        EndCard endCard = null;
        VideoConfig videoConfig = null;
        AdState adState = null;
        NativeData nativeData = null;
        // One shared value serves both as the default for most String fields and as the substitute
        // when nextName yields null.
        String defaultValue = NPStringFog.decode("");
        String clickUrl = defaultValue;
        String campaignId = defaultValue;
        String adTag = defaultValue;
        String trackingToken = defaultValue;
        String sessionId = defaultValue;
        String landingPage = defaultValue;
        String alternateDescription = defaultValue;
        String iconUrl = defaultValue;
        String advertiser = defaultValue;
        String headline = defaultValue;
        String description = defaultValue;
        String title = defaultValue;
        // Left null rather than set to defaultValue, which is what makes fallbackUrl the
        // null-when-absent exception among the String fields.
        String fallbackUrl = null;
        int placement = 0;
        boolean skippable = false;
        boolean muted = false;
        boolean autoPlay = false;
        boolean looping = false;
        boolean fullscreen = false;
        boolean hidden = false;
        boolean clickable = false;
        boolean tracked = false;
        boolean rewarded = false;
        int refreshInterval = 0;
        // The -1 default equals what parseOrientation returns for an unknown string, so "no key"
        // and "unrecognized value" look the same to callers.
        int layoutMode = -1;
        boolean closable = false;
        boolean verified = false;
        boolean preload = false;
        int minDuration = 0;
        boolean optOut = false;
        // Starts true, so an object that omits this key is treated as enabled.
        boolean enabled = true;
        boolean debugMode = false;
        int priority = 0;
        // -1 marks "not provided"; a JSON ttl of 0 is kept as 0 and stays distinguishable from a
        // missing key.
        int ttl = -1;
        // The 0 default equals parseFormat's no-match result, so a missing key and an unknown
        // format string give the same code.
        int adFormat = 0;
        // Must come before the loop: hasNext and nextName only work inside an object, and the
        // reader must be sitting on an object start or this call throws.
        reader.beginObject();
        // Runs once per name/value pair. When a name appears twice, its later value overwrites the
        // earlier local, so the last occurrence wins.
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // Guarding against null keeps the hashCode call below from throwing; a null name then
            // falls through to the same path as any name that matches no case.
            if (nextName == null) {
                nextName = defaultValue;
            }
            // Map the field name to a case index; unknown names are skipped.
            int i10 = -1;
            // Switching on String.hashCode narrows the candidates quickly, and the equals check in
            // each case guards against a different name that happens to share the same hash. Such
            // a name leaves i10 at -1 and its value is skipped. A new key needs its exact hashCode
            // value as the case label.
            switch (nextName.hashCode()) {
                case -1980587809:
                    // The inner break exits the switch once the index is set; the outer break
                    // below handles a hash match whose equals check fails, leaving i10 at -1.
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 28;
                        break;
                    }
                    break;
                case -1965512151:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 41;
                        break;
                    }
                    break;
                case -1812055556:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 49;
                        break;
                    }
                    break;
                case -1662989631:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 53;
                        break;
                    }
                    break;
                case -1620470467:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 47;
                        break;
                    }
                    break;
                case -1440104884:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 35;
                        break;
                    }
                    break;
                case -1439500848:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 37;
                        break;
                    }
                    break;
                case -1428969291:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 39;
                        break;
                    }
                    break;
                case -1403779768:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 44;
                        break;
                    }
                    break;
                case -1375413093:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 54;
                        break;
                    }
                    break;
                case -1360811658:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 19;
                        break;
                    }
                    break;
                case -1306015996:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 20;
                        break;
                    }
                    break;
                case -1303332046:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 34;
                        break;
                    }
                    break;
                case -1289032093:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 29;
                        break;
                    }
                    break;
                case -1240082064:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 51;
                        break;
                    }
                    break;
                case -1234181075:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 30;
                        break;
                    }
                    break;
                case -1168140544:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 14;
                        break;
                    }
                    break;
                case -1152230954:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 1;
                        break;
                    }
                    break;
                case -1146534047:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 43;
                        break;
                    }
                    break;
                case -1115838944:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 13;
                        break;
                    }
                    break;
                case -1081936678:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 21;
                        break;
                    }
                    break;
                case -1078050970:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 9;
                        break;
                    }
                    break;
                case -1051269058:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 25;
                        break;
                    }
                    break;
                case -982608540:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 11;
                        break;
                    }
                    break;
                case -776859333:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 2;
                        break;
                    }
                    break;
                case -544216775:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 26;
                        break;
                    }
                    break;
                case -437057161:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 3;
                        break;
                    }
                    break;
                case -404433734:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 57;
                        break;
                    }
                    break;
                case -404326515:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 38;
                        break;
                    }
                    break;
                case -397704715:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 45;
                        break;
                    }
                    break;
                case -388807511:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 59;
                        break;
                    }
                    break;
                case -369773488:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 50;
                        break;
                    }
                    break;
                case -213424028:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 46;
                        break;
                    }
                    break;
                case -180214626:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 58;
                        break;
                    }
                    break;
                case -154616268:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 56;
                        break;
                    }
                    break;
                case -29338502:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 32;
                        break;
                    }
                    break;
                case 3107:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 18;
                        break;
                    }
                    break;
                case 3355:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 23;
                        break;
                    }
                    break;
                case 3076010:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 22;
                        break;
                    }
                    break;
                case 63195984:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 33;
                        break;
                    }
                    break;
                case 107433883:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 24;
                        break;
                    }
                    break;
                case 230323073:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 4;
                        break;
                    }
                    break;
                case 418392395:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 36;
                        break;
                    }
                    break;
                case 549176928:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 16;
                        break;
                    }
                    break;
                case 597473788:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 27;
                        break;
                    }
                    break;
                case 673261304:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 7;
                        break;
                    }
                    break;
                case 754887508:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 17;
                        break;
                    }
                    break;
                case 791122864:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 5;
                        break;
                    }
                    break;
                case 1010584092:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 10;
                        break;
                    }
                    break;
                case 1100650276:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 12;
                        break;
                    }
                    break;
                case 1321720943:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 31;
                        break;
                    }
                    break;
                case 1637553475:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 40;
                        break;
                    }
                    break;
                case 1638957285:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 6;
                        break;
                    }
                    break;
                case 1686319423:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 55;
                        break;
                    }
                    break;
                case 1688341040:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 8;
                        break;
                    }
                    break;
                case 1799285870:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 48;
                        break;
                    }
                    break;
                case 1839650832:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 0;
                        break;
                    }
                    break;
                case 1875425491:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 42;
                        break;
                    }
                    break;
                case 2068142375:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 52;
                        break;
                    }
                    break;
                case 2072888499:
                    if (nextName.equals(NPStringFog.decode(""))) {
                        i10 = 15;
                        break;
                    }
                    break;
            }
            // Each case must consume exactly one complete value from the reader, whether scalar,
            // array or object. Consuming less or more would make the next nextName call see the
            // wrong token and throw.
            switch (i10) {
                case 0:
                    // The list helper reads directly from the stream, so it has to consume the
                    // whole JSON array before returning for the loop to resume at the next name.
                    keywords = JsonUtil.readStringList(reader);
                    break;
                case 1:
                    // The raw string is turned into a code from 1 to 7, or 0 when it matches none
                    // of the known strings. nextString also accepts a JSON number, returning its
                    // text, but throws on a JSON null.
                    adFormat = parseFormat(reader.nextString());
                    break;
                case 2:
                    clickUrls = JsonUtil.readStringList(reader);
                    break;
                case 3:
                    trackingUrls = JsonUtil.readStringList(reader);
                    break;
                case 4:
                    impressionUrls = JsonUtil.readStringList(reader);
                    break;
                case 5:
                    // nextInt must succeed first, so a non-numeric value throws before
                    // sanitizeFlag runs; a numeric string such as "1" is accepted by the reader
                    // and then kept as 1.
                    placement = sanitizeFlag(reader.nextInt());
                    break;
                case 6:
                    viewportRules = JsonUtil.readStringList(reader);
                    break;
                case 7:
                    // The list is read and discarded. The read still matters, because it moves the
                    // reader past the array; replacing it with nothing would leave the array
                    // unread and break the next nextName call.
                    JsonUtil.readStringList(reader);
                    break;
                case 8:
                    blockedDomains = JsonUtil.readStringList(reader);
                    break;
                case 9:
                    allowedApps = JsonUtil.readStringList(reader);
                    break;
                case 10:
                    title = reader.nextString();
                    break;
                case 11:
                    description = reader.nextString();
                    break;
                case 12:
                    // The value is read as a JSON array, not an object, and then converted. A
                    // non-array value for this key would fail inside the array reader.
                    mediaInfo = MediaInfo2.fromJson(JsonUtil.readJsonArray(reader));
                    break;
                case 13:
                    imageUrls = JsonUtil.readStringList(reader);
                    break;
                case 14:
                    videoUrls = JsonUtil.readStringList(reader);
                    break;
                case 15:
                    endCardUrls = JsonUtil.readStringList(reader);
                    break;
                case 16:
                    // nextInt throws NumberFormatException for a value with a fraction or one
                    // outside int range, for example 2.5 or 3000000000.
                    refreshInterval = reader.nextInt();
                    break;
                case 17:
                    // Creative.parseList consumes the array straight from the stream. The
                    // bidCreatives case below uses the same parser, so both lists share one
                    // element format.
                    creatives = Creative.parseList(reader);
                    break;
                case 18:
                    // NativeData takes the reader itself and is responsible for consuming its
                    // entire nested value before control returns to this loop.
                    nativeData = new NativeData(reader);
                    break;
                case 19:
                    bidCreatives = Creative.parseList(reader);
                    break;
                case 20:
                    extraUrls = JsonUtil.readStringList(reader);
                    break;
                case 21:
                    headline = reader.nextString();
                    break;
                case 22:
                    extras = JsonUtil.readJsonObject(reader);
                    break;
                case 23:
                    advertiser = reader.nextString();
                    break;
                case 24:
                    iconUrl = reader.nextString();
                    break;
                case 25:
                    // The nested object is read in full and then serialized back to a string, so
                    // the field holds JSON text with the object's content. Its key order and
                    // formatting may differ from the input.
                    landingPage = JsonUtil.readJsonObject(reader).toString();
                    break;
                case 26:
                    videoConfig = VideoConfig.fromJson(JsonUtil.readJsonObject(reader));
                    break;
                case 27:
                    trackingToken = reader.nextString();
                    break;
                case 28:
                    mediaExtras = JsonUtil.readJsonObject(reader);
                    break;
                case 29:
                    viewExtras = JsonUtil.readJsonObject(reader);
                    break;
                case 30:
                    // nextBoolean accepts only JSON true or false; a quoted "true" or a number
                    // here throws IllegalStateException and aborts the whole constructor.
                    skippable = reader.nextBoolean();
                    break;
                case 31:
                    muted = reader.nextBoolean();
                    break;
                case 32:
                    autoPlay = reader.nextBoolean();
                    break;
                case 33:
                    looping = reader.nextBoolean();
                    break;
                case 34:
                    fullscreen = reader.nextBoolean();
                    break;
                case 35:
                    hidden = reader.nextBoolean();
                    break;
                case 36:
                    clickable = reader.nextBoolean();
                    break;
                case 37:
                    // Matching is case-insensitive, so upper- and lower-case spellings of the same
                    // value give the same code; anything else yields -1.
                    layoutMode = parseOrientation(reader.nextString());
                    break;
                case 38:
                    minDuration = reader.nextInt();
                    break;
                case 39:
                    tracked = reader.nextBoolean();
                    break;
                case 40:
                    sessionId = reader.nextString();
                    break;
                case 41:
                    // Kept as raw JSON in a local and wrapped into AppInfo only after the loop, so
                    // the wrapper is built even when this key never appears.
                    appInfoJson = JsonUtil.readJsonObject(reader);
                    break;
                case 42:
                    rewarded = reader.nextBoolean();
                    break;
                case 43:
                    closable = reader.nextBoolean();
                    break;
                case 44:
                    priority = reader.nextInt();
                    break;
                case 45:
                    // Stored as given, so a negative value from the JSON, including -1, cannot be
                    // told apart from the missing-key default.
                    ttl = reader.nextInt();
                    break;
                case 46:
                    adTag = reader.nextString();
                    break;
                case 47:
                    campaignId = reader.nextString();
                    break;
                case 48:
                    verified = reader.nextBoolean();
                    break;
                case 49:
                    // The nested object is first materialized as a JSONObject and then handed to
                    // AdState's factory, which may raise JSONException; the constructor declares
                    // that exception for this kind of call.
                    adState = AdState.parseFromJson(JsonUtil.readJsonObject(reader));
                    break;
                case 50:
                    enabled = reader.nextBoolean();
                    break;
                case 51:
                    endCard = EndCard.fromJson(JsonUtil.readJsonObject(reader));
                    break;
                case 52:
                    clickUrl = reader.nextString();
                    break;
                case 53:
                    preload = reader.nextBoolean();
                    break;
                case 54:
                    dataExtras = JsonUtil.readJsonObject(reader);
                    break;
                case 55:
                    alternateDescription = reader.nextString();
                    break;
                case 56:
                    optOut = reader.nextBoolean();
                    break;
                case 57:
                    signals = JsonUtil.readJsonObject(reader);
                    break;
                case 58:
                    debugMode = reader.nextBoolean();
                    break;
                case 59:
                    // The only String key whose absence leaves the field null, because its local
                    // started as null rather than defaultValue.
                    fallbackUrl = reader.nextString();
                    break;
                default:
                    // Reached for i10 == -1, meaning an unknown name or a hash collision.
                    // skipValue consumes the entire value, nested arrays and objects included, so
                    // unrecognized keys are ignored without losing the reader's position.
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing array or object
        // continues at the correct token.
        reader.endObject();
        // The assignments run only after a complete, successful parse, so an exception thrown
        // mid-object never yields a partly filled instance.
        this.keywords = keywords;
        this.adFormat = adFormat;
        this.clickUrls = clickUrls;
        this.trackingUrls = trackingUrls;
        this.placement = placement;
        this.viewportRules = viewportRules;
        this.blockedDomains = blockedDomains;
        this.allowedApps = allowedApps;
        this.title = title;
        this.description = description;
        this.mediaInfo = mediaInfo;
        this.imageUrls = imageUrls;
        this.videoUrls = videoUrls;
        this.endCardUrls = endCardUrls;
        this.refreshInterval = refreshInterval;
        this.creatives = creatives;
        this.nativeData = nativeData;
        this.extraUrls = extraUrls;
        this.impressionUrls = impressionUrls;
        this.headline = headline;
        this.extras = extras;
        this.advertiser = advertiser;
        this.iconUrl = iconUrl;
        this.landingPage = landingPage;
        this.videoConfig = videoConfig;
        this.trackingToken = trackingToken;
        this.viewExtras = viewExtras;
        this.mediaExtras = mediaExtras;
        this.skippable = skippable;
        this.muted = muted;
        this.autoPlay = autoPlay;
        this.looping = looping;
        this.fullscreen = fullscreen;
        this.hidden = hidden;
        this.clickable = clickable;
        this.layoutMode = layoutMode;
        this.minDuration = minDuration;
        this.tracked = tracked;
        this.sessionId = sessionId;
        // Built unconditionally from either the parsed object or the empty default, which is why
        // appInfo is never null.
        this.appInfo = new AppInfo(appInfoJson);
        this.rewarded = rewarded;
        this.closable = closable;
        this.adState = adState;
        this.priority = priority;
        this.campaignId = campaignId;
        this.adTag = adTag;
        this.ttl = ttl;
        this.enabled = enabled;
        this.verified = verified;
        this.dataExtras = dataExtras;
        this.debugMode = debugMode;
        this.endCard = endCard;
        this.clickUrl = clickUrl;
        this.preload = preload;
        this.alternateDescription = alternateDescription;
        this.optOut = optOut;
        this.signals = signals;
        this.bidCreatives = bidCreatives;
        // The last of the final fields assigned here; every field without an initializer has to
        // appear in this block exactly once for the class to compile.
        this.fallbackUrl = fallbackUrl;
    }

    /**
     * Compares str against seven decoded strings in a fixed order and returns 1 through 7 for the
     * first one that is equal. The comparison is case-sensitive, unlike parseOrientation. A string
     * equal to none of them returns 0, the same as adFormat's default.
     */
    public static int parseFormat(String str) {
        if (NPStringFog.decode("").equals(str)) {
            return 1;
        }
        if (NPStringFog.decode("").equals(str)) {
            return 2;
        }
        if (NPStringFog.decode("").equals(str)) {
            return 3;
        }
        if (NPStringFog.decode("").equals(str)) {
            return 4;
        }
        if (NPStringFog.decode("").equals(str)) {
            return 5;
        }
        if (NPStringFog.decode("").equals(str)) {
            return 6;
        }
        // The seventh comparison is folded into a ternary, so any string that reached this line
        // without matching returns 0.
        return NPStringFog.decode("").equals(str) ? 7 : 0;
    }

    // Only 0 and 1 are accepted; anything else falls back to 0.
    public static int sanitizeFlag(int i) {
        // Worked cases: sanitizeFlag(1) returns 1, sanitizeFlag(0) returns 0, and sanitizeFlag(2)
        // or sanitizeFlag(-1) return 0. A bad value is treated exactly like the false/zero state
        // and is never reported as an error.
        return (i == 0 || i == 1) ? i : 0;
    }

    /**
     * Compares str against two decoded strings ignoring case and returns 6 or 7, checking them in
     * that order. Any other input gives -1, which matches the layoutMode default used when the key
     * is absent.
     */
    public static final int parseOrientation(String str) {
        if (NPStringFog.decode("").equalsIgnoreCase(str)) {
            return 6;
        }
        // The second comparison sits in a ternary whose else branch supplies the -1 sentinel.
        return NPStringFog.decode("").equalsIgnoreCase(str) ? 7 : -1;
    }
}
