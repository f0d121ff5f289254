/*
 * Turns a list of UnitContent entries into grid cards. Each card shows the lesson title in a font
 * loaded from the assets, an icon loaded by Glide, and the same background image. One colour tints
 * the icons of the whole list. The list is kept by reference, so the item count follows the
 * caller's list. Taps go back to the caller's listener with the row position, which leaves
 * navigation to the caller.
 */
package com.britenia.tech.math2.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.britenia.tech.math2.Interfaces.CustomItemClickListener;
import com.britenia.tech.math2.Model.UnitContent;
import com.britenia.tech.math2.R;

import java.util.List;

public class My_Main_Adapter extends RecyclerView.Adapter<My_Main_Adapter.MyViewHolder> {
    private Context mContext;
    private List<UnitContent> unitContents;
    private CustomItemClickListener listener;
    /**
     * Colour int applied as a colour filter to every card's icon.
     */
    private int IconTint;

    public My_Main_Adapter(Context mContext, List<UnitContent> unitContents, int IconTint, CustomItemClickListener listener) {
        this.mContext = mContext;
        this.unitContents = unitContents;
        this.listener = listener;
        this.IconTint = IconTint;
    }

    /**
     * Looks up the three child views once per inflated card, so later binds reuse them instead of
     * searching the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView mIcon, mBackground;

        MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.mainTitle);
            mIcon = view.findViewById(R.id.thumbnail);
            mBackground = view.findViewById(R.id.thumbnailBack);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout._row, parent, false);

        final MyViewHolder myViewHolder = new MyViewHolder(itemView);

        // Set once per holder rather than on every bind. The position is read at tap time, so a
        // recycled holder reports the row it shows now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, myViewHolder.getPosition());
            }
        });

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The font is read from the assets again on each bind.
        final Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), "font/hkm.ttf");

        holder.tvTitle.setText(unitContents.get(position).getLessonName());
        holder.tvTitle.setTypeface(mTypeface);

        // The filter sits on the ImageView rather than on a drawable, so it also tints the
        // drawable Glide sets afterwards.
        holder.mIcon.setColorFilter(IconTint);
        Glide.with(mContext)
                .load(unitContents.get(position).getmIcon())
                .into(holder.mIcon);

        Glide.with(mContext)
                .load(R.drawable._back)
                .into(holder.mBackground);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards.
        return unitContents.size();
    }
}
