/*
 * Models a tile-map enemy sprite with a speed and a 22 px hit box per type, two wandering AIs,
 * contact kills on the player, and per-type animation rows. EnemyLogic is the per-tick entry
 * point. It advances the time and tempTime counters, runs runAi or FlyAi according to its Ai
 * argument, checks contact with level.myRole, then picks the animation row. getX and getY subtract
 * the level's map offset from the SpriteX position, and the tile and bomb tests compare boxes
 * built from those values. Dying has two stages: Dead moves an enemy with no health to
 * READYTODEAD, and a seven-tick countdown later sets DEAD.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.DalroVel.SpriteX;
import com.DalroVel.Tools;

import java.util.Random;

public class Enemy extends SpriteX
{
	// 怪物类型定义
	public static final int SLM = 0;
	public static final int GHOST = 1;
	public static final int DRAGON = 2;	// 蜥蜴
	public static final int KJB = 3;
	public static final int PIG = 4;	// 大帅猪
	public static final int GDARGON = 5;// 大龙

	
	/**
	 * 游戏动作ID
	 */
	//动作定义 1行 -- 移动
	public static final int RUN = 0;
	/**
	 * AI ids compared against the Ai argument of EnemyLogic; RUN above is an animation row, not an
	 * AI.
	 */
	public final int RunAI = 0;
	public final int FlyAI = 1;

	//动作定义 2行 --  死
	public static final int DEAD = 1;
	/**
	 * States: 0 is alive, READYTODEAD plays the death animation, and DEAD marks the sprite
	 * finished; DEAD is also used as an animation row number.
	 */
	public static final int READYTODEAD = 2;
	
	/**
	 * Direction values, also the indices into the arrays built by getRandomDir.
	 */
	private static final int LEFT = 0;
	private static final int RIGHT = 1;
	private static final int UP = 2;
	private static final int DOWN = 3;
	
	
	/**
	 * Tick counter for the periodic random turn, incremented in EnemyLogic and zeroed when the
	 * turn happens.
	 */
	private int time;
	
	private int abilbity;
	private int health;
	private String name;
	private int Ai;			// 怪物或Boss AI动作
	private final int type;
	/**
	 * Counts ticks between animation frame changes and is reset at each nextFrame.
	 */
	int tempTime;
	private int speed;
	
	private int states;
	
	private int Dir;		// 方向
	
	/**
	 * Counts ticks of the death animation; reaching 7 ends it.
	 */
	int deadTime;	//死亡时间
	Paint paint = new Paint();
	
	Random random;
	
	BaseLevel level;
	
	Context context;
	
	
	public Enemy(Context context,Bitmap image, int spriteXID,int type, BaseLevel level)
	{
		super(spriteXID, image,context);
		
		this.level = level;
		this.type = type;
		// Every listed type except DRAGON walks and DRAGON flies; for an unknown type Ai keeps its
		// default 0, which equals RunAI, and speed is 0.
		if(type == SLM || type == GHOST || type == KJB || type == PIG || type == GDARGON)
		{
			setAi(RunAI);
		}
		else if(type == DRAGON)
		{
			setAi(FlyAI);
		}
		// This calls the private per-type table below, so speed is fixed by type until setSpeed
		// changes it.
		speed = getSpeed();
		
		setDir(LEFT);
		setStates(0);
		random = new Random();
		
	}
	
	private int getSpeed()
	{
		// Types outside the table get 0.
		int speed = 0;
		switch (type) {
		case SLM:
			speed = 2;
			break;

		case GHOST:
			speed = 3;
			break;

		case DRAGON:
			speed = 4;
			break;
			
		case KJB:
			speed = 6;
			break;
			
		case PIG:
			speed = 4;
			break;
			
		case GDARGON:
			speed = 8;
			break;

		default:
			break;
		}
		return speed;
	}
	
	/**
	 * 设置人物的坐标，避免碰撞检测失败
	 * @param x
	 * @param y
	 */
	public void setPostion(int x,int y)
	{
		super.setPosition(x, y);
		// Snaps the stored coordinate down to a multiple of speed; with no map offset, speed 4
		// turns x 50 into 50 / 4 * 4 = 48, while x 52 is kept.
		if(getHitRectX() % speed != 0)
		{
			setX(x / speed * speed);
		}
		else
		{
			setX(x);
		}
		if(getHitRectY() % speed != 0)
		{
			setY(y / speed * speed);
		}
		else
		{
			setY(y);
		}
	}
	
	
	private boolean[] getRandomDir()
	{
		
		// An entry is true when the tile test and the player-bomb test both allow a step of speed
		// in that direction.
		boolean[] dirArray = new boolean[4];
		if(canMove(level,speed, 0) && !collisionWithBomb(speed, 0))
			dirArray[RIGHT] = true;
		if(canMove(level,-speed, 0) && !collisionWithBomb(-speed, 0))
			dirArray[LEFT] = true;
		if(canMove(level,0, -speed) && !collisionWithBomb(0, -speed))
			dirArray[UP] = true;
		if(canMove(level,0, speed) && !collisionWithBomb(0, speed))
			dirArray[DOWN] = true;
		return dirArray;
}
	/*** 地面的怪物AI*/
	private void runAi()
	{
		//死亡状态
		if (getStates() == READYTODEAD) { 
			// The death row is held while deadTime counts to 7, then the state becomes DEAD.
			setAction(DEAD);
			deadTime++;
			if (deadTime == 7) { 
				setStates(DEAD); // 死亡Sprite消失
				deadTime = 0;
				}
		}
		else if(getStates() == 0)
		{
			if(getDir() == LEFT)
			{
				if(getRandomDir()[LEFT])
					move(-speed, 0);
				else
				{
					// nextInt(3) + 1 gives RIGHT, UP or DOWN, never LEFT again; the other branches
					// draw 0 to 3 and may redraw the blocked direction, retrying next tick.
					int newDir = random.nextInt(3) + 1;
					setDir(newDir);
				}
			}
			else if(getDir() == RIGHT)
			{
				if(getRandomDir()[RIGHT])
					move(speed, 0);
				else
				{
					int newDir = random.nextInt(4);
					setDir(newDir);
				}
			}
			else if(getDir() == UP)
			{
				if(getRandomDir()[UP])
					move(0, -speed);
				else
				{
				int newDir = random.nextInt(4);
				setDir(newDir);
				}
			}
			else if(getDir() == DOWN)
			{
				if(getRandomDir()[DOWN])
					move(0, speed);
				else
				{
				int newDir = random.nextInt(4);
				setDir(newDir);
				}
			}
			// Every 60 ticks a walker turns at random even if the way ahead is open.
			if(time >= 60)
			{
				int newDir = random.nextInt(4);
				setDir(newDir);
				time = 0;
			}
			
		}
	}
	
	/**
	 * 空中的怪物
	 */
	private void FlyAi()
	{
		// Flying ignores tiles and bombs; it only keeps the sprite a frame size plus 8 px inside
		// the mapWidth * 24 by mapHeight * 24 px map, and does nothing unless alive.
		if(getStates() == 0)
		{
			if(getDir() == LEFT)
			{
				if(getX() + level.getMapoffX() > this.getFrameWidth() + 8)
					move(-speed, 0);
				else
				{
					int newDir = random.nextInt(3) + 1;
					setDir(newDir);
				}
			}
			else if(getDir() == RIGHT)
			{
				// For example, a 20-column map is 480 px wide, so a sprite with a 24 px frame
				// keeps moving right while getX plus the offset is below 448.
				if(getX() + level.getMapoffX() < BaseLevel.mapWidth *
				        24 - getFrameWidth() - 8)
				move(speed, 0);
				else
				{
					int newDir = random.nextInt(4);
					setDir(newDir);
				}
			}
			else if(getDir() == UP)
			{
				if(getY() + level.getMapoffY() > getFrameHeight() + 8)
					move(0, -speed);
				else
				{
				int newDir = random.nextInt(4);
				setDir(newDir);
				}
			}
			else if(getDir() == DOWN)
			{
				if(getY() + level.getMapoffY() < BaseLevel.mapHeight * 24 - getFrameHeight() - 8)
				move(0, speed);
				else
				{
				int newDir = random.nextInt(4);
				setDir(newDir);
				}
			}	
			// Flyers turn at random every 20 ticks.
			if(time >= 20)
			{
				int newDir = random.nextInt(4);
				setDir(newDir);
				time = 0;
			}
		}
	}
	/**
	 * 怪物AI逻辑
	 */
	public void EnemyLogic(BaseLevel level,int Ai)
	{
		// Both counters advance before the AI runs, so time reaches 60 on the 60th call after a
		// reset.
		time++;
		tempTime++;
		// Dispatch uses the Ai argument, not the field set by setAi.
		switch (Ai) {
		case RunAI:
			runAi();
			break;
			
		case FlyAI:
			FlyAi();
			break;
			
		default:
			break;
		}
		// Contact is tested after movement, on this tick's positions.
		hitPlayer();	// 是否碰到人物
		setEnemyAction();
	}
	/**
	 * 是否碰到人物
	 */
	private void hitPlayer()
	{
		// Nothing happens while this enemy is DEAD or the player is Reborn, S_RUN or POWERUP.
		if(getStates() != DEAD && level.myRole.getStatus() 
				!= Player.Reborn && level.myRole.getStatus() != 
						Player.S_RUN &&level.myRole.getStatus() !=
								Player.POWERUP)
		{
		// Both boxes are 16 px squares: the player's sits 4 px right of its hit rect, the enemy's
		// starts at its own hit rect corner, so contact needs more overlap than the 22 px tile box
		// would.
		int sx = level.myRole.getHitRectX() + 4;
		int sy = level.myRole.getHitRectY();
		int sw = 16;
		int sh = 16;
		
		int ex = this.getHitRectX();
		int ey = this.getHitRectY();
		int ew = 16;
		int eh = 16;
		
		int[] rectSrc = new int[]{sx,sy,sw,sh};
		int[] rectDec = new int[]{ex,ey,ew,eh};
		
		if(Tools.isInRect(rectSrc, rectDec))
		{
			// Player statuses DEAD, E_DEAD and B_DEAD are treated as invincible; any other contact
			// sets E_DEAD and kills the player, whether or not the status was INTRUCK.
			if(level.myRole.getStatus() != Player.DEAD && level.myRole.getStatus() != Player.E_DEAD && 
					level.myRole.getStatus() != Player.B_DEAD)		// 除去具有无敌的状态
			{
				if(level.myRole.getStatus() == Player.INTRUCK)
				{
					level.myRole.setStatus(Player.E_DEAD);
					level.myRole.Dead();
				}
				else
				{
					level.myRole.setStatus(Player.E_DEAD);
					level.myRole.Dead();
				}
			}
		}
		}
		
	}
	/**
	 * 碰撞检测方法
	 * @param level	关卡
	 * @param dx 移动的x坐标
	 * @param dy 移动的y坐标
	 * @return 能否移动
	 * 碰撞检测原理：先算出碰撞框覆盖的格子，然后逐个格子检测碰撞
	 */
	private boolean canMove(BaseLevel level,int dx, int dy)
	{
		// The box is the hit box after the proposed step; the map offset is added back below to
		// find tile indices.
		int x = getHitRectX() + dx, y = getHitRectY() + dy;
		int w = getHitRectW(), h = getHitRectH();
		
		// 计算列访问
		int ml = (level.getMapoffX() + x)/ 24; // 左边列
		
		int mr = x + w + level.getMapoffX(); // 右边列
		// mr and md are exclusive ceilings, so an edge lying exactly on a tile border does not
		// pull in the next column or row.
		if(mr % 24 == 0)
			mr /= 24; // 整除时不多加一列，以免后面出现数组越界
		else
			mr = mr / 24 + 1; 
		
		int mu = (level.getMapoffY() + y) / 24; // 上边行
		
		int md = level.getMapoffY() + y + h; // 下边行
		if(md % 24 == 0)
			md /= 24; 		// 整除时不多加一行，以免后面出现数组越界
		else
			md = md / 24 + 1; 
		
		int rectDrc[] = {x,y,w,h};
		// 逐个判定是否相交
		for(int j = mu; j < md && j < BaseLevel.mapHeight; j++)
		{
			// The loops stop at the map's last row and column; mapData is row-major with mapWidth
			// entries per row.
			for(int i = ml; i < mr && i < BaseLevel.mapWidth; i++)
			{
				int mapNum = level.getMapData()[BaseLevel.mapWidth *j + i];	// 获取逻辑
				// The tile rectangle has the map offset subtracted, like the probe box, so both
				// are compared in the same space.
				int rectTile[] = {i * 24 - level.getMapoffX(),j * 24 - level.getMapoffY(),24,24};
				if(Tools.isInRect(rectDrc, rectTile))
				{
					// Tile values 0, 1 and 2 are passable; any other value in an overlapping tile
					// blocks the step.
					if(mapNum != 0
							&& mapNum != 1
							&& mapNum != 2
							)
						return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * 判断当前该方向是否可行(是否碰到炸弹)
	 * @param dx
	 * @param dy
	 * @return
	 */
	public boolean collisionWithBomb(int dx,int dy)
	{
		// Returns true on the first player bomb whose 20 px box meets this enemy's 22 px box moved
		// by dx and dy; null entries are skipped, and a null vector counts as no bombs.
		if(level.myRole.getBombVector() != null)
		{
			int x = this.getHitRectX() + dx;
			int y = this.getHitRectY() + dy;
			int w = 22; 
			int h = 22;
			
			int num = level.myRole.getBombVector().size();
			for(int i = 0;i < num;i++)
			{
				Bomb b = level.myRole.getBombVector().get(i);
				if(b != null)
				{
					int rectDec[] = {x,y,w,h};
					int rectTile[] = {b.getX(),b.getY(),20,20};
					if(Tools.isInRect(rectDec, rectTile))
					{
						return true;
					}
				}
			}
		}
		else
		{
			return false;
		}
			return false;		
	}
	
	public void setEnemyAction()
	{
		// Switches on type, not Ai, so the flying DRAGON shares the directional rows of the
		// walkers.
		switch (getType()) {
		
		case SLM:	// 哪种类型怪物？
			// SLM has one walking row, RUN, plus the DEAD row; its dying row is set in runAi.
			if (states == 0 && this.getAction() != RUN) { // 非死亡状态时行走
				setAction(RUN);
			} else if(states == DEAD){
				setAction(DEAD);
				}
			// 每隔几帧才变换一下图
			if(tempTime >= 4)
			{
				this.nextFrame();
				tempTime = 0;
			}
			break;
		case GHOST:
		case DRAGON:
			case KJB:
			case PIG:
				case GDARGON:
			if (getStates() == READYTODEAD) { // 正在死亡
				// Row DEAD + 3, that is 4, is the death row for these types.
				setAction(DEAD+3);
				deadTime++;
				if (deadTime == 7) { 
					setStates(DEAD); // 死亡Sprite消失
					deadTime = 0;
					}
			} else if(states == 0){ // 未死亡时走步
				// Rows by direction: UP 0, DOWN 1, LEFT 2, RIGHT 3.
				if (this.Dir == LEFT && this.getAction() != 2) { // 朝左
					setAction(2);
				} else if (this.Dir == RIGHT && this.getAction() != 3) { // 朝右
					setAction(3);
				} else if (this.Dir == DOWN && this.getAction() != 1) { // 向下
					this.setAction(1);
				} else if (this.Dir == UP && this.getAction() != 0) { // 向上
					this.setAction(0);
				}
			}
			
			// 每隔几帧才变换一下图
			if(tempTime >= 2)
			{
				this.nextFrame();
				tempTime = 0;
			}
			
			break;

		default:
			break;
		}
	}
	public void setSpeed(int speed)
	{
		// Replaces the per-type speed used by movement, tile and bomb probes, and setPostion
		// snapping.
		this.speed = speed;
	}
	public int getHealth()
	{
		return health;
	}
	public void setHealth(int health)
	{
		this.health = health;
	}
	public int getAbilbity()
	{
		return abilbity;
	}
	public void setAbilbity(int abilbity)
	{
		this.abilbity = abilbity;
	}
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public int getAi()
	{
		return Ai;
	}
	public void setAi(int ai)
	{
		Ai = ai;
	}
	public int getType()
	{
		return type;
	}
	/**
	 * 返回精灵真实的碰撞X坐标是与地图相关的
	 * @return
	 */
	public int getHitRectX()
	{
		// A type outside the known six gets x 0 here, and 0 for the other hit box values too.
		int x = 0;
		switch (type) {
		
		case SLM:
		case GHOST:
		case KJB:
		case PIG:
		case DRAGON:
			case GDARGON:
			x = this.getX();
			break;
			
		default:
			break;
		}
		return x;
	}
	/**
	 * 返回精灵真实的碰撞Y坐标是与地图相关的
	 * @return
	 */
	public int getHitRectY()
	{
		int y = 0;
		switch (type) {
		
		case SLM:
			// The hit box top is 22 px above getY, so with height 22 the box covers the 22 px just
			// above the anchor point.
			y = getY() - 22;
			break;
		case GHOST:
		case KJB:
		case PIG:
		case DRAGON:
			case GDARGON:	
			y = getY() - 22;
			break;
			
		default:
			break;
		}
		return y;
	}
	
	protected int getHitRectW()
	{
		int w = 0;
		switch (type) {
		
		case SLM:
		case GHOST:
		case KJB:
		case PIG:
		case DRAGON:
			case GDARGON:
			w = 22;
			break;

		default:
			break;
		}
		return w;
	}
	
	protected int getHitRectH()
	{
		int h = 0;
		switch (type) {
		
		case SLM:
		case GHOST:
		case KJB:
		case PIG:
		case DRAGON:
		    case GDARGON:
			h = 22;
			break;

		default:
			break;
		}
		return h;
	}
	
	/**
	 * 映射的X坐标
	 */
	@Override
	public int getX()
	{
		// The level's map offset is subtracted from the stored SpriteX position; canMove adds it
		// back to find tiles.
		return super.getX() - level.getMapoffX();
	}
	
	/**
	 * 映射的Y坐标
	 */
	@Override
	public int getY()
	{
		return super.getY() - level.getMapoffY();
	}
	public void Draw(Canvas canvas)
	{
		// Drawn at the position with the map offset subtracted, the same one the collision boxes
		// use.
		super.paint(canvas, getX(), getY()); 
	}
	
	public int getDir() {
		return Dir;
	}
	/**
	 * 设置人物角色方向
	 * @param dir 0为左，1为右，2为上，3为下
	 */
	public void setDir(int dir) 
	{
		this.Dir = dir;
	}
	
	public int getStates() {
		return states;
	}
	/**
	 * 设置人物角色状态
	 * @param states 
	 */
	public void setStates(int states) {
		this.states = states;
	}
	
	// 死亡函数
	public void Dead()
	{
		// Only an enemy with health <= 0 starts dying; health stays 0 unless setHealth was called,
		// so by default a single call is enough.
		if(health <= 0)
		{
		switch (getType()) {
		
		case SLM:
		case GHOST:
		case KJB:
		case PIG:
		case DRAGON:
			case GDARGON:
			setStates(READYTODEAD); 
			break;

		default:
			break;
		}
		}
	}
}
