package com.cyvedex.wmnavigator.places_addedit;

import android.view.View;

import com.cyvedex.wmnavigator.TaskFragment;
import app.network.tasks.SavePlaceTask;

final class SaveClickListener implements android.view.View.OnClickListener {

	SaveClickListener(PlaceEdit_ParentViewPagerFragment placeeditparentviewpagerfragment) {
		fragment = placeeditparentviewpagerfragment;
	}

	@Override
	public final void onClick(View view) {
		// Any save task still held is cancelled before a new one replaces it.
		synchronized (this) {
			if(fragment.pageCallback != null)
				fragment.pageCallback.cancel(true);
			fragment.showProgress();
			// Save state is reset before the new task is created.
			PlaceEdit_ParentViewPagerFragment.resetSaveState();
			fragment.pageCallback = new SavePlaceTask(fragment.listener);
			// The editor's current edit data is read at click time and passed as the task's single
			// argument.
			fragment.pageCallback.execute(new PlaceEditData[] {
	        		TaskFragment.getInstance().placeEditor.editData
	        		});
		}
	}

	final PlaceEdit_ParentViewPagerFragment fragment;
}
