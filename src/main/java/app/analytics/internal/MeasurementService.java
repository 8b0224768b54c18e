package app.analytics.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * The binder interface of the analytics service. The service implements the calls under its names; the binder stub
 * and the clients use other names for the same calls (code of the transaction beside each), which hand on here.
 */
public interface MeasurementService extends IInterface {
    void queueEvent(EventParcel event, RequestInfo request) throws RemoteException;

    void setUserProperty(UserAttributeParcel attribute, RequestInfo request) throws RemoteException;

    void registerApp(RequestInfo request) throws RemoteException;

    void logEventWithOrigin(EventParcel event, String appId, String origin) throws RemoteException;

    void uninstallApp(RequestInfo request) throws RemoteException;

    List<UserAttributeParcel> getUserProperties(RequestInfo request, boolean includeStrings) throws RemoteException;

    byte[] serializeEvent(EventParcel event, String appId) throws RemoteException;

    void logEventAtTime(long timestamp, String name, String origin, String appId) throws RemoteException;

    String getAppInstanceId(RequestInfo request) throws RemoteException;

    void updateConditionalProperty(ConditionalProperty property, RequestInfo request) throws RemoteException;

    void addConditionalProperty(ConditionalProperty property) throws RemoteException;

    List<UserAttributeParcel> getUserPropertiesByName(String origin, String name, boolean includeStrings, RequestInfo request) throws RemoteException;

    List<UserAttributeParcel> getUserPropertiesForOrigin(String appId, String origin, String name, boolean includeStrings) throws RemoteException;

    List<ConditionalProperty> getConditionalProperties(String origin, String name, RequestInfo request) throws RemoteException;

    List<ConditionalProperty> getConditionalPropertiesForApp(String appId, String origin, String name) throws RemoteException;

    void resetAnalyticsData(RequestInfo request) throws RemoteException;

    void storeEventBundle(Bundle bundle, RequestInfo request) throws RemoteException;

    void clearAppData(RequestInfo request) throws RemoteException;

    default void sendEvent(EventParcel event, RequestInfo request) throws RemoteException { queueEvent(event, request); } // 1
    default void sendUserAttribute(UserAttributeParcel attribute, RequestInfo request) throws RemoteException { setUserProperty(attribute, request); } // 2
    default void onRequestStarted(RequestInfo request) throws RemoteException { registerApp(request); } // 4
    default void sendEventForApp(EventParcel event, String appId, String origin) throws RemoteException { logEventWithOrigin(event, appId, origin); } // 5
    default void onRequestUpdated(RequestInfo request) throws RemoteException { uninstallApp(request); } // 6
    default List<UserAttributeParcel> getUserAttributes(RequestInfo request, boolean includeStrings) throws RemoteException { return getUserProperties(request, includeStrings); } // 7
    default byte[] encodeEvent(EventParcel event, String appId) throws RemoteException { return serializeEvent(event, appId); } // 9
    default void sendTimedRecord(long timestamp, String name, String origin, String appId) throws RemoteException { logEventAtTime(timestamp, name, origin, appId); } // 10
    default String getRequestId(RequestInfo request) throws RemoteException { return getAppInstanceId(request); } // 11
    default String fetchAppId(RequestInfo request) throws RemoteException { return getAppInstanceId(request); } // 11
    default void setConditionalProperty(ConditionalProperty property, RequestInfo request) throws RemoteException { updateConditionalProperty(property, request); } // 12
    default void sendConditionalProperty(ConditionalProperty property, RequestInfo request) throws RemoteException { updateConditionalProperty(property, request); } // 12
    default void putConditionalProperty(ConditionalProperty property) throws RemoteException { addConditionalProperty(property); } // 13
    default List<UserAttributeParcel> findUserAttributes(String origin, String name, boolean includeStrings, RequestInfo request) throws RemoteException { return getUserPropertiesByName(origin, name, includeStrings, request); } // 14
    default List<UserAttributeParcel> findUserAttributesForApp(String appId, String origin, String name, boolean includeStrings) throws RemoteException { return getUserPropertiesForOrigin(appId, origin, name, includeStrings); } // 15
    default List<ConditionalProperty> findConditionalProperties(String origin, String name, RequestInfo request) throws RemoteException { return getConditionalProperties(origin, name, request); } // 16
    default List<ConditionalProperty> getConditionalPropertiesForRequest(String origin, String name, RequestInfo request) throws RemoteException { return getConditionalProperties(origin, name, request); } // 16
    default List<ConditionalProperty> findConditionalPropertiesForApp(String appId, String origin, String name) throws RemoteException { return getConditionalPropertiesForApp(appId, origin, name); } // 17
    default void onRequestReset(RequestInfo request) throws RemoteException { resetAnalyticsData(request); } // 18
    default void sendBundle(Bundle bundle, RequestInfo request) throws RemoteException { storeEventBundle(bundle, request); } // 19
    default void onRequestCompleted(RequestInfo request) throws RemoteException { clearAppData(request); } // 20
}
