/*
 * Shows a list of Url links in a staggered grid, where null entries act as placeholders.
 * Placeholders get view type 0, inflate the same row layout, receive no bound data and span the
 * full width. Url rows get view type 1, take one column, and bind their name, optional colours and
 * a timer label. Each row click goes through a RowClickListener to the listener set by
 * setOnItemClickListener. insertData removes placeholders before appending a new page of items.
 */
package com.brisavio.client.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brisavio.client.R;
import com.brisavio.client.models.Url;

import java.util.ArrayList;
import java.util.List;

public final class AdapterUrl extends RecyclerView.Adapter {
    /**
     * This is the caller's own list, stored by reference, holding Url objects or null
     * placeholders. clearItems and insertData change it for the caller too.
     */
    public final ArrayList items;
    /**
     * Null until set. RowClickListener checks it at click time, so clicks before then do nothing,
     * and a listener set after binding still applies.
     */
    public OnItemClickListener mOnItemClickListener;
    public final Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, Url obj, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * A link row's click: hands the row's Url and position to the adapter's item listener.
     */
    public static final class RowClickListener implements View.OnClickListener {
        public final AdapterUrl adapter;
        public final Url url;
        public final int position;

        public RowClickListener(AdapterUrl adapter, Url url, int position) {
            this.adapter = adapter;
            this.url = url;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            if (adapter.mOnItemClickListener != null) {
                adapter.mOnItemClickListener.onItemClick(view, url, position);
            }
        }
    }

    public static final class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_lock;

        public MaterialRippleLayout lyt_parent;
        public TextView txt_timer;
        public LinearLayout lyt_timer;
        public TextView url_name;
        public CardView cardview;
        /**
         * The layout's default card colour, captured in onCreateViewHolder. Recycled holders fall
         * back to it when a Url has an empty colour, so a colour from an earlier row doesn't carry
         * over.
         */
        public ColorStateList card_color;
        /**
         * The layout's default text colour, captured the same way and restored when color_txt is
         * empty.
         */
        public int text_color;
        public OriginalViewHolder(View view) {
            super(view);
        }
    }

    @Override public int getItemCount() {
        return items.size();
    }

    /**
     * 1 marks a Url row and 0 a null placeholder. onCreateViewHolder and onBindViewHolder branch
     * on this.
     */
    @Override public int getItemViewType(int position) {
        return items.get(position) != null ? 1 : 0;
    }

    public final void insertData(List list){
        // Removing an entry shifts the later ones down, so i-- re-checks the same index. For [A,
        // null, null, B]: i=1 removes and re-checks index 1, removes again, and leaves [A, B].
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == null){
                items.remove(i);
                notifyItemRemoved(i);
                i--;
            }

        }
        // New items go after the remaining ones. With 2 left and 3 added, positions 2 to 4 are
        // reported as inserted.
        int positionStart = items.size();
        items.addAll(list);
        notifyItemRangeInserted(positionStart, list.size());
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        // Placeholder holders are plain ViewHolders, so they skip all data binding.
        if (holder instanceof OriginalViewHolder) {
            Url url = (Url) items.get(position);
            OriginalViewHolder viewHolder = (OriginalViewHolder) holder;
            viewHolder.url_name.setText(url.url_name);

            // A non-empty colour must be a string Color.parseColor accepts, such as "#FF0000", or
            // it throws IllegalArgumentException. An empty string sets the layout default again.
            if (!url.color_btn.isEmpty()) {
                viewHolder.cardview.setCardBackgroundColor(Color.parseColor(url.color_btn));
            } else {
                viewHolder.cardview.setCardBackgroundColor(viewHolder.card_color);
            }

            if (!url.color_txt.isEmpty()) {
                viewHolder.url_name.setTextColor(Color.parseColor(url.color_txt));
            } else {
                viewHolder.url_name.setTextColor(viewHolder.text_color);
            }

            // The timer row shows only when url_type and timer_stat are both 1. A timer of 30
            // shows "30 " followed by the txt_scanqr_menit string.
            if (1 == url.url_type && 1 == url.timer_stat) {
                viewHolder.lyt_timer.setVisibility(View.VISIBLE);
                viewHolder.txt_timer.setText(url.timer + " " + context.getString(R.string.txt_scanqr_menit));

                if (1 == url.exit_timer) {
                    viewHolder.img_lock.setVisibility(ImageView.VISIBLE);
                } else {
                    viewHolder.img_lock.setVisibility(ImageView.GONE);
                }
            } else {
                viewHolder.lyt_timer.setVisibility(View.GONE);
            }

            // A new listener is made on every bind and keeps the position at bind time.
            viewHolder.lyt_parent.setOnClickListener(new RowClickListener(this,url,position));
        }
        // Placeholders span all columns and Url rows take one. The cast requires the RecyclerView
        // to use a StaggeredGridLayoutManager.
        if (this.getItemViewType(position) != 0 && this.getItemViewType(position) != 2) {
            ((StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams()).setFullSpan(false);
        } else {
            ((StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // Both view types inflate url_item. Only Url rows have their child views looked up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.url_item, parent, false);
        // A placeholder gets the row's view with nothing bound to it.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(view) {};
        }
        final OriginalViewHolder viewHolder = new OriginalViewHolder(view);
        viewHolder.url_name = view.findViewById(R.id.url_name);
        viewHolder.lyt_parent = view.findViewById(R.id.lyt_parent);
        viewHolder.cardview = view.findViewById(R.id.cardview);
        viewHolder.lyt_timer = view.findViewById(R.id.lyt_timer);
        viewHolder.txt_timer = view.findViewById(R.id.txt_timer);
        viewHolder.img_lock = view.findViewById(R.id.img_lock);
        viewHolder.card_color = viewHolder.cardview.getCardBackgroundColor();
        viewHolder.text_color = viewHolder.url_name.getCurrentTextColor();
        return viewHolder;
    }

    /**
     * Stores the given list without copying it. The RecyclerView is used only to add a scroll
     * listener here, not to attach this adapter.
     */
    public AdapterUrl(Context context, RecyclerView view, ArrayList items) {
        this.items = items;
        this.context = context;

        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }
}
