/*
 * Shows a five-line exchange over a fixed portrait. Logic flips status from -1 to 0 after five
 * ticks and keeps s6sound looping. onDraw paints the scene and, from status 0, the talk box with
 * talk[talkIdx]. Presses feed paintStory, which advances the line and then sets ChangeStory, after
 * which onDraw runs the black stripe wipe and finally opens the loading screen.
 */
package com.SeltaLix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.CalriLia.KeyMap;
import com.CalriLia.Sprite;
import com.CalriLia.SpriteData;
import com.DrabeNo.R;
import com.DrabeNo.SoundPlay;
import com.DrabeNo.ViewManager;
import com.DalroVel.Tools;

/**
 * Story screen before level six; same flow as level four, but with s1bg, s6image and looping
 * s6sound, then ViewManager.show(ScreenIndex.LOADING) after the wipe.
 */
public class LevelSixStory extends BaseView{
	/**
	 * -1 means only the portrait is drawn; 0 enables the talk box and makes paintStory respond.
	 */
	private byte status =-1;
	private final byte story =0;
	private final int x = 103;
	private final int y = 148;
	private final String []talk ={
			"君鹏：绵阳老狗……你的两面三刀并没有令我感到意外……我早应该把你和你那些畸形的同胞全部杀掉……",
			"绵阳神君：说的好但是这毫无意。",
			"君鹏：一个炸弹人,一个真正的纯爷们炸弹人,他一生的追求只有一个！就是在与敌人的决战中光荣地战死！",
			"君鹏：芙妹，今天，你的心愿即将实现！绵阳老狗，来吧！决一死战吧！",
			"绵阳神君：来吧，我的随从们，让这个炸弹人得到应有的惩罚！让他感受一下我积累了一万年的怒火吧！"
	};
	/**
	 * Kept below talk.length by paintStory, so onDraw can index talk directly.
	 */
	private int talkIdx;
	private final Bitmap s2bg;
	private final Bitmap storyImage ;
	private final Bitmap img;
	private final Sprite keyBoard;
	private final Sprite buttonBoardA;
	private final Sprite buttonBoardB;
	private final Bitmap talkRect;
	
	/**
	 * Set by the press after the last line; onDraw reads it on every frame to keep the wipe
	 * running.
	 */
	private boolean ChangeStory;
	
	Paint paint,paint1;
	
	int time;
	public LevelSixStory(Context _context){
		super(_context);
		paint1 = new Paint();
		s2bg = Tools.getImage(_context, R.drawable.s1bg);
		storyImage = Tools.getImage(_context, R.drawable.s6image);
		img = Tools.getImage(_context, R.drawable.bgm);
		keyBoard = new Sprite(_context, R.drawable.keyboard, SpriteData.keyBoardClipArray);
		keyBoard.setPostion(12, 334);
		keyBoard.setAction(SpriteData.KEY_NORMAL);
		buttonBoardA = new Sprite(_context, R.drawable.keyboard, SpriteData.keyBoardClipArray);
		buttonBoardA.setPostion(175, 329);
		buttonBoardA.setAction(SpriteData.BUTTUN_A1);
		buttonBoardB = new Sprite(_context, R.drawable.keyboard, SpriteData.keyBoardClipArray);
		buttonBoardB.setPostion(230, 400);
		buttonBoardB.setAction(SpriteData.BUTTUN_B1);
		talkRect = Tools.getImage(_context, R.drawable.talkrect);
	}
	@Override
	public void Logic() {
		time++;
		// The check repeats on every tick, so status stays 0 once time reaches 5.
		if(time>=5){
			status = story;
		}
		if(ViewManager.openBGM){
			// Changes track only if a different one is playing or none is; an already running
			// s6sound is left untouched.
			if(SoundPlay.INSTANCE.isPlaying()&&SoundPlay.INSTANCE.getRes() != R.raw.s6sound){
				SoundPlay.INSTANCE.playSound(R.raw.s6sound, true);
			}else if(!SoundPlay.INSTANCE.isPlaying()){
				SoundPlay.INSTANCE.playSound(R.raw.s6sound, true);
			}
		}
	}
	/**画键盘*/
	private void paintKeyBoard(Canvas g){
		g.drawBitmap(img, 0, 320, paint);
		buttonBoardA.Draw(g,paint,0);
		buttonBoardB.Draw(g, paint, 0);
		keyBoard.Draw(g, paint, 0);
	}

	@Override
	public void onDraw(Canvas g) {
		paint1.setColor(Color.WHITE);
		paint1.setTypeface(Typeface.SANS_SERIF);//字体样式
		paint1.setTextSize(14);//字体大小
		g.drawBitmap(s2bg, 0, 0, paint);
		// The button strip is painted after the background and before the portrait and text, so
		// those draw over it.
		paintKeyBoard(g);
		if(status == -1){
			g.drawBitmap(storyImage, x, y, paint);
		}else if(status == 0){
			g.drawBitmap(storyImage, x, y, paint);
			g.drawBitmap(talkRect, 11, 246, paint);
			Tools.AjustDrawString(g, talk[talkIdx], 210, 58, 266, 14, paint1);
			// Each frame here adds 1 to width; the 21st frame after ChangeStory makes width 21 and
			// opens the loading screen.
			if(ChangeStory){
				paintBox(g, 480, false);
				if(width>20){
					ViewManager.show(ScreenIndex.LOADING);
				}
			}
		}
	}
	/**
	 * Shared wipe width; stays 0 until ChangeStory is set, because paintBox is only called from
	 * that branch.
	 */
	int width = 0;
	private void paintBox(Canvas g,int y,boolean on){
		if(on){width-=1;}
		else{width+=1;}
		paint1.setColor(Color.BLACK);
		// Twenty stripes whose left edges are 20 px apart; the local x and the parameter y hide
		// the fields of the same name. Once width is above 20 the gaps between stripes are gone.
		for(int i = 0 , l = 20,x ; i < l ; i++){
			x = i*20;
			g.drawRect(x, 0, x+width , y , paint1);
		}
	}
	private void paintStory(){
		if(status == 0){
			// Trace for five lines: talkIdx goes 0→1→2→3→4 on four presses; the fifth sets
			// ChangeStory instead of moving past index 4.
			if(talkIdx+1<talk.length){
				talkIdx ++;
			}else{
				ChangeStory = true;
			}
		}
	}
	@Override
	public void release() {
		
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// A press-down on either A button region counts; every other touch is ignored but
			// still consumed.
			if(Tools.include(KeyMap.BUTTUN_A1, event)||Tools.include(KeyMap.BUTTUN_A2, event)){
				paintStory();
			}
		}
		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Back on key-up returns false at once and skips super; the centre key on key-up advances
		// the talk and continues to super.
		if(msg.getAction() == KeyEvent.ACTION_UP){
			if(keyCode == KeyEvent.KEYCODE_BACK){
				return false;
			}else if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER){
				paintStory();
			}
		}
		return super.onKeyDown(keyCode, msg);
	}

}
