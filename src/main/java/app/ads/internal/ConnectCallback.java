package app.ads.internal;

import android.os.ParcelFileDescriptor;

import ads.webview.helper.ResponseParcel;

/** Takes the request service's answer to a fetch: the response's stream completes it; a parcel instead fails it. */
public final class ConnectCallback extends ResultStub {
    private final BaseConnectionListener fetch;

    public ConnectCallback(BaseConnectionListener fetch) {
        this.fetch = fetch;
    }

    @Override
    public void onFileDescriptor(ParcelFileDescriptor stream) {
        fetch.future.setResult(new ParcelFileDescriptor.AutoCloseInputStream(stream));
    }

    @Override
    public void onResponseParcel(ResponseParcel response) {
        fetch.future.setException(new ErrorResult(1));
    }
}
