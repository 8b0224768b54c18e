package app.api.internal;

import android.content.Context;
import android.os.Looper;

import app.api.Api;
import app.availability.AvailabilityHelper;
import app.internal.ClientSettings;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.locks.Lock;

/** Makes the connection for sign-in mode 2 (an API gives the sign-in that others need): one state holder for all. */
public final class SignInClientFactory {
    private SignInClientFactory() {
    }

    public static OutcomeSender create(Context context, ApiClientImpl apiClient, Lock lock, Looper looper,
                                       AvailabilityHelper availability, Map clients, ClientSettings settings,
                                       Map optionalApis, Api.ApiClientFactory signInBuilder, ArrayList clientCallbacks) {
        return new SignInClient(context, apiClient, lock, looper, availability, clients, settings, optionalApis,
                signInBuilder, clientCallbacks, apiClient);
    }
}
