/*
 * Shows a list of announcements, each row with its title, message and the number of days since it
 * was created, and opens AnnouncementAlertActivity with the title and message when a row's card is
 * clicked. onCreateViewHolder inflates rows through layoutContext, and onBindViewHolder fills them
 * from the announcements list and attaches click and focus handlers. calculateDaysSince turns each
 * created date into a day count during binding. A focused card grows slightly and switches to a
 * highlighted background through AnnouncementFocusListener.
 */
package app.live.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrono.streams.model.pojo.AnnouncementsResponsePojo;
import com.elrono.streams.view.activity.AnnouncementAlertActivity;
import com.elrono.streams.view.activity.AnnouncementsActivity;
import com.shadeed.sparkgold.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import obfuse.NPStringFog;

public class AnnouncementsAdapter extends RecyclerView.Adapter<AnnouncementsAdapter.AnnouncementViewHolder> {
    public Context context;
    public AnnouncementsActivity activity;
    public Context layoutContext;
    public List<AnnouncementsResponsePojo> announcements;

    /**
     * Sets activity and leaves context null; the other constructor does the reverse. Both set
     * layoutContext, which is the context that inflation and activity launches read.
     */
    public AnnouncementsAdapter(List<AnnouncementsResponsePojo> announcements, AnnouncementsActivity activity, Context layoutContext) {

        this.activity = activity;
        this.announcements = announcements;
        this.layoutContext = layoutContext;
    }

    public AnnouncementsAdapter(List<AnnouncementsResponsePojo> announcements, Context activity,
                                Context layoutContext) {
        this.context = activity;
        this.announcements = announcements;
        this.layoutContext = layoutContext;
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again; the divider
     * lookup writes into the adapter-level field rather than into a holder field.
     */
    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public TextView messageText, dateText;
        public CardView notificationCard;
        public View rowView;
        public RelativeLayout notificationLayout;

        public AnnouncementViewHolder(View v) {
            super(v);
            rowView = v;
            headerText = (TextView) v.findViewById(R.id.tv_message_header);
            messageText = (TextView) v.findViewById(R.id.tv_message);
            dateText = (TextView) v.findViewById(R.id.tv_created_date);
            notificationCard = (CardView) v.findViewById(R.id.card_notification);
            notificationLayout = (RelativeLayout) v.findViewById(R.id.rl_notification);
            divider = (ImageView) v.findViewById(R.id.iv_divider);

        }
    }

    public boolean firstLoad = true;

    /**
     * Animates and re-skins one row as its card gains or loses focus; the listener is attached to
     * the card but acts on the inner RelativeLayout passed in.
     */
    public class AnnouncementFocusListener implements View.OnFocusChangeListener {
        public final View focusedView;

        public AnnouncementFocusListener(View focusedView) {
            this.focusedView = focusedView;
        }

        public final void scaleView(float scale) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(focusedView, NPStringFog.decode(""), scale);
            animator.setDuration(300);
            animator.start();
        }
        public final void scaleViewAgain(float scale) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(focusedView, NPStringFog.decode(""), scale);
            animator.setDuration(300);
            animator.start();
        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View view, boolean b) {
            // On gain the target scale is 1.02 and on loss it is 1, and both animators run 300 ms
            // toward that value, so losing focus brings the view back to normal size from wherever
            // the gain animation reached.
            float scale = b ? 1.02f : 1;
            scaleView(b ? scale : 1);
            scaleViewAgain(b ? scale : 1);
            if (b) {
                focusedView.setBackgroundResource(R.drawable.dashboard_sidebar_round_edges_focused);
            } else if (!b) {
                focusedView.setBackgroundResource(R.drawable.dashboard_sidebar_round_edges);
            }
        }
    }

    /**
     * Shared by all holders: each holder constructor overwrites it, so it points to the divider of
     * the most recently created row.
     */
    public ImageView divider;

    /**
     * Returns the whole-day distance between now and createdDate as a string. If either date
     * cannot be parsed under datePattern, the exception is logged and an empty string is returned.
     */
    public String calculateDaysSince(String createdDate) {
        String datePattern = NPStringFog.decode("");
        String daysCountStr = "";

        try {
            // Get calendar set to current date and time
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df =
                    new SimpleDateFormat(datePattern);

            // Formatting now and parsing it back drops whatever fields the pattern does not keep,
            // so both dates are compared at the same precision.
            String currentDate = df.format(c.getTime());

            SimpleDateFormat smmp = new SimpleDateFormat(datePattern);
            Date d1 = smmp.parse(currentDate);
            Date d2 = smmp.parse(createdDate);
            long diffDays = d1.getTime() - d2.getTime();
            // A day is 86,400,000 ms and integer division truncates: a gap of 90,000,000 ms (25
            // hours) gives 1, and any gap under a full day gives 0.
            long diffDaysCount = diffDays / (24 * 60 * 60 * 1000);

            // The absolute value makes a created date in the future count the same as one the same
            // distance in the past.
            daysCountStr = Long.toString(Math.abs(diffDaysCount));
            Log.e(NPStringFog.decode(""), NPStringFog.decode("") + daysCountStr);

        } catch (Exception e) {
            String expired = NPStringFog.decode("") + e;
            Log.e(NPStringFog.decode(""), expired);
        }

        return daysCountStr;
    }


    @Override
    public AnnouncementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(layoutContext)
                .inflate(R.layout.layout_announcements, parent, false);
        return new AnnouncementViewHolder(v);
    }

    @Override
    public int getItemCount() {
        {
            return announcements.size();
        }
    }

    @Override
    public void onBindViewHolder(AnnouncementViewHolder holder, int position) {

        final AnnouncementsResponsePojo announcement = announcements.get(position);
        holder.headerText.setText(announcement.getTitle());

        final String title = announcement.getTitle();
        final String message = announcement.getMessage();

        holder.messageText.setText(announcement.getMessage());


        // An empty result from a parse failure goes through the same comparisons below as a real
        // count.
        String date = calculateDaysSince(announcement.getCreatedDate());

        if (date.equalsIgnoreCase(NPStringFog.decode(""))){
            holder.dateText.setText(NPStringFog.decode(""));
        } else if (!date.equalsIgnoreCase(NPStringFog.decode(""))){
            // A day count is shown with a fixed suffix appended.
            holder.dateText.setText(date + NPStringFog.decode(""));
        } else {
            holder.dateText.setText(NPStringFog.decode(""));
        }

        holder.notificationCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the title and message captured when this row was bound, not values read
                // from the list at click time.
                Intent intent = new Intent(layoutContext,  AnnouncementAlertActivity.class);
                intent.putExtra(NPStringFog.decode(""), title);
                intent.putExtra(NPStringFog.decode(""), message);
                layoutContext.startActivity(intent);
            }
        });

        holder.notificationCard.setOnFocusChangeListener(
                new AnnouncementFocusListener(holder.notificationLayout));

    }
}
