/*
 * Base for boss enemies. Positions are stored in world pixels, and getX and getY return screen
 * pixels by subtracting the level's map offset. Each tick, Logic advances the counters and moves
 * the boss with either ground or flying movement. It then tests contact with the player and
 * finally checks Hp. Ground movement consults canMove against 24-pixel map tiles and
 * collisionWithBomb against the player's bombs. Flying movement only checks the map edges.
 * Subclasses supply beHurt and usually drive the states from Live through READYTODEAD to DEAD.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.DalroVel.SpriteX;
import com.DalroVel.Tools;

import java.util.Random;

/**
 * The states are Live, READYTODEAD and DEAD, and Dir takes the LEFT, RIGHT, UP and DOWN constants,
 * which also index the array from getRandomDir.
 */
public abstract class BOSS extends SpriteX {
	public final static byte DEAD = 1;
	BaseLevel level = null;
	public final static byte READYTODEAD = 2;
	public final static byte Live = 0;
	public final static byte LEFT = 0, RIGHT = 1, UP = 2, DOWN = 3;
	protected int Dir;
	private int Hp, Ai;
	public final byte RunAI = 0;
	public final byte FlyAI = 1;
	private int speed;
	/**
	 * time counts ticks since the last forced change of direction, and tempTime counts ticks for
	 * animation pacing; Logic increments both each tick.
	 */
	int time;
	int deadTime;
	private final byte type;
	private int states;
	int tempTime;
	Random random;

	public BOSS(Context context, Bitmap Img, int spriteXID, byte type,
			BaseLevel level) {
		super(spriteXID, Img, context);
		this.level = level;
		this.type = type;
		paint1 = new Paint();
		random = new Random();
	}

	/**
	 * Contact uses two 16x16 boxes, with the player's box shifted 4 pixels right, rather than the
	 * 22x22 hit size.
	 */
	public void hitPlayer() {// 检查是否碰到主角
		if (getStates() == DEAD) {
			return;
		}
		// Player statuses Reborn, POWERUP and S_RUN are skipped, so touching the boss in those
		// states has no effect.
		if (BaseLevel.myRole.getStatus() == Player.Reborn
				|| BaseLevel.myRole.getStatus() == Player.S_RUN
				|| BaseLevel.myRole.getStatus() == Player.POWERUP) {
			return;
		}
		int px = BaseLevel.myRole.getHitRectX() + 4;
		int py = BaseLevel.myRole.getHitRectY();
		int ex = getHitRectX();
		int ey = getHitRectY();
		int[] playerRect = { px, py, 16, 16 };
		int[] enemyRect = { ex, ey, 16, 16 };
		if (Tools.isInRect(playerRect, enemyRect)) {
			// Statuses DEAD, E_DEAD and B_DEAD are left alone; INTRUCK is knocked down to Reborn
			// instead of dying.
			if (BaseLevel.myRole.getStatus() != Player.DEAD
					&& BaseLevel.myRole.getStatus() != Player.E_DEAD
					&& BaseLevel.myRole.getStatus() != Player.B_DEAD) {
				if (BaseLevel.myRole.getStatus() == Player.INTRUCK) {
					BaseLevel.myRole
							.setStatus(Player.Reborn);
				} else {
					BaseLevel.myRole.setStatus(Player.E_DEAD);
					BaseLevel.myRole.Dead();
				}

			}
		}
	}

	/**
	 * Nothing here is random: each entry is true when a step of one speed in that direction hits
	 * neither a blocking tile nor a bomb.
	 */
	private boolean[] getRandomDir() {
		boolean a[] = new boolean[4];// 上下左右是否可以走
		if (canMove(level, speed, 0) && collisionWithBomb(speed, 0) == false) {
			a[RIGHT] = true;
		}
		if (canMove(level, -speed, 0) && collisionWithBomb(-speed, 0) == false) {
			a[LEFT] = true;
		}
		if (canMove(level, 0, -speed) && collisionWithBomb(0, -speed) == false) {
			a[UP] = true;
		}
		if (canMove(level, 0, speed) && collisionWithBomb(0, speed) == false) {
			a[DOWN] = true;
		}
		return a;
	}

	/**
	 * Flying ignores tiles and bombs and stops only at the map border, which is mapWidth*24 by
	 * mapHeight*24 pixels with an 8-pixel margin (48/6 in integer division).
	 */
	public void FlyAi() {
		if (getStates() == Live) {
			if (getDir() == LEFT) {
				if (getX() + level.getMapoffX() > getFrameWidth() + 48 / 6) {
					move(-speed, 0);
				} else {
					// After a blocked LEFT, nextInt(3)+1 picks RIGHT, UP or DOWN, so the boss
					// never picks LEFT again immediately; the other branches may pick the same
					// direction.
					int a = random.nextInt(3) + 1;
					setDir(a);
				}
			} else if (getDir() == RIGHT) {
				if (getX() + level.getMapoffX() < BaseLevel.mapWidth * 24
						- getFrameWidth() - 8) {
					move(speed, 0);
				} else {
					int a = random.nextInt(4);
					setDir(a);
				}
			} else if (getDir() == UP) {
				if (getY() + level.getMapoffY() > getFrameHeight() + 48 / 6) {
					move(0, -speed);
				} else {
					int a = random.nextInt(4);
					setDir(a);
				}
			} else if (getDir() == DOWN) {
				if (getY() + level.getMapoffY() < BaseLevel.mapHeight * 24
						- getFrameHeight() - 48 / 6) {
					move(0, speed);
				} else {
					int a = random.nextInt(4);
					setDir(a);
				}
			}
			// Every 20 ticks a random direction is forced so the flight path keeps changing.
			if (time >= 20) {
				int a = random.nextInt(4);
				setDir(a);
				time = 0;
			}
		}
	}

	/**
	 * The candidate box, shifted by c and r, spans tile columns from floor(left/24) to
	 * ceil(right/24). For example, with offset 0, x=30 and w=22 this gives ml=1 and
	 * mr=ceil(52/24)=3, so columns 1 and 2 are checked.
	 */
	protected boolean canMove(BaseLevel level, int c, int r) {// 判断是否能走
		int x = getHitRectX() + c;
		int y = getHitRectY() + r;
		int w = getHitRectW();
		int h = getHitRectH();
		// 遍历地图背景数组，得到x,y,w,h四点对应遍历范围
		int ml = ((level.getMapoffX() + x) / 24);
		int mr = (x + w + level.getMapoffX());
		if (mr % 24 == 0) {
			mr /= 24;
		} else {
			mr = mr / 24 + 1;
		}
		int mu = (level.getMapoffY() + y) / 24;
		int md = (level.getMapoffY() + y + h);
		if (md % 24 == 0) {
			md /= 24;
		} else {
			md = md / 24 + 1;
		}
		int[] aa = { x, y, w, h };
		for (int j = mu; j < md && j < BaseLevel.mapHeight; j++) {
			// 按列遍历地图背景数组
			for (int i = ml; i < mr && i < BaseLevel.mapWidth; i++) {
				// The map array is row-major, with row j starting at mapWidth*j.
				int mapNum = level.getMapData()[BaseLevel.mapWidth * j + i];
				int[] bb = { i * 24 - level.getMapoffX(),
						j * 24 - level.getMapoffY(), 24, 24 };
				if (Tools.isInRect(aa, bb)) {
					// 只有0、1、2号地图元素可以通过
					if (mapNum == 0 || mapNum == 1 || mapNum == 2) {
					} else {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Once in READYTODEAD, the boss holds action 1 for 7 ticks and then becomes DEAD; deadTime is
	 * reset so a later death counts from zero.
	 */
	private void runAi() {
		if (getStates() == READYTODEAD) {
			setAction(1);
			deadTime++;
			if (deadTime == 7)// 死了
			{
				setStates(DEAD);
				deadTime = 0;
			}
		} else if (getStates() == Live)// 如果BOSS还活着
		{
			if (getDir() == LEFT) {
				if (getRandomDir()[LEFT])// 可以走
				{
					move(-speed, 0);
				} else {
					int a = random.nextInt(3) + 1;
					setDir(a);
				}
			} else if (getDir() == RIGHT) {
				if (getRandomDir()[RIGHT]) {
					move(speed, 0);
				} else {
					int a = random.nextInt(4);
					setDir(a);
				}
			} else if (getDir() == UP) {
				if (getRandomDir()[UP]) {
					move(0, -speed);
				} else {
					int a = random.nextInt(4);
					setDir(a);
				}
			} else if (getDir() == DOWN) {
				if (getRandomDir()[DOWN]) {
					move(0, speed);
				} else {
					int a = random.nextInt(4);
					setDir(a);
				}
			}
			// Walking forces a new random direction every 60 ticks, three times less often than
			// flying.
			if (time >= 60) {
				int a = random.nextInt(4);
				setDir(a);
				time = 0;
			}
		}
	}

	/**
	 * The Ai argument, not the Ai field, chooses the movement. Values other than RunAI and FlyAI
	 * skip movement, but contact and Hp are still checked.
	 */
	public void Logic(BaseLevel level, int Ai) {
		time++;
		tempTime++;
		switch (Ai) {
		case RunAI: {
			runAi();
			break;
		}
		case FlyAI: {
			FlyAi();
			break;
		}
		}
		hitPlayer();
		checkHp();
	}

	/**
	 * A boss whose Hp reaches 0 while still Live goes straight to DEAD here; a subclass that sets
	 * READYTODEAD first keeps its death sequence.
	 */
	public void checkHp() {
		if (getHp() <= 0 && getStates() != READYTODEAD
				&& getStates() != DEAD) {
			setStates(DEAD);
		}
	}

	public boolean collisionWithBomb(int c, int r) {// 判断是否和泡泡碰撞
		if (BaseLevel.myRole.getBombVector() != null) {
			int x = getHitRectX() + c;
			int y = getHitRectY() + r;
			// The boss uses the same 22x22 size as getHitRectW and getHitRectH, tested against a
			// 20x20 box at each bomb's position.
			int w = 22;
			int h = 22;
			int num = BaseLevel.myRole.getBombVector().size();
			for (int i = 0; i < num; i++) {
				Bomb bomb = BaseLevel.myRole.getBombVector().get(i);
				if (bomb != null) {
					int[] aa = { x, y, w, h };
					int[] bb = { bomb.getX(), bomb.getY(), 20, 20 };
					if (Tools.isInRect(aa, bb)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public void Draw(Canvas g) {
		super.paint(g, getX(), getY());
	}

	@Override
	public int getX() {
		return super.getX() - level.getMapoffX();
	}

	@Override
	public int getY() {
		return super.getY() - level.getMapoffY();
	}

	public abstract void beHurt();

	protected int getHitRectW() {
		return 22;
	}

	protected int getHitRectH() {
		return 22;
	}

	/**
	 * Snaps both coordinates down to a multiple of speed, so that steps of one speed can line up
	 * with tile edges. For example, with speed 4, x=30 becomes 28. Speed must be set first,
	 * because a speed of 0 makes % throw ArithmeticException.
	 */
	public void setPostion(int x, int y) {
		super.setPosition(x, y);
		if (getHitRectX() % speed != 0) {
			setX((x / speed) * speed);
		} else {
			setX(x);
		}
		if (getHitRectY() % speed != 0) {
			setY((y / speed) * speed);
		} else {
			setY(y);
		}
	}

	public int getHitRectX() {
		return getX();
	}

	/**
	 * The hit box starts 22 pixels above the sprite's y.
	 */
	public int getHitRectY() {
		return getY() - 22;
	}

	public int getHp() {
		return Hp;
	}

	public void setHp(int hp) {
		Hp = hp;
	}

	public int getAi() {
		return Ai;
	}

	public void setAi(int ai) {
		Ai = ai;
	}

	public int getDir() {
		return Dir;
	}

	public void setDir(int dir) {
		Dir = dir;
	}

	public int getStates() {
		return states;
	}

	public void setStates(int states) {
		this.states = states;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public byte getType() {
		return type;
	}
	Paint paint, paint1;
}
