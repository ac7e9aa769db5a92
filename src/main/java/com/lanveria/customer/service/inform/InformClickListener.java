/*
 * Handles clicks on the inform form. Both picture views open the gallery. Submit builds an
 * InformData from the form fields and hands it to the fragment's submitData, so every field is
 * read at the moment of the click.
 */
package com.lanveria.customer.service.inform;

import android.view.View;

import com.torveto.R;
import com.lanveria.customer.service.domain.InformData;
import com.lanveria.customer.service.util.FeatureSwitch;
import com.lanveria.customer.service.util.Permissions;

import org.json.JSONArray;

class InformClickListener implements View.OnClickListener {
	final InformFragment owner;

	InformClickListener(InformFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if ((viewId == R.id.lanveria_kefu_id_pick_picture_btn)
				|| (viewId == R.id.lanveria_kefu_id_picture_show)) {
			// When Permissions.isAndroidL is true the gallery opens through the permission path;
			// otherwise it opens directly.
			if (Permissions.isAndroidL()) {
				this.owner.openGalleryWithPermission();
			} else {
				owner.openGallery();
			}
		} else if (viewId == R.id.lanveria_kefu_id_inform_submit) {
			InformData informData = new InformData();
			// With the switch on, the time text is sent as report data and the mid is empty; with
			// it off, the id text is sent and the data is empty.
			if (FeatureSwitch.isEnabled(this.owner.getActivity())) {
				informData.setReportMid("");
				informData.setReportData(owner.timeItem.getText().toString());
			}else {
				informData.setReportMid(owner.idItem.getText().toString());
                informData.setReportData("");
			}
			int retType = InformType.fromName(owner.typeItem.getEditText().getText().toString())
					.getCode();
			informData.setReportType(retType);
			informData.setReportContent(owner.contentEdit.getText().toString());
			// The picture paths become one JSON array string, so two paths give a two-element
			// array and no paths give an empty one.
			JSONArray picJsonArray = new JSONArray(owner.picPaths);
			String picstr = picJsonArray.toString();
			informData.setReportPics(picstr);
			this.owner.submitData(informData);
		}
	}
}
