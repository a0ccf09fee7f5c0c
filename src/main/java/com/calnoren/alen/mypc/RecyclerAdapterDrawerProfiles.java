/*
 * Turns a list of email strings into profile rows, each showing one email next to the signed-in
 * user's photo. onCreateViewHolder inflates a row and builds a holder that looks up its text and
 * image views once. onBindViewHolder then fills those views for each position, and getItemCount
 * reports the size of the list passed to the constructor, which the adapter keeps as that same
 * reference.
 */
package com.calnoren.alen.mypc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RecyclerAdapterDrawerProfiles extends RecyclerView.Adapter<RecyclerAdapterDrawerProfiles.RecyclerViewHolder> {

    private ArrayList<String> email;

    public RecyclerAdapterDrawerProfiles(ArrayList<String> email) {
        this.email = email;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_profiles, parent, false);
        return new RecyclerViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerAdapterDrawerProfiles.RecyclerViewHolder holder, int position) {
        // The row text comes from the list, but the photo below is the current Firebase user's for
        // every row, whichever email the row shows.
        holder.textViewEmail.setText(email.get(position));
        // Requires a signed-in user, since FirebaseAuth returns null from getCurrentUser when
        // nobody is signed in.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        Picasso.get()
                .load(user.getPhotoUrl())
                .into(holder.imageProfile);
    }


    @Override
    public int getItemCount() {
        return email.size();
    }

    /**
     * Holds the row's email view and circular image view, found once when the holder is created so
     * that binding only sets their content.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private static final String ACCOUNT_PHOTO = "ACCOUNT_PHOTO";
        private Context context;
        private final String PREFS_NAME = "MyPrefsFile";
        private SharedPreferences settings;
        private TextView textViewEmail;
        private CircleImageView imageProfile;


        public RecyclerViewHolder(View v) {
            super(v);
            context = itemView.getContext();
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            textViewEmail = v.findViewById(R.id.item_profile_email);
            imageProfile = v.findViewById(R.id.item_profile_image);
        }
    }
}
