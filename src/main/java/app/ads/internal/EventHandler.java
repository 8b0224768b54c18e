/*
 * Handles an event map for an ad view by reading one action value and pausing or resuming playback
 * when it equals one of two decoded strings; any other action is ignored.
 */
package app.ads.internal;

import java.util.Map;

import ads.webview.PlaybackControl;

import obfuse.NPStringFog;

public final class EventHandler implements Callback
{
    @Override
    public final void handle(Object ad, Map map)
    {
        PlaybackControl adLayout = (AdView) ad;
        String action = (String) map.get(NPStringFog.decode(""));

        if (NPStringFog.decode("").equals(action))
        {
            adLayout.pause();
        }
        else if (NPStringFog.decode("").equals(action))
        {
            adLayout.resume();
        }
    }
}
