/*
 * Shows saved configuration titles as swipeable cards. Tapping a card's button opens
 * ConfigurationSavedActivity with that title and the card's adapter position. Swiping the card
 * aside uncovers delete and edit buttons, which pass the card's title to the ButtonCallbacks given
 * to the constructor. onCreateViewHolder hands those callbacks to each new holder, whose listeners
 * read the title text at click time. They therefore follow whatever the latest bind wrote. The
 * swipe base class asks the holder which view slides and how far.
 */
package com.calnoren.alen.mypc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import atownsend.swipeopenhelper.BaseSwipeOpenViewHolder;

import java.util.ArrayList;

public class RecyclerAdapterMain extends RecyclerView.Adapter<RecyclerAdapterMain.RecyclerViewHolder> {

    private ArrayList<String> title;
    private RecyclerView recyclerView;
    private int mExpandedPosition = -1;
    private final ButtonCallbacks callbacks;

    /**
     * Receivers for the swipe buttons: each method gets the title text shown on the card as its
     * id.
     */
    interface ButtonCallbacks {
        void deleteButtonOnClickListener(String id);

        void editButtonOnClickListener(String id);
    }

    public RecyclerAdapterMain(ArrayList<String> title, final RecyclerAdapterMain.ButtonCallbacks callbacks) {
        this.title = title;
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view, parent, false);
        return new RecyclerViewHolder(v, callbacks);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerAdapterMain.RecyclerViewHolder holder, int position) {
        // Holders are reused, so every bind resets the title, button label, alignment and help
        // icon rather than trusting earlier state.
        holder.titleTextView.setText(title.get(position));
        holder.buttonView.setText(holder.context.getString(R.string.show));
        holder.buttonView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        holder.helpButton.setVisibility(View.GONE);
        // Set on every bind; it captures the holder, so the title and position are read when the
        // click happens, not when the card was bound.
        holder.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent saved = new Intent(v.getContext(), ConfigurationSavedActivity.class);
                // Sends the title as the CharSequence held by the text view.
                saved.putExtra("EXTRA_SAVED", holder.titleTextView.getText());
                // getAdapterPosition gives the current position at click time and returns
                // RecyclerView.NO_POSITION (-1) if the holder is no longer tied to an item.
                saved.putExtra("EXTRA_SAVED_MAIN_POSITION", holder.getAdapterPosition());
                v.getContext().startActivity(saved);
            }
        });

        holder.subtitleTextView.setText(holder.context.getString(R.string.configuration));
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return title.size();
    }

    /**
     * Card holder for the swipe library: the card view slides to uncover the delete and edit
     * buttons behind it.
     */
    public static class RecyclerViewHolder extends BaseSwipeOpenViewHolder {
        private Context context;
        private final String PREFS_NAME = "MyPrefsFile";
        private TextView titleTextView;
        private Button buttonView;
        private ImageView helpButton;
        private TextView subtitleTextView;
        private CardView cardView;
        private SharedPreferences settings;
        private float px;
        private FrameLayout deleteButton, editButton;

        public RecyclerViewHolder(View v, final ButtonCallbacks callbacks) {
            super(v);
            context = itemView.getContext();
            titleTextView = v.findViewById(R.id.title);
            buttonView = v.findViewById(R.id.button);
            helpButton = v.findViewById(R.id.img_help);
            subtitleTextView = v.findViewById(R.id.subtitle);
            cardView = v.findViewById(R.id.card_view);
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // Converts 64 dp to pixels for this screen; at density 2.0 that is 128 px, used below
            // as the width of the hidden views.
            px = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 64,
                    v.getResources().getDisplayMetrics()
            );

            deleteButton = v.findViewById(R.id.delete_button);
            editButton = v.findViewById(R.id.edit_button);

            // Set once per holder; reading titleTextView inside the click keeps the reported id in
            // step with rebinding.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callbacks.deleteButtonOnClickListener(titleTextView.getText().toString());
                }
            });
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callbacks.editButtonOnClickListener(titleTextView.getText().toString());
                }
            });
        }

        /**
         * The card is the view that moves when swiped; the buttons behind it stay in place.
         */
        @NonNull
        @Override
        public View getSwipeView() {
            return cardView;
        }

        /**
         * Both ends return the same 64 dp, so the card opens by the same distance in either
         * direction.
         */
        @Override
        public float getEndHiddenViewSize() {
            return px;
        }

        @Override
        public float getStartHiddenViewSize() {
            return px;
        }

        /**
         * Only delegates to the base class.
         */
        @Override
        public void notifyStartOpen() {
            super.notifyStartOpen();
        }

        @Override
        public void notifyEndOpen() {
            super.notifyEndOpen();
        }
    }
}
