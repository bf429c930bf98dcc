/*
 * Abstract base for every game screen: subclasses supply the per-tick Logic, the drawing and the
 * release step, while the touch and key handlers just pass to View so subclasses can override them
 * and still call super.
 */
package com.SeltaLix;

import android.content.Context;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * 游戏视图基类<br>
 * 项目中各视图可继承此类, 在此类中重写Logic(), 即View的逻辑方法<br>
 * 重写release()方法, 一般视图不需要释放资源时可使其为空
 * 
 */
public abstract class BaseView extends View {

	/**
	 * 带参构造方法
	 * 
	 * @param _context
	 *            Android上下文环境
	 */
	public BaseView(Context _context) {
		super(_context);
	}

	/**
	 * View的逻辑方法
	 */
	public abstract void Logic();

	/**
	 * 重写的View的draw方法
	 */
	@Override
	public abstract void onDraw(Canvas g);

	/**
	 * 释放资源的方法<br>
	 * 不需要释放资源的视图可使其为空
	 */
	public abstract void release();

	// 触屏事件
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Falls back to the default View handling when a subclass does not override this.
		return super.onTouchEvent(event);
	}

	// 物理按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return super.onKeyDown(keyCode, msg);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		return super.onKeyUp(keyCode, msg);
	}
}
