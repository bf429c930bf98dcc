/*
 * Drives a final boss enemy: each Logic tick advances its AI, checks its health, picks an
 * animation, tests contact with the player and, in qianNiao mode, sets the timer of any bomb it
 * touches to 0. The byte field mode links these steps. BossAI walks the boss and may switch it to
 * qianNiao, and beHurt switches it to hurt. setSauskiActioin returns either mode to move once its
 * animation sequence reaches its last frame. While in qianNiao the boss takes no damage and its
 * whole frame becomes its hit box.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.DalroVel.Tools;
import com.DrabeNo.ViewManager;

public class FinalBoss extends BOSS {
	int actionTime;
	/**
	 * Starts at 0, equal to move, so a new boss begins walking; only the three constants below are
	 * ever assigned to it.
	 */
	private byte mode;
	private final byte move = 0;
	private final byte hurt = 2;
	private final byte qianNiao = 4;

	/**
	 * Speed 4 is the step handed to move and canMove each tick; 45 HP gives a 180-pixel health bar
	 * in Draw.
	 */
	public FinalBoss(Context context, Bitmap image, int spriteXID, byte type,
			BaseLevel level) {
		super(context, image, spriteXID, type, level);
		setSpeed(4);
		setAi(120);
		setHp(45);
		setStates(Live);
	}

	/**
	 * checkHp runs after BossAI, so a boss whose HP reached zero still takes this tick's move and
	 * stops from the next tick, when getStates() is no longer Live.
	 */
	@Override
	public void Logic(BaseLevel level, int Ai) {
		BossAI();
		checkHp();
		setSauskiActioin();
		hitPlayer();
		hitBomb(0, 0);
	}

	@Override
	public void hitPlayer() {
		// Statuses Reborn, POWERUP and S_RUN on the player skip contact entirely; a DEAD boss never
		// hurts.
		if (getStates() != DEAD
				&& BaseLevel.myRole.getStatus() != Player.Reborn
				&& BaseLevel.myRole.getStatus() != Player.S_RUN
				&& BaseLevel.myRole.getStatus() != Player.POWERUP) {
			// The player box is shifted 4 pixels right, and both boxes are 16 by 16, smaller than
			// the 24-pixel map tile.
			int px = BaseLevel.myRole.getHitRectX() + 4;
			int py = BaseLevel.myRole.getHitRectY();
			int ex = getHitRectX();
			int ey = getHitRectY();
			int[] myRect = { px, py, 16, 16 };
			int[] otherRect = { ex, ey, 16, 16 };

			// In qianNiao mode the whole drawn frame replaces the 16 by 16 box, so contact reaches
			// the player over a wider area.
			if (mode == qianNiao) {
				otherRect = new int[] { getFrameLeftPos(), getFrameTopPos(),
						getFrameWidth(), getFrameHeight() };
			}
			if (Tools.isInRect(myRect, otherRect)
					&& BaseLevel.myRole.getStatus() != Player.DEAD
					&& BaseLevel.myRole.getStatus() != Player.E_DEAD
					&& BaseLevel.myRole.getStatus() != Player.B_DEAD) {

				// INTRUCK absorbs one hit, turning into Reborn instead of dying.
				if (BaseLevel.myRole.getStatus() == Player.INTRUCK)
					BaseLevel.myRole.setStatus(Player.Reborn);// 无敌状态
				else {
					BaseLevel.myRole.setStatus(Player.E_DEAD);// 死亡状态
					BaseLevel.myRole.Dead();
				}
			}
		}
	}

	/**
	 * Only in qianNiao mode: every bomb whose 20 by 20 box meets the boss frame gets its timer set
	 * to 0.
	 */
	private void hitBomb(int x, int y) {
		if (BaseLevel.myRole.getBombVector() != null && mode == qianNiao) {
			int num = BaseLevel.myRole.getBombVector().size();
			for (int i = 0; i < num; i++) {
				Bomb bomb = BaseLevel.myRole.getBombVector().get(i);

				if (bomb != null) {
					int[] otherRect = { getFrameLeftPos(), getFrameTopPos(),
							getFrameWidth(), getFrameHeight() };
					int[] myRect = { bomb.getX(), bomb.getY(), 20, 20 };
					if (Tools.isInRect(otherRect, myRect))
						bomb.setTimer(0);
				}
			}
		}
	}

	/**
	 * Returns four flags indexed by the direction constants, each true when one step of getSpeed()
	 * that way passes canMove and hits no bomb; callers read just one entry.
	 */
	private boolean[] getRandomDir() {
		boolean dirArray[] = { false, false, false, false };

		if (canMove(level, getSpeed(), 0) && !collisionWithBomb(getSpeed(), 0))
			dirArray[RIGHT] = true;
		if (canMove(level, -getSpeed(), 0)
				&& !collisionWithBomb(-getSpeed(), 0))
			dirArray[LEFT] = true;

		if (canMove(level, 0, -getSpeed()) && !collisionWithBomb(0, -getSpeed()))
			dirArray[UP] = true;

		if (canMove(level, 0, getSpeed()) && !collisionWithBomb(0, getSpeed()))
			dirArray[DOWN] = true;

		return dirArray;
	}

	private void BossAI() {
		time++;

		// READYTODEAD lasts one tick, switching to DEAD and restarting deadTime.
		if (getStates() == READYTODEAD) {

			setStates(DEAD);
			this.deadTime = 0;
		} else if (getStates() == Live) {
			// Keeps walking while the current direction is open; when it is blocked, a new
			// direction is rolled and the move waits for the next tick.
			if (mode == move) {

				if (getDir() == LEFT) {
					if (getRandomDir()[LEFT])
						move(-getSpeed(), 0);
					else {
						// Here the roll is one of 1 to 3, while the other blocked branches roll 0
						// to 3.
						int dir = random.nextInt(3) + 1;
						setDir(dir);
					}
				} else if (getDir() == RIGHT) {
					if (getRandomDir()[RIGHT])
						move(getSpeed(), 0);
					else {
						int dir = random.nextInt(4);
						setDir(dir);
					}
				}

				else if (getDir() == UP) {
					if (getRandomDir()[UP])
						move(0, -getSpeed());
					else {
						int dir = random.nextInt(4);
						setDir(dir);
					}
				} else if (getDir() == DOWN) {
					if (getRandomDir()[DOWN])
						move(0, getSpeed());
					else {
						int dir = random.nextInt(4);
						setDir(dir);
					}
				}

				// After every 60 walking ticks, nextInt(2) returns 1 half the time, which switches
				// to qianNiao and plays its sound; the counter resets either way.
				actionTime++;
				if (actionTime >= 60) {
					int roll = random.nextInt(2);
					if (roll > 0) {
						mode = qianNiao;
						if (ViewManager.effectSound)
							GameRes.INSTANCE.eSound.play(
									GameRes.INSTANCE.zzQianNiao, 0);
					}
					actionTime = 0;
				}
				// Every 100 ticks the direction is re-rolled even when the path is open, so the
				// boss does not walk one way forever.
				if (time >= 100) {
					int dir = random.nextInt(4);
					setDir(dir);

					time = 0;
				}
				nextFrame();
			} else if (mode == qianNiao) {
				// Frames advance only every second tick, so this animation runs at half the
				// walking rate.
				tempTime++;
				if (tempTime >= 2) {
					nextFrame();
					tempTime = 0;
				}
			} else if (mode == hurt) {
				nextFrame();
			}
		}
	}

	/**
	 * Ignored while already hurt or in qianNiao, so one hurt animation costs at most 1 HP and
	 * qianNiao makes the boss immune.
	 */
	@Override
	public void beHurt() {
		if (mode != qianNiao && mode != hurt) {
			mode = hurt;
			setHp(getHp() - 1);
		}
	}

	/**
	 * For hurt and qianNiao, the first tick switches the action, and later ticks return to move
	 * when getFrame()+1 reaches getSequenceLength(), for example at frame 3 of a 4-frame sequence.
	 */
	private void setSauskiActioin() {
		if (getStates() == Live) {
			if (mode == move) {
				switch (getDir()) {
				case LEFT:
					if (getAction() != 1) {
						setAction(1); // 向左走动
					}
					break;
				case RIGHT:
					if (getAction() != 3) {
						setAction(3); // 向右走动
					}
					break;
				case UP:
					if (getAction() != 2) {
						setAction(2); // 向上走动
					}
					break;
				case DOWN:
					if (getAction() != 0) {
						setAction(0); // 向下走动
					}
					break;
				}
			} else if (mode == hurt) {
				switch (getDir()) {
				case LEFT:
					if (getAction() != 20) {
						setAction(20);
					} else if ((getFrame() + 1) >= getSequenceLength())
						mode = move;
					break;
				case RIGHT:
					if (getAction() != 22) {
						setAction(22);
					} else if ((getFrame() + 1) >= getSequenceLength())
						mode = move;
					break;
				case UP:
					if (getAction() != 21) {
						setAction(21);
					} else if ((getFrame() + 1) >= getSequenceLength())
						mode = move;
					break;
				case DOWN:
					if (getAction() != 19) {
						setAction(19);
					} else if ((getFrame() + 1) >= getSequenceLength())
						mode = move;
					break;
				}
			} else if (mode == qianNiao) {
				switch (getDir()) {
				case LEFT:

					if (getAction() != 11) {

						setAction(11);
					} else if ((getFrame() + 1) >= getSequenceLength())
						mode = move;
					break;
				case RIGHT:
					if (getAction() != 12) {

						setAction(12);
					} else if ((getFrame() + 1) >= getSequenceLength())
						mode = move;
					break;
				case UP:
					if (getAction() != 10) {

						setAction(10);
					} else if ((getFrame() + 1) >= getSequenceLength())
						mode = move;
					break;
				case DOWN:
					if (getAction() != 9) {

						setAction(9);
					} else if ((getFrame() + 1) >= getSequenceLength())
						mode = move;
					break;
				}
			}
		}
	}

	@Override
	public void Draw(Canvas g) {
		// The health bar sits at fixed screen coordinates: the red fill starts at x 116 and grows
		// 4 pixels per HP, so 45 HP reaches x 296 and 0 HP has zero width.
		super.paint(g, getX(), getY());
		g.drawBitmap(GameRes.INSTANCE.blood, 114, 298, paint);
		paint1.setColor(Color.RED);
		g.drawRect(116, 300, 116 + getHp() * 4, 309, paint1);
		g.drawBitmap(GameRes.INSTANCE.suskihead, 81, 286, paint);
	}

	@Override
	public void checkHp() {
		if (getHp() <= 0) {
			// Only moves into DEAD once; later ticks leave READYTODEAD or DEAD alone.
			if (getStates() != READYTODEAD
					&& getStates() != DEAD)
				setStates(DEAD);

		}
	}

}
