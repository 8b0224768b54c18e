package d.i.b.e.k.e;

import android.widget.TextView;

import app.cast.media.l_2;
import cast.framework.ui.controller.a;

import com.google.android.gms.cast.MediaInfo;

import java.util.List;

/** A text of the media's metadata: the first of the keys that the metadata holds. */
public final class h0 extends a {
    private final TextView view;
    private final List<String> keys;

    public h0(TextView view, List<String> keys) {
        this.view = view;
        this.keys = keys;
    }

    @Override
    public void c() {
        MediaInfo info = client == null ? null : client.j();
        l_2 metadata = info == null ? null : info.c0();
        String text = null;
        for (int i = 0; metadata != null && text == null && i < keys.size(); i++) {
            text = metadata.getString(keys.get(i));
        }
        view.setText(text);
    }
}
