/*
 * Grid adapter for the pictures attached to a note being edited; it reads and changes the
 * fragment's pictures list directly. Items can be local bitmaps or already uploaded images. Each
 * cell is a square PhotoItemView that can delete its picture or open it in a viewer. Every data
 * change also shows the photo grid or hides it, depending on whether any picture is left.
 */
package com.nd.meltelix.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nd.meltelix.activity.ShowPictureActivity;
import com.nd.meltelix.data.structure.ImageInfo;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.PhotoActionListener;
import com.nd.meltelix.view.PhotoItemView;

public final class PictureGridAdapter extends BaseAdapter implements PhotoActionListener {
        private GardenNoteEditFragment fragment;

        private int itemSize;

        private AbsListView.LayoutParams layoutParams;

        public PictureGridAdapter(GardenNoteEditFragment self, Context context) {
            this.fragment = self;

            // Three columns with four 8 dp gaps, computed as (screen width - dpToPx(32)) / 3; for
            // example, 1080 px with 96 px of gaps gives 328 px cells.
            itemSize = (int) ((ViewUtil.getScreenWidth() - ViewUtil.dpToPx(context.getResources(), 8 * 4)) / 3f);
            layoutParams = new AbsListView.LayoutParams(itemSize, itemSize);
        }

        @Override
        public void onDelete(int position) {
            // Positions outside the list are ignored.
            if (position >= 0 && position < fragment.pictures.size()) {
                fragment.pictures.remove(position);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onPhotoClick(int position, String url) {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(fragment.activity, ShowPictureActivity.class);
                intent.putExtra("picture_url", url);
                intent.putExtra("picture_relate_view_id", position);
                // Started through fragment.self with request code 1011, so the viewer's result
                // comes back under that code.
                fragment.self.startActivityForResult(intent, 1011);
            }
        }

        @Override
        public int getCount() {
            return fragment.pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return fragment.pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object object = getItem(position);
            // convertView is not reused; every call builds a new cell.
            PhotoItemView itemView = new PhotoItemView(fragment.activity);
            itemView.setLayoutParams(layoutParams);
            // An item that is neither a LocalBitmapInfo nor an ImageInfo is bound with a null
            // path.
            String path = null;
            if (object instanceof LocalBitmapInfo) {
                path = ((LocalBitmapInfo) object).getStorageAsUri();
            } else if (object instanceof ImageInfo) {
                path = ((ImageInfo) object).mOriginalUrl;
            }
            itemView.bind(position, path, this);
            return itemView;
        }

        @Override
        public void notifyDataSetChanged() {
            // Visibility is updated before the base call, so the grid hides once the last picture
            // is deleted.
            if (getCount() == 0) {
                fragment.photoGrid.setVisibility(View.GONE);
            } else {
                fragment.photoGrid.setVisibility(View.VISIBLE);
            }
            super.notifyDataSetChanged();
        }
    }
