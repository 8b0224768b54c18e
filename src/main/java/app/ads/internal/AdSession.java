/*
 * Tracks one ad's lifecycle around a view. The constructor gives the session a random UUID id,
 * picks an EmbeddedTracker for the two embedded config types and an ExternalTracker for any other
 * type, and then registers both the session and the tracker's target with shared registries. start
 * activates the session once and passes the current volume to the tracker. updateView swaps the
 * view and takes it away from other registered sessions, and end releases everything. Once ended,
 * obstruction and view updates are ignored and the tracker field is null.
 */
package app.ads.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import obfuse.NPStringFog;

public final class AdSession extends AdSessionBase
{

	public static final Pattern ID_PATTERN = Pattern.compile(NPStringFog.decode(""));
	public ViewReference viewRef;
	public SessionTracker tracker;
	public final List<Obstruction> obstructions = new ArrayList<>();
	public boolean started = false;
	public boolean ended = false;
	public final SessionConfig config;
	public final SessionContext context;
	public final String sessionId;

	public AdSession(SessionContext context, SessionConfig config) {
		this.context = context;
		this.config = config;
		sessionId = UUID.randomUUID().toString();
		// Starts with an empty view reference so viewRef is non-null and getAdView works before
		// any updateView call.
		setView(null);

		if (config.getType() == SessionType.EMBEDDED || config.getType() == SessionType.EMBEDDED_SCRIPT) {
			this.tracker = new EmbeddedTracker(config.getEmbeddedSource());
		} else {
			this.tracker = new ExternalTracker(config.getExternalSource(), null);
		}
		this.tracker.init();

		SessionRegistry.getInstance().add(this);

		TargetRegistry.getInstance().register(tracker.getTarget(), context.getOwner());

	}

	@Override
	public final void start() {
		if (started) {
			return;
		}
		started = true;
		SessionRegistry.getInstance().activate(this);
		// The tracker gets the device volume as it stands at start, before onStart runs.
		float volume = VolumeMonitor.getInstance().getVolume();
		tracker.setVolume(volume);
		tracker.onStart(this, config);

	}

	@Override
	public final void addFriendlyObstruction(View view, ObstructionPurpose purpose, String reason) {
		if (ended) {
			return;
		}

		if (reason != null) {
			// A non-null reason must be at most 50 characters and fully match ID_PATTERN,
			// otherwise the call throws; a null reason skips the check.
			if (reason.length() > 50 || !ID_PATTERN.matcher(reason).matches()) {
				throw new IllegalArgumentException(NPStringFog.decode(""));
			}
		}

		Obstruction friendlyView = null;

		// Views are compared by instance, so adding the same view twice keeps only the first
		// purpose and reason.
		for (Obstruction aViewFriendlyObstructionList : obstructions) {
			if (aViewFriendlyObstructionList.getViewReference().get() == view) {
				friendlyView = aViewFriendlyObstructionList;
				break;
			}
		}

		if (friendlyView == null) {
			obstructions.add(new Obstruction(view, purpose, reason));
		}
	}

	@Override
	@Deprecated
	public final void addObstructionSimple(View view) {
		addFriendlyObstruction(view, ObstructionPurpose.DEFAULT, null);
	}

	@Override
	public final void updateView(View view) {
		if (ended) {
			return;
		}

		// Passing the current view again is a no-op and does not notify the tracker.
		if (getAdView() == view) {
			return;
		}

		setView(view);


		tracker.onViewChanged();
		// Other registered sessions that hold this same view instance have their reference
		// cleared, so they stop reporting it.
		Collection<AdSession> sessions = SessionRegistry.getInstance().getSessions();
		if (sessions != null && sessions.size() > 0) {
			for (AdSession session : sessions) {
				if (session != this && session.getAdView() == view) {
					session.viewRef.clear();
				}
			}
		}
	}

	public final List<Obstruction> getObstructions() {
		return obstructions;
	}

	public final SessionTracker getTracker() {
		return tracker;
	}

	public final String getSessionId() {
		return sessionId;
	}

	public final View getAdView() {
		return viewRef.get();
	}

	@Override
	public final void end() {
		if (ended) {
			return;
		}

		// The target is unregistered before the tracker is destroyed and nulled, because
		// unregistering still reads tracker.getTarget().
		viewRef.clear();

		if (!ended) {
			getObstructions().clear();
		}

		ended = true;

		TargetRegistry.getInstance().unregister(tracker.getTarget());

		SessionRegistry.getInstance().remove(this);

		tracker.destroy();
		tracker = null;
	}

	public final boolean isActive() {
		return (started && !ended);
	}

	public final void setView(View view) {
		viewRef = new ViewReference(view);
	}
}
