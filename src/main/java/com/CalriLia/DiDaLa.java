/*
 * Runs a boss enemy that wanders the tile map, turns toward the player at intervals and launches
 * SpiderBomb sprites, and draws its own health bar. Each Logic tick runs four steps in order.
 * setDidalaAction picks the mode and animation row, BossAI moves or retires the boss,
 * checkSpiderBomb updates and prunes the bombs, and then the base Logic runs. The byte field mode,
 * the inherited time counter and SpiderBombVector are shared by these steps. A cast only starts
 * while the vector is empty, a bomb is added at the end of a cast animation, and beHurt switches
 * any mode to hurt.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.DrabeNo.R;
import com.DalroVel.Tools;

import java.util.Vector;

/*******************************************************************************
 * Boss：迪达拉
 *******************************************************************************/
public class DiDaLa extends BOSS {

	
	/**
	 * Kept so SpiderBomb instances can be built after construction.
	 */
	Context context;
	
	/**
	 * Loaded once in the constructor and handed to every SpiderBomb this boss creates.
	 */
	private final Bitmap spImage; // 对应图片

	/**
	 * Passed to setAi, and reused as each bomb's type and as the Ai argument of its Logic call.
	 */
	private final int BossTwoAI = 99;
	
	/**
	 * Set once the boss has spent three ticks in castSkill, and cleared when a bomb spawns, so one
	 * cast animation yields at most one bomb.
	 */
	private boolean canCreatBomb;

	/**
	 * Values of mode; in standBy a random.nextInt(4) roll is stored into mode directly, which is
	 * why rolls of 1 and 2 are filtered there.
	 */
	private final byte move = 0;
	private final byte standBy = 1;
	private final byte hurt = 2;
	private final byte castSkill = 3;

	/**
	 * At hp >= 15 (30 / 2) the boss uses the slower attack rhythm; the health bar is also scaled
	 * from this.
	 */
	private final int maxHp = 30; // 迪达拉最大生命值
	private byte mode; // 模式

	private final Vector<SpiderBomb> SpiderBombVector; // 爆炸精灵
	
	/**
	 * Counts ticks spent in castSkill and wraps to 0 on every third tick.
	 */
	int creatTime;

	public DiDaLa(Context context, Bitmap image, int spriteXID, byte type,
			BaseLevel level) {
		super(context, image, spriteXID, type, level);
		setAi(BossTwoAI);
		setSpeed(4);
		mode = move;
		this.context = context;
		setStates(Live);
		// 初始化爆炸精灵
		SpiderBombVector = new Vector<SpiderBomb>();
		spImage = Tools.getImage(context, R.drawable.zhizhu);
		setHp(maxHp);
		
	}

	// 生成爆炸精灵
	private void creatSpiderBomb() {
		// The bomb takes the boss's current direction, so the boss is turned toward the player
		// before a cast reaches this point.
		SpiderBomb bomb = new SpiderBomb(context, spImage,
				R.raw.zhizhu, (byte)BossTwoAI, level, getDir());
		// 设置爆炸精灵的位置
		if (getDir() == LEFT) {
			bomb.setPostion(getX() + level.getMapoffX() - 8,
					getY() + level.getMapoffY());
		} else if (getDir() == RIGHT) {
			bomb.setPostion(getX() + level.getMapoffX() + 8,
					getY() + level.getMapoffY());
		} else if (getDir() == UP) {
			bomb.setPostion(getX() + level.getMapoffX(),
					getY() + level.getMapoffY() - 8);
		} else if (getDir() == DOWN) {
			bomb.setPostion(getX() + level.getMapoffX(),
					getY() + level.getMapoffY() + 8);
		}
		SpiderBombVector.add(bomb); // 往爆炸精灵向量表中添加
	}

	// 监测爆炸精灵过时
	private void checkSpiderBomb() {
		if (SpiderBombVector == null || SpiderBombVector.size() < 0)
			return;
		int size = SpiderBombVector.size();
		for (int i = 0; i < size; i++) {
			SpiderBomb bomb = SpiderBombVector.get(i);
			// A bomb whose state is 1 or that reports isCanDelete is removed; every other bomb
			// gets its Logic tick with this boss's AI id.
			if (bomb.getStates() != 1 && !bomb.isCanDelete()) {
				bomb.Logic(level, BossTwoAI);
			} else {
				SpiderBombVector.remove(i);	
			} 
		}
	}


	
	@Override
	public void Logic(BaseLevel level, int Ai) {
		// Order matters: a direction set here is the one BossAI walks in this tick, and a bomb
		// spawned here is updated in the same tick.
		setDidalaAction(); // 让迪达拉做出对应的动作
		BossAI();
		checkSpiderBomb(); // 检查爆炸精灵
		super.Logic(level, Ai);
	}

	private void BossAI() {
		// READYTODEAD is turned into DEAD in one tick, with no dying animation for the boss.
		if (getStates() == READYTODEAD) { // 死亡
			setStates(DEAD); //  移除
		} else if (getStates() == Live) { // 活着
			// Only move mode walks; standBy, hurt and castSkill leave the boss in place.
			if (mode == move) {
				if (getDir() == LEFT) { // 朝左
					// When the facing way is blocked, the boss only turns this tick and tries to
					// step next tick.
					if (getRandomDir()[LEFT])
						move(-getSpeed(), 0);
					else {
						// nextInt(3) + 1 yields 1 to 3, while the other branches draw 0 to 3 and
						// may redraw the blocked direction, so the boss retries on the next tick.
						int newDir = random.nextInt(3) + 1;
						setDir(newDir);
					}
				} else if (getDir() == RIGHT) { // 朝右
					if (getRandomDir()[RIGHT])
						move(getSpeed(), 0);
					else {
						int newDir = random.nextInt(4);
						setDir(newDir);

					}
				} else if (getDir() == UP) { // 朝上
					if (getRandomDir()[UP])
						move(0, -getSpeed());
					else {
						int newDir = random.nextInt(4);
						setDir(newDir);
					}
				} else if (getDir() == DOWN) { // 朝下
					if (getRandomDir()[DOWN])
						move(0, getSpeed());
					else {
						int newDir = random.nextInt(4);
						setDir(newDir);
					}
				}
			}

		}

		// The animation advances one frame on every tick, whatever the mode or state, and tempTime
		// is zeroed each time.
		this.nextFrame();
		tempTime = 0;
	}

	private void setDidalaAction() {
		if (getStates() == Live) {
			switch (mode) {
			case move:
				if (getDir() == LEFT) { // 左
					if (this.getAction() != 1) {
						setAction(1);
					}
				} else if (getDir() == RIGHT) { // 右
					if (this.getAction() != 2)
						setAction(2);
				} else if (getDir() == DOWN) { // 下
					if (this.getAction() != 0) {
						this.setAction(0);
					}
				} else if (getDir() == UP) { // 上
					if (this.getAction() != 3) {
						this.setAction(3);
					}
				}
				// 血量多时的模式
				if (getHp() >= maxHp / 2) {// 随机数为3时进入攻击
					if (time != 0 && time % 10 == 0) {
						int choice = random.nextInt(4); // 0,1,2,3
						// 攻击
						if (choice == 3) {
							// 看人物方位
							if (getX() - level.myRole.getX() > 24) { // 在精灵左边
								setDir(LEFT);
							} else if (getX() - level.myRole.getX() < -24) { // 在精灵右边
								setDir(RIGHT);
							} else if (getY() - level.myRole.getY() < -24) { // 在精灵下边
								setDir(DOWN);
							} else if (getY() - level.myRole.getY() > 24) { // 在精灵上边
								setDir(UP);
							}
							// With bombs still listed, the roll is spent and the boss keeps
							// walking.
							if (SpiderBombVector.size() == 0) // 场上没有爆炸攻击
								mode = castSkill;
							else
								// 有了继续移动
								mode = move;
						}
					}
					// 在普通移动范围内停久了就换个方向
					if (time >= 120) {
						int newDir = random.nextInt(4);
						setDir(newDir);
						time = 0;

					}

				}
				// 血量少时的模式
				else {
					// Below half health the roll comes every 5th tick, twice as often.
					if (time != 0 && time % 5 == 0) {
						int choice = random.nextInt(4); // 0,1,2,3
						// 攻击
						if (choice == 3) {
							// 看人物方位
							if (getX() - level.myRole.getX() > 24) { // 在精灵左边
								setDir(LEFT);
							} else if (getX() - level.myRole.getX() < -24) { // 在精灵右边
								setDir(RIGHT);
							} else if (getY() - level.myRole.getY() < -24) { // 在精灵下边
								setDir(DOWN);
							} else if (getY() - level.myRole.getY() > 24) { // 在精灵上边
								setDir(UP);
							}
							if (SpiderBombVector.size() == 0) {
								mode = castSkill;
							} else
								mode = move;
						}
					}
					// 随机移动参考时间少时换方向
					if (time >= 120) {
						int newDir = random.nextInt(4);
						setDir(newDir);
						time = 0;
					}
				}
				break;
			// 待机,标识1为休息状态
			case standBy:
				// 修改动作
				if (getDir() == LEFT && getAction() != 10) {
					setAction(10);
				} else if (getDir() == RIGHT && getAction() != 11) {
					setAction(11);
				} else if (getDir() == DOWN && getAction() != 8) {
					setAction(8);
				} else if (getDir() == UP && getAction() != 9) {
					setAction(9);
				}
				// 改变模式
				if (getHp() >= maxHp / 2) {
					// After 15 idle ticks (8 below half health) a roll of 0 returns to move, 3
					// tries a cast, and 1 or 2 keep the boss standing for another period, because
					// time is reset in every case.
					if (time >= 15) {
						int choice = random.nextInt(4);
						if (choice != 2 && choice != 1) {
							mode = (byte) choice;
							if (mode == castSkill) {
								// 看人物方位
								if (getX() - level.myRole.getX() > 24) { // 在精灵左边
									setDir(LEFT);
								} else if (getX() - level.myRole.getX() < -24) { // 在精灵右边
									setDir(RIGHT);
								} else if (getY() - level.myRole.getY() < -24) { // 在精灵下边
									setDir(DOWN);
								} else if (getY() - level.myRole.getY() > 24) { // 在精灵上边
									setDir(UP);
								}
								if (SpiderBombVector.size() == 0)
									mode = castSkill;
								else
									mode = move;
							}
						}
						time = 0;
					}

				} else {
					// hp must also be above 0, so a boss at 0 hp stays in standBy.
					if (getHp() < maxHp / 2 && getHp() > 0) {
						if (time >= 8) {
							int choice = random.nextInt(4);
							if (choice != 2 && choice != 1) {
								mode = (byte) choice;
								if (mode == castSkill) {
									// 看人物方位
									if (getX() - level.myRole.getX() > 24) { // 在精灵左边
										setDir(LEFT);
									} else if (getX() - level.myRole.getX() < -24) { // 在精灵右边
										setDir(RIGHT);
									} else if (getY() - level.myRole.getY() < -24) { // 在精灵下边
										setDir(DOWN);
									} else if (getY() - level.myRole.getY() > 24) { // 在精灵上边
										setDir(UP);
									}
									if (SpiderBombVector.size() == 0)
										mode = castSkill;
									else
										mode = move;
								}
							}
							time = 0;
						}
					}
				}
				break;
			// 受伤,标识2为受伤
			case hurt:
				if (getDir() == LEFT && getAction() != 6) {
					setAction(6);
				} else if (getDir() == RIGHT && getAction() != 7) {
					setAction(7);
				} else if (getDir() == DOWN && getAction() != 4) {
					setAction(4);
				} else if (getDir() == UP && getAction() != 5) {
					setAction(5);

				}
				// The hurt row plays for 4 ticks of time, then the boss walks again.
				if (time >= 4) {
					mode = move;
					time = 0;
				}
				break;

			case castSkill:
				// canCreatBomb turns true on the third tick in castSkill, so only a cast row
				// lasting that long produces a bomb.
				creatTime++;
				if(creatTime >= 3)
				{
					if(!canCreatBomb)
					{
						canCreatBomb = true;
					}
					creatTime = 0;
				}
				// 修改动作
				if (getDir() == LEFT) {
					if (this.getAction() != 12) {
						setAction(12);
					} else {
						// On the last frame of the cast row the bomb spawns if allowed, and the
						// mode goes to standBy either way; creatTime carries its count into the
						// next cast.
						if (this.getFrame() + 1 >= getSequenceLength()) {
							if(canCreatBomb)
							{
								creatSpiderBomb();
								canCreatBomb = false;
							}
							mode = standBy;
						}
					}
				} else if (getDir() == RIGHT) {
					if (this.getAction() != 14) {
						setAction(14);
					} else {
						if (this.getFrame() + 1 >= getSequenceLength()) {
							if(canCreatBomb)
							{
								creatSpiderBomb();
								canCreatBomb = false;
							}
							mode = standBy;
						}
					}
				} else if (getDir() == DOWN) {
					if (this.getAction() != 13) {
						setAction(13);
					} else {
						if (this.getFrame() + 1 >= getSequenceLength()) {
							if(canCreatBomb)
							{
								creatSpiderBomb();
								canCreatBomb = false;
							}
							mode = standBy;
						}
					}
				} else if (getDir() == UP) {
					if (this.getAction() != 15) {
						setAction(15);
					} else {
						if (this.getFrame() + 1 >= getSequenceLength()) {
							if(canCreatBomb)
							{
								creatSpiderBomb();
								canCreatBomb = false;
							}
							mode = standBy;
						}
					}
				}
				break;
			}
		}
	}

	@Override
	public int getHitRectW() {
		return 22;
	}

	@Override
	public int getHitRectH() {
		return 22;
	}

	/**
	 * The array is indexed by direction constant; an entry is true when canMove allows a step of
	 * getSpeed() that way and the step would not touch a player bomb.
	 */
	private boolean[] getRandomDir() {
		boolean[] dirArray = new boolean[4];
		if (canMove(level,getSpeed(), 0)
				&& !collisionWithBomb(getSpeed(), 0))
			dirArray[RIGHT] = true;
		if (canMove(level,-getSpeed(), 0)
				&& !collisionWithBomb(-getSpeed(), 0))
			dirArray[LEFT] = true;
		if (canMove(level,0, -getSpeed())
				&& !collisionWithBomb(0, -getSpeed()))
			dirArray[UP] = true;
		if (canMove(level,0, getSpeed())
				&& !collisionWithBomb(0, getSpeed()))
			dirArray[DOWN] = true;
		return dirArray;
	}

	/* 画精灵 */
	@Override
	public void Draw(Canvas canvas) {
		// The bar is getHp() * 6 px wide from x 116, so 30 hp draws 180 px and 15 hp draws 90 px.
		super.paint(canvas, getX(), getY());
		// 血条
		canvas.drawBitmap(GameRes.INSTANCE.blood,
				114.0F,
				298.0F, paint);
		paint1.setColor(Color.RED);
		canvas.drawRect(116.0F,
				300.0F,
				getHp() * 6 + 116,
				309.0F, paint1);
		// 头像
		canvas.drawBitmap(GameRes.INSTANCE.birdhead,
				81.0F,
				286.0F, paint);
		if (SpiderBombVector == null || SpiderBombVector.size() < 0)
			return;
		int size = SpiderBombVector.size();
		for (int i = 0; i < size; i++) {
			SpiderBomb bomb = SpiderBombVector.get(i);
			// The same liveness test as checkSpiderBomb, so bombs waiting for removal are not
			// drawn.
			if (bomb.getStates() != 1 && !bomb.isCanDelete()) {
				SpiderBombVector.get(i)
						.Draw(canvas);
			}
		}
	}

	@Override
	public void beHurt() {
		// Each hit costs 1 hp and restarts the hurt timer, so repeated hits keep the boss in hurt
		// mode.
		setHp(getHp()-1);
		this.mode = hurt;
		time = 0;
	}

}
