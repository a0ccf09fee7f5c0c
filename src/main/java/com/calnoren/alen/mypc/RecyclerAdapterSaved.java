/*
 * Fills a RecyclerView with one result_row per entry in a list of title strings, and wires two
 * buttons on every row. On bind, the row gets its title, a Custom Tabs intent rebuilt from the
 * holder's builder, and a buttonGoogle listener that searches Google for the title. The title is
 * then checked against string resources in a 54-branch else-if chain. The first equal resource
 * sets a category subtitle and gives buttonAmazon a listener for the matching url_ resource. Every
 * listener checks the active network when clicked, then opens the URL in a custom tab or passes it
 * to noInternetConnection.
 */
package com.calnoren.alen.mypc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Serves a single row type. viewType is ignored when creating holders, so all differences between
 * rows come from onBindViewHolder reading the title at that position.
 */
public class RecyclerAdapterSaved extends RecyclerView.Adapter<RecyclerAdapterSaved.RecyclerViewHolder> {

    /**
     * Row texts, indexed by adapter position. An entry gets a subtitle and a store link only when
     * it equals one of the resource strings tested in onBindViewHolder, character for character.
     * Any other entry still shows, with only the search button working.
     */
    private ArrayList<String> title;
    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show here once
     * RecyclerView is notified. A null list would make getItemCount throw a NullPointerException.
     */
    public RecyclerAdapterSaved(ArrayList<String> title) {
        this.title = title;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's root take layout params from it.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_row, parent, false);
        // The holder constructor looks up the row's views once, so each later bind only reassigns
        // text and listeners on those cached references.
        return new RecyclerViewHolder(view);
    }

    /**
     * Offline fallback shared by the search listener and all 54 store listeners. It opens
     * DesertPlaceHolderActivity with the exact URL the click would have opened, whether that URL
     * came from the search button or a store button.
     */
    public void noInternetConnection (Context context, String url){
        Intent no_connection = new Intent(context, DesertPlaceHolderActivity.class);
        // The literal key "URL" is the only link to the receiving activity, so both sides must use
        // the same spelling.
        no_connection.putExtra("URL", url);
        // Every caller in this class passes holder.context, the row view's context, so the new
        // screen is started from that context.
        context.startActivity(no_connection);
    }



    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        // Must run before the chain below, because the chain reads the title back from this
        // TextView, not from the list. Moving it after the chain would make a recycled holder
        // match against the previous row's text and get that row's subtitle and link.
        holder.titleTextView.setText(title.get(position));
        // The same Builder lives as long as the holder, so these options are applied again on
        // every bind. ContextCompat.getColor resolves the colorAccent resource on old API levels
        // as well as new ones.
        holder.builder.setToolbarColor(ContextCompat.getColor(holder.context, R.color.colorAccent));
        holder.builder.setShowTitle(true);
        holder.builder.addDefaultShareMenuItem();
        // build() turns the builder's current state into the intent stored on the holder.
        // Listeners read holder.customTabsIntent at click time, so a tap always uses the intent
        // from the latest bind.
        holder.customTabsIntent = holder.builder.build();

        // setOnClickListener replaces any earlier listener, so rebinding a recycled holder gives
        // the search button exactly one listener, for the new title.
        holder.buttonGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked inside the click, not at bind time. A row bound while
                // offline still opens the page if the connection is back before the tap. cm and
                // networkInfo live in holder fields and are overwritten on every click.
                holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                holder.networkInfo = holder.cm.getActiveNetworkInfo();
                // The query is read from the TextView and percent-encoded, so spaces and symbols
                // cannot break the URL. For example, the title "Part A & B" becomes
                // q=Part%20A%20%26%20B.
                String url = "https://www.google.com/search?q=" + Uri.encode(holder.titleTextView.getText().toString());
                // getActiveNetworkInfo returns null when no network is active, so the null test
                // has to come first. isConnectedOrConnecting also accepts a network that is still
                // coming up, so a tab can open before the link carries data.
                if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                    // Opens the search in a custom tab with the toolbar color, title display and
                    // share item set during bind.
                    holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                }else {
                    // The already encoded search URL is passed on unchanged, so the placeholder
                    // screen receives the same address a connected tap would have loaded.
                    noInternetConnection(holder.context, url);
                }
            }
        });

        // A recycled holder keeps no subtitle or store link from the row it showed before.
        holder.subtitleTextView.setText(null);
        // Only rows whose title matches no branch depend on this reset. Every matching branch sets
        // both the subtitle and the listener anyway, but an unmatched row would otherwise keep a
        // listener that opens another product's link.
        holder.buttonAmazon.setOnClickListener(null);

                //<CPUs>
        if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.cpu0))){

            // The test is String.equals against the resource text for the current configuration,
            // so case, spacing and punctuation must match exactly. The first equal branch wins and
            // the rest of the chain is skipped.
            holder.subtitleTextView.setText(holder.context.getString(R.string.processor));
            // The anonymous listener captures the final holder parameter and reads its fields when
            // clicked. That is why the context, intent and network state are carried on the holder
            // rather than in locals.
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    // Store links come from string resources and go to Uri.parse as stored, with
                    // no encoding, so each url_ resource must already be a complete, well-formed
                    // URL.
                    String url = holder.context.getString(R.string.url_cpu0);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        // Same launch path as the search button; across this chain the listeners
                        // differ only in which url_ resource they read.
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.cpu2))){
            // Shares the processor subtitle with the branch above. This code tests only the
            // resource names it lists, so gaps in their numbering have no effect.
            holder.subtitleTextView.setText(holder.context.getString(R.string.processor));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    // Each branch reads the url_ resource whose suffix matches the title resource
                    // it tested. Adding a product therefore takes a title resource, a url_
                    // resource and a new branch in this chain.
                    String url = holder.context.getString(R.string.url_cpu2);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.cpu4))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.processor));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_cpu4);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.cpu6))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.processor));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_cpu6);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.cpu10))){
            // As in every branch, the subtitle is set during bind, while the URL string is loaded
            // only when the button is pressed.
            holder.subtitleTextView.setText(holder.context.getString(R.string.processor));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_cpu10);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.cpu16))){
            // Last processor branch. A title not matched by now is still compared against every
            // later category before the chain ends.
            holder.subtitleTextView.setText(holder.context.getString(R.string.processor));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_cpu16);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }
        //</CPUs>

        //<Motherboards>
        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.motherboard0))){
            // Starts the motherboard group of eleven branches, all showing the motherboard
            // subtitle; only the title and url_ resource ids change between them.
            holder.subtitleTextView.setText(holder.context.getString(R.string.motherboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_motherboard0);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.motherboard1))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.motherboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_motherboard1);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.motherboard2))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.motherboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_motherboard2);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.motherboard3))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.motherboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_motherboard3);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.motherboard4))){
            // Order inside a group matters only if two title resources hold identical text; the
            // branch written first would then take the row.
            holder.subtitleTextView.setText(holder.context.getString(R.string.motherboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_motherboard4);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.motherboard5))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.motherboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_motherboard5);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.motherboard12))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.motherboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_motherboard12);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.motherboard14))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.motherboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_motherboard14);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.motherboard15))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.motherboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_motherboard15);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.motherboard16))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.motherboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_motherboard16);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.motherboard17))){
            // Closing motherboard branch. A title reaching the tests below has already failed 6
            // processor and 11 motherboard comparisons, and each one reloads a resource string and
            // rereads the TextView.
            holder.subtitleTextView.setText(holder.context.getString(R.string.motherboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_motherboard17);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }
        //</Motherboards>

        //<Graphics Cards>
        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.gpu2))){
            // Graphics card group of six branches, each showing the graphics_card subtitle.
            holder.subtitleTextView.setText(holder.context.getString(R.string.graphics_card));
            // Listener bodies here are identical to those in every other branch except for the
            // url_ resource id. Any change to the offline handling must be repeated in all 54
            // store listeners and in the search listener.
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_gpu2);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        // Store clicks take the same offline route as searches, and the
                        // placeholder receives the raw resource URL.
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.gpu4))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.graphics_card));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_gpu4);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.gpu10))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.graphics_card));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_gpu10);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.gpu12))){
            // Each else-if rereads the title with getText().toString() and reloads the compared
            // resource, so the cost of a bind grows with how far down the chain the title sits.
            holder.subtitleTextView.setText(holder.context.getString(R.string.graphics_card));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_gpu12);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.gpu14))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.graphics_card));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_gpu14);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.gpu16))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.graphics_card));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_gpu16);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }
        //</Graphics Cards>

        //<RAMs>
        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.ram0))){
            // Memory group of four branches. The subtitle resource is named memory while the title
            // resources use the ram prefix, so names inside one branch need not share a stem.
            holder.subtitleTextView.setText(holder.context.getString(R.string.memory));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_ram0);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.ram2))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.memory));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_ram2);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.ram4))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.memory));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_ram4);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.ram10))){
            // Last memory branch. The listener still carries the ram10 link, so the title and URL
            // resources must be kept in step by hand.
            holder.subtitleTextView.setText(holder.context.getString(R.string.memory));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_ram10);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }
        //</RAMs>

        //<Power Supplies>
        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.psu0))){
            // Power supply group of three branches, each showing the power_supply subtitle.
            holder.subtitleTextView.setText(holder.context.getString(R.string.power_supply));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_psu0);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.psu2))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.power_supply));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_psu2);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.psu4))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.power_supply));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_psu4);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }
        //</Power Supplies>

        //<Hard Disks>
        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.hdd0))){
            // Hard disk group, written in the order hdd0, hdd8, hdd4. That order matters only if
            // two of these resources share the same text.
            holder.subtitleTextView.setText(holder.context.getString(R.string.hard_disk));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_hdd0);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.hdd8))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.hard_disk));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_hdd8);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.hdd4))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.hard_disk));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_hdd4);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }
        //</Hard Disks>

        //<Solid State Drives>
        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.ssd0))){
            // Solid state drive group of three branches, each showing the solid_state_drive
            // subtitle.
            holder.subtitleTextView.setText(holder.context.getString(R.string.solid_state_drive));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_ssd0);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.ssd2))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.solid_state_drive));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_ssd2);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.ssd4))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.solid_state_drive));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_ssd4);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }
        //</Solid State Drives>

        //<Cases>
        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.case0))){
            // Case group of nine branches. The subtitle resource is case_ with a trailing
            // underscore, a different name from every caseN title resource tested here.
            holder.subtitleTextView.setText(holder.context.getString(R.string.case_));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_case0);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.case1))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.case_));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_case1);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.case2))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.case_));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_case2);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.case3))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.case_));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_case3);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.case4))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.case_));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_case4);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.case5))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.case_));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_case5);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.case13))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.case_));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_case13);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.case14))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.case_));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_case14);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.case15))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.case_));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_case15);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }
        //</Cases>

        //<Windows>
        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.windows_0))){
            // Windows group of three branches showing the operative_system subtitle. From here
            // down, resource names put an underscore before the number, as in windows_0 and
            // url_windows_0.
            holder.subtitleTextView.setText(holder.context.getString(R.string.operative_system));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_windows_0);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.windows_1))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.operative_system));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_windows_1);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.windows_2))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.operative_system));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_windows_2);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }
        //</Windows>

        //<Monitors>
        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.monitor_0))){
            // Monitor group of two branches, each showing the monitor subtitle.
            holder.subtitleTextView.setText(holder.context.getString(R.string.monitor));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_monitor_0);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.monitor_1))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.monitor));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_monitor_1);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }
        //</Monitors>

        //<Keyboards>
        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.keyboard_0))){
            // Keyboard group of two branches, each showing the keyboard subtitle.
            holder.subtitleTextView.setText(holder.context.getString(R.string.keyboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_keyboard_0);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.keyboard_1))){
            holder.subtitleTextView.setText(holder.context.getString(R.string.keyboard));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_keyboard_1);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }
        //</Keyboards>

        //<Mice>
        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.mouse_0))){
            // Mouse group, the last two branches of the chain. A title that matches nothing runs
            // all 54 comparisons on every bind.
            holder.subtitleTextView.setText(holder.context.getString(R.string.mouse));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_mouse_0);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }

        else if(holder.titleTextView.getText().toString().equals(holder.context.getString(R.string.mouse_1))){
            // An unmatched title fails here too, so its row keeps the cleared subtitle and no
            // store listener, while its search button still works.
            holder.subtitleTextView.setText(holder.context.getString(R.string.mouse));
            holder.buttonAmazon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cm = (ConnectivityManager) holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    holder.networkInfo = holder.cm.getActiveNetworkInfo();
                    String url = holder.context.getString(R.string.url_mouse_1);
                    if (holder.networkInfo != null && holder.networkInfo.isConnectedOrConnecting()) {
                        holder.customTabsIntent.launchUrl(holder.context, Uri.parse(url));
                    }else {
                        noInternetConnection(holder.context, url);
                    }
                }
            });
        }
        //</Mice>

    }

    @Override
    public int getItemCount() {
        // Read from the held list on each call, so it always reflects the list's current size.
        // Positions passed to onBindViewHolder must stay below it, or title.get throws.
        return title.size();
    }

    /**
     * Static nested class, so it holds no reference to the adapter. It caches the row's views and
     * carries the click-time state that the bind listeners read and write.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(itemView) returns, so itemView is already set when
         * this reads its context. This one context is used for resources, system services and
         * starting activities.
         */
        private Context context = itemView.getContext();
        /**
         * One builder per holder, created with it and reused by every bind, which reapplies the
         * options before each build.
         */
        private CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        /**
         * Stays null until the first tap, because only the click listeners assign it.
         */
        private ConnectivityManager cm;
        private NetworkInfo networkInfo;
        /**
         * Set during bind before any listener is attached, so no listener attached by this adapter
         * reads it while it is null.
         */
        private CustomTabsIntent customTabsIntent;
        /**
         * Name of the preferences file opened in the constructor. It is the same literal in every
         * holder, so all holders open the same file.
         */
        private final String PREFS_NAME = "MyPrefsFile";
        private SharedPreferences settings;
        /**
         * Also serves as the key for choosing a branch in onBindViewHolder, since the chain
         * compares this view's text rather than the list entry.
         */
        private TextView titleTextView;
        private TextView subtitleTextView;
        /**
         * Gets a listener only when the title matches a branch; otherwise bind leaves it with
         * none.
         */
        private Button buttonAmazon;
        /**
         * Gets a new search listener on every bind, whatever the title.
         */
        private Button buttonGoogle;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // findViewById returns null when an id is missing from the inflated layout, so
            // result_row must contain all four of these ids, or binding fails with a
            // NullPointerException.
            titleTextView = itemView.findViewById(R.id.titleres);
            subtitleTextView = itemView.findViewById(R.id.subtitleres);
            buttonAmazon = itemView.findViewById(R.id.button_saved_amazon);
            buttonGoogle = itemView.findViewById(R.id.button_saved_google);

        }

    }

}
