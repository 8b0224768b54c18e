package d.i.b.e.e.u.u;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.cast.media.MediaTrack;
import d.i.b.e.e.u.d_2;

import com.google.android.gms.cast.MediaInfo;

import java.util.List;

/** The tracks chooser: lists the tracks of the media that plays; choosing one makes it the active track. */
public class j_2 extends DialogFragment {
    public static j_2 Q() {
        return new j_2();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        d_2 session = d.i.b.e.e.u.b_2.e(requireContext()).c().c();
        i_2 client = session == null ? null : session.p();
        MediaInfo info = client == null ? null : client.j();
        List<MediaTrack> tracks = info == null || info.V() == null ? java.util.Collections.emptyList() : info.V();
        String[] names = new String[tracks.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = tracks.get(i).getId();
        }
        return new AlertDialog.Builder(requireContext()).setItems(names, (dialog, which) -> {
            if (client != null) {
                client.setActiveMediaTracks(new long[] {which});
            }
        }).create();
    }
}
