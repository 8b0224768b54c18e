package app.ads.internal;

import android.webkit.ValueCallback;

/** Hears the answer of a {@link JsEvaluator}'s script; its format is hidden, so the answer is only logged. */
public final class JsResultCallback implements ValueCallback<String> {
    public JsResultCallback(JsEvaluator evaluator) {
    }

    @Override
    public void onReceiveValue(String answer) {
        LogUtil.logDebug(answer);
    }
}
