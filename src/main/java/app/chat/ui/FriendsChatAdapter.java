/*
 * Binds each friend conversation in the friends list to a row showing a picture, name, last
 * message, a time label and an unread badge. onCreateViewHolder inflates a row, and
 * FriendViewHolder looks up its views once. onBindViewHolder fills those views from the list entry
 * at that position and attaches profile and chat-room click listeners that receive the holder. The
 * adapter keeps a reference to the caller's list rather than a copy, so changes to it appear only
 * after the RecyclerView is notified of them.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.valdaro.strangerchat.R;
import com.valdaro.strangerchat.model.FriendChatInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FriendsChatAdapter extends RecyclerView.Adapter<FriendsChatAdapter.FriendViewHolder> {

    public Context context;
    public ArrayList<FriendChatInfo> friends;

    public FriendsChatAdapter(Context context, ArrayList<FriendChatInfo> friends) {
        this.context = context;
        this.friends = friends;
    }


    @Override
    public FriendViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.friends_rec_item, parent, false);
        return new FriendViewHolder(v);
    }

    @Override
    public void onBindViewHolder (FriendViewHolder holder,  int position) {
        // position is stored before the listeners are created, so each new listener gets a holder
        // that already names the row it now shows.
        holder.position  = position;
        holder.profilePic.setOnClickListener(new OpenProfileClickListener(holder));

        holder.root.setOnClickListener(new OpenChatRoomClickListener(holder));

        FriendChatInfo friend = friends.get(position);

        Picasso.get()
                .load(friend.profile_pic)
                .into(holder.profilePic);

        holder.nameText.setText(friend.name);

        holder.lastMsgText.setText(friend.last_msg);

        // timestamp_obj must print as a whole number of epoch milliseconds; any other text makes
        // parseLong throw NumberFormatException and the bind fails.
        long timestamp = Long.parseLong(friend.timestamp_obj.toString());

        Calendar smsTime = Calendar.getInstance();
        smsTime.setTimeInMillis(timestamp);

        String date;
        SimpleDateFormat sdf;
        // There are three cases. A time today shows as 12-hour clock time with AM/PM, yesterday
        // shows the word, and anything older shows two-digit day, month and year.
        boolean isToday = DateUtils.isToday(timestamp);
        if (isToday) {
            sdf = new SimpleDateFormat("hh:mm a");
            date = sdf.format(smsTime.getTime());
        } else {
            // Adding one day and asking whether the result is today picks out yesterday: a message
            // sent at 23:00 yesterday plus 24 hours falls at 23:00 today.
            boolean isYesterday = DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS);

            if (isYesterday) {
                date = "Yesterday";
            } else {
                sdf = new SimpleDateFormat("dd/MM/yy");
                date = sdf.format(smsTime.getTime());
            }
        }
        holder.timestampText.setText(date);


        // Counts of 10 or more collapse to "9+", so the badge holds at most two characters; a
        // count of 7 shows as "7".
        String no = "";
        if (friend.unread_count < 10)
            no = no + friend.unread_count;
        else
            no = "9+";

        // With no unread messages the badge text is emptied and its background made fully
        // transparent, instead of drawing the badge shape.
        if (friend.unread_count == 0){
            holder.unreadCountText.setText("");
            holder.unreadCountText.setBackgroundColor(Color.argb(0,0,0,0));
        }
        else {
            holder.unreadCountText.setText(no);
            holder.unreadCountText.setBackgroundResource(R.drawable.unread_msg_count_back);
        }

    }

    @Override
    public int getItemCount() {
        return friends.size();
    }


    public class FriendViewHolder extends RecyclerView.ViewHolder{

        public int position;
        public CircleImageView profilePic;
        public TextView nameText;
        public TextView lastMsgText;
        public TextView unreadCountText;
        public TextView timestampText;

        public View root;
        /**
         * Reference to the outer adapter, for code that is handed only the holder.
         */
        public FriendsChatAdapter adapter = FriendsChatAdapter.this;

        public FriendViewHolder (View v) {
            super(v);
            profilePic = v.findViewById(R.id.friends_item_pic_img);
            nameText = v.findViewById(R.id.friends_item_name_text);
            lastMsgText = v.findViewById(R.id.friends_item_last_msg_text);
            timestampText = v.findViewById(R.id.friend_timestamp_tv);
            unreadCountText = v.findViewById(R.id.friends_unread_msg_count_text);
            root = v.findViewById(R.id.friend_root_id);
        }
    }
}
