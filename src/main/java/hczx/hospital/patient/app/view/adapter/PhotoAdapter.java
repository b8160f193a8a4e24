/*
 * Shows photos in a RecyclerView; each photo may come from a local file or from a remote address
 * and is loaded with Glide. A photo with a non-empty local path is drawn from that file, otherwise
 * from its URL. Tapping a photo opens the photo viewer with the same source. The delete button
 * appears only when a delete listener has been set with setDeleteBtnClickListener, and that
 * listener receives the tapped item.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.PhotoModel;
import hczx.hospital.patient.app.view.photo.PhotoActivity_;

import java.io.File;

/**
 * 图片的适配器
 */

public class PhotoAdapter extends BaseRecyclerViewAdapter<PhotoAdapter.Holder, PhotoModel> {
    public PhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bingData(position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView deleteBtn;

        public Holder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            deleteBtn = (ImageView) itemView.findViewById(R.id.btn_delete);
        }

        public void bingData(int position) {
            final PhotoModel data = mDatas.get(position);
            // The local path wins when present. For example, a model holding both a path and a URL
            // loads and opens the file, and the URL is used only when the path is null or empty.
            if (TextUtils.isEmpty(data.getPhotoPath())) {
                Glide.with(mContext.get())
                        .load(data.getPhotoUrl())
                        .into(imageView);
                imageView.setOnClickListener(v -> PhotoActivity_.intent(mContext.get()).picUrl(data.getPhotoUrl()).start());
            } else {
                Glide.with(mContext.get())
                        .load(new File(data.getPhotoPath()))
                        .into(imageView);
                imageView.setOnClickListener(v -> PhotoActivity_.intent(mContext.get()).picPath(data.getPhotoPath()).start());
            }
            // The listener is checked at bind time, so setting it after rows are shown takes
            // effect only once they are rebound. INVISIBLE rather than GONE keeps the button's
            // space, so rows keep the same layout either way.
            if (mDeleteBtnClickListener != null) {
                deleteBtn.setOnClickListener(v -> mDeleteBtnClickListener.onItemClick(itemView, position, mDatas.get(position)));
                deleteBtn.setVisibility(View.VISIBLE);
            } else {
                deleteBtn.setVisibility(View.INVISIBLE);
            }
        }
    }

    private OnItemClickListener mDeleteBtnClickListener;

    public void setDeleteBtnClickListener(OnItemClickListener onClickListener) {
        mDeleteBtnClickListener = onClickListener;
    }
}
