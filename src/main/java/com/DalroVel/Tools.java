package com.DalroVel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.InputStream;

/**
 * 工具类
 * 
 */
public final class Tools {

	/**
	 * 根据Context和ResId获取Bitmap 不释放 需要的设备资源过大 容易出现out of memory
	 * 
	 * @param context
	 *            Android上下文环境
	 * @param resId
	 *            图片资源id
	 * 
	 * @return 解码后的Bitmap
	 */
	public static Bitmap getImage(Context context, int resId) {
		InputStream is = context.getResources().openRawResource(resId);
		BitmapFactory.Options opt = new BitmapFactory.Options();
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
		}
		return bitmap;
	}

	/**
	 * 二次封装裁剪
	 * 
	 * @param img
	 *            资源图片
	 * @param zhenshu
	 *            一行多少份
	 * @param hangshu
	 *            一列多少份
	 * @param dangqianzhen
	 *            要显示哪一帧
	 * @param x
	 *            显示的x坐标
	 * @param y
	 *            显示的y坐标
	 * @param g
	 *            画布
	 */
	static final void g_draweFramex(Bitmap img, int zhenshu, int hangshu,
			int dangqianzhen, int x, int y, Canvas g, Paint pa) {
		int w = img.getWidth();// 图片总宽
		int h = img.getHeight();// 图片总高
		// The clip is one cell of a grid, zhenshu cells across and hangshu down, so a 200 x 100
		// sheet with zhenshu 4 and hangshu 2 gives a 50 x 50 cell; integer division drops any
		// remainder pixels.
		g.clipRect(x, y, x + w / zhenshu, y + h / hangshu);// 裁剪
		// The sheet is shifted left and up so the wanted cell lands on (x, y): frame 5 with
		// zhenshu 4 is column 1 and row 1, giving an offset of (50, 50) in the example above.
		g.drawBitmap(img, x
				- ((dangqianzhen) % zhenshu) * w / zhenshu, y
				- ((dangqianzhen) / zhenshu) * h / hangshu, pa);// 绘图
		// This restore has no matching save in this method, so the caller must have saved the
		// canvas before calling.
		g.restore();// 释放画布
	}

	/**
	 * 判断指定区域点中是否触摸
	 * 
	 * @param l
	 *            左上定点x轴
	 * @param t
	 *            左上定点y轴
	 * @param r
	 *            info图标终点x轴(x+w)
	 * @param b
	 *            info图标终点y轴(y+h)
	 * @param event
	 *            点击事件
	 * @return boolean true表示在范围内
	 */
	public static final boolean include(int l, int t, int r, int b,
			MotionEvent event) {
		// Both edges count as inside, so a touch exactly on r or b still matches.
		return event.getX() >= l && event.getY() >= t && event.getX() <= r
				&& event.getY() <= b;
	}

	/**
	 * dir holds left, top, right and bottom in that order, with the same inclusive edges as the
	 * four-int form.
	 */
	public static final boolean include(int[] dir, MotionEvent event) {
		return event.getX() >= dir[0] && event.getY() >= dir[1]
				&& event.getX() <= dir[2] && event.getY() <= dir[3];
	}

	/**
	 * 按数字的从左向右一个个的绘制制定数字符的代表图 绘制的个数由数字的位数来决定
	 * 
	 * @param x
	 *            图像显示在视图中的x坐标
	 * @param y
	 *            图像显示在视图中的y坐标
	 * @param w
	 *            数字图像中每个数字宽度
	 * @param number
	 *            绘制指定的数字
	 * @param numberMap
	 *            显示数字的图像
	 * @param g
	 *            绘制设备
	 */
	public static final void drawNumber(int x, int y, int w, int number,
			Bitmap numberMap, Canvas g, Paint p) {
		String numberTemp = number + "";// 将数字转变为字符串
		int numberCount = numberTemp.length();// 计算数字一共有多少位
		for (int i = 0; i < numberCount; i++) {
			char c = numberTemp.charAt(i);
			// A negative number starts with '-', which parseInt rejects with
			// NumberFormatException, so only non-negative numbers can be drawn.
			int tempNumber = Integer.parseInt(new Character(c).toString());
			// 显示数字前先调整画布,进行剪切
			g.save();
			g.clipRect(i * w + x, y, (i + 1) * w + x, numberMap.getHeight() + y);
			// 计算绘制数字的坐标
			tempNumber = tempNumber * w;
			// numberMap is read as a strip of digit glyphs 0 to 9, each w wide; for digit 3 with w
			// 10 the strip is shifted 30 left so glyph 3 shows in the clipped cell.
			int dx = i * w + x - tempNumber;
			g.drawBitmap(numberMap, dx, y, p);// 绘制数字

			// 释放调整好的画布
			g.restore();
		}
	}

	/**
	 * 求某一矩形与moveRect是否相交 (当两个矩形边正好相交时也会返回true)
	 * 
	 * @param ActionRect
	 *            具有4个元素的数组
	 * 
	 */

	public final static boolean isInRect(int[] ActionRect, int[] MoveRect) {
		// Each array is x, y, width, height; a rectangle with zero or negative width or height
		// never intersects.
		if (ActionRect[2] > 0 && ActionRect[3] > 0 && MoveRect[2] > 0
				&& MoveRect[3] > 0) {

			// 边界比较
			return (MoveRect[1] + MoveRect[3]) >= ActionRect[1]
					&& (ActionRect[1] + ActionRect[3] >= MoveRect[1])
					&& (MoveRect[0] + MoveRect[2] >= ActionRect[0])
					&& (ActionRect[0] + ActionRect[2]) >= MoveRect[0];

		}
		return false;
	}

	/**
	 * Same layout as isInRect, but rectangles that only share an edge do not count as
	 * intersecting.
	 */
	public final static boolean isInRect2(int[] ActionRect, int[] MoveRect) {

		if (ActionRect[2] > 0 && ActionRect[3] > 0 && MoveRect[2] > 0
				&& MoveRect[3] > 0) {

			// 边界比较, 边正好相交时不算相交

			return (MoveRect[1] + MoveRect[3]) > ActionRect[1]
					&& (ActionRect[1] + ActionRect[3] > MoveRect[1])
					&& (MoveRect[0] + MoveRect[2] > ActionRect[0])
					&& (ActionRect[0] + ActionRect[2]) > MoveRect[0];

		}
		return false;
	}

	/**
	 * Returns how many characters to take for the next line: the index just past a newline, or the
	 * index of the first character that would pass linewd, or 0 when the rest fits.
	 */
	public static int ChangLine(String str, Paint paint, int linewd) {
		int wd = 0;

		for (int i = 0; i < str.length(); i++) {

			if (str.charAt(i) == '\n')
				return i + 1;
			// Every character is counted as one text-size wide, so the width is an estimate, not
			// the measured glyph width.
			wd += paint.getTextSize();
			// If even the first character is wider than linewd this returns 0, and the caller then
			// draws the whole rest on one line.
			if (wd > linewd)
				return i;
		}
		return 0;
	}

	public static void AjustDrawString(Canvas g, String strText, int linewd,
			int x, int y, int yDis, Paint paint) {
		/*
		 * 逐行显示字符串 str为需要显示的字符串 x,y是起始显示的坐标 linewd是绘制时的换行宽度
		 */

		// 取换行高,判断是否换行

		while (true) {
			int nPos = Tools.ChangLine(strText, paint, linewd);
			if (nPos == 0) {
				g.drawText(strText, x, y, paint);
				break;
			}
			String subStr;
			// A newline ends the line at nPos, but the newline itself is left out of the drawn
			// text.
			if (strText.charAt(nPos - 1) == '\n')
				subStr = strText.substring(0, nPos - 1);
			else subStr = strText.substring(0, nPos);
			g.drawText(subStr, x, y, paint);
			// nPos is always at least 1 here, so each pass shortens the string and the loop ends.
			strText = strText.substring(nPos, strText.length());
			y += yDis;
		}

	}

}
