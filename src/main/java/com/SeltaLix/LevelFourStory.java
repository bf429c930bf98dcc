/*
 * Runs a timed dialogue screen before a level. Logic counts ticks and keeps a looping track
 * playing, and onDraw paints the background, the on-screen buttons, the portrait and, once status
 * has turned to 0, the talk box with the current line. A-button touches and centre-key releases
 * both go through paintStory, which steps the line index and, after the last line, sets
 * ChangeStory. From then on each onDraw call widens a striped black wipe until the stripes close
 * up, and then it asks ViewManager for the loading screen.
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
 * Story screen shown before level four: waits five Logic ticks, then steps through the talk lines
 * on A/centre presses, then wipes to black and calls ViewManager.show(ScreenIndex.LOADING).
 */
public class LevelFourStory extends BaseView{
	/**
	 * Stays -1 until Logic has run five times, then holds story (0); onDraw and paintStory both
	 * branch on it.
	 */
	private byte status =-1;
	private final byte story =0;
	private final int x = 113;
	private final int y = 168;
	private final String []talk ={
			"？？？：哈哈，贾君鹏！！！我们又见面了！",
			"君鹏：你…你是，纯阳神君！",
			"纯阳神君：哈哈哈哈！想不到你还有几分眼力！即知我名，那想必你也该知道我的手段！",
			"君鹏：对不起，你OUT啦！",
			"纯阳神君：狂妄小儿！我要让你知道老狗也有几颗牙！！！"
	};
	/**
	 * Index into talk; paintStory only increments it while talkIdx+1 < talk.length, so onDraw's
	 * talk[talkIdx] stays in range 0..4.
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
	 * Once true it never goes back to false; every later onDraw call grows the wipe by one step.
	 */
	private boolean ChangeStory;
	
	Paint paint,paint1;
	
	int time;
	public LevelFourStory(Context _context){
		super(_context);
		paint1 = new Paint();
		s2bg = Tools.getImage(_context, R.drawable.l2bg);
		storyImage = Tools.getImage(_context, R.drawable.s4img1);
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
		// time keeps counting past 5, so status is reassigned to story on every later tick too.
		if(time>=5){
			status = story;
		}
		if(ViewManager.openBGM){
			// Starts s1sound when another track is playing or when nothing is; if s1sound is
			// already playing nothing is called, so the loop is not restarted each tick.
			if(SoundPlay.INSTANCE.isPlaying()&&SoundPlay.INSTANCE.getRes() != R.raw.s1sound){
				SoundPlay.INSTANCE.playSound(R.raw.s1sound, true);
			}else if(!SoundPlay.INSTANCE.isPlaying()){
				SoundPlay.INSTANCE.playSound(R.raw.s1sound, true);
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
	/**
	 * Wipe stripe width, kept across onDraw calls; onDraw always passes on=false, so here it only
	 * grows from 0.
	 */
	int width = 0;
	private void paintBox(Canvas g,int y,boolean on){
		if(on){width-=1;}
		else{width+=1;}
		paint1.setColor(Color.BLACK);
		// Draws 20 stripes starting 20 px apart (x = 0, 20, …, 380), each width wide and y tall;
		// the local x hides the field x. At width 21 neighbouring stripes overlap into one block
		// from 0 to 401.
		for(int i = 0 , l = 20,x ; i < l ; i++){
			x = i*20;
			g.drawRect(x, 0, x+width , y , paint1);
		}
	}

	@Override
	public void onDraw(Canvas g) {
		paint1.setColor(Color.WHITE);
		paint1.setTypeface(Typeface.SANS_SERIF);//字体样式
		paint1.setTextSize(14);//字体大小
		g.drawBitmap(s2bg, 0, 0, paint);
		paintKeyBoard(g);
		if(status == -1){
			g.drawBitmap(storyImage, x, y, paint);
		}else if(status == 0){
			g.drawBitmap(storyImage, x, y, paint);
			g.drawBitmap(talkRect, 11, 246, paint);
			Tools.AjustDrawString(g, talk[talkIdx], 210, 58, 266, 14, paint1);
			if(ChangeStory){
				paintBox(g, 480, false);
				// width first exceeds 20 on the 21st frame after ChangeStory, just as the stripes
				// have closed up.
				if(width>20){
					ViewManager.show(ScreenIndex.LOADING);
				}
			}
		}
		
	}
	private void paintStory(){
		if(status == 0){
			// With five lines, presses 1 to 4 move talkIdx from 0 to 4 and the fifth press starts
			// the wipe; presses made while status is still -1 do nothing.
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
		// Only a press-down inside either A button region advances the talk; the event is reported
		// as consumed in every case.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			if(Tools.include(KeyMap.BUTTUN_A1, event)||Tools.include(KeyMap.BUTTUN_A2, event)){
				paintStory();
			}
		}
		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Acts only on key-up: Back returns false without reaching super, while the centre key
		// advances and then still falls through to super.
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
