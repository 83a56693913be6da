package com.brameto;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Shows the back camera's preview. The camera is opened when the surface is created and stopped
 * and released when the surface goes.
 */
public class Preview extends SurfaceView implements SurfaceHolder.Callback {

	SurfaceHolder mHolder;
	Camera mCamera;

	public Preview(Context context) {
		super(context);
		mHolder = getHolder();
		mHolder.addCallback(this);
		// Camera preview needs PUSH_BUFFERS on older Android versions; newer ones set it
		// themselves.
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Camera.open() returns null when there is no back camera; the catch then covers the
			// failed calls.
			mCamera = Camera.open();
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (Exception e) {
			System.out.println("**************" + e.getMessage());
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			// If opening failed, mCamera is null and the exception here is caught and printed.
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		} catch (Exception e) {
			System.out.println("**************" + e.getMessage());
		}
	}
}
