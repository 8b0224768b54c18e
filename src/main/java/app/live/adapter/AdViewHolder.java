package app.live.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.shadeed.sparkgold.R;

// A native-ad row of the category lists (layout ad_unified_fb); the lists ask for its views under several names.
public class AdViewHolder extends RecyclerView.ViewHolder {
    private final TextView advertiser, socialContext, callToAction;
    private final MediaView media;

    public AdViewHolder(View view) {
        super(view);
        advertiser = view.findViewById(R.id.native_ad_advertiser);
        socialContext = view.findViewById(R.id.native_ad_social_context);
        callToAction = view.findViewById(R.id.native_ad_call_to_action);
        media = view.findViewById(R.id.native_ad_media);
    }

    public TextView getTitleView() {
        return advertiser;
    }

    public TextView getAdvertiserNameView() {
        return advertiser;
    }

    public TextView getAdvertiserView() {
        return advertiser;
    }

    public TextView getSocialContextView() {
        return socialContext;
    }

    public TextView getCallToActionView() {
        return callToAction;
    }

    public View getAdView() {
        return itemView;
    }

    public MediaView getMediaView() {
        return media;
    }

    public MediaView getClickableView() {
        return media;
    }
}
