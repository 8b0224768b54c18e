package app.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.shadeed.sparkgold.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.push.payload.DeliveryConfig;
import app.push.payload.NotificationPayload;
import app.sdk.Notification2;
import app.sdk.OutcomeSender;
import app.sdk.ResultDispatcher;
import app.sdk.SafeJson;

/**
 * Reads a push payload into the notification and its delivery settings, and shows the result that the
 * dispatcher delivers.
 */
public class PushWorker extends Worker implements OutcomeSender
{
    private DeliveryConfig config;

    public PushWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        SafeJson json;
        try {
            json = new SafeJson(new JSONObject(String.valueOf(getInputData().getString(PushReceiver.EXTRA_PAYLOAD))));
        } catch (JSONException e) {
            return Result.failure();
        }
        JSONObject delivery = json.getObject("delivery");
        config = readConfig(delivery != null ? new SafeJson(delivery) : new SafeJson());
        Notification2 notification = new Notification2(readPayload(json));
        new ResultDispatcher(this, notification).finish(notification);
        return Result.success();
    }

    static NotificationPayload readPayload(SafeJson json) {
        NotificationPayload payload = new NotificationPayload();
        payload.setTitle(json.getStringOr("title", payload.getTitle()));
        payload.setMessage(json.getStringOr("message", payload.getMessage()));
        payload.setBody(json.getStringOr("body", payload.getBody()));
        payload.setTag(json.getStringOr("tag", payload.getTag()));
        payload.setUrl(json.getStringOr("url", payload.getUrl()));
        payload.setCategory(json.getStringOr("category", payload.getCategory()));
        payload.setImage(json.getStringOr("image", payload.getImage()));
        payload.setSound(json.getStringOr("sound", payload.getSound()));
        payload.setGroup(json.getStringOr("group", payload.getGroup()));
        payload.setIcon(json.getStringOr("icon", payload.getIcon()));
        payload.setPriority(json.getIntOr("priority", payload.getPriority()));
        return payload;
    }

    static DeliveryConfig readConfig(SafeJson json) {
        DeliveryConfig config = new DeliveryConfig();
        config.setChannel(json.getStringOr("channel", config.channel));
        config.setSound(json.getStringOr("sound", config.sound));
        config.setVibrationPattern(json.getStringOr("vibrationPattern", config.getVibrationPattern()));
        config.setLedColor(json.getStringOr("ledColor", config.ledColor));
        config.setPriority(json.getIntOr("priority", config.priority));
        config.setLargeIcon(json.getStringOr("largeIcon", config.getLargeIcon()));
        config.setCollapseKey(json.getStringOr("collapseKey", config.collapseKey));
        config.setRetryCount(json.getIntOr("retryCount", config.retryCount));
        config.setTickerText(json.getStringOr("tickerText", config.getTickerText()));
        return config;
    }

    @Override
    public void send(Object original, Object modified) {
        if (modified == null)
            return;
        NotificationPayload payload = (NotificationPayload) modified;
        Context context = getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26)
            manager.createNotificationChannel(new NotificationChannel(config.channel, config.channel, NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(payload.getTag(), 0, new NotificationCompat.Builder(context, config.channel)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(payload.getTitle())
                .setContentText(payload.getMessage())
                .setTicker(config.getTickerText())
                .setGroup(payload.getGroup())
                .setPriority(payload.getPriority())
                .build());
    }
}
