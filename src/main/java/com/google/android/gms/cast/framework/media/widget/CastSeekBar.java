package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The seek bar of a cast media controller: a SeekBar whose changes go to its listener {@link #f}. */
public class CastSeekBar extends SeekBar {
    /** Hears the seek bar: progress changes and the start and end of a drag. */
    public interface Listener {
        void onProgressChanged(CastSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CastSeekBar seekBar);

        void onStopTrackingTouch(CastSeekBar seekBar);
    }

    public Listener f;

    public CastSeekBar(Context context) {
        this(context, null);
    }

    public CastSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (f != null) {
                    f.onProgressChanged(CastSeekBar.this, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (f != null) {
                    f.onStartTrackingTouch(CastSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (f != null) {
                    f.onStopTrackingTouch(CastSeekBar.this);
                }
            }
        });
    }
}
