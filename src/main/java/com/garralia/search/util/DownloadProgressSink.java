/*
 * Takes a controller in its constructor and holds no state.
 */
package com.garralia.search.util;

public class DownloadProgressSink {

	DownloadProgressSink(DownloadController downloadController) {
	}
}
