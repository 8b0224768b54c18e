package app.remote.client;

import android.os.IInterface;

/** A result interface handed to the services app. */
public interface ResultData extends IInterface {
}
