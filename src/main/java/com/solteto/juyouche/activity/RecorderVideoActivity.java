/*
 * Records a video of at most 30 seconds, with audio, from camera 0 or 1 into an MP4 file, showing
 * the live preview on a VideoView surface, and then asks whether to send it. onResume opens the
 * camera, and surfaceCreated attaches the preview and runs configureCamera to pick the frame rate
 * and video size. A start click runs prepareRecorder to build a MediaRecorder from those choices
 * and starts it. A stop click, a recorder error or the max-duration event runs stopRecording,
 * which releases both the recorder and the camera. The camera, recorder, surfaceHolder, cameraId
 * and chosen sizes are shared fields, so configureCamera must run before prepareRecorder or the
 * 480x480 defaults are recorded.
 */
package com.solteto.juyouche.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.media.MediaRecorder;
import android.media.MediaRecorder.OnErrorListener;
import android.media.MediaRecorder.OnInfoListener;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.solteto.juyouche.BaseActivity;
import com.solteto.juyouche.R;
import com.solteto.juyouche.chat.utils.CameraSizeComparator;
import com.solteto.juyouche.chat.utils.ChatUtils;
import com.solteto.juyouche.utils.CommonUtils;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * 录制视频
 */
public class RecorderVideoActivity extends BaseActivity implements OnErrorListener, OnInfoListener, SurfaceHolder.Callback, OnClickListener {
	/**
	 * Screen-bright wake lock, acquired in onCreate and again in onResume when null, and released
	 * in onPause and onDestroy.
	 */
	private PowerManager.WakeLock wakeLock;
	private Button switchButton;
	private ImageView startButton;
	private ImageView stopButton;
	private MediaRecorder recorder;
	SurfaceHolder surfaceHolder;
	private VideoView videoView;
	Camera camera;
	private Chronometer timer;
	private TextView titleView = null;
	/**
	 * Stays empty until prepareRecorder builds a path; sendVideo treats an empty path as a failed
	 * recording.
	 */
	String outputPath = "";
	/**
	 * Default 480x480 recording size, kept only when configureCamera finds no supported video
	 * sizes.
	 */
	private int previewWidth = 480;
	private int previewHeight = 480;
	/**
	 * Either 0 or 1: it selects the Camera.open id and the rotation hint written into the
	 * recording.
	 */
	private int cameraId = 0;
	Camera.Parameters cameraParams = null;
	/**
	 * -1 means no frame rate was chosen, so prepareRecorder leaves the recorder's default rate.
	 */
	int frameRate = -1;
	/**
	 * Stays 0 until the first start click; the stop button refuses to stop within 3000 ms of this
	 * time.
	 */
	private long recordStartTime = 0;
	MediaScannerConnection scanner = null;

	/**
	 * Registers this activity as the surface callback, so surfaceCreated starts the preview once
	 * the VideoView's surface exists.
	 */
	private void initViews() {
		findViewById(R.id.back).setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText(getString(R.string.movie_make));

		switchButton = (Button) findViewById(R.id.btn_camera);
		switchButton.setOnClickListener(this);
		switchButton.setVisibility(View.VISIBLE);
		videoView = (VideoView) findViewById(R.id.videoView);
		startButton = (ImageView) findViewById(R.id.btn_start);
		stopButton = (ImageView) findViewById(R.id.btn_stop);
		startButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		surfaceHolder = videoView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		timer = (Chronometer) findViewById(R.id.timer);
	}

	/**
	 * Opens camera id 0 when cameraId is 0 and id 1 otherwise, locks it and rotates the preview 90
	 * degrees. It returns false and logs when opening throws a RuntimeException, for example while
	 * another client holds the camera; onResume then shows an error dialog.
	 */
	@SuppressLint("NewApi")
	final boolean openCamera() {
		boolean load = true;
		try {
			if (cameraId == 0) {
				camera = Camera.open(0);
			} else {
				camera = Camera.open(1);
			}
			camera.getParameters();
			camera.lock();
			surfaceHolder = videoView.getHolder();
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			camera.setDisplayOrientation(90);
		} catch (RuntimeException ex) {
			EMLog.e("video", "init Camera fail " + ex.getMessage());
			load = false;
		}
		return load;
	}

	/**
	 * Finishes the activity if no camera is open. Otherwise it picks a frame rate of 15 if
	 * supported, else the lowest supported rate. It picks 640x480 if that is among the supported
	 * video sizes, else the middle entry after sorting with CameraSizeComparator.
	 */
	final void configureCamera() {
		if (camera == null) {
			finish();
			return;
		}
		List<Integer> ps =  camera.getParameters().getSupportedPreviewFrameRates();
		if(ps != null && ps.size() > 0){
			// Ascending sort, so index 0 is the lowest rate: for rates [10, 20, 30] there is no
			// 15, and 10 is chosen.
			Collections.sort(ps);
			boolean isContants = false;
			for (int i = 0; i < ps.size(); i++) {
				if(ps.get(i) == 15){
					isContants = true;
				}
			}
			if(isContants){
				frameRate = 15;
			}else{
				frameRate = ps.get(0);
			}
		}
		List<Size> ss = ChatUtils.getSupportedVideoSizes(camera);
		if (ss != null && ss.size() > 0) {
            Collections.sort(ss, new CameraSizeComparator());
			boolean appropriate = false;
			for (int i = 0; i < ss.size(); i++) {
				Size size = ss.get(i);
				if(size != null && size.width == 640 && size.height == 480){
					previewWidth = size.width;
					previewHeight = size.height;
					appropriate = true;
					break;
				}
			}
			if(!appropriate){
				// Middle of the sorted list: with 7 sizes, idx is 3, the fourth entry.
				int idx = ss.size() / 2;
				if(idx >= ss.size()){
					idx = ss.size() - 1;
				}
				Size s = ss.get(idx);
				previewWidth = s.width;
				previewHeight = s.height;
			}
		}
	}

	/**
	 * Stops the preview and hands the camera to a new MediaRecorder. The camera must be unlocked
	 * before setCamera so the recorder can use it. Sources must be set before the output format,
	 * and the encoders and size after it, in the order MediaRecorder requires. If prepare throws,
	 * the recorder is released and left null, which startRecording checks.
	 */
	@SuppressLint("NewApi")
	private void prepareRecorder() {
		if (camera == null) {
			openCamera();
		}
		videoView.setVisibility(View.VISIBLE);
		camera.stopPreview();
		recorder = new MediaRecorder();
		camera.unlock();
		recorder.setCamera(camera);
		recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
		recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		// Camera id 1 gets a 270-degree rotation hint and the other camera gets 90, matching the
		// 90-degree preview rotation set in openCamera.
		if(cameraId == 1){
			recorder.setOrientationHint(270);
		}else{
			recorder.setOrientationHint(90);
		}
		recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		recorder.setVideoSize(previewWidth, previewHeight);
		// 3 * 128 * 1024 = 393216 bits per second.
		recorder.setVideoEncodingBitRate(3 * 128 * 1024);
		if(frameRate != -1){
			recorder.setVideoFrameRate(frameRate);
		}
		// The file name is the current time in milliseconds plus ".mp4", under the video directory
		// from PathUtil.
		outputPath = PathUtil.getInstance().getVideoPath() + "/" + System.currentTimeMillis() + ".mp4";
		recorder.setOutputFile(outputPath);
		// 30000 ms is 30 seconds; reaching it sends MEDIA_RECORDER_INFO_MAX_DURATION_REACHED to
		// onInfo.
		recorder.setMaxDuration(30000);
		recorder.setPreviewDisplay(surfaceHolder.getSurface());
		try {
			recorder.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			releaseRecorder();
		} catch (IOException e) {
			e.printStackTrace();
			releaseRecorder();
		}
	}

	/**
	 * Does nothing when no recorder exists, so callers may invoke it repeatedly.
	 */
	private void releaseRecorder() {
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
	}

	private void showOpenCameraError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示").setMessage("打开设备失败！").setPositiveButton(R.string.btn_ok, new FinishOnClickListener(this)).setCancelable(false).show();
	}

	/**
	 * Builds the recorder on demand and returns silently if preparation failed. The listeners are
	 * attached before start so that errors and the max-duration event reach this activity.
	 */
	public void startRecording() {
		if (recorder == null) {
			prepareRecorder();
		}
		if (recorder == null) {
			return;
		}
		recorder.setOnInfoListener(this);
		recorder.setOnErrorListener(this);
		recorder.start();
	}

	/**
	 * Detaches the listeners before stopping, so that onError or onInfo cannot re-enter this
	 * method mid-stop. stop throws IllegalStateException when the recorder never started or has no
	 * data; that is logged, and both recorder and camera are released anyway. With camera null,
	 * the next start reopens it through prepareRecorder.
	 */
	public void stopRecording() {
		if (recorder != null) {
			recorder.setOnErrorListener(null);
			recorder.setPreviewDisplay(null);
			recorder.setOnInfoListener(null);
			try {
				recorder.stop();
			} catch (IllegalStateException e) {
				EMLog.e("video", "stopRecording error:" + e.getMessage());
			}
		}
		releaseRecorder();
		if (camera != null) {
			camera.stopPreview();
			releaseCamera();
		}
	}

	/**
	 * Swallows any exception from stopPreview or release; camera is nulled only when both succeed.
	 */
	protected void releaseCamera() {
		try {
			if (camera != null) {
				camera.stopPreview();
				camera.release();
				camera = null;
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns without change when no camera is open or the device reports fewer than two cameras.
	 * It toggles between ids 0 and 1 with the switch button disabled. If attaching the preview
	 * throws IOException, the new camera is released and left null. The frame rate and size chosen
	 * earlier are kept.
	 */
	@SuppressLint("NewApi")
	public void switchCamera() {
		if (camera == null || Camera.getNumberOfCameras() < 2) {
			return;
		}
		switchButton.setEnabled(false);
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		switch (cameraId) {
		case 0:
			camera = Camera.open(1);
			cameraId = 1;
			break;
		case 1:
			camera = Camera.open(0);
			cameraId = 0;
			break;
		}
		try {
			camera.lock();
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(videoView.getHolder());
			camera.startPreview();
		} catch (IOException e) {
			camera.release();
			camera = null;
		}
		switchButton.setEnabled(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			releaseRecorder();
			releaseCamera();
			finish();
			break;
		case R.id.btn_start: // 开始录制视频
			startRecording();
			// Start time taken right after startRecording; the stop branch measures the minimum
			// length against it.
			recordStartTime =  System.currentTimeMillis();
			Toast.makeText(this, "录像开始", Toast.LENGTH_SHORT).show();
			switchButton.setVisibility(View.INVISIBLE);
			startButton.setVisibility(View.INVISIBLE);
			stopButton.setVisibility(View.VISIBLE);
			// Chronometer base set to now, so the displayed time counts from 00:00.
			timer.setBase(SystemClock.elapsedRealtime());
			timer.start();
			break;
		case R.id.btn_stop: // 停止录制视频
			long currentTime = System.currentTimeMillis();
			// Example: a stop click 2500 ms after start shows the too-short toast and returns, so
			// recording continues. A zero start time means start was never clicked.
			if(recordStartTime == 0 || currentTime - recordStartTime < 3000){
				CommonUtils.showToast(mCtx, "摄录时间太短");
				return;
			}
			stopRecording();
			switchButton.setVisibility(View.VISIBLE);
			timer.stop();
			startButton.setVisibility(View.VISIBLE);
			stopButton.setVisibility(View.INVISIBLE);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Non-cancelable dialog: the positive button goes to SendVideoOnClickListener and the
			// negative to RetryPreviewListener.
			builder.setMessage("是否发送？").setPositiveButton(R.string.btn_ok, new SendVideoOnClickListener(this)).setNegativeButton(R.string.btn_cancel, new RetryPreviewListener(this)).setCancelable(false).show();
			break;
		case R.id.btn_camera:
			switchCamera();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.activity_recorder);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while recording.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "RecordActivity");
		wakeLock.acquire();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the camera in case it was still held, and the wake lock if onPause did not
		// already drop it.
		releaseCamera();
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		EMLog.e("video", "recording onError:");
		// Any recorder error ends the recording through the same path as the stop button, minus
		// the UI reset.
		stopRecording();
		Toast.makeText(this, "Recording error has occurred. Stopping the recording", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		EMLog.v("video", "onInfo");
		// The recorder stopped on its own at 30 seconds, so this repeats the stop button's UI
		// reset and offers sending through SendVideoConfirmListener; the negative button only
		// closes the dialog.
		if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
			EMLog.v("video", "max duration reached");
			stopRecording();
			switchButton.setVisibility(View.VISIBLE);
			timer.stop();
			startButton.setVisibility(View.VISIBLE);
			stopButton.setVisibility(View.INVISIBLE);
			timer.stop();
			if (outputPath != null) {
				new AlertDialog.Builder(this).setMessage("是否发送？").setPositiveButton(R.string.btn_ok, new SendVideoConfirmListener(this)).setNegativeButton(R.string.btn_cancel, null).setCancelable(false).show();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "RecordActivity");
			wakeLock.acquire();
		}
		// Reopens the camera each time the activity resumes; surfaceCreated then finds it open and
		// attaches the preview.
		if (!openCamera()) {
			showOpenCameraError();
		}
	}

	/**
	 * Connects a MediaScannerConnection whose ScanCompletionListener receives the scan events;
	 * with no recorded path it only logs.
	 */
	public void sendVideo(View v) {
		if (TextUtils.isEmpty(outputPath)) {
			EMLog.e("Recorder", "recorder fail please try again!");
		} else {
			scanner = new MediaScannerConnection(this, new ScanCompletionListener(this));
			scanner.connect();
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		this.surfaceHolder = holder;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (camera == null) {
			openCamera();
		}
		if (camera == null) {
			return;
		}
		try {
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
			configureCamera();
		} catch (IOException ex) {
			EMLog.e("video", "start preview fail " + ex.getMessage());
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		EMLog.v("video", "surfaceDestroyed");
		releaseCamera();
	}

}
