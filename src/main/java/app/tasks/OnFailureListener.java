package app.tasks;

/** Told once when a {@link Task} fails, with its exception. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
