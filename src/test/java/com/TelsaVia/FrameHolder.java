package com.TelsaVia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A SurfaceHolder whose canvas is a 480x320 Bitmap. The drawing thread may draw only the frames
 * that the test allows, so the game state can be read between frames.
 */
class FrameHolder implements SurfaceHolder {
	final Bitmap frame = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
	/**
	 * allowed lets lockCanvas hand out one canvas per permit; posted counts finished frames.
	 */
	private final Semaphore allowed = new Semaphore(0);
	private final Semaphore posted = new Semaphore(0);
	private volatile boolean closed;

	/** Lets n frames be drawn, a few milliseconds apart, and waits for them. */
	void draw(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			allowed.release();
			if (!posted.tryAcquire(10, TimeUnit.SECONDS)) {
				throw new AssertionError("the drawing thread drew no frame");
			}
			Thread.sleep(3);
		}
	}

	/** Draws frames until done holds, failing after maxFrames. */
	void drawUntil(BooleanSupplier done, int maxFrames) throws InterruptedException {
		for (int i = 0; i < maxFrames; i++) {
			if (done.getAsBoolean()) {
				return;
			}
			draw(1);
		}
		// Checked once more so that a condition met by the last allowed frame still passes.
		if (!done.getAsBoolean()) {
			throw new AssertionError("not reached within " + maxFrames + " frames");
		}
	}

	void close() {
		closed = true;
		// Many permits wake the thread however often it calls lockCanvas; closed makes each call
		// return null.
		allowed.release(1000);
	}

	@Override
	public Canvas lockCanvas(Rect dirty) {
		try {
			allowed.acquire();
		} catch (InterruptedException e) {
			// An interrupted wait is treated like a closed surface.
			return null;
		}
		return closed ? null : new Canvas(frame);
	}

	@Override
	public Canvas lockCanvas() {
		return lockCanvas(null);
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
		// Only a frame that got a canvas reaches here, so posted counts real frames.
		posted.release();
	}

	@Override
	public void addCallback(Callback callback) {
	}

	@Override
	public void removeCallback(Callback callback) {
	}

	@Override
	public boolean isCreating() {
		return false;
	}

	@Override
	public void setType(int type) {
	}

	@Override
	public void setFixedSize(int width, int height) {
	}

	@Override
	public void setSizeFromLayout() {
	}

	@Override
	public void setFormat(int format) {
	}

	@Override
	public void setKeepScreenOn(boolean screenOn) {
	}

	@Override
	public Rect getSurfaceFrame() {
		return new Rect(0, 0, frame.getWidth(), frame.getHeight());
	}

	@Override
	public Surface getSurface() {
		return null;
	}
}
