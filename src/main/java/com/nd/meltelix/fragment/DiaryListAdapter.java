/*
 * Adapter and action listener for the diary list of GardenDailyRecordListFragment. Row 0 is always
 * a PlantRecordHeader bound to the plant, and rows from 1 up map to fragment.notes at position -
 * 1, so getCount is notes.size() + 1. The header and item views get this object as their
 * NoteActionListener. Its handlers either send delete, like and flag-update requests, whose
 * callbacks change fragment.notes or plantData and refresh the list, or open the add and edit note
 * screens.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.data.structure.ImageInfo;
import com.nd.meltelix.data.enums.CareAction;
import com.nd.meltelix.data.enums.ShareChannel;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.GardenNoteDelRequest;
import com.nd.meltelix.d.garden.GardenNoteLikeRequest;
import com.nd.meltelix.d.garden.UpdateNoteCallback;
import com.nd.meltelix.d.garden.UpdateNoteRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.share.PlantNoteShareProvider;
import com.nd.meltelix.share.ShareHelper;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.DailyRecordItemView;
import com.nd.meltelix.view.PlantRecordHeader;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class DiaryListAdapter extends DataAdapter implements NoteActionListener {
        /**
         * All list state is read from and written to this fragment: notes, plantData, editable and
         * adapter5.
         */
        GardenDailyRecordListFragment fragment;

        public DiaryListAdapter(GardenDailyRecordListFragment self) {
            this.fragment = self;
        }

        /**
         * Sends a garden/notedel request for the note at this adapter position. The position is
         * shifted by one for the header and checked against the list first, and nothing is sent
         * when there is no network.
         */
        @Override
        public void onNoteUpdated(int position, GardenNoteData data) {
            if (!ViewUtil.checkNetwork(fragment.activity)) {
                return;
            }

            // For example, position 3 becomes index 2, while position 0, the header, gives -1 and
            // is ignored.
            final int index = position - 1;
            if (index >= 0 && index < fragment.notes.size() && data != null) {
                DiaryDeleteCallback callback = new DiaryDeleteCallback(this, fragment.activity, index);
                JSONObject params = new JSONObject();
                try {
                    params.put("noteid", data.noteid);
                } catch (Exception e) {
                }
                new GardenNoteDelRequest().execute(fragment.activity, null,
                        RpcRequests.buildSignedParams("garden/notedel", params),
                        new JsonResponseHandler(callback));
            }
        }

        /**
         * object must be a GardenNoteData; the channel's platform and a provider built from the
         * plant and note go to ShareHelper.
         */
        @Override
        public void onRequestResult(ShareChannel target, Object object) {
            GardenNoteData data = (GardenNoteData) object;
            SHARE_MEDIA platform = target.getMedia();
            PlantNoteShareProvider provider = new PlantNoteShareProvider(fragment.plantData, data);
            ShareHelper.share(fragment.activity, platform, provider);
        }

        /**
         * Toggles the like on a note with a garden/notelike request, and DiaryLikeCallback applies
         * the returned state. Nothing is sent without plant data, a note or a network connection.
         */
        @Override
        public void onNoteDeleted(GardenNoteData data) {
            if (fragment.plantData == null || data == null) {
                return;
            }

            final DiaryLikeCallback callback = new DiaryLikeCallback(this, fragment.activity, data);
            if (ViewUtil.checkNetwork(fragment.activity)) {
                JSONObject params = new JSONObject();
                try {
                    params.put("noteid", data.noteid);
                } catch (Exception e) {
                }
                new GardenNoteLikeRequest().execute(fragment.activity, null,
                        RpcRequests.buildSignedParams("garden/notelike", params),
                        new JsonResponseHandler(callback));
            }
        }

        /**
         * Only valid for positions from 1 to notes.size(); getView deals with position 0 before it
         * gets here.
         */
        private GardenNoteData getNote(int position) {
        	return (GardenNoteData) fragment.notes.get(position - 1);
        }

        @Override
        public Object getItem(int position) {
            return getNote(position);
        }

        @Override
        public boolean hasItems() {
            return !fragment.notes.isEmpty();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return fragment.notes.size() + 1;
        }

        /**
         * When reset is true the notes are replaced, otherwise they are appended; a null list only
         * refreshes. The cast is unchecked, so the data must hold GardenNoteData.
         */
        @Override
        public void setData(boolean reset, List<?> data) {
            if (reset) {
                fragment.notes.clear();
            }

            List<GardenNoteData> notes = (List<GardenNoteData>) data;
            if (notes != null) {
                fragment.notes.addAll(notes);
            }

            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only if it is already a header, so a recycled note row is
            // never bound into slot 0.
            if (position == 0) {
                PlantRecordHeader recordHeader = null;
                if (convertView instanceof PlantRecordHeader) {
                    recordHeader = (PlantRecordHeader) convertView;
                }

                if (recordHeader == null) {
                    recordHeader = new PlantRecordHeader(fragment.activity);
                }

                ViewUtil.createDateOnlyFormatter();
                recordHeader.bind(null, fragment.activity, fragment.plantData, fragment.editable, this);
                return recordHeader;
            }

            final GardenNoteData note = (GardenNoteData) getItem(position);

            DailyRecordItemView recordItem = null;
            if (convertView instanceof DailyRecordItemView) {
                recordItem = (DailyRecordItemView) convertView;
            }

            if (recordItem == null) {
                recordItem = new DailyRecordItemView(fragment.activity);
            }

            recordItem.bind(fragment.activity, position, note, fragment.editable, true, this);
            return recordItem;
        }

        @Override
        public void onRefresh() {
            GardenDailyRecordListFragment.showAddGrowthDialog(fragment.activity, fragment.self, fragment.plantData, this);
        }

        @Override
        public void onPlantAdded(GardenPlantData data, final String day) {
            long plantid = data.plantid;
            GardenDailyRecordListFragment.openAddNoteActivity(fragment.activity, fragment.self, plantid, day);
        }

        @Override
        public void onNoteSelected(GardenNoteData data) {
            GardenDailyRecordListFragment.openEditNoteActivity(fragment.activity, fragment.self, data);
        }

        /**
         * Combines the selected handles into one flag int and sends an update only if it differs
         * from the note's handlemap. Content, period and picture ids are sent unchanged, and
         * DiaryHandleCallback stores the new value on success.
         */
        @Override
        public void onNotesTagged(GardenNoteData noteData, List<Integer> handles) {
            final int old = noteData.handlemap;
            final int map = CareAction.combineFlags(handles);
            if (map != old) {
                UpdateNoteCallback callback = new DiaryHandleCallback(this, noteData, map);
                // The update takes picture ids, so each ImageInfo is reduced to its mImageId; a
                // null picture list sends an empty list.
                List<Long> pictures = new ArrayList<Long>();
                if (noteData.pictures != null) {
                    for (ImageInfo info : noteData.pictures) {
                        pictures.add(info.mImageId);
                    }
                }

                if (ViewUtil.checkNetwork(fragment.activity)) {
                    UpdateNoteRequest.updateNote(fragment.activity, noteData.noteid, pictures, noteData.content,
                            map, noteData.period, callback);
                }
            }
        }
    }
