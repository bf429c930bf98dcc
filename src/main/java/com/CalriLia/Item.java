/*
 * Represents one pickup on the map: its type constant selects a 24 by 24 tile from the shared item
 * image, and drawItem paints that tile at the item's position minus the offsets it is given.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Item {
	public static final int AddLife = 0;
	public static final int AddFire = 1;
	public static final int AddBombNum = 2;
	public static final int AddSpeed = 3;
	public static final int FireDown = 4;
	public static final int BombNumDown = 5;
	public static final int SpeedDown = 6;
	public static final int Turtle = 7;

	public static final int MAXFIRE = 8;
	private Bitmap[] items;

	Context context;
	Paint paint;
	public int type;
	private int x;
	private int y;
	private boolean canDelete;

	public Item(Context context, int type) {
		this.context = context;
		this.type = type;
		initItemRes();
	}

	/**
	 * Reads GameRes.INSTANCE.itemImage, so GameRes.initBitmap must have run first; tile i comes
	 * from rows i*24 to i*24+23.
	 */
	private void initItemRes() {

		Bitmap bitmap = GameRes.INSTANCE.itemImage;
		int titlenum = bitmap.getHeight() / 24;
		items = new Bitmap[titlenum];
		for (int i = 0; i < titlenum; i++)
			items[i] = Bitmap.createBitmap(bitmap, 0, i * 24,
					24, 24);
	}

	public void setPostion(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * For example, type 2 at (48, 72) with offsets (24, 0) draws tile 2 at (24, 72).
	 */
	public void drawItem(Canvas g, int j, int z) {
		int id = getType();
		int x = getX();
		int y = getY();
		g.drawBitmap(items[id], x - j, y - z, paint);

	}

	public int getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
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

	public boolean isCanDelete() {
		return canDelete;
	}

	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

}
