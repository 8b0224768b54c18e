package app.remote.client;

/** Takes in the device's new status (volume, mute). Runs on the client's looper. */
public final class InfoTask implements Runnable {
    private final ClientCore cc;
    private final StatusUpdate info;

    public InfoTask(CallbackHandler handler, ClientCore cc, StatusUpdate info) {
        this.cc = cc;
        this.info = info;
    }

    @Override
    public void run() {
        cc.updateDeviceStatus(info);
    }
}
