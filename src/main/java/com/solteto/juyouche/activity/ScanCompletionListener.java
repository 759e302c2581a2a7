/*
 * Media scanner client for a recorded video. Once connected, it scans the activity's outputPath as
 * video. When the scan completes, it disconnects, returns the content uri as the uri extra with
 * RESULT_OK and finishes the activity.
 */
package com.solteto.juyouche.activity;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletionListener implements MediaScannerConnection.MediaScannerConnectionClient {
    final RecorderVideoActivity activity;

    ScanCompletionListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaScannerConnected() {
        activity.scanner.scanFile(activity.outputPath, "video/*");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        System.out.println("scanner completed");
        activity.scanner.disconnect();

        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("uri", uri));
        activity.finish();
    }
}
