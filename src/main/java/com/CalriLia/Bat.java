/*
 * A boss that walks with 12 Hp while its Hp is above 4. When Hp drops into 1..4, it plays a
 * one-off transformation animation and is immune to damage. After the transformation it flies. At
 * 0 Hp it plays a death animation and then becomes DEAD. Each tick, Logic first updates this state
 * and the animation, and then runs the shared boss logic.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class Bat extends BOSS {
	private final byte walk = 0;
	private final byte fly = 1;
	private final byte bianShen = 2;
	private byte status;
	private final byte BatHp = 12;

	public Bat(Context contex, Bitmap img, int spriteXID, byte type,
			BaseLevel level) {
		super(contex, img, spriteXID, type, level);
		setStates(Live);
		status = walk;
		setAi(RunAI);
		setSpeed(4);
		setDir(BOSS.LEFT);
		setHp(BatHp);
	}

	@Override
	public void beHurt() {// 受伤
		if (getStates() == Live && status != bianShen) {
			setHp(getHp() - 1);
		}
	}

	@Override
	public void Draw(Canvas g) {
		super.Draw(g);
		g.drawBitmap(GameRes.INSTANCE.blood, 114, 298, paint);
		paint1.setColor(Color.RED);
		// Each Hp point is 18 pixels of red bar, so full health (12) is 216 pixels wide and 4 Hp
		// is 72.
		g.drawRect(116, 300,
				116 + getHp() * (58 - 40), 300 + 9, paint1);
		g.drawBitmap(GameRes.INSTANCE.bathead, 77, 293,
				paint);
	}

	private void BatLogic() {
		// The transformation starts only from walking, so a flying bat with low Hp stays in
		// flight.
		if (getHp() <= 4 && getHp() >= 1) {
			if (status == walk) {
				status = bianShen;
			}
		} else if (getHp() < 1) {
			// READYTODEAD is set before super.Logic runs checkHp, so checkHp leaves the death
			// animation to play instead of jumping straight to DEAD.
			setStates(READYTODEAD);
		} else if (getHp() > 4) {
			setSpeed(4);
			status = walk;
			setAi(RunAI);
		}
	}

	private void setBatAction() { // 设置Enemy动作
		if (getStates() == READYTODEAD) {
			if (getAction() != 17)
				setAction(17);
			if (getFrame() >= getSequenceLength() - 1) {
				setStates(DEAD);
				this.deadTime = 0;
			}
		} else {
			if (super.getStates() == Live && status == walk) {
				if (getDir() == LEFT && getAction() != 2)
					setAction(2);
				else if (getDir() == RIGHT && getAction() != 3)
					setAction(3);
				else if (getDir() == DOWN && getAction() != 1)
					setAction(1);
				else if (getDir() == UP && getAction() != 4)
					setAction(4);
			} else if (super.getStates() == Live && status == fly) {
				if (getDir() == LEFT && getAction() != 10)
					setAction(10);
				else if (getDir() == RIGHT && getAction() != 11)
					setAction(11);
				else if (getDir() == DOWN && getAction() != 9)
					setAction(9);
				else if (getDir() == UP && getAction() != 12)
					setAction(12);
			} else if (super.getStates() == Live && status == bianShen) {
				if (getAction() != 0) {
					setAction(0);
					// While transforming, Ai holds a value matching neither RunAI nor FlyAI; it
					// switches to FlyAI once the last frame of action 0 is reached.
					setAi(-99);
				} else {
					if (getFrame() >= getSequenceLength() - 1) {
						status = fly;
						setAi(FlyAI);
						setSpeed(4);
					}
				}
			}
		}
		// Frames advance every second tick.
		if (tempTime >= 2) {
			nextFrame();
			tempTime = 0;
		}
	}

	@Override
	public void Logic(BaseLevel level, int Ai) {
		BatLogic();
		setBatAction();
		super.Logic(level, Ai);
	}
}
