/*
 * Puts a native ad's icon and media into views that a ViewRegistry supplies, and adds optional
 * overlays. renderAd does all its view work in one task on the main executor. It first mounts the
 * icon, either into a found asset container or into a full-size layout on the overlay frame. It
 * then fills the first container found among AssetNames.containerNames with the media view, or
 * with a resource icon image when there is no media view. Format events go to the listener from
 * the background executor. attachOverlay and addWindowOverlay run on the calling thread and log
 * overlay creation failures instead of throwing.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.concurrent.Executor;

import obfuse.NPStringFog;

public final class AdOverlayPresenter {

    public final NativeAdContent adContent;
    public final AdRequestConfig adSession;
    /**
     * Taken from adSession.options in the constructor, so it may be null; renderAd then applies no
     * placement to a ready-made icon view.
     */
    public final AdRequestOptions adConfig;
    public final ads.webview.helper.AdEventListener listener;
    /**
     * Runs the whole renderAd task, so every view change happens on this executor.
     */
    public final Executor mainExecutor;
    public final OverlayViewFactory windowOverlayProvider;
    public final OverlayProvider overlayProvider;
    /**
     * Used only to send format events to the listener, off the view-building task.
     */
    public final Executor backgroundExecutor;
    public final InteractionTracker interactionTracker;
    public final ResourceProvider resourceProvider;

    public AdOverlayPresenter(ads.webview.helper.AdEventListener listener, AdRequestConfig adSession, InteractionTracker interactionTracker, NativeAdContent adContent, OverlayProvider overlayProvider, OverlayViewFactory windowOverlayProvider, Executor mainExecutor, Executor backgroundExecutor, ResourceProvider resourceProvider) {
        this.listener = listener;
        this.adSession = adSession;
        this.adConfig = adSession.options;
        this.interactionTracker = interactionTracker;
        this.adContent = adContent;
        this.overlayProvider = overlayProvider;
        this.windowOverlayProvider = windowOverlayProvider;
        this.mainExecutor = mainExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Maps a corner code to two RelativeLayout parent-alignment rules. 0 gives top-left (rules 10
     * and 9), 2 gives bottom-right (12, 11) and 3 gives bottom-left (12, 9). Every other value, 1
     * included, gives top-right (10, 11). Rules are only added, so the params passed in should be
     * fresh, as renderAd's are.
     */
    public static void applyGravityRules(RelativeLayout.LayoutParams params, int gravity) {
        if (gravity != 0) {
            if (gravity != 2) {
                if (gravity != 3) {
                    params.addRule(10);
                    params.addRule(11);
                    return;
                }
                params.addRule(12);
                params.addRule(9);
                return;
            }
            params.addRule(12);
            params.addRule(11);
            return;
        }
        params.addRule(10);
        params.addRule(9);
    }

    /**
     * The registry's container view must be non-null, since its context is read unconditionally
     * inside the task. The call returns at once; the work runs later on the main executor.
     */
    public final void renderAd(ViewRegistry registry) {
        this.mainExecutor.execute(() -> {
            ViewGroup ctaButtonContainer = null;
            // An icon container is searched for only when the tracker reports a primary or
            // secondary container; otherwise the icon goes onto the overlay frame.
            if (interactionTracker.hasPrimaryContainer() || interactionTracker.hasSecondaryContainer()) {
                String[] assetNames = {NPStringFog.decode(""), ""};
                // The first candidate that is a ViewGroup wins; missing assets and non-group views
                // are skipped.
                for (String assetName : assetNames) {
                    View candidate = registry.getAssetView(assetName);
                    if (candidate instanceof ViewGroup) {
                        ctaButtonContainer = (ViewGroup) candidate;
                        break;
                    }
                }
            }
            Context context = registry.getContainerView().getContext();
            RelativeLayout.LayoutParams ctaParams = new RelativeLayout.LayoutParams(-2, -2);
            View view;
            // A ready-made icon view takes precedence over an IconInfo source. With neither, no
            // icon is placed and only the media step runs.
            if (adContent.getIconView() != null) {
                view = this.adContent.getIconView();
                AdRequestOptions adConfig = this.adConfig;
                // Placement is applied only when the icon will sit on the overlay layout; inside a
                // container the view keeps its own layout params.
                if (adConfig != null && ctaButtonContainer == null) {
                    applyGravityRules(ctaParams, adConfig.adChoicesPlacement);
                    view.setLayoutParams(ctaParams);
                }
            } else if (this.adContent.getIconSource() instanceof IconInfo) {
                IconInfo iconInfo = (IconInfo) this.adContent.getIconSource();
                if (ctaButtonContainer == null) {
                    applyGravityRules(ctaParams, iconInfo.getPosition());
                }
                // The IconView always receives ctaParams, but they carry alignment rules only when
                // no container was found.
                view = new IconView(context, iconInfo, ctaParams);
                ConfigFlag<String> description = ConfigFlags.iconContentDescription;
                view.setContentDescription(Config.getInstance().getValue(description));
            } else {
                view = null;
            }
            if (view != null) {
                // A view can have only one parent, and addView throws if it already has one, so
                // the icon is detached from any previous host first.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (ctaButtonContainer != null) {
                    // Clearing the container first means repeated renders leave only the current
                    // icon in it.
                    ctaButtonContainer.removeAllViews();
                    ctaButtonContainer.addView(view);
                } else {
                    // A full-size wrapper lets the alignment rules put the icon in a corner of the
                    // overlay frame. If the registry has no overlay frame, the wrapper is built
                    // but never attached.
                    final RelativeLayout layout = new ads.view.OverlayRelativeLayout(registry.getContainerView().getContext());
                    layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    layout.addView(view);
                    FrameLayout overlayFrame = registry.getOverlayFrame();
                    if (overlayFrame != null) {
                        overlayFrame.addView(layout);
                    }
                }
                // Binding happens for both placements, including when the wrapper could not be
                // attached.
                registry.bindView(registry.getBindingKey(), view, true);
            }
            List containerNames = AssetNames.containerNames;
            int size = containerNames.size();
            ViewGroup ctaContainerFallback = null;
            // The media container is the first name in AssetNames.containerNames whose view is a
            // ViewGroup. This search is independent of the icon container.
            for (int index = 0; index < size; index++) {
                View viewByAssetName = registry.getAssetView((String) containerNames.get(index));
                if (viewByAssetName instanceof ViewGroup) {
                    ctaContainerFallback = (ViewGroup) viewByAssetName;
                    break;
                }
            }
            // An effectively final copy for the background lambda, because ctaContainerFallback is
            // reassigned in the loop.
            ViewGroup finalCtaContainerFallback = ctaContainerFallback;
            backgroundExecutor.execute(() -> {
                // Events are sent only when the ad has a media view. Format types 1 and 2 send one
                // event carrying the type number as text, 6 sends two events with fixed labels,
                // and any other type sends none. containerFound tells whether a media container
                // exists.
                boolean containerFound = finalCtaContainerFallback != null;
                if (adContent.getMediaView() != null) {
                    if (adContent.getFormatType() == 2 || adContent.getFormatType() == 1) {
                        listener.onAdEvent(adSession.adUnitId, String.valueOf(adContent.getFormatType()), containerFound);
                    } else if (adContent.getFormatType() == 6) {
                        listener.onAdEvent(adSession.adUnitId, NPStringFog.decode(""), containerFound);
                        listener.onAdEvent(adSession.adUnitId, NPStringFog.decode(""), containerFound);
                    }
                }
            });
            // With no media container the task ends here.
            if (ctaContainerFallback != null) {
                // When the media view was placed, the media controller, if present, gets a ready
                // callback bound to this presenter, registry and container, and the icon-image
                // fallback is skipped.
                if (addExistingView(ctaContainerFallback)) {
                    if (adContent.getMediaController() != null) {
                        adContent.getMediaController().setReadyCallback(new MediaReadyCallback(this, registry, ctaContainerFallback));
                    }
                    return;
                }
                // Without a media view, the container is emptied. It is then filled with a
                // full-size ImageView only if there is a context, the resource provider has an
                // icon, and that icon has an image that unwraps to a Drawable.
                ctaContainerFallback.removeAllViews();
                View containerView = registry.getContainerView();
                Context context2 = containerView != null ? containerView.getContext() : null;
                if (context2 != null) {
                    RemoteIcon icon = resourceProvider.getIcon();
                    if (icon != null) {
                        app.wrapper.ObjectWrapper imageFromWrapper;
                        try {
                            imageFromWrapper = icon.getImage();
                            if (imageFromWrapper == null) {
                                return;
                            }
                        } catch (RemoteException unused) {
                            // A remote failure while fetching the image is logged and leaves the
                            // container empty.
                            LogUtil.logWarn(NPStringFog.decode(""));
                            return;
                        }
                        Drawable drawable = (Drawable) app.wrapper.ObjectWrapper.unwrap(imageFromWrapper);
                        if (drawable != null) {
                            ImageView imageView = new ImageView(context2);
                            imageView.setImageDrawable(drawable);
                            app.wrapper.ObjectWrapper scaleTypeWrapper = registry.getScaleTypeWrapper();
                            ImageView.ScaleType scaleType;
                            // The registry's scale type is used only when it exists and
                            // customIconScaleType is on; otherwise CENTER_INSIDE applies.
                            if (scaleTypeWrapper != null) {
                                ConfigFlag<Boolean> flag = ConfigFlags.customIconScaleType;
                                if (Config.getInstance().getValue(flag).booleanValue()) {
                                    scaleType = (ImageView.ScaleType) app.wrapper.ObjectWrapper.unwrap(scaleTypeWrapper);
                                } else {
                                    scaleType = ImageView.ScaleType.CENTER_INSIDE;
                                }
                            } else {
                                scaleType = ImageView.ScaleType.CENTER_INSIDE;
                            }
                            imageView.setScaleType(scaleType);
                            imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                            ctaContainerFallback.addView(imageView);
                        }
                    }
                }
            }
        });
    }

    /**
     * Adds the provider's overlay to the overlay frame only when the registry, provider and frame
     * exist and the tracker enables overlays. A creation failure is logged and nothing is added.
     */
    public final void attachOverlay(ViewRegistry registry) {
        if (registry != null && this.overlayProvider != null && registry.getOverlayFrame() != null && this.interactionTracker.isOverlayEnabled()) {
            try {
                registry.getOverlayFrame().addView(this.overlayProvider.createOverlay());
            } catch (OverlayCreationException e2) {
                LogUtil.logError(NPStringFog.decode(""), e2);
            }
        }
    }

    /**
     * Only the registry is null-checked, so its container view must be non-null. Nothing happens
     * unless OverlayPermissions allows the tracker's window overlay setting for that context.
     */
    public final void addWindowOverlay(ViewRegistry registry) {
        if (registry == null) {
            return;
        }
        Context context = registry.getContainerView().getContext();
        if (ads.webview.helper.OverlayPermissions.isAllowed(context, this.interactionTracker.windowOverlaySetting)) {
            // Only an Activity context proceeds; any other context is logged at debug level and
            // nothing is added.
            if (!(context instanceof Activity)) {
                LogUtil.logDebug(NPStringFog.decode(""));
            } else if (this.windowOverlayProvider != null && registry.getOverlayFrame() != null) {
                try {
                    // The cast requires the requested system service to be a WindowManager. The
                    // overlay is built from the frame and that manager, then added with the layout
                    // params from OverlayPermissions.
                    WindowManager windowManager = (WindowManager) context.getSystemService(NPStringFog.decode(""));
                    FrameLayout adContainer = registry.getOverlayFrame();
                    View overlay = this.windowOverlayProvider.createWindowOverlay(adContainer, windowManager);
                    windowManager.addView(overlay, ads.webview.helper.OverlayPermissions.createLayoutParams());
                } catch (OverlayCreationException e2) {
                    LogUtil.logError(NPStringFog.decode(""), e2);
                }
            }
        }
    }

    /**
     * Moves the ad's media view into viewGroup, centred (gravity 17), after clearing it, and
     * returns true. Without a media view, viewGroup is left untouched and false is returned.
     */
    public final boolean addExistingView(ViewGroup viewGroup) {
        View view = this.adContent.getMediaView();
        if (view != null) {
            viewGroup.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ConfigFlag<Boolean> flag = ConfigFlags.fillContainerWithMedia;
            // With fillContainerWithMedia on, the media fills both axes; otherwise it keeps
            // WRAP_CONTENT size.
            if (Config.getInstance().getValue(flag).booleanValue()) {
                viewGroup.addView(view, new FrameLayout.LayoutParams(-1, -1, 17));
            } else {
                viewGroup.addView(view, new FrameLayout.LayoutParams(-2, -2, 17));
            }
            return true;
        }
        return false;
    }
}
