/*
 * A spider-bomb boss that walks toward the player and blows up when its path is blocked, when it
 * touches the player or when it is hurt. While exploding it sets the timer of every overlapping
 * player bomb to 0 and keeps its larger hit box against the player. When the explosion animation
 * ends it hides itself, marks itself for deletion and sets its state to Explosion. mode is the
 * trigger, and the state follows it only at the end.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.DrabeNo.ViewManager;
import com.DalroVel.Tools;

import java.util.Random;

/**
 * 
 * 蜘蛛炸弹类，碰到玩家或无法前进时自爆
 */
public class SpiderBomb extends BOSS {
	/**
	 * Value handed to setAi in the constructor.
	 */
	private final int AI=100;
	public static final byte move = 0;
	public static final byte Explosion= 1;
	private boolean canDelete;
	private byte mode;
	Random random=new Random();
	public SpiderBomb(Context context, Bitmap image, int id, byte type,
			BaseLevel level,int Dir) {
		super(context, image, id, type, level);
		 setAi(AI);
		 setSpeed(8);
		 setDir(Dir);
		 setStates(move);
		 mode = move;
	}
	/**
	 * Works only in Explosion mode. It uses a 36x36 area at the hit rect plus (j, h), and any
	 * player bomb whose 20x20 box overlaps it gets its timer set to 0.
	 */
	private void hitBomb(int j, int h) {
		if (BaseLevel.myRole.getBombVector() == null)
			return;
		if (mode != Explosion)
			return;
		int x = getHitRectX() + j;
		int y = getHitRectY() + h;
		int w = 36;
		int h2 = 36;

		int num = BaseLevel.myRole.getBombVector().size();

		for (int i = 0; i < num; i++) {
			Bomb bomb = BaseLevel.myRole.getBombVector().get(i);

			if (bomb == null)
				continue;
			int[] aa = { x, y, w, h2 };
			int[] bb = { bomb.getX(), bomb.getY(), 20, 20 };
			if (Tools.isInRect(aa, bb)) {
				bomb.setTimer(0);
			}
		}

	}

	@Override
	public void Logic(BaseLevel level,int Ai) {
		// Moves and animates first, then triggers nearby bombs, then checks the player; the level
		// and Ai arguments are not used.
		time++;
		tempTime++;
		SpiderAi();
		hitBomb(0, 0);
		hitPlayer();
	}
	
	@Override
	public void hitPlayer() {
		// No effect after the explosion animation has ended, or while the player is Reborn, S_RUN
		// or POWERUP. The spider's box grows from 16 to 36 once exploding. A hit in INTRUCK costs
		// only the truck (Reborn); otherwise the player gets E_DEAD and Dead. Either hit switches
		// the spider into Explosion mode.
		if (getStates() == Explosion)
			return;
		if (BaseLevel.myRole.getStatus()==Player.Reborn||BaseLevel.myRole.getStatus()==Player.S_RUN||BaseLevel.myRole.getStatus() ==Player.POWERUP)
			return;
		int px = BaseLevel.myRole.getHitRectX()+4;
		int py = BaseLevel.myRole.getHitRectY();
		int ex=getHitRectX() ;
		int ey=getHitRectY() ;
		int aa[] = {px, py,16, 16};
		int bb[]={ex,ey,16, 16};
		if (mode == move)
			bb = new int[] { ex, ey, 16, 16 };
		else if (mode == Explosion)
			bb = new int[] { ex, ey, 36,36 };
			
		if (Tools.isInRect(aa, bb)) {

			if ((BaseLevel.myRole.getStatus() != Player.DEAD)
					&& (BaseLevel.myRole.getStatus()!=Player.E_DEAD)&& (BaseLevel.myRole.getStatus()!=Player.B_DEAD)) {
				if(BaseLevel.myRole.getStatus()==Player.INTRUCK){
					BaseLevel.myRole.setStatus(Player.Reborn);
				}else{
					BaseLevel.myRole.setStatus(Player.E_DEAD);
				   BaseLevel.myRole.Dead();
				}
				
				mode = Explosion;
			}
		
		}

	}
	/**
	 * 
	 * 返回四个方向能否移动
	 */
	private boolean[] getRandomDir(){
		// Not random: it marks each direction where one speed step fits the map and hits no bomb.
		boolean[] dirArray={false,false,false,false};
		if(canMove(level, getSpeed(), 0)&&!collisionWithBomb(getSpeed(), 0)){
			dirArray[RIGHT] = true;
		}
		if(canMove(level, -getSpeed(), 0)&&!collisionWithBomb(-getSpeed(), 0)){
			dirArray[LEFT] = true;
		}
		if(canMove(level, 0, -getSpeed())&&!collisionWithBomb(0, -getSpeed()))
			dirArray[UP] = true;
		if(canMove(level, 0, getSpeed())&&!collisionWithBomb(0, getSpeed()))
			dirArray[DOWN] = true;
		
		return dirArray;
	}
	/**
	 * 蜘蛛怪AI人工智能
	 */
	private void SpiderAi() {

		// The first exploding tick switches to action 8 and plays the sound. Later ticks advance
		// frames until the last one, then the spider is hidden and marked for deletion.
		if (getStates() == READYTODEAD|| mode==Explosion) {
			if (getAction() != 8) {
				setAction(8);
				if (ViewManager.effectSound)
					GameRes.INSTANCE.eSound.play(GameRes.INSTANCE.bombEffectSound, 0);
			}else{
			if (getFrame() + 1 >= getSequenceLength()) {
				canDelete = true;
				setVisible(false);
				setStates(Explosion);
			}
		  }
			nextFrame();		
			tempTime = 0;
			return;
		}
		if (getStates() == move&&mode==move) {
			
			if (getDir() == LEFT){
				if (getAction() != 4)
					setAction(4);
			}else if (getDir() == RIGHT){
				if (getAction() != 7)
					setAction(7);
			}else if (getDir() == DOWN){
				if (getAction() != 5)
					setAction(5);
			}else if (getDir() == UP){
				if (getAction() != 6)
					setAction(6);
			}
		
			// A blocked direction makes the spider explode instead of turning.
			if(getDir() == LEFT){
				if(this.getRandomDir()[LEFT])
					this.move(-getSpeed(), 0);
				else
					mode = Explosion;
			}else if(getDir() == RIGHT){
				if(this.getRandomDir()[RIGHT])
					this.move(getSpeed(), 0);
				else
					mode = Explosion;
			}else if(getDir() == UP){
				if(this.getRandomDir()[UP])
					this.move(0, -getSpeed());
				else
					mode = Explosion;
			}else if(getDir() == DOWN){
				if(this.getRandomDir()[DOWN])
					this.move(0, getSpeed());
				else
					mode = Explosion;
			}
			
			// After 5 ticks it steers toward the player whenever an axis gap exceeds 24 pixels,
			// and vertical wins because it is set last. For example, x 100 against the player's 50
			// picks LEFT, but a y gap of -40 then changes it to DOWN. Every 20th tick a random
			// direction overrides both.
			if (time >= 5) {
			if(getX()-BaseLevel.myRole.getX()>24)
				setDir(LEFT);
			else if(getX()-BaseLevel.myRole.getX()<-24)
				setDir(RIGHT);
			if(getY()-BaseLevel.myRole.getY()<-24)
				setDir(DOWN);
			else if(getY()-BaseLevel.myRole.getY()>24)
				setDir(UP);
			if(time%20==0)
				setDir(random.nextInt(4));
			}
				
		 }
	nextFrame();		
	tempTime = 0;

 }
	@Override
	public void Draw(Canvas g) {
		super.paint(g, getX(),getY());
		
	}
	@Override
	public void beHurt(){
		// Only sets explosion mode; the next SpiderAi call starts the animation and sound.
		mode = Explosion;
	}
	public byte getMode() {
		return mode;
	}
	public boolean isCanDelete() {
		return canDelete;
	}
	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}
}
