/*
 * Starts a save of the shared place editor's data when clicked, replacing a save task still held
 * by the parent fragment.
 */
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
		synchronized (this) {
			// cancel(true) asks the earlier task to stop before a new one is created.
			if(fragment.saveTask != null)
				fragment.saveTask.cancel(true);
			fragment.showProgress();
			// Runs before the data is handed to the task, so its effects on the editor data are in
			// what the task receives.
			PlaceEdit_ParentViewPagerFragment.flushEditors();
			fragment.saveTask = new SavePlaceTask(fragment.listener);
			fragment.saveTask.execute(new PlaceEditData[] {
	        		TaskFragment.getInstance().placeEditor.data
	        		});
		}
	}

	final PlaceEdit_ParentViewPagerFragment fragment;
}
