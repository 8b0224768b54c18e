/*
 * Click handler for the dialog's link button: it parses a fixed URI and opens it through
 * WebViewHelper.
 */
package ads.webview.helper;

import android.content.DialogInterface;
import android.net.Uri;

import ads.webview.AppUtils;

import obfuse.NPStringFog;

/** 連結監聽器: 點擊時開啟連結. */
public final class DialogLinkListener implements DialogInterface.OnClickListener {

  public final MessageDialogTask dialog;

  public DialogLinkListener(MessageDialogTask dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AppUtils.getInstance();
    Uri uri = Uri.parse(NPStringFog.decode(""));
    // Uses the building task's context, not the clicked DialogInterface.
    WebViewHelper.openUri(this.dialog.context, uri);
  }
}
