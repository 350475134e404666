package com.cyvedex.wmnavigator.wmap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyvedex.wmnavigator.R;
import com.cyvedex.wmnavigator.TaskFragment;

/**
 * Base message handler. Examines the results from the child threads and
 * performs any post-processing necessary.
 *
 */
final class TaskMessageHandler extends Handler {

	final RegionManager owner;

	/**
	 * Instantiates a new TaskMessageHandler.
	 *
	 * @param owner the parent
	 * @param looper the looper that manages the handler's message queue
	 */
	TaskMessageHandler(RegionManager owner, Looper looper) {

		super(looper);
		this.owner = owner;
	}

	/**
	 * Updates the state of the task's region request and recycles finished
	 * tasks.
	 *
	 * @param message the task that sent the state change
	 */
	@Override
	public final void handleMessage(Message message) {

		String logClass = "RegionManager logMethod";


		//	Gets the task and its region request
		RegionTask task = (RegionTask) message.obj;
		RegionRequest region = task.getRequest();

		// Ignores tasks without a region request
		if (region != null) {
			// The message's what field is the ordinal of the new state
			DownloadState[] states = DownloadState.values();
			// message.what must be a DownloadState ordinal; a value outside the enum throws
			// ArrayIndexOutOfBoundsException.
			switch (states[message.what]) {
				case DOWNLOAD_STARTED:
					region.setStatus(DownloadState.DOWNLOAD_STARTED);
					break;

				case DOWNLOAD_COMPLETE:
					region.setStatus(DownloadState.DOWNLOAD_COMPLETE);
					break;

				case DECODE_STARTED:
					region.setStatus(DownloadState.DECODE_STARTED);
					break;

				// DECODE_NEW_PLACE leaves the status unchanged.
				case DECODE_NEW_PLACE:
					break;

				case DECODE_COMPLETE:
					region.setStatus(DownloadState.DECODE_COMPLETE);
					owner.recycle(task);
					break;

				case TASK_COMPLETE:

					region.setStatus(DownloadState.TASK_COMPLETE);

					SearchState results = task.getResults();

					// Adds the result or sends a refresh
					if (!results.complete) {
						region.sendMessage(results.result);
					}
					else {
						region.sendRefresh();
					}

					// Each final state, whether complete, failed or interrupted, counts one
					// processed task and returns the task to the owner, so it must not be used
					// after this.
					TaskFragment.getInstance().mapManager.incrementProcessed();
					owner.recycle(task);
					break;

				case DOWNLOAD_FAILED:

					GeoUtils.Logger.log(logClass, new String[]{"DOWNLOAD_FAILED"});

					region.setStatus(DownloadState.DOWNLOAD_FAILED);

					ApiResponse requestResult = new ApiResponse();
					// Code -1 marks the response as a failure for the region's receiver.
					requestResult.code = -1;
					requestResult.message = TaskFragment.getInstance().getResources().getString(R.string.error_mess_download_failed);

					region.sendMessage(requestResult);

					TaskFragment.getInstance().mapManager.incrementProcessed();
					owner.recycle(task);
					break;

				case DOWNLOAD_FAILED_INTERRUPTED:

					GeoUtils.Logger.log(logClass, new String[]{"DOWNLOAD_FAILED_INTERRUPTED"});

					// An interrupted download records plain DOWNLOAD_FAILED and sends no error
					// message to the region.
					region.setStatus(DownloadState.DOWNLOAD_FAILED);

					TaskFragment.getInstance().mapManager.incrementProcessed();
					owner.recycle(task);
					break;

				// Passes any other message to the superclass
				default:
					super.handleMessage(message);
			}
		}
	}
}
