/*
 * Shows the loading screen: a black cover opens over the background, then a progress bar fills
 * while game bitmaps load, and the Ready screen follows. status starts at 0, and onDraw sets it to
 * 1 once the cover is gone.
 */
package com.SeltaLix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.CalriLia.GameRes;
import com.DrabeNo.R;
import com.DrabeNo.ViewManager;
import com.DalroVel.Tools;

import java.util.Random;

public class Loading extends BaseView {
	Paint paint;
	private final Bitmap LoadingBG;
	private final Bitmap LoadingLine;
	private byte status;
	int width = 20;
	Paint paint1 = new Paint();
	int length = 0;
	Context context;

	public Loading(Context _context) {
		super(_context);
		context = _context;
		LoadingBG = Tools.getImage(_context, R.drawable.loading);
		LoadingLine = Tools.getImage(_context, R.drawable.loadingline);
		GameRes.init(_context);
	}

	/**
	 * With on true, the twenty bars shrink from width 20 to 0 in twenty frames.
	 */
	private void paintBox(Canvas g, int y, boolean on) {
		if (on)
			width--;
		else
			width++;
		paint1.setColor(Color.BLACK);
		for (int i = 0; i < 20; i++) {
			g.drawRect(i * 20, 0, i * 20 + width, y, paint1);
		}
	}

	@Override
	public void Logic() {
		if (status == 1) {
			// Adds a random 0 to 24 px per tick, then clamps to 264 and moves on.
			if (length < 264)
				length += new Random().nextInt(25);
			else {
				length = 264;
				ViewManager.show(ScreenIndex.Ready);
			}
			// Repeats initBitmap until GameRes reports completion before the tick returns.
			while (!GameRes.INSTANCE.isLoadComplete) {
				GameRes.INSTANCE.initBitmap();
			}
		}
	}

	@Override
	public void onDraw(Canvas g) {
		if (status == 0) {
			g.drawBitmap(LoadingBG, 0, 0, paint);
			paintBox(g, 480, true);
			if (width <= 0)
				status = 1;
		} else if (status == 1) {
			g.drawBitmap(LoadingBG, 0, 0, paint);
			g.save();
			// Clips to the first length pixels so the line image fills left to right.
			g.clipRect(28, 133, length + 28, 150);
			g.drawBitmap(LoadingLine, 28, 133, paint);
			g.restore();
		}
	}

	@Override
	public void release() {
	}
}
