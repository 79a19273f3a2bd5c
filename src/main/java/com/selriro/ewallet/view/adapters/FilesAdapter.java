/*
 * Shows a list of DocFile entries in a RecyclerView, one item_file row per file, and reports row
 * taps through OnFileClickListener. The adapter creates a FileHolder for each row and binds the
 * file at each position into it. The holder remembers that file, so a later click passes back the
 * exact object that row shows.
 */
package com.selriro.ewallet.view.adapters;

import ae.uaewallet.android.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selriro.ewallet.model.data.DocFile;

import java.util.List;

public class FilesAdapter extends RecyclerView.Adapter {

    private List<DocFile> files;
    private Context context;
    private OnFileClickListener listener;

    public FilesAdapter(Context context, List<DocFile> files, OnFileClickListener listener) {
        this.context = context;
        // The list is kept by reference, so changes to it appear only after the caller notifies
        // the adapter.
        this.files = files;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false);
        return new FileHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only FileHolder instances.
        FileHolder fileHolder = (FileHolder) holder;
        fileHolder.bind(files.get(position));
    }

    public interface OnFileClickListener {
        void onFileClick(DocFile file);
    }

    public class FileHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_file_name)
        TextView mTvFileName;
        @BindView(R.id.tv_file_status)
        TextView mTvFileStatus;
        @BindView(R.id.iv_doc_icon)
        ImageView mIvIcon;
        /**
         * Updated on every bind, since recycled holders are reused for different positions.
         */
        DocFile file;

        FileHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFileClick(file);
                }
            });
        }

        void bind(DocFile currentFile) {
            file = currentFile;
            mTvFileName.setText(currentFile.getName());
            mTvFileStatus.setText(currentFile.getStatus());
        }
    }
}
