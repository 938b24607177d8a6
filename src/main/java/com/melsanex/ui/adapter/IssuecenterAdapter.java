/*
 * Shows one row per faultbean in listfaul. Tapping a row toggles the bean's isDelef flag and
 * broadcasts the whole list under the action "issuepull2". The row's EditText writes its text back
 * into the bean. Each row also holds a four-column image grid with a GridImageAdapter that is
 * rebuilt on every bind over the single shared selectList, so every row's grid shows the same
 * media. The grid's add tile opens the PictureSelector gallery for the activity, and tapping an
 * item previews it. The photo area shows only for a selected bean whose IS_OTHER is "1".
 */
package com.melsanex.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melsanex.R;
import com.melsanex.bean.faultbean;
import com.melsanex.utils.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IssuecenterAdapter extends BaseAdapter {
    private Context mContext;
        private LayoutInflater inflater;
        /**
         * Replaced by a new GridImageAdapter on each getView call, so it refers to the grid of the
         * row bound last.
         */
        GridImageAdapter adapter;
        /**
         * Shared by reference with the caller and with every row's grid. It is both what the grids
         * display and the preselection handed to PictureSelector.
         */
        private List<LocalMedia> selectList = new ArrayList<>();
        /**
         * Held by reference as well. Row clicks flip isDelef on these beans and the EditText
         * watcher writes CONTEXT into them, so the caller sees these edits in its own list.
         */
        public List<faultbean> listfaul = new ArrayList<>();
        Activity activity;
        public IssuecenterAdapter(Context context, Activity activity, List<faultbean> listfaul, List<LocalMedia> selectList) {
            this.mContext = context;
            this.activity = activity;
            this.listfaul = listfaul;
            this.selectList = selectList;
            this.inflater = LayoutInflater.from(context);
        }
        /**
         * Rebinds the visible rows, so changes the caller made to listfaul or selectList show up.
         */
        public void setnoty() {
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return listfaul.size();
        }
        @Override
        public faultbean getItem(int i) {
            return listfaul.get(i);
        }
        @Override
        public long getItemId(int i) {
            return i;
        }
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (view == null) {
                // Inflated with no parent, so the layout params of the row's root are not resolved
                // against the ListView.
                view = inflater.inflate(R.layout.homeissuecenterlvitem, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tvTelti.setText(listfaul.get(position).getFAULT());
            // A new layout manager is built on every bind, with span count 4 and
            // GridLayoutManager.VERTICAL, matching imageSpanCount(4) in the picker.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
            viewHolder.recycler.setLayoutManager(manager);
            adapter = new GridImageAdapter(mContext, new GridImageAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    // Lets the user pick 1 to 9 images, with a camera entry and compression,
                    // starting from the current selectList. The result goes to the hosting
                    // activity under request code 101. The adapter never reads that result itself,
                    // so new picks appear only once selectList holds them and the rows rebind.
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .isCamera(true)
                            .compress(true)
                            .selectionMedia(selectList)
                            .synOrAsy(true)
                            .minimumCompressSize(100)
                            .forResult(101);
                }
            });
            adapter.setList(selectList);
            viewHolder.recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // This position is the grid item's index and shadows the row position. The
                    // size check skips the lookup when no media is selected.
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(position);
                        int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                        // The media type picks the viewer. 1 opens the full image preview at this
                        // index over all of selectList, 2 plays media.getPath() as video, 3 plays
                        // it as audio, and any other value does nothing.
                        switch (pictureType) {
                            case 1:
                                PictureSelector.create(activity)
                                        .themeStyle(R.style.picture_default_style)
                                        .openExternalPreview(position, selectList);
                                break;
                            case 2:
                                PictureSelector.create(activity)
                                        .externalPictureVideo(media.getPath());
                                break;
                            case 3:
                                PictureSelector.create(activity)
                                        .externalPictureAudio(media.getPath());
                                break;
                        }
                    }

                }
            });
            // The bean is kept as the tag so the watcher below finds this row's current bean at
            // the moment the text changes, not the bean from when the watcher was made.
            viewHolder.EDContext.setTag(listfaul.get(position));//更新数据
            final ViewHolder finalViewHolder = viewHolder;
            // The watcher an earlier bind gave the recycled view is removed first.
            viewHolder.EDContext.removeTextChangedListener(viewHolder.watcher);
            // Added before the setText below, so that call fires this watcher, which writes the
            // shown text straight back into the bean. For a bean whose CONTEXT is null, the empty
            // branch sets "", so CONTEXT becomes "".
            viewHolder.EDContext.addTextChangedListener(viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ((faultbean) finalViewHolder.EDContext.getTag()).setCONTEXT(s + "");
               }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Focus is cleared before the text is replaced, so a recycled EditText does not stay
            // focused while it shows another row's text.
            viewHolder.EDContext.clearFocus();
            if (!TextUtils.isEmpty(listfaul.get(position).getCONTEXT())) {
                viewHolder.EDContext.setText(listfaul.get(position).getCONTEXT());
            } else {
                viewHolder.EDContext.setText("");
            }
            // isDelef marks a selected row, which gets the checked icon and shows the photo area
            // only if IS_OTHER equals "1". An unselected row always hides the photo area.
            // getIS_OTHER must not return null for a selected bean, because equals is called on
            // it.
            if (listfaul.get(position).isDelef()) {
                viewHolder.imOval.setImageResource(R.mipmap.morenxuanzhong);
                if (listfaul.get(position).getIS_OTHER().equals("1")) {
                    viewHolder.llPhoto.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llPhoto.setVisibility(View.GONE);
                }
            } else {
                viewHolder.imOval.setImageResource(R.mipmap.moren);
                viewHolder.llPhoto.setVisibility(View.GONE);
            }
            // A new listener is set on each bind, so position is this row's current position even
            // after the view is recycled.
            viewHolder.llOnck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Both branches flip isDelef, swap the icon in place without rebinding the
                        // row, and broadcast the whole list. listfaul must be Serializable, an
                        // ArrayList for example, or the cast throws ClassCastException.
                        if (listfaul.get(position).isDelef()) {
                            listfaul.get(position).setDelef(false);
                           finalViewHolder.imOval.setImageResource(R.mipmap.moren);
                            Intent intent1 = new Intent("issuepull2");
                            intent1.putExtra("listfaul", (Serializable) listfaul);
                            mContext.sendBroadcast(intent1);
                        } else {
                            listfaul.get(position).setDelef(true);
                            finalViewHolder.imOval.setImageResource(R.mipmap.morenxuanzhong);
                            Intent intent1 = new Intent("issuepull2");
                            intent1.putExtra("listfaul", (Serializable) listfaul);
                            mContext.sendBroadcast(intent1);
                        }

                }
            });
            return view;
        }
        /**
         * Holds one row's views, filled by ButterKnife.inject in the constructor, together with
         * the TextWatcher currently attached to EDContext.
         */
        class ViewHolder {
            @InjectView(R.id.im_oval)
            ImageView imOval;
            @InjectView(R.id.tv_telti)
            TextView tvTelti;
            @InjectView(R.id.ll_onck)
            LinearLayout llOnck;
            @InjectView(R.id.ED_context)
            EditText EDContext;
            @InjectView(R.id.recycler)
            RecyclerView recycler;
            @InjectView(R.id.ll_photo)
            LinearLayout llPhoto;
            /**
             * Remembers the last watcher added, so the next bind of this recycled view can remove
             * it. It stays null until the first bind adds one.
             */
            TextWatcher watcher;

            /**
             * 构造方法
             *
             * @param view
             */
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
