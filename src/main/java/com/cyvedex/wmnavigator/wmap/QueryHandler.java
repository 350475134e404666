/*
 * Handles place queries on its looper. A message with what 0 carries a place id, whose details are
 * fetched over HttpURLConnection and parsed. The thread then pauses two seconds and posts what 0
 * with a fixed text to the reply handler. The fetch reports an error through reply message 9 and
 * completeness through 15 or 16; the parsed result itself is not passed on.
 */
package com.cyvedex.wmnavigator.wmap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParserException;

public final class QueryHandler extends Handler {
	private Handler replyHandler;

	public QueryHandler(Looper looper, Handler handler) {
		super(looper);
		replyHandler = handler;
	}

	/**
	 * Fetches and parses the ObjectInfo of place id. A network error sends 9 with the error text and
	 * returns null. An incomplete result sends 15 with its debug info, a complete one sends 16.
	 */
	private ObjectInfo fetchPlaceInfo(Long id)
			throws InterruptedException {
		URL url = null;
		HttpURLConnection connection;
		InputStream inputStream;
		ObjectInfo info = null;
		ObjectInfoParser parser;

		if (Thread.interrupted()) {
			throw new InterruptedException();
		}
		try {
			url = new URL(WikimapiaApi.buildPlaceUrl(id, null));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {
			connection = (HttpURLConnection) url.openConnection();
			// 10 s to read and 15 s to connect; a timeout surfaces as IOException and so as
			// message 9.
			connection.setReadTimeout(10000);
			connection.setConnectTimeout(15000);
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.connect();
			inputStream = connection.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
			replyHandler.obtainMessage(9, e.toString()).sendToTarget();
			return null;
		}
		parser = new ObjectInfoParser();

		try {
			info = parser.parse(inputStream);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (info != null) {
			if (!info.complete) {
				sendResult(info.debugInfo);
			} else {
				sendRefresh();
			}
		}
		return info;
	}


	private synchronized void sendResult(ApiResponse info) {
		replyHandler.obtainMessage(15,
				info).sendToTarget();
	}

	private synchronized void sendRefresh() {
		replyHandler.obtainMessage(16).sendToTarget();
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.what indexes QueryEvent's values, so only 0 is valid; any other value throws
		// ArrayIndexOutOfBoundsException.
		QueryEvent queryEvent = QueryEvent.values()[msg.what];

		switch (queryEvent) {
			case QUERY_RECEIVED:
				GeoUtils.Logger.log();
				GeoUtils.Logger.log("Objects4QuerySeacher_Handler", new String[]{queryEvent.toString()});
				try {
					// msg.obj is the place id; a null msg.obj throws NullPointerException here.
					fetchPlaceInfo(Long.valueOf(msg.obj.toString()));
					TimeUnit.MILLISECONDS.sleep(2*1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				replyHandler.obtainMessage(WorkerState.STARTED.ordinal(), "test!").sendToTarget();
				break;
		}
	}
}
