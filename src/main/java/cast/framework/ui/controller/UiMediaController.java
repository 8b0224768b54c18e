/*
 * Ties app views to the current session's remote client: bound views refresh on client events, and
 * clicks and seek-bar drags become playback commands. Each bind method may install a click
 * listener and stores a binding of type a under its view. A binding gets e(session) when a client
 * is attached, c() on refreshes, f() on detach and d() in k(). The constructor registers this
 * instance with a(this, d_2.class); afterwards the m and l callbacks attach a session, and h, n
 * and i detach it. Seek-bar values are bar-relative and are shifted by
 * streamProgress.getStreamStart before reaching the client or the p0 listeners.
 */
package cast.framework.ui.controller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import app.cast.media.SeekOptions;
import d.i.b.e.e.u.d_2;
import d.i.b.e.e.u.q;
import d.i.b.e.e.u.r;
import d.i.b.e.e.u.s;
import d.i.b.e.e.u.u.i_2;
import cast.framework.ui.controller.a;
import cast.framework.ui.controller.f_2;
import cast.framework.ui.controller.g_2;
import cast.framework.ui.controller.h_2;
import cast.framework.ui.controller.j_2;
import cast.framework.ui.controller.k_2;
import cast.framework.ui.controller.l_2;
import cast.framework.ui.controller.m_2;
import cast.framework.ui.controller.n_2;
import d.i.b.e.g.q.o_2;
import d.i.b.e.k.e.a0;
import d.i.b.e.k.e.b0;
import d.i.b.e.k.e.c0;
import d.i.b.e.k.e.d0;
import d.i.b.e.k.e.f0;
import d.i.b.e.k.e.g0;
import d.i.b.e.k.e.g7;
import d.i.b.e.k.e.h0;
import d.i.b.e.k.e.i0;
import d.i.b.e.k.e.k0;
import d.i.b.e.k.e.l0;
import d.i.b.e.k.e.m0;
import d.i.b.e.k.e.n0;
import d.i.b.e.k.e.nc;
import d.i.b.e.k.e.o0;
import d.i.b.e.k.e.p0;
import d.i.b.e.k.e.q0;
import d.i.b.e.k.e.z;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import obfuse.NPStringFog;

public class UiMediaController implements s<d_2>, i_2.b_2 {
    public static final d.i.b.e.e.v.b_2 LOG = new d.i.b.e.e.v.b_2(NPStringFog.decode(""));

    public final Activity activity;
    /**
     * A view can hold several bindings; adding to a view appends rather than replaces. Map
     * iteration order is unspecified, so bindings on different views refresh in no fixed order.
     */
    public final Map<View, List<a>> bindings = new HashMap<>();
    /**
     * A single optional listener; each client callback reaches it after bindings refresh, and
     * detach sets it back to null.
     */
    public i_2.b_2 listener;
    public i_2 remoteMediaClient;
    public final r sessionManager;
    /**
     * Held in a HashSet, so adding the same listener twice keeps one entry.
     */
    public final Set<p0> seekBarListeners = new HashSet<>();
    /**
     * The same instance goes to the forward, rewind and seek-bar bindings. attachSession and
     * detachSession keep its remoteMediaClient in step with the client held here.
     */
    public StreamProgress streamProgress = StreamProgress.create();

    /**
     * castContext may be null, which leaves sessionManager null; then no registration happens and
     * addBinding stores nothing.
     */
    public UiMediaController(Activity activity) {
        this.activity = activity;
        d.i.b.e.e.u.b_2 castContext = d.i.b.e.e.u.b_2.h(activity);
        nc.c(g7.zzbdt);
        r sessionManager2 = castContext != null ? castContext.c() : null;
        this.sessionManager = sessionManager2;
        // Registration uses a context looked up again with e(activity). The current session is
        // attached right away, so a session that already exists drives the bindings without
        // waiting for a callback.
        if (sessionManager != null) {
            r sessionManager3 = d.i.b.e.e.u.b_2.e(activity).c();
            sessionManager3.a(this, d_2.class);
            attachSession(sessionManager3.c());
        }
    }

    /**
     * The click listener gets this controller and the interval, and the binding also receives the
     * shared streamProgress.
     */
    public void bindForwardButton(View forwardButton, long intervalInMs) {
        o_2.f(NPStringFog.decode(""));
        forwardButton.setOnClickListener(new k_2(this, intervalInMs));
        addBinding(forwardButton, new b0(forwardButton, streamProgress));
    }

    public void bindSkipNextButton(View view) {
        o_2.f(NPStringFog.decode(""));
        view.setOnClickListener(new n_2(this));
        addBinding(view, new d0(view));
    }

    public void bindPlaybackView(View adBreakView) {
        o_2.f(NPStringFog.decode(""));
        addBinding(adBreakView, new f0(adBreakView));
    }

    public void bindRewindButton(View rewindButton, long intervalInMs) {
        o_2.f(NPStringFog.decode(""));
        rewindButton.setOnClickListener(new j_2(this, intervalInMs));
        addBinding(rewindButton, new k0(rewindButton, streamProgress));
    }

    public void bindSkipIndexButton(View view, int index) {
        o_2.f(NPStringFog.decode(""));
        view.setOnClickListener(new d.i.b.e.e.u.u.l.i_2(this));
        addBinding(view, new n0(view, index));
    }

    public void bindSkipIndexBackButton(View view, int index) {
        o_2.f(NPStringFog.decode(""));
        view.setOnClickListener(new h_2(this));
        addBinding(view, new m0(view, index));
    }

    public void bindBinding(View view, a uiBinding) {
        o_2.f(NPStringFog.decode(""));
        addBinding(view, uiBinding);
    }

    public void bindQueueItemView(View queueItemView, int itemIndex) {
        o_2.f(NPStringFog.decode(""));
        addBinding(queueItemView, new q0(queueItemView, itemIndex));
    }

    /**
     * The order matters: detachSession runs while bindings still exist so each gets f(), and only
     * then are they cleared and this instance unregistered.
     */
    public void detach() {
        o_2.f(NPStringFog.decode(""));
        detachSession();
        bindings.clear();
        r sessionManager2 = sessionManager;
        if (sessionManager2 != null) {
            sessionManager2.e(this, d_2.class);
        }
        listener = null;
    }

    public i_2 getRemoteMediaClient() {
        o_2.f(NPStringFog.decode(""));
        return remoteMediaClient;
    }

    public boolean hasRemoteMediaClient() {
        o_2.f(NPStringFog.decode(""));
        return remoteMediaClient != null;
    }

    /**
     * Does nothing without a client, when p() is false, or when the activity is not a
     * FragmentActivity.
     */
    public void showMediaQueue(View view) {
        i_2 remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 == null || !remoteMediaClient2.p()) {
            return;
        }
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            androidx.fragment.app.DialogFragment dialog = d.i.b.e.e.u.u.j_2.Q();
            androidx.fragment.app.FragmentActivity fragmentActivity = (androidx.fragment.app.FragmentActivity) activity;
            FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            // Any fragment found under the lookup tag is removed in the same transaction that
            // shows the new dialog.
            Fragment existing = fragmentActivity.getSupportFragmentManager().findFragmentByTag(NPStringFog.decode(""));
            if (existing != null) {
                transaction.remove(existing);
            }
            dialog.show(transaction, NPStringFog.decode(""));
        }
    }

    /**
     * Without w() the seek is unbounded: g() plus the delta.
     */
    public void seekForward(View view, long deltaInMs) {
        i_2 remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 == null || !remoteMediaClient2.p()) {
            return;
        }
        if (getRemoteMediaClient() == null || !getRemoteMediaClient().p() || !getRemoteMediaClient().w()) {
            remoteMediaClient2.R(remoteMediaClient2.g() + deltaInMs);
            return;
        }
        // With w() the target is capped at the absolute seekable end: g() 40000, a delta of 30000,
        // a seekable end of 50000 and a stream start of 10000 give min(70000, 60000) = 60000.
        remoteMediaClient2.R(Math.min(remoteMediaClient2.g() + deltaInMs, streamProgress.getSeekableEnd() + streamProgress.getStreamStart()));
    }

    /**
     * Builds an explicit intent from the class name that V() returns on the media options. Nothing
     * starts when the options are missing or that name is empty.
     */
    public void openExpandedController(View context) {
        d.i.b.e.e.u.u.a mediaOptions = d.i.b.e.e.u.b_2.e(activity).a().V();
        if (mediaOptions != null && !TextUtils.isEmpty(mediaOptions.V())) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(activity.getApplicationContext(), mediaOptions.V()));
            activity.startActivity(intent);
        }
    }

    public void toggleMute(ImageView view) {
        d_2 castSession = d.i.b.e.e.u.b_2.e(activity.getApplicationContext()).c().c();
        if (castSession != null && castSession.c()) {
            try {
                // Gives the IOException catch below a throw site
                if (false) {
                    throw (IOException) null;
                }
                // Flips the state by passing the negation of r() to t(); this only runs when a
                // session exists and c() holds.
                castSession.t(!castSession.r());
            } catch (IOException | IllegalArgumentException e) {
                LOG.c(NPStringFog.decode(""), e);
            }
        }
    }

    public void stopPlayback(ImageView view) {
        i_2 remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 == null || !remoteMediaClient2.p()) {
            return;
        }
        remoteMediaClient2.W();
    }

    public void seekBackward(View view, long deltaInMs) {
        i_2 remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 == null || !remoteMediaClient2.p()) {
            return;
        }
        if (getRemoteMediaClient() == null || !getRemoteMediaClient().p() || !getRemoteMediaClient().w()) {
            remoteMediaClient2.R(remoteMediaClient2.g() - deltaInMs);
            return;
        }
        // Mirrors seekForward: g() 15000, a delta of 10000, a seekable start of 8000 and a stream
        // start of 2000 give max(5000, 10000) = 10000.
        remoteMediaClient2.R(Math.max(remoteMediaClient2.g() - deltaInMs, streamProgress.getSeekableStart() + streamProgress.getStreamStart()));
    }

    /**
     * h, n and i all drop the current client; o, g, j and f do nothing.
     */
    @Override
    public void h(d_2 castSession, int i) {
        detachSession();
    }

    @Override
    public void o(d_2 castSession) {
    }

    @Override
    public void n(d_2 castSession, int i) {
        detachSession();
    }

    /**
     * m and l pass the session to attachSession, which ignores it if a client is already held.
     */
    @Override
    public void m(d_2 castSession, boolean z) {
        attachSession(castSession);
    }

    @Override
    public void g(d_2 castSession, String str) {
    }

    @Override
    public void i(d_2 castSession, int i) {
        detachSession();
    }

    @Override
    public void l(d_2 castSession, String str) {
        attachSession(castSession);
    }

    @Override
    public void j(d_2 castSession) {
    }

    @Override
    public void f(d_2 castSession, int i) {
    }

    /**
     * Bindings refresh first, then the optional listener hears the same event; b, c, d and e
     * follow the same pattern.
     */
    @Override
    public void a() {
        notifyBindingsUpdated();
        i_2.b_2 remoteMediaClientListener = listener;
        if (remoteMediaClientListener != null) {
            remoteMediaClientListener.a();
        }
    }

    public void pausePlayback(View view) {
        i_2 remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 == null || !remoteMediaClient2.p()) {
            return;
        }
        remoteMediaClient2.J(null);
    }

    @Override
    public void b() {
        notifyBindingsUpdated();
        i_2.b_2 remoteMediaClientListener = listener;
        if (remoteMediaClientListener != null) {
            remoteMediaClientListener.b();
        }
    }

    public void resumePlayback(View view) {
        i_2 remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 == null || !remoteMediaClient2.p()) {
            return;
        }
        remoteMediaClient2.K(null);
    }

    @Override
    public void c() {
        notifyBindingsUpdated();
        i_2.b_2 remoteMediaClientListener = listener;
        if (remoteMediaClientListener != null) {
            remoteMediaClientListener.c();
        }
    }

    public void setListener(i_2.b_2 listener2) {
        o_2.f(NPStringFog.decode(""));
        listener = listener2;
    }

    @Override
    public void d() {
        notifyBindingsUpdated();
        i_2.b_2 remoteMediaClientListener = listener;
        if (remoteMediaClientListener != null) {
            remoteMediaClientListener.d();
        }
    }

    @Override
    public void e() {
        notifyBindingsUpdated();
        i_2.b_2 remoteMediaClientListener = listener;
        if (remoteMediaClientListener != null) {
            remoteMediaClientListener.e();
        }
    }

    public final void addSeekBarListener(p0 seekBarListener) {
        seekBarListeners.add(seekBarListener);
    }

    public final StreamProgress getStreamProgress() {
        return streamProgress;
    }

    /**
     * Only takes a session when no client is held, the session is a d_2 and c() holds. If p()
     * yields null, the state stays unchanged and a later session may attach.
     */
    public final void attachSession(q session) {
        if (!hasRemoteMediaClient() && session instanceof d_2 && session.c()) {
            d_2 castSession = (d_2) session;
            remoteMediaClient = castSession.p();
            i_2 remoteMediaClient2 = remoteMediaClient;
            if (remoteMediaClient2 != null) {
                remoteMediaClient2.b(this);
                // Read from p() again rather than reusing the held reference.
                streamProgress.remoteMediaClient = castSession.p();
                for (List<a> list : bindings.values()) {
                    for (a uiBinding : list) {
                        uiBinding.e(castSession);
                    }
                }
                // A single refresh runs after every binding has received the session.
                notifyBindingsUpdated();
            }
        }
    }

    /**
     * Unlike the other callbacks, this calls d() on each binding instead of a refresh, then
     * forwards k() to the listener.
     */
    @Override
    public void k() {
        Iterator<List<a>> iterator = bindings.values().iterator();
        while (iterator.hasNext()) {
            for (a uiBinding : iterator.next()) {
                uiBinding.d();
            }
        }
        i_2.b_2 remoteMediaClientListener = listener;
        if (remoteMediaClientListener != null) {
            remoteMediaClientListener.k();
        }
    }

    /**
     * Sends i(false) to each seek-bar listener at drag start; seekTo later sends i(true) before
     * issuing the seek.
     */
    public final void notifySeekBarStarted() {
        for (p0 seekBarListener : seekBarListeners) {
            seekBarListener.i(false);
        }
    }

    public final void onSeekBarProgressChanged(CastSeekBar castSeekBar, int i, boolean z) {
        notifyProgressChanged(i, z);
    }

    public final void onSeekBarStartTrackingTouch(CastSeekBar castSeekBar) {
        notifySeekBarStarted();
    }

    /**
     * The final bar value is bar-relative; seekTo converts it to absolute time.
     */
    public final void onSeekBarStopTrackingTouch(CastSeekBar castSeekBar) {
        seekTo(castSeekBar.getProgress());
    }

    public final void addBinding(View view, a uiBinding) {
        // Without a session manager the binding is dropped, even though the bind method may
        // already have set a click listener.
        if (sessionManager == null) {
            return;
        }
        List<a> list = bindings.get(view);
        if (list == null) {
            list = new ArrayList<>();
            bindings.put(view, list);
        }
        list.add(uiBinding);
        // A binding added while a client is held gets the current session and a refresh at once,
        // instead of waiting for the next callback. The refresh reaches every binding, not only
        // the new one.
        if (hasRemoteMediaClient()) {
            uiBinding.e(sessionManager.c());
            notifyBindingsUpdated();
        }
    }

    /**
     * A no-op when nothing is held, so repeated end callbacks do nothing more. In order,
     * streamProgress loses its client, each binding gets f(), this controller is removed with
     * O(this), and the reference is dropped so attachSession can accept a new session.
     */
    public final void detachSession() {
        if (!hasRemoteMediaClient()) {
            return;
        }
        streamProgress.remoteMediaClient = null;
        for (List<a> list : bindings.values()) {
            for (a uiBinding : list) {
                uiBinding.f();
            }
        }
        remoteMediaClient.O(this);
        remoteMediaClient = null;
    }

    public final void notifyBindingsUpdated() {
        Iterator<List<a>> iterator = bindings.values().iterator();
        while (iterator.hasNext()) {
            for (a uiBinding : iterator.next()) {
                uiBinding.c();
            }
        }
    }

    /**
     * Listeners get i(true) first, whether or not a client exists; the seek itself needs a client
     * with p() true.
     */
    public final void seekTo(int seekToInMs) {
        boolean z;
        Iterator<p0> iterator = seekBarListeners.iterator();
        while (true) {
            // z is reset on each pass, so it always leaves the loop as true.
            z = true;
            if (!iterator.hasNext()) {
                break;
            }
            iterator.next().i(true);
        }
        i_2 remoteMediaClient2 = getRemoteMediaClient();
        if (remoteMediaClient2 != null && remoteMediaClient2.p()) {
            // Converts the bar position to absolute time: a bar value of 30000 with a stream start
            // of 100000 seeks to 130000.
            long streamStart = ((long) seekToInMs) + streamProgress.getStreamStart();
            i_2 remoteMediaClient3 = remoteMediaClient2;
            SeekOptions.a builder = new SeekOptions.a().d(streamStart);
            // The flag passed to c() on the builder stays true only when r() holds and
            // isLiveSeekable accepts the target.
            if (!remoteMediaClient2.r() || !streamProgress.isLiveSeekable(streamStart)) {
                z = false;
            }
            remoteMediaClient3.T(builder.c(z).a());
        }
    }

    public void bindImageView(ImageView imageView, d.i.b.e.e.u.u.b_2 imageHints, int maxWidth) {
        o_2.f(NPStringFog.decode(""));
        addBinding(imageView, new c0(imageView, activity, imageHints, maxWidth, null));
    }

    /**
     * Passes a width of 0 and the extra view, where bindImageView passes its width and null.
     */
    public void bindImageViewWithView(ImageView imageView, d.i.b.e.e.u.u.b_2 imageHints, View view) {
        o_2.f(NPStringFog.decode(""));
        addBinding(imageView, new c0(imageView, activity, imageHints, 0, view));
    }

    /**
     * Defaults the refresh interval to 1000 ms.
     */
    public void bindProgressBar(ProgressBar progressBar) {
        bindProgressBarWithInterval(progressBar, 1000L);
    }

    public void bindProgressBarWithInterval(ProgressBar progressBar, long updateIntervalMs) {
        o_2.f(NPStringFog.decode(""));
        addBinding(progressBar, new l0(progressBar, updateIntervalMs));
    }

    public void bindSeekBar(CastSeekBar seekBar, long updateIntervalMs) {
        o_2.f(NPStringFog.decode(""));
        nc.c(g7.zzbdr);
        seekBar.f = new l_2(this);
        addBinding(seekBar, new a0(seekBar, updateIntervalMs, streamProgress));
    }

    /**
     * Wraps the key in an immutable single-element list.
     */
    public void bindTextView(TextView textView, String metadataKey) {
        o_2.f(NPStringFog.decode(""));
        bindTextViewList(textView, Collections.singletonList(metadataKey));
    }

    public void bindTextViewList(TextView textView, List<String> list) {
        o_2.f(NPStringFog.decode(""));
        addBinding(textView, new h0(textView, list));
    }

    public void bindStreamPositionText(TextView atPositionTextView) {
        o_2.f(NPStringFog.decode(""));
        addBinding(atPositionTextView, new o0(atPositionTextView));
    }

    public void bindStartButton(ImageView view) {
        o_2.f(NPStringFog.decode(""));
        view.setOnClickListener(new f_2(this));
        addBinding(view, new g0(view, activity));
    }

    public void bindImageWithDrawables(ImageView view, Drawable drawable, Drawable drawable2, Drawable drawable3, View view2, boolean hideWhenAttached) {
        o_2.f(NPStringFog.decode(""));
        nc.c(g7.zzbdq);
        view.setOnClickListener(new g_2(this));
        addBinding(view, new i0(view, activity, drawable, drawable2, drawable3, view2, hideWhenAttached));
    }

    public void bindClickableView(View clickableView) {
        o_2.f(NPStringFog.decode(""));
        clickableView.setOnClickListener(new m_2(this));
        addBinding(clickableView, new z(clickableView, activity));
    }

    /**
     * Only user-made changes reach the listeners, converted to absolute time: a progress of 5000
     * with a stream start of 60000 is reported as 65000.
     */
    public final void notifyProgressChanged(int progress, boolean isUser) {
        if (isUser) {
            for (p0 seekBarListener : seekBarListeners) {
                seekBarListener.h(progress + streamProgress.getStreamStart());
            }
        }
    }
}
