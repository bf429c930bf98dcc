/*
 * Draws a bomb's cross-shaped blast from 24-pixel tiles. The constructor slices the flame drawable
 * into a vertical strip of 24 by 24 tiles. getFlamePostion measures the four arms against the
 * level map, and drawFlame paints the arms for timer values 1 to 3 and only the centre for 4 and
 * 5. The arm lengths live in rNum, lNum, uNum and dNum, which keep their first measured values
 * until the setters change them.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.DrabeNo.R;
import com.DalroVel.Tools;

public class Flame {
	Context context;
	private Bitmap flame;
	private Bitmap[] flames;
	/**
	 * -1 marks an arm not yet measured; getFlamePostion sets each one at most once while it stays
	 * unmeasured.
	 */
	private int rNum = -1;
	private int lNum = -1;
	private int uNum = -1;
	private int dNum = -1;
	Paint paint;

	BaseLevel level;

	public Flame(Context context, Bomb bomb) {
		this.context = context;
		initFlameBitmap();
	}

	/**
	 * Cuts the image into height/24 tiles stacked top to bottom; drawFlame indexes tiles 0 to 7.
	 */
	private void initFlameBitmap() {
		flame = Tools.getImage(context, R.drawable.flame);
		int titlenum = flame.getHeight() / 24;
		flames = new Bitmap[titlenum];
		for (int i = 0; i < titlenum; i++)
			flames[i] = Bitmap.createBitmap(flame, 0, i * 24, 24, 24);
		flame = null;
	}

	public void getFlamePostion(int fire, int x, int y, BaseLevel level) {
		int bombTitleX = x / 24;
		int bombTitleY = y / 24;
		// Scans outward one tile at a time, indexing the map as row*mapWidth+column. The first
		// tile in a direction that is not 0, 1 or 2 fixes that arm's length at its distance, and
		// an arm with no such tile gets the full fire. For example, fire 3 with such a tile two
		// steps right gives rNum 2.
		for (int i = 1; i <= fire; i++) {
			int RightIndex = bombTitleX + i;
			int LeftIndex = bombTitleX - i;
			int UpIndex = bombTitleY - i;
			int DownIndex = bombTitleY + i;
			int RightTile = level.getMapData()[BaseLevel.mapWidth * bombTitleY + RightIndex];
			int LeftTile = level.getMapData()[BaseLevel.mapWidth * bombTitleY + LeftIndex];
			int UpTile = level.getMapData()[BaseLevel.mapWidth * UpIndex + bombTitleX];
			int DownTile = level.getMapData()[BaseLevel.mapWidth * DownIndex + bombTitleX];

			if (RightTile != 0 && RightTile != 1 && RightTile != 2 && rNum == -1)
				rNum = i;
			if (LeftTile != 0 && LeftTile != 1 && LeftTile != 2 && lNum == -1)
				lNum = i;
			if (UpTile != 0 && UpTile != 1 && UpTile != 2 && uNum == -1)
				uNum = i;
			if (DownTile != 0 && DownTile != 1 && DownTile != 2 && dNum == -1)
				dNum = i;
		}
		if (rNum == -1)
			rNum = fire;
		if (lNum == -1)
			lNum = fire;
		if (uNum == -1)
			uNum = fire;
		if (dNum == -1)
			dNum = fire;
	}

	public void drawFlame(Canvas g, int timer, int fire, int x, int y, Paint paint) {
		g.drawBitmap(flames[0], x, y, paint);
		switch (timer) {
		case 1:
		case 2:
		case 3:
			g.drawBitmap(flames[1], x, y, paint);
			// Middle segments fill distances 1 to length-1, then an end cap (tiles 4 to 7) goes at
			// the full length, so a stopping tile at distance 2 gets the cap drawn on it.
			for (int i = 1; i < uNum; i++)
				g.drawBitmap(flames[2], x, y - i * 24, paint);

			g.drawBitmap(flames[4], x, y - uNum * 24, paint);

			for (int i = 1; i < dNum; i++)
				g.drawBitmap(flames[2], x, i * 24 + y, paint);
			g.drawBitmap(flames[5], x, dNum * 24 + y, paint);

			for (int i = 1; i < lNum; i++)
				g.drawBitmap(flames[3], x - i * 24, y, paint);

			g.drawBitmap(flames[6], x
					- lNum * 24, y, paint);
			for (int i = 1; i < rNum; i++)
				g.drawBitmap(flames[3], i * 24 + x, y, paint);
			g.drawBitmap(flames[7], rNum * 24 + x, y, paint);

			break;
		case 4:
			g.drawBitmap(flames[1], x, y, paint);
			break;
		case 5:
			 g.drawBitmap(flames[0], x, y, paint);
			break;
		default:
			break;
		}

	}

	public int getRNum() {
		return rNum;
	}

	public void setRNum(int num) {
		rNum = num;
	}

	public int getLNum() {
		return lNum;
	}

	public void setLNum(int num) {
		lNum = num;
	}

	public int getUNum() {
		return uNum;
	}

	public void setUNum(int num) {
		uNum = num;
	}

	public int getDNum() {
		return dNum;
	}

	public void setDNum(int num) {
		dNum = num;
	}

	public Bitmap[] getFlames() {
		return flames;
	}

}
