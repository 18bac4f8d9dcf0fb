/*
 * Shows Frame images in a RecyclerView and opens a preview when one is tapped. Each bind loads the
 * frame's image address into the row with Glide. A tap asks Glide to download the same address to
 * a local file. Only once that file is ready does it start PreviewFrameActivity, with the file's
 * absolute path under the "image" extra, so the preview starts some time after the tap rather than
 * at it.
 */
package com.ellevan.coolstoryart.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ellevan.coolstoryart.R;
import com.ellevan.coolstoryart.activity.PreviewFrameActivity;
import com.ellevan.coolstoryart.model.Frame;

import java.io.File;
import java.util.List;

public class Frame_adpater extends RecyclerView.Adapter<Frame_adpater.ViewHolder> {
    List<Frame> frames;
    Context context;

    public Frame_adpater(List<Frame> frames, Context context) {
        this.frames = frames;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Frame frame = frames.get(position);
        // Glide.with uses the stored context rather than the row's view, and the address string
        // from getImage is passed unchanged.
        Glide.with(context).load(frame.getImage()).into(holder.iv_frame);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // downloadOnly fetches the raw file instead of a decoded bitmap, so the preview
                // gets a path to the original bytes. If the download fails, onResourceReady is
                // never called and the tap has no visible effect.
                Glide.with(context).downloadOnly().load(frame.getImage()).into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        Intent intent = new Intent(context, PreviewFrameActivity.class);
                        // Only the path crosses to the preview, so the receiver reads the cached
                        // file itself and depends on it still being there.
                        intent.putExtra("image", resource.getAbsolutePath());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    // Nothing from the download is held here, so there is nothing to release when
                    // Glide clears the target.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_frame;

        ViewHolder(View itemView) {
            super(itemView);
            iv_frame = itemView.findViewById(R.id.iv_frame);
        }
    }
}
