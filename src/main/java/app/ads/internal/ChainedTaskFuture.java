/*
 * Transform stage of a chained future. applyTransform runs the converter on the input value and
 * returns the ConvertedResponse it produces. onSourceReady installs a ConvertedResponse as the
 * future to follow.
 */
package app.ads.internal;

import app.availability.common.Preconditions;
import android.os.RemoteException;

import java.io.IOException;

import obfuse.NPStringFog;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.json.JSONException;

/**
 * A chained task future.
 */
public final class ChainedTaskFuture<I, O> extends AbstractTransformFuture {
    public ChainedTaskFuture(ConvertedResponse<? extends I> convertedResponse, ResponseConverterInterface<? super I, ? extends O> responseConverterInterface) {
        super(convertedResponse, responseConverterInterface);
    }

    @Override
    public final void onSourceReady(Object obj) {
        setSourceFuture((ConvertedResponse) obj);
    }

    @Override
    public final Object applyTransform(Object obj, @NullableDecl Object obj2) throws Exception {
        ResponseConverterInterface responseConverterInterface = (ResponseConverterInterface) obj;
        ConvertedResponse result = responseConverterInterface.apply(obj2);
        // A converter that returns null is rejected here; the converter itself is passed as the
        // message argument, so the failing stage can be identified.
        Preconditions.checkNotNull(result, NPStringFog.decode(""), responseConverterInterface);
        return result;
    }
}
