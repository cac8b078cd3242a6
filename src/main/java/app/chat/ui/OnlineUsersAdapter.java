/*
 * Lists online users as cards with a picture, name and gender icon. Each holder attaches its
 * picture click listener once, when it is created, and passes itself in. onBindViewHolder then
 * rewrites the holder's fields, including position, every time the holder is reused for another
 * user. Whatever the listener reads from the holder therefore reflects the latest bind.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.valdaro.strangerchat.R;
import com.valdaro.strangerchat.model.OnlineDataModel;
import com.zolad.zoominimageview.ZoomInImageView;

import java.util.ArrayList;

public class OnlineUsersAdapter extends RecyclerView.Adapter<OnlineUsersAdapter.OnlineUserViewHolder> {

    public ArrayList<OnlineDataModel> users;
    public Context context;

    public class OnlineUserViewHolder extends RecyclerView.ViewHolder {

        public ZoomInImageView image;
        public TextView nameText;
        public TextView ageText;
        public ImageView genderIcon;
        public int position;
        /**
         * Reference to the outer adapter, for code that is handed only the holder.
         */
        public OnlineUsersAdapter adapter = OnlineUsersAdapter.this;

        public OnlineUserViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.rec_user_item_img);
            nameText = v.findViewById(R.id.rec_item_name_text);
            ageText = v.findViewById(R.id.rec_item_age_text);
            genderIcon = v.findViewById(R.id.item_gender_img);
            image.setOnClickListener(new OpenUserProfileClickListener(this));
        }
    }

    public OnlineUsersAdapter(Context context, ArrayList<OnlineDataModel> users) {
        this.users = users;
        this.context = context;
    }

    @Override
    public OnlineUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_rec_item, parent, false);
        return new OnlineUserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OnlineUserViewHolder holder, int position) {
        OnlineDataModel user = users.get(position);
        holder.nameText.setText(user.name);
        // gender must be non-null. Only the exact string "Female" picks the female icon; any other
        // value, including "female", shows the male icon.
        if (user.gender.equals("Female"))
            holder.genderIcon.setImageResource(R.drawable.female_small);
        else holder.genderIcon.setImageResource(R.drawable.male_small);

        Picasso.get().load(user.profile_pic).into(holder.image);

        // This is refreshed on every bind because the click listener set in the constructor stays
        // with the holder across the different rows it shows.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
