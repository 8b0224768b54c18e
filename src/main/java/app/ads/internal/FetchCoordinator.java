/*
 * Fetches an InputStream through a primary operation and, when that ends in ErrorResult, through a
 * fallback operation, converting the stream asynchronously on the task executor. fetchInfo uses a
 * fetcher built by FetchRequestFactory and falls back to the file service with the caller's Binder
 * uid. fetchContent reads the file by key, falls back to the file service by key, and rejects
 * restricted keys up front.
 */
package app.ads.internal;

import android.os.Binder;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;
import obfuse.NPStringFog;

public final class FetchCoordinator {
    public final FileFetcher fileFetcher;
    public final ProviderHandle<FileServiceClient> fileServiceProvider;
    public final TaskExecutor2 taskExecutor;

    public FetchCoordinator(TaskExecutor2 taskExecutor, FileFetcher fileFetcher, ProviderHandle<FileServiceClient> streamServiceProvider) {
        this.taskExecutor = taskExecutor;
        this.fileFetcher = fileFetcher;
        this.fileServiceProvider = streamServiceProvider;
    }

    public final ConvertedResponse<ErrorInfo> fetchInfo(ErrorInfo errorInfo) {
        FetchCallContext context = new FetchCallContext(errorInfo);
        FetchOperation<InputStream> createStreamFetcher = FetchRequestFactory.create(this.fileFetcher);
        // getCallingUid is read only when the fallback runs, not when fetchInfo is called.
        FetchOperation<InputStream> operation2 = info -> this.fileServiceProvider.get().fetchForUid(info, 
                        Binder.getCallingUid());
        // The call context doubles as the converter applied to whichever stream succeeds.
        return fetchWithFallback(errorInfo, createStreamFetcher, operation2, context);
    }

    public final ConvertedResponse<Void> fetchContent(ErrorInfo errorInfo) {
        // Restricted keys fail at once with FetchException code 2; neither fetcher is tried.
        if (DebugMode.isRestricted(errorInfo.fileKey)) {
            return ResponseFactory.immediateFailure(new FetchException(2,
                    NPStringFog.decode("")));
        }
        ResponseConverterInterface<InputStream, Void> resultTransformer = FetchResultTransformer.INSTANCE;
        FetchOperation<InputStream> operation2 = info -> this.fileFetcher.fetchFile(info.fileKey);
        FetchOperation<InputStream> operation3 = info -> this.fileServiceProvider.get().fetchByKey(info.fileKey);
        return fetchWithFallback(errorInfo, operation2, operation3, resultTransformer);
    }

    public final <RetT> ConvertedResponse<RetT> fetchWithFallback(ErrorInfo errorInfo, FetchOperation<InputStream> primaryFetcher, FetchOperation<InputStream> fallbackFetcher, ResponseConverterInterface<InputStream, RetT> converter) {
        ConvertedResponse<InputStream> fetchResponse;
        String url = errorInfo.url;
        AppUtils.checkInitialized();
        // A disallowed URL skips the primary fetch and starts from an ErrorResult(1) failure, so
        // the fallback below still runs.
        if (WebViewHelper.isAllowedUrl(url)) {
            // ExecutionException from the primary is passed to FetchErrorHandler, which may map it
            // to the ErrorResult that triggers the fallback.
            fetchResponse = ResponseFactory.catching(
                    primaryFetcher.execute(errorInfo),
                    ExecutionException.class, 
                    FetchErrorHandler.INSTANCE, 
                    this.taskExecutor);
        } else {
            fetchResponse = ResponseFactory.immediateFailure(new ErrorResult(1));
        }

        // On ErrorResult, retry through the fallback fetcher
        return ResponseFactory.catching(
                ResponseFactory.transform(
                ResponseFactory.unwrap(fetchResponse), converter, this.taskExecutor),
                ErrorResult.class, 
                err -> ResponseFactory.transform(
                fallbackFetcher.execute(errorInfo), 
                        converter, 
                        this.taskExecutor), this.taskExecutor);
    }
}
