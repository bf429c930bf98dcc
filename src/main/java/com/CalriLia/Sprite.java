/*
 * Draws one frame of a sprite-sheet bitmap at a position and steps through frame sequences. Each
 * clipArray row is {srcX, srcY, width, height} in the sheet, and frameArray lists which rows make
 * up the current animation, with frame indexing frameArray. Draw clips the canvas to the frame's
 * size and offsets the whole bitmap so only that region shows at (x, y). nextFrame loops the
 * sequence, while notLoop hides the sprite after the last frame.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.DalroVel.Tools;

public class Sprite {
	Bitmap bitmap;
	int x, y;
	int spx, spy;
	int[] action;
	int[] frameArray;
	int frame;
	int clickx, clicky;
	public int[][] clipArray;
	/**
	 * Records the anchor mode used by the latest Draw call.
	 */
	int TS = 0;
	protected boolean isVisble = true;

	public boolean isVisble() {
		return this.isVisble;
	}

	public void setVisble(boolean isVisble) {
		this.isVisble = isVisble;
	}

	/**
	 * A null clipArray leaves clipArray and frameArray null, so setImage and setAction must be
	 * called before getW, getH or Draw. Otherwise frameArray starts as every row in order, e.g. 16
	 * rows give {0..15}.
	 */
	public Sprite(Context c, int resId, int[][] clipArray) {
		bitmap = Tools.getImage(c, resId);
		if (clipArray == null) {
			Log.v("================", "________________");
		} else {
			this.clipArray = clipArray;
			frameArray = new int[clipArray.length];
			for (int i = 0; i < frameArray.length; i++) {
				frameArray[i] = i;
			}
		}
	}

	int[] HitRect;

	public int[] getHitRect() {
		return HitRect;
	}

	public int getFrame() {
		return frame;
	}

	public void setFrame(int f) {
		frame = f;
	}

	public int getW() {
		// The width comes from column 2 of the clip row that the current frame points to.
		return clipArray[frameArray[frame]][2];
	}

	public int getH() {
		return clipArray[frameArray[frame]][3];
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getSpx() {
		return spx;
	}

	public void setSpx(int spx) {
		this.spx = spx;
	}

	public void setSpy(int spy) {
		this.spy = spy;
	}

	public int getSpy() {
		return spy;
	}

	public int getFramelength() {
		return frameArray.length;
	}

	public void move(int spx, int spy) {
			x += spx;
			y += spy;
	}

	/**
	 * For a one-shot animation, the sprite is hidden once frame passes the last index; Draw then
	 * skips it, and setPostion stops moving it.
	 */
	public void notLoop(){
		if (frameArray == null) {
			throw new NullPointerException(" nextFrame()方法出错,动作数组为空");
		}
		frame++;
		if (frame >= frameArray.length) {
			isVisble = false;
		}
	}
	
	public void nextFrame() {
		if (frameArray == null) {
			throw new NullPointerException(" nextFrame()方法出错,动作数组为空");
		}
		frame++;
		if (frame >= frameArray.length) {
			frame = 0;
		}
	}

	/**
	 * Type 0 treats (x, y) as the top-left corner, type 1 as bottom-centre and type 2 as the
	 * centre; any other type draws nothing.
	 */
	public void Draw(Canvas g, Paint p, int type) {
		if (isVisble) {
			g.save();
			if (type == 0) {
				TS = 0;
				// Shifting the bitmap left by srcX and up by srcY puts the frame's sheet region
				// exactly inside the clip at (x, y).
				g.clipRect(x, y, x + clipArray[frameArray[frame]][2], y
						+ clipArray[frameArray[frame]][3]);
				g.drawBitmap(bitmap, x - clipArray[frameArray[frame]][0], y
						- clipArray[frameArray[frame]][1], p);
			}
			if (type == 1) {
				TS = 1;
				// Example for type 1 with w=25, h=42, x=100, y=200: the clip is 88..113 by
				// 158..200, so the frame stands on y.
				g.clipRect(x - (clipArray[frameArray[frame]][2] >> 1), y - clipArray[frameArray[frame]][3],
						x + clipArray[frameArray[frame]][2] -  (clipArray[frameArray[frame]][2] >> 1), y
								+ clipArray[frameArray[frame]][3] - clipArray[frameArray[frame]][3]);
				g.drawBitmap(bitmap, x - clipArray[frameArray[frame]][0]-  (clipArray[frameArray[frame]][2] >> 1), y
						- clipArray[frameArray[frame]][1] - clipArray[frameArray[frame]][3], p);
			}
			if(type == 2){
				TS = 2;
				g.clipRect(x - (clipArray[frameArray[frame]][2] >> 1), y - (clipArray[frameArray[frame]][3] >> 1),
						x + (clipArray[frameArray[frame]][2] >> 1), y + (clipArray[frameArray[frame]][3] >> 1));
				g.drawBitmap(bitmap, x - clipArray[frameArray[frame]][0]-  (clipArray[frameArray[frame]][2] >> 1), 
						y - clipArray[frameArray[frame]][1] -  (clipArray[frameArray[frame]][3] >> 1), p);
			}
			// restore undoes clipRect so later draws on the canvas are not clipped.
			g.restore();
		}
	}

	public void setframeArray(int[] frameArray) {
		if (frameArray == null) {
			throw new NullPointerException("setframeArray()方法出错,动作数组为空");
		}
		this.frameArray = frameArray;
		// Resets to the first frame so an old index cannot overrun a shorter sequence.
		frame = 0;
	}

	public void setPostion(int x, int y) {
		if (isVisble) {
			this.x = x;
			this.y = y;
		}
	}

	/**
	 * frameArray is kept, so its entries must still be valid rows of the new clipArray.
	 */
	public void setImage(Bitmap img, int[][] clipArray) {
		if (img == null || clipArray == null) {
			throw new NullPointerException("setImage()方法出错,图片或图片数组为空");
		}
		bitmap = img;
		this.clipArray = clipArray;
	}

	public void setHitRect(int[] hitRect) {
		HitRect = hitRect;
	}

	public int[] getAction() {
		return action;
	}

	public void setAction(int[] action) {
		this.action = action;
		// Entries are clipArray row indices, e.g. SpriteData.leftRun {4,5,6,7}.
		setframeArray(action);
	}
}
