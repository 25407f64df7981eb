/*
 * Binds system notification rows: each ChatMessageTable shows its body's content text and its time
 * as a date string. The list is kept by reference, and a null list counts as empty.
 */
package com.example.chatmodel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.chatmodel.R;
import com.example.chatmodel.db.ChatMessageTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private Context context;
    List<ChatMessageTable> list;

    public MessageAdapter(Context context, List<ChatMessageTable> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // With a null parent the row root's layout_ attributes are not applied, so the row gets
        // default layout params from the RecyclerView's layout manager.
        View inflate = LayoutInflater.from(context).inflate(R.layout.system_notify_msg,
                null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ChatMessageTable messageTable = list.get(i);
        // The body's content entry must be a CharSequence, or the cast throws ClassCastException.
        viewHolder.tvMessage.setText((CharSequence) messageTable.getMessageBody().get(
                "content"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // getTime is read as milliseconds since the epoch and formatted in the device's default
        // time zone; for example 86400000 gives 1970-01-02 00:00 when that zone is UTC.
        String format = simpleDateFormat.format(new Date(messageTable.getTime()));
        viewHolder.tvTime.setText(format);

    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvMessage;
        private final TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tv_msg);
            tvTime = itemView.findViewById(R.id.tv_time);


        }
    }
}
