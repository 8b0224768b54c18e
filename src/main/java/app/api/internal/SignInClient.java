package app.api.internal;

import android.content.Context;
import android.os.Looper;

import app.api.Api;
import app.availability.AvailabilityHelper;
import app.internal.ClientSettings;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.locks.Lock;

/** The connection state holder under the name the API client makes it by. */
public final class SignInClient extends ConnectionOwner {
    public SignInClient(Context context, ApiClientImpl apiClient, Lock lock, Looper looper, AvailabilityHelper availability,
                        Map clients, ClientSettings settings, Map optionalApis, Api.ApiClientFactory signInBuilder,
                        ArrayList clientCallbacks, InternalConnectionCallbacks callbacks) {
        super(context, apiClient, lock, looper, availability, clients, settings, optionalApis, signInBuilder,
                clientCallbacks, callbacks);
    }
}
