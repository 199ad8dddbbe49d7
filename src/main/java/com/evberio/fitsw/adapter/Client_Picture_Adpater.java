/*
 * Binds client pictures to rows that show the image, loaded by Glide from its URL, and a caption
 * made of the formatted date above the picture's caption. Taps go to an OnItemClickListener with
 * the row's position, which the caller maps back to its own picture list. The list is kept by
 * reference. ViewHolder is public so subclasses can override onBindViewHolder, as the comparison
 * picker does to dim selected rows.
 */
package com.evberio.fitsw.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evberio.fitsw.R;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.utils.Utils;

import java.util.List;

/** A client's pictures in a grid: the picture (loaded with Glide), its date and caption. */
public class Client_Picture_Adpater extends RecyclerView.Adapter<Client_Picture_Adpater.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    private final List<ListClientPicture.ClientPicture> pictures;
    /**
     * Not final, because setOnItemClickListener can replace the listener given to the constructor.
     */
    private OnItemClickListener listener;

    public Client_Picture_Adpater(Activity activity, List<ListClientPicture.ClientPicture> pictures, OnItemClickListener listener) {
        this.activity = activity;
        this.pictures = pictures;
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.picture_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ListClientPicture.ClientPicture picture = pictures.get(position);
        Glide.with(activity).load(picture.getUrl()).into(holder.image);
        // Date and caption share one TextView, joined by a line break.
        holder.caption.setText(Utils.getFormattedDate_picture(picture.getShortDate()) + "\n" + picture.getCaption());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not captured at bind, so it stays right if
                // rows have moved since binding.
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView caption;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.picture_image);
            caption = (TextView) itemView.findViewById(R.id.picture_caption);
        }
    }
}
