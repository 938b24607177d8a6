/*
 * Shows bill lines from zhandanbean items: each row has a name, the FLAGE text and a price field
 * that only one named line can edit. Typing there writes PRICO onto the bean held in the field's
 * tag and passes the whole list to setdata2, so the callback gets the caller's list with the
 * latest price in place. Views are reused through a ViewHolder kept in the view's tag.
 */
package com.melsanex.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melsanex.R;
import com.melsanex.bean.zhandanbean;
import com.melsanex.utils.orderinterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Bill lines built from zhandanbean entries; price edits on the one editable line are sent back
 * through orderinterface.setdata2.
 */
public class homezdanlvAdapter extends BaseAdapter {
	private Context mContext;
	private List<zhandanbean> liste = new ArrayList<zhandanbean>();
	private LayoutInflater inflater;
	orderinterface callback;
	

	public homezdanlvAdapter(Context context, List<zhandanbean> liste,
			orderinterface callback) {
		this.mContext = context;
		this.liste = liste;
		this.callback = callback;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return liste.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.homedetallvitem, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvName.setText(liste.get(position).getNAME());
		// FLAGE is shown as stored, with no mapping from codes to labels.
		holder.tvLvcontext.setText(liste.get(position).getFLAGE());

		// Tagging the field with the current bean lets the watcher update the item this view shows
		// now, even after the view is recycled.
		holder.tvLvmorry.setTag(liste.get(position));
		// NAME must not be null; only the line with this name gets a watcher and focus. The watcher
		// an earlier bind gave the recycled view is removed first.
		holder.tvLvmorry.removeTextChangedListener(holder.watcher);
		if (liste.get(position).getNAME().equals("增收服务费")) {
			holder.tvLvmorry.setFocusable(true);
			holder.tvLvmorry.setFocusableInTouchMode(true);
			holder.tvLvmorry.addTextChangedListener(holder.watcher = new TextWatcher() {
				// 输入之前
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				// 正在输入
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					((zhandanbean) holder.tvLvmorry.getTag()).setPRICO(s + "");
					callback.setdata2(liste);
				}

				// 输入之后
				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			holder.tvLvmorry.clearFocus();
		} else {
			holder.tvLvmorry.setFocusable(false);
			holder.tvLvmorry.setFocusableInTouchMode(false);
		}
		// Runs after the watcher is attached, so on the editable line setText itself triggers
		// onTextChanged and setdata2 with the stored PRICO; a null or empty PRICO clears the
		// field.
		if (!TextUtils.isEmpty(liste.get(position).getPRICO())) {
			holder.tvLvmorry.setText(liste.get(position).getPRICO());
		} else {
			holder.tvLvmorry.setText("");
		}

		return convertView;
	}

	class ViewHolder {
		@InjectView(R.id.tv_name)
		TextView tvName;
		@InjectView(R.id.tv_lvmorry)
		EditText tvLvmorry;
		@InjectView(R.id.tv_lvcontext)
		TextView tvLvcontext;
		/**
		 * Null until an editable line is bound in this view; after that, it is the watcher most
		 * recently attached here.
		 */
		TextWatcher watcher;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
