/*
 * Pairs a notification with an OutcomeSender and a 25-second fallback timer that the constructor
 * arms. Whichever comes first, an explicit finish call or the timer, triggers the send. Because
 * finish is synchronized and sets completed before sending, any later call only logs and returns.
 * The send runs on a new thread when canRunInBackground returns true, and otherwise on the
 * caller's thread.
 */
package app.sdk;

import com.onesignal.OSUtils;

import obfuse.NPStringFog;

/**
 * Delivers a notification result once, either when finish is called
 * or when the timeout fires first
 */
public class ResultDispatcher 
{
    public final TaskScheduler timer;
    public final Notification2 notification;
    public final OutcomeSender sender;
    public final Runnable timeoutTask;
    public boolean completed = false;

    public ResultDispatcher(OutcomeSender sender, Notification2 notification) {
        this.notification = notification;
        this.sender = sender;
        this.timer = TaskScheduler.getInstance();

        // On timeout, fall back to the original notification
        this.timeoutTask = new Runnable() {
            public void run()  {
                Logger2.log(Logger2.LogLevel.DEBUG, NPStringFog.decode(""));
                finish(getNotification());
            }
        };
        // Delay is 25000 ms. If finish is not called by then, the timeout passes the constructor's
        // notification, so the sender receives that payload as both the original and the result.
        timer.schedule(25000L, timeoutTask);
    }
    
    public synchronized void finish(final Notification2 notification) {
        // Cancelling first stops the pending fallback from firing after an explicit finish.
        timer.cancel(timeoutTask);

        if (completed)  {
            Logger2.writeLog(Logger2.LogLevel.DEBUG, NPStringFog.decode(""));
            return;
        }

        completed = true;

        if (canRunInBackground()){
            new Thread(new Runnable()   {
                public void run()  {
                    dispatchResult(ResultDispatcher.this,  notification);
                }
            }, NPStringFog.decode("")).start();
        } else {
            sendResult(notification);
        }
    }
    
    public Notification2 getNotification() {
        return notification;
    }
    
    public final void sendResult(Notification2 notification) {
        // The first argument is always the constructor's payload. The second is the given
        // notification's payload, or null when finish received null.
        sender.send(this.notification.getPayload(), notification != null ? notification.getPayload() : null);
    }
    
    public static void dispatchResult(ResultDispatcher dispatcher, Notification2 notification) {
        dispatcher.sendResult(notification);
    }
    
    public static boolean canRunInBackground() {
        return OSUtils.H();
    }
    
    @Override
    public String toString()   {
        return NPStringFog.decode("") + completed + NPStringFog.decode("") + notification + "";
    }
}
