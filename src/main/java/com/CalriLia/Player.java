/*
 * Drives the player sprite: its stats (speed, bomb fire range, bomb limit, lives, energy), its
 * status-based animation and its bomb placement. Logic is the per-tick entry point. It runs
 * playerAnimation, which picks the animation for the current Status and facing, counts down the
 * power-up and handles death, rebirth and power-up transitions. It then prunes bombs that are
 * ready to delete. Violent saves the normal stats into the temp fields before boosting them, and
 * PowerDown or resetPlayerStatus restores them. putBombInMap snaps each new bomb to a 24-pixel
 * grid and refuses cells held by an enemy or boss.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;

import com.DrabeNo.R;
import com.DrabeNo.ViewManager;
import com.DalroVel.DataSave;
import com.DalroVel.SpriteX;
import com.DalroVel.Tools;

import java.util.Vector;

public class Player extends SpriteX {
	/**
	 * Values stored in Status; together with N_RUN (1) and S_RUN (5) below they form the life and
	 * power states that action and playerAnimation switch on.
	 */
	public final static byte Reborn = 2;
	public final static byte DEAD = 0;
	public final static byte POWERUP = 3;
	public final static byte INTRUCK = 6;
	public final static byte B_DEAD = -2;
	public final static byte E_DEAD = -1;
	/**
	 * Facings stored in playerState: Up to Right pick standing animations and the WLAK_ values
	 * pick walking ones.
	 */
	public final static byte Up = 0;
	public final static byte Down = 1;
	public final static byte Left = 2;
	public final static byte Right = 3;
	public final static byte WLAK_Up = 4;
	public final static byte WLAK_Down = 5;
	public final static byte WLAK_Left = 6;
	public final static byte WLAK_Right = 7;
	/**
	 * From here down are animation indices passed to setAction; they share numbers with the status
	 * and facing constants but are a separate set.
	 */
	public final static byte DEADBYBOMB= 12;
	public final static byte POWER=13;
	public final static byte DEADBYENEMY=14;
	public final static byte N_STAND_DOWN=15;
	public final static byte N_STAND_LEFT=16;
	public final static byte N_STAND_RIGHT=17;
	public final static byte N_STAND_UP=18;
	
	public final static byte S_STAND_DOWN=19;
	public final static byte S_STAND_UP=20;
	public final static byte S_STAND_LEFT=21;
	public final static byte S_STAND_RIGHT=22;
	public final static byte T_STAND_DOWN=23;
	
	public final static byte T_STAND_RIGHT=24;
	public final static byte T_STAND_LEFT=25;
	public final static byte T_STAND_UP=26;
	public final static byte N_RUN_DOWN = 0;
	public final static byte N_RUN_LEFT = 1;
	public final static byte N_RUN_RIGHT = 2;
	public final static byte N_RUN_UP = 3;
	public final static byte S_RUN_UP = 5;
	public final static byte S_RUN_DOWN = 4;
	public final static byte S_RUN_LEFT = 6;
	public final static byte S_RUN_RIGHT = 7;
	public final static byte T_RUN_DOWN = 8;
	public final static byte T_RUN_LEFT = 10;
	public final static byte T_RUN_RIGHT = 9;
	public final static byte T_RUN_UP = 11;
	
	public final static byte N_RUN = 1;
	
	public final static byte S_RUN = 5;
	/**
	 * Caps the bomb fire range and, in Violent and eatItem, the bomb limit as well.
	 */
	private final int MaxBombFire=5;
	private byte Status;
	private int BombFire;
	/**
	 * The bomb limit that getBombNum and getMaxBombNum both read and putBombInMap compares with
	 * bombVector's size.
	 */
	private int MaxBombNum;
	private int bombType;
	/**
	 * Raised by one for each placed bomb and lowered when Logic removes a finished bomb; it
	 * becomes the new bomb's id.
	 */
	private int currentBombNum;
	private int speed;
	private int Lifes;
	private int scores;
	/**
	 * Cleared after every placement and set again by CheckCanPutBomb once the player stands clear
	 * of a bomb, so only one bomb goes down per stay on a cell.
	 */
	private boolean canPutBomb=true;
	private int energy;
	public boolean canSetPostion;
	/**
	 * Ticks of S_RUN left, counted down by PowerDown; 600 ticks per power-up.
	 */
	private int ViolentTime=600;
	private byte playerState;
	public boolean canMove=true;
	/**
	 * Normal stats saved by Violent and restored when S_RUN ends; eatItem upgrades these during a
	 * power-up so the gains survive it.
	 */
	int tempFire,tempBombNum,tempSpeed;
	/**
	 * Tick counter shared by the death and rebirth branches of playerAnimation; each branch resets
	 * it when it finishes.
	 */
	int tepTime;
	/**
	 * The only two speeds the speed items switch between; Dead drops speed to minSpeed.
	 */
	public static int minSpeed=4;
	public static int normalSpeed=6;
	Vector<Bomb> bombVector;
	private Bomb bomb;
	Context context;
	BaseLevel baseLevel;
	/**
	 * Level whose enemy and boss lists putBombInMap checks.
	 */
	BaseLevel level;
	public Player(Context context,int spxID, Bitmap image, BaseLevel baselevel) {
		super(spxID, image, context);
		this.context=context;
		bombVector=new Vector<Bomb>();
		this.level=baselevel;
	}
	
	
	public int getViolentTime() {
		return ViolentTime;
	}
	/**
	 * 根据状态和朝向切换动作（动作相同时不重复设置）
	 */
	private void action() {
		// Reborn shares the N_ animations with N_RUN. DEAD and any unlisted status leave the
		// current action as it is.
		switch (getStatus()) {
		case B_DEAD:
			if (getAction() != DEADBYBOMB)
				setAction(DEADBYBOMB);

			break;
		case E_DEAD:
			if(getAction()!=DEADBYENEMY)
				setAction(DEADBYENEMY);
			break;
		case Player.N_RUN:
		case Player.Reborn:
			switch (getPlayerState()) {
			case Up:
				if (getAction() != N_STAND_UP)
					setAction(N_STAND_UP);
				break;
			case Down:
				if (getAction() != N_STAND_DOWN)
					setAction(N_STAND_DOWN);
				break;
			case Left:
				if (getAction() != N_STAND_LEFT)
					setAction(N_STAND_LEFT);
				break;
			case Right:
				if (getAction() != N_STAND_RIGHT)
					setAction(N_STAND_RIGHT);
				break;
			case WLAK_Down:
				if (getAction() != N_RUN_DOWN)
					setAction(N_RUN_DOWN);
				break;
			case WLAK_Left:
				if (getAction() != N_RUN_LEFT)
					setAction(N_RUN_LEFT);
				break;
			case WLAK_Right:
				if (getAction() != N_RUN_RIGHT)
					setAction(N_RUN_RIGHT);
				break;
			case WLAK_Up:
				if (getAction() != N_RUN_UP)
					setAction(N_RUN_UP);
				break;
			}
			break;
		case POWERUP:
			if (getAction() != POWER)
				setAction(POWER);
			break;
		case INTRUCK:
			switch (getPlayerState()) {
			case Up:
				if (getAction() != T_STAND_UP)
					setAction(T_STAND_UP);
				break;
			case Down:
				if (getAction() != T_STAND_DOWN)
					setAction(T_STAND_DOWN);
				break;
			case Left:
				if (getAction() != T_STAND_LEFT)
					setAction(T_STAND_LEFT);
				break;
			case Right:
				if (getAction() != T_STAND_RIGHT)
					setAction(T_STAND_RIGHT);
				break;
			case WLAK_Down:
				if (getAction() != T_RUN_DOWN)
					setAction(T_RUN_DOWN);
				break;
			case WLAK_Left:
				if (getAction() != T_RUN_LEFT)
					setAction(T_RUN_LEFT);
				break;
			case WLAK_Right:
				if (getAction() != T_RUN_RIGHT)
					setAction(T_RUN_RIGHT);
				break;
			case WLAK_Up:
				if (getAction() != T_RUN_UP)
					setAction(T_RUN_UP);
				break;
			}
			break;
		case Player.S_RUN:{
			switch (getPlayerState()) {
			case Up:
				if (getAction() != S_STAND_UP)
					setAction(S_STAND_UP);
				break;
			case Down:
				if (getAction() != S_STAND_DOWN)
					setAction(S_STAND_DOWN);
				break;
			case Left:
				if (getAction() != S_STAND_LEFT)
					setAction(S_STAND_LEFT);
				break;
			case Right:
				if (getAction() != S_STAND_RIGHT)
					setAction(S_STAND_RIGHT);
				break;
			case WLAK_Down:
				if (getAction() != S_RUN_DOWN)
					setAction(S_RUN_DOWN);
				break;
			case WLAK_Left:
				if (getAction() != S_RUN_LEFT)
					setAction(S_RUN_LEFT);
				break;
			case WLAK_Right:
				if (getAction() != S_RUN_RIGHT)
					setAction(S_RUN_RIGHT);
				break;
			case WLAK_Up:
				if (getAction() != S_RUN_UP)
					setAction(S_RUN_UP);
				break;
			}
		}
		}

	}
	
	/**
	 * 能量满时进入狂暴状态
	 */
	public void Violent(){
		// Needs a full energy of 5 and a living status.
		if(getEnergy()>=5){
			if(getStatus()!=DEAD && getStatus()!=E_DEAD && getStatus()!=B_DEAD){
				// Saves the normal stats, then boosts them to speed 8 and fire and bomb limit 5;
				// movement stays off until the POWERUP animation ends in playerAnimation.
				tempFire=getBombFire();
				tempBombNum=getBombNum();
				tempSpeed=getSpeed();
				canMove=false;
				setStatus(POWERUP);
				setEnergy(0);
				// The next action() call replaces this with POWER, because Status is now POWERUP.
				setAction(S_STAND_DOWN);
				setPlayerState(Player.Down);
				setSpeed(8);
				setBombFire(MaxBombFire);
				setBombNum(MaxBombFire);
				if(ViewManager.effectSound)
					GameRes.INSTANCE.eSound.play(GameRes.INSTANCE.powerUp, 0);
				ViolentTime=600;
			}
		}
	}
	/**
	 * 狂暴时间结束后恢复原来的属性
	 */
	private void PowerDown(){
		// Counts only in S_RUN, so the power-up animation does not use up the 600 ticks; once the
		// count hits 0 the saved stats return and the timer is refilled for the next power-up.
		if(this.Status==S_RUN){
			if(ViolentTime>0){
				ViolentTime--;
				}else{
					setStatus(Player.N_RUN);
					setSpeed(tempSpeed);
					setBombFire(tempFire);
					setBombNum(tempBombNum);
					ViolentTime=600;
				}
		}
	}
	/**
	 * 立即结束狂暴状态并清空能量
	 */
	public void resetPlayerStatus(){
		// Same restore as PowerDown but immediate, and it also empties energy; outside S_RUN (even
		// during POWERUP) nothing changes.
		if(this.Status==S_RUN){
			setStatus(Player.N_RUN);
			setSpeed(tempSpeed);
			setBombFire(tempFire);
			setBombNum(tempBombNum);
			setEnergy(0);
		    ViolentTime=600;
			}
	}
	/**
	 * 根据状态和朝向强制设置动作
	 */
	public void setPlayerAction() {

		 // Unlike action it always calls setAction and has no death or POWERUP branch, so in those
		 // statuses the action is left alone.
		 switch (getStatus()) {

		case Player.N_RUN:
		case Player.Reborn:
			switch (getPlayerState()) {
			case Up:
				setAction(N_STAND_UP);
				break;
			case Down:
				setAction(N_STAND_DOWN);
				break;
			case Left:
				setAction(N_STAND_LEFT);
				break;
			case Right:
				setAction(N_STAND_RIGHT);
				break;
			case WLAK_Down:
				setAction(N_RUN_DOWN);
				break;
			case WLAK_Left:
				setAction(N_RUN_LEFT);
				break;
			case WLAK_Right:
				setAction(N_RUN_RIGHT);
				break;
			case WLAK_Up:
				setAction(N_RUN_UP);
				break;
			}
			break;
		case INTRUCK:
			switch (getPlayerState()) {
			case Up:
				setAction(T_STAND_UP);
				break;
			case Down:
				setAction(T_STAND_DOWN);
				break;
			case Left:
				setAction(T_STAND_LEFT);
				break;
			case Right:
				setAction(T_STAND_RIGHT);
				break;
			case WLAK_Down:
				setAction(T_RUN_DOWN);
				break;
			case WLAK_Left:
				setAction(T_RUN_LEFT);
				break;
			case WLAK_Right:
				setAction(T_RUN_RIGHT);
				break;
			case WLAK_Up:
				setAction(T_RUN_UP);
				break;
			}
			break;
		case S_RUN: {
			switch (getPlayerState()) {
			case Up:
				setAction(S_STAND_UP);
				break;
			case Down:
				setAction(S_STAND_DOWN);
				break;
			case Left:
				setAction(S_STAND_LEFT);
				break;
			case Right:
				setAction(S_STAND_RIGHT);
				break;
			case WLAK_Down:
				setAction(S_RUN_DOWN);
				break;
			case WLAK_Left:
				setAction(S_RUN_LEFT);
				break;
			case WLAK_Right:
				setAction(S_RUN_RIGHT);
				break;
			case WLAK_Up:
				setAction(S_RUN_UP);
				break;
			}
		}
		}
	}
	
	/**
	 * Counts every playerAnimation call; rebirth blinking reads it modulo 3 and the POWERUP branch
	 * uses it to pace frames and resets it.
	 */
	int animTick = 0;
	private void playerAnimation() {
		animTick++;
		// action runs first for the current Status, then PowerDown may turn S_RUN back into N_RUN
		// before the switch below reads Status.
		action();
		PowerDown();
		switch (Status) {
		
		case B_DEAD: 
		case E_DEAD: {
			// Death plays one frame every 2 ticks until the last frame, then holds that frame for
			// 6 ticks. After that it ends the game if no lives remain or moves to Reborn. For
			// example, with Lifes 1 before a hit, Dead leaves 0 and over() is called.
			tepTime++;
			if (getFrame() < getSequenceLength() - 1) {
				if(tepTime>=2){
					nextFrame();
				    tepTime = 0;
				}
			  canMove= false;
			}else{
				if(tepTime>=6){
					tepTime = 0; 
					if (this.getLifes() < 1) {
						DataSave.INSTANCE.RemovePlayerData("playerInfo"); 
						BombMan.INSTANCE.over();
					} else {	
						this.setStatus(Player.Reborn);
					 }
				}else{
					setFrame(getSequenceLength()-1);
				}
			}
		}
			break;

		case Player.N_RUN:
		case Player.S_RUN:
		case Player.INTRUCK:
		{
				nextFrame();
			}
			break;
			// 复活后闪烁一段时间
		case Player.Reborn:
			// Blinks for 50 ticks, hidden whenever animTick % 3 == 1 (one tick in three), with
			// movement back after tick 10. At tick 50 it returns to N_RUN with a standing action;
			// a walking facing keeps its current action.
			tepTime++;
			nextFrame();
			if (tepTime < 50) {
				if(tepTime>10)
				    canMove= true;
				if (animTick % 3 == 1) {
					setVisible(false);
				} else {
					setVisible(true);
				}
			} else {
				setVisible(true);
				setStatus(Player.N_RUN);
				switch(getPlayerState()){

				case Up:
					setAction(N_STAND_UP);
					break;
				case Down:
					setAction(N_STAND_DOWN);
					break;
				case Left:
					setAction(N_STAND_LEFT);
					break;
				case Right:
					setAction(N_STAND_RIGHT);
					break;
				}
				tepTime = 0;
			}
			break;
			// 变身动画播放完后进入狂暴状态
		case Player.POWERUP:		
			// Advances the POWER animation one frame per 2 ticks; on its last frame the player
			// enters S_RUN and may move again.
			if (animTick >= 2) {
				if (getFrame() < getSequenceLength() - 1) {
					nextFrame();
					canMove=false;
					animTick = 0;
				} else {
					setStatus(Player.S_RUN);
				     setAction(S_STAND_DOWN);
				     canMove=true;
					animTick = 0;
				}
			}
			break;

		}
	}
	
	/**
	 * Call once per tick. After each removal, i and temp step back so the element shifted into
	 * slot i is still checked.
	 */
	public void Logic() {
		playerAnimation();
		if (bombVector == null)
			return;
		int temp = bombVector.size();
		for (int i = 0; i < temp; i++) {
			if (bombVector.get(i).isCanDelete()) {
				bombVector.remove(i);
				currentBombNum--;
				i--;
				temp--;
			}	
		}
	}


	private boolean canPutBombInMap() { 
		// Needs a bomb limit above 0 and canPutBomb set.
		return this.getBombNum() > 0 && canPutBomb;
	}
	/**
	 * Costs a life and drops stats to speed minSpeed, fire 1 and limit 1; the caller sets the
	 * death status.
	 */
	public void Dead(){
		this.Lifes--;
		setSpeed(minSpeed);
		setBombFire(1);
		setBombNum(1);
	}
	/**
	 * Uses the hit rect shrunk by 2 pixels against each bomb's 22x22 box. The first time the
	 * player no longer overlaps a bomb, that bomb becomes collidable and placing is allowed again.
	 * An empty list always allows placing.
	 */
	private void CheckCanPutBomb() {
		if (getBombVector() == null)
			return;
		if (this.Status == DEAD)
			return;

		int x = getHitRectX();
		int y = getHitRectY();
		int w = getHitRectW() - 2;
		int h = getHitRectH() - 2;
		int num = getBombVector().size();
		if (num == 0) {
			this.setCanPutBomb(true);
		}
		for (int i = 0; i < num; i++) {
			Bomb bomb = getBombVector().get(i);
			if (bomb == null)
				continue;

			int[] aa = { x, y, w, h };
			int[] bb = { bomb.getX(),bomb.getY(),22,22 };
			if (!Tools.isInRect(aa, bb)) {
				if (!bomb.isCanCollide()) {
					bomb.setCanCollide(true);
					this.setCanPutBomb(true);
				}
			} 
		}
	}

	/**
	 * j and h shift the hit-rect origin to the target spot. Nothing is placed once bombVector
	 * holds as many bombs as the limit, or while DEAD.
	 */
	protected void putBombInMap(int j, int h) {
		if (bombVector != null) {
			if(MaxBombNum<=bombVector.size())
				return;
		}
		if(Status==Player.DEAD)
			return;
		// 炸弹位置对齐到24像素的格子
		int x1=getHitRectX()+j;
		if((getHitRectX()+j)%24==0){
			x1=getHitRectX()+j;
		}else if(x1%24>=12){
			int i = x1 / 24 + 1;
			x1=i*24;
		}else if(x1%24<12){
			int i = x1 / 24 ;
			x1=i*24;
		}
		int y1=getHitRectY()+h;
		if(y1%24==0){
			y1=getHitRectY()+h;
		}else if(y1%24>=12){
			int i = y1 / 24 + 1;
			y1=i*24;
		}else if(y1%24<12){
			int i = y1/24;
			y1=i*24;
		}
		
		// 敌人或BOSS占据该位置时不能放炸弹
    int bombRect[] = { x1-j, y1 -h, 20,20};
         if (level.enemyVector != null) {
    	     int size = level.getEnemyVector().size();
	int i = 0;
	for (i = 0; i < size; i++) {
		Enemy enemy = level.getEnemyVector().get(i);
		int[] enemyRect = { enemy.getHitRectX(),enemy.getHitRectY(), 20, 20 };
		if(Tools.isInRect(bombRect, enemyRect))
		return;
	}
   }
    if(level.bossVector!=null){
   int size = level.bossVector.size();
	int i = 0;
	for (i = 0; i < size; i++) {
		BOSS boss = level.bossVector.get(i);
		int[] bossBody = { boss.getHitRectX(),boss.getHitRectY(), 20, 20 };
		if(Tools.isInRect(bombRect, bossBody))
		return;
	}
}


		// Run before the test so that walking off an earlier bomb can re-enable placement within
		// this same call.
		CheckCanPutBomb();
		if (canPutBombInMap()) {

			if (ViewManager.effectSound)
				GameRes.INSTANCE.eSound.play(GameRes.INSTANCE.putBombEffectSound, 0);
			// Only bomb type 0 creates a bomb; any other type still plays the sound and clears
			// canPutBomb.
			if (this.getBombType() == 0) {
				currentBombNum+=1;
				bomb = creatBomb(currentBombNum);
				bomb.setFirstX(x1);
				bomb.setFirstY(y1);
				// firstX/firstY keep the snapped cell, and the drawn position takes the offset off
				// again. Starting non-collidable lets the player walk off the bomb until
				// CheckCanPutBomb flips it.
				bomb.setPostion(x1-j,y1-h);
				bomb.setBombFire(this.BombFire);
				bomb.setCanCollide(false);
				bombVector.addElement(bomb);
				bomb.ups();
			}
			setCanPutBomb(false);

		}
	}

	private Bomb creatBomb(int ID) {
		// The bomb's id comes from currentBombNum, which putBombInMap has already incremented.
		return new Bomb(context,R.raw.bomb, SpriteData.BombclipArray,currentBombNum);
	}
	protected int getCurrentBombNum() {
		return currentBombNum;
	}

	protected void setCurrentBombNum(int CurrentBombNum) {
		currentBombNum = CurrentBombNum;
	}
	/**
	 * The hit rect is a 24x24 box whose origin is 6 pixels left of and 24 above the sprite
	 * position.
	 */
	public int getHitRectX() {
		return  getX()-6;
	}
	public int getHitRectY() {
		
		return getY()-24;
	}

	protected int getHitRectW() {
		return 24;
	}

	protected int getHitRectH() {
		return 24;
	}

	protected boolean isCanPutBomb() {
		return canPutBomb;
	}

	protected void setCanPutBomb(boolean canPutBomb) {
		this.canPutBomb = canPutBomb;
	}

	public int getLifes() {
		return Lifes;
	}

	public void setLifes(int lifes) {
		Lifes = lifes;
	}

	protected int getBombType() {
		return bombType;
	}

	protected void setBombType(int BombType) {
		this.bombType = BombType;
	}

	/**
	 * Reads and writes the same field as getMaxBombNum and setMaxBombNum.
	 */
	protected int getBombNum() {
		return MaxBombNum;
	}

	public void setBombNum(int bombNum) {
		MaxBombNum = bombNum;
	}

	public int getBombFire() {
		return BombFire;
	}

	public void setBombFire(int bombFire) {
		BombFire = bombFire;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public Vector<Bomb> getBombVector() {
		return bombVector;
	}

	public int getScores() {
		return scores;
	}

	public void setScores(int scores) {
		this.scores = scores;
	}

	public byte getPlayerState() {
		return playerState;
	}

	public void setPlayerState(byte playerState) {
		this.playerState = playerState;
	}

	/**
	 * While in S_RUN or POWERUP, upgrades go into the saved temp stats, capped at MaxBombFire, and
	 * most downgrades are ignored. Speed only moves between minSpeed and normalSpeed: AddSpeed
	 * raises 4 to 6 and SpeedDown lowers 6 to 4, while any other speed (such as 8) is left alone.
	 */
	public  void eatItem(int itemType){
		 if(Status!=Player.DEAD){
			 if (ViewManager.effectSound)
				 GameRes.INSTANCE.eSound.play(GameRes.INSTANCE.getItemEffectSound, 0); 	
			 switch (itemType) {
				case Item.AddLife:
					this.setLifes(getLifes()+1);
					break;
				case Item.AddFire:
					if(getStatus()==Player.S_RUN||getStatus()==Player.POWERUP){
						if(tempFire<MaxBombFire)
							tempFire++;
					}else{
						if(getBombFire()<MaxBombFire)
							this.setBombFire(getBombFire() + 1);
					}
						
					break;
				case Item.AddBombNum:
					if(getStatus()==Player.S_RUN||getStatus()==Player.POWERUP){
						if(tempBombNum<MaxBombFire)
							tempBombNum++;
					}else{
						if(getBombNum()<MaxBombFire)
							this.setBombNum(getBombNum() + 1);
					}
					break;
				case Item.AddSpeed:
					if(getStatus()==Player.S_RUN||getStatus()==Player.POWERUP){
						if(tempSpeed!=normalSpeed){
							if(tempSpeed==minSpeed){
								tempSpeed=normalSpeed;
							}
						}
					}else{
						if(speed!=normalSpeed)
							if(speed==minSpeed){
								this.setSpeed(normalSpeed);
							}
					}
					
					break;
				case Item.FireDown:
					if(getStatus()==Player.S_RUN||getStatus()==Player.POWERUP){
						
					}else{
						if(getBombFire()>1)
				        	this.setBombFire(getBombFire()-1);
					}
					
					break;
					
					
				case Item.BombNumDown:
					// Applies in every status and changes the live limit; during a power-up the
					// saved value later overwrites it.
					if(getBombNum()>1)
					 this.setBombNum(getBombNum()-1);;
					break;
				case Item.SpeedDown:
					if(getStatus()==Player.S_RUN||getStatus()==Player.POWERUP){
						
						}else{
							if(speed!=minSpeed)
								if(speed==normalSpeed)
				        	this.setSpeed(minSpeed);
						}
					break;
				// INTRUCK makes a spider-bomb hit send the player to Reborn instead of killing it.
				case Item.Turtle:
					if(getStatus()==Player.S_RUN||getStatus()==Player.POWERUP){
						
					}else
						this.setStatus(Player.INTRUCK);
					break;
				// Adds one energy up to 5 outside a power-up; 5 energy is what Violent needs.
				case 8:
					if(getStatus()==Player.S_RUN||getStatus()==Player.POWERUP){
					}else
				       if(this.energy<5)
					      this.energy+=1;
					break;
				}
		 } 	
			
			}
	
	public byte getStatus() {
		return Status;
	}

	public void setStatus(byte status) {
		Status = status;
	}

	public int getEnergy() {
		return energy;
	}

	public void setEnergy(int energy) {
		this.energy = energy;
	}

	public int getMaxBombNum() {
		return MaxBombNum;
	}

	public void setMaxBombNum(int maxBombNum) {
		MaxBombNum = maxBombNum;
	}

}
