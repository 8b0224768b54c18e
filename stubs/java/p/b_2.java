// Thin bridge: Retrofit's Call under its obfuscated name p.b_2; r() is enqueue() with a p.d_2 callback.
// Services return it through the call adapter below, which hands every call on to retrofit2's own.
package p;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public interface b_2<T> extends Call<T> {
    default void r(d_2<T> callback) {
        enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.b(b_2.this, new r<>(response));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.a(b_2.this, t);
            }
        });
    }

    final class Adapter extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != b_2.class) return null;
            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            Executor executor = retrofit.callbackExecutor() != null ? retrofit.callbackExecutor() : Runnable::run;
            return new CallAdapter<Object, b_2<Object>>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public b_2<Object> adapt(Call<Object> call) {
                    return new Bridge<>(call, executor);
                }
            };
        }
    }

    final class Bridge<T> implements b_2<T> {
        private final Call<T> call;
        private final Executor executor;

        Bridge(Call<T> call, Executor executor) {
            this.call = call;
            this.executor = executor;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    executor.execute(() -> callback.onResponse(Bridge.this, response));
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    executor.execute(() -> callback.onFailure(Bridge.this, t));
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            return call.execute();
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Bridge<T> clone() {
            return new Bridge<>(call.clone(), executor);
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
