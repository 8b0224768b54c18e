package app.config.flags;

public interface ChangeListener {
    void onChange();
}
