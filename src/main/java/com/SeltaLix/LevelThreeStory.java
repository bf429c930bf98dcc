/*
 * Plays a short scripted scene in which the dialogue is interleaved with a sprite animation. Logic
 * counts ticks to enable the story after five, advances the bird sprite every second tick and
 * keeps s3sound looping. onDraw always paints the background and portrait, then switches on
 * actionIdx to show a talk line, run the bird's second action, or draw the wipe. paintStory,
 * called from A-button touches and centre-key releases, moves actionIdx and talkIdx together.
 * onDraw itself moves from step 2 to step 3 when the bird animation ends.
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
import com.DalroVel.SpriteX;
import com.DalroVel.Tools;

/**
 * Story screen before level three with a scripted sequence: actionIdx 0 first line with bird in
 * place, 1 second line, 2 bird plays action 1 then hides, 3 remaining lines, 4 wipe and
 * ViewManager.show(ScreenIndex.LOADING).
 */
public class LevelThreeStory extends BaseView{
	/**
	 * -1 before the fifth Logic tick, story (0) after; nothing in the switch or paintStory runs
	 * while it is -1.
	 */
	private byte status =-1;
	private final byte story =0;
	/**
	 * Fixed draw positions: Jx/Jy for the junPeng portrait, Bx/By for the bird sprite.
	 */
	private final int Jx = 166;
	private final int Jy = 192;
	private final int Bx = 220;
	private final int By = 158;
	private final String []talk ={
			"君鹏：切！刚那只扁毛畜生竟然还自称蝙蝠侠，完全悲剧啊！",
			"？？？：哼哼，不知天高地厚的小子。不过他能干掉蝙蝠男，也确实有点实力，嘿嘿，就让他再嚣张一会。",
			"君鹏：恩？好象有人在说我坏话？算了，还是找绵阳神君要紧。好！继续出发！"
	};
	private int talkIdx;
	/**
	 * Script step 0–4 for onDraw's switch. paintStory makes the moves 0→1, 1→2 and 3→4, and onDraw
	 * makes 2→3 by itself.
	 */
	private int actionIdx;
	private final Bitmap s3bg;
	private final Bitmap img;
	private final Sprite keyBoard;
	private final Sprite buttonBoardA;
	private final Sprite buttonBoardB;
	private final Bitmap talkRect;
	private final SpriteX bird;
	private final Bitmap junPeng;
	
	Paint paint,paint1;
	
	int time;
	/**
	 * Sub-counter so the bird advances one frame every second tick rather than every tick.
	 */
	int tmp;
	public LevelThreeStory(Context _context){
		super(_context);
		paint1 = new Paint();
		s3bg = Tools.getImage(_context, R.drawable.l2bg);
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
		bird = new SpriteX(R.raw.s2birdman, Tools.getImage(_context, R.drawable.s2birdman), _context);
		junPeng = Tools.getImage(_context, R.drawable.s2img);
	}
	@Override
	public void Logic() {
		time++;
		tmp++;
		if(time>=5){
			// Reassigned on every tick from the fifth on, so status stays story.
			status = story;
		}
		if(tmp>=2){
			bird.nextFrame();
			tmp = 0;
		}
		if(ViewManager.openBGM){
			// Calls playSound only when another track is playing or none is, so a running s3sound
			// is not restarted each tick.
			if(SoundPlay.INSTANCE.isPlaying()&&SoundPlay.INSTANCE.getRes() != R.raw.s3sound){
				SoundPlay.INSTANCE.playSound(R.raw.s3sound, true);
			}else if(!SoundPlay.INSTANCE.isPlaying()){
				SoundPlay.INSTANCE.playSound(R.raw.s3sound, true);
			}
		}
	}
	/**
	 * Wipe width kept across frames; only step 4 calls paintBox, and it passes on=false, so width
	 * grows by 1 per frame.
	 */
	int width = 0;
	private void paintBox(Canvas g,int y,boolean on){
		if(on){width-=1;}
		else{width+=1;}
		paint1.setColor(Color.BLACK);
		// Twenty stripes 20 px apart, each width wide and y tall; the local x hides no field here.
		// At width 21 they overlap into a solid block.
		for(int i = 0 , l = 20,x ; i < l ; i++){
			x = i*20;
			g.drawRect(x, 0, x+width , y , paint1);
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
		g.drawBitmap(s3bg, 0, 0, paint);
		// The portrait is drawn on every frame, even before status becomes story, while the bird
		// is painted only in the story branch.
		g.drawBitmap(junPeng, Jx, Jy, paint);
		paintKeyBoard(g);
		if(status==story){
			switch(actionIdx){
			case 0:
				// Reapplied on every frame of step 0, so the bird stays in place on action 0 until
				// the first press.
				bird.setPosition(Bx, By);
				bird.setAction(0);
				g.drawBitmap(talkRect, 11, 246, paint);
				Tools.AjustDrawString(g, talk[talkIdx], 210, 58, 266, 14, paint1);
				break;
			case 1:
				g.drawBitmap(talkRect, 11, 246, paint);
				Tools.AjustDrawString(g, talk[talkIdx], 210, 58, 266, 14, paint1);
				break;
			case 2:
				// The first frame of step 2 switches the bird to action 1. Later frames wait until
				// its frame index reaches the last frame, then hide the bird and enter step 3
				// without any press. No talk box is drawn during this step.
				if(bird.getAction() !=1){
					bird.setAction(1);
				}else{
					if(bird.getFrame()+1>=bird.getSequenceLength()){
						bird.setVisible(false);
						actionIdx = 3;
					}
				}
				break;
			case 3:
				g.drawBitmap(talkRect, 11, 246, paint);
				Tools.AjustDrawString(g, talk[talkIdx], 210, 58, 266, 14, paint1);
				break;
			case 4:
				paintBox(g, 480, false);
				// width first exceeds 20 on the 21st frame of step 4, when the stripes have closed
				// up.
				if(width>20){
					ViewManager.show(ScreenIndex.LOADING);
				}
				break;
			}
			// Painted after the talk box in every step while status is story, so the sprite sits
			// on top of it.
			bird.paint(g);
		}
	}
	private void paintStory(){
		if(status == story){
			// Trace with three lines: the first press gives talkIdx 1 and actionIdx 1, and the
			// second gives talkIdx 2 and actionIdx 2. Presses during the bird animation match no
			// branch. In step 3 talkIdx is already 2, the last index, so the third counted press
			// goes straight to step 4.
			if(talkIdx ==0 && actionIdx==0){
				actionIdx = 1;
				talkIdx++;
			}else if(talkIdx ==1 && actionIdx ==1){
				actionIdx = 2;
				talkIdx++;
			}else if(actionIdx==3){
				if(talkIdx+1<talk.length){
					talkIdx ++;
				}else{
					actionIdx = 4;
				}
			}
		}
	}
	@Override
	public void release() {
		
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// A press-down inside either A button region advances the script; the touch is
			// consumed whether or not it hit.
			if(Tools.include(KeyMap.BUTTUN_A1, event)||Tools.include(KeyMap.BUTTUN_A2, event)){
				paintStory();
			}
		}
		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// On key-up, Back returns false and skips super, while the centre key advances the script
		// and then falls through to super.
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
