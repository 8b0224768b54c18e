package ads.webview.helper;

import android.app.AlertDialog;
import android.content.Context;

import obfuse.NPStringFog;

/** Shows an {@link AlertDialog} with a message when run. */
public final class MessageDialogTask implements Runnable {

  /** Creates a task that shows {@code message} in a dialog inside {@code context}. */
  public MessageDialogTask(
      DialogHelper owner, Context context, String message, boolean hasTitle, boolean singleButton) {
    this.context = context;
    this.message = message;
    this.hasTitle = hasTitle;
    this.singleButton = singleButton;
  }

  @Override
  public void run() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(message);

    builder.setTitle(hasTitle ? NPStringFog.decode("") : NPStringFog.decode(""));
    final boolean mySingleButton = singleButton;
    final String dismissLabel = NPStringFog.decode("");
    if (mySingleButton) {
      builder.setNeutralButton(dismissLabel, null);
    } else {
      builder.setPositiveButton(
          NPStringFog.decode(""), new DialogLinkListener(this));

      // Set button handlers.
      builder.setNegativeButton(dismissLabel, null);
    }

    AlertDialog handle = builder.create();
    handle.show();
  }

  /** The Android {@link Context} that any dialogs should show up inside of. */
  public final Context context;

  /** The request message that should be displayed in the dialog. */
  public final String message;

  /** Selects which of the two titles the dialog shows. */
  public final boolean hasTitle;

  /**
   * If {@code true}, the dialog has a single neutral button; otherwise it has a link button and a
   * dismiss button.
   */
  public final boolean singleButton;
}
