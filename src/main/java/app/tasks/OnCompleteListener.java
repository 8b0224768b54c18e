package app.tasks;

/** Told once when a {@link Task} completes, successfully or not. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
